/*
 * Butter Knife binding that fills the fragment's listview and no_network fields from the inflated
 * layout and sets them back to null on unbind. After one unbind the target is dropped, so a second
 * call throws.
 */
package com.tordavex.car.orderFinance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentMyWaybilling_ViewBinding implements Unbinder {
  private FragmentMyWaybilling target;

  @UiThread
  public FragmentMyWaybilling_ViewBinding(FragmentMyWaybilling target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_signature, "field 'listview'", SwipeRefreshListView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyWaybilling target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.no_network = null;
  }
}
