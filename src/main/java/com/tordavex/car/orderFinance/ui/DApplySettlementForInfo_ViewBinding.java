/*
 * Binds the activity's view fields to views found by id, and routes clicks on the back view
 * through a debouncing listener to the activity's onClick. The one-argument constructor binds
 * against the window's decor view. unbind clears every bound field and the back view's listener; a
 * second call throws because the target is already null.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DApplySettlementForInfo_ViewBinding implements Unbinder {
  private DApplySettlementForInfo target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f090694;

  @UiThread
  public DApplySettlementForInfo_ViewBinding(DApplySettlementForInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DApplySettlementForInfo_ViewBinding(final DApplySettlementForInfo target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view7f090694 = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.select_car_num = Utils.findRequiredViewAsType(source, R.id.select_car_num, "field 'select_car_num'", TextView.class);
    target.bnt_submit = Utils.findRequiredViewAsType(source, R.id.bnt_submit, "field 'bnt_submit'", TextView.class);
    target.is_all = Utils.findRequiredViewAsType(source, R.id.is_all, "field 'is_all'", ImageView.class);
    target.mListJiesuan = Utils.findRequiredViewAsType(source, R.id.list_jiesuan, "field 'mListJiesuan'", ListView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DApplySettlementForInfo target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.select_car_num = null;
    target.bnt_submit = null;
    target.is_all = null;
    target.mListJiesuan = null;
    target.rl_bottom = null;

    view7f090694.setOnClickListener(null);
    view7f090694 = null;
  }
}
