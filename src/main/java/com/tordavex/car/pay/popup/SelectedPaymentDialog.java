/*
 * Shows a modal chooser for how to pay, with the total amount, and reports the user's pick through
 * one callback code. The constructor calls initDialog, initView, initListener and initData in that
 * order, and each later step uses the dialog or views made by the step before it. The dialog is
 * already on screen when the constructor returns, because initView calls show. The callback gets 1
 * for the rl_pay_alipay row, 2 for the rl_pay_wechat row, and -1 when the close icon or the back
 * key closes the dialog without a choice.
 */
package com.tordavex.car.pay.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.widget.SmallDialog;

public class SelectedPaymentDialog {
    private Context mContext;
    public Dialog dialog;
    private SmallDialog smallDialog;

    private TextView tv_total_money;
    private ImageView iv_close;
    private RelativeLayout rl_pay_alipay;
    private RelativeLayout rl_pay_wechat;
    private TextView tv_bottom_hint;

    private String total_money;
    private SelectedPaymentCallback callback;

    public SelectedPaymentDialog(Context context, String total_money, SelectedPaymentCallback callback){
        mContext = context;
        this.total_money = total_money;
        this.callback = callback;
        // This order is required: initView needs the dialog from initDialog, and initListener and
        // initData read views found in initView. Moving a call earlier would dereference a null
        // field.
        initDialog();
        initView();
        initListener();
        initData();
    }

    /**
     * 初始化弹框
     */
    public void initDialog() {
        smallDialog = new SmallDialog(mContext, mContext.getString(R.string.please_wait));
        smallDialog.setCanceledOnTouchOutside(false);
        dialog = new Dialog(mContext, R.style.my_dialog);
        dialog.setCanceledOnTouchOutside(false);//点击外部不能使对话框消失
    }

    /**
     * 初始化布局
     */
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null root, so the XML root's own layout params are
        // dropped. The explicit params passed to addContentView below supply match-parent width
        // and wrap-content height instead.
        View captchaLayout = inflater.inflate(R.layout.all_payment_dialog, null);
        tv_total_money = (TextView) captchaLayout.findViewById(R.id.tv_total_money);
        iv_close = (ImageView) captchaLayout.findViewById(R.id.iv_close);
        rl_pay_alipay = (RelativeLayout) captchaLayout.findViewById(R.id.rl_pay_alipay);
        rl_pay_wechat = (RelativeLayout) captchaLayout.findViewById(R.id.rl_pay_wechat);
        tv_bottom_hint = (TextView) captchaLayout.findViewById(R.id.tv_bottom_hint);

        dialog.addContentView(captchaLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //监听返回键 代码
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key dismisses the dialog and reports -1 (no choice). Returning false
                // leaves the key event unconsumed, so the dialog's default key handling still sees
                // it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    callback.selectedPaymentListener(-1);
                }
                return false;
            }

        });
        // The dialog is shown during construction, so a caller gets a visible dialog without
        // calling show().
        dialog.show();
    }

    /**
     * 初始化点击事件
     */
    public void initListener() {
        //关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close reports the same -1 code as the back key, so the caller cannot tell the
                // two apart.
                callback.selectedPaymentListener(-1);
                dialog.dismiss();
            }
        });
        //支付宝支付
        rl_pay_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 is sent before dismissing, so the callback runs while the dialog is still
                // showing.
                callback.selectedPaymentListener(1);
                dismiss();
            }
        });
        //微信支付
        rl_pay_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.selectedPaymentListener(2);
                dismiss();
            }
        });

    }


    /**
     * 初始化数据
     */
    public void initData() {
        // total_money is appended as given, with no formatting. For example, "88.00" appears as
        // 合计：￥88.00.
        tv_total_money.setText("合计：￥" + total_money);
    }

    /**
     * 取消弹窗
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 显示弹窗
     */
    public void show() {
        dialog.show();

    }

    /**
     * type is one of three codes: 1 or 2 for the two payment rows, -1 for closing without a
     * choice.
     */
    public interface SelectedPaymentCallback {
        //返回类型
        void selectedPaymentListener(int type);
    }
}
