/*
 * Fixed-width dialog with a close button and a call button that passes a fixed service number to
 * UIHelper.toOpenSystemCall. Both constructors go through init, which inflates the layout first
 * because the findViewById calls need it.
 */
package com.tordavex.car.pager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tordavex.car.R;
import com.tordavex.car.unit.UIHelper;

public class ServerPhoneDialog extends Dialog {

    private Context context;

    public ServerPhoneDialog(Context context) {
        super(context, R.style.promotion_dialog);
        init(context);
    }

    public ServerPhoneDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_phone_server_layout);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Screen width minus 40 pixels; for example, 1080 gives 1040.
        params.width = dm.widthPixels - 40;
        window.setAttributes(params);

        findViewById(R.id.iv_colse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the init parameter, since this dialog keeps no context
                // field.
                UIHelper.toOpenSystemCall(context, "400-000-0000");
            }
        });
    }
}
