package com.tordavex.car.pager.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tordavex.car.R;

/**
 * 在线客服弹窗，点关闭按钮关闭
 */
public class OnLineServerDialog extends Dialog {

    public OnLineServerDialog(Activity context) {
        super(context, R.style.promotion_dialog);
        setContentView(R.layout.dialog_online_server_layout);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dm.widthPixels - 40;
        window.setAttributes(params);
        findViewById(R.id.iv_colse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
