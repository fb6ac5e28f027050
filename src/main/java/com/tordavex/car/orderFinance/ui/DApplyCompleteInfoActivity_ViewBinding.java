/*
 * Binds DApplyCompleteInfoActivity's views into its fields and routes clicks on ten of those views
 * to its single onClick method; unbind later undoes all of it. The constructor looks up each view
 * under a root view and casts it to the field's type. For each clickable view, it also keeps the
 * View in a view2131... field so that unbind can detach the listener. The one-argument constructor
 * uses the window's decor view as the root, so it must run after the activity's content has been
 * set. unbind can succeed only once, and any later call throws.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

/**
 * 补全信息页
 */

public class DApplyCompleteInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind; a null value here is how a
     * repeated unbind is detected.
     */
    private DApplyCompleteInfoActivity target;
    
    /**
     * Each of these ten fields holds one view that got a click listener, so unbind can remove it.
     * Seven of those views are also stored in target fields. The last three (tv_back, submit,
     * ima_capital) are referenced only here.
     */
    private View view2131298232;
    private View view2131297990;
    private View view2131298237;
    private View view2131298093;
    private View view2131298061;
    private View view2131298083;
    private View view2131298161;
    private View view2131297940;
    private View view2131297782;
    private View view2131296764;
    
    @UiThread
    public DApplyCompleteInfoActivity_ViewBinding(DApplyCompleteInfoActivity target) {
        // The decor view holds the whole window hierarchy, so every id below is searched from the
        // top. If the content view is not yet in place, the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public DApplyCompleteInfoActivity_ViewBinding(final DApplyCompleteInfoActivity target, View source) {
        this.target = target;
        
        View view;
        // ButterKnife's findRequiredViewAsType throws IllegalStateException, quoting the
        // description string, when the id is absent or the view has another type. Binding
        // therefore stops at the first layout mismatch.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Views that are both a field and a click target are fetched once as a plain View. The
        // same object is then cast for the field, kept in its tracking field and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_provider, "field 'tv_provider' and method 'onClick'");
        target.tv_provider = Utils.castView(view, R.id.tv_provider, "field 'tv_provider'", TextView.class);
        view2131298232 = view;
        // DebouncingOnClickListener drops rapid repeat taps. Every one of the ten listeners
        // forwards the tapped view to target.onClick, which must tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_info, "field 'tv_car_info' and method 'onClick'");
        target.tv_car_info = Utils.castView(view, R.id.tv_car_info, "field 'tv_car_info'", TextView.class);
        view2131297990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as EditText even though the name starts with tv_. The cast follows the layout's
        // real widget type, not the prefix.
        target.tv_order_simple = Utils.findRequiredViewAsType(source, R.id.tv_order_simple, "field 'tv_order_simple'", EditText.class);
        target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
        target.et_has_pay_money = Utils.findRequiredViewAsType(source, R.id.et_has_pay_money, "field 'et_has_pay_money'", EditText.class);
        target.et_deposit_money = Utils.findRequiredViewAsType(source, R.id.et_deposit_money, "field 'et_deposit_money'", EditText.class);
        target.et_deposit_point = Utils.findRequiredViewAsType(source, R.id.et_deposit_point, "field 'et_deposit_point'", EditText.class);
        target.tv_to_money = Utils.findRequiredViewAsType(source, R.id.tv_to_money, "field 'tv_to_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_purchase_contract, "field 'tv_purchase_contract' and method 'onClick'");
        target.tv_purchase_contract = Utils.castView(view, R.id.tv_purchase_contract, "field 'tv_purchase_contract'", TextView.class);
        view2131298237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_haspay_proof, "field 'tv_haspay_proof' and method 'onClick'");
        target.tv_haspay_proof = Utils.castView(view, R.id.tv_haspay_proof, "field 'tv_haspay_proof'", TextView.class);
        view2131298093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deposit_proof, "field 'tv_deposit_proof' and method 'onClick'");
        target.tv_deposit_proof = Utils.castView(view, R.id.tv_deposit_proof, "field 'tv_deposit_proof'", TextView.class);
        view2131298061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_formaties_proof, "field 'tv_formaties_proof' and method 'onClick'");
        target.tv_formaties_proof = Utils.castView(view, R.id.tv_formaties_proof, "field 'tv_formaties_proof'", TextView.class);
        view2131298083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logistics_info, "field 'tv_logistics_info' and method 'onClick'");
        target.tv_logistics_info = Utils.castView(view, R.id.tv_logistics_info, "field 'tv_logistics_info'", TextView.class);
        view2131298161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.tv_capital = Utils.findRequiredViewAsType(source, R.id.tv_capital, "field 'tv_capital'", TextView.class);
        target.tv_capital_account_num = Utils.findRequiredViewAsType(source, R.id.tv_capital_account_num, "field 'tv_capital_account_num'", TextView.class);
        target.tv_capital_account_name = Utils.findRequiredViewAsType(source, R.id.tv_capital_account_name, "field 'tv_capital_account_name'", TextView.class);
        // The description names only the method because the activity has no field for this view.
        // The tracking field is the sole reference kept.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131297940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        view2131297782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ima_capital, "method 'onClick'");
        view2131296764 = view;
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
        DApplyCompleteInfoActivity target = this.target;
        // Clearing target before anything else makes a second call fail here with a clear message,
        // instead of failing later on the already-nulled tracking fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Nulling the activity's view fields drops its references into the view tree. Any activity
        // code that reads these fields after unbind sees null.
        target.tv_title = null;
        target.tv_provider = null;
        target.tv_car_info = null;
        target.tv_order_simple = null;
        target.tv_total_money = null;
        target.et_has_pay_money = null;
        target.et_deposit_money = null;
        target.et_deposit_point = null;
        target.tv_to_money = null;
        target.tv_purchase_contract = null;
        target.tv_haspay_proof = null;
        target.tv_deposit_proof = null;
        target.tv_formaties_proof = null;
        target.tv_logistics_info = null;
        target.rl_content = null;
        target.tv_order_number = null;
        target.tv_order_status = null;
        target.tv_capital = null;
        target.tv_capital_account_num = null;
        target.tv_capital_account_name = null;
        
        // Each anonymous listener captures target. Removing the listeners stops the views from
        // keeping the activity reachable after unbind.
        view2131298232.setOnClickListener(null);
        view2131298232 = null;
        view2131297990.setOnClickListener(null);
        view2131297990 = null;
        view2131298237.setOnClickListener(null);
        view2131298237 = null;
        view2131298093.setOnClickListener(null);
        view2131298093 = null;
        view2131298061.setOnClickListener(null);
        view2131298061 = null;
        view2131298083.setOnClickListener(null);
        view2131298083 = null;
        view2131298161.setOnClickListener(null);
        view2131298161 = null;
        view2131297940.setOnClickListener(null);
        view2131297940 = null;
        view2131297782.setOnClickListener(null);
        view2131297782 = null;
        view2131296764.setOnClickListener(null);
        view2131296764 = null;
    }
}
