/*
 * Centred confirmation dialog with a title, body text, a confirm button and a cancel button that
 * setCancelButtonShow can reveal. The constructor inflates the layout, wires both buttons and
 * applies the window size and position; the setters can then change text, gravity and colour
 * before or after showing. The confirm button runs the registered listener, if there is one, and
 * then dismisses; cancel only dismisses.
 */
package com.tordavex.car.popup;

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

public class HintPopup extends Dialog {
    private View myMenuView;
    private Context myContext;
    private final TextView tv_title, tv_content, tv_sure, tv_cancel;
    public onConfirmclickListener mOnConfirmclickListener;
    private View view_divider;

    public HintPopup(Context mContext) { //构造函数
        super(mContext, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_hint_popupwindow, null);
        myContext = mContext;
        tv_title = myMenuView.findViewById(R.id.title);
        tv_content = myMenuView.findViewById(R.id.content);
        tv_sure = myMenuView.findViewById(R.id.sure);
        tv_cancel = myMenuView.findViewById(R.id.cancel);
        view_divider = myMenuView.findViewById(R.id.view_divider);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so it is null-checked. The dialog is dismissed on
                // confirm whether or not a listener is set.
                if (mOnConfirmclickListener != null) {
                    mOnConfirmclickListener.onConfirmOnclick();
                }
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setPopup();
    }

    public void setOnConfirmclickListener(onConfirmclickListener onConfirmclickListener) {
        mOnConfirmclickListener = onConfirmclickListener;
    }

    public void setContentGravity(int content_gravity) {
        tv_content.setGravity(content_gravity);
    }


    public void setHintPopupTitle(String title) {
        tv_title.setText(title);
    }

    public void setHintPopupContent(String content) {
        tv_content.setText(content);
    }

    public void setSureButtonColor(int color) {
        tv_sure.setTextColor(color);
    }

    /**
     * This only sets the cancel button and its divider to VISIBLE; no method here hides them
     * again.
     */
    public void setCancelButtonShow() {
        tv_cancel.setVisibility(View.VISIBLE);
        view_divider.setVisibility(View.VISIBLE);
    }

    public interface onConfirmclickListener {
        void onConfirmOnclick();
    }

    private void setPopup() {
        setContentView(myMenuView);
        // Unlike the other dialogs here, a touch outside closes this one. The confirm listener is
        // not called in that case.
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width minus dip2px(30) taken twice, one margin per side. The dialog
        // therefore keeps an equal gap on the left and right once it is centred below.
        lp.width = DisplayUtil.getScreenWidth()-DisplayUtil.dip2px(30)*2;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * parent is ignored; this behaves exactly like show().
     */
    public void show(View parent) {
        show();
    }
}
