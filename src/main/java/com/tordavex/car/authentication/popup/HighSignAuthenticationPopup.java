/*
 * Centered dialog that starts signatory certification from the beginning. Its start button opens
 * SignatoryCertificationActivity with the type given at construction, then closes the dialog.
 * setPopup sets the inflated layout as content, allows cancelling by tapping outside, and sets the
 * width to the screen width less a margin on each side.
 */
package com.tordavex.car.authentication.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.ui.SignatoryCertificationActivity;
import com.nordato.pointslife.commonutils.DisplayUtil;

public class HighSignAuthenticationPopup extends Dialog {

    TextView mTitle;
    TextView mContent;
    TextView mConfirm;
    private TextView item_popupwindows_cancel;


    private View myMenuView;
    private Activity myContext;
    //回调函数
    public interface onConfirmclickListener {
        void onConfirmOnclick();
    }

    public onConfirmclickListener mOnConfirmclickListener;

    public void setOnConfirmclickListener(HighSignAuthenticationPopup.onConfirmclickListener mOnConfirmclickListener) {
        this.mOnConfirmclickListener = mOnConfirmclickListener;
    }


    /**
     * type is captured as final so the click handler can forward it unchanged to the certification
     * activity.
     */
    public HighSignAuthenticationPopup(final Activity context,final int type) {
        super(context,R.style.my_dialog);
        //加载布局资源
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_sign_authentication_pop,null);
        this.myContext = context;
        mConfirm = (TextView) myMenuView.findViewById(R.id.start_authentication);

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Only the type is passed; no cached data is read here. This differs from the
               // resume dialog, which reads the saved JSON.
               SignatoryCertificationActivity.startActivity(context,type);
                dismiss();
            }
        });

        setPopup();
    }

    private void initWidget() {

    }

    /**
     * 设置属性
     */
    private void setPopup() {
        // The content is set before the window attributes are read, so the changes below apply to
        // the dialog that shows this view.
        setContentView(myMenuView);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, if DisplayUtil.dip2px(50) is 150 on a 1080-wide screen, the dialog is 780
        // wide.
        lp.width = DisplayUtil.getScreenWidth() - 2*DisplayUtil.dip2px(50);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

    }



    /** 弹出显示*/
    public void show(View view) {
        // The view argument plays no part; this is Dialog.show().
        show();
    }
}
