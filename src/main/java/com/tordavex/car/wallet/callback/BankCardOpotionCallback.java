package com.tordavex.car.wallet.callback;

/**
 * Actions on one bank card; unbindBank also gets the card's category.
 */
public interface BankCardOpotionCallback {
    void setDefaultBank(String accountId);
    void unbindBank(String accountId, int category);
}
