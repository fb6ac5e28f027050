/*
 * Connects ClueAreaActivity to its layout: it looks up the expandable list and the tv_back and
 * tv_sure views, and routes both clicks to the activity's onClick, which tells them apart by id.
 * unbind reverses all of it.
 */
package com.tordavex.car.carlocating.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.AnimatedExpandableListView;

public class ClueAreaActivity_ViewBinding implements Unbinder {
    private ClueAreaActivity target;

    /**
     * Both view fields are kept only so unbind can detach their listeners.
     */
    private View view2131297940;
    private View view2131298297;

    @UiThread
    public ClueAreaActivity_ViewBinding(ClueAreaActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClueAreaActivity_ViewBinding(final ClueAreaActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing id or a view of the wrong type fails here, not later in the
        // activity.
        target.world_listview = Utils.findRequiredViewAsType(source, R.id.world_listview, "field 'world_listview'", AnimatedExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131297940 = view;
        // The debouncing listener drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        view2131298297 = view;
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
        ClueAreaActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field and the listeners leaves the views without any link to the activity.
        target.world_listview = null;

        view2131297940.setOnClickListener(null);
        view2131297940 = null;
        view2131298297.setOnClickListener(null);
        view2131298297 = null;
    }
}
