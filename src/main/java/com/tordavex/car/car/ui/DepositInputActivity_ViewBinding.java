/*
 * Binds DepositInputActivity's label and amount input from a root view and routes clicks on
 * tv_back and tv_sure to the activity's onClick. unbind() undoes all of it. Butter Knife's
 * findRequired helpers throw if an id is missing from the layout, so every id used here must exist
 * in the activity's layout.
 */
package com.tordavex.car.car.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.AutoCompleteEidtView;

/**
 * Holds the activity only between construction and unbind(). A null target marks the binding as
 * already cleared.
 */
public class DepositInputActivity_ViewBinding implements Unbinder {
  private DepositInputActivity target;

  private View viewTvBack;

  private View viewTvSure;

  @UiThread
  public DepositInputActivity_ViewBinding(DepositInputActivity target) {
    // Uses the window decor view as the search root, so this must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositInputActivity_ViewBinding(final DepositInputActivity target, View source) {
    this.target = target;

    View view;
    target.tv_dingjin_label = Utils.findRequiredViewAsType(source, R.id.tv_dingjin_label, "field 'tv_dingjin_label'", TextView.class);
    target.dingjin_input = Utils.findRequiredViewAsType(source, R.id.dingjin_input, "field 'dingjin_input'", AutoCompleteEidtView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    // DebouncingOnClickListener drops a second click that arrives while an earlier one is still
    // being handled. A quick double tap on back or confirm therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositInputActivity target = this.target;
    // A second unbind() fails here, before any field is touched, because target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dingjin_label = null;
    target.dingjin_input = null;

    // Clearing the listeners releases the anonymous classes, which capture target, so the views no
    // longer reach the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
