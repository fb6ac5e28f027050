/*
 * Binds the fragment's listview and no-network view from the inflated layout by id and clears both
 * fields on unbind.
 */
package com.tordavex.car.orderFinance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentDCustody_ViewBinding implements Unbinder {
  private FragmentDCustody target;

  @UiThread
  public FragmentDCustody_ViewBinding(FragmentDCustody target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, so binding fails fast rather
    // than leaving a null field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDCustody target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.no_network = null;
  }
}
