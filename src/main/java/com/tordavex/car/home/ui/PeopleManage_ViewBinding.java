/*
 * Binds the back button, title and refreshable list of PeopleManage to its fields and passes
 * back-button clicks to its onClick. unbind clears those fields and the one listener, and throws
 * if it is called a second time.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class PeopleManage_ViewBinding implements Unbinder {
  private PeopleManage target;

  private View view2131297940;

  @UiThread
  public PeopleManage_ViewBinding(PeopleManage target) {
    // Looks the views up under the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleManage_ViewBinding(final PeopleManage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    // Debounced, so a quick double tap on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mListManage = Utils.findRequiredViewAsType(source, R.id.list_manage, "field 'mListManage'", SwipeRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleManage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.mListManage = null;

    // Only the back view has a listener, so it is the only view kept and cleared here.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
