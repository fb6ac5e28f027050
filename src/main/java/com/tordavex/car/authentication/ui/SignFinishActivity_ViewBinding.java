/*
 * Connects SignFinishActivity's annotated fields to their views by id under a root view and routes
 * back clicks to its onClick through a debouncing listener. The constructor fills every field;
 * unbind later clears them and detaches the listener, and can succeed only once per instance.
 */
package com.tordavex.car.authentication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class SignFinishActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind; a null target marks the bindings as already cleared.
     */
    private SignFinishActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View tvBackView;

    @UiThread
    public SignFinishActivity_ViewBinding(SignFinishActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignFinishActivity_ViewBinding(final SignFinishActivity target, View source) {
        this.target = target;

        View view;
        // A missing view throws, and the description string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        tvBackView = view;
        // Butterknife's debouncing listener drops rapid repeat clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
        target.card_front = Utils.findRequiredViewAsType(source, R.id.card_front, "field 'card_front'", ImageView.class);
        target.card_back = Utils.findRequiredViewAsType(source, R.id.card_back, "field 'card_back'", ImageView.class);
        target.shouquan = Utils.findRequiredViewAsType(source, R.id.shouquan, "field 'shouquan'", ImageView.class);
        target.is_display = Utils.findRequiredViewAsType(source, R.id.is_display, "field 'is_display'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignFinishActivity target = this.target;
        // A second unbind call fails here instead of nulling an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_back = null;
        target.tv_title = null;
        target.name = null;
        target.card = null;
        target.card_front = null;
        target.card_back = null;
        target.shouquan = null;
        target.is_display = null;

        // Detaching the listener stops the view from keeping a reference back to the activity.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
