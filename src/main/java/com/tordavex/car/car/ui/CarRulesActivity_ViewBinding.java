/*
 * Connects CarRulesActivity's back button to its onClick method, and removes that connection on
 * unbind. The one-argument constructor searches the activity's decor view. Calling unbind a second
 * time throws.
 */
package com.tordavex.car.car.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class CarRulesActivity_ViewBinding implements Unbinder {
  private CarRulesActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131297940;

  @UiThread
  public CarRulesActivity_ViewBinding(CarRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarRulesActivity_ViewBinding(final CarRulesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity's
    // onClick.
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
    // Clearing target first makes a second unbind fail at once instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
