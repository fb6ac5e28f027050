/*
 * Centered confirm dialog with a back button and a submit button. Each button reports to the
 * optional ButtonOnclick passed to the constructor. Both buttons close the dialog. A tap outside
 * also closes it, and in that case no callback is made.
 */
package com.tordavex.car.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tordavex.car.R;
import com.nordato.pointslife.commonutils.DisplayUtil;

public class IntegrateConfirmDialog extends Dialog {
    private Context mContext;
    private View mView;
    TextView tv_back;
    TextView tv_submit;
    private IntegrateConfirmDialog.ButtonOnclick buttonOnclick;

    public IntegrateConfirmDialog(Context context, final IntegrateConfirmDialog.ButtonOnclick buttonOnclick) {
        super(context, R.style.my_dialog);
        this.mContext = context;
        this.buttonOnclick = buttonOnclick;
        mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_integrate_confirm_layout, null);

        tv_back = (TextView)mView.findViewById(R.id.tv_back);
        tv_submit = (TextView)mView.findViewById(R.id.tv_submit);

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back dismisses first and then calls leftBtnOnClick, so the callback runs while
                // the dialog is already closing.
                dismiss();
                if(buttonOnclick != null){
                    buttonOnclick.leftBtnOnClick();
                }
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit calls rightBtnOnClick before dismissing, the reverse of the back button's
                // order. A null callback just closes the dialog.
                if(buttonOnclick != null){
                    buttonOnclick.rightBtnOnClick();
                }
                dismiss();
            }
        });


        setPopup();
    }

    private void setPopup() {
        setContentView(mView);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width less DisplayUtil.dip2px(30) on each side, and the window
        // is centered.
        lp.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30) * 2;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Ignores the view and behaves as show().
     */
    public void show(View view) {
        show();
    }

    public interface ButtonOnclick {
        void leftBtnOnClick();

        void rightBtnOnClick();

    }
}
