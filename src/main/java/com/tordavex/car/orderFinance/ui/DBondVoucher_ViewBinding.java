/*
 * Binds DBondVoucher's back, title and list fields to views found by id under a root view, and
 * routes back clicks to target.onClick through a debouncing listener. unbind nulls those fields
 * and detaches the listener from the saved back view. Calling it twice throws
 * IllegalStateException.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class DBondVoucher_ViewBinding implements Unbinder {
  private DBondVoucher target;

  private View tvBackView;

  @UiThread
  public DBondVoucher_ViewBinding(DBondVoucher target) {
    // The activity window's decor view is the root for the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DBondVoucher_ViewBinding(final DBondVoucher target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // Rapid repeat taps on back are dropped before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The list view is found and cast to SwipeRefreshListView, failing if the id is absent or the
    // view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_repayment, "field 'listView'", SwipeRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DBondVoucher target = this.target;
    // A second unbind stops here, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.listView = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
