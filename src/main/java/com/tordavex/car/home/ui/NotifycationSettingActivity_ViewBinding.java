/*
 * Binds only the tv_back click of NotifycationSettingActivity. The constructor finds that view in
 * the source (the window's decor view by default) and forwards debounced clicks to target.onClick,
 * and unbind removes the listener and releases the target.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class NotifycationSettingActivity_ViewBinding implements Unbinder {
  private NotifycationSettingActivity target;

  /**
   * Held so unbind can clear the listener it set on the tv_back view.
   */
  private View view2131297940;

  @UiThread
  public NotifycationSettingActivity_ViewBinding(NotifycationSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifycationSettingActivity_ViewBinding(final NotifycationSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if tv_back is missing from the source view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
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
    NotifycationSettingActivity target = this.target;
    // Throws on a second call, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
