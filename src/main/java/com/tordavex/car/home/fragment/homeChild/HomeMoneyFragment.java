/*
 * Placeholder money tab that only supplies its layout resource. Every lifecycle hook is empty, so
 * it loads no data and registers no listeners.
 */
package com.tordavex.car.home.fragment.homeChild;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;

public class HomeMoneyFragment extends BaseFragment {


    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }



    @Override
    public int setLayoutId() {
        return R.layout.fragment_home_money_layout;
    }



    @Override
    public void initIntentData() {

    }
}
