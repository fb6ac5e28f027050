/*
 * Binds the list screen's radio group, pager and tv_clearing view to its fields and sends clicks
 * on tv_clearing and tv_back to target.onClick; unbind clears the fields and the listeners.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class WareCustodyListActivity_ViewBinding implements Unbinder {
  private WareCustodyListActivity target;

  /**
   * Kept only so that unbind can detach the tv_clearing listener.
   */
  private View view2131298031;

  private View view2131297940;

  @UiThread
  public WareCustodyListActivity_ViewBinding(WareCustodyListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareCustodyListActivity_ViewBinding(final WareCustodyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain each bound view.
    target.rg_custody = Utils.findRequiredViewAsType(source, R.id.rg_custody, "field 'rg_custody'", RadioGroup.class);
    target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_clearing, "field 'tv_clearing' and method 'onClick'");
    target.tv_clearing = Utils.castView(view, R.id.tv_clearing, "field 'tv_clearing'", TextView.class);
    view2131298031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back has no field, only a listener; onClick turns that click into finish().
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
    WareCustodyListActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_custody = null;
    target.vp_server = null;
    target.tv_clearing = null;

    view2131298031.setOnClickListener(null);
    view2131298031 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
