/*
 * Binds UpPasswordFragment's tv_wj_long view to onClick through a debouncing listener; unbind
 * clears the listener and both references and throws on a second call.
 */
package com.tordavex.car.pager.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class UpPasswordFragment_ViewBinding implements Unbinder {
  private UpPasswordFragment target;

  private View tvWjLongView;

  @UiThread
  public UpPasswordFragment_ViewBinding(final UpPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when tv_wj_long is absent from source, surfacing a layout mismatch
    // at bind time.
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
