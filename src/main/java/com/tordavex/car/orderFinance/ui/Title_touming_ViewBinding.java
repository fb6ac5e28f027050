/*
 * Looks up Title_touming's scroll view and header layout under a root view and stores them in the
 * activity's fields, then clears them again on unbind.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.unit.TranslucentScrollView;

public class Title_touming_ViewBinding implements Unbinder {
  private Title_touming target;

  @UiThread
  public Title_touming_ViewBinding(Title_touming target) {
    // With no root given, the window's decor view is used, so both ids must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Title_touming_ViewBinding(Title_touming target, View source) {
    this.target = target;

    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", TranslucentScrollView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Title_touming target = this.target;
    // Unbind works once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sc = null;
    target.rl1 = null;
  }
}
