/*
 * Connects WareHouserListActivity's fields and click handler to its views. The constructor finds
 * the title, area, divider and list views inside the source view and fails if any is missing.
 * Clicks on the area, back and save views are routed to onClikc through debouncing listeners.
 * unbind reverses all of this once, clearing the fields and listeners.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class WareHouserListActivity_ViewBinding implements Unbinder {
  private WareHouserListActivity target;

  private View view2131297935;

  private View view2131297940;

  private View view2131298256;

  @UiThread
  public WareHouserListActivity_ViewBinding(WareHouserListActivity target) {
    // Searches the whole window decor view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareHouserListActivity_ViewBinding(final WareHouserListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The area view is both a bound field and a click source, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClikc'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    view2131297935 = view;
    // Wrapped in a debouncing listener, so taps arriving together reach onClikc only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClikc'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClikc'");
    view2131298256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WareHouserListActivity target = this.target;
    // target is nulled first, which makes unbind single-use: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_area = null;
    target.viewLine = null;
    target.listview = null;

    // Removing the listeners from the stored views stops them from holding on to the activity
    // after unbinding.
    view2131297935.setOnClickListener(null);
    view2131297935 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298256.setOnClickListener(null);
    view2131298256 = null;
  }
}
