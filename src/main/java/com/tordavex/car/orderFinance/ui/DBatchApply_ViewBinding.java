/*
 * Binds DBatchApply's annotated view fields to the views found by id under a root view, and routes
 * clicks on the back and submit views to target.onClick through debouncing listeners. unbind nulls
 * those fields and detaches both listeners. A second unbind throws IllegalStateException.
 */
package com.tordavex.car.orderFinance.ui;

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

public class DBatchApply_ViewBinding implements Unbinder {
  private DBatchApply target;

  private View tvBackView;
  private View batchBntSubmitView;

  @UiThread
  public DBatchApply_ViewBinding(DBatchApply target) {
    // The activity window's decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DBatchApply_ViewBinding(final DBatchApply target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.batch_bnt_submit, "field 'bnt_submit' and method 'onClick'");
    target.bnt_submit = Utils.castView(view, R.id.batch_bnt_submit, "field 'bnt_submit'", TextView.class);
    batchBntSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.batch_listview_settlement = Utils.findRequiredViewAsType(source, R.id.batch_listview_settlement, "field 'batch_listview_settlement'", SwipeRefreshListView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field nulled, so a repeated call fails at the check
    // instead of touching the views again.
    DBatchApply target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.bnt_submit = null;
    target.rl_bottom = null;
    target.batch_listview_settlement = null;
    target.no_network = null;

    // Listeners are removed through the views saved at bind time, because target's fields were
    // nulled just above.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    batchBntSubmitView.setOnClickListener(null);
    batchBntSubmitView = null;
  }
}
