/*
 * Connects the signature screen's layout to a WareElectronicsSignature instance. The constructor
 * looks up each required id under a source view, casts it to the declared widget type and stores
 * it in a target field. Seven views get a debouncing listener that forwards every click to the
 * single target.onClick. The binding keeps its own references to those seven views so that unbind
 * can detach the listeners. Construct it only after the layout is inflated, and call unbind at
 * most once, because a second call throws.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class WareElectronicsSignature_ViewBinding implements Unbinder {
  /**
   * Holds the bound instance until unbind runs; a null value marks the binding as already cleared.
   */
  private WareElectronicsSignature target;

  /**
   * Kept only so unbind can remove the click listener; rlSignatureView is the sole reference to
   * rl_signature because that view has no field on the target.
   */
  private View tvBackView;
  private View signatureSeeView;
  private View signatureSendView;
  private View xieyiView;
  private View rlSubmitView;
  private View agreeView;
  private View rlSignatureView;

  @UiThread
  public WareElectronicsSignature_ViewBinding(WareElectronicsSignature target) {
    // Searches the window's decor view, so the content view must already be set; a missing id
    // makes findRequiredView throw, and the description string names the field in that error.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareElectronicsSignature_ViewBinding(final WareElectronicsSignature target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    // castView checks the found view against TextView and reports the same field name if the type
    // in the layout differs.
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // Wrapping the click in a DebouncingOnClickListener drops a repeated tap that arrives before
    // the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so onClick must branch on p0.getId() to tell
        // the tapped views apart.
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mQianZhangNum = Utils.findRequiredViewAsType(source, R.id.qianzhang_num, "field 'mQianZhangNum'", TextView.class);
    target.mSignatureCarName = Utils.findRequiredViewAsType(source, R.id.signature_car_name, "field 'mSignatureCarName'", TextView.class);
    target.mSignatureCarNum = Utils.findRequiredViewAsType(source, R.id.signature_car_num, "field 'mSignatureCarNum'", TextView.class);
    target.mSignatureCarDecorate = Utils.findRequiredViewAsType(source, R.id.signature_car_decorate, "field 'mSignatureCarDecorate'", TextView.class);
    target.mSignatureCarCangku = Utils.findRequiredViewAsType(source, R.id.signature_car_cangku, "field 'mSignatureCarCangku'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signature_see, "field 'mSignatureSee' and method 'onClick'");
    target.mSignatureSee = Utils.castView(view, R.id.signature_see, "field 'mSignatureSee'", TextView.class);
    signatureSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSignaturePersonPhone = Utils.findRequiredViewAsType(source, R.id.signature_person_phone, "field 'mSignaturePersonPhone'", TextView.class);
    target.title_change = Utils.findRequiredViewAsType(source, R.id.title_change, "field 'title_change'", TextView.class);
    target.mYanzhengMa = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'mYanzhengMa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signature_send, "field 'mSignatureSend' and method 'onClick'");
    target.mSignatureSend = Utils.castView(view, R.id.signature_send, "field 'mSignatureSend'", TextView.class);
    signatureSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onClick'");
    target.rlSubmit = Utils.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view2 is stored as a plain View, so no type check happens for it.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onClick'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_signature only gets a click handler and no field is assigned, which is why it is missing
    // from the field-clearing block in unbind.
    view = Utils.findRequiredView(source, R.id.rl_signature, "method 'onClick'");
    rlSignatureView = view;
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
    WareElectronicsSignature target = this.target;
    // The target is read and nulled before any field is touched, so a repeated unbind fails fast
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the instance's references to its views once the screen is
    // torn down.
    target.tv_back = null;
    target.tv_title = null;
    target.mQianZhangNum = null;
    target.mSignatureCarName = null;
    target.mSignatureCarNum = null;
    target.mSignatureCarDecorate = null;
    target.mSignatureCarCangku = null;
    target.mSignatureSee = null;
    target.mSignaturePersonPhone = null;
    target.title_change = null;
    target.mYanzhengMa = null;
    target.mSignatureSend = null;
    target.xieyi = null;
    target.rl1 = null;
    target.rlSubmit = null;
    target.view2 = null;
    target.agree = null;

    // The listeners are anonymous classes that capture the target, so removing them stops the
    // views from keeping the instance reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    signatureSeeView.setOnClickListener(null);
    signatureSeeView = null;
    signatureSendView.setOnClickListener(null);
    signatureSendView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    rlSignatureView.setOnClickListener(null);
    rlSignatureView = null;
  }
}
