/*
 * Connects the introduce fragment's three widget fields to the views with matching ids in the
 * inflated layout, and clears them again on unbind. Each lookup requires the view to exist and to
 * have the stated type, otherwise binding fails at construction.
 */
package com.tordavex.car.pager.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.CircleProgress;
import com.tordavex.car.widget.CreditScoreView;
import com.tordavex.car.widget.HistogramView;

public class MenmberIntroduceFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which uses it to reach the fields it must clear.
     */
    private MenmberIntroduceFragment target;

    @UiThread
    public MenmberIntroduceFragment_ViewBinding(MenmberIntroduceFragment target, View source) {
        this.target = target;

        target.circle_progress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circle_progress'", CircleProgress.class);
        target.cv_credit_map = Utils.findRequiredViewAsType(source, R.id.cv_credit_map, "field 'cv_credit_map'", CreditScoreView.class);
        target.hv_integral_vertical_map = Utils.findRequiredViewAsType(source, R.id.hv_integral_vertical_map, "field 'hv_integral_vertical_map'", HistogramView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenmberIntroduceFragment target = this.target;
        // Nulling the target before clearing makes a second unbind throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circle_progress = null;
        target.cv_credit_map = null;
        target.hv_integral_vertical_map = null;
    }
}
