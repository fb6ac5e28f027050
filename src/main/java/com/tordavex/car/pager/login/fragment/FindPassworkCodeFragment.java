/*
 * Screen on fragment_find_check_code_layout with no data loading of its own; the single tv_login
 * click moves the flow on to UpPasswordActivity, leaving this screen on the back stack beneath it.
 */
package com.tordavex.car.pager.login.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseNotDataFragment;
import com.tordavex.car.pager.login.activity.UpPasswordActivity;

public class FindPassworkCodeFragment extends BaseNotDataFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_check_code_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReloadData() {

    }

    @Override
    public boolean isLoadNotDat() {
        return false;
    }

    @Override
    protected void reauestNetworkData() {

    }

    @Override
    protected void onRequestResutlStates(int tag) {

    }

    @Override
    protected void initViewListener() {

    }
    /**
     * The switch keeps the same shape as the other login fragments even with one id; a click
     * arriving from any other view is ignored.
     */
    @OnClick(R.id.tv_login)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(getContext(), UpPasswordActivity.class));
                break;
        }
    }
}
