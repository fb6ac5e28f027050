/*
 * Single-method callback that the sell-order adapter calls to request a list reload.
 */
package com.tordavex.car.home.callback;

public interface OrderListRefrshCallBack {
    void refreshOrderList();
}
