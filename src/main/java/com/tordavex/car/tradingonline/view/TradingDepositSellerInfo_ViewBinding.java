/*
 * Binds a TradingDepositSellerInfo: it finds eight views by id in a source view and assigns them
 * to the target's fields, then forwards clicks on the collapse header to target.onClick. unbind
 * nulls those fields, detaches the header listener and clears the target, and a repeated unbind is
 * rejected with an exception.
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

public class TradingDepositSellerInfo_ViewBinding implements Unbinder {
  private TradingDepositSellerInfo target;

  private View rl_shrink_desipot_info;

  @UiThread
  public TradingDepositSellerInfo_ViewBinding(TradingDepositSellerInfo target) {
    // With one argument, the target view also acts as the search root.
    this(target, target);
  }

  @UiThread
  public TradingDepositSellerInfo_ViewBinding(final TradingDepositSellerInfo target, View source) {
    this.target = target;

    View view;
    target.tv_deposit_status_name = Utils.findRequiredViewAsType(source, R.id.tv_deposit_status_name, "field 'tv_deposit_status_name'", TextView.class);
    target.ll_shrink_deposit_info = Utils.findRequiredViewAsType(source, R.id.ll_shrink_deposit_info, "field 'll_shrink_deposit_info'", LinearLayout.class);
    target.tv_has_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_has_pay_money, "field 'tv_has_pay_money'", TextView.class);
    target.tv_has_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_has_pay_type, "field 'tv_has_pay_type'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    // The two title labels are required like the others, so the layout passed in must contain
    // tv_deposit_name and tv_has_pay_money_name, or binding fails with a message naming the field.
    target.tv_deposit_name = Utils.findRequiredViewAsType(source, R.id.tv_deposit_name, "field 'tv_deposit_name'", TextView.class);
    target.tv_has_pay_money_name = Utils.findRequiredViewAsType(source, R.id.tv_has_pay_money_name, "field 'tv_has_pay_money_name'", TextView.class);
    target.ll_desipot_image = Utils.findRequiredViewAsType(source, R.id.ll_desipot_image, "field 'll_desipot_image'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_shrink_desipot_info, "method 'onClick'");
    // Keeping this reference lets unbind remove exactly the listener set here.
    rl_shrink_desipot_info = view;
    // Debouncing lets one click through and drops the others until the main thread posts the
    // reset, which stops a double tap from expanding and then collapsing at once.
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
    TradingDepositSellerInfo target = this.target;
    // Nulling the target first marks the binding as spent, so the guard catches any later unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_deposit_status_name = null;
    target.ll_shrink_deposit_info = null;
    target.tv_has_pay_money = null;
    target.tv_has_pay_type = null;
    target.gridview = null;
    target.tv_deposit_name = null;
    target.tv_has_pay_money_name = null;
    target.ll_desipot_image = null;

    // Removing the listener breaks the link from the header view back to the target panel.
    rl_shrink_desipot_info.setOnClickListener(null);
    rl_shrink_desipot_info = null;
  }
}
