/*
 * Wires UpdatePriceActivity's view fields to views found by id, and sends clicks on the back view,
 * the update button and the area row to the activity's onClick, which tells them apart by id.
 * Views are looked up in the given source, by default the window's decor view, and a missing or
 * mistyped id throws during construction. unbind nulls the six fields and removes the three
 * listeners, and can run only once.
 */
package com.tordavex.car.chartered.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class UpdatePriceActivity_ViewBinding implements Unbinder {
    private UpdatePriceActivity target;

    private View tvBackView;
    private View txtUpdateView;
    /**
     * The area row has no field on the activity, so this is its only reference, kept just to
     * remove its listener in unbind.
     */
    private View rlSaleAreaView;

    @UiThread
    public UpdatePriceActivity_ViewBinding(UpdatePriceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePriceActivity_ViewBinding(final UpdatePriceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_update, "field 'txt_update' and method 'onClick'");
        target.txt_update = Utils.castView(view, R.id.txt_update, "field 'txt_update'", TextView.class);
        txtUpdateView = view;
        // Debouncing adds to the disabling of txt_update in updateQuote, so a quick double tap
        // does not send two updates.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sale_area = Utils.findRequiredViewAsType(source, R.id.sale_area, "field 'sale_area'", TextView.class);
        target.car_type = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'car_type'", TextView.class);
        target.contact_price = Utils.findRequiredViewAsType(source, R.id.contact_price, "field 'contact_price'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_sale_area, "method 'onClick'");
        rlSaleAreaView = view;
        // The clicked view is this row, and onClick passes it to popup.show as the popup's anchor.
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
        UpdatePriceActivity target = this.target;
        // A second unbind fails here, before the listener removal below reaches the view
        // references that the first call nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_back = null;
        target.tv_title = null;
        target.txt_update = null;
        target.sale_area = null;
        target.car_type = null;
        target.contact_price = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the activity.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        txtUpdateView.setOnClickListener(null);
        txtUpdateView = null;
        rlSaleAreaView.setOnClickListener(null);
        rlSaleAreaView = null;
    }
}
