/*
 * Wires CarInteriorActivity to its layout through ButterKnife: the constructor finds the ListView
 * into target.listview and routes back-button clicks to target.onClick. unbind clears the field
 * and the listener and can only run once.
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

public class CarInteriorActivity_ViewBinding implements Unbinder {
  private CarInteriorActivity target;

  private View tvBackView;

  @UiThread
  public CarInteriorActivity_ViewBinding(CarInteriorActivity target) {
    // Uses the window's decor view as the root, so ids are looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInteriorActivity_ViewBinding(final CarInteriorActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with a message naming the field if the id is missing or is not a
    // ListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // The debouncing listener drops clicks that arrive too quickly after a previous one.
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
    CarInteriorActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
