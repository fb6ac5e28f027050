/*
 * Binds FragmentLocatingClue's six view fields from its inflated layout and clears them again on
 * unbind.
 */
package com.tordavex.car.carlocating.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class FragmentLocatingClue_ViewBinding implements Unbinder {
  private FragmentLocatingClue target;

  @UiThread
  public FragmentLocatingClue_ViewBinding(FragmentLocatingClue target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted field name appears in that error.
    target.rl_cule_setting = Utils.findRequiredViewAsType(source, R.id.rl_cule_setting, "field 'rl_cule_setting'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.ll_rules = Utils.findRequiredViewAsType(source, R.id.ll_rules, "field 'll_rules'", LinearLayout.class);
    target.ly_empty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'ly_empty'", LinearLayout.class);
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    // no_network needs no type check because its field is a plain View.
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLocatingClue target = this.target;
    // unbind can succeed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views after unbind.
    target.rl_cule_setting = null;
    target.listview = null;
    target.ll_rules = null;
    target.ly_empty = null;
    target.tv_fabu = null;
    target.no_network = null;
  }
}
