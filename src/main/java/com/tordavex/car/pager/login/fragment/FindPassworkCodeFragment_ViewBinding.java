/*
 * Binds FindPassworkCodeFragment's tv_login view to its onClick and lets unbind undo that;
 * tvLoginView is kept only so unbind can clear the listener.
 */
package com.tordavex.car.pager.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class FindPassworkCodeFragment_ViewBinding implements Unbinder {
  private FindPassworkCodeFragment target;

  private View tvLoginView;

  @UiThread
  public FindPassworkCodeFragment_ViewBinding(final FindPassworkCodeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick burst of taps reaches onClick once.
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

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
