/*
 * Binds MyForwardActivity's views and click handling with ButterKnife. The constructor finds each
 * required view in the given root and casts it into the activity's fields. Clicks on back, the
 * bank row, submit and the right title button are routed to the activity's onClick through
 * debouncing listeners. The clickable views are kept so that unbind can remove their listeners;
 * unbind then clears every bound field and throws if called again.
 */
package com.tordavex.car.wallet.ui;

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

public class MyForwardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null marks the bindings as already released.
     */
    private MyForwardActivity target;
    /**
     * The clickable views are held only so unbind can detach their listeners.
     */
    private View view2131297473;
    private View view2131297782;
    private View view2131298254;
    private View view2131297940;

    @UiThread
    public MyForwardActivity_ViewBinding(MyForwardActivity target) {
        // The single-argument form searches the window's decor view, so every id must be present
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyForwardActivity_ViewBinding(final MyForwardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent; the description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        view2131297940 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bank, "field 'rl_bank' and method 'onClick'");
        target.rl_bank = Utils.castView(view, R.id.rl_bank, "field 'rl_bank'", RelativeLayout.class);
        view2131297473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
        target.take_money = Utils.findRequiredViewAsType(source, R.id.take_money, "field 'take_money'", TextView.class);
        target.edit_take_money = Utils.findRequiredViewAsType(source, R.id.edit_take_money, "field 'edit_take_money'", EditText.class);
        target.shouxu = Utils.findRequiredViewAsType(source, R.id.shouxu, "field 'shouxu'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        // submit and tv_right get only a click route and no field.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        view2131297782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        view2131298254 = view;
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
        MyForwardActivity target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_back = null;
        target.tv_title = null;
        target.rl_bank = null;
        target.bank = null;
        target.take_money = null;
        target.edit_take_money = null;
        target.shouxu = null;
        target.phone = null;

        // Listeners are removed so the views no longer reference the activity through them.
        view2131297940.setOnClickListener(null);
        view2131297940 = null;
        view2131297473.setOnClickListener(null);
        view2131297473 = null;
        view2131297782.setOnClickListener(null);
        view2131297782 = null;
        view2131298254.setOnClickListener(null);
        view2131298254 = null;
    }
}
