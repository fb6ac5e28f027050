/*
 * Fills the seven bound fields of WareContactSignature by view id and forwards clicks on tv_back
 * and remind_person to its single onClick, which tells them apart by view id. unbind nulls each
 * field and detaches both listeners. A lookup throws if a required view is absent from the layout.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class WareContactSignature_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind; a second unbind throws IllegalStateException.
     */
    private WareContactSignature target;

    /**
     * Holds the back view so its listener can be removed in unbind.
     */
    private View view2131297940;
    /**
     * Holds the remind_person view for the same reason.
     */
    private View view2131297414;

    @UiThread
    public WareContactSignature_ViewBinding(WareContactSignature target) {
        // Uses the window's decor view, which covers the whole activity layout, as the search
        // root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WareContactSignature_ViewBinding(final WareContactSignature target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception if the view is missing or has the wrong
        // type.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        view2131297940 = view;
        // Debouncing ignores a repeated tap that comes immediately after the first, so finish runs
        // once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mDingDanInfo = Utils.findRequiredViewAsType(source, R.id.dingdan_info, "field 'mDingDanInfo'", TextView.class);
        target.mUserHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'mUserHead'", ImageView.class);
        target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'mUserInfo'", TextView.class);
        // The remind view is both stored in a field and wired for clicks, so one tap starts one
        // sendSms request.
        view = Utils.findRequiredView(source, R.id.remind_person, "field 'mRemindPerson' and method 'onClick'");
        target.mRemindPerson = Utils.castView(view, R.id.remind_person, "field 'mRemindPerson'", TextView.class);
        view2131297414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.dingdan_name = Utils.findRequiredViewAsType(source, R.id.dingdan_name, "field 'dingdan_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WareContactSignature target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_back = null;
        target.tv_title = null;
        target.mDingDanInfo = null;
        target.mUserHead = null;
        target.mUserInfo = null;
        target.mRemindPerson = null;
        target.dingdan_name = null;

        // Detaching the listeners drops their captured references to the activity.
        view2131297940.setOnClickListener(null);
        view2131297940 = null;
        view2131297414.setOnClickListener(null);
        view2131297414 = null;
    }
}
