package com.tordavex.car.wallet.callback;

/**
 * Actions on one bank card; unbindBank also gets the card's position in the list.
 */
public interface BankCardOpotionCallback {
    void setDefaultBank(String accountId);
    void unbindBank(String accountId, int index);
}
