/*
 * Fills the four bound fields of WareCommonSettlementList by view id and routes back-button clicks
 * to its onClick. unbind then clears the fields and the listener. A lookup throws if a required
 * view is missing from the layout.
 */
package com.tordavex.car.warehouseFinance.ui;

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

public class WareCommonSettlementList_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so a second unbind hits the IllegalStateException.
     */
    private WareCommonSettlementList target;

    /**
     * Keeps the back view so unbind can detach its listener.
     */
    private View view2131297940;

    @UiThread
    public WareCommonSettlementList_ViewBinding(WareCommonSettlementList target) {
        // Searches the window's decor view, which is the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WareCommonSettlementList_ViewBinding(final WareCommonSettlementList target, View source) {
        this.target = target;

        View view;
        target.rg_custody = Utils.findRequiredViewAsType(source, R.id.rg_custody, "field 'rg_custody'", RadioGroup.class);
        target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        view2131297940 = view;
        // Debouncing drops rapid repeated clicks, so a double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WareCommonSettlementList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg_custody = null;
        target.vp_server = null;
        target.tv_back = null;
        target.tv_title = null;

        // Removing the listener drops its reference to the target activity.
        view2131297940.setOnClickListener(null);
        view2131297940 = null;
    }
}
