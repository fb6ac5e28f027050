package com.nordato.pointslife.commonutils;

import android.content.Context;

/**
 * 调用环境检查
 */
public class StackTraceUtils {

    /**
     * 上下文为空时抛出异常
     */
    public static void checkContext(Context context) throws Exception {
        if (context == null) {
            throw new Exception("context is null");
        }
    }
}
