/*
 * Binds HighAuthentication's back, title, name, card and identity-label views from its layout and
 * sends back clicks to its onClick. The constructor fills the fields and attaches the listener.
 * unbind nulls the fields and detaches the listener, and it can run only once.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class HighAuthentication_ViewBinding implements Unbinder {
  private HighAuthentication target;

  private View tvBackView;

  @UiThread
  public HighAuthentication_ViewBinding(HighAuthentication target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighAuthentication_ViewBinding(final HighAuthentication target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    // Kept only so unbind can remove the listener.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four display views are looked up by id without listeners. A missing id fails here rather
    // than later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    target.shenfen = Utils.findRequiredViewAsType(source, R.id.shenfen, "field 'shenfen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighAuthentication target = this.target;
    // target is nulled on the first call, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.name = null;
    target.card = null;
    target.shenfen = null;

    // Removing the listener stops further clicks on the back view from reaching the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
