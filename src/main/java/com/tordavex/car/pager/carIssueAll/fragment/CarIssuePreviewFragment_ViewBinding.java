/*
 * Connects CarIssuePreviewFragment's rv_issue_list field to the RecyclerView with the same id and
 * sets it to null on unbind.
 */
package com.tordavex.car.pager.carIssueAll.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class CarIssuePreviewFragment_ViewBinding implements Unbinder {
  private CarIssuePreviewFragment target;

  @UiThread
  public CarIssuePreviewFragment_ViewBinding(CarIssuePreviewFragment target, View source) {
    this.target = target;

    // Throws if rv_issue_list is missing or is not a RecyclerView, naming the field in the
    // message.
    target.rv_issue_list = Utils.findRequiredViewAsType(source, R.id.rv_issue_list, "field 'rv_issue_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarIssuePreviewFragment target = this.target;
    // Unbinding twice throws, so a repeated call cannot pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_issue_list = null;
  }
}
