/*
 * Binds the contract screen's radio group, view pager and right-hand text into a
 * MyContractActivity, and sends clicks on that text and on the back view to the activity's
 * onClick. The one-argument constructor searches the window's decor view. unbind clears the fields
 * and both listeners, and can run only once per binding.
 */
package com.tordavex.car.chartered.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class MyContractActivity_ViewBinding implements Unbinder {
    private MyContractActivity target;

    /**
     * Kept only so unbind can detach the listener; tv_back has no field on the target, so
     * tvBackView is the only reference to that view.
     */
    private View tvRightView;
    private View tvBackView;

    @UiThread
    public MyContractActivity_ViewBinding(MyContractActivity target) {
        // The decor view is the root of the whole window, so every id below is searched in the
        // full activity layout, and a required id that is not found throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyContractActivity_ViewBinding(final MyContractActivity target, View source) {
        this.target = target;

        View view;
        target.rg_contract = Utils.findRequiredViewAsType(source, R.id.rg_contract, "field 'rg_contract'", RadioGroup.class);
        target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
        // One lookup serves both the field and the click listener, so the view is fetched once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyContractActivity target = this.target;
        // A second unbind fails here, before reaching the view references below, which were nulled
        // the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg_contract = null;
        target.vp_server = null;
        target.tv_right = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture the activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
