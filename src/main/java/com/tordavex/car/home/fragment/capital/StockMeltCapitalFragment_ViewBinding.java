/*
 * Binds the fragment's list and its no-network view from the inflated layout, and clears both
 * fields again on unbind.
 */
package com.tordavex.car.home.fragment.capital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class StockMeltCapitalFragment_ViewBinding implements Unbinder {
  private StockMeltCapitalFragment target;

  @UiThread
  public StockMeltCapitalFragment_ViewBinding(StockMeltCapitalFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a SwipeRefreshListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_settlement, "field 'listview'", SwipeRefreshListView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StockMeltCapitalFragment target = this.target;
    // A second unbind throws because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.no_network = null;
  }
}
