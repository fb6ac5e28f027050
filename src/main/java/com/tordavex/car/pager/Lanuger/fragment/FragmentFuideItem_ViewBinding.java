/*
 * Binds FragmentFuideItem's img_loading and tv_go fields to views found under the given root view,
 * and sends tv_go clicks to the fragment's onClick. unbind reverses both steps and may run only
 * once.
 */
package com.tordavex.car.pager.Lanuger.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class FragmentFuideItem_ViewBinding implements Unbinder {
  private FragmentFuideItem target;

  private View tvGoView;

  @UiThread
  public FragmentFuideItem_ViewBinding(final FragmentFuideItem target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if the id is not found under source, and the quoted field
    // name appears in the error message.
    target.img_loading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'img_loading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onClick'");
    target.tv_go = Utils.castView(view, R.id.tv_go, "field 'tv_go'", TextView.class);
    tvGoView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap reaches onClick once.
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
    FragmentFuideItem target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_loading = null;
    target.tv_go = null;

    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
