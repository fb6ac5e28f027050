/*
 * Connects an OrderPerfectActivity's views to its fields and sends taps on six of those views to
 * its onClick method. The constructor looks up each required view by id inside a source view,
 * casts it to the field's type and assigns it. For each of the six clickable views it also keeps a
 * private reference and attaches a debouncing listener. unbind reverses this by clearing the
 * activity's fields and detaching those six listeners, and it may run only once per binding.
 */
package com.tordavex.car.tradingonline.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

/**
 * Holds the bound activity until unbind clears it; a null target marks the binding as already
 * released.
 */
public class OrderPerfectActivity_ViewBinding implements Unbinder {
  private OrderPerfectActivity target;

  /**
   * The six clickable views are kept here as well as in the activity, so unbind can still remove
   * their listeners after the activity's fields are nulled.
   */
  private View tvBackView;

  private View addBankView;

  private View txtShengView;

  private View txtShiView;

  private View cancleView;

  private View submitView;

  @UiThread
  public OrderPerfectActivity_ViewBinding(OrderPerfectActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPerfectActivity_ViewBinding(final OrderPerfectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent from source, and castView throws if the view is not a TextView, so a layout mismatch
    // fails here rather than later inside the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it on the next main-thread turn, so rapid taps, even on different bound views, reach onClick
    // at most once per turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no listener are found and cast in one call, and the binding keeps no
    // reference of its own to them.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.car_name = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'car_name'", TextView.class);
    target.car_other = Utils.findRequiredViewAsType(source, R.id.car_other, "field 'car_other'", TextView.class);
    target.car_num = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'car_num'", TextView.class);
    target.car_date = Utils.findRequiredViewAsType(source, R.id.car_date, "field 'car_date'", TextView.class);
    target.arrive_place = Utils.findRequiredViewAsType(source, R.id.arrive_place, "field 'arrive_place'", TextView.class);
    target.ensure_money = Utils.findRequiredViewAsType(source, R.id.ensure_money, "field 'ensure_money'", EditText.class);
    // add_bank uses the same onClick as tv_back, so the activity must tell the taps apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.add_bank, "field 'add_bank' and method 'onClick'");
    target.add_bank = Utils.castView(view, R.id.add_bank, "field 'add_bank'", RelativeLayout.class);
    addBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_bank_list = Utils.findRequiredViewAsType(source, R.id.ly_bank_list, "field 'ly_bank_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_sheng, "field 'txt_sheng' and method 'onClick'");
    target.txt_sheng = Utils.castView(view, R.id.txt_sheng, "field 'txt_sheng'", TextView.class);
    txtShengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_shi, "field 'txt_shi' and method 'onClick'");
    target.txt_shi = Utils.castView(view, R.id.txt_shi, "field 'txt_shi'", TextView.class);
    txtShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The view at R.id.gridView must be a NoScrollGridView itself, or the cast check throws.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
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
    OrderPerfectActivity target = this.target;
    // A second unbind finds target already null and throws, so views are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that touches these fields gets null.
    target.tv_back = null;
    target.tv_title = null;
    target.order_num = null;
    target.car_name = null;
    target.car_other = null;
    target.car_num = null;
    target.car_date = null;
    target.arrive_place = null;
    target.ensure_money = null;
    target.add_bank = null;
    target.ly_bank_list = null;
    target.txt_sheng = null;
    target.txt_shi = null;
    target.address = null;
    target.people = null;
    target.phone = null;
    target.gridView = null;
    target.remark = null;
    target.cancle = null;
    target.submit = null;

    // The saved views still hold anonymous listeners that capture target, so the listeners are
    // removed before the references are dropped.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    addBankView.setOnClickListener(null);
    addBankView = null;
    txtShengView.setOnClickListener(null);
    txtShengView = null;
    txtShiView.setOnClickListener(null);
    txtShiView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
