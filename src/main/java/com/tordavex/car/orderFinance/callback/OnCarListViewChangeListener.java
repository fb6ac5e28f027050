/*
 * Callback with a single no-argument notice that a car list view changed.
 */
package com.tordavex.car.orderFinance.callback;

public interface OnCarListViewChangeListener {
    void onCarListViewChanged();

}
