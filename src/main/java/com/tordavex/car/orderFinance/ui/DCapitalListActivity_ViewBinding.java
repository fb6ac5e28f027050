/*
 * Links DCapitalListActivity's title and list fields to its layout and routes clicks on the back
 * view to its onClick. unbind clears them and detaches the listener, and it throws if called
 * twice.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DCapitalListActivity_ViewBinding implements Unbinder {
  private DCapitalListActivity target;

  private View view2131297940;

  @UiThread
  public DCapitalListActivity_ViewBinding(DCapitalListActivity target) {
    // Uses the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DCapitalListActivity_ViewBinding(final DCapitalListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or of another type, naming the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // Repeat taps that come before the listener re-enables itself on the main thread are ignored.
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
    DCapitalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.listview = null;

    // Removing the listener drops its hold on the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
