/*
 * Connects FindPasswordFragment to its layout: the constructor finds tv_wj_long and tv_send_code
 * and forwards their clicks to the fragment's onClick, and unbind removes those listeners and
 * drops every reference it holds.
 */
package com.tordavex.car.pager.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class FindPasswordFragment_ViewBinding implements Unbinder {
  private FindPasswordFragment target;

  private View tvWjLongView;

  private View tvSendCodeView;

  @UiThread
  public FindPasswordFragment_ViewBinding(final FindPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing this view
    // fails at bind time rather than on a click.
    view = Utils.findRequiredView(source, R.id.tv_wj_long, "method 'onClick'");
    tvWjLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");
    tvSendCodeView = view;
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
    // A second unbind throws here instead of dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvWjLongView.setOnClickListener(null);
    tvWjLongView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
  }
}
