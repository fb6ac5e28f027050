// Stand-in for the Baidu face SDK (com.baidu.idl.face, not served): the liveness screen that the app's
// screen extends. The SDK works only with a licence (licence id and licence file) that can't be had
// here, so its licence check stays in force: the screen reports Error_License as soon as it is up
// (posted, so the app's onCreate has finished first, as with the SDK's camera callbacks).
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    protected boolean mIsCompletion = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onLivenessCompletion(FaceStatusEnum.Error_License, "license", new HashMap<String, String>());
                }
            });
        }
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }

    /** Base64（NO_WRAP）的图片转成 Bitmap，不是图片时为 null */
    protected Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
