/*
 * Connects CarImgUpFragment's gridView field to the NoScrollGridView with id gridView and sets it
 * to null on unbind.
 */
package com.tordavex.car.pager.carIssueAll.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

public class CarImgUpFragment_ViewBinding implements Unbinder {
  private CarImgUpFragment target;

  @UiThread
  public CarImgUpFragment_ViewBinding(CarImgUpFragment target, View source) {
    this.target = target;

    // Throws if gridView is missing from the layout or is not a NoScrollGridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarImgUpFragment target = this.target;
    // Calling unbind a second time throws instead of passing without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
