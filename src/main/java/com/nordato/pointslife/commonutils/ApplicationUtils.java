package com.nordato.pointslife.commonutils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用包信息
 */
public class ApplicationUtils {
    private static final String TAG = "ApplicationUtils";

    public static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * 版本名，取不到时为空串
     */
    public static String getVersion(Context context) {
        try {
            String name = getPackageInfo(context).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            Logger.e(TAG, "getVersion()", e);
            return "";
        }
    }
}
