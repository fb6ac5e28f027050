/*
 * Looks up the fragment's list (listview_settlement, as a SwipeRefreshListView) and its no_network
 * view in the inflated layout, and nulls both on unbind.
 */
package com.tordavex.car.orderFinance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentDSettlement_ViewBinding implements Unbinder {
  private FragmentDSettlement target;

  @UiThread
  public FragmentDSettlement_ViewBinding(FragmentDSettlement target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_settlement, "field 'listview'", SwipeRefreshListView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDSettlement target = this.target;
    // Because target was nulled by the first call, calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.no_network = null;
  }
}
