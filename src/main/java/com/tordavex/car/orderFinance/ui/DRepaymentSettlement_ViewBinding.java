/*
 * Connects DRepaymentSettlement's annotated fields to views found under a root view and routes the
 * back button's clicks to the activity's onClick. The one-argument constructor uses the activity
 * window's decor view as that root. unbind clears the fields and the click listener and can
 * succeed only once, because it drops the target and throws when called again.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class DRepaymentSettlement_ViewBinding implements Unbinder {
    private DRepaymentSettlement target;

    private View tvBackView;

    @UiThread
    public DRepaymentSettlement_ViewBinding(DRepaymentSettlement target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DRepaymentSettlement_ViewBinding(final DRepaymentSettlement target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with the given description when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        // Kept so that unbind can remove the click listener later.
        tvBackView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.repayment_baby = Utils.findRequiredViewAsType(source, R.id.repayment_baby, "field 'repayment_baby'", TextView.class);
        target.shengyu_repayment = Utils.findRequiredViewAsType(source, R.id.shengyu_repayment, "field 'shengyu_repayment'", TextView.class);
        target.continue_apply = Utils.findRequiredViewAsType(source, R.id.continue_apply, "field 'continue_apply'", TextView.class);
        target.mListRepayment = Utils.findRequiredViewAsType(source, R.id.list_repayment, "field 'mListRepayment'", SwipeRefreshListView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.dingdan = Utils.findRequiredViewAsType(source, R.id.dingdan, "field 'dingdan'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DRepaymentSettlement target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind finds null and throws.
        this.target = null;

        target.tv_back = null;
        target.tv_title = null;
        target.repayment_baby = null;
        target.shengyu_repayment = null;
        target.continue_apply = null;
        target.mListRepayment = null;
        target.rl_bottom = null;
        target.dingdan = null;

        // Detaching the listener drops the view's reference to the activity captured in it.
        tvBackView.setOnClickListener(null);
        tvBackView = null;


    }
}
