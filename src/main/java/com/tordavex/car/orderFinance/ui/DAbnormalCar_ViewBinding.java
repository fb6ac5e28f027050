/*
 * Attaches DAbnormalCar's annotated view fields and its back-button click handler, and detaches
 * them again. The constructors look each view up under a source view and store it in the
 * activity's fields. Clicks on tv_back are forwarded to the activity's onClick. unbind nulls those
 * fields and removes the listener, and may run only once.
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
import com.mylhyl.crlayout.SwipeRefreshListView;

public class DAbnormalCar_ViewBinding implements Unbinder {
  private DAbnormalCar target;

  private View view2131297940;

  @UiThread
  public DAbnormalCar_ViewBinding(DAbnormalCar target) {
    // Given only the activity, lookups search its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DAbnormalCar_ViewBinding(final DAbnormalCar target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks tv_back. The view is kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.qianzhang_num = Utils.findRequiredViewAsType(source, R.id.qianzhang_num, "field 'qianzhang_num'", TextView.class);
    target.list_abnormal = Utils.findRequiredViewAsType(source, R.id.list_abnormal, "field 'list_abnormal'", SwipeRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DAbnormalCar target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.qianzhang_num = null;
    target.list_abnormal = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
