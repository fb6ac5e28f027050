/*
 * Binds CarSeriesActivity's listview field and back-button click to views under the given root,
 * and reverses both on unbind. The one-argument constructor uses the activity's decor view. The
 * required-view lookups fail when a view is missing or, for the list, of another type.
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

public class CarSeriesActivity_ViewBinding implements Unbinder {
  private CarSeriesActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131297940;

  @UiThread
  public CarSeriesActivity_ViewBinding(CarSeriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSeriesActivity_ViewBinding(final CarSeriesActivity target, View source) {
    this.target = target;

    View view;
    // This must fill the field before the activity's initView sets the adapter on it.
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
    // A local copy lets the binding drop its own reference first and still clear the activity's
    // listview field.
    CarSeriesActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;

    // Detaching the listener stops later clicks from reaching an activity that has been released.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
