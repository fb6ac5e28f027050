/*
 * Connects AdvancedAutherActivity to its layout: the constructor looks up each annotated view by
 * ID, stores it in the activity's field and routes five clickable views to the activity's single
 * onClick, and unbind reverses this. Each clickable view is also kept in a field here so that
 * unbind can detach its listener. Binding must come before unbinding, and unbind may run only
 * once.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

/**
 * Provides unbinding for {@link AdvancedAutherActivity}
 */

public class AdvancedAutherActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private AdvancedAutherActivity target;

    /**
     * These clickable views are kept only so that unbind can remove their listeners.
     */
    private View view2131297492;
    private View view2131297494;
    private View view2131297538;
    private View view2131297940;
    private View view2131298296;

    @UiThread
    public AdvancedAutherActivity_ViewBinding(AdvancedAutherActivity target) {
        // Uses the window's decor view as the root, so the lookups only work after the content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvancedAutherActivity_ViewBinding(final AdvancedAutherActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the ID is missing or
        // the view has another type, so a layout change surfaces at bind time.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_name_lebal = Utils.findRequiredViewAsType(source, R.id.tv_name_lebal, "field 'tv_name_lebal'", TextView.class);
        target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
        target.et_usercardid = Utils.findRequiredViewAsType(source, R.id.et_usercardid, "field 'et_usercardid'", EditText.class);
        target.iv_card_f = Utils.findRequiredViewAsType(source, R.id.iv_card_f, "field 'iv_card_f'", ImageView.class);
        target.rl_card_fanmian = Utils.findRequiredViewAsType(source, R.id.rl_card_fanmian, "field 'rl_card_fanmian'", RelativeLayout.class);
        target.iv_card_z = Utils.findRequiredViewAsType(source, R.id.iv_card_z, "field 'iv_card_z'", ImageView.class);
        target.rl_card_zhengm = Utils.findRequiredViewAsType(source, R.id.rl_card_zhengm, "field 'rl_card_zhengm'", RelativeLayout.class);
        target.iv_mingpian = Utils.findRequiredViewAsType(source, R.id.iv_mingpian, "field 'iv_mingpian'", ImageView.class);
        target.rl_mingpian = Utils.findRequiredViewAsType(source, R.id.rl_mingpian, "field 'rl_mingpian'", RelativeLayout.class);
        target.tv_manage_label = Utils.findRequiredViewAsType(source, R.id.tv_manage_label, "field 'tv_manage_label'", TextView.class);
        target.ll_content1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'll_content1'", LinearLayout.class);
        // All five listeners forward to the same onClick, which branches on the view ID;
        // DebouncingOnClickListener drops further clicks until it re-enables itself after the
        // current one, so a quick double tap does not launch the picker twice.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131297940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_card_f, "method 'onClick'");
        view2131297492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_card_z, "method 'onClick'");
        view2131297494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mingpian_z, "method 'onClick'");
        view2131297538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131298296 = view;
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
        AdvancedAutherActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer holds its views, and any activity code that reads
        // these fields gets null.
        target.tv_title = null;
        target.tv_name_lebal = null;
        target.et_username = null;
        target.et_usercardid = null;
        target.iv_card_f = null;
        target.rl_card_fanmian = null;
        target.iv_card_z = null;
        target.rl_card_zhengm = null;
        target.iv_mingpian = null;
        target.rl_mingpian = null;
        target.tv_manage_label = null;
        target.ll_content1 = null;

        // Removing the listeners also releases the anonymous listeners' references to the target
        // activity.
        view2131297940.setOnClickListener(null);
        view2131297940 = null;
        view2131297492.setOnClickListener(null);
        view2131297492 = null;
        view2131297494.setOnClickListener(null);
        view2131297494 = null;
        view2131297538.setOnClickListener(null);
        view2131297538 = null;
        view2131298296.setOnClickListener(null);
        view2131298296 = null;
    }
}
