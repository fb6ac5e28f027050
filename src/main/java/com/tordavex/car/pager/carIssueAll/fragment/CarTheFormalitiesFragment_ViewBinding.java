/*
 * Connects CarTheFormalitiesFragment to its layout. The constructor looks up R.id.rc_list in the
 * given root view as a RecyclerView and stores it in the fragment's rc_list field. unbind clears
 * that field and the held target. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.tordavex.car.pager.carIssueAll.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class CarTheFormalitiesFragment_ViewBinding implements Unbinder {
  private CarTheFormalitiesFragment target;

  @UiThread
  public CarTheFormalitiesFragment_ViewBinding(CarTheFormalitiesFragment target, View source) {
    this.target = target;

    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTheFormalitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_list = null;
  }
}
