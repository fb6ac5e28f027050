/*
 * Wires a BankCardManagerActivity to its layout. The constructor looks up the list and empty-state
 * views into the activity's fields. It also routes clicks on the back and add-bank views, each
 * through a debouncing listener, to the activity's onClick. unbind reverses all of it. The
 * constructor must run after the activity's content view is set, and unbind may run only once.
 */
package com.tordavex.car.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class BankCardManagerActivity_ViewBinding implements Unbinder {
  private BankCardManagerActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view2131297940;

  private View view2131296859;

  @UiThread
  public BankCardManagerActivity_ViewBinding(BankCardManagerActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManagerActivity_ViewBinding(final BankCardManagerActivity target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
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
    BankCardManagerActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.rl_empty = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
