/*
 * Connects PopupSortAdapter's row holder to its layout: the constructor sets mLeftTv to the
 * required text view found by its id. unbind clears that field and the stored target. A second
 * call to unbind throws, because the target is already null by then.
 */
package com.tordavex.car.carsource.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class PopupSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopupSortAdapter.ViewHolder target;

  @UiThread
  public PopupSortAdapter$ViewHolder_ViewBinding(PopupSortAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.popup_left_tv, "field 'mLeftTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupSortAdapter.ViewHolder target = this.target;
    // The target is set to null right after this check, which is how a repeated unbind is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftTv = null;
  }
}
