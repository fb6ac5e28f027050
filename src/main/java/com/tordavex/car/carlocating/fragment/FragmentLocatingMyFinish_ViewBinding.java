/*
 * Binds FragmentLocatingMyFinish's list, placeholder and button fields from its layout and clears
 * them on unbind.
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

public class FragmentLocatingMyFinish_ViewBinding implements Unbinder {
  private FragmentLocatingMyFinish target;

  @UiThread
  public FragmentLocatingMyFinish_ViewBinding(FragmentLocatingMyFinish target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.ly_empty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'ly_empty'", LinearLayout.class);
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLocatingMyFinish target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.ly_empty = null;
    target.tv_fabu = null;
  }
}
