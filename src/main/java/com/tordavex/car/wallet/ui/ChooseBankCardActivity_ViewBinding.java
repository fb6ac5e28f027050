/*
 * Wires ChooseBankCardActivity's fields to views found in a given root and routes tv_back clicks
 * to the activity's onClick through a debouncing listener. The one-argument constructor uses the
 * window's decor view as that root. unbind nulls every bound field and detaches the click
 * listener, and it may run only once.
 */
package com.tordavex.car.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class ChooseBankCardActivity_ViewBinding implements Unbinder {
  private ChooseBankCardActivity target;

  private View tvBackView;

  @UiThread
  public ChooseBankCardActivity_ViewBinding(ChooseBankCardActivity target) {
    // Binding against the decor view needs the content view already set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBankCardActivity_ViewBinding(final ChooseBankCardActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view fails with a readable
    // message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores repeat taps until the current click has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.txt_person = Utils.findRequiredViewAsType(source, R.id.txt_person, "field 'txt_person'", TextView.class);
    target.view_person = Utils.findRequiredView(source, R.id.view_person, "field 'view_person'");
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", LinearLayout.class);
    target.txt_company = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'txt_company'", TextView.class);
    target.view_company = Utils.findRequiredView(source, R.id.view_company, "field 'view_company'");
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", LinearLayout.class);
    target.ly_tishi = Utils.findRequiredViewAsType(source, R.id.ly_tishi, "field 'ly_tishi'", LinearLayout.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankCardActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.txt_person = null;
    target.view_person = null;
    target.person = null;
    target.txt_company = null;
    target.view_company = null;
    target.company = null;
    target.ly_tishi = null;
    target.tishi = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
