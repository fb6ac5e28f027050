/*
 * Binds CarAppearanceInputActivity's views with ButterKnife's helpers. The constructor stores the
 * AutoCompleteEidtView in et_input. It wires both the back and the confirm buttons to the same
 * onClick through DebouncingOnClickListeners, and onClick tells them apart by view id. unbind
 * clears the field and both listeners and nulls the stored target, so calling it twice throws
 * IllegalStateException.
 */
package com.tordavex.car.car.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.AutoCompleteEidtView;

public class CarAppearanceInputActivity_ViewBinding implements Unbinder {
  private CarAppearanceInputActivity target;

  private View tvBackView;

  private View tvSureView;

  @UiThread
  public CarAppearanceInputActivity_ViewBinding(CarAppearanceInputActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAppearanceInputActivity_ViewBinding(final CarAppearanceInputActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", AutoCompleteEidtView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view local is reused for the confirm button, whose reference is kept in tvSureView so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAppearanceInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;

    // Both listeners are detached so the buttons no longer call into the released activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
