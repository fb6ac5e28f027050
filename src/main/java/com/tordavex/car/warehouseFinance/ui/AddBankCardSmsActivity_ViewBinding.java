/*
 * Fills AddBankCardSmsActivity's view fields from a root view. The one-argument constructor passes
 * the activity window's decor view as that root, and the two-argument constructor does the lookups
 * and installs the click forwarding. unbind undoes everything and can succeed only once per
 * binding.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

/**
 * ButterKnife binding. It finds each view by id, fills the activity's fields and routes clicks on
 * tv_back, open_bank, bank_area, submit and signature_send to onClick.
 */
public class AddBankCardSmsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding was already released.
   */
  private AddBankCardSmsActivity target;

  /**
   * The five click targets are kept in their own fields so unbind can remove their listeners after
   * the activity's fields are nulled.
   */
  private View view7f090694;

  private View view7f0903f7;

  private View view7f09004b;

  private View view7f0905f6;

  private View view7f09037c;

  @UiThread
  public AddBankCardSmsActivity_ViewBinding(AddBankCardSmsActivity target) {
    // Delegates with the decor view, so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardSmsActivity_ViewBinding(final AddBankCardSmsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and its message names this
    // field and method. A layout that lacks a bound id therefore fails at bind time rather than at
    // first use.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view7f090694 = view;
    // The debouncing listener ignores a click that arrives before the previous accepted click has
    // been reset on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler only get the type-checked lookup and no kept reference.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.acount_name = Utils.findRequiredViewAsType(source, R.id.acount_name, "field 'acount_name'", EditText.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.open_bank, "field 'open_bank' and method 'onClick'");
    target.open_bank = Utils.castView(view, R.id.open_bank, "field 'open_bank'", TextView.class);
    view7f0903f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_area, "field 'bank_area' and method 'onClick'");
    target.bank_area = Utils.castView(view, R.id.bank_area, "field 'bank_area'", TextView.class);
    view7f09004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhi_name = Utils.findRequiredViewAsType(source, R.id.zhi_name, "field 'zhi_name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0905f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signature_send, "field 'mSignatureSend' and method 'onClick'");
    target.mSignatureSend = Utils.castView(view, R.id.signature_send, "field 'mSignatureSend'", TextView.class);
    view7f09037c = view;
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
    AddBankCardSmsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.acount_name = null;
    target.bank_num = null;
    target.open_bank = null;
    target.bank_area = null;
    target.zhi_name = null;
    target.phone = null;
    target.yanzhengma = null;
    target.submit = null;
    target.company_name = null;
    target.mSignatureSend = null;

    // Listeners are removed from the kept views and then the references are dropped, so these
    // views no longer reach the activity.
    view7f090694.setOnClickListener(null);
    view7f090694 = null;
    view7f0903f7.setOnClickListener(null);
    view7f0903f7 = null;
    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
    view7f0905f6.setOnClickListener(null);
    view7f0905f6 = null;
    view7f09037c.setOnClickListener(null);
    view7f09037c = null;
  }
}
