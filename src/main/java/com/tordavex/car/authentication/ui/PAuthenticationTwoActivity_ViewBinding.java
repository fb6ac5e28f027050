/*
 * Wires PAuthenticationTwoActivity to its layout: it looks up each view by id, fills the annotated
 * fields, and attaches a debouncing click listener that forwards each tap to the activity's
 * onClick. The five clickable views are kept in fields so that unbind can detach their listeners.
 * unbind also nulls the activity's view fields and may run only once.
 */
package com.tordavex.car.authentication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class PAuthenticationTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as released.
   */
  private PAuthenticationTwoActivity target;

  /**
   * These five fields hold the clickable views in the order they are bound: back, card image,
   * example image, card placeholder, submit.
   */
  private View view2131297940;

  private View view2131296780;

  private View view2131296769;

  private View view2131297537;

  private View view2131297295;

  @UiThread
  public PAuthenticationTwoActivity_ViewBinding(PAuthenticationTwoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PAuthenticationTwoActivity_ViewBinding(final PAuthenticationTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error ButterKnife raises when the id is missing from
    // the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    // Debouncing drops rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one step and are not kept in a field
    // here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.people_name = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'people_name'", EditText.class);
    target.people_phone = Utils.findRequiredViewAsType(source, R.id.people_phone, "field 'people_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ima_mingpian, "field 'ima_mingpian' and method 'onClick'");
    target.ima_mingpian = Utils.castView(view, R.id.ima_mingpian, "field 'ima_mingpian'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_example, "field 'ima_example' and method 'onClick'");
    target.ima_example = Utils.castView(view, R.id.ima_example, "field 'ima_example'", ImageView.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mingpian, "field 'rl_mingpian' and method 'onClick'");
    target.rl_mingpian = Utils.castView(view, R.id.rl_mingpian, "field 'rl_mingpian'", RelativeLayout.class);
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is looked up only to attach its listener; the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.p_authentication_submit, "method 'onClick'");
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PAuthenticationTwoActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.people_name = null;
    target.people_phone = null;
    target.ima_mingpian = null;
    target.ima_example = null;
    target.rl_mingpian = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
  }
}
