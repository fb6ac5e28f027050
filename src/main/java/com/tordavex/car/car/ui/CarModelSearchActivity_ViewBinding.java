/*
 * Connects CarModelSearchActivity to its layout. The constructor finds the back text, the
 * refreshable list and the price field in the given root view and stores them in the activity's
 * fields. No click listeners are set here: the activity attaches its own in initListener. unbind
 * only clears the three fields.
 */
package com.tordavex.car.car.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class CarModelSearchActivity_ViewBinding implements Unbinder {
  private CarModelSearchActivity target;

  @UiThread
  public CarModelSearchActivity_ViewBinding(CarModelSearchActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarModelSearchActivity_ViewBinding(CarModelSearchActivity target, View source) {
    this.target = target;

    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.et_view = Utils.findRequiredViewAsType(source, R.id.et_view, "field 'et_view'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarModelSearchActivity target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.listview = null;
    target.et_view = null;
  }
}
