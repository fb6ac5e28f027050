/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id
 * and stores typed references in the fragment's fields. It also attaches debounced click
 * listeners, and every one of them forwards the clicked view to the fragment's single
 * onClick(View). Views that take clicks are also kept in this object's own fields so unbind() can
 * detach their listeners. unbind() is meant to follow the constructor exactly once, and a second
 * call throws.
 */
package com.tordavex.car.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

/**
 * 我的
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind(); a null value marks the bindings
     * as already released.
     */
    private MineFragment target;

    /**
     * These six fields each hold one clickable view so unbind() can remove its listener. For the
     * four views bound only for clicks, the fragment has no field of its own pointing at them.
     */
    private View view2131297070;

    private View view2131297114;

    private View view2131297496;

    private View view2131297080;

    private View view2131297035;

    private View view2131297093;

    /**
     * Must run on the UI thread with the fragment's inflated root as source. Any id missing from
     * that layout makes the lookup throw IllegalStateException naming the field or method, so a
     * layout that drops an id fails here at bind time. Fields assigned before the failing lookup
     * stay set.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
        // ll_not_login is both a field and a click target. It is looked up once as a plain View
        // and cast to LinearLayout for the field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.ll_not_login, "field 'll_not_login' and method 'onClick'");
        target.ll_not_login = Utils.castView(view, R.id.ll_not_login, "field 'll_not_login'", LinearLayout.class);
        view2131297070 = view;
        // After one click, Butter Knife ignores further clicks on any debounced view until the
        // main thread runs its queued re-enable, so a fast double tap yields one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info' and method 'onClick'");
        target.ll_user_info = Utils.castView(view, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
        view2131297114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tv_vip_center = Utils.findRequiredViewAsType(source, R.id.tv_vip_center, "field 'tv_vip_center'", TextView.class);
        target.img_real_name_icon = Utils.findRequiredViewAsType(source, R.id.img_real_name_icon, "field 'img_real_name_icon'", ImageView.class);
        target.tv_real_name_authen = Utils.findRequiredViewAsType(source, R.id.tv_real_name_authen, "field 'tv_real_name_authen'", TextView.class);
        target.img_company_authen_icon = Utils.findRequiredViewAsType(source, R.id.img_company_authen_icon, "field 'img_company_authen_icon'", ImageView.class);
        target.tv_company_authen = Utils.findRequiredViewAsType(source, R.id.tv_company_authen, "field 'tv_company_authen'", TextView.class);
        target.img_senior_icon = Utils.findRequiredViewAsType(source, R.id.img_senior_icon, "field 'img_senior_icon'", ImageView.class);
        target.tv_senior_authen = Utils.findRequiredViewAsType(source, R.id.tv_senior_authen, "field 'tv_senior_authen'", TextView.class);
        // rl_click_vip and the three authentication rows below are click-only: they are never cast
        // or stored on the fragment. Every click reaches the same onClick, so the fragment can
        // only tell these rows apart by the View it receives.
        view = Utils.findRequiredView(source, R.id.rl_click_vip, "method 'onClick'");
        view2131297496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_real_name_authen, "method 'onClick'");
        view2131297080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company_authen, "method 'onClick'");
        view2131297035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_senior_authen, "method 'onClick'");
        view2131297093 = view;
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
        MineFragment target = this.target;
        // Because target is nulled on the next line, any repeat call to unbind() always reaches
        // this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_menu = null;
        target.ll_not_login = null;
        target.ll_login = null;
        target.ll_user_info = null;
        target.img_head = null;
        target.tv_user_name = null;
        target.tv_company_name = null;
        target.tv_vip_center = null;
        target.img_real_name_icon = null;
        target.tv_real_name_authen = null;
        target.img_company_authen_icon = null;
        target.tv_company_authen = null;
        target.img_senior_icon = null;
        target.tv_senior_authen = null;

        // Each anonymous listener captured the final target parameter, so it has to be removed
        // from its view. Nulling the field alone would leave the view able to call into the
        // fragment after its view fields are cleared.
        view2131297070.setOnClickListener(null);
        view2131297070 = null;
        view2131297114.setOnClickListener(null);
        view2131297114 = null;
        view2131297496.setOnClickListener(null);
        view2131297496 = null;
        view2131297080.setOnClickListener(null);
        view2131297080 = null;
        view2131297035.setOnClickListener(null);
        view2131297035 = null;
        view2131297093.setOnClickListener(null);
        view2131297093 = null;
    }
}
