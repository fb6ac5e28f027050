/*
 * Declares the callbacks for the optional-info editor. Each one returns the edited value as a
 * string, except editJCWYMoney, which returns money and bili.
 */
package com.tordavex.car.tradingonline.callback;

/**
 * 编辑其他信息回调接口
 */
public interface TradingEditOptionalInfoCallBack {
    void editCarLicheng(String message);

    void editSHWYMoney(String message);

    void editSXJSTime(String message);

    void editJSWYMoney(String message);

    void editJCWYMoney(String money, String bili);

    void editJCWY15Bili(String message);

    void editHtPayTime(String message);
}
