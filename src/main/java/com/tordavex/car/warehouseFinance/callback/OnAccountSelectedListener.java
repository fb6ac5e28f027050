/*
 * Callback that passes a chosen ModelAccount.Account back to its registered listener.
 */
package com.tordavex.car.warehouseFinance.callback;

import com.tordavex.car.warehouseFinance.model.ModelAccount;

public interface OnAccountSelectedListener {
    void onAccountSelected(ModelAccount.Account account);
}
