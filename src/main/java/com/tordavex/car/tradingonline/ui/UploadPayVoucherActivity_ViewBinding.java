/*
 * Connects an UploadPayVoucherActivity's view fields and click handling to views found under a
 * source view, and undoes that connection in unbind. The constructor looks up each required view
 * by id and stores it in the activity's fields. It then attaches debouncing click listeners to the
 * back view and the contract view, and both forward to the activity's onClick. Those two views are
 * also kept in this object's fields so unbind can detach their listeners. unbind works once; a
 * second call throws because target is already null.
 */
package com.tordavex.car.tradingonline.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

public class UploadPayVoucherActivity_ViewBinding implements Unbinder {
  private UploadPayVoucherActivity target;

  private View tvBackView;

  private View tvViewHetongView;

  @UiThread
  public UploadPayVoucherActivity_ViewBinding(UploadPayVoucherActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPayVoucherActivity_ViewBinding(final UploadPayVoucherActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not under source or the view is not of the given type, so a
    // layout lacking any of these ids fails at bind time rather than later.
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_pay_order_num = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_num, "field 'tv_pay_order_num'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_link = Utils.findRequiredViewAsType(source, R.id.tv_company_link, "field 'tv_company_link'", TextView.class);
    target.tv_has_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_has_pay_money, "field 'tv_has_pay_money'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    // The back view has no field on the activity, so only this object keeps it, solely to remove
    // its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both click views share the activity's single onClick, which must tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_view_hetong, "method 'onClick'");
    tvViewHetongView = view;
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
    UploadPayVoucherActivity target = this.target;
    // A null target means unbind already ran, so repeating it is reported instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_money = null;
    target.tv_pay_order_num = null;
    target.tv_company_name = null;
    target.tv_company_link = null;
    target.tv_has_pay_money = null;
    target.gridView = null;

    // Listeners are cleared before the references are dropped so the views stop calling into the
    // released activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvViewHetongView.setOnClickListener(null);
    tvViewHetongView = null;
  }
}
