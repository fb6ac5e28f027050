/*
 * Binds FragmentSaleCarOrder's view fields from the inflated layout and routes taps on the
 * order-status text to its onClick through a debouncing listener. unbind nulls those fields and
 * removes the listener. It works once, and a second call throws IllegalStateException.
 */
package com.tordavex.car.tradingonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentSaleCarOrder_ViewBinding implements Unbinder {
  private FragmentSaleCarOrder target;

  /**
   * Kept here so unbind can remove the click listener after the target's own field has been
   * cleared.
   */
  private View tvOrderStatusView;

  @UiThread
  public FragmentSaleCarOrder_ViewBinding(final FragmentSaleCarOrder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is not in the layout, so a layout change surfaces at
    // bind time.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_sale, "field 'listview'", SwipeRefreshListView.class);
    target.view_status_line = Utils.findRequiredView(source, R.id.view_status_line, "field 'view_status_line'");
    // One view serves as both a field and a click source, so it is looked up once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status' and method 'onClick'");
    target.tv_order_status = Utils.castView(view, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    tvOrderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", EditText.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSaleCarOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.view_status_line = null;
    target.tv_order_status = null;
    target.tv_search = null;
    target.no_network = null;

    tvOrderStatusView.setOnClickListener(null);
    tvOrderStatusView = null;
  }
}
