// Stand-in for com.zyf.vc.utils (not served): content:// URIs for files through the app's
// FileProvider, authority packageName + ".provider".
package com.zyf.vc.utils;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FielProviderUtils {

    public static Uri getProviderUri(Context context, File file) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file);
    }

    /** 没有传 context 时用当前进程的 Application */
    public static Uri getProviderUri(File file) {
        return getProviderUri(currentApplication(), file);
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application to resolve the provider", e);
        }
    }
}
