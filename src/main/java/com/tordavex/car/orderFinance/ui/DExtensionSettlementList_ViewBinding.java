/*
 * Binds the DExtensionSettlementList activity's RadioGroup, ViewPager, header line and title
 * views. It also routes clicks on the back button and the right-hand button to the activity's
 * onClick. The two clickable views are kept in fields so unbind can detach their listeners after
 * it clears the target and every bound field.
 */
package com.tordavex.car.orderFinance.ui;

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

/**
 * 展期结算单  界面
 */

public class DExtensionSettlementList_ViewBinding implements Unbinder {
    private DExtensionSettlementList target;

    private View view2131297940;
    private View view2131298254;

    @UiThread
    public DExtensionSettlementList_ViewBinding(DExtensionSettlementList target) {
        // Binds against the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DExtensionSettlementList_ViewBinding(final DExtensionSettlementList target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.rg_custody = Utils.findRequiredViewAsType(source, R.id.rg_custody, "field 'rg_custody'", RadioGroup.class);
        target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        view2131297940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // view_header_line stays a plain View. The activity uses it only as the anchor for the
        // applicant popup.
        target.view_header_line = Utils.findRequiredView(source, R.id.view_header_line, "field 'view_header_line'");
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131298254 = view;
        // The debounced listener forwards to onClick, which switches on the view id to either
        // finish or toggle the popup.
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
        DExtensionSettlementList target = this.target;
        // A second call throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg_custody = null;
        target.vp_server = null;
        target.tv_back = null;
        target.tv_title = null;
        target.view_header_line = null;
        target.tv_right = null;

        view2131297940.setOnClickListener(null);
        view2131297940 = null;
        view2131298254.setOnClickListener(null);
        view2131298254 = null;
    }
}
