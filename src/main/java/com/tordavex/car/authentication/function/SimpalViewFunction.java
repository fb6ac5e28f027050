/*
 * Opens shared viewer screens: one image URL is wrapped in a one-item list for the photo screen,
 * and a video path goes to the player, which is started for a result.
 */
package com.tordavex.car.authentication.function;

import android.app.Activity;
import android.content.Intent;

import com.tordavex.car.authentication.ui.ViewVideoPlayerActivity;
import com.tordavex.car.home.ui.ServicePhotoActivity;
import com.tordavex.car.unit.StringUtil;

import java.util.ArrayList;

public class SimpalViewFunction {

    public static void viewImage(Activity activity, String imgUrl) {
        // Nothing opens when the URL is empty.
        if (StringUtil.isNotEmpty(imgUrl)) {
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add(imgUrl);
            Intent intent = new Intent(activity, ServicePhotoActivity.class);
            intent.putExtra("imgPathList", imgList);
            activity.startActivity(intent);
        }
    }

    /**
     * type and requestCode pass straight through, so the caller's onActivityResult sees this
     * requestCode.
     */
    public static void viewVideo(Activity activity, String videoUrl, int type, int requestCode) {
        Intent intent = new Intent(activity, ViewVideoPlayerActivity.class);
        intent.putExtra("path", videoUrl);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

}
