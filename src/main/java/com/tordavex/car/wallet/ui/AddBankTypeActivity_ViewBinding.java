/*
 * Finds the views of AddBankTypeActivity and stores them in its fields. It sends clicks on the
 * three bank rows and on tv_back to the activity's onClick. The constructor keeps every view it
 * gave a listener, so that unbind can take those listeners off again after clearing the activity's
 * fields.
 */
package com.tordavex.car.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class AddBankTypeActivity_ViewBinding implements Unbinder {
  private AddBankTypeActivity target;

  private View perBankView;
  private View comBankView;
  private View com1BankView;
  private View backView;

  @UiThread
  public AddBankTypeActivity_ViewBinding(AddBankTypeActivity target) {
    // With an activity alone, the window's decor view is the root that every id is searched in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankTypeActivity_ViewBinding(final AddBankTypeActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // This view serves both as a field and as a click source, so a missing id produces an error
    // message that names both.
    view = Utils.findRequiredView(source, R.id.rl_per_bank, "field 'rl_per_bank' and method 'onClick'");
    target.rl_per_bank = Utils.castView(view, R.id.rl_per_bank, "field 'rl_per_bank'", RelativeLayout.class);
    perBankView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // doesn't launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_com_bank, "field 'rl_com_bank' and method 'onClick'");
    target.rl_com_bank = Utils.castView(view, R.id.rl_com_bank, "field 'rl_com_bank'", RelativeLayout.class);
    comBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_com1_bank, "field 'rl_com1_bank' and method 'onClick'");
    target.rl_com1_bank = Utils.castView(view, R.id.rl_com1_bank, "field 'rl_com1_bank'", RelativeLayout.class);
    com1BankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back gets only a click listener and has no field. The view is still saved in backView so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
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
    AddBankTypeActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_per_bank = null;
    target.rl_com_bank = null;
    target.rl_com1_bank = null;

    // Removing the listeners drops the anonymous classes that point at the activity, so the views
    // no longer reach it.
    perBankView.setOnClickListener(null);
    perBankView = null;
    comBankView.setOnClickListener(null);
    comBankView = null;
    com1BankView.setOnClickListener(null);
    com1BankView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
