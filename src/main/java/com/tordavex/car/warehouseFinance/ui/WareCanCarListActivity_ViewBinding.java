/*
 * Binds WareCanCarListActivity's view fields from a root view and routes taps on tv_back,
 * tv_clearing and tv_save to its single onClick, which switches on the view id. The three
 * clickable views are kept in fields so unbind can detach their listeners. unbind also nulls every
 * bound field and may run only once per binding.
 */
package com.tordavex.car.warehouseFinance.ui;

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

public class WareCanCarListActivity_ViewBinding implements Unbinder {
  private WareCanCarListActivity target;

  /**
   * Holds the tv_back view so unbind can remove its listener; the next two fields do the same for
   * tv_clearing and tv_save.
   */
  private View view2131297940;

  private View view2131298031;

  private View view2131298256;

  @UiThread
  public WareCanCarListActivity_ViewBinding(WareCanCarListActivity target) {
    // Binds against the activity's decor view, so every id must be somewhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareCanCarListActivity_ViewBinding(final WareCanCarListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // given field name appears in the message.
    target.tv_car_count = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tv_car_count'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.view_header_line = Utils.findRequiredView(source, R.id.view_header_line, "field 'view_header_line'");
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // DebouncingOnClickListener drops a tap that comes while an earlier tap is still pending, so a
    // quick double tap on save starts the next screen once.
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
    WareCanCarListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_car_count = null;
    target.listview = null;
    target.ll_bottom = null;
    target.tv_download = null;
    target.view_header_line = null;
    target.no_network = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298031.setOnClickListener(null);
    view2131298031 = null;
    view2131298256.setOnClickListener(null);
    view2131298256 = null;
  }
}
