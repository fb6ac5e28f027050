/*
 * Butter Knife binder for CarSourceSearchActivity. The constructor finds each bound view by id
 * under a root view and assigns it to the activity's matching field. By default the root is the
 * window's decor view, so the activity's layout must already be set when binding runs. unbind sets
 * the same fields back to null.
 */
package com.tordavex.car.carsource.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class CarSourceSearchActivity_ViewBinding implements Unbinder {
  private CarSourceSearchActivity target;

  @UiThread
  public CarSourceSearchActivity_ViewBinding(CarSourceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSourceSearchActivity_ViewBinding(CarSourceSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type, and the quoted field
    // name is used in the error message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.et_view = Utils.findRequiredViewAsType(source, R.id.et_view, "field 'et_view'", EditText.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ScrollView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", LinearLayout.class);
    target.ly_hot = Utils.findRequiredViewAsType(source, R.id.ly_hot, "field 'ly_hot'", LinearLayout.class);
    target.clear_history = Utils.findRequiredViewAsType(source, R.id.clear_history, "field 'clear_history'", TextView.class);
    target.search_report = Utils.findRequiredViewAsType(source, R.id.search_report, "field 'search_report'", RelativeLayout.class);
    target.search_list = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'search_list'", ListView.class);
    // no_network is bound as a plain View, so no type check is made.
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSourceSearchActivity target = this.target;
    // A second unbind throws, because target is set to null during the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.et_view = null;
    target.tv_cancle = null;
    target.search = null;
    target.history = null;
    target.ly_hot = null;
    target.clear_history = null;
    target.search_report = null;
    target.search_list = null;
    target.no_network = null;
  }
}
