/*
 * Connects the views of DLogisticsInfo's layout to its fields and routes taps to its onClick, then
 * undoes both on unbind. The constructor looks up each id in the source view and casts it to the
 * field's type. For each clickable id it also keeps the view in a field and installs a debouncing
 * listener that forwards to target.onClick. unbind clears the target fields and then detaches each
 * stored listener; it can run once after construction.
 */
package com.tordavex.car.orderFinance.ui;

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

public class DLogisticsInfo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private DLogisticsInfo target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View tvBackView;
  private View startPlaceView;
  private View xieyiView;
  private View agreeView;
  private View endPlaceView;
  private View startDateView;
  private View txtSubmitView;
  private View startAddressView;
  private View rlBottomView;

  @UiThread
  public DLogisticsInfo_ViewBinding(DLogisticsInfo target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DLogisticsInfo_ViewBinding(final DLogisticsInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // and castView fails when the view is not of the given type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores taps that follow one another too quickly, then passes the
    // view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and get no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_place, "field 'start_place' and method 'onClick'");
    target.start_place = Utils.castView(view, R.id.start_place, "field 'start_place'", TextView.class);
    startPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onClick'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_place, "field 'end_place' and method 'onClick'");
    target.end_place = Utils.castView(view, R.id.end_place, "field 'end_place'", TextView.class);
    endPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.car_price = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'car_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_date, "field 'start_date' and method 'onClick'");
    target.start_date = Utils.castView(view, R.id.start_date, "field 'start_date'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txt_submit' and method 'onClick'");
    target.txt_submit = Utils.castView(view, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    txtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.start_contact = Utils.findRequiredViewAsType(source, R.id.start_contact, "field 'start_contact'", EditText.class);
    target.start_phone = Utils.findRequiredViewAsType(source, R.id.start_phone, "field 'start_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_address, "field 'start_address' and method 'onClick'");
    target.start_address = Utils.castView(view, R.id.start_address, "field 'start_address'", TextView.class);
    startAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.start_detail_address = Utils.findRequiredViewAsType(source, R.id.start_detail_address, "field 'start_detail_address'", EditText.class);
    target.start_beizhu = Utils.findRequiredViewAsType(source, R.id.start_beizhu, "field 'start_beizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom' and method 'onClick'");
    target.rl_bottom = Utils.castView(view, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    rlBottomView = view;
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
    DLogisticsInfo target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbinding.
    target.tv_back = null;
    target.tv_title = null;
    target.start_place = null;
    target.xieyi = null;
    target.agree = null;
    target.end_place = null;
    target.car_price = null;
    target.start_date = null;
    target.txt_submit = null;
    target.start_contact = null;
    target.start_phone = null;
    target.start_address = null;
    target.start_detail_address = null;
    target.start_beizhu = null;
    target.rl_bottom = null;

    // Removing the listeners stops the views from referring back to the activity through target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    startPlaceView.setOnClickListener(null);
    startPlaceView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    endPlaceView.setOnClickListener(null);
    endPlaceView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
    startAddressView.setOnClickListener(null);
    startAddressView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
  }
}
