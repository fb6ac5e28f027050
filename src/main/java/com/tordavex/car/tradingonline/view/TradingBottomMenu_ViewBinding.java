/*
 * Connects a TradingBottomMenu to its child views through ButterKnife. The constructor looks up
 * five views by resource id and stores them in the menu's fields. It wires three of them to the
 * menu's onClick through debouncing listeners. It also keeps those three clickable views so that
 * unbind can detach their listeners. unbind may run only once, after construction, and clears
 * every field it filled.
 */
package com.tordavex.car.tradingonline.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class TradingBottomMenu_ViewBinding implements Unbinder {
  private TradingBottomMenu target;

  /**
   * These three private fields hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view2131297923;

  private View view2131298169;

  private View view2131298172;

  @UiThread
  public TradingBottomMenu_ViewBinding(TradingBottomMenu target) {
    // The menu is itself the root searched for ids, so it must already contain its inflated
    // children when this runs.
    this(target, target);
  }

  @UiThread
  public TradingBottomMenu_ViewBinding(final TradingBottomMenu target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout, and the
    // quoted text names the field in that error.
    target.ll_apply_agreement = Utils.findRequiredViewAsType(source, R.id.ll_apply_agreement, "field 'll_apply_agreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    view2131297923 = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_left, "field 'tv_menu_left' and method 'onClick'");
    target.tv_menu_left = Utils.castView(view, R.id.tv_menu_left, "field 'tv_menu_left'", TextView.class);
    view2131298169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_right, "field 'tv_menu_right' and method 'onClick'");
    target.tv_menu_right = Utils.castView(view, R.id.tv_menu_right, "field 'tv_menu_right'", TextView.class);
    view2131298172 = view;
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
    TradingBottomMenu target = this.target;
    // A second call finds target already null and throws instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_apply_agreement = null;
    target.tv_agreement = null;
    target.checkBox = null;
    target.tv_menu_left = null;
    target.tv_menu_right = null;

    view2131297923.setOnClickListener(null);
    view2131297923 = null;
    view2131298169.setOnClickListener(null);
    view2131298169 = null;
    view2131298172.setOnClickListener(null);
    view2131298172 = null;
  }
}
