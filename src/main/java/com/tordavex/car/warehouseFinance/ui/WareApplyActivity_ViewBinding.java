/*
 * Fills a WareApplyActivity's view fields from its layout and sends taps on ten views to the
 * activity's single onClick method, then undoes both on request. The constructor finds each view
 * by id in the source hierarchy. It stores the views the activity declares as fields, and it keeps
 * its own reference to every clickable view so that unbind can detach that view's listener later.
 * unbind may run only once per binding: the first call nulls target, and a second call throws.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

/**
 * target is the activity whose fields are filled; each view2131... field holds one clickable view
 * only so that unbind can clear its listener.
 */
public class WareApplyActivity_ViewBinding implements Unbinder {
  private WareApplyActivity target;

  private View view2131298296;

  private View view2131297499;

  private View view2131296782;

  private View view2131297940;

  private View view2131297468;

  private View view2131297487;

  private View view2131297617;

  private View view2131297486;

  private View view2131296764;

  private View view2131297620;

  /**
   * Uses the window's decor view as the root, so an id anywhere in the activity's window can be
   * found; the content view must already be set, or the required lookups below throw.
   */
  @UiThread
  public WareApplyActivity_ViewBinding(WareApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareApplyActivity_ViewBinding(final WareApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_apply_hint = Utils.findRequiredViewAsType(source, R.id.tv_apply_hint, "field 'tv_apply_hint'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.et_money_input = Utils.findRequiredViewAsType(source, R.id.et_money_input, "field 'et_money_input'", EditText.class);
    target.tv_warehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tv_warehouse'", TextView.class);
    // A view that is both a field and a click target is looked up once: it is cast for the field
    // and also kept in a view... field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131298296 = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, and that
    // suppression is shared across all debounced listeners, so a fast double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view to the same onClick, so that method has to tell
        // the views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_person, "field 'rl_common_person' and method 'onClick'");
    target.rl_common_person = Utils.castView(view, R.id.rl_common_person, "field 'rl_common_person'", RelativeLayout.class);
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_ques, "field 'ima_ques' and method 'onClick'");
    target.ima_ques = Utils.castView(view, R.id.ima_ques, "field 'ima_ques'", ImageView.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    target.tv_capital = Utils.findRequiredViewAsType(source, R.id.tv_capital, "field 'tv_capital'", TextView.class);
    target.ll_capital = Utils.findRequiredViewAsType(source, R.id.ll_capital, "field 'll_capital'", LinearLayout.class);
    target.tv_capital_account_num = Utils.findRequiredViewAsType(source, R.id.tv_capital_account_num, "field 'tv_capital_account_num'", TextView.class);
    target.tv_capital_account_name = Utils.findRequiredViewAsType(source, R.id.tv_capital_account_name, "field 'tv_capital_account_name'", TextView.class);
    target.tv_choose_wu = Utils.findRequiredViewAsType(source, R.id.tv_choose_wu, "field 'tv_choose_wu'", TextView.class);
    // From here on the views are click targets only, not activity fields, so only the listener
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_acount, "method 'onClick'");
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car, "method 'onClick'");
    view2131297487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_warehouse, "method 'onClick'");
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_capital, "method 'onClick'");
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_capital, "method 'onClick'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wuquan, "method 'onClick'");
    view2131297620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WareApplyActivity target = this.target;
    // The first call nulls target, so a repeat call fails here rather than touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references stops the activity from holding on to its views after
    // unbinding.
    target.tv_title = null;
    target.tv_apply_hint = null;
    target.tv_account = null;
    target.tv_car = null;
    target.ll_content = null;
    target.et_money_input = null;
    target.tv_warehouse = null;
    target.tv_submit = null;
    target.rl_common_person = null;
    target.ima_ques = null;
    target.tv_choose = null;
    target.tv_capital = null;
    target.ll_capital = null;
    target.tv_capital_account_num = null;
    target.tv_capital_account_name = null;
    target.tv_choose_wu = null;

    // Each listener is removed before its view reference is dropped, because after that the view
    // can no longer be reached from here; removing it breaks the link from the view back to the
    // activity through the anonymous listener.
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131297487.setOnClickListener(null);
    view2131297487 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131297620.setOnClickListener(null);
    view2131297620 = null;
  }
}
