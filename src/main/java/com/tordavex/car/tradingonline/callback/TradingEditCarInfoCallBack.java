/*
 * Declares the callbacks through which the car-info editor returns each edited field to its
 * listener as a string.
 */
package com.tordavex.car.tradingonline.callback;

/**
 * 编辑车辆信息回调
 */
public interface TradingEditCarInfoCallBack {

    //保存采购车辆数量
    void editCarCount(String count);

    //开票类型
    void editKPType(String message);

    //销售单价
    void editSXPrice(String message);

    //交车时间
    void editJCTime(String message);

    void selectShouxu(String flag);
}
