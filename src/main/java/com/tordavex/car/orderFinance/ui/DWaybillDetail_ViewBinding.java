/*
 * Binds the views of the DWaybillDetail activity by id and stores each one, cast to its field's
 * type, in that activity's fields. It sends clicks on the back, confirm and cancel views through
 * debouncing listeners to the activity's single onClick method. The two-argument constructor does
 * all the work, and the one-argument form searches the activity's window decor view. unbind
 * reverses the binding: it nulls every field, detaches the three listeners, and succeeds only once
 * per binding object.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DWaybillDetail_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private DWaybillDetail target;

  /**
   * The clickable views are kept here, apart from the activity's fields, because unbind nulls
   * those fields first and still needs the views to remove their listeners.
   */
  private View tvBackView;

  private View waybillConfirmView;

  private View waybillCancleView;

  @UiThread
  public DWaybillDetail_ViewBinding(DWaybillDetail target) {
    // Lookups start from the decor view of the activity's window, so the content view must already
    // be set before this runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DWaybillDetail_ViewBinding(final DWaybillDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the id is not in the tree. A layout missing any bound id therefore fails at bind time
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once. doClick forwards the view so onClick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which does the lookup and the cast in one step and
    // also throws if the view is missing or of the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.car_info = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'car_info'", LinearLayout.class);
    target.start_city = Utils.findRequiredViewAsType(source, R.id.start_city, "field 'start_city'", TextView.class);
    target.end_city = Utils.findRequiredViewAsType(source, R.id.end_city, "field 'end_city'", TextView.class);
    target.yunshu_leixing = Utils.findRequiredViewAsType(source, R.id.yunshu_leixing, "field 'yunshu_leixing'", TextView.class);
    target.xiadan_time = Utils.findRequiredViewAsType(source, R.id.xiadan_time, "field 'xiadan_time'", TextView.class);
    target.info_num = Utils.findRequiredViewAsType(source, R.id.info_num, "field 'info_num'", TextView.class);
    target.yun_price = Utils.findRequiredViewAsType(source, R.id.yun_price, "field 'yun_price'", TextView.class);
    target.baoxian_price = Utils.findRequiredViewAsType(source, R.id.baoxian_price, "field 'baoxian_price'", TextView.class);
    target.shui_price = Utils.findRequiredViewAsType(source, R.id.shui_price, "field 'shui_price'", TextView.class);
    target.price_sum = Utils.findRequiredViewAsType(source, R.id.price_sum, "field 'price_sum'", TextView.class);
    target.wuliu_name = Utils.findRequiredViewAsType(source, R.id.wuliu_name, "field 'wuliu_name'", TextView.class);
    target.contact_name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contact_name'", TextView.class);
    target.contact_phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contact_phone'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.start_contact = Utils.findRequiredViewAsType(source, R.id.start_contact, "field 'start_contact'", TextView.class);
    target.start_phone = Utils.findRequiredViewAsType(source, R.id.start_phone, "field 'start_phone'", TextView.class);
    target.start_address = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'start_address'", TextView.class);
    target.start_beizhu = Utils.findRequiredViewAsType(source, R.id.start_beizhu, "field 'start_beizhu'", TextView.class);
    target.waybill_num = Utils.findRequiredViewAsType(source, R.id.waybill_num, "field 'waybill_num'", TextView.class);
    // Confirm and cancel follow the same steps as the back view: look up, cast into the field,
    // keep the view, then attach a listener that forwards to the same onClick.
    view = Utils.findRequiredView(source, R.id.waybill_confirm, "field 'waybill_confirm' and method 'onClick'");
    target.waybill_confirm = Utils.castView(view, R.id.waybill_confirm, "field 'waybill_confirm'", TextView.class);
    waybillConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waybill_cancle, "field 'waybill_cancle' and method 'onClick'");
    target.waybill_cancle = Utils.castView(view, R.id.waybill_cancle, "field 'waybill_cancle'", TextView.class);
    waybillCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_arrive = Utils.findRequiredViewAsType(source, R.id.txt_arrive, "field 'txt_arrive'", TextView.class);
    target.waybill_arrive = Utils.findRequiredViewAsType(source, R.id.waybill_arrive, "field 'waybill_arrive'", TextView.class);
    target.isDisplay = Utils.findRequiredViewAsType(source, R.id.isDisplay, "field 'isDisplay'", RelativeLayout.class);
    // no_network is stored as a plain View, so no cast is done and a view of any type with this id
    // is accepted.
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DWaybillDetail target = this.target;
    // Clearing this.target before the fields are nulled makes unbind one-shot: a second call
    // throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound view tree, so later code in
    // the activity sees null rather than a stale view.
    target.tv_back = null;
    target.tv_title = null;
    target.car_info = null;
    target.start_city = null;
    target.end_city = null;
    target.yunshu_leixing = null;
    target.xiadan_time = null;
    target.info_num = null;
    target.yun_price = null;
    target.baoxian_price = null;
    target.shui_price = null;
    target.price_sum = null;
    target.wuliu_name = null;
    target.contact_name = null;
    target.contact_phone = null;
    target.start_time = null;
    target.start_contact = null;
    target.start_phone = null;
    target.start_address = null;
    target.start_beizhu = null;
    target.waybill_num = null;
    target.waybill_confirm = null;
    target.waybill_cancle = null;
    target.txt_arrive = null;
    target.waybill_arrive = null;
    target.isDisplay = null;
    target.no_network = null;
    target.scroll = null;

    // Removing each listener matters because the anonymous listeners capture the final target
    // parameter, and so would keep the activity reachable from its views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    waybillConfirmView.setOnClickListener(null);
    waybillConfirmView = null;
    waybillCancleView.setOnClickListener(null);
    waybillCancleView = null;
  }
}
