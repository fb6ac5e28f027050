/*
 * Connects DCanCarListActivity's annotated view fields to views in its layout. Clicks on the back,
 * clearing and save views are sent to its onClick, and unbind undoes all of this.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class DCanCarListActivity_ViewBinding implements Unbinder {
  private DCanCarListActivity target;

  /**
   * Each of these three holds one clicked view so unbind can remove its listener.
   */
  private View view2131297940;

  private View view2131298031;

  private View view2131298256;

  @UiThread
  public DCanCarListActivity_ViewBinding(DCanCarListActivity target) {
    // Binds against the activity's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DCanCarListActivity_ViewBinding(final DCanCarListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, or if the view is of the wrong type for this cast,
    // and the message names the field.
    target.tv_car_count = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tv_car_count'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.view_header_line = Utils.findRequiredView(source, R.id.view_header_line, "field 'view_header_line'");
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // The debouncing listener ignores repeat clicks that come before it re-enables itself on the
    // main thread, so a double tap on save opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clearing, "method 'onClick'");
    view2131298031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131298256 = view;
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
    DCanCarListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_car_count = null;
    target.listview = null;
    target.tv_download = null;
    target.view_header_line = null;
    target.ll_bottom = null;
    target.no_network = null;

    // Clearing the listeners drops their hold on the activity through target.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298031.setOnClickListener(null);
    view2131298031 = null;
    view2131298256.setOnClickListener(null);
    view2131298256 = null;
  }
}
