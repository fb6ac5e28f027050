/*
 * Binds the WareApplySettlement screen's title bar, list, bottom bar and selection views into its
 * fields from a given root or the window's decor view. Only the back button gets a click listener,
 * and it forwards to the target's onClick(View). unbind clears the fields and that listener, and a
 * second call throws IllegalStateException.
 */
package com.tordavex.car.warehouseFinance.ui;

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

public class WareApplySettlement_ViewBinding implements Unbinder {
  private WareApplySettlement target;

  private View tvBackView;

  @UiThread
  public WareApplySettlement_ViewBinding(WareApplySettlement target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareApplySettlement_ViewBinding(final WareApplySettlement target, View source) {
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
    target.select_car_num = Utils.findRequiredViewAsType(source, R.id.select_car_num, "field 'select_car_num'", TextView.class);
    // bnt_submit and is_all are bound as plain fields with no listener, so any click handling for
    // them has to be attached by the screen itself.
    target.bnt_submit = Utils.findRequiredViewAsType(source, R.id.bnt_submit, "field 'bnt_submit'", TextView.class);
    target.is_all = Utils.findRequiredViewAsType(source, R.id.is_all, "field 'is_all'", ImageView.class);
    // This screen binds mListJiesuan as a plain ListView from list_jiesuan, while the detail
    // screen uses an ExpandableListView under the same field name.
    target.mListJiesuan = Utils.findRequiredViewAsType(source, R.id.list_jiesuan, "field 'mListJiesuan'", ListView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareApplySettlement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.select_car_num = null;
    target.bnt_submit = null;
    target.is_all = null;
    target.mListJiesuan = null;
    target.rl_bottom = null;

    // tvBackView is the only view given a listener in this binding, so it is the only one
    // detached.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
