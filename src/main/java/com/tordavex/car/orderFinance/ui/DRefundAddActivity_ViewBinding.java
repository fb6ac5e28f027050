/*
 * Connects DRefundAddActivity's view fields to the views of its layout and sends clicks on five
 * views to the activity's single onClick handler. The constructor finds each view under the given
 * root and stores it on the activity or on this binder. For the clickable views it also installs a
 * debouncing listener. unbind reverses those steps and clears target, so one instance serves
 * exactly one binding.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

public class DRefundAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private DRefundAddActivity target;

  /**
   * Kept so unbind can detach their listeners; the back, submit and view-sample views exist only
   * here, not on the activity.
   */
  private View tvRefundTimeView;
  private View tvRefundBankView;
  private View tvBackView;
  private View tvSubmitView;
  private View tvViewSampleView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set before
   * this runs.
   */
  @UiThread
  public DRefundAddActivity_ViewBinding(DRefundAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is missing from source or
   * the view has the wrong type. A layout change that drops or retypes one of these views
   * therefore fails here, not later as a null field.
   */
  @UiThread
  public DRefundAddActivity_ViewBinding(final DRefundAddActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_refund_count = Utils.findRequiredViewAsType(source, R.id.et_refund_count, "field 'et_refund_count'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_time, "field 'tv_refund_time' and method 'onClick'");
    target.tv_refund_time = Utils.castView(view, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
    tvRefundTimeView = view;
    // Every listener only forwards the clicked view, and the activity tells them apart by id;
    // debouncing drops a repeat click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_refund_money = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'et_refund_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_bank, "field 'tv_refund_bank' and method 'onClick'");
    // The cast here is to EditText, so the activity's tv_refund_bank field must stay of a type
    // that EditText can be assigned to.
    target.tv_refund_bank = Utils.castView(view, R.id.tv_refund_bank, "field 'tv_refund_bank'", EditText.class);
    tvRefundBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_refund_bankname = Utils.findRequiredViewAsType(source, R.id.tv_refund_bankname, "field 'tv_refund_bankname'", EditText.class);
    target.tv_refund_remark = Utils.findRequiredViewAsType(source, R.id.tv_refund_remark, "field 'tv_refund_remark'", EditText.class);
    target.gv_refund = Utils.findRequiredViewAsType(source, R.id.gv_refund, "field 'gv_refund'", NoScrollGridView.class);
    target.view_account_line = Utils.findRequiredView(source, R.id.view_account_line, "field 'view_account_line'");
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_userbank_default = Utils.findRequiredViewAsType(source, R.id.ll_userbank_default, "field 'll_userbank_default'", LinearLayout.class);
    target.tv_common_account = Utils.findRequiredViewAsType(source, R.id.tv_common_account, "field 'tv_common_account'", TextView.class);
    target.tv_common_account_name = Utils.findRequiredViewAsType(source, R.id.tv_common_account_name, "field 'tv_common_account_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_sample, "method 'onClick'");
    tvViewSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because target is already null. Removing the listeners
   * also removes the views' path back to the activity, which each anonymous listener holds through
   * the captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    DRefundAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_refund_count = null;
    target.tv_refund_time = null;
    target.et_refund_money = null;
    target.tv_refund_bank = null;
    target.tv_refund_bankname = null;
    target.tv_refund_remark = null;
    target.gv_refund = null;
    target.view_account_line = null;
    target.ll_content = null;
    target.ll_userbank_default = null;
    target.tv_common_account = null;
    target.tv_common_account_name = null;

    tvRefundTimeView.setOnClickListener(null);
    tvRefundTimeView = null;
    tvRefundBankView.setOnClickListener(null);
    tvRefundBankView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvViewSampleView.setOnClickListener(null);
    tvViewSampleView = null;
  }
}
