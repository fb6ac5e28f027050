package com.tordavex.car.unit;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.tordavex.car.base.Quareto;

/**
 * Overloads without a Context use the application context from Quareto. Resource-id overloads
 * resolve the string first, and every path ends in the String versions below.
 */
public class ToastUtils {


    public static void showToast(int resId) {
        showToast(Quareto.getContext(),Toast.LENGTH_SHORT, resId);
    }
    public static void showToast(int resId,int duration) {

        showToast(Quareto.getContext(),duration, resId);
    }
    public static void showToast(String resStr) {
        showToast(Quareto.getContext(),Toast.LENGTH_SHORT, resStr);
    }

    public static void showToast(String resStr,int duration) {
        showToast(Quareto.getContext(),duration, resStr);
    }
    public static void showToast(Context context, int resId) {
        showToast(context,Toast.LENGTH_SHORT, resId);
    }

    public static void showToast(Context context,String resStr) {
        showToast(context,Toast.LENGTH_SHORT, resStr);
    }

    public static void showLongToast(Context context, int resId) {
        showToast(context,Toast.LENGTH_LONG, resId);
    }

    public static void showLongToast(int resId) {
        showToast(Quareto.getContext(),Toast.LENGTH_LONG, resId);
    }

    public static void showLongToast(Context context, String resStr) {
        showToast(context,Toast.LENGTH_LONG, resStr);
    }

    public static void showLongToast(String resStr) {
        showToast(Quareto.getContext(),Toast.LENGTH_LONG, resStr);
    }
    /**
     * 居中显示
     * @param context 上下文对象
     * @param length 持续时间
     * @param resId 字符串资源Id
     */
    public static void showToast(Context context, int length, int resId) {
        // getString throws if resId is not a string resource.
        showToast(context, length, context.getString(resId));
    }

    /**
     * 居下显示
     */
    public static void showToastBottom(int resId) {
        showToastBottom(Quareto.getContext(),Toast.LENGTH_SHORT, resId);
    }
    public static void showToastBottom(String resStr) {
        showToastBottom(Quareto.getContext(),Toast.LENGTH_SHORT, resStr);
    }
    public static void showToastBottom(Context context, int resId) {
        showToastBottom(context,Toast.LENGTH_SHORT, resId);
    }

    public static void showToastBottom(Context context,String resStr) {
        showToastBottom(context,Toast.LENGTH_SHORT, resStr);
    }

    public static void showLongToastBottom(Context context, int resId) {
        showToastBottom(context,Toast.LENGTH_LONG, resId);
    }

    public static void showLongToastBottom(int resId) {
        showToastBottom(Quareto.getContext(),Toast.LENGTH_LONG, resId);
    }

    public static void showLongToastBottom(Context context, String resStr) {
        showToastBottom(context,Toast.LENGTH_LONG, resStr);
    }

    public static void showLongToastBottom(String resStr) {
        showToastBottom(Quareto.getContext(),Toast.LENGTH_LONG, resStr);
    }
    public static void showToastBottom(Context context, int length, int resId) {
        showToastBottom(context, length, context.getString(resId));
    }

    /**
     * Shows an empty-text toast whose default view gets resId as its background, centred. If
     * getView returns null the toast is shown without the image.
     */
    private static Toast showToastImage(Context context,int resId ){
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            view.setBackgroundResource(resId);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    public static void showToastBottom(Context context, int length, String msg) {
        // A null message is dropped. context is not used here; display goes through the shared
        // Quareto.ToastMgr builder at the bottom position.
        if (msg == null) {
            return ;
        }
        Quareto.ToastMgr.builder.displayBottom(msg,length);
    }
    public static void showToast(Context context, int length, String msg) {
        // A null message is dropped; context is unused and the shared builder decides placement.
        if (msg == null) {
            return ;
        }

        Quareto.ToastMgr.builder.display(msg,length);
    }

    /**
     * Posts to the Activity's UI thread so it can be called from worker threads; a null Activity
     * does nothing.
     */
    public static void showToastOnUiThread(final Activity ctx,final String text){
        if(ctx!=null){
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(ctx, text);
                }
            });
        }
    }


}
