/*
 * Binds WareBatchApply's back button, submit button, bottom bar, swipe-refresh list and no-network
 * view from a given root or the window's decor view. Clicks on the back and submit buttons go to
 * the target's onClick(View), which switches on their ids. unbind clears every bound field and
 * detaches both listeners, and a second call throws IllegalStateException. A required view that is
 * missing or of the wrong type makes binding throw, with the field's description in the message.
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

public class WareBatchApply_ViewBinding implements Unbinder {
  private WareBatchApply target;

  private View tvBackView;

  /**
   * Kept so unbind can detach the submit listener.
   */
  private View batchBntSubmitView;

  @UiThread
  public WareBatchApply_ViewBinding(WareBatchApply target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareBatchApply_ViewBinding(final WareBatchApply target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field bnt_submit is filled from R.id.batch_bnt_submit, and that id is what the target's
    // onClick switch matches.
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
    // The list must really be a SwipeRefreshListView in the layout; any other view type under this
    // id makes the cast throw.
    target.batch_listview_settlement = Utils.findRequiredViewAsType(source, R.id.batch_listview_settlement, "field 'batch_listview_settlement'", SwipeRefreshListView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WareBatchApply target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.bnt_submit = null;
    target.rl_bottom = null;
    target.batch_listview_settlement = null;
    target.no_network = null;

    // These two views are the only ones given listeners, so they are the only ones detached.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    batchBntSubmitView.setOnClickListener(null);
    batchBntSubmitView = null;
  }
}
