/*
 * Attaches MyLocatingActivity's tv_back view to the activity's onClick and detaches it in unbind;
 * it sets no fields on the activity itself.
 */
package com.tordavex.car.carlocating.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class MyLocatingActivity_ViewBinding implements Unbinder {
    private MyLocatingActivity target;

    /**
     * Kept only so unbind can remove the listener it set.
     */
    private View view2131297940;

    @UiThread
    public MyLocatingActivity_ViewBinding(MyLocatingActivity target) {
        // The decor view is used as the lookup root, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLocatingActivity_ViewBinding(final MyLocatingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131297940 = view;
        // The debouncing listener drops rapid repeat taps, then forwards the view to onClick.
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
        MyLocatingActivity target = this.target;
        // A second unbind throws; the listener is cleared only on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131297940.setOnClickListener(null);
        view2131297940 = null;
    }
}
