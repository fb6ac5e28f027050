/*
 * Builds one of two centered confirmation dialogs, depending on the constructor used. The
 * three-argument form shows two buttons, and confirming opens InfoAuthenticationActivity and
 * closes the dialog. The four-argument form shows a single button that notifies an optional
 * listener and then closes. Both forms share setPopup, which sets the content view and sizes the
 * window.
 */
package com.tordavex.car.home.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.ui.InfoAuthenticationActivity;
import com.tordavex.car.home.widget.VerifyEditText;
import com.nordato.pointslife.commonutils.DisplayUtil;

import java.util.List;

public class IsPersonPopup extends Dialog {

    private View myMenuView;
    private Activity myContext;
    Button mCancle;
    Button mConfirm;
    TextView mTitle;
    TextView mContent;
    ImageView imageView2;
    ImageView img_close;
    TextView abnormal_info;
    TextView after_photo;
    TextView before_photo;
    TextView num_photo;
    private TextView item_popupwindows_cancel;
    List<Integer> list;
    VerifyEditText yanzheng;

    /**
     * Uses the two-button layout. mOnConfirmclickListener plays no part here, so a listener set on
     * this form is never called.
     */
    public IsPersonPopup(Activity context, final String title, String content) {
        super(context, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_apply_two_popupwindow, null);
        this.myContext = context;

        initWidget();
        mCancle = (Button) myMenuView.findViewById(R.id.item_popupwindows_cancel);
        mConfirm = (Button) myMenuView.findViewById(R.id.item_popupwindows_confirm);
        mTitle = (TextView) myMenuView.findViewById(R.id.title);
        mContent = (TextView) myMenuView.findViewById(R.id.content);
        // The button labels are fixed strings in code rather than resources, offering to verify
        // later or verify now.
        mCancle.setText("稍后认证");
        mCancle.setTextColor(0xFF959595);
        mConfirm.setText("马上认证");
        mConfirm.setTextColor(0xFFFD7222);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Starts the verification screen first and then dismisses, so the dialog closes
                // even though the new activity is now on top.
                InfoAuthenticationActivity.startActivity(myContext);
                dismiss();
            }
        });
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        mTitle.setText(title);
        mContent.setText(content);

        setPopup();
    }

    /**
     * Public and set through the setter. Only the single-button form's click handler reads it, at
     * tap time.
     */
    public onConfirmclickListener mOnConfirmclickListener;

    public interface onConfirmclickListener {
        void onConfirmOnclick();
    }

    public void setOnConfirmclickListener(onConfirmclickListener mOnConfirmclickListener) {
        this.mOnConfirmclickListener = mOnConfirmclickListener;
    }

    RelativeLayout rl;
    Button cancle_btn;
    Button confirm_btn;
    TextView txtCancle;
    TextView txtConfirm;
    int positionPhoto = 0;

    /**
     * Uses the single-button layout, in which the view with the cancel id serves as the confirm
     * control.
     */
    public IsPersonPopup(Activity context, final String title, String content, int style) {
        super(context, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_apply_success_popupwindow1, null);
        this.myContext = context;

        TextView confirm = (TextView) myMenuView.findViewById(R.id.item_popupwindows_cancel);
        mTitle = (TextView) myMenuView.findViewById(R.id.title);
        mContent = (TextView) myMenuView.findViewById(R.id.content);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Read at tap time, so a listener registered after construction is still called.
                // With none set, the tap only dismisses.
                if (mOnConfirmclickListener != null) {
                    mOnConfirmclickListener.onConfirmOnclick();
                }
                dismiss();
            }
        });
        mTitle.setText(title);
        mContent.setText(content);

        setPopup();
    }

    /**
     * Leaves dip2px(30) on each side of the screen and centers the window; touching outside
     * cancels the dialog.
     */
    private void setPopup() {
        setContentView(myMenuView);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = DisplayUtil.getScreenWidth()
                - DisplayUtil.dip2px(30) * 2;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
    }


    /**
     * Ignores the view argument and shows the dialog.
     */
    public void show(View view) {
        show();
    }

    private void initWidget() {
    }
}
