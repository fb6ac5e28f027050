/*
 * Reports whether shared external storage is mounted and WRITE_EXTERNAL_STORAGE is granted; both
 * must hold.
 */
package com.nordato.pointslife.commonutils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

public class PermissionUtils {
    public static boolean hasExternalStoragePermission(Context context) {
        boolean isMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
         // Passes if either the calling process or this app holds the permission.
         boolean hasPermission=context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return hasPermission&&isMounted;
    }
}
