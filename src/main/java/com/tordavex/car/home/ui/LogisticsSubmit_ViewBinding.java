/*
 * Connects LogisticsSubmit to its views. The constructor looks up each bound view by id in the
 * given root, stores it in the matching field of the activity, and routes tv_back and phone clicks
 * to the activity's onClick; unbind undoes both steps. Each lookup requires the view to exist with
 * the expected type, and otherwise raises an error naming the field given in the description
 * string.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class LogisticsSubmit_ViewBinding implements Unbinder {
  private LogisticsSubmit target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View tvBackView;

  private View phoneView;

  @UiThread
  public LogisticsSubmit_ViewBinding(LogisticsSubmit target) {
    // Uses the window's decor view as the root, so it can only run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public LogisticsSubmit_ViewBinding(LogisticsSubmit target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // The debouncing listener filters rapid repeated taps, so one tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.start_place = Utils.findRequiredViewAsType(source, R.id.start_place, "field 'start_place'", TextView.class);
    target.end_place = Utils.findRequiredViewAsType(source, R.id.end_place, "field 'end_place'", TextView.class);
    target.transport_type = Utils.findRequiredViewAsType(source, R.id.transport_type, "field 'transport_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom_price = Utils.findRequiredViewAsType(source, R.id.bottom_price, "field 'bottom_price'", TextView.class);
    target.submit_add = Utils.findRequiredViewAsType(source, R.id.submit_add, "field 'submit_add'", LinearLayout.class);
  }

  /**
   * Clears target first, so a second unbind throws instead of nulling the fields twice.
   * Afterwards, any access to the bound fields on the activity sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    LogisticsSubmit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.start_place = null;
    target.end_place = null;
    target.transport_type = null;
    target.phone = null;
    target.bottom_price = null;
    target.submit_add = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
