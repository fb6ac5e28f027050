/*
 * Binds the DFormalitiesDetailActivity title and list views, and sends debounced back-button
 * clicks to the activity's onClick. unbind clears the target and both fields, then detaches that
 * listener.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

/**
 * 手续邮寄详情
 */

public class DFormalitiesDetailActivity_ViewBinding implements Unbinder {
    private DFormalitiesDetailActivity target;

    private View view2131297940;

    @UiThread
    public DFormalitiesDetailActivity_ViewBinding(DFormalitiesDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DFormalitiesDetailActivity_ViewBinding(final DFormalitiesDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        // tv_back has no field on the activity, so it is held only in view2131297940, where unbind
        // can find it to remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131297940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DFormalitiesDetailActivity target = this.target;
        // Throws on a second unbind, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.listview = null;

        view2131297940.setOnClickListener(null);
        view2131297940 = null;
    }
}
