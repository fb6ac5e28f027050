/*
 * Binds the contract activity's title text and image view, and sends clicks on the back and submit
 * views to the activity's onClick. unbind undoes all of these bindings. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * exists; unbind may run only once.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DOLPurchaseContractActivity_ViewBinding implements Unbinder {
  private DOLPurchaseContractActivity target;

  private View tvBackView;

  private View tvSubmitView;

  @UiThread
  public DOLPurchaseContractActivity_ViewBinding(DOLPurchaseContractActivity target) {
    // Searching from the decor view reaches every view set as the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DOLPurchaseContractActivity_ViewBinding(final DOLPurchaseContractActivity target,
                                                 View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_ol = Utils.findRequiredViewAsType(source, R.id.iv_ol, "field 'iv_ol'", ImageView.class);
    // findRequiredView throws if the id is absent from the layout, so a layout without tv_back
    // fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DOLPurchaseContractActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_ol = null;

    // Removing the listeners drops the hold each anonymous listener has on the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
