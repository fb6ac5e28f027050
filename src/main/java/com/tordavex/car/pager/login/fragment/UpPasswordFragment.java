/*
 * Screen on fragment_set_pass_layout with empty data and reload hooks; its only behavior is the
 * tv_wj_long click that opens ShortcutLoginActivity.
 */
package com.tordavex.car.pager.login.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseNotDataFragment;
import com.tordavex.car.pager.login.activity.ShortcutLoginActivity;

public class UpPasswordFragment extends BaseNotDataFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_pass_layout;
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
     * Along the FindPasswordActivity path no screen finishes, so this activity and those before it
     * stay beneath ShortcutLoginActivity, and its tv_wj_long finish returns here.
     */
    @OnClick(R.id.tv_wj_long)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wj_long:
                startActivity(new Intent(getContext(), ShortcutLoginActivity.class));
                break;
        }
    }
}
