/*
 * Connects FragmentPresentRecord's listview and no_network fields to views found in the given
 * root. unbind clears those fields, and a second call to unbind throws.
 */
package com.tordavex.car.wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentPresentRecord_ViewBinding implements Unbinder {
  private FragmentPresentRecord target;

  @UiThread
  public FragmentPresentRecord_ViewBinding(FragmentPresentRecord target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing from source; the quoted text names the field in
    // that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_signature, "field 'listview'", SwipeRefreshListView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPresentRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.no_network = null;
  }
}
