/*
 * Connects a TradingOtherSellerInfo's views to its fields through ButterKnife's Unbinder contract
 * and sends clicks on two of them to the target's onClick. The constructor finds each required
 * view in the source view and casts it into the target's field. It keeps the two clickable views
 * in fields so that unbind can later detach their listeners. unbind then clears every field and
 * both listeners, and it can run only once.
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

public class TradingOtherSellerInfo_ViewBinding implements Unbinder {
  private TradingOtherSellerInfo target;

  private View view2131298284;

  private View view2131296893;

  @UiThread
  public TradingOtherSellerInfo_ViewBinding(TradingOtherSellerInfo target) {
    // The target itself is passed as the source view, so every lookup searches the target's own
    // view hierarchy.
    this(target, target);
  }

  @UiThread
  public TradingOtherSellerInfo_ViewBinding(final TradingOtherSellerInfo target, View source) {
    this.target = target;

    View view;
    target.ll_shrink_other_info = Utils.findRequiredViewAsType(source, R.id.ll_shrink_other_info, "field 'll_shrink_other_info'", LinearLayout.class);
    // The view is looked up as a plain View first, so the same reference can be cast into the
    // field and also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.tv_shrink_other_info, "field 'tv_shrink_other_info' and method 'onClick'");
    target.tv_shrink_other_info = Utils.castView(view, R.id.tv_shrink_other_info, "field 'tv_shrink_other_info'", TextView.class);
    view2131298284 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before it calls doClick,
    // which forwards the click to the target's single onClick.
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
    view2131296893 = view;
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
    TradingOtherSellerInfo target = this.target;
    // target is set to null right after this check, so a second unbind call throws instead of
    // clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_shrink_other_info = null;
    target.tv_shrink_other_info = null;
    target.tv_other_info = null;
    target.et_other_info = null;
    target.iv_edit_other_info = null;

    // Removing the listeners stops these views from holding the target through the anonymous
    // listener classes after unbind.
    view2131298284.setOnClickListener(null);
    view2131298284 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
  }
}
