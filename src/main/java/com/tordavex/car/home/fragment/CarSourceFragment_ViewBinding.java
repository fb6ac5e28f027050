/*
 * Links CarSourceFragment's annotated fields to views in the inflated layout, and sends clicks on
 * the search bar, the issue button and the back button to the fragment's onClick through
 * debouncing listeners. The constructor must run before the fragment touches those fields. unbind
 * clears the fields, detaches the listeners and may run only once, because a second call throws.
 */
package com.tordavex.car.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.car.widget.SlideListView;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class CarSourceFragment_ViewBinding implements Unbinder {
  private CarSourceFragment target;

  private View llSearchView;

  private View issueCarsourceView;

  private View backView;

  @UiThread
  public CarSourceFragment_ViewBinding(final CarSourceFragment target, View source) {
    this.target = target;

    View view;
    // ll_search is both a field and a click target, so it is found once, cast for the field, and
    // kept to detach its listener later.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.car_listview = Utils.findRequiredViewAsType(source, R.id.car_listview, "field 'car_listview'", SwipeRefreshListView.class);
    target.ll_firth_letter = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'll_firth_letter'", LinearLayout.class);
    target.tv_firth_letter = Utils.findRequiredViewAsType(source, R.id.title_layout_area, "field 'tv_firth_letter'", TextView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SlideListView.class);
    // Kept as a plain View, so any layout type works for the placeholder.
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    // tv_issue_carsource and tv_back are click targets only and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_issue_carsource, "method 'onClick'");
    issueCarsourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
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
    CarSourceFragment target = this.target;
    // The null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_search = null;
    target.car_listview = null;
    target.ll_firth_letter = null;
    target.tv_firth_letter = null;
    target.dialog = null;
    target.sideBar = null;
    target.no_network = null;
    target.framelayout = null;

    // The click views are held here, not on the fragment, so their listeners can still be removed
    // after the fragment's fields are set to null.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    issueCarsourceView.setOnClickListener(null);
    issueCarsourceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
