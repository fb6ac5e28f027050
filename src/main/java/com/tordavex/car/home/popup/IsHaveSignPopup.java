/*
 * Shows a centered dialog with a title, a message, a close icon and a confirm button whose tap is
 * handed to the caller's listener. The constructor inflates the layout, wires the views and fills
 * in the text, then applies the window size and placement in setPopup.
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
import android.widget.TextView;

import com.tordavex.car.R;
import com.nordato.pointslife.commonutils.DisplayUtil;

public class IsHaveSignPopup extends Dialog {
    private TextView item_popupwindows_cancel;
    private View myMenuView;
    private Activity myContext;


    TextView mTitle;
    TextView mContent;
    Button mConfirm;
    ImageView close;

    public IsHaveSignPopup(Activity context, final String title,
                           final String content, int style,
                           final onConfirmclickListener listener) {
        super(context, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(
                R.layout.layout_ishavesign_popupwindow, null);
        this.myContext = context;

        // Must run before the close listener and the setText calls below, since it assigns close,
        // mTitle and mContent.
        initWidget();
        mConfirm = myMenuView.findViewById(R.id.sign);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifies the caller. This button does not dismiss the dialog, so the
                // listener decides whether it closes.
                listener.onConfirmOnclick();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mTitle.setText(title);
        mContent.setText(content);
        // style is applied as a text color value, not as a style resource.
        mConfirm.setTextColor(style);
        setPopup();
    }

    private void initWidget() {
        mTitle = myMenuView.findViewById(R.id.title);
        close = myMenuView.findViewById(R.id.close);
        mContent = myMenuView.findViewById(R.id.content);

    }


    /**
     * The view argument is ignored; this simply shows the dialog.
     */
    public void show(View view) {
        show();
    }

    private void setPopup() {
        setContentView(myMenuView);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width is the screen width minus dip2px(30) on each side. If dip2px(30) returns 90 on a
        // 1080-pixel screen, the dialog is 900 pixels wide.
        p.width = DisplayUtil.getScreenWidth()
                - DisplayUtil.dip2px(30) * 2;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public interface onConfirmclickListener {
        void onConfirmOnclick();
    }

}
