/*
 * Binds FragmentLocatingMyGoing's three view fields from its inflated layout and clears them again
 * on unbind.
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

public class FragmentLocatingMyGoing_ViewBinding implements Unbinder {
  private FragmentLocatingMyGoing target;

  @UiThread
  public FragmentLocatingMyGoing_ViewBinding(FragmentLocatingMyGoing target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if the id is missing or the view is not of the
    // given type, and names the field in the message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.ly_empty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'ly_empty'", LinearLayout.class);
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLocatingMyGoing target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.ly_empty = null;
    target.tv_fabu = null;
  }
}
