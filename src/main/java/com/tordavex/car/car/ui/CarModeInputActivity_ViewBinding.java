/*
 * Connects CarModeInputActivity to its layout. The constructor finds the input widget and stores
 * it in the activity's et_input field. It also finds the back and confirm buttons and points both
 * at the same activity onClick through debouncing listeners; that onClick tells them apart by view
 * id. unbind clears the field and detaches both listeners.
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

public class CarModeInputActivity_ViewBinding implements Unbinder {
  private CarModeInputActivity target;

  /**
   * Holds the tv_back view.
   */
  private View view2131297940;

  /**
   * Holds the tv_sure view.
   */
  private View view2131298297;

  @UiThread
  public CarModeInputActivity_ViewBinding(CarModeInputActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarModeInputActivity_ViewBinding(final CarModeInputActivity target, View source) {
    this.target = target;

    View view;
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", AutoCompleteEidtView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view2131298297 = view;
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
    CarModeInputActivity target = this.target;
    // Guards against a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298297.setOnClickListener(null);
    view2131298297 = null;
  }
}
