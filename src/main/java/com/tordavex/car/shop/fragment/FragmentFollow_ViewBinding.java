package com.tordavex.car.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentFollow_ViewBinding implements Unbinder {
  private FragmentFollow target;

  @UiThread
  public FragmentFollow_ViewBinding(FragmentFollow target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_follow, "field 'listview'", SwipeRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFollow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
