package com.tordavex.car.tradingonline.callback;

/**
 * 底部参与方操作callback
 */
public interface TradingBottomOptionCallBack {
    /**
     * Position is the index of the tapped bottom participant option.
     */
    void bottomOptionCallBack(int position);
}
