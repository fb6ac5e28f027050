package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class LogisticsChooseType_ViewBinding implements Unbinder {
  private LogisticsChooseType target;

  /**
   * Kept so unbind can remove the listener after the activity's tv_back field is nulled.
   */
  private View tvBackView;

  @UiThread
  public LogisticsChooseType_ViewBinding(LogisticsChooseType target) {
    // The decor view is searched, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsChooseType_ViewBinding(final LogisticsChooseType target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ly_car = Utils.findRequiredViewAsType(source, R.id.ly_car, "field 'ly_car'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsChooseType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.ly_car = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
