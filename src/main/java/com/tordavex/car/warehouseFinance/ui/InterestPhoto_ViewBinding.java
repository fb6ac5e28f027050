/*
 * Binds InterestPhoto's back button, title and grid from the activity window by id. Back-button
 * clicks are forwarded to onClick through a debounced listener. unbind nulls the three fields,
 * detaches that listener, and throws if it is called a second time.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class InterestPhoto_ViewBinding implements Unbinder {
  private InterestPhoto target;

  /**
   * The back button is kept here so unbind can remove its listener.
   */
  private View view7f090694;

  @UiThread
  public InterestPhoto_ViewBinding(InterestPhoto target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestPhoto_ViewBinding(final InterestPhoto target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view7f090694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Only the grid field is filled here; InterestPhoto sets the grid's item-click listener itself
    // in initView.
    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'noScrollGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestPhoto target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.noScrollGridView = null;

    view7f090694.setOnClickListener(null);
    view7f090694 = null;
  }
}
