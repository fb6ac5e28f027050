/*
 * Starting screen of the bulk publish flow. It sets the header title, and the tv_issue button
 * opens CarIssuePreviewActivity. From there, picking an item leads on to the edit screen. The
 * loading and reload hooks are empty, so no data is fetched here.
 */
package com.tordavex.car.pager.carIssueAll.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseTitleAndNotDataFragment;
import com.tordavex.car.pager.carIssueAll.activity.CarIssuePreviewActivity;

/**
 * 批量管理
 */
public class CarIssueAllFragment extends BaseTitleAndNotDataFragment {
    @Override
    public boolean isLoadNotDat() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reauestNetworkData() {

    }

    @Override
    protected void onRequestResutlStates(int loadDataStates) {

    }

    @Override
    protected void onReloadData() {

    }

    @Override
    protected void initView() {

        setHeadText("批量管理");
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_issue_layout;
    }

    /**
     * The binding class wires this method to tv_issue through a debouncing listener. Each id in
     * the annotation needs its own case in the switch.
     */
    @OnClick({R.id.tv_issue})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_issue:
                //发布预览
                startActivity(new Intent(getActivity(), CarIssuePreviewActivity.class));
                break;

        }
    }
}
