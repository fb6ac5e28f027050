/*
 * Connects the views of the step-one authentication screen to its fields and click handler. The
 * constructor looks up tv_back and tv_title in the source view and gives tv_back and the click
 * view a debouncing listener that forwards to target.onClick; unbind undoes all of this.
 */
package com.tordavex.car.authentication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class HDAuthenticationOneActivity_ViewBinding implements Unbinder {
  private HDAuthenticationOneActivity target;

  private View tvBackView;

  private View clickView;

  @UiThread
  public HDAuthenticationOneActivity_ViewBinding(HDAuthenticationOneActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDAuthenticationOneActivity_ViewBinding(final HDAuthenticationOneActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click, "method 'onClick'");
    clickView = view;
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
    HDAuthenticationOneActivity target = this.target;
    // A second call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;

    // The listeners are removed so these views no longer call into the unbound activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
