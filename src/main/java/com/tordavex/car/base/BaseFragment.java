package com.tordavex.car.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment基类：子类给出布局，绑定控件后依次 initIntentData、initView、initListener、initData
 */
public abstract class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        rootView = view;
        ButterKnife.bind(this, view);
        initIntentData();
        initView();
        initListener();
        initData();
        return view;
    }

    /**
     * 在布局里找控件，initView 时也可用
     */
    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public abstract int setLayoutId();

    /**
     * 读取 getArguments() 中的参数
     */
    public abstract void initIntentData();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();
}
