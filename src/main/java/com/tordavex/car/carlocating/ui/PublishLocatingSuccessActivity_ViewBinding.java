/*
 * Connects PublishLocatingSuccessActivity's tv_back, tv_guanli and tv_publish views to its one
 * onClick, which separates them by id. unbind later removes those listeners again.
 */
package com.tordavex.car.carlocating.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class PublishLocatingSuccessActivity_ViewBinding implements Unbinder {
    private PublishLocatingSuccessActivity target;

    /**
     * These three fields exist only so unbind can reach the views and clear their listeners.
     */
    private View view2131297940;
    private View view2131298089;
    private View view2131298234;

    @UiThread
    public PublishLocatingSuccessActivity_ViewBinding(PublishLocatingSuccessActivity target) {
        // The window's decor view is the root for every lookup, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishLocatingSuccessActivity_ViewBinding(final PublishLocatingSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: a layout without this id fails here instead of when it is tapped.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131297940 = view;
        // The debouncing listener keeps a quick double tap from reaching onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_guanli shares the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_guanli, "method 'onClick'");
        view2131298089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_publish is wired the same way.
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
        view2131298234 = view;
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
        PublishLocatingSuccessActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Each listener is detached and its field cleared, so no view keeps a reference back to
        // the activity.
        view2131297940.setOnClickListener(null);
        view2131297940 = null;
        view2131298089.setOnClickListener(null);
        view2131298089 = null;
        view2131298234.setOnClickListener(null);
        view2131298234 = null;
    }
}
