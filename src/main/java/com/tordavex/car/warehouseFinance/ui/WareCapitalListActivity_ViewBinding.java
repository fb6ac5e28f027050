/*
 * Binds WareCapitalListActivity's title and list fields from a root view and sends taps on tv_back
 * to its onClick. The tv_back view is kept in a field so unbind can remove its listener and clear
 * both bound fields. unbind may be called only once per binding.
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

public class WareCapitalListActivity_ViewBinding implements Unbinder {
  private WareCapitalListActivity target;

  /**
   * The tv_back view, kept so unbind can detach its listener.
   */
  private View view2131297940;

  @UiThread
  public WareCapitalListActivity_ViewBinding(WareCapitalListActivity target) {
    // Uses the activity's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareCapitalListActivity_ViewBinding(final WareCapitalListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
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
    WareCapitalListActivity target = this.target;
    // Throws on a second call, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.listview = null;

    // Removing the listener drops the reference back to the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
