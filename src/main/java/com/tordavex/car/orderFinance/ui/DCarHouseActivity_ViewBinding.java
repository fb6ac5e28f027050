/*
 * Binds DCarHouseActivity's list and no-network views and routes clicks on the back and clearing
 * views to its onClick. It keeps those two views so that unbind can detach their listeners. unbind
 * clears the target reference first, so calling it twice throws IllegalStateException.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DCarHouseActivity_ViewBinding implements Unbinder {
  private DCarHouseActivity target;

  private View view2131297940;

  private View view2131298031;

  @UiThread
  public DCarHouseActivity_ViewBinding(DCarHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DCarHouseActivity_ViewBinding(final DCarHouseActivity target, View source) {
    // The target is held until unbind, which nulls both this reference and the activity's bound
    // fields.
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // no_network is looked up as a plain View, so any view type carrying this id fits.
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clearing, "method 'onClick'");
    view2131298031 = view;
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
    DCarHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.no_network = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298031.setOnClickListener(null);
    view2131298031 = null;
  }
}
