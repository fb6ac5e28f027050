/*
 * A centered 280dp dialog that reuses one title-and-content frame for three messages: upload
 * success, upload failure and a prompt. Each show method records the mode in currentType, sets the
 * title, swaps a freshly inflated layout into rl_content and shows the dialog. onClick reads
 * currentType to decide what the confirm button does, while the cancel button always dismisses.
 */
package com.tordavex.car.service.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.nordato.pointslife.commonutils.DisplayUtil;

public class OperatorReportopup extends Dialog implements View.OnClickListener {
    private TextView tv_title;
    private LinearLayout rl_content;
    private TextView tv_sure;
    /**
     * Root of popup_trading_main; it is inflated once in the constructor and installed as the
     * content view by setPopup.
     */
    private View myMenuView;

    private static final int SHOWREPORTSUCCESS=1;
    private static final int SHOWREPORTFAILTURE=2;
    private static final int SHOWREPORTHINT=3;

    /**
     * Mode set by the last show call and read only by onClick; it holds one of the three constants
     * above, or 0 before any show.
     */
    private int currentType;

    public OperatorReportopup(Context context) {
        super(context, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        myMenuView = inflater.inflate(R.layout.popup_trading_main, null);
        tv_title = (TextView) myMenuView.findViewById(R.id.tv_title);
        rl_content = (LinearLayout) myMenuView.findViewById(R.id.rl_content);

        // Cancel and confirm share this listener, and onClick tells them apart by view id.
        myMenuView.findViewById(R.id.tv_cancle).setOnClickListener(this);
        tv_sure = (TextView) myMenuView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);

        setPopup();

    }

    /**
     * 显示上报成功
     */
    public void showReportSuccess() {
        currentType=SHOWREPORTSUCCESS;
        tv_title.setText("恭喜您！");
        View view = View.inflate(getContext(), R.layout.popup_operator_report_success, null);
        // Clearing first keeps exactly one content layout in rl_content, even when the dialog is
        // shown again.
        rl_content.removeAllViews();
        rl_content.addView(view);
        this.show();
    }

    /**
     * 显示上报失败
     */
    public void showReportFailture() {
        currentType=SHOWREPORTFAILTURE;
        tv_title.setText("非常抱歉！");

        View view = View.inflate(getContext(), R.layout.popup_operator_report_success, null);
        rl_content.removeAllViews();
        rl_content.addView(view);
        this.show();
    }

    /**
     * 上报提醒弹窗
     */
    public void showReportHint() {
        currentType=SHOWREPORTHINT;
        tv_title.setText("运营商报告");
        // Only this mode relabels the confirm button.
        tv_sure.setText("去完成");
        View view = View.inflate(getContext(), R.layout.popup_operator_report_hint, null);
        rl_content.removeAllViews();
        rl_content.addView(view);
        this.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            // In the prompt mode no case matches, so a confirm tap leaves the dialog open; only
            // cancel or an outside touch closes it.
            switch (currentType) {
                case SHOWREPORTSUCCESS:
                case SHOWREPORTFAILTURE:
                    dismiss();
                    break;

            }
        } else {
            // Reached for the cancel button, so it dismisses in every mode.
            dismiss();
        }
    }

    private void setPopup() {
        this.setContentView(myMenuView);
        this.setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Width is set in pixels converted from 280dp; the height keeps the window's default.
        params.width = DisplayUtil.dip2px(280);
        win.setAttributes(params);
        win.setGravity(Gravity.CENTER);
    }

    /**
     * Ignores its argument and shows the dialog just like show().
     */
    public void show(View view) {
        this.show();
    }

}
