/*
 * Binds the three buttons of PublishSourceSuccessActivity with ButterKnife. Each button gets a
 * debounced listener that calls the activity's onClick, where the view id picks the action. No
 * view fields are set on the activity, so binding only needs the three ids to exist in the layout.
 * The views are held only so unbind can remove their listeners.
 */
package com.tordavex.car.carsource.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class PublishSourceSuccessActivity_ViewBinding implements Unbinder {
  private PublishSourceSuccessActivity target;

  private View view2131297940;

  private View view2131298089;

  private View view2131298234;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public PublishSourceSuccessActivity_ViewBinding(PublishSourceSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishSourceSuccessActivity_ViewBinding(final PublishSourceSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without one of
    // these buttons fails as soon as binding starts.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanli, "method 'onClick'");
    view2131298089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    view2131298234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws; nulling target first marks the binding as cleared before the
    // listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298089.setOnClickListener(null);
    view2131298089 = null;
    view2131298234.setOnClickListener(null);
    view2131298234 = null;
  }
}
