/*
 * Declares one callback that returns the edited special-note text as a single string.
 */
package com.tordavex.car.tradingonline.callback;

/**
 * 编辑特别说明
 */
public interface TradingEditOtherInfoCallBack {
    void editOtherInfo(String s);
}
