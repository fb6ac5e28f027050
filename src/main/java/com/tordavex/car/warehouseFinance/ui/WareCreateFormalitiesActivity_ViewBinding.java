/*
 * Binds the mailing screen's title and list fields from a root view and forwards back and submit
 * clicks to the activity's onClick through debouncing listeners. unbind nulls those two fields and
 * detaches both listeners, and it throws if called a second time.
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

public class WareCreateFormalitiesActivity_ViewBinding implements Unbinder {
  private WareCreateFormalitiesActivity target;

  private View tvBackView;
  private View tvSubmitView;

  @UiThread
  public WareCreateFormalitiesActivity_ViewBinding(WareCreateFormalitiesActivity target) {
    // Uses the window's decor view as the root, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareCreateFormalitiesActivity_ViewBinding(final WareCreateFormalitiesActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here tv_submit is only a click target, not a field, since the activity declares no field for
    // it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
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
    WareCreateFormalitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind fail at the null check above.
    this.target = null;

    target.tv_title = null;
    target.listview = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
