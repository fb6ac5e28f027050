package com.tordavex.car.orderFinance.ui;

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

/**
 * Binds DProofDepositActivity's form fields and photo grid, and sends back, time and submit clicks to
 * its onClick. unbind releases all of them.
 */
public class DProofDepositActivity_ViewBinding implements Unbinder {
  private DProofDepositActivity target;

  private View tvBackView;

  private View tvDepositTimeView;

  private View tvSubmitView;

  @UiThread
  public DProofDepositActivity_ViewBinding(DProofDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DProofDepositActivity_ViewBinding(final DProofDepositActivity target, View source) {
    this.target = target;

    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(click);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_deposit_time, "field 'tv_deposit_time' and method 'onClick'");
    target.tv_deposit_time = Utils.castView(view, R.id.tv_deposit_time, "field 'tv_deposit_time'", TextView.class);
    tvDepositTimeView = view;
    view.setOnClickListener(click);
    target.et_deposit_count = Utils.findRequiredViewAsType(source, R.id.et_deposit_count, "field 'et_deposit_count'", EditText.class);
    target.et_deposit_money = Utils.findRequiredViewAsType(source, R.id.et_deposit_money, "field 'et_deposit_money'", EditText.class);
    target.et_deposit_bank = Utils.findRequiredViewAsType(source, R.id.et_deposit_bank, "field 'et_deposit_bank'", EditText.class);
    target.et_deposit_bankname = Utils.findRequiredViewAsType(source, R.id.et_deposit_bankname, "field 'et_deposit_bankname'", EditText.class);
    target.et_deposit_remark = Utils.findRequiredViewAsType(source, R.id.et_deposit_remark, "field 'et_deposit_remark'", EditText.class);
    tvBackView = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    DProofDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_submit = null;
    target.gridView = null;
    target.tv_deposit_time = null;
    target.et_deposit_count = null;
    target.et_deposit_money = null;
    target.et_deposit_bank = null;
    target.et_deposit_bankname = null;
    target.et_deposit_remark = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvDepositTimeView.setOnClickListener(null);
    tvDepositTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
