/*
 * Connects SourceListActivity's annotated fields to views found under a root view and routes
 * clicks on the scan and back views to its onClick. Clicks pass through DebouncingOnClickListener,
 * so rapid repeat taps are dropped. The one-argument constructor uses the activity's decor view as
 * the root. unbind clears those fields and listeners, and a second call throws.
 */
package com.tordavex.car.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class SourceListActivity_ViewBinding implements Unbinder {
  private SourceListActivity target;

  /**
   * Kept so unbind can remove the scan view's click listener.
   */
  private View view2131297661;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View view2131297940;

  @UiThread
  public SourceListActivity_ViewBinding(SourceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceListActivity_ViewBinding(final SourceListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source, with the field name in the message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.view_header_line = Utils.findRequiredView(source, R.id.view_header_line, "field 'view_header_line'");
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scaning, "field 'scaning' and method 'onClick'");
    target.scaning = Utils.castView(view, R.id.scaning, "field 'scaning'", ImageView.class);
    view2131297661 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.view_header_line = null;
    target.header = null;
    target.scaning = null;

    view2131297661.setOnClickListener(null);
    view2131297661 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
