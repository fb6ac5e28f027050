/*
 * Connects the views of the guarantee activity's layout to that activity. The constructor looks up
 * sixteen views by resource id and stores them in the activity's fields. It then finds nine
 * clickable views and gives each a listener that forwards the click to the activity's single
 * onClick method. Those nine views are also kept in this object's own fields, because unbind needs
 * them later to remove the listeners. Construction must happen after the layout is set, and unbind
 * must be called at most once.
 */
package com.tordavex.car.carsource.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.LimitCharEditTextView;

public class CarSourceGuaranteeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    private CarSourceGuaranteeActivity target;

    /**
     * These nine views are stored here rather than assigned to the activity, so that unbind can
     * find them again and detach their listeners.
     */
    private View tvBack;
    private View rlSourceCarDate;
    private View rlSourceCarShangpai;
    private View rlSourceCarPickTime;
    private View rlSourceCarPiaoz;
    private View rlSourceCarPiaot;
    private View tvCarJian;
    private View tvCarJia;
    private View tvSure;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups below fail.
     */
    @UiThread
    public CarSourceGuaranteeActivity_ViewBinding(CarSourceGuaranteeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarSourceGuaranteeActivity_ViewBinding(final CarSourceGuaranteeActivity target, View source) {
        this.target = target;

        // Reused for each of the nine clickable views in turn; only the separate fields keep each
        // one.
        View view;
        // Each required lookup throws if the id is absent under source or the view is not of the
        // named class; the quoted text names the field in that error message.
        target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
        target.tv_car_color = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tv_car_color'", TextView.class);
        target.tv_car_date = Utils.findRequiredViewAsType(source, R.id.tv_car_date, "field 'tv_car_date'", TextView.class);
        target.tv_car_city = Utils.findRequiredViewAsType(source, R.id.tv_car_city, "field 'tv_car_city'", TextView.class);
        target.tv_car_pick_time = Utils.findRequiredViewAsType(source, R.id.tv_car_pick_time, "field 'tv_car_pick_time'", TextView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tv_company_jiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_company_jiaoyi, "field 'tv_company_jiaoyi'", TextView.class);
        target.tv_car_piaoz = Utils.findRequiredViewAsType(source, R.id.tv_car_piaoz, "field 'tv_car_piaoz'", TextView.class);
        target.tv_car_piaot = Utils.findRequiredViewAsType(source, R.id.tv_car_piaot, "field 'tv_car_piaot'", TextView.class);
        target.et_car_price = Utils.findRequiredViewAsType(source, R.id.et_car_price, "field 'et_car_price'", TextView.class);
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.et_car_dingjin = Utils.findRequiredViewAsType(source, R.id.et_car_dingjin, "field 'et_car_dingjin'", TextView.class);
        target.tv_car_dingjin_last = Utils.findRequiredViewAsType(source, R.id.tv_car_dingjin_last, "field 'tv_car_dingjin_last'", TextView.class);
        target.tv_car_value = Utils.findRequiredViewAsType(source, R.id.tv_car_value, "field 'tv_car_value'", TextView.class);
        // Unlike the others, this field is bound as the project's LimitCharEditTextView, so the
        // layout must declare that class for this id.
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", LimitCharEditTextView.class);
        target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);

        // The quoted text names the method in the error raised when this id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBack = view;
        // Debouncing ignores further clicks that arrive while a click is being dispatched, so a
        // quick double tap reaches onClick once. All nine listeners call the same method and pass
        // the clicked view so the receiver can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_source_car_date, "method 'onClick'");
        rlSourceCarDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_source_car_shangpai, "method 'onClick'");
        rlSourceCarShangpai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_source_car_pick_time, "method 'onClick'");
        rlSourceCarPickTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_source_car_piaoz, "method 'onClick'");
        rlSourceCarPiaoz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_source_car_piaot, "method 'onClick'");
        rlSourceCarPiaot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_jian, "method 'onClick'");
        tvCarJian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_jia, "method 'onClick'");
        tvCarJia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Last of the nine click bindings; adding a clickable view needs a field, a block like
        // this and a matching pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        tvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Reverses the constructor so that the bound views and their listeners stop referencing the
     * activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        CarSourceGuaranteeActivity target = this.target;
        // A second call finds target null and throws here, instead of calling setOnClickListener
        // on view fields that the first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_car_name = null;
        target.tv_car_color = null;
        target.tv_car_date = null;
        target.tv_car_city = null;
        target.tv_car_pick_time = null;
        target.tv_company_name = null;
        target.tv_company_jiaoyi = null;
        target.tv_car_piaoz = null;
        target.tv_car_piaot = null;
        target.et_car_price = null;
        target.tv_total_price = null;
        target.et_car_dingjin = null;
        target.tv_car_dingjin_last = null;
        target.tv_car_value = null;
        target.tv_des = null;
        target.ll_company = null;

        // Each listener is an inner class that holds the activity, so it is detached before the
        // view reference is dropped; without the setOnClickListener call the view would keep
        // pointing at the activity.
        tvBack.setOnClickListener(null);
        tvBack = null;
        rlSourceCarDate.setOnClickListener(null);
        rlSourceCarDate = null;
        rlSourceCarShangpai.setOnClickListener(null);
        rlSourceCarShangpai = null;
        rlSourceCarPickTime.setOnClickListener(null);
        rlSourceCarPickTime = null;
        rlSourceCarPiaoz.setOnClickListener(null);
        rlSourceCarPiaoz = null;
        rlSourceCarPiaot.setOnClickListener(null);
        rlSourceCarPiaot = null;
        tvCarJian.setOnClickListener(null);
        tvCarJian = null;
        tvCarJia.setOnClickListener(null);
        tvCarJia = null;
        tvSure.setOnClickListener(null);
        tvSure = null;
    }
}
