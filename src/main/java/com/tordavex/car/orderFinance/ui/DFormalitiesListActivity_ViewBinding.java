/*
 * Connects DFormalitiesListActivity to its layout. It looks up the radio group, pager and title
 * into the activity's fields and routes taps on the back and clearing views to the activity's
 * onClick. unbind undoes all of this and can run only once.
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

public class DFormalitiesListActivity_ViewBinding implements Unbinder {
  private DFormalitiesListActivity target;

  private View view2131297940;

  private View view2131298031;

  @UiThread
  public DFormalitiesListActivity_ViewBinding(DFormalitiesListActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DFormalitiesListActivity_ViewBinding(final DFormalitiesListActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups are required, so a layout that lacks any of these ids fails at bind time instead of
    // leaving a null field.
    target.rg_formalities = Utils.findRequiredViewAsType(source, R.id.rg_formalities, "field 'rg_formalities'", RadioGroup.class);
    target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // Kept so unbind can later remove the listener from this exact view.
    view2131297940 = view;
    // DebouncingOnClickListener drops a quick repeat tap before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clearing, "method 'onClick'");
    view2131298031 = view;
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
    DFormalitiesListActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_formalities = null;
    target.vp_server = null;
    target.tv_title = null;

    // Detaching the listeners drops their references to the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298031.setOnClickListener(null);
    view2131298031 = null;
  }
}
