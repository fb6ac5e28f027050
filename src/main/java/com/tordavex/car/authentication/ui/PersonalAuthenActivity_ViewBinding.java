/*
 * Connects PersonalAuthenActivity to its layout: it finds the required views under a root view,
 * assigns them to the activity's bound fields, and routes clicks on five views to the activity's
 * onClick. The click views are kept in private fields so that unbind can detach their listeners
 * and then clear every reference.
 */
package com.tordavex.car.authentication.ui;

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
  private PersonalAuthenActivity target;

  private View viewTvBack;
  private View viewRlCardF;
  private View viewRlCardZ;
  private View viewRlMingpianZ;
  private View viewTvSubmit;

  @UiThread
  public PersonalAuthenActivity_ViewBinding(PersonalAuthenActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAuthenActivity_ViewBinding(final PersonalAuthenActivity target, View source) {
    this.target = target;

    View view;
    // The first argument names the view; the string only labels the field in the error raised when
    // the id is missing or the view has the wrong type.
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_usercardid = Utils.findRequiredViewAsType(source, R.id.et_usercardid, "field 'et_usercardid'", EditText.class);
    target.iv_card_f = Utils.findRequiredViewAsType(source, R.id.iv_card_f, "field 'iv_card_f'", ImageView.class);
    target.rl_card_fanmian = Utils.findRequiredViewAsType(source, R.id.rl_card_fanmian, "field 'rl_card_fanmian'", RelativeLayout.class);
    target.iv_card_z = Utils.findRequiredViewAsType(source, R.id.iv_card_z, "field 'iv_card_z'", ImageView.class);
    target.rl_card_zhengm = Utils.findRequiredViewAsType(source, R.id.rl_card_zhengm, "field 'rl_card_zhengm'", RelativeLayout.class);
    target.iv_mingpian = Utils.findRequiredViewAsType(source, R.id.iv_mingpian, "field 'iv_mingpian'", ImageView.class);
    target.rl_mingpian = Utils.findRequiredViewAsType(source, R.id.rl_mingpian, "field 'rl_mingpian'", RelativeLayout.class);
    // The click targets rl_card_f, rl_card_z and rl_mingpian_z are ids separate from the overlay
    // layouts bound above, which onActivityResult hides.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    // DebouncingOnClickListener ignores a further click that arrives before the current one has
    // been dispatched, which limits duplicate camera launches or submits from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_f, "method 'onClick'");
    viewRlCardF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_z, "method 'onClick'");
    viewRlCardZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mingpian_z, "method 'onClick'");
    viewRlMingpianZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can run only once. A second call finds target already null and throws, so it must not be
   * called again after the bindings are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalAuthenActivity target = this.target;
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

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewRlCardF.setOnClickListener(null);
    viewRlCardF = null;
    viewRlCardZ.setOnClickListener(null);
    viewRlCardZ = null;
    viewRlMingpianZ.setOnClickListener(null);
    viewRlMingpianZ = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
