/*
 * Centered dialog that resumes a saved signatory certification. The type picks between two sets of
 * per-user cache keys, and position picks both the step icons marked done and which certification
 * activity continue opens. Continue reads the cached JSON for that type and passes it on. Cancel
 * deletes both the index and data entries for that type. Every path needs Quareto.getMy() to
 * return a user, because the uid is part of each key.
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
import com.tordavex.car.authentication.ui.SignatoryCertification1Activity;
import com.tordavex.car.authentication.ui.SignatoryCertification2Activity;
import com.tordavex.car.authentication.ui.SignatoryCertificationActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.nordato.pointslife.commonutils.DisplayUtil;

/**
 *续认
 */
public class HighSignAuthenticationHavePopup extends Dialog {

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

    public void setOnConfirmclickListener(HighSignAuthenticationHavePopup.onConfirmclickListener mOnConfirmclickListener) {
        this.mOnConfirmclickListener = mOnConfirmclickListener;
    }


    /**
     * type 0 selects the "sign_f_" keys; any other value selects the "sign_d_" keys. Position 2 or
     * 3 resumes at a later screen, and any other position restarts from the first screen.
     */
    public HighSignAuthenticationHavePopup(final Activity context, final int type, final int position) {
        super(context,R.style.my_dialog);
        //加载布局资源
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_sign_authentication_have,null);
        this.myContext = context;
        mConfirm = (TextView) myMenuView.findViewById(R.id.continue_txt);
        cancle = (TextView) myMenuView.findViewById(R.id.cancle);
        Pone = (ImageView) myMenuView.findViewById(R.id.p_one);
        Ptwo = (ImageView) myMenuView.findViewById(R.id.p_two);
        Pthree = (ImageView) myMenuView.findViewById(R.id.p_three);
        // Position 2 marks one icon and position 3 marks two, for example the first and second of
        // three steps. Other positions leave all three as laid out.
        if (position == 2){
            Pone.setImageResource(R.mipmap.icon_buzoutongguo_1);
        }else if (position == 3){
            Pone.setImageResource(R.mipmap.icon_buzoutongguo_1);
            Ptwo.setImageResource(R.mipmap.icon_buzoutongguo_1);
        }
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cached JSON is read before the branch, even though only the position 2 and 3
                // launches use it.
                String json;
                if (type == 0){
                    json = RequestDataCache.getRequestCacheNoTime("sign_f_data" + Quareto.getMy().getUid());
                }else {
                    json = RequestDataCache.getRequestCacheNoTime("sign_d_data" + Quareto.getMy().getUid());
                }
                if (position == 2) {
                    // For example, with type 1 and position 2, this reads the "sign_d_data" entry
                    // for the uid and opens SignatoryCertification1Activity with it.
                    SignatoryCertification1Activity.startActivity(context, type, json);
                } else if (position == 3) {
                    SignatoryCertification2Activity.startActivity(context, type, json);
                }else {
                    // Starts the flow over using only the type. The saved data is left in the
                    // cache.
                    SignatoryCertificationActivity.startActivity(context,type);
                }
                dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes both the index and data entries, so a later check finds no saved
                // progress for this type.
                if (type == 0){
                    RequestDataCache.deleteRequestCache("sign_f_index" + Quareto.getMy().getUid());
                    RequestDataCache.deleteRequestCache("sign_f_data"+ Quareto.getMy().getUid());
                }else {
                    RequestDataCache.deleteRequestCache("sign_d_index"+ Quareto.getMy().getUid());
                    RequestDataCache.deleteRequestCache("sign_d_data"+ Quareto.getMy().getUid());
                }

                dismiss();
            }
        });

        // Runs after all listeners are set. It installs the view as content and then sizes the
        // window.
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
        // The width is the screen width minus twice DisplayUtil.dip2px(50). For example, 1080
        // minus 300 gives 780 when that call returns 150.
        lp.width = DisplayUtil.getScreenWidth() - 2*DisplayUtil.dip2px(50);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

    }



    /** 弹出显示*/
    public void show(View view) {
        // Ignores the view and shows the dialog centered.
        show();
    }
}
