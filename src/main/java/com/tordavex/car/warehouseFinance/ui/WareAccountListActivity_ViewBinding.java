/*
 * Links the activity's title and list fields to their views and sends taps on three views to the
 * activity's single onClick, which branches on the view id. The constructor sets up every binding.
 * unbind must be called once to clear the fields and remove the listeners.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class WareAccountListActivity_ViewBinding implements Unbinder {
  private WareAccountListActivity target;

  /**
   * Each tapped view is kept here so unbind can later detach its listener.
   */
  private View view2131297940;

  private View view2131298256;

  private View view2131298075;

  @UiThread
  public WareAccountListActivity_ViewBinding(WareAccountListActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareAccountListActivity_ViewBinding(final WareAccountListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so the screen is not opened twice and finish is not called twice.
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
    view = Utils.findRequiredView(source, R.id.tv_fabu, "method 'onClick'");
    view2131298075 = view;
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
    WareAccountListActivity target = this.target;
    // Calling unbind a second time throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.listview = null;

    // Removing the listeners drops their hold on the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298256.setOnClickListener(null);
    view2131298256 = null;
    view2131298075.setOnClickListener(null);
    view2131298075 = null;
  }
}
