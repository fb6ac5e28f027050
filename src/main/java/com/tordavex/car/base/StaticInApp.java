package com.tordavex.car.base;

import android.os.Environment;

import java.io.File;

/**
 * 应用内常量
 */
public class StaticInApp {

    /**
     * 压缩图片等临时文件的保存目录
     */
    public static final String FILEPATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "tordavex" + File.separator + "image" + File.separator;
}
