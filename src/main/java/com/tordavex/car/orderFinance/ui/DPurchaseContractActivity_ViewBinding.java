/*
 * Connects the contract activity's fields and click handler to its layout: the constructor looks
 * up the title and grid views and routes taps on the back and submit views to onClick. unbind
 * undoes all of this and may be called only once.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

public class DPurchaseContractActivity_ViewBinding implements Unbinder {
    private DPurchaseContractActivity target;

    private View view2131297940;
    private View view2131298296;

    @UiThread
    public DPurchaseContractActivity_ViewBinding(DPurchaseContractActivity target) {
        // The window's decor view is searched, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DPurchaseContractActivity_ViewBinding(DPurchaseContractActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131297940 = view;
        // The debouncing listener ignores a repeat tap that arrives before the previous one has
        // been processed, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131298296 = view;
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
        DPurchaseContractActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.gridView = null;

        // Clearing the listeners drops the callbacks' references to the activity.
        view2131297940.setOnClickListener(null);
        view2131297940 = null;
        view2131298296.setOnClickListener(null);
        view2131298296 = null;
    }
}
