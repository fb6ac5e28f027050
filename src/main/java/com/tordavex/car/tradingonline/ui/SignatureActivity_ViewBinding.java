/*
 * Binds SignatureActivity's tab group, pager, back and title views into its fields and sends taps
 * on back to its onClick. unbind clears the fields and the listener.
 */
package com.tordavex.car.tradingonline.ui;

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

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  private View view2131297940;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // The decor view is the lookup root, so the ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes these lookups throw when the activity binds.
    target.rg_custody = Utils.findRequiredViewAsType(source, R.id.rg_custody, "field 'rg_custody'", RadioGroup.class);
    target.vp_signature = Utils.findRequiredViewAsType(source, R.id.vp_signature, "field 'vp_signature'", ViewPager.class);
    // tv_back serves as both a field and a click target, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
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
    SignatureActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_custody = null;
    target.vp_signature = null;
    target.tv_back = null;
    target.tv_title = null;

    // The listener is detached so the view no longer calls back into the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
