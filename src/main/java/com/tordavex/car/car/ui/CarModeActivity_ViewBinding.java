/*
 * Connects CarModeActivity to its layout. The constructor finds the list view and the back button
 * in the given root view, stores the list in the activity's field, and routes back-button clicks
 * to the activity's onClick through a debouncing listener. unbind clears the field and detaches
 * that listener.
 */
package com.tordavex.car.car.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class CarModeActivity_ViewBinding implements Unbinder {
  private CarModeActivity target;

  /**
   * Keeps the tv_back view so unbind can remove its click listener.
   */
  private View view2131297940;

  @UiThread
  public CarModeActivity_ViewBinding(CarModeActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarModeActivity_ViewBinding(final CarModeActivity target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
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
    CarModeActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
