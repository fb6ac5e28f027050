/*
 * Connects the two RecyclerView fields of AddressSelectFragment to views in its inflated layout
 * and sets them to null again on unbind.
 */
package com.tordavex.car.pager.carIssueAll.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class AddressSelectFragment_ViewBinding implements Unbinder {
  private AddressSelectFragment target;

  @UiThread
  public AddressSelectFragment_ViewBinding(AddressSelectFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or has a different view type, naming the quoted field in the
    // message.
    target.rec_cy = Utils.findRequiredViewAsType(source, R.id.rec_cy, "field 'rec_cy'", RecyclerView.class);
    target.rec_address = Utils.findRequiredViewAsType(source, R.id.rec_address, "field 'rec_address'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectFragment target = this.target;
    // A second unbind fails at once instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_cy = null;
    target.rec_address = null;
  }
}
