/*
 * No-argument callback that signals a fragment refresh and carries no data.
 */
package com.tordavex.car.warehouseFinance.callback;

public interface OnFragmentRefreshListener {
    void onFragmentRefresh();
}
