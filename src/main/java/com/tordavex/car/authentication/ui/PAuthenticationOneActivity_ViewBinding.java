/*
 * Connects PAuthenticationOneActivity's tv_back, tv_title and click fields to views found under a
 * root view and sends clicks on tv_back and click to the activity's onClick. unbind clears the
 * three fields and both listeners, and it can run only once per binding.
 */
package com.tordavex.car.authentication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class PAuthenticationOneActivity_ViewBinding implements Unbinder {
  private PAuthenticationOneActivity target;

  private View view2131297940;

  /**
   * Keeps the click area view so unbind can remove its listener.
   */
  private View view2131296471;

  @UiThread
  public PAuthenticationOneActivity_ViewBinding(PAuthenticationOneActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PAuthenticationOneActivity_ViewBinding(final PAuthenticationOneActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The click area is both stored in a field and given a listener, and a missing id fails with a
    // message naming the field and onClick.
    view = Utils.findRequiredView(source, R.id.click, "field 'click' and method 'onClick'");
    target.click = Utils.castView(view, R.id.click, "field 'click'", RelativeLayout.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PAuthenticationOneActivity target = this.target;
    // A second unbind call throws, because target becomes null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.click = null;

    // Both listeners are removed so neither view keeps a reference to the activity after
    // unbinding.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
