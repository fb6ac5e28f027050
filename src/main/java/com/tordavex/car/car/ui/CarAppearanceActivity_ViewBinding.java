/*
 * Binds CarAppearanceActivity's ListView by id with ButterKnife's helpers and routes back button
 * clicks to the activity's onClick through a DebouncingOnClickListener. unbind clears the field
 * and the listener and nulls the stored target. A second unbind therefore throws
 * IllegalStateException instead of touching views twice.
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

public class CarAppearanceActivity_ViewBinding implements Unbinder {
  private CarAppearanceActivity target;

  private View tvBackView;

  @UiThread
  public CarAppearanceActivity_ViewBinding(CarAppearanceActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAppearanceActivity_ViewBinding(final CarAppearanceActivity target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    CarAppearanceActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
