/*
 * Wraps android.util.Log so that every call is dropped while the static isShowLog flag is false,
 * and setIsShowLog switches that flag for all callers at runtime. The HTTP helpers both go through
 * httpLog, which uses a private int code to choose the debug or error level. It then formats the
 * status code, headers, error text and throwable message into one line.
 */
package com.nordato.pointslife.commonutils;

import android.util.Log;

import java.util.Arrays;

import org.apache.http.Header;

public class Logger {
    private static final boolean isDebug = true;

    /**
     * The two codes are distinct values, 1 and 2, and httpLog matches only these; any other code
     * logs nothing.
     */
    private static final int debug = 1;
    private static final int error = 1 << 1;

    /**
     * Public, so callers can also write it directly; setIsShowLog has the same effect.
     */
    public static boolean isShowLog = true ;

    public static void v(String TAG, String msg, Throwable throwable) {
        if (isShowLog) Log.v(TAG, msg, throwable);
    }

    public static void v(String TAG, String msg) {
        if (isShowLog) Log.v(TAG, msg);
    }

    public static void d(String TAG, String msg) {
        if (isShowLog) Log.d(TAG, msg);
    }

    public static void d(String TAG, String msg, Throwable throwable) {
        if (isShowLog) Log.d(TAG, msg, throwable);
    }

    public static void i(String TAG, String msg) {
        if (isShowLog) Log.i(TAG, msg);
    }

    public static void i(String TAG, String msg, Throwable throwable) {
        if (isShowLog) Log.i(TAG, msg, throwable);
    }

    public static void e(String TAG, String msg) {
        if (isShowLog) Log.e(TAG, msg);
    }

    public static void e(String TAG, String msg, Throwable throwable) {
        if (isShowLog) Log.e(TAG, msg, throwable);
    }

    public static void w(String TAG, String msg) {
        if (isShowLog) Log.w(TAG, msg);
    }

    public static void w(String TAG, String msg, Throwable throwable) {
        if (isShowLog) Log.w(TAG, msg, throwable);
    }

    /**
     * The msg argument becomes the log tag, not part of the message.
     */
    public static void httpE(String msg,int statusCode, Header[] headers, String errorString, Throwable t) {
        httpLog(error, msg, statusCode, headers, errorString, t);
    }

    public static void httpD(String msg,int statusCode, Header[] headers, String errorString, Throwable t) {
        httpLog(debug, msg, statusCode, headers, errorString, t);
    }

    private static void httpLog(int type, String TAG, int statusCode, Header[] headers, String errorString, Throwable t) {
        // Checked here as well, so the string concatenation below is skipped when logging is off.
        if(!isShowLog) return;
        switch (type) {
            case debug:
                // Null headers print as "null", and a null throwable drops the tail, e.g. code 404
                // gives "request debug,code : 404, headers: null, errorString: x".
                Log.d(TAG, "request debug,code : " + statusCode + ", headers: " + Arrays.toString(headers) +
                        ", errorString: " + errorString +
                        (t != null ?" throwableMessage: " + t.getMessage(): ""));
                break;
            case error:
                Log.e(TAG, "request error,code : " + statusCode + ", headers: " + Arrays.toString(headers) +
                        ", errorString: " + errorString +
                        (t != null ?" throwableMessage: " + t.getMessage(): ""));
                break;
        }
    }

    public static void setIsShowLog(boolean isShowLog) {
        Logger.isShowLog = isShowLog;
    }
}
