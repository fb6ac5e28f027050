/*
 * Inflates fragment_custom_time_layout and puts a title bar with a right-hand confirm button on
 * it. Both title callbacks are empty, so pressing either button does nothing here. The network,
 * reload and result hooks of BaseTitleAndNotDataFragment are all empty, and isLoadNotDat returns
 * false.
 */
package com.tordavex.car.pager.carIssueAll.fragment;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseTitleAndNotDataFragment;
import com.tordavex.car.interfacep.OnTitleLinstener;

public class CustomTimeFragment extends BaseTitleAndNotDataFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_time_layout;
    }

    @Override
    protected void initData() {
        
    }

    @Override
    protected void initView() {
        setTitleRigth("自定义时间", "确定", new OnTitleLinstener() {
            @Override
            public void OnLeftClickLinsener() {

            }

            @Override
            public void OnRightClickLinsener() {

            }
        });
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    public boolean isLoadNotDat() {
        return false;
    }

    @Override
    protected void onRequestResutlStates(int index) {

    }

    @Override
    protected void onReloadData() {

    }

    @Override
    protected void reauestNetworkData() {

    }
}
