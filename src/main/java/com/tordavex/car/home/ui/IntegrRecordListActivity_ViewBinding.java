/*
 * Binds IntegrRecordListActivity's RecyclerView field and sends back clicks to its OnClick. The
 * back view gets only a listener and no field in the activity, so this class keeps its own
 * reference to it. unbind clears the list field and that listener, and it can run only once.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class IntegrRecordListActivity_ViewBinding implements Unbinder {
  private IntegrRecordListActivity target;

  private View tvBackView;

  @UiThread
  public IntegrRecordListActivity_ViewBinding(IntegrRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegrRecordListActivity_ViewBinding(final IntegrRecordListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_integr_record = Utils.findRequiredViewAsType(source, R.id.rv_integr_record, "field 'rv_integr_record'", RecyclerView.class);
    // The description mentions only the method because the activity has no field for tv_back.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegrRecordListActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_integr_record = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
