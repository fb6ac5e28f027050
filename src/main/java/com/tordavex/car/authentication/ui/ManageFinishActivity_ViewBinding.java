/*
 * Connects ManageFinishActivity's annotated fields to views found under a root view and sends
 * clicks on tv_back to the activity's onClick. unbind reverses this, and it can run only once per
 * binding.
 */
package com.tordavex.car.authentication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class ManageFinishActivity_ViewBinding implements Unbinder {
  private ManageFinishActivity target;

  private View view2131297940;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public ManageFinishActivity_ViewBinding(ManageFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageFinishActivity_ViewBinding(final ManageFinishActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from the layout, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    // Keeps the tv_back view so unbind can still remove its listener after the target's fields are
    // cleared.
    view2131297940 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    target.shouquan = Utils.findRequiredViewAsType(source, R.id.shouquan, "field 'shouquan'", ImageView.class);
    target.is_display = Utils.findRequiredViewAsType(source, R.id.is_display, "field 'is_display'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageFinishActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.name = null;
    target.card = null;
    target.shouquan = null;
    target.is_display = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
