/*
 * Links three views of CarIssueCompileFragment to its onClick method through debouncing listeners.
 * It also assigns tv_sx_select as a field, and unbind clears all of this.
 */
package com.tordavex.car.pager.carIssueAll.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class CarIssueCompileFragment_ViewBinding implements Unbinder {
  private CarIssueCompileFragment target;

  /**
   * Each listener-bearing view is kept so unbind can remove its listener. Otherwise the listener
   * would still point at the fragment.
   */
  private View tvSxSelectView;

  private View tvXsAddressView;

  private View tvImgUpView;

  @UiThread
  public CarIssueCompileFragment_ViewBinding(final CarIssueCompileFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used twice: it is cast to TextView for the field and kept as
    // a click source. A type mismatch throws from castView.
    view = Utils.findRequiredView(source, R.id.tv_sx_select, "field 'tv_sx_select' and method 'onClick'");
    target.tv_sx_select = Utils.castView(view, R.id.tv_sx_select, "field 'tv_sx_select'", TextView.class);
    tvSxSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Address and image rows only carry clicks and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_xs_address, "method 'onClick'");
    tvXsAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_img_up, "method 'onClick'");
    tvImgUpView = view;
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
    CarIssueCompileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw before touching the views again.
    this.target = null;

    target.tv_sx_select = null;

    // Listeners are removed before the references are dropped, so late clicks can no longer call
    // into the fragment.
    tvSxSelectView.setOnClickListener(null);
    tvSxSelectView = null;
    tvXsAddressView.setOnClickListener(null);
    tvXsAddressView = null;
    tvImgUpView.setOnClickListener(null);
    tvImgUpView = null;
  }
}
