package com.tordavex.car.tradingonline.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.tradingonline.view.TradingAccountInfo;
import com.tordavex.car.tradingonline.view.TradingBottomMenu;
import com.tordavex.car.tradingonline.view.TradingCarInfo;
import com.tordavex.car.tradingonline.view.TradingHeaderView;
import com.tordavex.car.tradingonline.view.TradingLogisticsInfo;
import com.tordavex.car.tradingonline.view.TradingOptionalInfo;
import com.tordavex.car.tradingonline.view.TradingOtherInfo;

public class ApplyTradingActivity_ViewBinding implements Unbinder {
  private ApplyTradingActivity target;

  private View viewTvBack;

  @UiThread
  public ApplyTradingActivity_ViewBinding(ApplyTradingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTradingActivity_ViewBinding(final ApplyTradingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tradingHeaderView = Utils.findRequiredViewAsType(source, R.id.tradingHeaderView, "field 'tradingHeaderView'", TradingHeaderView.class);
    target.tradingAccountInfo = Utils.findRequiredViewAsType(source, R.id.tradingAccountInfo, "field 'tradingAccountInfo'", TradingAccountInfo.class);
    target.tradingCarInfo = Utils.findRequiredViewAsType(source, R.id.tradingCarInfo, "field 'tradingCarInfo'", TradingCarInfo.class);
    target.tradingLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tradingLogisticsInfo, "field 'tradingLogisticsInfo'", TradingLogisticsInfo.class);
    target.tradingOptionalInfo = Utils.findRequiredViewAsType(source, R.id.tradingOptionalInfo, "field 'tradingOptionalInfo'", TradingOptionalInfo.class);
    target.tradingOtherInfo = Utils.findRequiredViewAsType(source, R.id.tradingOtherInfo, "field 'tradingOtherInfo'", TradingOtherInfo.class);
    target.tradingBottomMenu = Utils.findRequiredViewAsType(source, R.id.tradingBottomMenu, "field 'tradingBottomMenu'", TradingBottomMenu.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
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
    ApplyTradingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tradingHeaderView = null;
    target.tradingAccountInfo = null;
    target.tradingCarInfo = null;
    target.tradingLogisticsInfo = null;
    target.tradingOptionalInfo = null;
    target.tradingOtherInfo = null;
    target.tradingBottomMenu = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
