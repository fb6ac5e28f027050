/*
 * Looks up the three views of FragmentLocatingOffersGoing by id in the inflated layout and stores
 * them in its fields; unbind clears them again. ButterKnife's findRequiredViewAsType fails when a
 * view is missing or of the wrong type, and the quoted field names go into that error message.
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

public class FragmentLocatingOffersGoing_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null means the bindings are already cleared.
   */
  private FragmentLocatingOffersGoing target;

  @UiThread
  public FragmentLocatingOffersGoing_ViewBinding(FragmentLocatingOffersGoing target,
      View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.ly_empty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'ly_empty'", LinearLayout.class);
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLocatingOffersGoing target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the target is not kept alive by
    // this binder.
    this.target = null;

    target.listview = null;
    target.ly_empty = null;
    target.tv_fabu = null;
  }
}
