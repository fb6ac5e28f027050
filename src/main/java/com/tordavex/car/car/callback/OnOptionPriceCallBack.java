package com.tordavex.car.car.callback;

/**
 * Reports the chosen price option; the pay type and amounts all arrive as strings, not numbers.
 */
public interface OnOptionPriceCallBack {
    /***
     * @param type             tag的类型 1.预售车　２.订金车
     * @param deposit_word     订金描述
     * @param deposit_pay_type 支付方式１：优惠金额　２：固定金额　３：百分比
     * @param deposit_pay      根据类型支付的金额
     */
    public void onOptionPrice(int type, String deposit_word, String deposit_pay_type, String deposit_pay);
}
