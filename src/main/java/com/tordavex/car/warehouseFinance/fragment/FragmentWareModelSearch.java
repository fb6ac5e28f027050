/*
 * Supplies only its layout resource to BaseFragment; the intent, view, data and listener hooks are
 * empty, so the screen is static layout with no behaviour.
 */
package com.tordavex.car.warehouseFinance.fragment;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;

public class FragmentWareModelSearch extends BaseFragment {
    @Override
    public int setLayoutId() {
        return R.layout.fragment_ware_model_search;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
