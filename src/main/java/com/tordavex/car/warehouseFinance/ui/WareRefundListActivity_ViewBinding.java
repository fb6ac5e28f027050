/*
 * Connects WareRefundListActivity's title, list and submit views to its fields, and wires clicks
 * on tv_submit, tv_back and tv_save to its onClick, which dispatches by view id. The constructor
 * runs once per binding; unbind then clears those three fields, removes the three listeners, and
 * throws if it is called again.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class WareRefundListActivity_ViewBinding implements Unbinder {
  private WareRefundListActivity target;

  private View view2131298296;

  private View view2131297940;

  private View view2131298256;

  @UiThread
  public WareRefundListActivity_ViewBinding(WareRefundListActivity target) {
    // Searches from the window's decor view, so all three ids must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareRefundListActivity_ViewBinding(final WareRefundListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    // tv_submit is both a field and a click target, so one lookup serves both. tv_back and tv_save
    // only get listeners.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131298296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131298256 = view;
    // Clicks are debounced, so a quick double tap on save calls onClick once.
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
    // The target is kept in a local before this.target is set to null; the null is what makes a
    // second unbind throw.
    WareRefundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.listview = null;
    target.tv_submit = null;

    // Detaching the listeners stops clicks from reaching onClick after the fields have been set to
    // null.
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298256.setOnClickListener(null);
    view2131298256 = null;
  }
}
