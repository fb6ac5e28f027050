/*
 * Connects MyFragment to its inflated layout. It assigns typed views to twelve fragment fields and
 * puts a debounced click listener on twenty views, and each listener forwards the clicked view to
 * the fragment's one onClick(View). Four of the clickable rows are also fragment fields, while the
 * other sixteen are kept only in this object so unbind() can detach their listeners. The
 * constructor binds once and unbind() releases once; a second release throws.
 */
package com.tordavex.car.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

/**
 * 我的
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is nulled at the start of unbind() so a repeated call is
     * detected.
     */
    private MyFragment target;

    /**
     * These twenty fields, one per clickable view, exist so unbind() can find each view again and
     * remove its listener. They are declared in the same order that listeners are attached in the
     * constructor and removed in unbind().
     */
    private View view2131297536;

    private View view2131297552;

    private View view2131297554;

    private View view2131297551;

    private View view2131296944;

    private View view2131296860;

    private View view2131297545;

    private View view2131297542;

    private View view2131297543;

    private View view2131297550;

    private View view2131297546;

    private View view2131297547;

    private View view2131297553;

    private View view2131297096;

    private View view2131297567;

    private View view2131297516;

    private View view2131297514;

    private View view2131297544;

    private View view2131297541;

    private View view2131297549;

    /**
     * Expects source to be the inflated root of the fragment's layout and must run on the UI
     * thread. Every lookup is required, so a missing id or a view of the wrong class throws
     * IllegalStateException naming the field or method. Any fields assigned before that point stay
     * set.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        // The first six lookups are display-only views: they become fragment fields but get no
        // listener, so taps on them trigger nothing here.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.tv_shiming_auther = Utils.findRequiredViewAsType(source, R.id.tv_shiming_auther, "field 'tv_shiming_auther'", TextView.class);
        target.tv_company_auther = Utils.findRequiredViewAsType(source, R.id.tv_company_auther, "field 'tv_company_auther'", TextView.class);
        target.tv_high_auther = Utils.findRequiredViewAsType(source, R.id.tv_high_auther, "field 'tv_high_auther'", TextView.class);
        // A row that is both a field and a click target is looked up once as a View and cast to
        // RelativeLayout for the fragment's field. The listener goes on that same instance, so the
        // field and the clickable view are one object.
        view = Utils.findRequiredView(source, R.id.rl_manage_people, "field 'rl_manage_people' and method 'onClick'");
        target.rl_manage_people = Utils.castView(view, R.id.rl_manage_people, "field 'rl_manage_people'", RelativeLayout.class);
        view2131297536 = view;
        // After a click, each debounced listener drops further clicks on any debounced view until
        // the main thread processes Butter Knife's queued re-enable. A quick double tap therefore
        // makes one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_signature, "field 'rl_my_signature' and method 'onClick'");
        target.rl_my_signature = Utils.castView(view, R.id.rl_my_signature, "field 'rl_my_signature'", RelativeLayout.class);
        view2131297552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_yundan, "field 'rl_my_yundan' and method 'onClick'");
        target.rl_my_yundan = Utils.castView(view, R.id.rl_my_yundan, "field 'rl_my_yundan'", RelativeLayout.class);
        view2131297554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_shop, "field 'rl_my_shop' and method 'onClick'");
        target.rl_my_shop = Utils.castView(view, R.id.rl_my_shop, "field 'rl_my_shop'", RelativeLayout.class);
        view2131297551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // sign and manage are bound as plain View with no cast, so any view class in the layout
        // satisfies them. They receive no listener.
        target.sign = Utils.findRequiredView(source, R.id.view_sign, "field 'sign'");
        target.manage = Utils.findRequiredView(source, R.id.view_manage, "field 'manage'");
        // From here on every view is click-only and is not stored on the fragment. The fragment
        // tells these sixteen sources apart only by the View passed to onClick.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onClick'");
        view2131296860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_locating, "method 'onClick'");
        view2131297545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_buycar_orders, "method 'onClick'");
        view2131297542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_carsource, "method 'onClick'");
        view2131297543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_seller_orders, "method 'onClick'");
        view2131297550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_locating_price, "method 'onClick'");
        view2131297546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_oather_info, "method 'onClick'");
        view2131297547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_wallet, "method 'onClick'");
        view2131297553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shiming_auther, "method 'onClick'");
        view2131297096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qiye_auther, "method 'onClick'");
        view2131297567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_info, "method 'onClick'");
        view2131297516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gaoji, "method 'onClick'");
        view2131297514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_contract, "method 'onClick'");
        view2131297544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_buy, "method 'onClick'");
        view2131297541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_sale, "method 'onClick'");
        view2131297549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // The check reads the target saved just above, and the field is cleared immediately after,
        // so any later call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the twelve fragment fields the constructor assigned. After unbinding, any access
        // to these fields in the fragment is a NullPointerException.
        target.iv_head = null;
        target.tv_username = null;
        target.tv_company = null;
        target.tv_shiming_auther = null;
        target.tv_company_auther = null;
        target.tv_high_auther = null;
        target.rl_manage_people = null;
        target.rl_my_signature = null;
        target.rl_my_yundan = null;
        target.rl_my_shop = null;
        target.sign = null;
        target.manage = null;

        // Each listener holds the final target parameter rather than this.target. Nulling the
        // field alone would leave these views able to reach and call into the fragment.
        view2131297536.setOnClickListener(null);
        view2131297536 = null;
        view2131297552.setOnClickListener(null);
        view2131297552 = null;
        view2131297554.setOnClickListener(null);
        view2131297554 = null;
        view2131297551.setOnClickListener(null);
        view2131297551 = null;
        view2131296944.setOnClickListener(null);
        view2131296944 = null;
        view2131296860.setOnClickListener(null);
        view2131296860 = null;
        view2131297545.setOnClickListener(null);
        view2131297545 = null;
        view2131297542.setOnClickListener(null);
        view2131297542 = null;
        view2131297543.setOnClickListener(null);
        view2131297543 = null;
        view2131297550.setOnClickListener(null);
        view2131297550 = null;
        view2131297546.setOnClickListener(null);
        view2131297546 = null;
        view2131297547.setOnClickListener(null);
        view2131297547 = null;
        view2131297553.setOnClickListener(null);
        view2131297553 = null;
        view2131297096.setOnClickListener(null);
        view2131297096 = null;
        view2131297567.setOnClickListener(null);
        view2131297567 = null;
        view2131297516.setOnClickListener(null);
        view2131297516 = null;
        view2131297514.setOnClickListener(null);
        view2131297514 = null;
        view2131297544.setOnClickListener(null);
        view2131297544 = null;
        view2131297541.setOnClickListener(null);
        view2131297541 = null;
        // After this line the binding keeps no view or fragment reference.
        view2131297549.setOnClickListener(null);
        view2131297549 = null;
    }
}
