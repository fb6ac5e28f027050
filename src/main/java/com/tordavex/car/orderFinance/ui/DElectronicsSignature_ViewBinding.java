/*
 * Binds the DElectronicsSignature activity's views to its fields and sends clicks on seven views
 * to the activity's single onClick method, then undoes both in unbind. The one-argument
 * constructor binds against the activity's window decor view, so it has to run after the layout is
 * set. The two-argument constructor looks up each view by resource id and casts it when the
 * activity has a field for it. It also keeps each clickable view in its own view-numbered field so
 * unbind can detach that view's listener. unbind clears the target first, then every bound field,
 * then each stored listener.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

/**
 * 电子签名
 */

public class DElectronicsSignature_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private DElectronicsSignature target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. Each one is
     * assigned once in the binding constructor.
     */
    private View view2131297940;
    private View view2131297606;
    private View view2131297745;
    private View view2131297744;
    private View view2131296312;
    private View view2131297590;
    private View view2131298525;

    @UiThread
    public DElectronicsSignature_ViewBinding(DElectronicsSignature target) {
        // Looks views up from the decor view, so the activity's layout must already be inflated or
        // the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DElectronicsSignature_ViewBinding(final DElectronicsSignature target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the message names the field
        // and method from the description string. A layout change that drops this view therefore
        // fails here, at bind time.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        view2131297940 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding. Every
        // listener in this class passes the clicked view to target.onClick, which tells the
        // sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that need no click handler are looked up and cast in one step. A view of the wrong
        // type fails the cast with a message naming the field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mQianZhangNum = Utils.findRequiredViewAsType(source, R.id.qianzhang_num, "field 'mQianZhangNum'", TextView.class);
        target.mSignatureCarName = Utils.findRequiredViewAsType(source, R.id.signature_car_name, "field 'mSignatureCarName'", TextView.class);
        target.mSignatureCarNum = Utils.findRequiredViewAsType(source, R.id.signature_car_num, "field 'mSignatureCarNum'", TextView.class);
        target.mSignatureCarDecorate = Utils.findRequiredViewAsType(source, R.id.signature_car_decorate, "field 'mSignatureCarDecorate'", TextView.class);
        target.mSignatureCarCangku = Utils.findRequiredViewAsType(source, R.id.signature_car_cangku, "field 'mSignatureCarCangku'", TextView.class);
        view = Utils.findRequiredView(source, R.id.signature_see, "field 'mSignatureSee' and method 'onClick'");
        target.mSignatureSee = Utils.castView(view, R.id.signature_see, "field 'mSignatureSee'", TextView.class);
        view2131297744 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSignaturePersonPhone = Utils.findRequiredViewAsType(source, R.id.signature_person_phone, "field 'mSignaturePersonPhone'", TextView.class);
        target.title_change = Utils.findRequiredViewAsType(source, R.id.title_change, "field 'title_change'", TextView.class);
        target.mYanzhengMa = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'mYanzhengMa'", EditText.class);
        view = Utils.findRequiredView(source, R.id.signature_send, "field 'mSignatureSend' and method 'onClick'");
        target.mSignatureSend = Utils.castView(view, R.id.signature_send, "field 'mSignatureSend'", TextView.class);
        view2131297745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onClick'");
        target.rlSubmit = Utils.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
        view2131297606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // view2 is bound as a plain View, so no cast is applied.
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onClick'");
        target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
        view2131296312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_signature and xieyi have no field on the activity. They are looked up only to attach
        // the click handler, so they are held solely in their listener fields.
        view = Utils.findRequiredView(source, R.id.rl_signature, "method 'onClick'");
        view2131297590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClick'");
        view2131298525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DElectronicsSignature target = this.target;
        // Calling unbind twice throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view, including the clickable ones.
        target.tv_back = null;
        target.tv_title = null;
        target.mQianZhangNum = null;
        target.mSignatureCarName = null;
        target.mSignatureCarNum = null;
        target.mSignatureCarDecorate = null;
        target.mSignatureCarCangku = null;
        target.mSignatureSee = null;
        target.mSignaturePersonPhone = null;
        target.title_change = null;
        target.mYanzhengMa = null;
        target.mSignatureSend = null;
        target.rl1 = null;
        target.rlSubmit = null;
        target.view2 = null;
        target.agree = null;

        // Removing each listener breaks the link from the view to its anonymous listener, which
        // captures target. Each field is then nulled.
        view2131297940.setOnClickListener(null);
        view2131297940 = null;
        view2131297744.setOnClickListener(null);
        view2131297744 = null;
        view2131297745.setOnClickListener(null);
        view2131297745 = null;
        view2131297606.setOnClickListener(null);
        view2131297606 = null;
        view2131296312.setOnClickListener(null);
        view2131296312 = null;
        view2131297590.setOnClickListener(null);
        view2131297590 = null;
        view2131298525.setOnClickListener(null);
        view2131298525 = null;
    }
}
