/*
 * Binds a FragmentWareCommonSettlement's list, looked up as R.id.listview_settlement, and its
 * no-network view from the inflated layout, and clears both on unbind. The constructor looks up
 * each view by id and fails if one is absent.
 */
package com.tordavex.car.warehouseFinance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentWareCommonSettlement_ViewBinding implements Unbinder {
    private FragmentWareCommonSettlement target;

    @UiThread
    public FragmentWareCommonSettlement_ViewBinding(FragmentWareCommonSettlement target, View source) {
        this.target = target;
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview_settlement, "field 'listview'",
                SwipeRefreshListView.class);
        target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentWareCommonSettlement target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.no_network = null;
    }
}
