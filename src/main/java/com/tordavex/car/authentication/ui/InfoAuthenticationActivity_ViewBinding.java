/*
 * Attaches InfoAuthenticationActivity to its layout: the constructor finds nine views by id and
 * casts them into the activity's fields. It gives seven of them a debouncing listener that
 * forwards clicks to the activity's onClick(View). Those seven are also kept in private fields, so
 * unbind() can remove their listeners after nulling the activity's view fields; unbind() throws if
 * called again.
 */
package com.tordavex.car.authentication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class InfoAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here marks the binding as already released.
   */
  private InfoAuthenticationActivity target;

  private View tvBackView;

  private View persionAuthenticationView;

  private View companyAuthenticationView;

  private View highAuthenticationView;

  private View signatureAuthenticationView;

  private View rlBankView;

  private View manageAuthenticationView;

  /**
   * Looks up views under the window's decor view, so the layout must be in place before this runs.
   */
  @UiThread
  public InfoAuthenticationActivity_ViewBinding(InfoAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or bound to a view of another class, makes Utils throw
   * IllegalStateException with the description string, which stops the binding midway.
   */
  @UiThread
  public InfoAuthenticationActivity_ViewBinding(final InfoAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // The anonymous listener captures target, which is why unbind() must detach it; debouncing
    // lets only one click through until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.persion_authentication, "field 'persion_authentication' and method 'onClick'");
    target.persion_authentication = Utils.castView(view, R.id.persion_authentication, "field 'persion_authentication'", TextView.class);
    persionAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_authentication, "field 'company_authentication' and method 'onClick'");
    target.company_authentication = Utils.castView(view, R.id.company_authentication, "field 'company_authentication'", TextView.class);
    companyAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.high_authentication, "field 'high_authentication' and method 'onClick'");
    target.high_authentication = Utils.castView(view, R.id.high_authentication, "field 'high_authentication'", TextView.class);
    highAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_authentication, "field 'signature_authentication' and method 'onClick'");
    target.signature_authentication = Utils.castView(view, R.id.signature_authentication, "field 'signature_authentication'", TextView.class);
    signatureAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "field 'rl_bank' and method 'onClick'");
    target.rl_bank = Utils.castView(view, R.id.rl_bank, "field 'rl_bank'", RelativeLayout.class);
    rlBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // kefu_phone is a display-only TextView, bound with a single typed lookup and not kept for
    // listener removal.
    target.kefu_phone = Utils.findRequiredViewAsType(source, R.id.kefu_phone, "field 'kefu_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manage_authentication, "field 'manage_authentication' and method 'onClick'");
    target.manage_authentication = Utils.castView(view, R.id.manage_authentication, "field 'manage_authentication'", TextView.class);
    manageAuthenticationView = view;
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
    InfoAuthenticationActivity target = this.target;
    // Guards against a second unbind(); target is cleared before any other work so this check
    // stays valid.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.persion_authentication = null;
    target.company_authentication = null;
    target.high_authentication = null;
    target.signature_authentication = null;
    target.rl_bank = null;
    target.kefu_phone = null;
    target.manage_authentication = null;

    // Listeners are removed only after the fields are nulled, and each kept view is then released,
    // so neither the activity nor this binding keeps a view.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    persionAuthenticationView.setOnClickListener(null);
    persionAuthenticationView = null;
    companyAuthenticationView.setOnClickListener(null);
    companyAuthenticationView = null;
    highAuthenticationView.setOnClickListener(null);
    highAuthenticationView = null;
    signatureAuthenticationView.setOnClickListener(null);
    signatureAuthenticationView = null;
    rlBankView.setOnClickListener(null);
    rlBankView = null;
    manageAuthenticationView.setOnClickListener(null);
    manageAuthenticationView = null;
  }
}
