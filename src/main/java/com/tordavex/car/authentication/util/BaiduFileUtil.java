package com.tordavex.car.authentication.util;

import android.content.Context;

import java.io.File;

/**
 * 百度OCR拍摄身份证正面(save)与反面(back)的输出文件
 */
public class BaiduFileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static File getBackFile(Context context) {
        return new File(context.getFilesDir(), "pic_back.jpg");
    }
}
