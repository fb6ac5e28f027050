package com.tordavex.car.tradingonline.callback;

/**
 * 物流商卖车需要填写的联系人信息
 */
public interface TradingLogisSellInfoCallback {
    /**
     * Takes seven strings in this fixed order, and callers must keep to it.
     */
    void editStartLogisInfo(String contactor, String tel, String province, String city, String district, String addr, String remark);
}
