/*
 * Binds a BankCheckedActivity. The constructor fills its six view fields from the given root and
 * routes debounced clicks on the back view to the activity's onClick. unbind nulls those fields
 * and removes the listener. Each lookup is required, so a layout that lacks any of these ids, or
 * holds a view of another type under one, makes construction throw instead of leaving a null
 * field. unbind may be called only once.
 */
package com.tordavex.car.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.car.widget.SlideListView;

public class BankCheckedActivity_ViewBinding implements Unbinder {
  private BankCheckedActivity target;

  /**
   * Held only so unbind can clear its click listener.
   */
  private View view2131297940;

  @UiThread
  public BankCheckedActivity_ViewBinding(BankCheckedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCheckedActivity_ViewBinding(final BankCheckedActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.bank_listview = Utils.findRequiredViewAsType(source, R.id.bank_listview, "field 'bank_listview'", ListView.class);
    target.ll_firth_letter = Utils.findRequiredViewAsType(source, R.id.ll_firth_letter, "field 'll_firth_letter'", LinearLayout.class);
    target.tv_firth_letter = Utils.findRequiredViewAsType(source, R.id.tv_firth_letter, "field 'tv_firth_letter'", TextView.class);
    target.tv_letter_dialog = Utils.findRequiredViewAsType(source, R.id.tv_letter_dialog, "field 'tv_letter_dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SlideListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so rapid repeat taps reach onClick once.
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
    BankCheckedActivity target = this.target;
    // target doubles as the bound flag; it is nulled right after this check, so a repeated unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.bank_listview = null;
    target.ll_firth_letter = null;
    target.tv_firth_letter = null;
    target.tv_letter_dialog = null;
    target.sidrbar = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
