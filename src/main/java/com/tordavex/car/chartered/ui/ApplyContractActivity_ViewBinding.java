/*
 * Binds the views of an ApplyContractActivity, found under a given root view, onto the activity's
 * fields, and sends clicks on eight of those views to the activity's single onClick handler. The
 * constructor does all lookups and listener setup at once, and unbind undoes them. The eight views
 * that get a listener are also kept in this object, so unbind can detach their listeners. The
 * binding must be built on the UI thread after the layout exists, and unbind may run only once.
 */
package com.tordavex.car.chartered.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

public class ApplyContractActivity_ViewBinding implements Unbinder {
  private ApplyContractActivity target;

  /**
   * The view2131… fields keep exactly the views that were given a click listener, so unbind can
   * detach it; views bound only to an activity field are not kept here.
   */
  private View view2131297940;

  private View view2131298394;

  private View view2131296426;

  private View view2131297572;

  private View view2131296425;

  private View view2131296312;

  private View view2131297571;

  private View view2131298525;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set or the first required lookup fails.
   */
  @UiThread
  public ApplyContractActivity_ViewBinding(ApplyContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyContractActivity_ViewBinding(final ApplyContractActivity target, View source) {
    // target is the only link back to the activity; unbind sets it to null and later uses that
    // null to detect a second call.
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and castView throws when the view
    // is not the requested class; the quoted text only goes into those error messages.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    // All listeners forward to the same target.onClick, which has to tell the views apart by id;
    // the ButterKnife debouncing base drops a further click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view bound by field only gets no listener and no view2131… field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_pay, "field 'txt_pay' and method 'onClick'");
    target.txt_pay = Utils.castView(view, R.id.txt_pay, "field 'txt_pay'", TextView.class);
    view2131298394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.people_name = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'people_name'", EditText.class);
    target.people_phone = Utils.findRequiredViewAsType(source, R.id.people_phone, "field 'people_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_type, "field 'car_type' and method 'onClick'");
    target.car_type = Utils.castView(view, R.id.car_type, "field 'car_type'", RelativeLayout.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sale_car = Utils.findRequiredViewAsType(source, R.id.sale_car, "field 'sale_car'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sale_area, "field 'rl_sale_area' and method 'onClick'");
    target.rl_sale_area = Utils.castView(view, R.id.rl_sale_area, "field 'rl_sale_area'", RelativeLayout.class);
    view2131297572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sale_area = Utils.findRequiredViewAsType(source, R.id.sale_area, "field 'sale_area'", TextView.class);
    target.contact_price = Utils.findRequiredViewAsType(source, R.id.contact_price, "field 'contact_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_time, "field 'car_time' and method 'onClick'");
    target.car_time = Utils.castView(view, R.id.car_time, "field 'car_time'", RelativeLayout.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sale_date = Utils.findRequiredViewAsType(source, R.id.sale_date, "field 'sale_date'", TextView.class);
    target.sale_price = Utils.findRequiredViewAsType(source, R.id.sale_price, "field 'sale_price'", TextView.class);
    target.photo_num = Utils.findRequiredViewAsType(source, R.id.photo_num, "field 'photo_num'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.contact_one = Utils.findRequiredViewAsType(source, R.id.contact_one, "field 'contact_one'", TextView.class);
    target.time_youhui = Utils.findRequiredViewAsType(source, R.id.time_youhui, "field 'time_youhui'", TextView.class);
    target.time_day = Utils.findRequiredViewAsType(source, R.id.time_day, "field 'time_day'", TextView.class);
    target.sum_price = Utils.findRequiredViewAsType(source, R.id.sum_price, "field 'sum_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onClick'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_sale and xieyi are looked up only to attach the click handler; the activity has no field
    // for them, so only view2131297571 and view2131298525 hold them.
    view = Utils.findRequiredView(source, R.id.rl_sale, "method 'onClick'");
    view2131297571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClick'");
    view2131298525 = view;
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
    ApplyContractActivity target = this.target;
    // A second unbind throws here, before any field is touched, because the first call left target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views; activity code that runs
    // after unbind finds each of these fields null.
    target.tv_back = null;
    target.tv_title = null;
    target.txt_pay = null;
    target.people_name = null;
    target.people_phone = null;
    target.car_type = null;
    target.sale_car = null;
    target.rl_sale_area = null;
    target.sale_area = null;
    target.contact_price = null;
    target.car_time = null;
    target.sale_date = null;
    target.sale_price = null;
    target.photo_num = null;
    target.gridView = null;
    target.contact_one = null;
    target.time_youhui = null;
    target.time_day = null;
    target.sum_price = null;
    target.agree = null;

    // Listeners are removed through the kept references, since rl_sale and xieyi cannot be reached
    // through any activity field.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298394.setOnClickListener(null);
    view2131298394 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297572.setOnClickListener(null);
    view2131297572 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131297571.setOnClickListener(null);
    view2131297571 = null;
    view2131298525.setOnClickListener(null);
    view2131298525 = null;
  }
}
