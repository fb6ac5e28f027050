/*
 * Connects a TradingLogisticsSellerInfo to the views in its layout and clears that connection
 * again. The constructor fills seven fields on `target`. The collapse title and the edit icon get
 * debounced listeners that call `target.onClick`, and those two views are kept privately so
 * `unbind` can detach them after nulling the target's fields. `unbind` may run once; a second call
 * throws.
 */
package com.tordavex.car.tradingonline.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class TradingLogisticsSellerInfo_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and `unbind`; clearing it is what lets `unbind` detect a repeat
   * call.
   */
  private TradingLogisticsSellerInfo target;

  private View tvShrinkLogSellerInfoView;

  private View ivEditCarPhotoView;

  @UiThread
  public TradingLogisticsSellerInfo_ViewBinding(TradingLogisticsSellerInfo target) {
    // Searches `target` itself for the views. `TradingLogisticsSellerInfo` instead binds against
    // its inflated child through the two-argument form.
    this(target, target);
  }

  @UiThread
  public TradingLogisticsSellerInfo_ViewBinding(final TradingLogisticsSellerInfo target, View source) {
    this.target = target;

    View view;
    // Throws if this id is missing under `source`, so a layout without the collapse title fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.tv_shrink_log_seller_info, "field 'tv_shrink_log_seller_info' and method 'onClick'");
    target.tv_shrink_log_seller_info = Utils.castView(view, R.id.tv_shrink_log_seller_info, "field 'tv_shrink_log_seller_info'", TextView.class);
    tvShrinkLogSellerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_shrink_log_seller_info = Utils.findRequiredViewAsType(source, R.id.ll_shrink_log_seller_info, "field 'll_shrink_log_seller_info'", LinearLayout.class);
    target.tv_address_start = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tv_address_start'", TextView.class);
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    target.tv_linkname = Utils.findRequiredViewAsType(source, R.id.tv_linkname, "field 'tv_linkname'", TextView.class);
    target.tv_linkphone = Utils.findRequiredViewAsType(source, R.id.tv_linkphone, "field 'tv_linkphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_car_photo, "field 'iv_edit_car_photo' and method 'onClick'");
    target.iv_edit_car_photo = Utils.castView(view, R.id.iv_edit_car_photo, "field 'iv_edit_car_photo'", ImageView.class);
    ivEditCarPhotoView = view;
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
    TradingLogisticsSellerInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shrink_log_seller_info = null;
    target.ll_shrink_log_seller_info = null;
    target.tv_address_start = null;
    target.tv_address_detail = null;
    target.tv_linkname = null;
    target.tv_linkphone = null;
    target.iv_edit_car_photo = null;

    // Detaching both listeners drops the views' captured references to `target`.
    tvShrinkLogSellerInfoView.setOnClickListener(null);
    tvShrinkLogSellerInfoView = null;
    ivEditCarPhotoView.setOnClickListener(null);
    ivEditCarPhotoView = null;
  }
}
