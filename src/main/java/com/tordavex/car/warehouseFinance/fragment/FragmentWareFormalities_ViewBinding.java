/*
 * Copies the listview and no_network views out of an inflated hierarchy into a
 * FragmentWareFormalities, and clears them on unbind. The constructor runs on the UI thread before
 * those fields are read.
 */
package com.tordavex.car.warehouseFinance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentWareFormalities_ViewBinding implements Unbinder {
  private FragmentWareFormalities target;

  @UiThread
  public FragmentWareFormalities_ViewBinding(FragmentWareFormalities target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWareFormalities target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.no_network = null;
  }
}
