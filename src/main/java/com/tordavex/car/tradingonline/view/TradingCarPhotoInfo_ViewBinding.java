/*
 * Binds a TradingCarPhotoInfo to the four views of its inflated layout and routes taps on the
 * collapse header and the edit icon to its onClick. The source view is searched by id. unbind
 * undoes the work and may run only once.
 */
package com.tordavex.car.tradingonline.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

public class TradingCarPhotoInfo_ViewBinding implements Unbinder {
  private TradingCarPhotoInfo target;

  private View view2131298281;

  private View view2131296894;

  @UiThread
  public TradingCarPhotoInfo_ViewBinding(TradingCarPhotoInfo target) {
    // Uses the component itself as the search root, whereas TradingCarPhotoInfo passes its
    // inflated child as the source.
    this(target, target);
  }

  @UiThread
  public TradingCarPhotoInfo_ViewBinding(final TradingCarPhotoInfo target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_shrink_car_photo_info, "field 'tv_shrink_car_photo_info' and method 'onClick'");
    target.tv_shrink_car_photo_info = Utils.castView(view, R.id.tv_shrink_car_photo_info, "field 'tv_shrink_car_photo_info'", TextView.class);
    view2131298281 = view;
    // Both clickable views share target.onClick, which tells them apart by view id; the debouncing
    // listener drops a repeat tap that arrives before the previous one's re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_shrink_car_photo_info = Utils.findRequiredViewAsType(source, R.id.ll_shrink_car_photo_info, "field 'll_shrink_car_photo_info'", LinearLayout.class);
    // The cast is to NoScrollGridView, so any other view class at this id fails here at bind time.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_photo, "field 'iv_edit_photo' and method 'onClick'");
    target.iv_edit_photo = Utils.castView(view, R.id.iv_edit_photo, "field 'iv_edit_photo'", ImageView.class);
    view2131296894 = view;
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
    TradingCarPhotoInfo target = this.target;
    // A second call finds target null and throws; target is cleared before the fields so the
    // binding is marked done first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shrink_car_photo_info = null;
    target.ll_shrink_car_photo_info = null;
    target.gridview = null;
    target.iv_edit_photo = null;

    // Detaching the listeners drops the views' hold on the anonymous listeners, which capture the
    // target.
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
  }
}
