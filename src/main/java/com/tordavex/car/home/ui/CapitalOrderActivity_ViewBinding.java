/*
 * Links CapitalOrderActivity's view fields and back-button handler to views in a root view, and
 * unbind undoes those links. The one-argument constructor uses the window's decor view as that
 * root.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class CapitalOrderActivity_ViewBinding implements Unbinder {
  private CapitalOrderActivity target;

  private View tvBackView;

  @UiThread
  public CapitalOrderActivity_ViewBinding(CapitalOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalOrderActivity_ViewBinding(final CapitalOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has the wrong type.
    target.rg_tab_title = Utils.findRequiredViewAsType(source, R.id.rg_tab_title, "field 'rg_tab_title'", RadioGroup.class);
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // Repeated taps in quick succession are debounced before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalOrderActivity target = this.target;
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_tab_title = null;
    target.view_page = null;

    // Removes the listener so the back view no longer holds a reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
