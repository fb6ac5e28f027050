/*
 * Binds the views of the repayment settlement layout to WareRepaymentSettlement's fields, wires
 * the back view to the activity's onClick, and clears those references again in unbind. Binding
 * throws when a required view id is missing or the view has the wrong type.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class WareRepaymentSettlement_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private WareRepaymentSettlement target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131297940;

  @UiThread
  public WareRepaymentSettlement_ViewBinding(WareRepaymentSettlement target) {
    // Binds against the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareRepaymentSettlement_ViewBinding(final WareRepaymentSettlement target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    // A debouncing listener, so taps in quick succession reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.repayment_baby = Utils.findRequiredViewAsType(source, R.id.repayment_baby, "field 'repayment_baby'", TextView.class);
    target.shengyu_repayment = Utils.findRequiredViewAsType(source, R.id.shengyu_repayment, "field 'shengyu_repayment'", TextView.class);
    target.continue_apply = Utils.findRequiredViewAsType(source, R.id.continue_apply, "field 'continue_apply'", TextView.class);
    target.mListRepayment = Utils.findRequiredViewAsType(source, R.id.list_repayment, "field 'mListRepayment'", SwipeRefreshListView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.dingdan = Utils.findRequiredViewAsType(source, R.id.dingdan, "field 'dingdan'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareRepaymentSettlement target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.repayment_baby = null;
    target.shengyu_repayment = null;
    target.continue_apply = null;
    target.mListRepayment = null;
    target.rl_bottom = null;
    target.dingdan = null;

    // Removes the back listener so the view no longer refers to the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
