/*
 * Single no-argument void callback; the implementer decides what it triggers.
 */
package com.tordavex.car.login.callback;

public interface OnInputViewRightCallBack {
    void onInputViewCallBack();
}
