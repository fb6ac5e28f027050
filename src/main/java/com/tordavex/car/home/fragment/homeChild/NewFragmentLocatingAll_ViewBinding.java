/*
 * Finds the fragment's bound views in the inflated layout and sends clicks on the four menu
 * containers to the fragment's single onClick. The constructor must run before any of those fields
 * are used. unbind later nulls the fields and detaches the click listeners, and it can run only
 * once per binding.
 */
package com.tordavex.car.home.fragment.homeChild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class NewFragmentLocatingAll_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a second call.
   */
  private NewFragmentLocatingAll target;

  /**
   * These four fields keep the clicked views so that unbind can remove their listeners.
   */
  private View view2131297088;

  private View view2131297090;

  private View view2131297089;

  private View view2131297086;

  @UiThread
  public NewFragmentLocatingAll_ViewBinding(final NewFragmentLocatingAll target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or has the wrong type, and the
    // message names the field.
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.view_menu_cut_line1 = Utils.findRequiredView(source, R.id.view_menu_cut_line1, "field 'view_menu_cut_line1'");
    target.iv_tab1 = Utils.findRequiredViewAsType(source, R.id.img_car_type, "field 'iv_tab1'", ImageView.class);
    target.iv_tab2 = Utils.findRequiredViewAsType(source, R.id.img_menu_up_dwon_one, "field 'iv_tab2'", ImageView.class);
    target.iv_tab3 = Utils.findRequiredViewAsType(source, R.id.img_menu_up_dwon_two, "field 'iv_tab3'", ImageView.class);
    target.iv_tab4 = Utils.findRequiredViewAsType(source, R.id.img_menu_up_dwon_three, "field 'iv_tab4'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.ly_empty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'ly_empty'", LinearLayout.class);
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_type_car, "field 'tv_tab1'", TextView.class);
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_menu_car, "field 'tv_tab2'", TextView.class);
    target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_menu_exterior, "field 'tv_tab3'", TextView.class);
    target.tv_tab4 = Utils.findRequiredViewAsType(source, R.id.tv_menu_put_car_area, "field 'tv_tab4'", TextView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
    // All four menu containers route to the same target.onClick, which switches on the view id.
    // DebouncingOnClickListener drops a repeat click until it re-enables itself on a later
    // main-thread post.
    view = Utils.findRequiredView(source, R.id.ll_search_list_menu_one, "method 'onClick'");
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_list_menu_two, "method 'onClick'");
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_list_menu_three, "method 'onClick'");
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_car_type, "method 'onClick'");
    view2131297086 = view;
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
    NewFragmentLocatingAll target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding views after unbind.
    target.ll_search = null;
    target.view_menu_cut_line1 = null;
    target.iv_tab1 = null;
    target.iv_tab2 = null;
    target.iv_tab3 = null;
    target.iv_tab4 = null;
    target.listview = null;
    target.ly_empty = null;
    target.tv_fabu = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.tv_tab4 = null;
    target.no_network = null;

    // Removing the listeners stops the views from calling into the fragment once the binding is
    // cleared.
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
  }
}
