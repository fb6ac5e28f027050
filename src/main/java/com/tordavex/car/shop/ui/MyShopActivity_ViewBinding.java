/*
 * Binds MyShopActivity's view fields to views found under a source view, and sends clicks on
 * tv_back, iv_message and iv_more to the activity's onClick. unbind undoes the bindings. The
 * constructor can only succeed once the activity's content view holds these ids. unbind may be
 * called only once.
 */
package com.tordavex.car.shop.ui;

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
import com.mylhyl.crlayout.SwipeRefreshListView;

public class MyShopActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields. Once unbind sets it to null, the bindings count
   * as cleared.
   */
  private MyShopActivity target;

  /**
   * This field and the next two hold the tv_back, iv_message and iv_more views, so unbind can
   * detach their click listeners.
   */
  private View view2131297940;

  private View view2131296915;

  private View view2131296928;

  @UiThread
  public MyShopActivity_ViewBinding(MyShopActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is fetched as a plain View first, so one reference is cast into the field, stored
    // for unbind and given a listener. A missing id throws, with the description string naming
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All three clickable views share
    // target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    // view_divider is bound as a plain View, with no cast to a subtype.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view2131296928 = view;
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
    MyShopActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.tv_title = null;
    target.tv_back = null;
    target.listview = null;
    target.view_divider = null;
    target.iv_message = null;
    target.iv_more = null;

    // The listeners hold the activity through target, so they are cleared along with the stored
    // views.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
  }
}
