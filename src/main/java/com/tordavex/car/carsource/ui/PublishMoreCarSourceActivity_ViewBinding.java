/*
 * Connects PublishMoreCarSourceActivity to its layout with ButterKnife. The constructor looks up
 * three views into the activity's fields and attaches debounced click listeners to four other
 * views. Each listener forwards to the activity's single onClick, which switches on the view id.
 * The four views are kept in fields so unbind can detach their listeners and drop the references,
 * and unbind also sets the activity's view fields back to null.
 */
package com.tordavex.car.carsource.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class PublishMoreCarSourceActivity_ViewBinding implements Unbinder {
  private PublishMoreCarSourceActivity target;

  private View view2131297968;

  private View view2131298296;

  private View view2131297940;

  private View view2131296936;

  /**
   * Looks views up under the window's decor view, so it can only find them after the activity's
   * content view is set.
   */
  @UiThread
  public PublishMoreCarSourceActivity_ViewBinding(PublishMoreCarSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMoreCarSourceActivity_ViewBinding(final PublishMoreCarSourceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a mismatch fails at bind time rather than at first use.
    target.et_publish_car = Utils.findRequiredViewAsType(source, R.id.et_publish_car, "field 'et_publish_car'", EditText.class);
    target.tv_input_count = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tv_input_count'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view2131297968 = view;
    // After one click, DebouncingOnClickListener drops further clicks until the main thread runs a
    // re-enable step it posts, so a very fast double tap on submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131298296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onClick'");
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is nulled; a second
    // call throws because target is already null.
    PublishMoreCarSourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_publish_car = null;
    target.tv_input_count = null;
    target.tv_tag = null;

    view2131297968.setOnClickListener(null);
    view2131297968 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
  }
}
