/*
 * Shows a full-screen input popup for a company name as soon as it is constructed. It passes a
 * non-empty name to a listener that is registered afterwards.
 */
package com.tordavex.car.home.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.tordavex.car.R;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;

/**
 * @function 公司信息输入框
 */
public class PopupWindowCompanyInput extends PopupWindow {
    private OnPopupSureListener listener;

    public PopupWindowCompanyInput(Context context, View parent) {
        // 加载视图
        final View view = View.inflate(context, R.layout.popupwindows_company_input, null);

        // Resize mode lets the window resize when the keyboard opens, and setFocusable(true) lets
        // the text field receive input.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置外形参数
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // The popup is shown here, before the buttons are wired, so the caller never calls show.
        // The listener can only be set afterwards, and that works because the listener is read at
        // tap time.
        this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);

        final EditText et_name = (EditText) view.findViewById(R.id.et_name);
        Button item_popupwindows_cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        Button item_popupwindows_sure = (Button) view.findViewById(R.id.item_popupwindows_sure);
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        item_popupwindows_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString();
                // An empty name shows the field's hint as a toast and stops, leaving the popup
                // open.
                if (StringUtil.isEmpty(name)) {
                    ToastUtils.showToastBottom(et_name.getHint().toString());
                    return;
                }
                // The popup is not dismissed after a valid name, so the listener or the caller
                // must close it.
                if (listener != null) {
                    listener.onPopupSure(name);
                }
            }
        });
    }

    public interface OnPopupSureListener {
        void onPopupSure(String name);
    }

    /**
     * 设置确认监听器
     */
    public void setOnPopupSureListener(OnPopupSureListener listener) {
        this.listener = listener;
    }
}
