/*
 * Connects RegistActivity's annotated fields and its onClick method to views in its layout. The
 * two-argument constructor looks up each view by id, fails with a message naming the field or
 * method if a required view is missing or of the wrong type, and gives clickable views a
 * debouncing listener that forwards to target.onClick. The four clickable views are kept here so
 * that unbind can detach their listeners after it nulls the activity's fields.
 */
package com.tordavex.car.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.login.widget.ClearAutoCompleteTextView;
import com.tordavex.car.login.widget.CustomPasswordView;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * Each of these four fields holds one clickable view (send code, register, back, agreement) only
   * so unbind can clear its listener.
   */
  private View view2131298251;

  private View view2131298266;

  private View view2131297940;

  private View view2131297936;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it. Views not yet added to the window make the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.clearview_account = Utils.findRequiredViewAsType(source, R.id.clearview_account, "field 'clearview_account'", ClearAutoCompleteTextView.class);
    // tv_send_verfity is both a field and a click source, so a single lookup serves the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_verfity, "field 'tv_send_verfity' and method 'onClick'");
    target.tv_send_verfity = Utils.castView(view, R.id.tv_send_verfity, "field 'tv_send_verfity'", TextView.class);
    view2131298266 = view;
    // The debouncing listener drops clicks that follow each other too quickly, so a double tap
    // does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clearview_versify = Utils.findRequiredViewAsType(source, R.id.clearview_versify, "field 'clearview_versify'", ClearAutoCompleteTextView.class);
    target.pass_view = Utils.findRequiredViewAsType(source, R.id.pass_view, "field 'pass_view'", CustomPasswordView.class);
    target.pass_view1 = Utils.findRequiredViewAsType(source, R.id.pass_view1, "field 'pass_view1'", CustomPasswordView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tv_regist' and method 'onClick'");
    target.tv_regist = Utils.castView(view, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    view2131298251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back and tv_argument have no field in the activity; they are looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argument, "method 'onClick'");
    view2131297936 = view;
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
    RegistActivity target = this.target;
    // A second unbind throws. The target reference is cleared first, so a failure below does not
    // allow unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearview_account = null;
    target.tv_send_verfity = null;
    target.clearview_versify = null;
    target.pass_view = null;
    target.pass_view1 = null;
    target.checkbox = null;
    target.tv_regist = null;

    // Removing the listeners drops the views' references to the activity via the forwarding
    // listeners.
    view2131298266.setOnClickListener(null);
    view2131298266 = null;
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
  }
}
