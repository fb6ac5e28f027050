/*
 * Static screen on fragment_find_pass_layout whose only behavior is click navigation: the base
 * fragment's data and reload hooks are left empty, and two bound views each open another activity
 * without closing this one, so pressing back from either returns here.
 */
package com.tordavex.car.pager.login.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseNotDataFragment;
import com.tordavex.car.pager.login.activity.FindPassworkCodeActivity;
import com.tordavex.car.pager.login.activity.ShortcutLoginActivity;

public class FindPasswordFragment extends BaseNotDataFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_pass_layout;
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
     * Both ids reach this handler through FindPasswordFragment_ViewBinding, which already filters
     * rapid repeat taps; the switch picks the destination by the clicked view's id, and an id not
     * listed falls through and does nothing.
     */
    @OnClick({R.id.tv_wj_long, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wj_long:
                startActivity(new Intent(getContext(), ShortcutLoginActivity.class));
                break;
            case R.id.tv_send_code:
                startActivity(new Intent(getContext(), FindPassworkCodeActivity.class));
                break;
        }
    }
}
