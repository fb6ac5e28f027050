/*
 * Wires the settlement-detail screen. It looks up the views DOrderSettlementDetail declares,
 * including the sum_money label, and stores them in its fields. Clicks from tv_back, rl_submit and
 * cancle_extension go to its onClick. unbind nulls every field it set, detaches the three
 * listeners, and throws if called twice. Each lookup is required, so a layout lacking any of these
 * ids fails in the constructor with an exception naming the field or method.
 */
package com.tordavex.car.orderFinance.ui;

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

public class DOrderSettlementDetail_ViewBinding implements Unbinder {
  private DOrderSettlementDetail target;

  private View tvBackView;

  private View rlSubmitView;

  private View cancleExtensionView;

  @UiThread
  public DOrderSettlementDetail_ViewBinding(DOrderSettlementDetail target) {
    // The decor-view root covers the full window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DOrderSettlementDetail_ViewBinding(final DOrderSettlementDetail target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for this id shows every
    // binding that depends on it.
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
    // The typed lookup fails if the view under sum_money is not a TextView.
    target.sum_money = Utils.findRequiredViewAsType(source, R.id.sum_money, "field 'sum_money'", TextView.class);
    target.mListJiesuan = Utils.findRequiredViewAsType(source, R.id.list_jiesuan_detail, "field 'mListJiesuan'", ExpandableListView.class);
    // address_view takes the pop_view id and is untyped, so no class check is made.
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
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
    // Listener-only binding; the view is stored only so unbind can clear its listener.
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
    DOrderSettlementDetail target = this.target;
    // Reading target into a local lets the null check and the clearing below work on the same
    // reference after the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.sum_money = null;
    target.mListJiesuan = null;
    target.address_view = null;
    target.rl_submit = null;
    target.rl1 = null;
    target.rl_bottom = null;
    target.no_network = null;

    // Listeners are removed before the references are dropped; once nulled, the views could no
    // longer be reached to detach them.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    cancleExtensionView.setOnClickListener(null);
    cancleExtensionView = null;
  }
}
