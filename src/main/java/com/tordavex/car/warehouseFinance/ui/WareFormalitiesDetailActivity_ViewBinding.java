/*
 * Binds tv_title and listview to WareFormalitiesDetailActivity, and routes taps on tv_back through
 * a debouncing listener to its onClick. unbind nulls those fields and removes the listener.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class WareFormalitiesDetailActivity_ViewBinding implements Unbinder {
  private WareFormalitiesDetailActivity target;

  /**
   * Holds tv_back, which has no field in the activity, so unbind can still detach its listener.
   */
  private View view2;

  @UiThread
  public WareFormalitiesDetailActivity_ViewBinding(WareFormalitiesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareFormalitiesDetailActivity_ViewBinding(final WareFormalitiesDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2 = view;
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
    WareFormalitiesDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.listview = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
