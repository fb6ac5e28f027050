/*
 * Connects WareInterestInfoActivity's title and grid fields to their views. Clicks on the back and
 * submit views are routed to onClick through debouncing listeners. unbind clears the fields and
 * listeners and may run only once.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

public class WareInterestInfoActivity_ViewBinding implements Unbinder {
  private WareInterestInfoActivity target;

  private View view2131297940;

  private View view2131298296;

  @UiThread
  public WareInterestInfoActivity_ViewBinding(WareInterestInfoActivity target) {
    // Searches the whole window decor view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareInterestInfoActivity_ViewBinding(final WareInterestInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // If a required view is missing, the lookup throws with the field name in its message.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // Wrapped in a debouncing listener, so taps arriving together reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131298296 = view;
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
    WareInterestInfoActivity target = this.target;
    // Once target has been nulled, any further call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.gridView = null;

    // Removing the listeners from the stored views stops them from holding on to the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
  }
}
