/*
 * Copies the listview_settlement list and the no_network view from an inflated hierarchy into a
 * FragmentWareSettlement's listview and no_network fields, and nulls them again on unbind. The
 * lookups throw if either id is missing from the layout.
 */
package com.tordavex.car.warehouseFinance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentWareSettlement_ViewBinding implements Unbinder {
  private FragmentWareSettlement target;

  @UiThread
  public FragmentWareSettlement_ViewBinding(FragmentWareSettlement target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_settlement, "field 'listview'", SwipeRefreshListView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWareSettlement target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.no_network = null;
  }
}
