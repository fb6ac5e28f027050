/*
 * Connects PublishCarLocatingActivity to its layout. It assigns fifteen of the activity's view
 * fields and routes ten views' clicks into one onClick, which must tell them apart by view id.
 * Every lookup is required, so a layout missing any id or holding a view of another type fails at
 * construction. Each clickable view is also kept in a field of this class, so unbind can remove
 * its listener. unbind then nulls every assigned activity field, which means the activity must not
 * touch those views after unbinding.
 */
package com.tordavex.car.carlocating.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.car.widget.OptionPriceLinearlayout;
import com.tordavex.car.widget.LimitCharEditTextView;
import com.tordavex.car.widget.NoScrollGridView;

public class PublishCarLocatingActivity_ViewBinding implements Unbinder {
    private PublishCarLocatingActivity target;

    /**
     * One field per clickable view; each one's only use is letting unbind detach the listener set
     * on it.
     */
    private View view2131297940;
    private View view2131297529;
    private View view2131297527;
    private View view2131297526;
    private View view2131297533;
    private View view2131297530;
    private View view2131297528;
    private View view2131298235;
    private View view2131297098;
    private View view2131298059;

    @UiThread
    public PublishCarLocatingActivity_ViewBinding(PublishCarLocatingActivity target) {
        // The window's decor view is the lookup root, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishCarLocatingActivity_ViewBinding(final PublishCarLocatingActivity target, View source) {
        this.target = target;

        // The one local is reused for each clickable view in turn before its value is copied into
        // the matching field.
        View view;
        // The fifteen field lookups come before any listener is attached, so a failed lookup
        // leaves no listener behind.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.gv_locating_tags = Utils.findRequiredViewAsType(source, R.id.gv_locating_tags, "field 'gv_locating_tags'", NoScrollGridView.class);
        target.tv_car_module = Utils.findRequiredViewAsType(source, R.id.tv_car_module, "field 'tv_car_module'", TextView.class);
        // rl_locating_car_price is only assigned as a field; it gets no click listener here.
        target.rl_locating_car_price = Utils.findRequiredViewAsType(source, R.id.rl_locating_car_price, "field 'rl_locating_car_price'", RelativeLayout.class);
        target.tv_car_price = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tv_car_price'", TextView.class);
        target.tv_car_ui = Utils.findRequiredViewAsType(source, R.id.tv_car_ui, "field 'tv_car_ui'", TextView.class);
        target.tv_car_pai_address = Utils.findRequiredViewAsType(source, R.id.tv_car_pai_address, "field 'tv_car_pai_address'", TextView.class);
        target.tv_car_latest_time = Utils.findRequiredViewAsType(source, R.id.tv_car_latest_time, "field 'tv_car_latest_time'", TextView.class);
        target.tv_car_tiche_time = Utils.findRequiredViewAsType(source, R.id.tv_car_tiche_time, "field 'tv_car_tiche_time'", TextView.class);
        target.tv_car_dingjin = Utils.findRequiredViewAsType(source, R.id.tv_car_dingjin, "field 'tv_car_dingjin'", TextView.class);
        // Custom widget types come from the app's own widget packages; the cast checks the
        // layout's view against them.
        target.option_price = Utils.findRequiredViewAsType(source, R.id.option_price, "field 'option_price'", OptionPriceLinearlayout.class);
        target.limit_text_input = Utils.findRequiredViewAsType(source, R.id.limit_text_input, "field 'limit_text_input'", LimitCharEditTextView.class);
        target.ll_show_content = Utils.findRequiredViewAsType(source, R.id.ll_show_content, "field 'll_show_content'", LinearLayout.class);
        target.tv_show_label = Utils.findRequiredViewAsType(source, R.id.tv_show_label, "field 'tv_show_label'", TextView.class);
        target.iv_show_label = Utils.findRequiredViewAsType(source, R.id.iv_show_label, "field 'iv_show_label'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131297940 = view;
        // Each debouncing listener drops rapid repeat taps and forwards the tapped view to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rl_locating_car_module row feeds the same onClick as the back view, separated only
        // by id.
        view = Utils.findRequiredView(source, R.id.rl_locating_car_module, "method 'onClick'");
        view2131297529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rl_locating_car_appear row goes through the same shared onClick.
        view = Utils.findRequiredView(source, R.id.rl_locating_car_appear, "method 'onClick'");
        view2131297527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rl_locating_car_address row is handled the same way.
        view = Utils.findRequiredView(source, R.id.rl_locating_car_address, "method 'onClick'");
        view2131297526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rl_locating_car_youxiao row is wired identically.
        view = Utils.findRequiredView(source, R.id.rl_locating_car_youxiao, "method 'onClick'");
        view2131297533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rl_locating_car_pick row also routes to onClick.
        view = Utils.findRequiredView(source, R.id.rl_locating_car_pick, "method 'onClick'");
        view2131297530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rl_locating_car_dingjin row routes there too, while tv_car_dingjin above is only a
        // field.
        view = Utils.findRequiredView(source, R.id.rl_locating_car_dingjin, "method 'onClick'");
        view2131297528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_publish_car shares onClick, so debouncing is what keeps a quick double tap from
        // reaching it twice.
        view = Utils.findRequiredView(source, R.id.tv_publish_car, "method 'onClick'");
        view2131298235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_show is clickable, while ll_show_content, tv_show_label and iv_show_label are only
        // assigned as fields.
        view = Utils.findRequiredView(source, R.id.ll_show, "method 'onClick'");
        view2131297098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_deposit_hint is the last of the ten clickable views.
        view = Utils.findRequiredView(source, R.id.tv_deposit_hint, "method 'onClick'");
        view2131298059 = view;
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
        PublishCarLocatingActivity target = this.target;
        // A second unbind throws before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block the activity's bound view fields are all null.
        target.scrollView = null;
        target.gv_locating_tags = null;
        target.tv_car_module = null;
        target.rl_locating_car_price = null;
        target.tv_car_price = null;
        target.tv_car_ui = null;
        target.tv_car_pai_address = null;
        target.tv_car_latest_time = null;
        target.tv_car_tiche_time = null;
        target.tv_car_dingjin = null;
        target.option_price = null;
        target.limit_text_input = null;
        target.ll_show_content = null;
        target.tv_show_label = null;
        target.iv_show_label = null;

        // Listeners are removed so these views no longer point back to the activity.
        view2131297940.setOnClickListener(null);
        view2131297940 = null;
        view2131297529.setOnClickListener(null);
        view2131297529 = null;
        view2131297527.setOnClickListener(null);
        view2131297527 = null;
        view2131297526.setOnClickListener(null);
        view2131297526 = null;
        view2131297533.setOnClickListener(null);
        view2131297533 = null;
        view2131297530.setOnClickListener(null);
        view2131297530 = null;
        view2131297528.setOnClickListener(null);
        view2131297528 = null;
        view2131298235.setOnClickListener(null);
        view2131298235 = null;
        view2131297098.setOnClickListener(null);
        view2131297098 = null;
        view2131298059.setOnClickListener(null);
        view2131298059 = null;
    }
}
