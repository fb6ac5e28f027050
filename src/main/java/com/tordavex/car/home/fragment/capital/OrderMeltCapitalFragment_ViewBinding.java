/*
 * Binds OrderMeltCapitalFragment's list and no-network fields from the inflated layout by
 * R.id.listview_settlement and R.id.no_network, and clears them again in unbind. unbind drops its
 * target reference, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.tordavex.car.home.fragment.capital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class OrderMeltCapitalFragment_ViewBinding implements Unbinder {
  private OrderMeltCapitalFragment target;

  @UiThread
  public OrderMeltCapitalFragment_ViewBinding(OrderMeltCapitalFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_settlement, "field 'listview'", SwipeRefreshListView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMeltCapitalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.no_network = null;
  }
}
