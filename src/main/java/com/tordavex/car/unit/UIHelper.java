package com.tordavex.car.unit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UIHelper {
    /**
     * @Description:调起系统打电话的页面拨打电话
     * @param context
     * @param number
     */
    public static void toOpenSystemCall(Context context, String number) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call. NEW_TASK
        // lets a non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
