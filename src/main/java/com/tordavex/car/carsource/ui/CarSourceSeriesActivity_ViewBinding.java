/*
 * Connects CarSourceSeriesActivity to its layout through ButterKnife. The constructor finds the
 * list, title and back views under the given root, or under the window's decor view by default. It
 * stores them in the activity's fields and sends back-button clicks to the activity's onClick.
 * unbind undoes this and may run only once.
 */
package com.tordavex.car.carsource.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class CarSourceSeriesActivity_ViewBinding implements Unbinder {
  private CarSourceSeriesActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View tvBackView;

  @UiThread
  public CarSourceSeriesActivity_ViewBinding(CarSourceSeriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSourceSeriesActivity_ViewBinding(final CarSourceSeriesActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
    CarSourceSeriesActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tv_title = null;

    // The listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
