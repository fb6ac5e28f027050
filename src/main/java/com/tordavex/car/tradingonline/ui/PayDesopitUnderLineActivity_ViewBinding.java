/*
 * Binds PayDesopitUnderLineActivity's views by id into its fields and routes taps on the back,
 * contract-preview and submit views to the activity's onClick. unbind clears those fields and
 * detaches the listeners.
 */
package com.tordavex.car.tradingonline.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

public class PayDesopitUnderLineActivity_ViewBinding implements Unbinder {
  private PayDesopitUnderLineActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131297940;

  private View view2131298331;

  private View view2131298296;

  @UiThread
  public PayDesopitUnderLineActivity_ViewBinding(PayDesopitUnderLineActivity target) {
    // With no root given, the window's decor view is used, so every id is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDesopitUnderLineActivity_ViewBinding(final PayDesopitUnderLineActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all these views.
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_pay_order_num = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_num, "field 'tv_pay_order_num'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_link = Utils.findRequiredViewAsType(source, R.id.tv_company_link, "field 'tv_company_link'", TextView.class);
    target.txt_role = Utils.findRequiredViewAsType(source, R.id.role, "field 'txt_role'", TextView.class);
    target.yipay = Utils.findRequiredViewAsType(source, R.id.yipay, "field 'yipay'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, which keeps a double tap on submit from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_hetong, "method 'onClick'");
    view2131298331 = view;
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
    PayDesopitUnderLineActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_money = null;
    target.tv_pay_order_num = null;
    target.tv_company_name = null;
    target.tv_company_link = null;
    target.txt_role = null;
    target.yipay = null;
    target.gridView = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298331.setOnClickListener(null);
    view2131298331 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
  }
}
