package com.tordavex.car.orderFinance.popup;

import android.app.Activity;

import com.tordavex.car.warehouseFinance.popup.TopEmailPupup;

/**
 * 订单融下载结算单：the same e-mail popup as inventory finance.
 */
public class TopEmailPupupOrder extends TopEmailPupup {

    public TopEmailPupupOrder(Activity context) {
        super(context);
    }
}
