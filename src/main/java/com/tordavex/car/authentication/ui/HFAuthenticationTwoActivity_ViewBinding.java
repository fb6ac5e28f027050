/*
 * Wires the views of an authentication screen's layout into fields of HFAuthenticationTwoActivity
 * and routes clicks on 26 of them to the activity's single onClick(View) method. The constructor
 * looks up each view by resource id under a source view and casts it to the field's declared type.
 * For clickable views it also attaches a debouncing listener and keeps the view in a private
 * field. unbind() reverses this: it nulls the activity's view fields, detaches every listener it
 * attached and drops the kept views. Construction is marked for the UI thread, and unbind() may be
 * called only once per binding.
 */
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

public class HFAuthenticationTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, so a second unbind() call is
   * detected and rejected.
   */
  private HFAuthenticationTwoActivity target;

  /**
   * Each View field below keeps a view that was given a click listener, so that unbind() can
   * remove that listener later; views bound without a listener get no such field.
   */
  private View tvBackView;

  private View companyTypeView;

  private View cAuthenticationSubmitView;

  private View rlYingyeDfView;

  private View rlZuzhiDfView;

  private View rlShuiDfView;

  private View imaYingyeView;

  private View imaExampleYingyeView;

  private View imaZuzhiView;

  private View imaExampleZhuzhiView;

  private View imaShuiView;

  private View imaExampleShuiView;

  private View downloadView;

  private View manageView;

  private View signView;

  private View rlMshouquanDfView;

  private View rlShouquanDfView;

  private View imaShouquanView;

  private View imaExampleShouquanView;

  private View tvDownloadView;

  private View imaConfirmationLetterView;

  private View imaConfirmationLetterSampleView;

  private View rlShouquanVDfView;

  private View imaConfirmationVideoView;

  private View imaConfirmationVideoSampleView;

  private View rlDownloadView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be in
   * place; otherwise the required lookups in the other constructor find nothing and throw.
   */
  @UiThread
  public HFAuthenticationTwoActivity_ViewBinding(HFAuthenticationTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order, and every lookup is required: if the layout lacks an id or the view
   * has another class, Utils throws IllegalStateException carrying the description string, and
   * binding stops partway with earlier fields already set.
   */
  @UiThread
  public HFAuthenticationTwoActivity_ViewBinding(final HFAuthenticationTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found untyped, cast for the field, stored
    // for unbind() and then given a listener; the description string names both uses so an error
    // message identifies it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable has
    // run on the main thread, so a fast double tap reaches onClick once; the listener captures
    // target, so the view keeps the activity reachable until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Display-only views are found and cast in a single call and get neither a listener nor a kept
    // reference.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_type, "field 'company_type' and method 'onClick'");
    target.company_type = Utils.castView(view, R.id.company_type, "field 'company_type'", TextView.class);
    companyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_authentication_submit, "field 'c_authentication_submit' and method 'onClick'");
    target.c_authentication_submit = Utils.castView(view, R.id.c_authentication_submit, "field 'c_authentication_submit'", TextView.class);
    cAuthenticationSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The three LinearLayout containers are plain fields for the activity to use, not click
    // targets, unlike the RelativeLayout rows bound next.
    target.ly_yingye = Utils.findRequiredViewAsType(source, R.id.ly_yingye, "field 'ly_yingye'", LinearLayout.class);
    target.ly_zuzhi = Utils.findRequiredViewAsType(source, R.id.ly_zuzhi, "field 'ly_zuzhi'", LinearLayout.class);
    target.ly_shui = Utils.findRequiredViewAsType(source, R.id.ly_shui, "field 'ly_shui'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_yingye_df, "field 'rl_yingye_df' and method 'onClick'");
    target.rl_yingye_df = Utils.castView(view, R.id.rl_yingye_df, "field 'rl_yingye_df'", RelativeLayout.class);
    rlYingyeDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zuzhi_df, "field 'rl_zuzhi_df' and method 'onClick'");
    target.rl_zuzhi_df = Utils.castView(view, R.id.rl_zuzhi_df, "field 'rl_zuzhi_df'", RelativeLayout.class);
    rlZuzhiDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shui_df, "field 'rl_shui_df' and method 'onClick'");
    target.rl_shui_df = Utils.castView(view, R.id.rl_shui_df, "field 'rl_shui_df'", RelativeLayout.class);
    rlShuiDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The image views from here on are click targets too; every listener funnels into the same
    // onClick, which has to tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.ima_yingye, "field 'ima_yingye' and method 'onClick'");
    target.ima_yingye = Utils.castView(view, R.id.ima_yingye, "field 'ima_yingye'", ImageView.class);
    imaYingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_example_yingye, "field 'ima_example_yingye' and method 'onClick'");
    target.ima_example_yingye = Utils.castView(view, R.id.ima_example_yingye, "field 'ima_example_yingye'", ImageView.class);
    imaExampleYingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_zuzhi, "field 'ima_zuzhi' and method 'onClick'");
    target.ima_zuzhi = Utils.castView(view, R.id.ima_zuzhi, "field 'ima_zuzhi'", ImageView.class);
    imaZuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_example_zhuzhi, "field 'ima_example_zhuzhi' and method 'onClick'");
    target.ima_example_zhuzhi = Utils.castView(view, R.id.ima_example_zhuzhi, "field 'ima_example_zhuzhi'", ImageView.class);
    imaExampleZhuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_shui, "field 'ima_shui' and method 'onClick'");
    target.ima_shui = Utils.castView(view, R.id.ima_shui, "field 'ima_shui'", ImageView.class);
    imaShuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_example_shui, "field 'ima_example_shui' and method 'onClick'");
    target.ima_example_shui = Utils.castView(view, R.id.ima_example_shui, "field 'ima_example_shui'", ImageView.class);
    imaExampleShuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onClick'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage, "field 'manage' and method 'onClick'");
    target.manage = Utils.castView(view, R.id.manage, "field 'manage'", ImageView.class);
    manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign, "field 'sign' and method 'onClick'");
    target.sign = Utils.castView(view, R.id.sign, "field 'sign'", ImageView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mshouquan_df, "field 'rl_mshouquan_df' and method 'onClick'");
    target.rl_mshouquan_df = Utils.castView(view, R.id.rl_mshouquan_df, "field 'rl_mshouquan_df'", RelativeLayout.class);
    rlMshouquanDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ly_sign and ly_manage sit between click targets but are plain fields, so unbind() nulls them
    // without any listener cleanup.
    target.ly_sign = Utils.findRequiredViewAsType(source, R.id.ly_sign, "field 'ly_sign'", LinearLayout.class);
    target.ly_manage = Utils.findRequiredViewAsType(source, R.id.ly_manage, "field 'ly_manage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_shouquan_df, "field 'rl_shouquan_df' and method 'onClick'");
    target.rl_shouquan_df = Utils.castView(view, R.id.rl_shouquan_df, "field 'rl_shouquan_df'", RelativeLayout.class);
    rlShouquanDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_shouquan, "field 'ima_shouquan' and method 'onClick'");
    target.ima_shouquan = Utils.castView(view, R.id.ima_shouquan, "field 'ima_shouquan'", ImageView.class);
    imaShouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_example_shouquan, "field 'ima_example_shouquan' and method 'onClick'");
    target.ima_example_shouquan = Utils.castView(view, R.id.ima_example_shouquan, "field 'ima_example_shouquan'", ImageView.class);
    imaExampleShouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'onClick'");
    target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_confirmation_letter, "field 'ima_confirmation_letter' and method 'onClick'");
    target.ima_confirmation_letter = Utils.castView(view, R.id.ima_confirmation_letter, "field 'ima_confirmation_letter'", ImageView.class);
    imaConfirmationLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_confirmation_letter_sample, "field 'ima_confirmation_letter_sample' and method 'onClick'");
    target.ima_confirmation_letter_sample = Utils.castView(view, R.id.ima_confirmation_letter_sample, "field 'ima_confirmation_letter_sample'", ImageView.class);
    imaConfirmationLetterSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shouquan_v_df, "field 'rl_shouquan_v_df' and method 'onClick'");
    target.rl_shouquan_v_df = Utils.castView(view, R.id.rl_shouquan_v_df, "field 'rl_shouquan_v_df'", RelativeLayout.class);
    rlShouquanVDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_confirmation_video, "field 'ima_confirmation_video' and method 'onClick'");
    target.ima_confirmation_video = Utils.castView(view, R.id.ima_confirmation_video, "field 'ima_confirmation_video'", ImageView.class);
    imaConfirmationVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_confirmation_video_sample, "field 'ima_confirmation_video_sample' and method 'onClick'");
    target.ima_confirmation_video_sample = Utils.castView(view, R.id.ima_confirmation_video_sample, "field 'ima_confirmation_video_sample'", ImageView.class);
    imaConfirmationVideoSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.view_header_line = Utils.findRequiredView(source, R.id.view_header_line, "field 'view_header_line'");
    // rl_download is only a click target: no activity field receives it, so unbind() clears just
    // its listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.rl_download, "method 'onClick'");
    rlDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HFAuthenticationTwoActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind() fail fast, instead of calling
    // setOnClickListener on kept views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops the activity's references to the view hierarchy;
    // code in the activity must not use these fields after unbind().
    target.tv_back = null;
    target.tv_title = null;
    target.company_name = null;
    target.company_type = null;
    target.c_authentication_submit = null;
    target.ly_yingye = null;
    target.ly_zuzhi = null;
    target.ly_shui = null;
    target.rl_yingye_df = null;
    target.rl_zuzhi_df = null;
    target.rl_shui_df = null;
    target.ima_yingye = null;
    target.ima_example_yingye = null;
    target.ima_zuzhi = null;
    target.ima_example_zhuzhi = null;
    target.ima_shui = null;
    target.ima_example_shui = null;
    target.download = null;
    target.manage = null;
    target.sign = null;
    target.rl_mshouquan_df = null;
    target.ly_sign = null;
    target.ly_manage = null;
    target.rl_shouquan_df = null;
    target.ima_shouquan = null;
    target.ima_example_shouquan = null;
    target.tv_download = null;
    target.ima_confirmation_letter = null;
    target.ima_confirmation_letter_sample = null;
    target.rl_shouquan_v_df = null;
    target.ima_confirmation_video = null;
    target.ima_confirmation_video_sample = null;
    target.view_header_line = null;

    // Removing each listener breaks the reference the anonymous listener holds from the view back
    // to the activity; dropping the kept view afterwards leaves this binding holding no views
    // either.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    companyTypeView.setOnClickListener(null);
    companyTypeView = null;
    cAuthenticationSubmitView.setOnClickListener(null);
    cAuthenticationSubmitView = null;
    rlYingyeDfView.setOnClickListener(null);
    rlYingyeDfView = null;
    rlZuzhiDfView.setOnClickListener(null);
    rlZuzhiDfView = null;
    rlShuiDfView.setOnClickListener(null);
    rlShuiDfView = null;
    imaYingyeView.setOnClickListener(null);
    imaYingyeView = null;
    imaExampleYingyeView.setOnClickListener(null);
    imaExampleYingyeView = null;
    imaZuzhiView.setOnClickListener(null);
    imaZuzhiView = null;
    imaExampleZhuzhiView.setOnClickListener(null);
    imaExampleZhuzhiView = null;
    imaShuiView.setOnClickListener(null);
    imaShuiView = null;
    imaExampleShuiView.setOnClickListener(null);
    imaExampleShuiView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    manageView.setOnClickListener(null);
    manageView = null;
    signView.setOnClickListener(null);
    signView = null;
    rlMshouquanDfView.setOnClickListener(null);
    rlMshouquanDfView = null;
    rlShouquanDfView.setOnClickListener(null);
    rlShouquanDfView = null;
    imaShouquanView.setOnClickListener(null);
    imaShouquanView = null;
    imaExampleShouquanView.setOnClickListener(null);
    imaExampleShouquanView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    imaConfirmationLetterView.setOnClickListener(null);
    imaConfirmationLetterView = null;
    imaConfirmationLetterSampleView.setOnClickListener(null);
    imaConfirmationLetterSampleView = null;
    rlShouquanVDfView.setOnClickListener(null);
    rlShouquanVDfView = null;
    imaConfirmationVideoView.setOnClickListener(null);
    imaConfirmationVideoView = null;
    imaConfirmationVideoSampleView.setOnClickListener(null);
    imaConfirmationVideoSampleView = null;
    // rl_download's listener is removed here even though no activity field was nulled for it
    // above.
    rlDownloadView.setOnClickListener(null);
    rlDownloadView = null;
  }
}
