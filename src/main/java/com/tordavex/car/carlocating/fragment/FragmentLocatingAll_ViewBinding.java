/*
 * Fills FragmentLocatingAll's view fields from a root view and sends clicks on the three filter
 * menu containers to its onClick, then reverses all of this in unbind. Every lookup is required,
 * so the constructor needs a source view whose layout contains each listed id, or it throws. Each
 * click handler calls back into the fragment, which is why unbind has to detach them. unbind may
 * run only once.
 */
package com.tordavex.car.carlocating.fragment;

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

public class FragmentLocatingAll_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been released.
   */
  private FragmentLocatingAll target;

  /**
   * The three menu containers are kept so unbind can remove the click listeners attached in the
   * constructor.
   */
  private View view2131297088;

  private View view2131297090;

  private View view2131297089;

  @UiThread
  public FragmentLocatingAll_ViewBinding(final FragmentLocatingAll target, View source) {
    this.target = target;

    View view;
    // Each lookup casts to the given class; the quoted text names the field in the exception
    // raised when the view is missing or has a different type.
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.view_menu_cut_line1 = Utils.findRequiredView(source, R.id.view_menu_cut_line1, "field 'view_menu_cut_line1'");
    target.mMenuCarTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_car, "field 'mMenuCarTv'", TextView.class);
    target.mMenuExteriorTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_exterior, "field 'mMenuExteriorTv'", TextView.class);
    target.mMenuPutCarAreaTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_put_car_area, "field 'mMenuPutCarAreaTv'", TextView.class);
    target.mMenuUpDwonOneImg = Utils.findRequiredViewAsType(source, R.id.img_menu_up_dwon_one, "field 'mMenuUpDwonOneImg'", ImageView.class);
    target.mMenuUpDwonTwoImg = Utils.findRequiredViewAsType(source, R.id.img_menu_up_dwon_two, "field 'mMenuUpDwonTwoImg'", ImageView.class);
    target.mMenuUpDwonThreeImg = Utils.findRequiredViewAsType(source, R.id.img_menu_up_dwon_three, "field 'mMenuUpDwonThreeImg'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.ly_empty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'ly_empty'", LinearLayout.class);
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
    // DebouncingOnClickListener lets only the first of a rapid series of taps through, so a quick
    // double tap reaches onClick once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLocatingAll target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to the released
    // layout.
    target.ll_search = null;
    target.view_menu_cut_line1 = null;
    target.mMenuCarTv = null;
    target.mMenuExteriorTv = null;
    target.mMenuPutCarAreaTv = null;
    target.mMenuUpDwonOneImg = null;
    target.mMenuUpDwonTwoImg = null;
    target.mMenuUpDwonThreeImg = null;
    target.listview = null;
    target.ly_empty = null;
    target.tv_fabu = null;
    target.no_network = null;

    // Removing each listener drops the view's reference to the handler that calls back into the
    // fragment.
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
  }
}
