/*
 * Looks up the views of a WareApplySettlementDetail screen under a root view and stores them in
 * the screen's fields. Clicks on six of those views go to the screen's single onClick(View), which
 * must tell them apart by view id. A lookup throws, naming the field or method in its description,
 * if the id is missing or the view has the wrong type, so binding fails fast on a mismatched
 * layout. The private view fields exist so that unbind can detach those listeners again. After
 * unbind has run once, a second call throws IllegalStateException.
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

public class WareApplySettlementDetail_ViewBinding implements Unbinder {
  private WareApplySettlementDetail target;

  /**
   * Each clickable view is held here so unbind can remove its listener without searching the
   * layout again.
   */
  private View tvBackView;

  private View tvRightView;

  private View rlSubmitView;

  private View orderStatusView;

  private View payMoneyView;

  private View cancleExtensionView;

  @UiThread
  public WareApplySettlementDetail_ViewBinding(WareApplySettlementDetail target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this runs, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareApplySettlementDetail_ViewBinding(final WareApplySettlementDetail target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops a click that arrives before the previous click's posted reset
    // has run. Rapid double taps therefore reach onClick once, and the guard is shared across
    // views, so a tap briefly blocks taps on the other bound views as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListJiesuan = Utils.findRequiredViewAsType(source, R.id.list_jiesuan_detail, "field 'mListJiesuan'", ExpandableListView.class);
    // The field and the id differ here: address_view is filled from R.id.pop_view, so renaming
    // either side in the layout or the screen must keep this pairing.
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
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", LinearLayout.class);
    target.platform_cost = Utils.findRequiredViewAsType(source, R.id.platform_cost, "field 'platform_cost'", LinearLayout.class);
    target.platform_money = Utils.findRequiredViewAsType(source, R.id.platform_money, "field 'platform_money'", TextView.class);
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
    target.touming_view = Utils.findRequiredView(source, R.id.touming_view, "field 'touming_view'");
    target.new_view = Utils.findRequiredView(source, R.id.new_view, "field 'new_view'");
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
    // cancle_extension is bound for its click only and has no field on the target, so
    // cancleExtensionView is the only reference to it and the target sees it only through its id
    // in onClick.
    view = Utils.findRequiredView(source, R.id.cancle_extension, "method 'onClick'");
    cancleExtensionView = view;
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
    // Copies the target into a local and clears the field before anything else, so a repeated
    // unbind hits the null guard instead of clearing fields twice.
    WareApplySettlementDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.mListJiesuan = null;
    target.address_view = null;
    target.rl_submit = null;
    target.rl1 = null;
    target.rl_bottom = null;
    target.platform_cost = null;
    target.platform_money = null;
    target.order_status = null;
    target.pay_money = null;
    target.touming_view = null;
    target.new_view = null;
    target.no_network = null;

    // The anonymous listeners capture the target, so leaving them on the views would keep the
    // screen reachable after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    orderStatusView.setOnClickListener(null);
    orderStatusView = null;
    payMoneyView.setOnClickListener(null);
    payMoneyView = null;
    cancleExtensionView.setOnClickListener(null);
    cancleExtensionView = null;
  }
}
