/*
 * Binds ApplyManager's annotated fields to views found under a root view and routes clicks on five
 * views to its onClick. Each required lookup fails fast when the id is missing from the layout.
 * unbind reverses this by nulling the target's fields and detaching every listener.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class ApplyManager_ViewBinding implements Unbinder {
  private ApplyManager target;

  /**
   * References to the clickable views are kept so unbind can remove their listeners; tv_download
   * has no field on the target and is held only here.
   */
  private View tvBackView;
  private View rlBottomView;
  private View imaShouquanView;
  private View imaExampleShouquanView;
  private View tvDownloadView;

  @UiThread
  public ApplyManager_ViewBinding(ApplyManager target) {
    // With no root given, the window's decor view is used, so lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyManager_ViewBinding(final ApplyManager target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title and the enterprise text views are only bound; they get no click listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_apply' and method 'onClick'");
    target.rl_apply = Utils.castView(view, R.id.rl_bottom, "field 'rl_apply'", RelativeLayout.class);
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_enterprise_name = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'tv_enterprise_name'", TextView.class);
    target.tv_enterprise_city = Utils.findRequiredViewAsType(source, R.id.enterprise_city, "field 'tv_enterprise_city'", TextView.class);
    target.tv_enterprise_fenlei = Utils.findRequiredViewAsType(source, R.id.enterprise_fenlei, "field 'tv_enterprise_fenlei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ima_shouquan, "field 'ima_shouquan' and method 'onClick'");
    target.ima_shouquan = Utils.castView(view, R.id.ima_shouquan, "field 'ima_shouquan'", ImageView.class);
    imaShouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_header_line = Utils.findRequiredView(source, R.id.view_header_line, "field 'view_header_line'");
    view = Utils.findRequiredView(source, R.id.ima_example_shouquan, "field 'ima_example_shouquan' and method 'onClick'");
    target.ima_example_shouquan = Utils.castView(view, R.id.ima_example_shouquan, "field 'ima_example_shouquan'", ImageView.class);
    imaExampleShouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onClick'");
    tvDownloadView = view;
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
    ApplyManager target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.rl_apply = null;
    target.tv_enterprise_name = null;
    target.tv_enterprise_city = null;
    target.tv_enterprise_fenlei = null;
    target.ima_shouquan = null;
    target.view_header_line = null;
    target.ima_example_shouquan = null;

    // Detaching listeners drops the anonymous classes' references to the activity along with the
    // view references.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
    imaShouquanView.setOnClickListener(null);
    imaShouquanView = null;
    imaExampleShouquanView.setOnClickListener(null);
    imaExampleShouquanView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
  }
}
