package com.tordavex.car.pager.carIssueAll.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class CarIssueAllFragment_ViewBinding implements Unbinder {
  private CarIssueAllFragment target;

  /**
   * Kept only so unbind can remove the click listener from tv_issue.
   */
  private View tvIssueView;

  @UiThread
  public CarIssueAllFragment_ViewBinding(final CarIssueAllFragment target, View source) {
    this.target = target;

    View view;
    // The message names the method so a missing tv_issue shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_issue, "method 'onClick'");
    tvIssueView = view;
    // DebouncingOnClickListener drops further debounced clicks until it re-enables them on a later
    // main-thread post. A quick double tap therefore opens the preview only once.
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
    // Unlike the other bindings, this one checks and clears the field directly, because the
    // constructor parameter is final and shadows it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvIssueView.setOnClickListener(null);
    tvIssueView = null;
  }
}
