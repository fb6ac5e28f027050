/*
 * Shows a centered popup holding one remotely loaded image and a close button. The constructor
 * inflates the layout, wires the close button to dismiss, and sizes the window. Callers load an
 * image with showImageBg and display the dialog with show.
 */
package com.tordavex.car.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tordavex.car.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.GlideUtils;

public class HomeLoadingImgDialog extends Dialog {


    private View mView;
    private Context mContext;
    private ImageView mImageView;
    private ImageView iv_colse;

    public HomeLoadingImgDialog(Context context) {
        super(context, R.style.my_dialog);
        mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_home_loading_img_layout, null);
        this.mContext = context;
        mImageView = (ImageView) mView.findViewById(R.id.img_home_dialog_bg);
        iv_colse = (ImageView) mView.findViewById(R.id.iv_colse);
        iv_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setPopup();
    }

    private void setPopup() {
        setContentView(mView);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width less DisplayUtil.dip2px(30) on each side. The height stays
        // as the layout sets it.
        lp.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30) * 2;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * The view argument is ignored, so this behaves exactly like show().
     */
    public void show(View view) {
        show();
    }


    public void showImageBg(String url) {
        try {
            // The placeholder shows until the load finishes. Any exception while starting the load
            // is printed and swallowed, so the dialog still opens.
            GlideUtils.createGlideImpl(url, mContext)
                    .placeholder(R.mipmap.icon_quesheng)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(mImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
