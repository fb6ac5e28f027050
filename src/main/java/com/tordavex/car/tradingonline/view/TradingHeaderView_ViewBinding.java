/*
 * Binds a TradingHeaderView: it looks up its title text, order row, status label and order-number
 * text by id and stores them in the target's fields. unbind nulls the four fields and the target,
 * and throws if called again.
 */
package com.tordavex.car.tradingonline.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class TradingHeaderView_ViewBinding implements Unbinder {
  private TradingHeaderView target;

  @UiThread
  public TradingHeaderView_ViewBinding(TradingHeaderView target) {
    // Passing the target twice makes the header view its own search root.
    this(target, target);
  }

  @UiThread
  public TradingHeaderView_ViewBinding(TradingHeaderView target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids, or with a view of another
    // type, fails at bind time with a message naming the field.
    target.tv_title_info = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tv_title_info'", TextView.class);
    target.rl_order_status = Utils.findRequiredViewAsType(source, R.id.rl_order_status, "field 'rl_order_status'", RelativeLayout.class);
    target.tv_order_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_order_status, "field 'tv_order_order_status'", TextView.class);
    target.tv_order_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_order_number, "field 'tv_order_order_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingHeaderView target = this.target;
    // This guard makes a second unbind fail loudly instead of clearing fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_info = null;
    target.rl_order_status = null;
    target.tv_order_order_status = null;
    target.tv_order_order_number = null;
  }
}
