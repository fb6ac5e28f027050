/*
 * Shows one page of the member centre's recommendation pager as a grid of hot privileges. The list
 * arrives in the fragment arguments through newInstances, is read back in initView and handed to
 * HotPrivilegeGridViewAdapter. The remaining hooks are empty, so the page never loads data itself.
 */
package com.tordavex.car.pager.member.fragment;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseNotDataFragment;
import com.tordavex.car.home.adapter.HotPrivilegeGridViewAdapter;
import com.tordavex.car.home.model.ModelHotPrivilege;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FragmentItemRecommend extends BaseNotDataFragment{
    @BindView(R.id.gr_hot_privilege)
    GridView gr_hot_privilege;

    private static String Hot_Privilege_Data_Tag="Hot_Privilege_Data_Tag";
    private List<ModelHotPrivilege.DataBean> beanList=new ArrayList<>();
    private HotPrivilegeGridViewAdapter mAdapter;

    /**
     * The list is stored as Serializable, so its runtime class must implement Serializable or the
     * cast throws ClassCastException. Keeping it in the arguments lets a recreated page show the
     * same items.
     */
    public static FragmentItemRecommend newInstances(List<ModelHotPrivilege.DataBean> mHotPrivilegeList){
         FragmentItemRecommend itemRecommend=new FragmentItemRecommend();
       Bundle args=new Bundle();
       args.putSerializable(Hot_Privilege_Data_Tag, (Serializable) mHotPrivilegeList);
        itemRecommend.setArguments(args);
        return itemRecommend;
    }

    @Override
    protected void initView() {
        // Without arguments, beanList stays the empty list it was created as, so the grid simply
        // shows nothing.
        if(getArguments()!=null){
            beanList= (List<ModelHotPrivilege.DataBean>) getArguments().getSerializable(Hot_Privilege_Data_Tag);
        }
       mAdapter=new HotPrivilegeGridViewAdapter(mContext,beanList);
        gr_hot_privilege.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_layout;
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    public boolean isLoadNotDat() {
        return false;
    }

    @Override
    protected void onReloadData() {

    }

    @Override
    protected void reauestNetworkData() {

    }

    @Override
    protected void onRequestResutlStates(int netWork) {

    }
}
