/*
 * Binds the layout views of TransactionDetailNoAlyActivity to its annotated fields and clears them
 * again on unbind. Each view is looked up by id under the root and cast to its field's type, so
 * any id missing from the layout, or any view of another type, makes binding throw. Unlike the
 * binding for TransactionDetailActivity, it attaches no click listeners and also fills tv_title.
 * Taps instead reach the activity through the bottom menu's callback, which the activity registers
 * itself.
 */
package com.tordavex.car.tradingonline.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.tradingonline.view.TradingAccountInfo;
import com.tordavex.car.tradingonline.view.TradingAccountRecipt;
import com.tordavex.car.tradingonline.view.TradingBottomMenu;
import com.tordavex.car.tradingonline.view.TradingCarInfo;
import com.tordavex.car.tradingonline.view.TradingCarPhotoInfo;
import com.tordavex.car.tradingonline.view.TradingDepositInfo;
import com.tordavex.car.tradingonline.view.TradingDepositSellerInfo;
import com.tordavex.car.tradingonline.view.TradingHeaderView;
import com.tordavex.car.tradingonline.view.TradingLogisticsInfo;
import com.tordavex.car.tradingonline.view.TradingLogisticsSellerInfo;
import com.tordavex.car.tradingonline.view.TradingOptionalInfo;
import com.tordavex.car.tradingonline.view.TradingOtherInfo;
import com.tordavex.car.tradingonline.view.TradingOtherSellerInfo;

public class TransactionDetailNoAlyActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind nulls it, which marks this binding as spent.
   */
  private TransactionDetailNoAlyActivity target;

  @UiThread
  public TransactionDetailNoAlyActivity_ViewBinding(TransactionDetailNoAlyActivity target) {
    // Searches the whole window by using the decor view as the root, so the activity's content
    // view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailNoAlyActivity_ViewBinding(TransactionDetailNoAlyActivity target,
      View source) {
    this.target = target;

    // Each description string names its field, so the error for a missing or mistyped id points at
    // the field that needed it.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tradingHeaderView = Utils.findRequiredViewAsType(source, R.id.tradingHeaderView, "field 'tradingHeaderView'", TradingHeaderView.class);
    target.tradingAccountInfo = Utils.findRequiredViewAsType(source, R.id.tradingAccountInfo, "field 'tradingAccountInfo'", TradingAccountInfo.class);
    target.tradingCarInfo = Utils.findRequiredViewAsType(source, R.id.tradingCarInfo, "field 'tradingCarInfo'", TradingCarInfo.class);
    target.tradingDepositInfo = Utils.findRequiredViewAsType(source, R.id.tradingDepositInfo, "field 'tradingDepositInfo'", TradingDepositInfo.class);
    target.tradingLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tradingLogisticsInfo, "field 'tradingLogisticsInfo'", TradingLogisticsInfo.class);
    target.tradingOptionalInfo = Utils.findRequiredViewAsType(source, R.id.tradingOptionalInfo, "field 'tradingOptionalInfo'", TradingOptionalInfo.class);
    target.tradingOtherInfo = Utils.findRequiredViewAsType(source, R.id.tradingOtherInfo, "field 'tradingOtherInfo'", TradingOtherInfo.class);
    target.tradingDepositInfo_seller = Utils.findRequiredViewAsType(source, R.id.tradingDepositInfo_seller, "field 'tradingDepositInfo_seller'", TradingDepositSellerInfo.class);
    target.tradingAccountRecipt = Utils.findRequiredViewAsType(source, R.id.tradingAccountRecipt, "field 'tradingAccountRecipt'", TradingAccountRecipt.class);
    target.tradingLogisticsSellerInfo = Utils.findRequiredViewAsType(source, R.id.tradingLogisticsSellerInfo, "field 'tradingLogisticsSellerInfo'", TradingLogisticsSellerInfo.class);
    target.tradingCarPhotoInfo = Utils.findRequiredViewAsType(source, R.id.tradingCarPhotoInfo, "field 'tradingCarPhotoInfo'", TradingCarPhotoInfo.class);
    target.tradingOtherInfo_seller = Utils.findRequiredViewAsType(source, R.id.tradingOtherInfo_seller, "field 'tradingOtherInfo_seller'", TradingOtherSellerInfo.class);
    // Must be bound before the activity's initView registers itself as this menu's callback.
    target.tradingBottomMenu = Utils.findRequiredViewAsType(source, R.id.tradingBottomMenu, "field 'tradingBottomMenu'", TradingBottomMenu.class);
    target.ll_seller_label = Utils.findRequiredViewAsType(source, R.id.ll_seller_label, "field 'll_seller_label'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailNoAlyActivity target = this.target;
    // Checking and nulling target first makes a repeated unbind throw instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so any later use of these views through the
    // activity fails with NullPointerException.
    target.tv_title = null;
    target.tradingHeaderView = null;
    target.tradingAccountInfo = null;
    target.tradingCarInfo = null;
    target.tradingDepositInfo = null;
    target.tradingLogisticsInfo = null;
    target.tradingOptionalInfo = null;
    target.tradingOtherInfo = null;
    target.tradingDepositInfo_seller = null;
    target.tradingAccountRecipt = null;
    target.tradingLogisticsSellerInfo = null;
    target.tradingCarPhotoInfo = null;
    target.tradingOtherInfo_seller = null;
    target.tradingBottomMenu = null;
    target.ll_seller_label = null;
  }
}
