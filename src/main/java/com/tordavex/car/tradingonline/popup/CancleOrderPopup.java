/*
 * Shows a dialog asking why an order is being cancelled and passes the chosen reason text to a
 * listener. The constructor finds every view, attaches the cancel, confirm and radio-group
 * handlers, sizes the window and then shows the dialog itself. The radio handler keeps two pieces
 * of state in step: cancleReson holds the picked button's label and position holds its number,
 * where 6 means the free-text choice that reveals the input box. The confirm handler reads that
 * state to decide which text to send.
 */
package com.tordavex.car.tradingonline.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.nordato.pointslife.commonutils.DisplayUtil;

public class CancleOrderPopup extends Dialog {
    private TextView item_popupwindows_cancel;
    private TextView item_popupwindows_confirm;
    private View myMenuView;
    private Activity myContext;
    RadioGroup rg_cancle;
    RadioButton ra_change_shop;
    RadioButton  ra_dai;
    RadioButton  ra_two;
    RadioButton ra_other;
    RadioButton ra_giveup;
    RadioButton ra_change_car;
    /**
     * Default reason text, sent if the user confirms without touching the radio group.
     */
    String cancleReson = "客户放弃购车计划";

    RelativeLayout other_request ;
    EditText report_question;
    /**
     * Starts at 1, the same number that ra_giveup sets; only the value 6 changes how confirm
     * behaves.
     */
    int position=1;
    public interface onConfirmclickListener {
        void onConfirmOnclick(String reason);
    }

    public CancleOrderPopup(final Activity activity,  final onConfirmclickListener mOnConfirmclickListener) {
        super(activity, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.order_cancle_popupwindow, null);
        this.myContext = activity;
        item_popupwindows_cancel = (TextView) myMenuView
                .findViewById(R.id.item_popupwindows_cancel);
        item_popupwindows_confirm = (TextView) myMenuView
                .findViewById(R.id.item_popupwindows_confirm);
        rg_cancle= (RadioGroup) myMenuView.findViewById(R.id.rg_cancle);
        ra_giveup = (RadioButton) myMenuView.findViewById(R.id.ra_giveup);
        ra_change_car=(RadioButton) myMenuView.findViewById(R.id.ra_change_car);
        ra_change_shop=(RadioButton) myMenuView.findViewById(R.id.ra_change_shop);
        ra_dai= (RadioButton) myMenuView.findViewById(R.id.ra_dai);
        ra_two= (RadioButton) myMenuView.findViewById(R.id.ra_two);
        ra_other=(RadioButton) myMenuView.findViewById(R.id.ra_other);
        other_request=(RelativeLayout)myMenuView.findViewById(R.id.other_request) ;
        report_question=(EditText) myMenuView.findViewById(R.id.report_question);

        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Never dismisses the dialog itself, so after a valid reason the listener or its caller
        // must close it.
        item_popupwindows_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the free-text choice, the typed text is trimmed and sent. Blank or
                // space-only input shows a toast and sends nothing.
                if (position==6){
                    if (StringUtil.isEmpty(CancleOrderPopup.this.report_question.getText().toString().trim())){
                        ToastUtils.showToast("请输入取消原因");
                    }else{
                        mOnConfirmclickListener.onConfirmOnclick(CancleOrderPopup.this.report_question.getText().toString().trim());
                    }
                }else{
                    // For choices 1 to 5 the stored button label is sent, and it can only be empty
                    // if that button's text is empty.
                    if (StringUtil.isEmpty(cancleReson)) {
                        ToastUtils.showToast("请选择取消原因");
                    }else{
                        mOnConfirmclickListener.onConfirmOnclick(cancleReson);
                    }
                }
            }
        });
        // Each of the first five cases copies its button's label into cancleReson, records its
        // number and hides the input box.
        rg_cancle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.ra_giveup:
                        cancleReson=ra_giveup.getText().toString();
                        position=1;
                        isVisable(false);
                        break;
                    case R.id.ra_change_car:
                        cancleReson=ra_change_car.getText().toString();
                        position=2;
                        isVisable(false);
                        break;
                    case R.id.ra_change_shop:
                        cancleReson=ra_change_shop.getText().toString();
                        position=3;
                        isVisable(false);
                        break;
                    case R.id. ra_dai:
                        cancleReson= ra_dai.getText().toString();
                        position=4;
                        isVisable(false);
                        break;
                    case R.id.ra_two:
                        cancleReson=ra_two.getText().toString();
                        position=5;
                        isVisable(false);
                        break;
                    // Leaves cancleReson at the previous choice, but confirm ignores it while
                    // position is 6. Picking another button later overwrites it.
                    case R.id.ra_other:
                        position=6;
                        isVisable(true);
                        break;

                }
            }
        });
        setPopup();
        // Creating the popup is enough to display it, unlike the bank card popup, which waits for
        // show.
        this.show();
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden input box takes no space in the layout.
     */
    public void  isVisable(boolean isVisable){
        if (isVisable){
            other_request.setVisibility(View.VISIBLE);
        }else{
            other_request.setVisibility(View.GONE);
        }
    }


    private void setPopup() {
        setContentView(myMenuView);
        // Touching outside closes the dialog without calling the listener, just like the cancel
        // button.
        setCanceledOnTouchOutside(true);
        // 显示窗口
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Screen width minus 16dp per side; for example 1080 - 2 × 48 = 984px on a screen where
        // 16dp is 48px.
        lp.width = DisplayUtil.getScreenWidth()- DisplayUtil.dip2px(16)*2;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * 类似 show的方法
     *
     * @param rootView ：根View
     */
    public void show(View rootView) {
        // rootView is ignored, and this only calls show(), which the constructor has already done.
        show();
    }
    private void initWidget() {

    }
}
