/*
 * Looks up the views of a RepaymentAddPersonBankActivity layout by id, stores them in the
 * activity's fields, and sends clicks on five views to the activity's single onClick method. The
 * one-argument constructor searches from the window's decor view, and the two-argument constructor
 * does the lookups. Each clickable view is also kept in a field of this binder so unbind can
 * detach its listener later. Call unbind once, after binding, to clear the activity fields and the
 * listeners.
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

public class RepaymentAddPersonBankActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private RepaymentAddPersonBankActivity target;

  /**
   * Holds a clickable view only so unbind can remove its listener; the activity itself gets no
   * field for most of these.
   */
  private View view7f0905d1;

  private View view7f090694;

  private View view7f0904c3;

  private View view7f0904c2;

  private View view7f0907f8;

  @UiThread
  public RepaymentAddPersonBankActivity_ViewBinding(RepaymentAddPersonBankActivity target) {
    // The decor view is the root of the whole window, so every id below is searched in the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaymentAddPersonBankActivity_ViewBinding(final RepaymentAddPersonBankActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_bank_open_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_open_name, "field 'tv_bank_open_name'", TextView.class);
    target.et_bank_number = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'et_bank_number'", EditText.class);
    target.et_bank_phone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'et_bank_phone'", EditText.class);
    target.et_bank_zhihang = Utils.findRequiredViewAsType(source, R.id.et_bank_zhihang, "field 'et_bank_zhihang'", EditText.class);
    target.tv_bank_open_area = Utils.findRequiredViewAsType(source, R.id.tv_bank_open_area, "field 'tv_bank_open_area'", TextView.class);
    // The view is used for both a field and a click handler; a required lookup throws
    // IllegalStateException, with this description in the message, if the id is absent.
    view = Utils.findRequiredView(source, R.id.signature_send, "field 'signature_send' and method 'onClick'");
    target.signature_send = Utils.castView(view, R.id.signature_send, "field 'signature_send'", TextView.class);
    view7f0905d1 = view;
    // Debounced listener, so a quick double tap reaches onClick only once; the clicked view is
    // passed through so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
    // Only a click handler is bound here, so the activity has no tv_back field from this binder.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f090694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_open_name, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_open_area, "method 'onClick'");
    view7f0904c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f0907f8 = view;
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
    RepaymentAddPersonBankActivity target = this.target;
    // A second unbind, or unbind after a failed bind, fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_bank_open_name = null;
    target.et_bank_number = null;
    target.et_bank_phone = null;
    target.et_bank_zhihang = null;
    target.tv_bank_open_area = null;
    target.signature_send = null;
    target.yanzhengma = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it alive.
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
    view7f090694.setOnClickListener(null);
    view7f090694 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f0904c2.setOnClickListener(null);
    view7f0904c2 = null;
    view7f0907f8.setOnClickListener(null);
    view7f0907f8 = null;
  }
}
