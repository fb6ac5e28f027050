/*
 * Connects AddBankCardActivity's annotated fields and its click handler to the inflated layout.
 * The constructor finds each required view in the source hierarchy, casts it to the field's type
 * and stores it on the target. For the four clickable views it also installs a listener that
 * forwards the click to target.onClick. unbind undoes this by nulling every field and detaching
 * the listeners, and it may run only once per binding.
 */
package com.tordavex.car.authentication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the binding as already cleared.
   */
  private AddBankCardActivity target;

  /**
   * The clickable views are kept here so that unbind can still detach their listeners after the
   * target's fields have been nulled.
   */
  private View tvBackView;
  private View openBankView;
  private View bankAreaView;
  private View submitView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // The window's decor view is used as the search root, so the activity's whole view tree is
    // searched; binding must therefore come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the quoted description in its message, when the id is
    // missing. A layout that lacks any bound view therefore fails at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.acount_name = Utils.findRequiredViewAsType(source, R.id.acount_name, "field 'acount_name'", EditText.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.open_bank, "field 'open_bank' and method 'onClick'");
    target.open_bank = Utils.castView(view, R.id.open_bank, "field 'open_bank'", TextView.class);
    openBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_area, "field 'bank_area' and method 'onClick'");
    target.bank_area = Utils.castView(view, R.id.bank_area, "field 'bank_area'", TextView.class);
    bankAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhi_name = Utils.findRequiredViewAsType(source, R.id.zhi_name, "field 'zhi_name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second call throws, because the first call has already set the target reference to null.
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
    target.submit = null;
    target.company_name = null;

    // Removing the listeners stops the views from keeping the activity reachable through onClick.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    openBankView.setOnClickListener(null);
    openBankView = null;
    bankAreaView.setOnClickListener(null);
    bankAreaView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
