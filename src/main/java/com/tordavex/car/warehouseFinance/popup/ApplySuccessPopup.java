/*
 * Shows a centered Dialog in one of several variants, and the constructor's argument list picks
 * the variant. Each constructor inflates its own layout, finds that layout's buttons, wires them
 * to dismiss and to notify the one confirm listener, and then calls setPopup. setPopup sets the
 * content view, turns on cancel-on-outside-touch and sizes the window to the screen width less a
 * margin on each side. Two variants first compare typed text with a fixed string and call the
 * listener only on a match. Callers set mOnConfirmclickListener before the user taps confirm.
 */
package com.tordavex.car.warehouseFinance.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.tordavex.car.home.widget.VerifyEditText;
import com.tordavex.car.unit.ToastUtils;
import com.nordato.pointslife.commonutils.DisplayUtil;

import java.util.List;

public class ApplySuccessPopup extends Dialog {
    /**
     * The root view inflated by whichever constructor ran. setPopup installs it as the content, so
     * it must be assigned before setPopup is called.
     */
    private View myMenuView;
    private Activity myContext;
    Button mCancle;
    Button mConfirm;
    TextView mTitle;
    TextView mContent;

    Button confirm_btn;
    Button cancle_btn;
    TextView before_photo, after_photo, num_photo, abnormal_info;
    ImageView imageView2;
    List<Integer> list;
    RelativeLayout rl;
    ImageView img_close;
    int positionPhoto = 0;
    private TextView item_popupwindows_cancel;

    //获取签章人密码弹窗
    TextView txtConfirm, txtCancle;//确定  取消
    /**
     * Assigned only by the (Activity, int) and (Activity, String) constructors and stays null in
     * the other variants.
     */
    VerifyEditText yanzheng;

    /**
     * One-button variant: the only button acts as confirm, and it closes the dialog before it
     * calls the listener.
     */
    public ApplySuccessPopup(Activity context) {
        super(context, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_apply_success_popupwindow, null);
        myContext = context;
        // In this layout the view with the cancel id is the button that confirms.
        mConfirm = (Button) myMenuView.findViewById(R.id.item_popupwindows_cancel);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Called with no null check, so the listener must be set before this button can be
                // tapped.
                mOnConfirmclickListener.onConfirmOnclick();
            }
        });
        setPopup();
    }


    private void initWidget() {

    }

    /**
     * Variant with a text field: the int overload selects the layout that asks for the signer's
     * check text.
     */
    public ApplySuccessPopup(Activity mContext, int type) {
        super(mContext, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.pop_change_singer, null);
        myContext = mContext;

        txtConfirm = (TextView) myMenuView.findViewById(R.id.submit);
        txtCancle = (TextView) myMenuView.findViewById(R.id.cancle);
        yanzheng = (VerifyEditText) myMenuView.findViewById(R.id.yanzheng);
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is trimmed and then compared exactly. For example, " 签章人 " matches
                // after trimming, while any other text shows an error toast. The dismiss below
                // runs in both cases, so a wrong entry also closes the dialog.
                if (yanzheng.getText().toString().trim().equals("签章人")) {
                    if (mOnConfirmclickListener != null)
                        mOnConfirmclickListener.onConfirmOnclick();
                } else {
                    ToastUtils.showLongToast("输入有误");
                }
                dismiss();
            }
        });

        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setPopup();
        // Clears the field on every dismiss, including a cancel by outside touch, so showing the
        // same instance again starts with an empty field.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                yanzheng.setText();
            }
        });
    }


    /**
     * Same flow as the int variant, but it inflates the manager layout and expects a different
     * fixed string.
     */
    public ApplySuccessPopup(Activity mContext, String title) {
        super(mContext, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.pop_change_manager, null);
        myContext = mContext;

        txtConfirm = (TextView) myMenuView.findViewById(R.id.submit);
        txtCancle = (TextView) myMenuView.findViewById(R.id.cancle);
        yanzheng = (VerifyEditText) myMenuView.findViewById(R.id.yanzheng);
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same trim-and-exact-match rule as the signer variant; a mismatch shows
                // a toast and the dialog still closes.
                if (yanzheng.getText().toString().trim().equals("管理员")) {
                    if (mOnConfirmclickListener != null)
                        mOnConfirmclickListener.onConfirmOnclick();
                } else {
                    ToastUtils.showLongToast("输入有误");
                }
                dismiss();
            }
        });

        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setPopup();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                yanzheng.setText();
            }
        });
    }


    /**
     * Two-button variant: cancel only closes the dialog, and confirm notifies the listener before
     * it closes.
     */
    public ApplySuccessPopup(Activity context, String title, int i) {
        super(context, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_yichang_popupwindow, null);
        myContext = context;
        confirm_btn = (Button) myMenuView.findViewById(R.id.confirm_btn);
        cancle_btn = (Button) myMenuView.findViewById(R.id.cancle_btn);
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called with no null check, so the listener must be set before confirm is tapped.
                mOnConfirmclickListener.onConfirmOnclick();
                dismiss();
            }
        });
        setPopup();
    }

    /**
     * Two-button variant whose title and body come from the arguments; confirm notifies the
     * listener only if one is set.
     */
    public ApplySuccessPopup(Activity context, String title, String content) {
        super(context, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_apply_two_popupwindow, null);
        myContext = context;
        mCancle = (Button) myMenuView.findViewById(R.id.item_popupwindows_cancel);
        mConfirm = (Button) myMenuView.findViewById(R.id.item_popupwindows_confirm);
        mTitle = (TextView) myMenuView.findViewById(R.id.title);
        mContent = (TextView) myMenuView.findViewById(R.id.content);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmclickListener != null) {
                    mOnConfirmclickListener.onConfirmOnclick();
                }
                dismiss();
            }
        });
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The texts are set after the listeners are wired and before setPopup; the order does not
        // matter because nothing is shown until show().
        mTitle.setText(title);
        mContent.setText(content);
        setPopup();
    }

    /**
     * One-button variant with a title, a body and a custom button text color.
     */
    public ApplySuccessPopup(Activity context, String title, String content, int color) {
        super(context, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_apply_success_popupwindow, null);
        myContext = context;
        mConfirm = (Button) myMenuView.findViewById(R.id.item_popupwindows_cancel);
        mTitle = (TextView) myMenuView.findViewById(R.id.title);
        mContent = (TextView) myMenuView.findViewById(R.id.content);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmclickListener != null)
                    mOnConfirmclickListener.onConfirmOnclick();
                dismiss();
            }
        });

        mTitle.setText(title);
        mContent.setText(content);
        // setTextColor takes a packed ARGB color value, not a color resource id, so a resource
        // must be resolved to its color first.
        mConfirm.setTextColor(color);
        setPopup();
    }

    /**
     * Same as the color variant, but the body text is left-aligned; the extra int only selects
     * this overload.
     */
    public ApplySuccessPopup(Activity context, String title, String content, int color, int type2) {
        super(context, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_apply_success_popupwindow, null);
        myContext = context;
        mConfirm = (Button) myMenuView.findViewById(R.id.item_popupwindows_cancel);
        mTitle = (TextView) myMenuView.findViewById(R.id.title);
        mContent = (TextView) myMenuView.findViewById(R.id.content);
        // Set right after lookup; it affects only this variant's body text.
        mContent.setGravity(Gravity.LEFT);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmclickListener != null)
                    mOnConfirmclickListener.onConfirmOnclick();
                dismiss();
            }
        });

        mTitle.setText(title);
        mContent.setText(content);
        mConfirm.setTextColor(color);
        setPopup();

    }

    /**
     * Same as the color variant, but the button label is replaced by buttonName.
     */
    public ApplySuccessPopup(Activity mContext, String title, String content, int color, String buttonName) {
        super(mContext, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_apply_success_popupwindow, null);
        myContext = mContext;
        mConfirm = (Button) myMenuView.findViewById(R.id.item_popupwindows_cancel);
        mTitle = (TextView) myMenuView.findViewById(R.id.title);
        mContent = (TextView) myMenuView.findViewById(R.id.content);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmclickListener != null)
                    mOnConfirmclickListener.onConfirmOnclick();
                dismiss();
            }
        });

        mConfirm.setText(buttonName);
        mTitle.setText(title);
        mContent.setText(content);
        mConfirm.setTextColor(color);
        setPopup();
    }

    /**
     * 点击事件接口
     */
    public interface onConfirmclickListener {
        void onConfirmOnclick();
    }

    /**
     * Public, so it can be assigned directly or through the setter. All variants share this one
     * slot, and setting it again replaces the earlier listener.
     */
    public onConfirmclickListener mOnConfirmclickListener;

    public void setOnConfirmclickListener(onConfirmclickListener mOnConfirmclickListener) {
        this.mOnConfirmclickListener = mOnConfirmclickListener;
    }


    /**
     * Window width is the screen width less two dip2px(30) margins. For example, a screen width of
     * 1080 with dip2px(30) returning 90 gives 1080 − 180 = 900.
     */
    private void setPopup() {
        this.setContentView(myMenuView);
        // A touch outside the dialog cancels it, which also fires any dismiss listener, such as
        // the one that clears the text field.
        this.setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams m = dialogWindow.getAttributes();
        m.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30.0F) * 2;
        // The changed width takes effect only after the attributes are written back to the window.
        dialogWindow.setAttributes(m);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * The view argument is not read; the dialog appears centered because of the gravity set in
     * setPopup.
     */
    public void show(View view) {
        show();
    }


}
