/*
 * Binds FragmentLocatingMy's two radio buttons and its no-network view from the given root view,
 * and nulls them on unbind.
 */
package com.tordavex.car.carlocating.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class FragmentLocatingMy_ViewBinding implements Unbinder {
  private FragmentLocatingMy target;

  @UiThread
  public FragmentLocatingMy_ViewBinding(FragmentLocatingMy target, View source) {
    this.target = target;

    target.rb_going = Utils.findRequiredViewAsType(source, R.id.rb_going, "field 'rb_going'", RadioButton.class);
    target.rb_finish = Utils.findRequiredViewAsType(source, R.id.rb_finish, "field 'rb_finish'", RadioButton.class);
    // no_network is looked up as a plain View, so unlike the radio buttons no type is checked.
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLocatingMy target = this.target;
    // Unbinding works only once: the target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_going = null;
    target.rb_finish = null;
    target.no_network = null;
  }
}
