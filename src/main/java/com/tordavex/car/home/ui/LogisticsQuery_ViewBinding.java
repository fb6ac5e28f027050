/*
 * Connects LogisticsQuery to its layout: each annotated field is set to the view found under a
 * root view, and clicks on seven views are sent to its onClick through debouncing listeners. Those
 * seven views are also kept in private fields, so that unbind can detach their listeners after
 * clearing the activity's view fields.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class LogisticsQuery_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private LogisticsQuery target;

  /**
   * Clickable views kept only so unbind can remove their listeners. rl_daban and rl_save have no
   * field in the activity and are held only here.
   */
  private View view2131297940;

  private View view2131297604;

  private View view2131297511;

  private View view2131297469;

  private View view2131298396;

  private View view2131297505;

  private View view2131297573;

  @UiThread
  public LogisticsQuery_ViewBinding(LogisticsQuery target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsQuery_ViewBinding(final LogisticsQuery target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text names the field and
    // method that needed it for the error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not, for example,
    // open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start, "field 'rl_start' and method 'onClick'");
    target.rl_start = Utils.castView(view, R.id.rl_start, "field 'rl_start'", RelativeLayout.class);
    view2131297604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end, "field 'rl_end' and method 'onClick'");
    target.rl_end = Utils.castView(view, R.id.rl_end, "field 'rl_end'", RelativeLayout.class);
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_start = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'txt_start'", TextView.class);
    target.txt_end = Utils.findRequiredViewAsType(source, R.id.txt_end, "field 'txt_end'", TextView.class);
    target.select1 = Utils.findRequiredViewAsType(source, R.id.select1, "field 'select1'", ImageView.class);
    target.select2 = Utils.findRequiredViewAsType(source, R.id.select2, "field 'select2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rl_add' and method 'onClick'");
    target.rl_add = Utils.castView(view, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    view2131297469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.add_car = Utils.findRequiredViewAsType(source, R.id.add_car, "field 'add_car'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_query, "field 'txt_query' and method 'onClick'");
    target.txt_query = Utils.castView(view, R.id.txt_query, "field 'txt_query'", TextView.class);
    view2131298396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.daban = Utils.findRequiredViewAsType(source, R.id.daban, "field 'daban'", TextView.class);
    target.savecar = Utils.findRequiredViewAsType(source, R.id.savecar, "field 'savecar'", TextView.class);
    target.zhuyi_txt = Utils.findRequiredViewAsType(source, R.id.zhuyi_txt, "field 'zhuyi_txt'", TextView.class);
    // rl_daban and rl_save are bound for clicks only; onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_daban, "method 'onClick'");
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_save, "method 'onClick'");
    view2131297573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if it is called twice. It nulls the activity's view fields so the
   * activity no longer holds the views. Removing the listeners drops their references to the
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    LogisticsQuery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.rl_start = null;
    target.rl_end = null;
    target.txt_start = null;
    target.txt_end = null;
    target.select1 = null;
    target.select2 = null;
    target.rl_add = null;
    target.add_car = null;
    target.txt_query = null;
    target.daban = null;
    target.savecar = null;
    target.zhuyi_txt = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131298396.setOnClickListener(null);
    view2131298396 = null;
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
    view2131297573.setOnClickListener(null);
    view2131297573 = null;
  }
}
