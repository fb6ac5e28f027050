/*
 * Connects NewHomeFragment to its layout by assigning the tab strip and pager fields and sending
 * debounced tv_search clicks to the fragment's onClick. unbind() undoes this once and throws if
 * called again.
 */
package com.tordavex.car.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.customView.tab.SlidingTabLayout;

/**
 * 新版首页
 */
public class NewHomeFragment_ViewBinding implements Unbinder {
    private NewHomeFragment target;

    /**
     * Holds the search view only so unbind() can detach its listener; the fragment has no field
     * for this view.
     */
    private View view2131298257;

    @UiThread
    public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
        this.target = target;

        View view;
        target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", SlidingTabLayout.class);
        target.vp_apger = Utils.findRequiredViewAsType(source, R.id.vp_apger, "field 'vp_apger'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view2131298257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl_tab = null;
        target.vp_apger = null;

        // Removing the listener drops the search view's link to the captured fragment.
        view2131298257.setOnClickListener(null);
        view2131298257 = null;
    }
}
