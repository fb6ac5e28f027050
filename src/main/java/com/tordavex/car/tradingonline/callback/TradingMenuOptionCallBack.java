/*
 * Declares one no-argument callback, so listeners learn only that a menu option was tapped.
 */
package com.tordavex.car.tradingonline.callback;

/**
 * 撮合菜单操作CallBack
 */
public interface TradingMenuOptionCallBack {
    void menuOptionCallBack();
}
