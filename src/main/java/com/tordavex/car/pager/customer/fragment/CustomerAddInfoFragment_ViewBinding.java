/*
 * Binds CustomerAddInfoFragment to its layout. The constructor finds tv_select_wt as a TextView
 * and gridView as a NoScrollGridView in the root view. It routes taps on tv_select_wt to the
 * fragment's onClick through a DebouncingOnClickListener. The tapped view is kept in
 * view2131298259 so unbind can remove the listener later. unbind nulls both fragment fields and
 * the listener, and throws IllegalStateException if called a second time.
 */
package com.tordavex.car.pager.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

public class CustomerAddInfoFragment_ViewBinding implements Unbinder {
  private CustomerAddInfoFragment target;

  private View view2131298259;

  @UiThread
  public CustomerAddInfoFragment_ViewBinding(final CustomerAddInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_wt, "field 'tv_select_wt' and method 'onClick'");
    target.tv_select_wt = Utils.castView(view, R.id.tv_select_wt, "field 'tv_select_wt'", TextView.class);
    view2131298259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_wt = null;
    target.gridView = null;

    view2131298259.setOnClickListener(null);
    view2131298259 = null;
  }
}
