package com.tordavex.car.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 带布局缓存的Fragment基类：子类在onCreateView中建好mRoot后调用initWidget，
 * 依次走 initView、initViewListener、initData
 */
public abstract class MyBaseFragment extends Fragment {

    protected View mRoot;
    protected Context mContext;
    protected LayoutInflater mInflater;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initViewListener();

    protected abstract void initData();

    /**
     * 请求网络数据
     */
    protected abstract void reauestNetworkData();

    /**
     * 网络错误页点击后重新加载
     */
    protected abstract void onReloadData();

    /**
     * 网络请求结果状态
     */
    protected abstract void onRequestResutlStates(int NetWorkState);

    /**
     * 绑定控件之前
     */
    protected void onBindViewBefore(View root) {
    }

    /**
     * 页面被系统回收后重建
     */
    protected void onRestartInstance(Bundle bundle) {
    }

    protected void initWidget(View root) {
        initView();
        initViewListener();
        initData();
    }
}
