/*
 * Connects DVehiclePhoto's annotated view fields and its click handler to views in the given
 * layout root. The one-argument constructor searches the window's decor view. The two-argument
 * constructor requires tv_back, tv_title and photo_gv to exist, and routes tv_back clicks through
 * a debouncing listener to target.onClick. unbind nulls those fields and detaches the listener,
 * and it can run only once.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DVehiclePhoto_ViewBinding implements Unbinder {
  private DVehiclePhoto target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View tvBackView;

  @UiThread
  public DVehiclePhoto_ViewBinding(DVehiclePhoto target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DVehiclePhoto_ViewBinding(final DVehiclePhoto target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.photo_gv = Utils.findRequiredViewAsType(source, R.id.photo_gv, "field 'photo_gv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DVehiclePhoto target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.photo_gv = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
