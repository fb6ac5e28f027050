/*
 * Connects the ConsultCarInfoActivity layout to its fields and routes back-button clicks to its
 * onClick. The one-argument constructor looks up views in the window's decor view, so it must run
 * after the content view is set. Each findRequired lookup throws with its description string if
 * the id is absent or the view has the wrong type. unbind nulls every field and removes the click
 * listener, and a second call throws because target has already been cleared.
 */
package com.tordavex.car.tradingonline.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

public class ConsultCarInfoActivity_ViewBinding implements Unbinder {
  private ConsultCarInfoActivity target;

  private View tvBackView;

  @UiThread
  public ConsultCarInfoActivity_ViewBinding(ConsultCarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultCarInfoActivity_ViewBinding(final ConsultCarInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    // Kept so that unbind can detach the listener from the same view.
    tvBackView = view;
    // The debouncing listener filters rapid repeated clicks before passing the view to onClick,
    // which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address_start = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tv_address_start'", TextView.class);
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    target.tv_linkname = Utils.findRequiredViewAsType(source, R.id.tv_linkname, "field 'tv_linkname'", TextView.class);
    target.tv_linkphone = Utils.findRequiredViewAsType(source, R.id.tv_linkphone, "field 'tv_linkphone'", TextView.class);
    target.seller_bank_info = Utils.findRequiredViewAsType(source, R.id.seller_bank_info, "field 'seller_bank_info'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultCarInfoActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.tv_address_start = null;
    target.tv_address_detail = null;
    target.tv_linkname = null;
    target.tv_linkphone = null;
    target.seller_bank_info = null;
    target.gridView = null;
    target.remark = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
