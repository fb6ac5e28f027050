/*
 * Binds FragmentMyOrderSignature's listview and no_network fields to the views with those ids
 * under the given root, and nulls them in unbind. It must be built after the layout exists.
 * Calling unbind a second time throws IllegalStateException, since the first call cleared target.
 */
package com.tordavex.car.warehouseFinance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentMyOrderSignature_ViewBinding implements Unbinder {
  private FragmentMyOrderSignature target;

  @UiThread
  public FragmentMyOrderSignature_ViewBinding(FragmentMyOrderSignature target, View source) {
    this.target = target;

    // Throws if listview_signature is missing or not a SwipeRefreshListView; the field name text
    // is used in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_signature, "field 'listview'", SwipeRefreshListView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyOrderSignature target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.no_network = null;
  }
}
