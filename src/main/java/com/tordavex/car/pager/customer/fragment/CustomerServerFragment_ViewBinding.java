/*
 * Binds CustomerServerFragment to its layout and click targets. The constructor looks up rv_issue,
 * rv_issue_wt and banner as required views. It then attaches a DebouncingOnClickListener to bt_sq,
 * ll_onlin_ser, ll_ser_phone and tv_back, each calling the fragment's one onClick, which switches
 * on the view id. The four tapped views are stored in fields so unbind can detach their listeners.
 * unbind clears the three fragment fields, removes each listener, and throws IllegalStateException
 * if the bindings were already cleared.
 */
package com.tordavex.car.pager.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.Banner;

public class CustomerServerFragment_ViewBinding implements Unbinder {
  private CustomerServerFragment target;

  private View view2131297071;

  private View view2131297940;

  private View view2131297094;

  private View view2131296362;

  @UiThread
  public CustomerServerFragment_ViewBinding(final CustomerServerFragment target, View source) {
    this.target = target;

    View view;
    target.rv_issue = Utils.findRequiredViewAsType(source, R.id.rv_issue, "field 'rv_issue'", RecyclerView.class);
    target.rv_issue_wt = Utils.findRequiredViewAsType(source, R.id.rv_issue_wt, "field 'rv_issue_wt'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // findRequiredView throws when an id is missing from the source view, so each of these four
    // ids must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.bt_sq, "method 'onClick'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_onlin_ser, "method 'onClick'");
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ser_phone, "method 'onClick'");
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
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
    CustomerServerFragment target = this.target;
    // target is set to null before the fields are cleared, so only the first unbind clears them
    // and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_issue = null;
    target.rv_issue_wt = null;
    target.banner = null;

    // Removing each listener drops its reference to target, so the detached views no longer call
    // into the fragment.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
