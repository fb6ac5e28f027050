/*
 * Screen on fragment_new_login_layout that loads no data and only routes: each of three bound
 * views starts a different activity while this fragment's activity stays open beneath it, so
 * backing out of any branch lands here again.
 */
package com.tordavex.car.pager.login.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseNotDataFragment;
import com.tordavex.car.pager.login.activity.FindPasswordActivity;
import com.tordavex.car.pager.login.activity.NewRegistActivity;
import com.tordavex.car.pager.login.activity.ShortcutLoginActivity;

public class NewLogingFragment extends BaseNotDataFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_login_layout;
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
     * No case calls finish, which is what lets NewRegistFragment come back here simply by
     * finishing its own activity; ShortcutCheckCodeFragment instead starts a fresh
     * NewLogingActivity.
     */
    @OnClick({R.id.tv_kj_long, R.id.tv_forgetpassword, R.id.tv_regist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_kj_long:
                startActivity(new Intent(getContext(), ShortcutLoginActivity.class));
                break;
            case R.id.tv_forgetpassword:
                startActivity(new Intent(getContext(), FindPasswordActivity.class));
                break;
            case R.id.tv_regist:
                startActivity(new Intent(getContext(), NewRegistActivity.class));
                break;
        }
    }
}
