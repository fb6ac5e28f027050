package com.tordavex.car.pager.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.BrokenLineView;

/**
 * Connects the points fragment's four widget fields to layout views and sends clicks on five views
 * to its single onClick. Each clickable view is kept in its own field so that unbind can detach
 * the listener. Lookups require every view to exist with the stated type, otherwise construction
 * fails. After unbind, the fields are null and a second unbind throws.
 */
public class MineMemberPointsFragment_ViewBinding implements Unbinder {
    private MineMemberPointsFragment target;

    /**
     * These five fields hold the iv_back, tv_vip, tv_more, ll_consummate_info and ll_share views
     * in that order, and exist only so unbind can remove their listeners.
     */
    private View view2131296861;
    private View view2131298333;
    private View view2131298189;
    private View view2131297036;
    private View view2131297095;

    @UiThread
    public MineMemberPointsFragment_ViewBinding(final MineMemberPointsFragment target, View source) {
        this.target = target;

        // Reused for each clickable lookup before being stored in its matching field.
        View view;
        target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
        target.tv_my_integral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tv_my_integral'", TextView.class);
        target.bv_integr_grow = Utils.findRequiredViewAsType(source, R.id.bv_integr_grow, "field 'bv_integr_grow'", BrokenLineView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296861 = view;
        // The debouncing listener drops a click that follows another one too closely, so a quick
        // double tap does not run onClick twice; the same wrapper is repeated for each of the five
        // views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onClick'");
        view2131298333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        view2131298189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_consummate_info, "method 'onClick'");
        view2131297036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
        view2131297095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineMemberPointsFragment target = this.target;
        // Nulling the target first means a second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_menu = null;
        target.tv_my_integral = null;
        target.bv_integr_grow = null;
        target.tv_title = null;

        // Removing each listener stops these views from calling back into the fragment once the
        // bindings are cleared.
        view2131296861.setOnClickListener(null);
        view2131296861 = null;
        view2131298333.setOnClickListener(null);
        view2131298333 = null;
        view2131298189.setOnClickListener(null);
        view2131298189 = null;
        view2131297036.setOnClickListener(null);
        view2131297036 = null;
        view2131297095.setOnClickListener(null);
        view2131297095 = null;
    }
}
