/*
 * Links HomeFragment's annotated fields to views in the layout and routes clicks from ten views to
 * the fragment's single onClick, with a debouncing listener on each. iv_system_message is both a
 * field and a click target; the other nine click views are stored only here so their listeners can
 * be removed later. unbind sets the six fields to null and detaches all ten listeners, and it
 * throws if called again.
 */
package com.tordavex.car.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.Banner;
import com.tordavex.car.widget.pullable.CustomSwipeRefreshLayout;
import com.tordavex.car.widget.pullable.PullableScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View ivSystemMessageView;

  private View tvSearchView;

  private View rlCarFindView;

  private View rlCarSourceView;

  private View rlOrderView;

  private View rlWarehouseView;

  private View rlOgisticsSearchView;

  private View rlMyOgisticsView;

  private View rlHelpOnlineView;

  private View rlPhoneServiceView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails at bind time if the layout lacks the id or the view has the
    // wrong type, naming the field in the message.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", CustomSwipeRefreshLayout.class);
    target.pullableScrollView = Utils.findRequiredViewAsType(source, R.id.pullableScrollView, "field 'pullableScrollView'", PullableScrollView.class);
    // Found once and used for both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_system_message, "field 'iv_system_message' and method 'onClick'");
    target.iv_system_message = Utils.castView(view, R.id.iv_system_message, "field 'iv_system_message'", ImageView.class);
    ivSystemMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    // From here, every id is a click target only; onClick has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_find, "method 'onClick'");
    rlCarFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_source, "method 'onClick'");
    rlCarSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_warehouse, "method 'onClick'");
    rlWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ogistics_search, "method 'onClick'");
    rlOgisticsSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_ogistics, "method 'onClick'");
    rlMyOgisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_online, "method 'onClick'");
    rlHelpOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone_service, "method 'onClick'");
    rlPhoneServiceView = view;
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
    HomeFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.pullableScrollView = null;
    target.iv_system_message = null;
    target.banner = null;
    target.tv_message_count = null;
    target.gridview = null;

    // Each listener is removed before the stored view is released, so the views no longer hold a
    // reference back to the fragment.
    ivSystemMessageView.setOnClickListener(null);
    ivSystemMessageView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    rlCarFindView.setOnClickListener(null);
    rlCarFindView = null;
    rlCarSourceView.setOnClickListener(null);
    rlCarSourceView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlWarehouseView.setOnClickListener(null);
    rlWarehouseView = null;
    rlOgisticsSearchView.setOnClickListener(null);
    rlOgisticsSearchView = null;
    rlMyOgisticsView.setOnClickListener(null);
    rlMyOgisticsView = null;
    rlHelpOnlineView.setOnClickListener(null);
    rlHelpOnlineView = null;
    rlPhoneServiceView.setOnClickListener(null);
    rlPhoneServiceView = null;
  }
}
