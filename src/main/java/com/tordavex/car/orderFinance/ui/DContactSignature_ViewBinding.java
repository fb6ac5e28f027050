/*
 * Binds DContactSignature's views and its two click targets, back and remind_person, to the
 * activity, looking them up in the decor view unless another root is given. Both clickable views
 * are stored as activity fields and also as fields here. This lets unbind null the former and
 * strip listeners from the latter, and unbind may run only once.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DContactSignature_ViewBinding implements Unbinder {
  private DContactSignature target;

  private View view2131297940;

  private View view2131297414;

  @UiThread
  public DContactSignature_ViewBinding(DContactSignature target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DContactSignature_ViewBinding(final DContactSignature target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and then cast, so a single
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    // Each click is debounced and then routed to onClick, which switches on the view id to either
    // finish the screen or send the SMS reminder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mDingDanInfo = Utils.findRequiredViewAsType(source, R.id.dingdan_info, "field 'mDingDanInfo'", TextView.class);
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'mUserHead'", ImageView.class);
    target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'mUserInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remind_person, "field 'mRemindPerson' and method 'onClick'");
    target.mRemindPerson = Utils.castView(view, R.id.remind_person, "field 'mRemindPerson'", TextView.class);
    view2131297414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dingdan_name = Utils.findRequiredViewAsType(source, R.id.dingdan_name, "field 'dingdan_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DContactSignature target = this.target;
    // Calling unbind a second time fails here rather than on the view fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.mDingDanInfo = null;
    target.mUserHead = null;
    target.mUserInfo = null;
    target.mRemindPerson = null;
    target.dingdan_name = null;

    // Listeners are removed before the fields are dropped, because once a field is null no handle
    // to its view remains.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297414.setOnClickListener(null);
    view2131297414 = null;
  }
}
