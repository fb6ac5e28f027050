/*
 * Binds the views of TransactionDetailActivity's layout to the activity's fields and routes clicks
 * on the preview row and the back control to the activity's onClick. Each field is looked up by id
 * under a root view and cast to its declared type. A missing or mismatched view makes the lookup
 * throw, so the layout must contain every id listed here. The two clickable views are also kept in
 * this object's own fields so unbind can detach their listeners later. unbind is the single
 * teardown step: it clears everything the constructor set and may run only once per binding.
 */
package com.tordavex.car.tradingonline.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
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

public class TransactionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private TransactionDetailActivity target;

  /**
   * Kept only so unbind can remove the preview view's click listener; the activity's own
   * ll_preview field is cleared separately.
   */
  private View llPreviewView;

  private View tvBackView;

  @UiThread
  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailActivity_ViewBinding(final TransactionDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so the error raised for a missing
    // ll_preview mentions both uses of the id.
    view = Utils.findRequiredView(source, R.id.ll_preview, "field 'll_preview' and method 'onClick'");
    target.ll_preview = Utils.castView(view, R.id.ll_preview, "field 'll_preview'", LinearLayout.class);
    llPreviewView = view;
    // The debouncing listener drops rapid repeat taps before passing the tapped view to
    // target.onClick; since tv_back feeds the same method, onClick has to tell the two sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.tradingBottomMenu = Utils.findRequiredViewAsType(source, R.id.tradingBottomMenu, "field 'tradingBottomMenu'", TradingBottomMenu.class);
    target.ll_seller_label = Utils.findRequiredViewAsType(source, R.id.ll_seller_label, "field 'll_seller_label'", LinearLayout.class);
    // tv_back has no field on the activity; it is fetched only to attach a click listener, which
    // shares onClick with ll_preview.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    TransactionDetailActivity target = this.target;
    // Reading target into a local and nulling the field before clearing anything makes any
    // repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_preview = null;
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

    // The anonymous listeners capture the final target, so removing them stops the views from
    // holding on to the activity after unbinding.
    llPreviewView.setOnClickListener(null);
    llPreviewView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
