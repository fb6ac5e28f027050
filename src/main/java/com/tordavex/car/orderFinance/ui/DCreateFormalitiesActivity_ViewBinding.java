/*
 * Attaches the title view and list view of a DCreateFormalitiesActivity and sends clicks on the
 * back and submit views to its onClick. unbind clears the fields and listeners. The edit texts in
 * the footer are not handled here; the activity finds them itself.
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

public class DCreateFormalitiesActivity_ViewBinding implements Unbinder {
  private DCreateFormalitiesActivity target;

  private View view7f0705b1;

  private View view7f0704ff;

  @UiThread
  public DCreateFormalitiesActivity_ViewBinding(DCreateFormalitiesActivity target) {
    // Looks up every id from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DCreateFormalitiesActivity_ViewBinding(final DCreateFormalitiesActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This is a required lookup, so the activity's layout must contain a ListView with this id or
    // binding throws.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0705b1 = view;
    // Debounced, so repeated clicks in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f0704ff = view;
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
    DCreateFormalitiesActivity target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.listview = null;

    // The kept click views let unbind remove their listeners.
    view7f0705b1.setOnClickListener(null);
    view7f0705b1 = null;
    view7f0704ff.setOnClickListener(null);
    view7f0704ff = null;
  }
}
