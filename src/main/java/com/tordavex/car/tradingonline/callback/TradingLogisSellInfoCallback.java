/*
 * Declares one callback that returns the seller's departure region, address and contact details as
 * seven strings.
 */
package com.tordavex.car.tradingonline.callback;

/**
 * 物流商卖车需要填写的联系人信息
 */
public interface TradingLogisSellInfoCallback {
    void editStartLogisInfo(String dept_province_id, String dept_province_name, String dept_city_id, String dept_city_name, String dept_addr, String dept_contact, String dept_contact_phone);
}
