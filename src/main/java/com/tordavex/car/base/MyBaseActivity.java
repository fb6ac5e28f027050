package com.tordavex.car.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

/**
 * Activity基类：子类给出布局(getContentView)，在initWidget中放入Fragment
 */
public abstract class MyBaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentView());
        initWidget();
    }

    protected abstract int getContentView();

    protected void initWidget() {
    }

    public void initData() {
    }

    /**
     * 把fragment放入容器
     */
    protected void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }
}
