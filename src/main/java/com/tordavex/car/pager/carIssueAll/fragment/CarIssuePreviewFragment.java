/*
 * Publish preview list. A vertical RecyclerView is backed by CarIssuePreviewAdapter, and this
 * fragment acts as its item click listener. Tapping any item opens CarIssueCompileActivity. The
 * loading hooks are empty, so the list content comes from the adapter alone.
 */
package com.tordavex.car.pager.carIssueAll.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseTitleAndNotDataFragment;
import com.tordavex.car.interfacep.RecItemClickLinster;
import com.tordavex.car.pager.adapter.CarIssuePreviewAdapter;
import com.tordavex.car.pager.carIssueAll.activity.CarIssueCompileActivity;

public class CarIssuePreviewFragment extends BaseTitleAndNotDataFragment implements RecItemClickLinster {

    @BindView(R.id.rv_issue_list)
    RecyclerView rv_issue_list;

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


    /**
     * Built in initView with this fragment as listener, so it exists only after the view is set
     * up.
     */
    CarIssuePreviewAdapter mCarIssuePreviewAdapter;

    @Override
    protected void initView() {
        setHeadText("发布预览");

        // Passing this routes every item tap to OnClickLinster below.
        mCarIssuePreviewAdapter = new CarIssuePreviewAdapter(getContext(), this);
        rv_issue_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_issue_list.setAdapter(mCarIssuePreviewAdapter);
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_issue_pre_layout;
    }

    @Override
    public void OnClickLinster(int position, Object data, View view) {
        // Position and data are not put into the Intent, so the editor starts without any item.
        startActivity(new Intent(getActivity(), CarIssueCompileActivity.class));
    }
}
