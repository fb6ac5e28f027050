/*
 * Binds a TradingDepositInfo: it looks up each bound child by id in a source view, stores it in
 * the target's package-visible fields and routes clicks on the collapse header to target.onClick.
 * unbind undoes this by clearing the fields, detaching the listener and dropping the target, so
 * binding and unbinding must happen in pairs.
 */
package com.tordavex.car.tradingonline.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

public class TradingDepositInfo_ViewBinding implements Unbinder {
  private TradingDepositInfo target;

  private View rl_shrink_desipot_info;

  @UiThread
  public TradingDepositInfo_ViewBinding(TradingDepositInfo target) {
    // When only the target is given, the target view itself is the tree that is searched.
    this(target, target);
  }

  @UiThread
  public TradingDepositInfo_ViewBinding(final TradingDepositInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type, so the layout must hold all six views.
    target.tv_deposit_status_name = Utils.findRequiredViewAsType(source, R.id.tv_deposit_status_name, "field 'tv_deposit_status_name'", TextView.class);
    target.ll_shrink_deposit_info = Utils.findRequiredViewAsType(source, R.id.ll_shrink_deposit_info, "field 'll_shrink_deposit_info'", LinearLayout.class);
    target.tv_has_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_has_pay_money, "field 'tv_has_pay_money'", TextView.class);
    target.tv_has_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_has_pay_type, "field 'tv_has_pay_type'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.ll_desipot_image = Utils.findRequiredViewAsType(source, R.id.ll_desipot_image, "field 'll_desipot_image'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_shrink_desipot_info, "method 'onClick'");
    // The header view is kept only so that unbind can remove its click listener.
    rl_shrink_desipot_info = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // quick double tap toggles the section only once.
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
    TradingDepositInfo target = this.target;
    // A second unbind call, or one after the target was cleared, throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_deposit_status_name = null;
    target.ll_shrink_deposit_info = null;
    target.tv_has_pay_money = null;
    target.tv_has_pay_type = null;
    target.gridview = null;
    target.ll_desipot_image = null;

    rl_shrink_desipot_info.setOnClickListener(null);
    rl_shrink_desipot_info = null;
  }
}
