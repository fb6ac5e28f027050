/*
 * Binds the fragment's lv_car_sucess field to the required list view in the given root, failing if
 * that view is missing. unbind clears the field again.
 */
package com.tordavex.car.home.fragment.homeChild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class CarSucessFragment_ViewBinding implements Unbinder {
  private CarSucessFragment target;

  @UiThread
  public CarSucessFragment_ViewBinding(CarSucessFragment target, View source) {
    this.target = target;

    target.lv_car_sucess = Utils.findRequiredViewAsType(source, R.id.lv_car_sucess, "field 'lv_car_sucess'", SwipeRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSucessFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_car_sucess = null;
  }
}
