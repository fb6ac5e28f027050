package com.tordavex.car.authentication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class SignatoryCertification2Activity_ViewBinding implements Unbinder {
  private SignatoryCertification2Activity target;

  private View cAuthenticationSubmitView;

  private View imaZuzhiView;

  private View rlZuzhiDfView;

  private View imaExampleZhuzhiView;

  private View imaShuiView;

  private View imaExampleShuiView;

  private View rlShuiDfView;

  private View imaYingyeView;

  private View rlYingyeDfView;

  private View imaExampleYingyeView;

  private View companyTypeView;

  private View tvBackView;

  @UiThread
  public SignatoryCertification2Activity_ViewBinding(SignatoryCertification2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatoryCertification2Activity_ViewBinding(final SignatoryCertification2Activity target, View source) {
    this.target = target;

    View view;
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ima_example_yingye, "field 'ima_example_yingye' and method 'onClick'");
    target.ima_example_yingye = Utils.castView(view, R.id.ima_example_yingye, "field 'ima_example_yingye'", ImageView.class);
    imaExampleYingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_yingye, "field 'ima_yingye' and method 'onClick'");
    target.ima_yingye = Utils.castView(view, R.id.ima_yingye, "field 'ima_yingye'", ImageView.class);
    imaYingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yingye_df, "field 'rl_yingye_df' and method 'onClick'");
    target.rl_yingye_df = Utils.castView(view, R.id.rl_yingye_df, "field 'rl_yingye_df'", RelativeLayout.class);
    rlYingyeDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zuzhi_df, "field 'rl_zuzhi_df' and method 'onClick'");
    target.rl_zuzhi_df = Utils.castView(view, R.id.rl_zuzhi_df, "field 'rl_zuzhi_df'", RelativeLayout.class);
    rlZuzhiDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_example_zhuzhi, "field 'ima_example_zhuzhi' and method 'onClick'");
    target.ima_example_zhuzhi = Utils.castView(view, R.id.ima_example_zhuzhi, "field 'ima_example_zhuzhi'", ImageView.class);
    imaExampleZhuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_zuzhi, "field 'ima_zuzhi' and method 'onClick'");
    target.ima_zuzhi = Utils.castView(view, R.id.ima_zuzhi, "field 'ima_zuzhi'", ImageView.class);
    imaZuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_example_shui, "field 'ima_example_shui' and method 'onClick'");
    target.ima_example_shui = Utils.castView(view, R.id.ima_example_shui, "field 'ima_example_shui'", ImageView.class);
    imaExampleShuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_shui, "field 'ima_shui' and method 'onClick'");
    target.ima_shui = Utils.castView(view, R.id.ima_shui, "field 'ima_shui'", ImageView.class);
    imaShuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shui_df, "field 'rl_shui_df' and method 'onClick'");
    target.rl_shui_df = Utils.castView(view, R.id.rl_shui_df, "field 'rl_shui_df'", RelativeLayout.class);
    rlShuiDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_authentication_submit, "field 'c_authentication_submit' and method 'onClick'");
    target.c_authentication_submit = Utils.castView(view, R.id.c_authentication_submit, "field 'c_authentication_submit'", TextView.class);
    cAuthenticationSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_yingye = Utils.findRequiredViewAsType(source, R.id.ly_yingye, "field 'ly_yingye'", LinearLayout.class);
    target.ly_zuzhi = Utils.findRequiredViewAsType(source, R.id.ly_zuzhi, "field 'ly_zuzhi'", LinearLayout.class);
    target.ly_shui = Utils.findRequiredViewAsType(source, R.id.ly_shui, "field 'ly_shui'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.company_type, "field 'company_type' and method 'onClick'");
    target.company_type = Utils.castView(view, R.id.company_type, "field 'company_type'", TextView.class);
    companyTypeView = view;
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
    SignatoryCertification2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company_name = null;
    target.ima_example_yingye = null;
    target.ima_yingye = null;
    target.rl_yingye_df = null;
    target.rl_zuzhi_df = null;
    target.ima_example_zhuzhi = null;
    target.ima_zuzhi = null;
    target.ima_example_shui = null;
    target.ima_shui = null;
    target.rl_shui_df = null;
    target.c_authentication_submit = null;
    target.ly_yingye = null;
    target.ly_zuzhi = null;
    target.ly_shui = null;
    target.tv_title = null;
    target.tv_back = null;
    target.company_type = null;

    cAuthenticationSubmitView.setOnClickListener(null);
    cAuthenticationSubmitView = null;
    imaZuzhiView.setOnClickListener(null);
    imaZuzhiView = null;
    rlZuzhiDfView.setOnClickListener(null);
    rlZuzhiDfView = null;
    imaExampleZhuzhiView.setOnClickListener(null);
    imaExampleZhuzhiView = null;
    imaShuiView.setOnClickListener(null);
    imaShuiView = null;
    imaExampleShuiView.setOnClickListener(null);
    imaExampleShuiView = null;
    rlShuiDfView.setOnClickListener(null);
    rlShuiDfView = null;
    imaYingyeView.setOnClickListener(null);
    imaYingyeView = null;
    rlYingyeDfView.setOnClickListener(null);
    rlYingyeDfView = null;
    imaExampleYingyeView.setOnClickListener(null);
    imaExampleYingyeView = null;
    companyTypeView.setOnClickListener(null);
    companyTypeView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
