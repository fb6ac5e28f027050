/*
 * Binds CompanyBankCardActivity's five view fields from its layout and sends clicks on the back
 * and right toolbar views to the activity's onClick(View). The constructor must run before the
 * activity touches those fields. unbind() may run only once: it nulls the target first, so a
 * second call throws IllegalStateException, then clears the fields and removes both listeners.
 */
package com.tordavex.car.authentication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class CompanyBankCardActivity_ViewBinding implements Unbinder {
  private CompanyBankCardActivity target;

  private View tvBackView;
  private View tvRightView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  @UiThread
  public CompanyBankCardActivity_ViewBinding(CompanyBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyBankCardActivity_ViewBinding(final CompanyBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.company_all = Utils.findRequiredViewAsType(source, R.id.company_all, "field 'company_all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", ImageView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field named listview is bound to the listview_settlement id, so the field name and the
    // layout id differ here.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_settlement, "field 'listview'", SwipeRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.company_all = null;
    target.tv_right = null;
    target.listview = null;

    // Removing the listeners drops the anonymous handlers that refer to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
