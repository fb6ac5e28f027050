/*
 * Connects WareMySignature to its layout. The constructor finds the radio group, view pager, back
 * button and title in a source view, stores them in the target's fields, and routes back-button
 * clicks to the target's onClick. unbind clears the fields and removes the listener.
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

public class WareMySignature_ViewBinding implements Unbinder {
  private WareMySignature target;

  /**
   * Keeps the back button so that unbind can detach its click listener.
   */
  private View view2131297940;

  @UiThread
  public WareMySignature_ViewBinding(WareMySignature target) {
    // Looks up every view under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareMySignature_ViewBinding(final WareMySignature target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has the wrong type, so layout
    // mismatches surface during binding.
    target.rg_custody = Utils.findRequiredViewAsType(source, R.id.rg_custody, "field 'rg_custody'", RadioGroup.class);
    target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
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
    WareMySignature target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_custody = null;
    target.vp_server = null;
    target.tv_back = null;
    target.tv_title = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
