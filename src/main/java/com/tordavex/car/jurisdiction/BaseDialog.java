/*
 * Abstract Dialog base that keeps the Context and hands setup to subclasses through init, which
 * every constructor calls.
 */
package com.tordavex.car.jurisdiction;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class BaseDialog extends Dialog{
    protected Context context;
    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // init runs inside this constructor, before a subclass's own field initializers, so any
        // subclass fields with initializers still hold default values there.
        init(context);
    }

    public BaseDialog(@NonNull Context context, int theme) {
        super(context,theme);
        this.context = context;
        init(context);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init(context);
    }

    public abstract void init(Context context);

    @Override
    public void setContentView(@NonNull View view) {
        //固定为从左到右布局
        view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        // This overload passes straight through and does not apply the left-to-right override used
        // for View content.
        super.setContentView(layoutResID);
    }
}
