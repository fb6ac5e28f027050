/*
 * Connects ShortcutLoginFragment to its layout: tv_wj_long and tv_send_code are found in source
 * and each forwards debounced clicks to the fragment's onClick, while unbind removes both
 * listeners and drops all references.
 */
package com.tordavex.car.pager.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class ShortcutLoginFragment_ViewBinding implements Unbinder {
  private ShortcutLoginFragment target;

  private View tvWjLongView;

  private View tvSendCodeView;

  @UiThread
  public ShortcutLoginFragment_ViewBinding(final ShortcutLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from source, so both views must exist in the
    // fragment's layout.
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
    // target doubles as the bound flag, so a repeated unbind throws rather than touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvWjLongView.setOnClickListener(null);
    tvWjLongView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
  }
}
