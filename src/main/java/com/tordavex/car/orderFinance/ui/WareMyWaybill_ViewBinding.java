/*
 * Looks up WareMyWaybill's four views under a root view, assigns them to the activity's fields and
 * routes back-button clicks to the activity's onClick. Unbind reverses all of this.
 */
package com.tordavex.car.orderFinance.ui;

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

public class WareMyWaybill_ViewBinding implements Unbinder {
  private WareMyWaybill target;

  private View tvBackView;

  @UiThread
  public WareMyWaybill_ViewBinding(WareMyWaybill target) {
    // With no root given, the window's decor view is used, so every id must be present in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareMyWaybill_ViewBinding(final WareMyWaybill target, View source) {
    this.target = target;

    View view;
    target.rg_custody = Utils.findRequiredViewAsType(source, R.id.rg_custody, "field 'rg_custody'", RadioGroup.class);
    target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
    // The description names both the field and the method, so the error thrown for a missing view
    // says both need it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The raw view is kept so that unbind can detach the click listener even after the activity's
    // field is nulled.
    tvBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareMyWaybill target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_custody = null;
    target.vp_server = null;
    target.tv_back = null;
    target.tv_title = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
