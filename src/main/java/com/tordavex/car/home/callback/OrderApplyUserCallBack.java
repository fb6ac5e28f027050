/*
 * Declares two callbacks: orderApplyUser takes a string, canclePopup takes nothing.
 */
package com.tordavex.car.home.callback;

public interface OrderApplyUserCallBack {
    void orderApplyUser(String applyUser);
    void canclePopup();
}
