/*
 * Binds FragmentLocatingOffersFinish's list, empty layout and publish button from its inflated
 * view, and clears them on unbind.
 */
package com.tordavex.car.carlocating.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentLocatingOffersFinish_ViewBinding implements Unbinder {
  private FragmentLocatingOffersFinish target;

  @UiThread
  public FragmentLocatingOffersFinish_ViewBinding(FragmentLocatingOffersFinish target,
      View source) {
    this.target = target;

    // These lookups are required: Butter Knife throws if a view is missing or of another type, and
    // names the field in the message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.ly_empty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'ly_empty'", LinearLayout.class);
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLocatingOffersFinish target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.ly_empty = null;
    target.tv_fabu = null;
  }
}
