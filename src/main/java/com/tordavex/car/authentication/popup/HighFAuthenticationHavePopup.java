/*
 * Centered dialog that offers to resume the second authentication flow. The position can mark the
 * first step icon as done. Continue always opens HFAuthenticationTwoActivity, whatever the
 * position. Cancel deletes the cached progress for the current user, and both buttons close the
 * dialog. setPopup installs the view and sets a width of screen width less a margin on each side.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.ui.HFAuthenticationTwoActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.nordato.pointslife.commonutils.DisplayUtil;

public class HighFAuthenticationHavePopup extends Dialog {

    TextView mConfirm;
    TextView cancle;
    ImageView Pone;
    ImageView Ptwo;


    private View myMenuView;
    private Activity myContext;
    //回调函数
    public interface onConfirmclickListener {
        void onConfirmOnclick();
    }

    public onConfirmclickListener mOnConfirmclickListener;

    public void setOnConfirmclickListener(HighFAuthenticationHavePopup.onConfirmclickListener mOnConfirmclickListener) {
        this.mOnConfirmclickListener = mOnConfirmclickListener;
    }


    /**
     * Only position 1 changes an icon. Any other value leaves both step icons as the layout
     * defines them.
     */
    public HighFAuthenticationHavePopup(final Activity context, int position) {
        super(context,R.style.my_dialog);
        //加载布局资源
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_high_f_authentication_have,null);
        this.myContext = context;
        mConfirm = (TextView) myMenuView.findViewById(R.id.continue_txt);
        cancle = (TextView) myMenuView.findViewById(R.id.cancle);
        Pone = (ImageView) myMenuView.findViewById(R.id.p_one);
        Ptwo = (ImageView) myMenuView.findViewById(R.id.p_two);

        if (position == 1){
            Pone.setImageResource(R.mipmap.icon_buzoutongguo_1);
        }

        // Unlike the icon logic, this path does not check position, so any position leads to the
        // same next activity.
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HFAuthenticationTwoActivity.startActivity(myContext);
                dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the saved progress for this uid. This needs a user from Quareto.getMy().
                RequestDataCache.deleteRequestCache("high_f_authentication"+ Quareto.getMy().getUid());
                dismiss();
            }
        });

        // Called last, after the icons and listeners are set on the inflated view, so the finished
        // view becomes the dialog content.
        setPopup();

    }

    private void initWidget() {

    }

    /**
     * 设置属性
     */
    private void setPopup() {
        setContentView(myMenuView);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080-wide screen where DisplayUtil.dip2px(50) gives 150 yields a 780-wide
        // dialog. The height is left untouched.
        lp.width = DisplayUtil.getScreenWidth() - 2*DisplayUtil.dip2px(50);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

    }



    /** 弹出显示*/
    public void show(View view) {
        // The view parameter is unused; this is a plain Dialog.show().
        show();
    }
}
