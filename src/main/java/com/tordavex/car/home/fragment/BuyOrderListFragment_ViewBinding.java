package com.tordavex.car.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class BuyOrderListFragment_ViewBinding implements Unbinder {
  private BuyOrderListFragment target;

  @UiThread
  public BuyOrderListFragment_ViewBinding(BuyOrderListFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
