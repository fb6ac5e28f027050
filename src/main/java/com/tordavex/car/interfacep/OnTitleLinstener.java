/*
 * Callback pair with separate no-argument hooks for left and right actions.
 */
package com.tordavex.car.interfacep;

public interface OnTitleLinstener {

    void OnLeftClickLinsener();

    void OnRightClickLinsener();
}
