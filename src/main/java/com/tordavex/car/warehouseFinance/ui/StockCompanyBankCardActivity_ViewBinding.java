/*
 * Looks up the views of a StockCompanyBankCardActivity layout by id, stores five of them in the
 * activity's @BindView fields, and sends clicks on tv_back and tv_right to its onClick. The
 * one-argument constructor searches from the window's decor view. The two clickable views are also
 * kept here so unbind can remove their listeners. unbind must run only once; a second call throws.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class StockCompanyBankCardActivity_ViewBinding implements Unbinder {
  private StockCompanyBankCardActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view7f090694;

  private View view7f0907ce;

  @UiThread
  public StockCompanyBankCardActivity_ViewBinding(StockCompanyBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockCompanyBankCardActivity_ViewBinding(final StockCompanyBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_back gets both a field and a debounced click handler; a required lookup throws with this
    // description if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view7f090694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.company_all = Utils.findRequiredViewAsType(source, R.id.company_all, "field 'company_all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", ImageView.class);
    view7f0907ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named listview but is found under the listview_bankcard id.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_bankcard, "field 'listview'", SwipeRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockCompanyBankCardActivity target = this.target;
    // A null target means bindings were already cleared, so a repeat call fails instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.company_all = null;
    target.tv_right = null;
    target.listview = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f090694.setOnClickListener(null);
    view7f090694 = null;
    view7f0907ce.setOnClickListener(null);
    view7f0907ce = null;
  }
}
