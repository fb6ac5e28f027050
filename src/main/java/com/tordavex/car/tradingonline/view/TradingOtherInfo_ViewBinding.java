/*
 * Binds TradingOtherInfo's five views by id onto its fields and sends clicks on the shrink label
 * and the edit icon to its onClick. unbind nulls those fields and detaches both listeners, and
 * throws if called a second time.
 */
package com.tordavex.car.tradingonline.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class TradingOtherInfo_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here marks the bindings as cleared.
   */
  private TradingOtherInfo target;

  /**
   * These two stored views exist only so that unbind can remove their click listeners.
   */
  private View tvShrinkOtherInfoView;

  private View ivEditOtherInfoView;

  @UiThread
  public TradingOtherInfo_ViewBinding(TradingOtherInfo target) {
    // Uses the target as the lookup root, so the ids must lie inside the target's own hierarchy,
    // which holds the inflated layout after addView.
    this(target, target);
  }

  @UiThread
  public TradingOtherInfo_ViewBinding(final TradingOtherInfo target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong class fails the binding with
    // the quoted field name.
    target.ll_shrink_other_info = Utils.findRequiredViewAsType(source, R.id.ll_shrink_other_info, "field 'll_shrink_other_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shrink_other_info, "field 'tv_shrink_other_info' and method 'onClick'");
    target.tv_shrink_other_info = Utils.castView(view, R.id.tv_shrink_other_info, "field 'tv_shrink_other_info'", TextView.class);
    tvShrinkOtherInfoView = view;
    // The debounced listener ignores a second tap that arrives while the first is still pending,
    // then passes the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_other_info = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tv_other_info'", TextView.class);
    target.et_other_info = Utils.findRequiredViewAsType(source, R.id.et_other_info, "field 'et_other_info'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_other_info, "field 'iv_edit_other_info' and method 'onClick'");
    target.iv_edit_other_info = Utils.castView(view, R.id.iv_edit_other_info, "field 'iv_edit_other_info'", ImageView.class);
    ivEditOtherInfoView = view;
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
    // The target is copied to a local and this.target is then nulled, so a second unbind call
    // stops at the null check.
    TradingOtherInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_shrink_other_info = null;
    target.tv_shrink_other_info = null;
    target.tv_other_info = null;
    target.et_other_info = null;
    target.iv_edit_other_info = null;

    // Listeners are removed before the view references are dropped, because each listener captures
    // the target.
    tvShrinkOtherInfoView.setOnClickListener(null);
    tvShrinkOtherInfoView = null;
    ivEditOtherInfoView.setOnClickListener(null);
    ivEditOtherInfoView = null;
  }
}
