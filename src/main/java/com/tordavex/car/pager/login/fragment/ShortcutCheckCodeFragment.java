/*
 * Screen on fragment_shortcut_check_longin_layout with empty data and reload hooks; its one bound
 * view, tv_wj_long, swaps the current activity for a new NewLogingActivity instead of stacking on
 * top of it.
 */
package com.tordavex.car.pager.login.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseNotDataFragment;
import com.tordavex.car.pager.login.activity.NewLogingActivity;

public class ShortcutCheckCodeFragment extends BaseNotDataFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shortcut_check_longin_layout;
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

    @OnClick(R.id.tv_wj_long)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wj_long:
                // finish removes ShortcutCheckCodeActivity, so back from NewLogingActivity does
                // not return to this screen but to whatever lies beneath it.
                startActivity(new Intent(getContext(), NewLogingActivity.class));
                getActivity().finish();
                break;
        }
    }
}
