package com.quareto.sociax.thinksnsbase.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式
 */
public class TimeHelper {

    /**
     * 秒级时间戳转为带年份的日期，如 1500000000 -> "2017-07-14"
     */
    public static String getStandardTimeWithYeay(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
