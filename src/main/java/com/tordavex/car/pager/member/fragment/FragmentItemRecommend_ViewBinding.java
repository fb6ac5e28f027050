/*
 * Binds gr_hot_privilege for FragmentItemRecommend in the constructor and clears it in unbind. The
 * lookup throws if the id is missing or is not a GridView, and a second unbind throws because
 * target is nulled on the first call.
 */
package com.tordavex.car.pager.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class FragmentItemRecommend_ViewBinding implements Unbinder {
  private FragmentItemRecommend target;

  @UiThread
  public FragmentItemRecommend_ViewBinding(FragmentItemRecommend target, View source) {
    this.target = target;

    target.gr_hot_privilege = Utils.findRequiredViewAsType(source, R.id.gr_hot_privilege, "field 'gr_hot_privilege'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentItemRecommend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gr_hot_privilege = null;
  }
}
