/*
 * Binds the four view fields of a TradingAccountRecipt and sends clicks on its collapse toggle and
 * add button to its onClick. unbind clears those fields and detaches both listeners. The two
 * clickable views are also held here, separately from the target's fields, so their listeners can
 * be removed.
 */
package com.tordavex.car.tradingonline.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class TradingAccountRecipt_ViewBinding implements Unbinder {
  private TradingAccountRecipt target;

  private View tvShrinkAccountInfoView;

  private View tvAddCountView;

  @UiThread
  public TradingAccountRecipt_ViewBinding(TradingAccountRecipt target) {
    // Searches the TradingAccountRecipt itself, which holds its inflated layout as a child.
    this(target, target);
  }

  @UiThread
  public TradingAccountRecipt_ViewBinding(final TradingAccountRecipt target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_shrink_account_info, "field 'tv_shrink_account_info' and method 'onClick'");
    // The same found view becomes both the typed field and the click source; castView throws if it
    // is not a TextView.
    target.tv_shrink_account_info = Utils.castView(view, R.id.tv_shrink_account_info, "field 'tv_shrink_account_info'", TextView.class);
    tvShrinkAccountInfoView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a double tap cannot toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_shrink_account_info = Utils.findRequiredViewAsType(source, R.id.ll_shrink_account_info, "field 'll_shrink_account_info'", LinearLayout.class);
    target.ll_account_content = Utils.findRequiredViewAsType(source, R.id.ll_account_content, "field 'll_account_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_count, "field 'tv_add_count' and method 'onClick'");
    // The add button's listener is also what the rows' callOnClick triggers, so row taps go
    // through this debounced path.
    target.tv_add_count = Utils.castView(view, R.id.tv_add_count, "field 'tv_add_count'", TextView.class);
    tvAddCountView = view;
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
    TradingAccountRecipt target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shrink_account_info = null;
    target.ll_shrink_account_info = null;
    target.ll_account_content = null;
    target.tv_add_count = null;

    // Listeners are removed before references are dropped so the views stop forwarding clicks to
    // the released target.
    tvShrinkAccountInfoView.setOnClickListener(null);
    tvShrinkAccountInfoView = null;
    tvAddCountView.setOnClickListener(null);
    tvAddCountView = null;
  }
}
