package com.tordavex.car.tradingonline.callback;

/**
 * 编辑物流回调
 */
public interface TradingEditLogisticsCallBack {
    //物流方式
    void editLogisticsWay(int way);

    //手续联系人，手续联系电话,身份证号
    void editLogisticsSXInfo(String lxr, String phone, String member);

    //交车联系人，交车联系电话，身份证号
    void editLogisticsJCInfo(String lxr, String phone, String member);

    //省，市，区，详细地址
    void editLogisticsAddress(String shengfen, String shi, String qu, String detials);
}
