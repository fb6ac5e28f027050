/*
 * Hands BaseFragment its search layout resource and nothing more; every setup hook is empty, so
 * the fragment loads no data and registers no listeners.
 */
package com.tordavex.car.warehouseFinance.fragment;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;

public class FragmentWareOrder6Search extends BaseFragment {
    @Override
    public int setLayoutId()
    {
        return R.layout.fragment_ware_order6_search;
    }

    @Override
    public void initIntentData()
    {

    }

    @Override
    public void initView()
    {

    }

    @Override
    public void initData()
    {

    }

    @Override
    public void initListener()
    {

    }
}
