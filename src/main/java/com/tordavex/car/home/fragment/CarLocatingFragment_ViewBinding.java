/*
 * Connects CarLocatingFragment's view fields and its click handler to the inflated layout, and
 * later detaches them. The constructor looks up each required view by id and casts it to the
 * field's type. It routes clicks on the publish button to target.onClick through a debouncing
 * listener that ignores rapid repeat clicks. unbind clears those fields and the listener so the
 * views no longer reference the fragment.
 */
package com.tordavex.car.home.fragment;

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

public class CarLocatingFragment_ViewBinding implements Unbinder {
  private CarLocatingFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131298233;

  @UiThread
  public CarLocatingFragment_ViewBinding(final CarLocatingFragment target, View source) {
    this.target = target;

    View view;
    target.rg_xunche = Utils.findRequiredViewAsType(source, R.id.rg_xunche, "field 'rg_xunche'", RadioGroup.class);
    target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
    // Required lookup: a missing view makes binding fail at once instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.tv_publis_car, "field 'tv_publis_car' and method 'onClick'");
    target.tv_publis_car = Utils.castView(view, R.id.tv_publis_car, "field 'tv_publis_car'", TextView.class);
    view2131298233 = view;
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
    CarLocatingFragment target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_xunche = null;
    target.vp_server = null;
    target.tv_publis_car = null;

    view2131298233.setOnClickListener(null);
    view2131298233 = null;
  }
}
