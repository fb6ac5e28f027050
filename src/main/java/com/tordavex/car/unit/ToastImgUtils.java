package com.tordavex.car.unit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tordavex.car.R;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.shop.ui.MyShopActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * @Description:自定义Toast弹出框工具类
 */
public class ToastImgUtils {

    public static ToastImgUtils mToastEmail;
    public static Toast toast;

    private ToastImgUtils(){}

    /**
     * Each call replaces both statics with a new instance and a new Toast on the application
     * context, so ToastCancel only reaches the toast created most recently.
     */
    public static ToastImgUtils getToastEmail(){
        mToastEmail=new ToastImgUtils();
        toast=new Toast(Quareto.getContext());
        return mToastEmail;
    }

    /**
     * 显示可点击的Toast，点击后打开对应的店铺页面
     */
    public void ToastShow(final Context context, ViewGroup group, String msg, String id){
        LayoutInflater inflater=LayoutInflater.from(context);
        // With a non-null group the layout is attached to group and group itself is returned, so
        // the listener and text lookup work on group; with null the layout root is returned.
        final View view=inflater.inflate(R.layout.toast_email,group);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // The cast needs context to be an Activity; id selects the shop page to open.
             MyShopActivity.startActivity((Activity) context,id,"0");
            }
        });
        TextView textView=view.findViewById(R.id.textToast);
        textView.setText(msg);
        // Lifts the toast 60dp above the navigation bar when one is shown, e.g. density 3 and a
        // 126px bar give 180 + 126 = 306px.
        if (getNavigationBarHeight(context)>0) {
            toast.setGravity(Gravity.BOTTOM, 0,SociaxUIUtils.dip2px(context, 60)+getNavigationBarHeight(context));
        }else {
            toast.setGravity(Gravity.BOTTOM, 0, SociaxUIUtils.dip2px(context, 60));
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        // Overwrites the private TN window flags, dropping the not-touchable flag a toast window
        // normally has, so the click listener can get taps. Missing fields only print a trace and
        // the toast still shows.
        try {
            Object mTN;
            mTN = getField(toast, "mTN");
            if (mTN != null) {
                Object mParams = getField(mTN, "mParams");
                if (mParams != null&& mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        toast.show();
    }

    public void ToastShow(Context context, ViewGroup group, String msg){
        LayoutInflater inflater=LayoutInflater.from(context);
        final View view=inflater.inflate(R.layout.toast_email,group);
        TextView textView=view.findViewById(R.id.textToast);
        textView.setText(msg);
        toast.setGravity(Gravity.BOTTOM,0,SociaxUIUtils.dip2px(context, 60));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * @Description 取消的时候，直接让其消失，避免长时间show
     */
    public void ToastCancel(){
        // toast stays null until getToastEmail has been called once.
        if (toast!=null){
            toast.cancel();
        }
    }

    /**
     * getDeclaredField searches only the object's own class, not superclasses, and throws rather
     * than returning null when the field is absent.
     */
    private static Object getField(Object field, String fieldName) throws NoSuchFieldException,IllegalAccessException {
        Field declaredField = field.getClass().getDeclaredField(fieldName);
        if (declaredField != null) {
            declaredField.setAccessible(true);
            return declaredField.get(field);
        }
        return null;
    }
    /**
     * Returns 0 when no bar is detected or the platform dimen is not defined.
     */
    public static int getNavigationBarHeight(Context context) {
        boolean hasNavigationBar = hasNavBar(context);
        if (hasNavigationBar) {
            int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                return context.getResources().getDimensionPixelSize(id);
            }
            return 0;
        }
        return 0;
    }
    /**
     * 虚拟导航键
     */

    @TargetApi(14)
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // The platform bool gives the device default. The property below overrides it: "1" means
        // no bar, "0" forces a bar. Without the bool, a device lacking a permanent menu key is
        // taken to have a bar.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else {// 检查是否有物理Home键
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * Reads a hidden system property by reflection. Returns null below KitKat or on any failure,
     * which leaves the resource value in effect.
     */
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }
}
