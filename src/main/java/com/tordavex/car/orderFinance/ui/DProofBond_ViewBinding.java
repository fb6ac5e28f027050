/*
 * Connects DProofBond's fields to its layout. The title, the grid and the six deposit text views
 * are found by id in the source view and cast to their field types. Clicks on the back view go to
 * the target's onClick. unbind clears all eight fields and the listener, and it can run only once.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

public class DProofBond_ViewBinding implements Unbinder {
  private DProofBond target;

  private View tvBackView;

  @UiThread
  public DProofBond_ViewBinding(DProofBond target) {
    // The views are found under the window's decor view, so the activity's content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DProofBond_ViewBinding(final DProofBond target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed: a missing id or a view of the wrong class throws at once
    // instead of leaving a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.et_deposit_count = Utils.findRequiredViewAsType(source, R.id.et_deposit_count, "field 'et_deposit_count'", TextView.class);
    target.tv_deposit_time = Utils.findRequiredViewAsType(source, R.id.tv_deposit_time, "field 'tv_deposit_time'", TextView.class);
    target.et_deposit_money = Utils.findRequiredViewAsType(source, R.id.et_deposit_money, "field 'et_deposit_money'", TextView.class);
    target.et_deposit_bank = Utils.findRequiredViewAsType(source, R.id.et_deposit_bank, "field 'et_deposit_bank'", TextView.class);
    target.et_deposit_bankname = Utils.findRequiredViewAsType(source, R.id.et_deposit_bankname, "field 'et_deposit_bankname'", TextView.class);
    target.et_deposit_remark = Utils.findRequiredViewAsType(source, R.id.et_deposit_remark, "field 'et_deposit_remark'", TextView.class);
    // The back view has no field on the target and is bound only for its click, so it is kept here
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    DProofBond target = this.target;
    // A second unbind finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.gridView = null;
    target.et_deposit_count = null;
    target.tv_deposit_time = null;
    target.et_deposit_money = null;
    target.et_deposit_bank = null;
    target.et_deposit_bankname = null;
    target.et_deposit_remark = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
