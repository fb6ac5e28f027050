/*
 * Binds FragmentSign's list and no-network views from the inflated layout. unbind clears both
 * fields and throws IllegalStateException if it is called a second time.
 */
package com.tordavex.car.tradingonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentSign_ViewBinding implements Unbinder {
  private FragmentSign target;

  @UiThread
  public FragmentSign_ViewBinding(FragmentSign target, View source) {
    this.target = target;

    // Each required lookup throws if its id is not in the layout, so a layout mismatch fails when
    // the views are bound.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_signature, "field 'listview'", SwipeRefreshListView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSign target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.no_network = null;
  }
}
