/*
 * Binds NewRegistFragment: the four boxes are looked up and cast straight into the fragment's cb_1
 * to cb_4 fields, and tv_user_login forwards clicks to onClick; unbind nulls those fragment fields
 * as well as its own view.
 */
package com.tordavex.car.pager.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class NewRegistFragment_ViewBinding implements Unbinder {
  private NewRegistFragment target;

  private View tvUserLoginView;

  @UiThread
  public NewRegistFragment_ViewBinding(final NewRegistFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a CheckBox.
    target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
    target.cb_2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb_2'", CheckBox.class);
    target.cb_3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb_3'", CheckBox.class);
    target.cb_4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb_4'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_login, "method 'onClick'");
    tvUserLoginView = view;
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
    // Copied to a local so this.target can be cleared first while the fragment's fields stay
    // reachable for nulling.
    NewRegistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_1 = null;
    target.cb_2 = null;
    target.cb_3 = null;
    target.cb_4 = null;

    tvUserLoginView.setOnClickListener(null);
    tvUserLoginView = null;
  }
}
