/*
 * Attaches a DCreateCarCustodyActivity's title, count, model, appearance and car-number text views
 * and its name, ID-card and phone edit texts to views looked up by id. It also routes clicks on
 * the back, car-edit and submit views to the activity's onClick. unbind reverses both steps. Every
 * lookup is required, so the constructor must run after the activity's layout is in place. The
 * three click views are kept in fields only so that unbind can detach their listeners later.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DCreateCarCustodyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private DCreateCarCustodyActivity target;

  /**
   * Each of the three view fields holds one click source until unbind removes its listener.
   */
  private View view7f0705b1;

  private View view7f070570;

  private View view7f0704ff;

  @UiThread
  public DCreateCarCustodyActivity_ViewBinding(DCreateCarCustodyActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DCreateCarCustodyActivity_ViewBinding(final DCreateCarCustodyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tv_model_name'", TextView.class);
    target.tv_appearce = Utils.findRequiredViewAsType(source, R.id.tv_appearce, "field 'tv_appearce'", TextView.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_usercardid = Utils.findRequiredViewAsType(source, R.id.et_usercardid, "field 'et_usercardid'", EditText.class);
    target.et_userphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'et_userphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0705b1 = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_edit, "method 'onClick'");
    view7f070570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f0704ff = view;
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
    DCreateCarCustodyActivity target = this.target;
    // A second unbind throws here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbinding.
    target.tv_title = null;
    target.tv_count = null;
    target.tv_model_name = null;
    target.tv_appearce = null;
    target.tv_car_num = null;
    target.et_username = null;
    target.et_usercardid = null;
    target.et_userphone = null;

    // Listeners are removed so the views no longer hold the anonymous classes that point back to
    // the target.
    view7f0705b1.setOnClickListener(null);
    view7f0705b1 = null;
    view7f070570.setOnClickListener(null);
    view7f070570 = null;
    view7f0704ff.setOnClickListener(null);
    view7f0704ff = null;
  }
}
