package com.tordavex.car.unit;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * 双击返回键退出：两秒内第二次按返回键才关闭页面
 */
public class DoubleClickExitHelper {

    private static final long EXIT_INTERVAL = 2000;
    private final Activity mActivity;
    private long mLastBackTime;

    public DoubleClickExitHelper(Activity activity) {
        mActivity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        if (mLastBackTime > 0 && now - mLastBackTime < EXIT_INTERVAL) {
            mActivity.finish();
        } else {
            mLastBackTime = now;
            Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
