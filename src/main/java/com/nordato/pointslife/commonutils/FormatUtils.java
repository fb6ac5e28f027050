/*
 * Turns byte counts and decimal numbers into short display strings. File sizes are built by
 * slicing strings, doubles go through a DecimalFormat pattern, and parse failures are logged under
 * this class's tag.
 */
package com.nordato.pointslife.commonutils;

import java.text.DecimalFormat;

/**
 * 一些字符串处理工具类
 */
public class FormatUtils {
    private static final String TAG = FormatUtils.class.getSimpleName();

    /**
     * 将文件长度转换为文本表示形式
     *
     * @param fileSize 文件长度
     * @return 文件长度的文本表示形式
     */

    public static String formatFileSize(long fileSize) {
        // The unit comes from the largest threshold reached. Each scaled branch truncates rather
        // than rounds: it pads the value with zeros and cuts two characters past the dot, so 1536
        // becomes 1.5, then "1.5000", then "1.50KB".
        String fileSizeString = null;
        int subIndex = 0;
        if (fileSize >= (1024 * 1024 * 1024)) {
            float temp = (float) fileSize / (float) (1024 * 1024 * 1024);
            subIndex = String.valueOf(temp).indexOf(".");
            fileSizeString = (temp + "000").substring(0, subIndex + 3)
                    + "GB";
        } else if (fileSize >= 1024 * 1024) {
            float temp = (float) fileSize / (float) (1024 * 1024);
            subIndex = String.valueOf(temp).indexOf(".");
            fileSizeString = (temp + "000").substring(0, subIndex + 3)
                    + "MB";
        } else if (fileSize >= 1024) {
            float temp = (float) fileSize / (float) (1024);
            subIndex = String.valueOf(temp).indexOf(".");
            fileSizeString = (temp + "000").substring(0, subIndex + 3)
                    + "KB";
        } else if (fileSize < 1024) {
            fileSizeString = Long.toString(fileSize) + "B";
        }
        return fileSizeString;
    }

    /**
     * 对double进行格式化
     *
     * @param d 要格式化的数值
     * @return 最多保留两位小数的文本
     */
    public static String formatDouble(Double d) {
        // Zero returns "0" at once. Otherwise "#.##" drops trailing zeros and keeps at most two
        // decimals, so 2.50 prints "2.5".
        if (d == 0) {
            return "0";
        }
        //#.##  #代表该位置上的数字，如果没有，则不添加
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(d);
    }

    /**
     * 对double字符串进行格式化
     *
     * @param str 要格式化的数值字符串
     * @return 最多保留两位小数的文本，解析失败时返回空字符串
     */
    public static String formatDouble(String str) {
        try {
            Double d = Double.parseDouble(str);
            DecimalFormat df = new DecimalFormat("#.##");
            return df.format(d);
        } catch (NumberFormatException e) {
            Logger.e(TAG, "", e);
            return "";
        }
    }

}
