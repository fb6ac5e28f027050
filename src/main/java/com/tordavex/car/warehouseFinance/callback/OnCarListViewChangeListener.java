/*
 * No-argument callback signalling a car list view change; it carries no data.
 */
package com.tordavex.car.warehouseFinance.callback;

public interface OnCarListViewChangeListener {
    void onCarListViewChanged();
}
