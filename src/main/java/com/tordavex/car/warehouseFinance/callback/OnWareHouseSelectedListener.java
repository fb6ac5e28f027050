/*
 * Callback that passes the chosen ModelHouserList.Houser back to its registered listener.
 */
package com.tordavex.car.warehouseFinance.callback;

import com.tordavex.car.warehouseFinance.model.ModelHouserList;

public interface OnWareHouseSelectedListener {
    void onWareHouseSelected(ModelHouserList.Houser houser);
}
