/*
 * Fixed-width dialog with a call button that passes a fixed service number to
 * UIHelper.toOpenSystemCall and a close button that dismisses it. Both constructors go through
 * init, which inflates the layout before looking up the two buttons.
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

public class LogisticsServerPhoneDialog extends Dialog {

    /**
     * Stored by init, though the listeners below use the init parameter directly.
     */
    private Context context;

    public LogisticsServerPhoneDialog(Context context) {
        super(context, R.style.promotion_dialog);
        init(context);
    }

    public LogisticsServerPhoneDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_logs_phone_server_layout);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Leaves a 40-pixel margin in total; a 720-pixel-wide screen gives a 680-pixel-wide
        // dialog.
        params.width = dm.widthPixels - 40;
        window.setAttributes(params);

        findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.toOpenSystemCall(context, "400-000-0000");
            }
        });
        findViewById(R.id.iv_colse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
