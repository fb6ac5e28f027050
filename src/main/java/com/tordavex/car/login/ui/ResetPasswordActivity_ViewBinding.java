/*
 * Binds ResetPasswordActivity's five annotated fields and its onClick method to the layout. Back
 * and next are each looked up once, stored in the activity and given a debouncing listener that
 * forwards to onClick. The title and both password views are bound as plain fields. unbind works
 * once: it nulls the activity's fields and removes both listeners.
 */
package com.tordavex.car.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.login.widget.CustomPasswordView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Each of these two fields holds a clickable view (back, next) only so unbind can remove its
   * listener.
   */
  private View view2131297940;

  private View view2131298197;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The decor view is the window's root, so lookups cover the whole content; required views not
    // yet in the window make binding throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, because this view is stored in tv_back
    // and also drives onClick.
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
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view2131298197 = view;
    // Clicks that follow each other too quickly are dropped, so a double tap on next cannot post
    // the reset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.pass_view, "field 'passwordView'", CustomPasswordView.class);
    target.passwordViewNext = Utils.findRequiredViewAsType(source, R.id.pass_view_next, "field 'passwordViewNext'", CustomPasswordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second call throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.tv_next = null;
    target.passwordView = null;
    target.passwordViewNext = null;

    // Detaching the listeners drops the views' references to the activity held through the
    // forwarding listeners.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298197.setOnClickListener(null);
    view2131298197 = null;
  }
}
