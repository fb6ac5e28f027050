package com.tordavex.car.tradingonline.callback;

/**
 * 底部参与方操作callback
 */
public interface TradingBottomOptionCallBack {
    /**
     * code is the action code that TradingBottomMenu sends for the tapped button.
     */
    void bottomOptionCallBack(int code);
}
