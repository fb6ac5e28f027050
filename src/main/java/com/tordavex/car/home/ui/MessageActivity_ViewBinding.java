/*
 * Connects MessageActivity to its tab group and pager, and forwards tv_back and tv_clearing taps
 * to the activity's onClick through a debouncing listener. Neither button is stored in the
 * activity. Their views are kept here only so unbind can detach the listeners after nulling the
 * two fields.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View tvBackView;

  private View tvClearingView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;
    target.rg_message = Utils.findRequiredViewAsType(source, R.id.rg_message, "field 'rg_message'", RadioGroup.class);
    target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_clearing shares the single onClick method with tv_back, which tells the two apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_clearing, "method 'onClick'");
    tvClearingView = view;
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
    MessageActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_message = null;
    target.vp_server = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvClearingView.setOnClickListener(null);
    tvClearingView = null;
  }
}
