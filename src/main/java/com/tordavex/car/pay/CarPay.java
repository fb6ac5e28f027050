package com.tordavex.car.pay;

import android.app.Activity;

import com.tordavex.car.unit.ToastUtils;

/**
 * Stand-in for the app's Alipay/WeChat payment (a billing service that can't be reached here).
 * Every payment answers unpaid: the callback gets status 0 and nothing is charged.
 */
public class CarPay {

    public interface PayCallBack {
        /**
         * @param status 1 支付成功，其它为未支付
         */
        void callback(int status, Object data);
    }

    private static final String UNPAID = "支付未完成";

    private final Activity activity;

    public CarPay(Activity activity) {
        this.activity = activity;
    }

    /**
     * 支付订单金额
     */
    public void payCar(String money, int order_type, String order_id, int type, int flat_type, PayCallBack callBack) {
        unpaid(callBack);
    }

    /**
     * 创建支付单并支付，payMode 1 支付宝，2 微信
     */
    public void createCharge(int order_type, int payMode, String order_id, int type, int flat_type, PayCallBack callBack) {
        unpaid(callBack);
    }

    private void unpaid(PayCallBack callBack) {
        ToastUtils.showToast(UNPAID);
        if (callBack != null) {
            callBack.callback(0, UNPAID);
        }
    }
}
