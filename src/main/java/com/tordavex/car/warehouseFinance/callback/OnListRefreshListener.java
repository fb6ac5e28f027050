/*
 * No-argument callback that signals a list refresh and carries no data.
 */
package com.tordavex.car.warehouseFinance.callback;

public interface OnListRefreshListener {
    void onListRefresh();
}
