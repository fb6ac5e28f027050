/*
 * Binds the extension settlement detail layout to a WareExtensionSettlementDetail instance using
 * the same find, cast and assign steps as the other bindings in this package. Six views forward
 * their clicks through debouncing listeners to target.onClick. The other bound views, including
 * the expandable list and several plain overlay views, only get field assignments. The six
 * clickable views are held here so that unbind can detach their listeners, and unbind throws if it
 * is called again.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class WareExtensionSettlementDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a repeated call.
   */
  private WareExtensionSettlementDetail target;

  private View tvBackView;
  private View tvRightView;
  private View rlSubmitView;
  private View cancleExtensionView;
  private View orderStatusView;
  private View payMoneyView;

  @UiThread
  public WareExtensionSettlementDetail_ViewBinding(WareExtensionSettlementDetail target) {
    // Uses the decor view as the search root, so this overload is only valid once the window
    // content is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareExtensionSettlementDetail_ViewBinding(final WareExtensionSettlementDetail target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is bound both as a field and as a click source, so onClick receives it alongside
    // the back button and must switch on the id.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is bound with the ExpandableListView type, so a layout that puts another widget
    // type under this id fails at bind time rather than later.
    target.mListJiesuan = Utils.findRequiredViewAsType(source, R.id.list_jiesuan_detail, "field 'mListJiesuan'", ExpandableListView.class);
    // The field name differs from the id: address_view receives the view with id pop_view, so
    // changing either side requires updating this line.
    target.address_view = Utils.findRequiredView(source, R.id.pop_view, "field 'address_view'");
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_extension, "field 'cancle_extension' and method 'onClick'");
    target.cancle_extension = Utils.castView(view, R.id.cancle_extension, "field 'cancle_extension'", RelativeLayout.class);
    cancleExtensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", LinearLayout.class);
    target.platform_cost = Utils.findRequiredViewAsType(source, R.id.platform_cost, "field 'platform_cost'", LinearLayout.class);
    target.platform_money = Utils.findRequiredViewAsType(source, R.id.platform_money, "field 'platform_money'", TextView.class);
    // order_status and pay_money are TextViews that also act as buttons; each gets its own
    // listener and its own retained reference for unbind.
    view = Utils.findRequiredView(source, R.id.order_status, "field 'order_status' and method 'onClick'");
    target.order_status = Utils.castView(view, R.id.order_status, "field 'order_status'", TextView.class);
    orderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_money, "field 'pay_money' and method 'onClick'");
    target.pay_money = Utils.castView(view, R.id.pay_money, "field 'pay_money'", TextView.class);
    payMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // touming_view, new_view and no_network are bound as untyped Views with no listener, so the
    // host is left to toggle their visibility or content.
    target.touming_view = Utils.findRequiredView(source, R.id.touming_view, "field 'touming_view'");
    target.new_view = Utils.findRequiredView(source, R.id.new_view, "field 'new_view'");
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WareExtensionSettlementDetail target = this.target;
    // A second unbind call throws IllegalStateException here, before any field is modified.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields assigned in the constructor are cleared, including those without
    // listeners.
    target.tv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.mListJiesuan = null;
    target.address_view = null;
    target.rl_submit = null;
    target.cancle_extension = null;
    target.rl_bottom = null;
    target.platform_cost = null;
    target.platform_money = null;
    target.order_status = null;
    target.pay_money = null;
    target.touming_view = null;
    target.new_view = null;
    target.no_network = null;

    // Only the six views that received listeners are detached here; the plain views never had a
    // listener from this binding.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    cancleExtensionView.setOnClickListener(null);
    cancleExtensionView = null;
    orderStatusView.setOnClickListener(null);
    orderStatusView = null;
    payMoneyView.setOnClickListener(null);
    payMoneyView = null;
  }
}
