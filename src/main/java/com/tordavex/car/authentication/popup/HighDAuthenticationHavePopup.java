/*
 * Centered dialog that offers to resume a partly finished authentication flow. The position passed
 * in marks how many earlier steps are shown as done by swapping step icons. Continue opens the
 * matching next-step activity and closes. Cancel removes the cached progress for the current user
 * and closes. setPopup sizes the window to the screen width less a margin on each side.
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
import com.tordavex.car.authentication.ui.HDAuthenticationThreeActivity;
import com.tordavex.car.authentication.ui.HDAuthenticationTwoActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.nordato.pointslife.commonutils.DisplayUtil;

public class HighDAuthenticationHavePopup extends Dialog {

    TextView mConfirm;
    TextView cancle;
    ImageView Pone;
    ImageView Ptwo;
    ImageView Pthree;


    private View myMenuView;
    private Activity myContext;
    //回调函数
    public interface onConfirmclickListener {
        void onConfirmOnclick();
    }

    public onConfirmclickListener mOnConfirmclickListener;

    public void setOnConfirmclickListener(HighDAuthenticationHavePopup.onConfirmclickListener mOnConfirmclickListener) {
        this.mOnConfirmclickListener = mOnConfirmclickListener;
    }


    /**
     * position 1 marks the first step icon and continue opens step two. Position 2 marks the first
     * two icons and continue opens step three. Any other value changes no icon, and continue only
     * dismisses.
     */
    public HighDAuthenticationHavePopup(Activity context,final int position) {
        super(context,R.style.my_dialog);
        //加载布局资源
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_high_d_authentication_have,null);
        this.myContext = context;
        mConfirm = (TextView) myMenuView.findViewById(R.id.continue_txt);
        cancle = (TextView) myMenuView.findViewById(R.id.cancle);
        Pone = (ImageView) myMenuView.findViewById(R.id.p_one);
        Ptwo = (ImageView) myMenuView.findViewById(R.id.p_two);
        Pthree = (ImageView) myMenuView.findViewById(R.id.p_three);

        if (position == 1){
            Pone.setImageResource(R.mipmap.icon_buzoutongguo_1);
        }else if (position == 2){
            Pone.setImageResource(R.mipmap.icon_buzoutongguo_1);
            Ptwo.setImageResource(R.mipmap.icon_buzoutongguo_1);
        }

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Reads the same final position as the icon logic, so the icons and the destination
               // always agree.
               if (position == 1){
                   HDAuthenticationTwoActivity.startActivity(myContext);
               }else if (position == 2){
                   HDAuthenticationThreeActivity.startActivity(myContext);
               }
                dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the cache keyed "high_d_authentication" plus the uid, so saved progress
                // is dropped. This needs Quareto.getMy() to return a user.
                RequestDataCache.deleteRequestCache("high_d_authentication"+ Quareto.getMy().getUid());
                dismiss();
            }
        });

        // Runs after the listeners are attached. It installs the inflated view as the dialog
        // content and then adjusts the window.
        setPopup();

    }

    private void initWidget() {

    }

    /**
     * 设置属性
     */
    private void setPopup() {
        // The content has to be set before the window attributes below are read and changed.
        setContentView(myMenuView);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width minus twice the pixel value DisplayUtil.dip2px returns for
        // 50. For example, if that value is 150 on a 1080-wide screen, the dialog is 780 wide. The
        // height is left unchanged.
        lp.width = DisplayUtil.getScreenWidth() - 2*DisplayUtil.dip2px(50);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

    }



    /** 弹出显示*/
    public void show(View view) {
        // The view argument is ignored; this simply shows the dialog centered.
        show();
    }
}
