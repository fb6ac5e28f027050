/*
 * Connects WareSettlementList to its views using Butter Knife. The constructor finds each required
 * view by id and assigns it to the activity's fields. The back and right header views route taps
 * to the activity's onClick through debouncing listeners. unbind clears those fields and
 * listeners, and a binding can be unbound only once.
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

public class WareSettlementList_ViewBinding implements Unbinder {
  private WareSettlementList target;

  private View view2131297940;

  private View view2131298254;

  @UiThread
  public WareSettlementList_ViewBinding(WareSettlementList target) {
    // Uses the window's decor view, so the content layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareSettlementList_ViewBinding(final WareSettlementList target, View source) {
    this.target = target;

    View view;
    target.rg_custody = Utils.findRequiredViewAsType(source, R.id.rg_custody, "field 'rg_custody'", RadioGroup.class);
    target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
    // tv_back is both a field and a click source, so it is looked up once, cast into the field,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on the right view does
    // not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131298254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, because the activity only uses it as the anchor for its popup.
    target.view_header_line = Utils.findRequiredView(source, R.id.view_header_line, "field 'view_header_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WareSettlementList target = this.target;
    // A repeated unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_custody = null;
    target.vp_server = null;
    target.tv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.view_header_line = null;

    // Listeners are detached before the references are dropped, so the views no longer call the
    // released activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298254.setOnClickListener(null);
    view2131298254 = null;
  }
}
