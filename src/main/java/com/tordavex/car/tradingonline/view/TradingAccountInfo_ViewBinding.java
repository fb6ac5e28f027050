/*
 * Assigns the eight TextView fields of a TradingAccountInfo from views found under a source view
 * and clears them again in unbind. No click listeners are set, so unbind only has to null the
 * fields after checking it has not already run.
 */
package com.tordavex.car.tradingonline.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class TradingAccountInfo_ViewBinding implements Unbinder {
  private TradingAccountInfo target;

  @UiThread
  public TradingAccountInfo_ViewBinding(TradingAccountInfo target) {
    // The view itself serves as the search root because it is a LinearLayout holding its inflated
    // layout as a child.
    this(target, target);
  }

  @UiThread
  public TradingAccountInfo_ViewBinding(TradingAccountInfo target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view is not a TextView, so
    // binding fails as a whole rather than leaving some fields null.
    target.tv_buy_account = Utils.findRequiredViewAsType(source, R.id.tv_buy_account, "field 'tv_buy_account'", TextView.class);
    target.tv_buy_account_name = Utils.findRequiredViewAsType(source, R.id.tv_buy_account_name, "field 'tv_buy_account_name'", TextView.class);
    target.tv_buy_user_name = Utils.findRequiredViewAsType(source, R.id.tv_buy_user_name, "field 'tv_buy_user_name'", TextView.class);
    target.tv_buy_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_buy_user_phone, "field 'tv_buy_user_phone'", TextView.class);
    target.tv_seller_account = Utils.findRequiredViewAsType(source, R.id.tv_seller_account, "field 'tv_seller_account'", TextView.class);
    target.tv_seller_account_name = Utils.findRequiredViewAsType(source, R.id.tv_seller_account_name, "field 'tv_seller_account_name'", TextView.class);
    target.tv_seller_user_name = Utils.findRequiredViewAsType(source, R.id.tv_seller_user_name, "field 'tv_seller_user_name'", TextView.class);
    target.tv_seller_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_seller_user_phone, "field 'tv_seller_user_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingAccountInfo target = this.target;
    // A null target marks an earlier unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's fields are null, so its initAccountInfoData methods must not run once
    // unbound.
    target.tv_buy_account = null;
    target.tv_buy_account_name = null;
    target.tv_buy_user_name = null;
    target.tv_buy_user_phone = null;
    target.tv_seller_account = null;
    target.tv_seller_account_name = null;
    target.tv_seller_user_name = null;
    target.tv_seller_user_phone = null;
  }
}
