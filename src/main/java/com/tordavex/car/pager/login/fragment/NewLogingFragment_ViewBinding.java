/*
 * Wires NewLogingFragment's three clickable views to its single onClick: each id is looked up in
 * source and given a debouncing listener that forwards the clicked view. The binding order differs
 * from the @OnClick list, which does not matter because onClick dispatches by id.
 */
package com.tordavex.car.pager.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class NewLogingFragment_ViewBinding implements Unbinder {
  private NewLogingFragment target;

  private View tvKjLongView;

  private View tvRegistView;

  private View tvForgetpasswordView;

  @UiThread
  public NewLogingFragment_ViewBinding(final NewLogingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from source, so all three views must exist in
    // the fragment's layout.
    view = Utils.findRequiredView(source, R.id.tv_kj_long, "method 'onClick'");
    tvKjLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'onClick'");
    tvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpassword, "method 'onClick'");
    tvForgetpasswordView = view;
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
    // target doubles as the bound flag: it stays non-null until the first unbind, after which
    // another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvKjLongView.setOnClickListener(null);
    tvKjLongView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
    tvForgetpasswordView.setOnClickListener(null);
    tvForgetpasswordView = null;
  }
}
