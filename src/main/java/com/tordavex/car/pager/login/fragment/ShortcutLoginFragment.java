/*
 * Screen on fragment_shortcut_longin_layout whose only behavior is two click routes; its base data
 * and reload hooks are empty.
 */
package com.tordavex.car.pager.login.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseNotDataFragment;
import com.tordavex.car.pager.login.activity.ShortcutCheckCodeActivity;

public class ShortcutLoginFragment extends BaseNotDataFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shortcut_longin_layout;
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
     * tv_wj_long finishes the host instead of opening a login screen, returning to whichever of
     * NewLogingFragment, FindPasswordFragment or UpPasswordFragment started it; tv_send_code opens
     * ShortcutCheckCodeActivity and keeps this one on the stack.
     */
    @OnClick({R.id.tv_wj_long, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wj_long:
                getActivity().finish();
                break;
            case R.id.tv_send_code:
                startActivity(new Intent(getContext(), ShortcutCheckCodeActivity.class));
                break;
        }
    }
}
