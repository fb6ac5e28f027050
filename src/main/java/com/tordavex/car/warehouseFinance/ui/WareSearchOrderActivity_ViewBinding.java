/*
 * Connects a WareSearchOrderActivity to its layout using Butter Knife. The constructor finds the
 * title, pager, radio group and keyword input by id and stores them in the activity's fields. Taps
 * on the back and cancel views go to the activity's onClick through debouncing listeners. unbind
 * undoes all of this, and each binding can be unbound only once.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class WareSearchOrderActivity_ViewBinding implements Unbinder {
  private WareSearchOrderActivity target;

  private View view2131297940;

  private View view2131297966;

  @UiThread
  public WareSearchOrderActivity_ViewBinding(WareSearchOrderActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareSearchOrderActivity_ViewBinding(final WareSearchOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
    target.rg_search = Utils.findRequiredViewAsType(source, R.id.rg_search, "field 'rg_search'", RadioGroup.class);
    target.et_keyward_input = Utils.findRequiredViewAsType(source, R.id.et_keyward_input, "field 'et_keyward_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // The back view is kept here only so unbind can detach its listener later.
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131297966 = view;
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
    WareSearchOrderActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.vp_server = null;
    target.rg_search = null;
    target.et_keyward_input = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297966.setOnClickListener(null);
    view2131297966 = null;
  }
}
