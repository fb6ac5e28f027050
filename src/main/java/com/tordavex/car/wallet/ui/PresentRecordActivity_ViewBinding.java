/*
 * Connects PresentRecordActivity's annotated fields, including the tab RadioGroup and the
 * ViewPager, to views found under a source view. It routes tv_back clicks through a debouncing
 * listener to the activity's onClick, and unbind nulls the fields and removes that listener.
 */
package com.tordavex.car.wallet.ui;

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

public class PresentRecordActivity_ViewBinding implements Unbinder {
  private PresentRecordActivity target;

  /**
   * Kept so unbind can clear the listener set on the back view.
   */
  private View view2131297940;

  @UiThread
  public PresentRecordActivity_ViewBinding(PresentRecordActivity target) {
    // Looks views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentRecordActivity_ViewBinding(final PresentRecordActivity target, View source) {
    this.target = target;

    View view;
    target.rg_custody = Utils.findRequiredViewAsType(source, R.id.rg_custody, "field 'rg_custody'", RadioGroup.class);
    target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
    // A missing tv_back fails with an exception naming both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    // Repeated fast taps are filtered before onClick runs.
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
    PresentRecordActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_custody = null;
    target.vp_server = null;
    target.tv_back = null;
    target.tv_title = null;

    // Removing the listener drops the view's reference to the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
