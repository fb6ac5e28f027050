/*
 * Binds FragmentMyCarSignature's listview and no_network fields to views found by id under the
 * given root, and clears them in unbind. The root must already hold the inflated layout. unbind
 * works once; a second call throws IllegalStateException because target is already null.
 */
package com.tordavex.car.warehouseFinance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentMyCarSignature_ViewBinding implements Unbinder {
  private FragmentMyCarSignature target;

  @UiThread
  public FragmentMyCarSignature_ViewBinding(FragmentMyCarSignature target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not a SwipeRefreshListView; the quoted text names
    // the field in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_signature, "field 'listview'", SwipeRefreshListView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyCarSignature target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.no_network = null;
  }
}
