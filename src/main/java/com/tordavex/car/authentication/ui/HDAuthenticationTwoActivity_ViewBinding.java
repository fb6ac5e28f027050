package com.tordavex.car.authentication.ui;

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

public class HDAuthenticationTwoActivity_ViewBinding implements Unbinder {
  private HDAuthenticationTwoActivity target;

  private View tvBackView;

  private View cAuthenticationSubmitView;

  private View rlShouquanDfView;

  private View rlFrontDfView;

  private View rlBackDfView;

  private View imaShouquanView;

  private View imaFFrontView;

  private View downloadView;

  private View imaFBackView;

  private View imaExampleShouquanView;

  private View imaExampleFFrontView;

  private View imaExampleFBackView;

  @UiThread
  public HDAuthenticationTwoActivity_ViewBinding(HDAuthenticationTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDAuthenticationTwoActivity_ViewBinding(final HDAuthenticationTwoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ima_shouquan, "field 'ima_shouquan' and method 'onClick'");
    target.ima_shouquan = Utils.castView(view, R.id.ima_shouquan, "field 'ima_shouquan'", ImageView.class);
    imaShouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_f_front, "field 'ima_f_front' and method 'onClick'");
    target.ima_f_front = Utils.castView(view, R.id.ima_f_front, "field 'ima_f_front'", ImageView.class);
    imaFFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_f_back, "field 'ima_f_back' and method 'onClick'");
    target.ima_f_back = Utils.castView(view, R.id.ima_f_back, "field 'ima_f_back'", ImageView.class);
    imaFBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shouquan_df, "field 'rl_shouquan_df' and method 'onClick'");
    target.rl_shouquan_df = Utils.castView(view, R.id.rl_shouquan_df, "field 'rl_shouquan_df'", RelativeLayout.class);
    rlShouquanDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_front_df, "field 'rl_front_df' and method 'onClick'");
    target.rl_front_df = Utils.castView(view, R.id.rl_front_df, "field 'rl_front_df'", RelativeLayout.class);
    rlFrontDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_df, "field 'rl_back_df' and method 'onClick'");
    target.rl_back_df = Utils.castView(view, R.id.rl_back_df, "field 'rl_back_df'", RelativeLayout.class);
    rlBackDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pop_view = Utils.findRequiredView(source, R.id.pop_view, "field 'pop_view'");
    view = Utils.findRequiredView(source, R.id.ima_example_shouquan, "field 'ima_example_shouquan' and method 'onClick'");
    target.ima_example_shouquan = Utils.castView(view, R.id.ima_example_shouquan, "field 'ima_example_shouquan'", ImageView.class);
    imaExampleShouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_example_f_front, "field 'ima_example_f_front' and method 'onClick'");
    target.ima_example_f_front = Utils.castView(view, R.id.ima_example_f_front, "field 'ima_example_f_front'", ImageView.class);
    imaExampleFFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_example_f_back, "field 'ima_example_f_back' and method 'onClick'");
    target.ima_example_f_back = Utils.castView(view, R.id.ima_example_f_back, "field 'ima_example_f_back'", ImageView.class);
    imaExampleFBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_authentication_submit, "method 'onClick'");
    cAuthenticationSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onClick'");
    downloadView = view;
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
    HDAuthenticationTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_back = null;
    target.company_name = null;
    target.ima_shouquan = null;
    target.ima_f_front = null;
    target.ima_f_back = null;
    target.rl_shouquan_df = null;
    target.rl_front_df = null;
    target.rl_back_df = null;
    target.pop_view = null;
    target.ima_example_shouquan = null;
    target.ima_example_f_front = null;
    target.ima_example_f_back = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    cAuthenticationSubmitView.setOnClickListener(null);
    cAuthenticationSubmitView = null;
    rlShouquanDfView.setOnClickListener(null);
    rlShouquanDfView = null;
    rlFrontDfView.setOnClickListener(null);
    rlFrontDfView = null;
    rlBackDfView.setOnClickListener(null);
    rlBackDfView = null;
    imaShouquanView.setOnClickListener(null);
    imaShouquanView = null;
    imaFFrontView.setOnClickListener(null);
    imaFFrontView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    imaFBackView.setOnClickListener(null);
    imaFBackView = null;
    imaExampleShouquanView.setOnClickListener(null);
    imaExampleShouquanView = null;
    imaExampleFFrontView.setOnClickListener(null);
    imaExampleFFrontView = null;
    imaExampleFBackView.setOnClickListener(null);
    imaExampleFBackView = null;
  }
}
