/*
 * Attaches FragmentWareExtensionSettlement's list, found under R.id.listview_settlement, and its
 * no-network view to the fragment's fields after inflation. Required lookups throw when the id is
 * absent.
 */
package com.tordavex.car.warehouseFinance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentWareExtensionSettlement_ViewBinding implements Unbinder{
    private FragmentWareExtensionSettlement target;

    @UiThread
    public FragmentWareExtensionSettlement_ViewBinding(FragmentWareExtensionSettlement target, View source) {
        this.target = target;
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview_settlement, "field 'listview'",
                SwipeRefreshListView.class);
        target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentWareExtensionSettlement target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes unbind a one-shot call: the null check above
        // rejects any repeat.
        this.target = null;

        target.listview = null;
        target.no_network = null;
    }
}
