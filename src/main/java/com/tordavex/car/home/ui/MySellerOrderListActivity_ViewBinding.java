/*
 * Connects the seller order list screen to MySellerOrderListActivity. Six views are looked up into
 * its fields, and the apply-menu row and the back button get click handlers that call its onClick.
 * Views are searched under the window's decor view unless a root is passed in, and each must exist
 * with the expected type. unbind clears everything and fails if run twice.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class MySellerOrderListActivity_ViewBinding implements Unbinder {
  private MySellerOrderListActivity target;

  /**
   * Holds the apply-menu row so unbind can remove its listener; view2131297940 does the same for
   * the back button.
   */
  private View view2131297022;

  private View view2131297940;

  @UiThread
  public MySellerOrderListActivity_ViewBinding(MySellerOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySellerOrderListActivity_ViewBinding(final MySellerOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rg_message = Utils.findRequiredViewAsType(source, R.id.rg_message, "field 'rg_message'", RadioGroup.class);
    target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
    // Found once as a plain view because the same instance is stored in ll_apply_menu and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_apply_menu, "field 'll_apply_menu' and method 'onClick'");
    target.ll_apply_menu = Utils.castView(view, R.id.ll_apply_menu, "field 'll_apply_menu'", LinearLayout.class);
    view2131297022 = view;
    // Butter Knife's debouncing listener drops a tap that follows right after an accepted one, and
    // passes the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    target.img_menu_up_dwon_one = Utils.findRequiredViewAsType(source, R.id.img_menu_up_dwon_one, "field 'img_menu_up_dwon_one'", ImageView.class);
    target.mMenuCutLine = Utils.findRequiredView(source, R.id.view_header_line, "field 'mMenuCutLine'");
    // Only a click handler is bound here; the activity has no field for the back button.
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
    MySellerOrderListActivity target = this.target;
    // target also marks the binding as live: it is nulled right after this check, so a repeated
    // unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_message = null;
    target.vp_server = null;
    target.ll_apply_menu = null;
    target.tv_apply = null;
    target.img_menu_up_dwon_one = null;
    target.mMenuCutLine = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
  }
}
