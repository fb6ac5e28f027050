/*
 * Binds ShortcutCheckCodeFragment's tv_wj_long view to onClick through a debouncing listener;
 * unbind clears that listener and both references, and throws if already called.
 */
package com.tordavex.car.pager.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class ShortcutCheckCodeFragment_ViewBinding implements Unbinder {
  private ShortcutCheckCodeFragment target;

  private View tvWjLongView;

  @UiThread
  public ShortcutCheckCodeFragment_ViewBinding(final ShortcutCheckCodeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when tv_wj_long is absent from source, so binding fails immediately
    // rather than leaving a dead view.
    view = Utils.findRequiredView(source, R.id.tv_wj_long, "method 'onClick'");
    tvWjLongView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvWjLongView.setOnClickListener(null);
    tvWjLongView = null;
  }
}
