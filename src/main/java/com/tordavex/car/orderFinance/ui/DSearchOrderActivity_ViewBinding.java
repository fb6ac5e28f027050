/*
 * Binds four views of DSearchOrderActivity into its fields by id and sends taps on the back and
 * cancel views to the activity's onClick. Each lookup is required, so a missing view throws an
 * exception that names the field or method. unbind clears the fields and both listeners, and it
 * can run only once.
 */
package com.tordavex.car.orderFinance.ui;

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

public class DSearchOrderActivity_ViewBinding implements Unbinder {
  private DSearchOrderActivity target;

  private View view2131297940;

  private View view2131297966;

  @UiThread
  public DSearchOrderActivity_ViewBinding(DSearchOrderActivity target) {
    // The one-argument form searches the whole window, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DSearchOrderActivity_ViewBinding(final DSearchOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
    target.rg_search = Utils.findRequiredViewAsType(source, R.id.rg_search, "field 'rg_search'", RadioGroup.class);
    target.et_keyward_input = Utils.findRequiredViewAsType(source, R.id.et_keyward_input, "field 'et_keyward_input'", EditText.class);
    // This view and the cancel view are kept only so that unbind can remove their listeners,
    // because the activity has no field for either.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // The debouncing listener drops a click that arrives before an earlier click has been handled,
    // so a fast double tap calls onClick once.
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
    DSearchOrderActivity target = this.target;
    // A repeated call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.vp_server = null;
    target.rg_search = null;
    target.et_keyward_input = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297966.setOnClickListener(null);
    view2131297966 = null;
  }
}
