/*
 * Connects WareToFormalitiesActivity's title, refund number, list and bottom bar using Butter
 * Knife. Taps on the back and save views go to the activity's onClick through debouncing
 * listeners. unbind clears the fields and listeners, and throws if it is called a second time.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class WareToFormalitiesActivity_ViewBinding implements Unbinder {
  private WareToFormalitiesActivity target;

  private View view2131297940;

  private View view2131298256;

  @UiThread
  public WareToFormalitiesActivity_ViewBinding(WareToFormalitiesActivity target) {
    // Binds against the decor view, so the activity's layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareToFormalitiesActivity_ViewBinding(final WareToFormalitiesActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_refund_num = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tv_refund_num'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save view has no field in the activity, only a click handler, so this binding is the
    // only place that holds it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131298256 = view;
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
    WareToFormalitiesActivity target = this.target;
    // Once target is cleared, any further unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_refund_num = null;
    target.listview = null;
    target.ll_bottom = null;

    // Listeners are removed before the view references are dropped, so later taps cannot reach the
    // released activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298256.setOnClickListener(null);
    view2131298256 = null;
  }
}
