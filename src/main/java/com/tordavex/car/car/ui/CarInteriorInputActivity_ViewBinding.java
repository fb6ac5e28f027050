/*
 * Wires CarInteriorInputActivity to its layout through ButterKnife: the constructor finds the
 * input widget into target.et_input and routes clicks on both the back and confirm buttons to the
 * one target.onClick, which switches on the view id. unbind clears the field and both listeners
 * and throws if called a second time.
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

public class CarInteriorInputActivity_ViewBinding implements Unbinder {
  private CarInteriorInputActivity target;

  private View tvBackView;

  private View tvSureView;

  @UiThread
  public CarInteriorInputActivity_ViewBinding(CarInteriorInputActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInteriorInputActivity_ViewBinding(final CarInteriorInputActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with a message naming the field if the id is missing or is not an
    // AutoCompleteEidtView.
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", AutoCompleteEidtView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // The debouncing listener drops clicks that arrive too quickly after a previous one, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    CarInteriorInputActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here before touching the
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
