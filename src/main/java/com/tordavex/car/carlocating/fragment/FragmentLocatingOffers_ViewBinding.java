/*
 * Binds three radio buttons and a no_network view from the inflated layout into package-visible
 * fields of FragmentLocatingOffers, and unbind sets them back to null. no_network uses
 * findRequiredView without a type, so it is stored as a plain View, while the radio buttons are
 * checked to be RadioButton.
 */
package com.tordavex.car.carlocating.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class FragmentLocatingOffers_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first, so a second call throws.
   */
  private FragmentLocatingOffers target;

  @UiThread
  public FragmentLocatingOffers_ViewBinding(FragmentLocatingOffers target, View source) {
    this.target = target;

    target.rb_going = Utils.findRequiredViewAsType(source, R.id.rb_going, "field 'rb_going'", RadioButton.class);
    target.rb_finish = Utils.findRequiredViewAsType(source, R.id.rb_finish, "field 'rb_finish'", RadioButton.class);
    target.rb_complete = Utils.findRequiredViewAsType(source, R.id.rb_complete, "field 'rb_complete'", RadioButton.class);
    // Untyped lookup: any view with this id is accepted.
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLocatingOffers target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_going = null;
    target.rb_finish = null;
    target.rb_complete = null;
    target.no_network = null;
  }
}
