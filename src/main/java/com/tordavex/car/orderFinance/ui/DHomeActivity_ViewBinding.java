/*
 * Binds DHomeActivity to its layout. Eight views are looked up into the activity's fields, and
 * seven views get click listeners that all forward to the activity's single onClick, which
 * dispatches by view id. A view that is both a field and a click target is found once and then
 * cast to its type. Every clickable view is also kept here so unbind can detach its listener;
 * unbind then nulls the activity's fields, and a second call throws.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DHomeActivity_ViewBinding implements Unbinder {
  private DHomeActivity target;

  /**
   * Each of these seven fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view2131296862;

  private View view2131298211;

  private View view2131298031;

  private View view2131297940;

  private View view2131298257;

  private View view2131297932;

  private View view2131297934;

  @UiThread
  public DHomeActivity_ViewBinding(DHomeActivity target) {
    // With no explicit root, lookups search under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DHomeActivity_ViewBinding(final DHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // iv_balance_hint is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and the same View receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_balance_hint, "field 'iv_balance_hint' and method 'onClick'");
    target.iv_balance_hint = Utils.castView(view, R.id.iv_balance_hint, "field 'iv_balance_hint'", ImageView.class);
    view2131296862 = view;
    // DebouncingOnClickListener drops a quick repeat tap before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status' and method 'onClick'");
    target.tv_order_status = Utils.castView(view, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    view2131298211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Required lookups: a layout that lacks any of these ids fails here instead of leaving a null
    // field.
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clearing, "field 'tv_clearing' and method 'onClick'");
    target.tv_clearing = Utils.castView(view, R.id.tv_clearing, "field 'tv_clearing'", TextView.class);
    view2131298031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are typed as plain View, so no cast is needed and findRequiredView is used
    // directly.
    target.view_status_line = Utils.findRequiredView(source, R.id.view_status_line, "field 'view_status_line'");
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
    // From here on the views are click targets only and are not stored in the activity's fields.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131298257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_other, "method 'onClick'");
    view2131297932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_ware, "method 'onClick'");
    view2131297934 = view;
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
    DHomeActivity target = this.target;
    // The guard makes a second unbind fail, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.tv_title = null;
    target.tv_balance = null;
    target.iv_balance_hint = null;
    target.tv_order_status = null;
    target.rl_parent = null;
    target.tv_clearing = null;
    target.view_status_line = null;
    target.no_network = null;

    // Clearing the listeners removes the anonymous listeners' references to the activity.
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131298211.setOnClickListener(null);
    view2131298211 = null;
    view2131298031.setOnClickListener(null);
    view2131298031 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298257.setOnClickListener(null);
    view2131298257 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131297934.setOnClickListener(null);
    view2131297934 = null;
  }
}
