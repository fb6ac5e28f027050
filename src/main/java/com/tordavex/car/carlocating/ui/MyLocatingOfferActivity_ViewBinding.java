/*
 * Attaches MyLocatingOfferActivity's tv_back view to the activity's onClick and undoes that in
 * unbind; no activity fields are assigned.
 */
package com.tordavex.car.carlocating.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class MyLocatingOfferActivity_ViewBinding implements Unbinder {
  private MyLocatingOfferActivity target;

  private View view2131297940;

  @UiThread
  public MyLocatingOfferActivity_ViewBinding(MyLocatingOfferActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLocatingOfferActivity_ViewBinding(final MyLocatingOfferActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without tv_back fails here.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // The debouncing listener filters rapid repeat taps.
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
    MyLocatingOfferActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
