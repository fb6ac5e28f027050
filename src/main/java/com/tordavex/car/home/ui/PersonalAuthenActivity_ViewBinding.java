/*
 * Butter Knife view binding for PersonalAuthenActivity. The constructor looks up each annotated
 * view by id, writes it into the activity's fields, and attaches debouncing click listeners that
 * all forward to the single onClick method. unbind reverses this by clearing the fields and
 * listeners, and it may be called only once.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class PersonalAuthenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as released.
   */
  private PersonalAuthenActivity target;

  /**
   * Each of these view fields keeps one clicked view so that unbind can remove its listener.
   */
  private View view2131297940;

  private View view2131297492;

  private View view2131297494;

  private View view2131297538;

  private View view2131298296;

  @UiThread
  public PersonalAuthenActivity_ViewBinding(PersonalAuthenActivity target) {
    // Uses the window's decor view as the search root, so the lookups find the views only once the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAuthenActivity_ViewBinding(final PersonalAuthenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_usercardid = Utils.findRequiredViewAsType(source, R.id.et_usercardid, "field 'et_usercardid'", EditText.class);
    target.iv_card_f = Utils.findRequiredViewAsType(source, R.id.iv_card_f, "field 'iv_card_f'", ImageView.class);
    target.rl_card_fanmian = Utils.findRequiredViewAsType(source, R.id.rl_card_fanmian, "field 'rl_card_fanmian'", RelativeLayout.class);
    target.iv_card_z = Utils.findRequiredViewAsType(source, R.id.iv_card_z, "field 'iv_card_z'", ImageView.class);
    target.rl_card_zhengm = Utils.findRequiredViewAsType(source, R.id.rl_card_zhengm, "field 'rl_card_zhengm'", RelativeLayout.class);
    target.iv_mingpian = Utils.findRequiredViewAsType(source, R.id.iv_mingpian, "field 'iv_mingpian'", ImageView.class);
    target.rl_mingpian = Utils.findRequiredViewAsType(source, R.id.rl_mingpian, "field 'rl_mingpian'", RelativeLayout.class);
    // Five views (back, the three photo areas and submit) share one handler.
    // DebouncingOnClickListener drops further taps until the main thread resets it, then passes
    // the tapped view to onClick, whose switch branches on the id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clickable photo areas rl_card_f, rl_card_z and rl_mingpian_z are different ids from the
    // overlay layouts bound above, which initView and onActivityResult hide.
    view = Utils.findRequiredView(source, R.id.rl_card_f, "method 'onClick'");
    view2131297492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_z, "method 'onClick'");
    view2131297494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mingpian_z, "method 'onClick'");
    view2131297538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131298296 = view;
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
    PersonalAuthenActivity target = this.target;
    // A second call fails fast; the target is cleared first, so the binding reads as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_usercardid = null;
    target.iv_card_f = null;
    target.rl_card_fanmian = null;
    target.iv_card_z = null;
    target.rl_card_zhengm = null;
    target.iv_mingpian = null;
    target.rl_mingpian = null;

    // Detaching the listeners drops their references to the activity held through target.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
  }
}
