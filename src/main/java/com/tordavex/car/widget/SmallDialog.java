package com.tordavex.car.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordavex.car.R;
import com.nordato.pointslife.commonutils.DisplayUtil;

/**
 * 网络请求时的等待框：转圈和一行提示
 */
public class SmallDialog extends Dialog {
    private Context mContext;

    public SmallDialog(Context context) {
        this(context, context.getString(R.string.please_wait));
    }

    public SmallDialog(Context context, String message) {
        super(context, R.style.my_dialog);
        mContext = context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dip2px(16);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView tv_message = new TextView(context);
        tv_message.setText(message);
        layout.addView(tv_message);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 未显示时显示；所在页面已关闭时不显示
     */
    public void shows() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
