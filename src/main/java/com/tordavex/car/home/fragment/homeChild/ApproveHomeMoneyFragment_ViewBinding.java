/*
 * Connects a fragment to the views inside its inflated layout, using the ButterKnife library, and
 * later disconnects it. The constructor looks up fourteen views and stores each in a field of the
 * fragment. It also attaches click handlers to seven more views, and all of them forward to the
 * single target.onClick. unbind reverses both steps, so it must come after the constructor and may
 * run only once.
 */
package com.tordavex.car.home.fragment.homeChild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.Banner;
import com.tordavex.car.widget.OderInventoryShowView;

public class ApproveHomeMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can tell that the bindings are already cleared.
   */
  private ApproveHomeMoneyFragment target;

  /**
   * Each of these seven fields keeps one clickable view, so that unbind can detach its listener
   * later.
   */
  private View view2131296937;

  private View view2131296958;

  private View view2131296377;

  private View view2131298202;

  private View view2131298293;

  private View view2131298086;

  private View view2131298087;

  /**
   * Must run on the UI thread, with source as the root of the fragment's inflated layout, before
   * the fragment reads any of the bound fields.
   */
  @UiThread
  public ApproveHomeMoneyFragment_ViewBinding(final ApproveHomeMoneyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, and copied into its own field right after lookup.
    View view;
    // A required lookup throws IllegalStateException if the id is absent from source or the view
    // has another type. The quoted description goes into that error message.
    target.rv_zq_list = Utils.findRequiredViewAsType(source, R.id.rv_zq_list, "field 'rv_zq_list'", RecyclerView.class);
    target.sv_not_ahten_money = Utils.findRequiredViewAsType(source, R.id.sv_not_ahten_money, "field 'sv_not_ahten_money'", ScrollView.class);
    target.img_not_authen_banner = Utils.findRequiredViewAsType(source, R.id.img_not_authen_banner, "field 'img_not_authen_banner'", ImageView.class);
    target.tv_order_djs_number = Utils.findRequiredViewAsType(source, R.id.tv_order_djs_number, "field 'tv_order_djs_number'", TextView.class);
    target.tv_order_zq_number = Utils.findRequiredViewAsType(source, R.id.tv_order_zq_number, "field 'tv_order_zq_number'", TextView.class);
    target.tv_order_sqz_number = Utils.findRequiredViewAsType(source, R.id.tv_order_sqz_number, "field 'tv_order_sqz_number'", TextView.class);
    target.tv_stock_djs_number = Utils.findRequiredViewAsType(source, R.id.tv_stock_djs_number, "field 'tv_stock_djs_number'", TextView.class);
    target.tv_stock_zq_number = Utils.findRequiredViewAsType(source, R.id.tv_stock_zq_number, "field 'tv_stock_zq_number'", TextView.class);
    target.tv_stock_sqz_number = Utils.findRequiredViewAsType(source, R.id.tv_stock_sqz_number, "field 'tv_stock_sqz_number'", TextView.class);
    target.sv_ahten_money = Utils.findRequiredViewAsType(source, R.id.sv_ahten_money, "field 'sv_ahten_money'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_order_total_limit = Utils.findRequiredViewAsType(source, R.id.tv_order_total_limit, "field 'tv_order_total_limit'", TextView.class);
    target.view_inventory_show = Utils.findRequiredViewAsType(source, R.id.view_inventory_show, "field 'view_inventory_show'", OderInventoryShowView.class);
    target.tv_zq_tag = Utils.findRequiredViewAsType(source, R.id.tv_zq_tag, "field 'tv_zq_tag'", TextView.class);
    // No cast is needed here, because only setOnClickListener is called on the view.
    view = Utils.findRequiredView(source, R.id.iv_quey, "method 'onClick'");
    view2131296937 = view;
    // The debouncing listener drops rapid repeat clicks. All seven listeners call the same
    // target.onClick, so that method has to tell the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zofs, "method 'onClick'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_authen, "method 'onClick'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_melt, "method 'onClick'");
    view2131298202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_melt, "method 'onClick'");
    view2131298293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_apply_order, "method 'onClick'");
    view2131298086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_apply_stock, "method 'onClick'");
    view2131298087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires any overriding subclass to call this method too.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApproveHomeMoneyFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a failure further down still leaves the binding
    // marked as cleared.
    this.target = null;

    // Nulling every bound field stops the fragment from keeping the old layout's views after
    // unbinding.
    target.rv_zq_list = null;
    target.sv_not_ahten_money = null;
    target.img_not_authen_banner = null;
    target.tv_order_djs_number = null;
    target.tv_order_zq_number = null;
    target.tv_order_sqz_number = null;
    target.tv_stock_djs_number = null;
    target.tv_stock_zq_number = null;
    target.tv_stock_sqz_number = null;
    target.sv_ahten_money = null;
    target.banner = null;
    target.tv_order_total_limit = null;
    target.view_inventory_show = null;
    target.tv_zq_tag = null;

    // Each anonymous listener captured target, so removing the listeners stops the views from
    // keeping the fragment reachable.
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131298202.setOnClickListener(null);
    view2131298202 = null;
    view2131298293.setOnClickListener(null);
    view2131298293 = null;
    view2131298086.setOnClickListener(null);
    view2131298086 = null;
    view2131298087.setOnClickListener(null);
    view2131298087 = null;
  }
}
