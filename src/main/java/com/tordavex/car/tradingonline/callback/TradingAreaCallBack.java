/*
 * Declares a no-argument callback, so the receiver learns that an area was chosen but not which
 * area.
 */
package com.tordavex.car.tradingonline.callback;

/**
 * 地区选择回调
 */
public interface TradingAreaCallBack {
    void areaCallBack();
}
