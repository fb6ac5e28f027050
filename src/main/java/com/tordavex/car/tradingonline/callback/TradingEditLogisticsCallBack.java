package com.tordavex.car.tradingonline.callback;

/**
 * 编辑物流回调
 */
public interface TradingEditLogisticsCallBack {
    //物流方式
    void editLogisticsWay(int way);

    //手续地址，手续联系人，手续联系电话
    void editLogisticsSXInfo(String addr, String contact, String phone);

    //交车地址，交车联系人，交车联系电话
    void editLogisticsJCInfo(String addr, String contact, String phone);

    //省id，省名，市id，市名
    void editLogisticsAddress(String privenceId, String privenceName, String cityId, String cityName);
}
