/*
 * Butter Knife binding for the bank-list screen. The constructor fills `listView` and `no_data`,
 * and routes clicks on `tv_back` and `iv_add_bank` to the activity's `onClick` through debounced
 * listeners. `unbind` clears those fields and listeners, and may run only once.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class RePaymentBankListActivity_ViewBinding implements Unbinder {
  private RePaymentBankListActivity target;

  /**
   * The clicked views are kept so that `unbind` can detach their listeners later.
   */
  private View view2131297940;

  private View view2131296859;

  @UiThread
  public RePaymentBankListActivity_ViewBinding(RePaymentBankListActivity target) {
    // With no root view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RePaymentBankListActivity_ViewBinding(final RePaymentBankListActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has the wrong type, and the quoted text
    // names the field in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bank, "method 'onClick'");
    view2131296859 = view;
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
    RePaymentBankListActivity target = this.target;
    // A second call finds `target` already null and throws instead of failing on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.no_data = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
