/*
 * Connects SignatureAddActivity's annotated fields to views and routes clicks to its onClick. The
 * constructor looks up each view in source, failing with the quoted field or method description if
 * one is absent. It assigns the target's fields and keeps each clickable view in a private field
 * so unbind can detach it. unbind clears those fields and listeners, and may run only once per
 * binding.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class SignatureAddActivity_ViewBinding implements Unbinder {
  private SignatureAddActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. send_sms is both a target
   * field and a click source.
   */
  private View view2131297940;

  private View view2131298296;

  private View view2131297538;

  private View view2131297494;

  private View view2131297492;

  private View view2131297690;

  @UiThread
  public SignatureAddActivity_ViewBinding(SignatureAddActivity target) {
    // This form binds against the activity window's decor view, so every id is searched in the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureAddActivity_ViewBinding(final SignatureAddActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name_lebal = Utils.findRequiredViewAsType(source, R.id.tv_name_lebal, "field 'tv_name_lebal'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_usercardid = Utils.findRequiredViewAsType(source, R.id.et_usercardid, "field 'et_usercardid'", EditText.class);
    target.iv_card_f = Utils.findRequiredViewAsType(source, R.id.iv_card_f, "field 'iv_card_f'", ImageView.class);
    target.rl_card_fanmian = Utils.findRequiredViewAsType(source, R.id.rl_card_fanmian, "field 'rl_card_fanmian'", RelativeLayout.class);
    target.iv_card_z = Utils.findRequiredViewAsType(source, R.id.iv_card_z, "field 'iv_card_z'", ImageView.class);
    target.rl_card_zhengm = Utils.findRequiredViewAsType(source, R.id.rl_card_zhengm, "field 'rl_card_zhengm'", RelativeLayout.class);
    target.iv_mingpian = Utils.findRequiredViewAsType(source, R.id.iv_mingpian, "field 'iv_mingpian'", ImageView.class);
    target.rl_mingpian = Utils.findRequiredViewAsType(source, R.id.rl_mingpian, "field 'rl_mingpian'", RelativeLayout.class);
    target.tv_manage_label = Utils.findRequiredViewAsType(source, R.id.tv_manage_label, "field 'tv_manage_label'", TextView.class);
    target.enterprise_name = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterprise_name'", TextView.class);
    target.et_userphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'et_userphone'", EditText.class);
    // send_sms is found once and used both as the typed field and as the view that receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.send_sms, "field 'send_sms' and method 'onClick'");
    target.send_sms = Utils.castView(view, R.id.send_sms, "field 'send_sms'", TextView.class);
    view2131297690 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so a quick double tap calls onClick once. onClick then switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_userphone_sms = Utils.findRequiredViewAsType(source, R.id.et_userphone_sms, "field 'et_userphone_sms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // rl_mingpian_z has no target field and is bound only for clicks; onClick maps it to request
    // code 3.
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
    SignatureAddActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding.
    target.tv_title = null;
    target.tv_name_lebal = null;
    target.et_username = null;
    target.et_usercardid = null;
    target.iv_card_f = null;
    target.rl_card_fanmian = null;
    target.iv_card_z = null;
    target.rl_card_zhengm = null;
    target.iv_mingpian = null;
    target.rl_mingpian = null;
    target.tv_manage_label = null;
    target.enterprise_name = null;
    target.et_userphone = null;
    target.send_sms = null;
    target.et_userphone_sms = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // callbacks into target.
    view2131297690.setOnClickListener(null);
    view2131297690 = null;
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
