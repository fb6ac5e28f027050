/*
 * Filters out repeated taps using one static timestamp shared by every caller in the process.
 */
package com.tordavex.car.unit;

/**
 * 按钮工具类
 */
public class ClickUtil {
    // 两次点击按钮之间的点击间隔不能少于500毫秒
    private static long lastClickTime;

    /**
     * 判断是否是双击
     * @return
     */
    public static boolean isFastDoubleClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        long new_time =  (curClickTime - lastClickTime);
        // Example: a tap 300 ms after the last accepted tap returns true and leaves lastClickTime
        // unchanged. A gap of zero or less, as when the clock moves back, counts as a new tap and
        // resets the timestamp.
        if (0<new_time&& new_time < 500) {
            flag = true;
        }else {
            lastClickTime = curClickTime;
        }
        return flag;
    }

}
