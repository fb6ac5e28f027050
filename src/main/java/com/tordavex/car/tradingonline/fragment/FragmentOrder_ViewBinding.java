/*
 * Connects FragmentOrder's annotated fields to views in an inflated layout and routes clicks on
 * the order-status label to the fragment's onClick. The constructor looks each id up in source and
 * fails if a required view is absent or of the wrong type. unbind reverses this by nulling the
 * fields and detaching the click listener, and may run only once.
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

public class FragmentOrder_ViewBinding implements Unbinder {
  private FragmentOrder target;

  private View tvOrderStatusView;

  @UiThread
  public FragmentOrder_ViewBinding(final FragmentOrder target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_sale, "field 'listview'", SwipeRefreshListView.class);
    target.view_status_line = Utils.findRequiredView(source, R.id.view_status_line, "field 'view_status_line'");
    view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status' and method 'onClick'");
    target.tv_order_status = Utils.castView(view, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    tvOrderStatusView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while another click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", EditText.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOrder target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.view_status_line = null;
    target.tv_order_status = null;
    target.tv_search = null;
    target.no_network = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // anonymous listener.
    tvOrderStatusView.setOnClickListener(null);
    tvOrderStatusView = null;
  }
}
