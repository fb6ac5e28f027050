/*
 * Attaches LegalAgreementActivity's onClick to the back view in its layout and removes it again in
 * unbind. No fields of the activity are bound, so the only state is the target and the back view,
 * which is held so its listener can be cleared.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class LegalAgreementActivity_ViewBinding implements Unbinder {
  private LegalAgreementActivity target;

  private View tvBackView;

  @UiThread
  public LegalAgreementActivity_ViewBinding(LegalAgreementActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalAgreementActivity_ViewBinding(final LegalAgreementActivity target, View source) {
    this.target = target;

    View view;
    // Only the method appears in the description because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    LegalAgreementActivity target = this.target;
    // After the first unbind target is null, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener stops later back clicks from calling into the unbound activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
