/*
 * Connects CarSourceListActivity to its layout. The constructor looks up each view by id and casts
 * it into the matching activity field, and it gives the seven clickable views a listener that
 * forwards to the activity's onClick. The click views are also kept in this object's own fields so
 * that unbind can detach their listeners and then drop every reference. Construction has to happen
 * after the activity's content view exists, and unbind may be called only once.
 */
package com.tordavex.car.carsource.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class CarSourceListActivity_ViewBinding implements Unbinder {
  private CarSourceListActivity target;

  private View tvTopTitleSortView;
  private View tvBackView;
  private View llSearchBoxListView;
  private View llSearchListMenuOneView;
  private View llSearchListMenuTwoView;
  private View llSearchListMenuThreeView;
  private View llSearchListMenuFourView;

  @UiThread
  public CarSourceListActivity_ViewBinding(CarSourceListActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSourceListActivity_ViewBinding(final CarSourceListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field or method if the id is absent from
    // the layout, so a removed or renamed view fails as soon as the screen opens.
    target.mSearchContentTv = Utils.findRequiredViewAsType(source, R.id.tv_search_list_context, "field 'mSearchContentTv'", TextView.class);
    target.mMenuCutLine = Utils.findRequiredView(source, R.id.view_menu_cut_line, "field 'mMenuCutLine'");
    // tv_top_title_sort is both a bound field and a click source, so it is looked up as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.tv_top_title_sort, "field 'mTopTitleSortTv' and method 'onClick'");
    target.mTopTitleSortTv = Utils.castView(view, R.id.tv_top_title_sort, "field 'mTopTitleSortTv'", TextView.class);
    tvTopTitleSortView = view;
    // The debouncing listener ignores clicks that follow each other in quick succession, which
    // keeps a fast double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMenuCarTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_car, "field 'mMenuCarTv'", TextView.class);
    target.mMenuExteriorTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_exterior, "field 'mMenuExteriorTv'", TextView.class);
    target.mMenuPutCarAreaTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_put_car_area, "field 'mMenuPutCarAreaTv'", TextView.class);
    target.mMenuMoreTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_more, "field 'mMenuMoreTv'", TextView.class);
    target.mMenuUpDwonOneImg = Utils.findRequiredViewAsType(source, R.id.img_menu_up_dwon_one, "field 'mMenuUpDwonOneImg'", ImageView.class);
    target.mMenuUpDwonTwoImg = Utils.findRequiredViewAsType(source, R.id.img_menu_up_dwon_two, "field 'mMenuUpDwonTwoImg'", ImageView.class);
    target.mMenuUpDwonThreeImg = Utils.findRequiredViewAsType(source, R.id.img_menu_up_dwon_three, "field 'mMenuUpDwonThreeImg'", ImageView.class);
    target.mMenuUpDwonFourImg = Utils.findRequiredViewAsType(source, R.id.img_menu_up_dwon_four, "field 'mMenuUpDwonFourImg'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    // Views used only for clicks are not stored on the activity; only this binding keeps them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_box_list, "method 'onClick'");
    llSearchBoxListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_list_menu_one, "method 'onClick'");
    llSearchListMenuOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_list_menu_two, "method 'onClick'");
    llSearchListMenuTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_list_menu_three, "method 'onClick'");
    llSearchListMenuThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_list_menu_four, "method 'onClick'");
    llSearchListMenuFourView = view;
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
    CarSourceListActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound even before the fields below are reset.
    this.target = null;

    // Nulling the activity's fields lets the views be released; any later use of them in the
    // activity would throw.
    target.mSearchContentTv = null;
    target.mMenuCutLine = null;
    target.mTopTitleSortTv = null;
    target.mMenuCarTv = null;
    target.mMenuExteriorTv = null;
    target.mMenuPutCarAreaTv = null;
    target.mMenuMoreTv = null;
    target.mMenuUpDwonOneImg = null;
    target.mMenuUpDwonTwoImg = null;
    target.mMenuUpDwonThreeImg = null;
    target.mMenuUpDwonFourImg = null;
    target.listview = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, each of which
    // references target.
    tvTopTitleSortView.setOnClickListener(null);
    tvTopTitleSortView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llSearchBoxListView.setOnClickListener(null);
    llSearchBoxListView = null;
    llSearchListMenuOneView.setOnClickListener(null);
    llSearchListMenuOneView = null;
    llSearchListMenuTwoView.setOnClickListener(null);
    llSearchListMenuTwoView = null;
    llSearchListMenuThreeView.setOnClickListener(null);
    llSearchListMenuThreeView = null;
    llSearchListMenuFourView.setOnClickListener(null);
    llSearchListMenuFourView = null;
  }
}
