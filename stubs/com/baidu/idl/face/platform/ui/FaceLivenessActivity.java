// Stand-in for the Baidu face SDK (com.baidu.idl.face, not served): the liveness screen that the
// app's screen extends. No liveness actions are run: the user picks a face photo; it is handed to
// onLivenessCompletion as the best image ("bestImage0"), with mIsCompletion set.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    protected boolean mIsCompletion = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FacePicker.start(this, "活体检测：请选择一张人脸照片");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != FacePicker.REQUEST_PICK) {
            return;
        }
        FacePicker.onPicked(this, resultCode, data, new FacePicker.Completion() {
            @Override
            public void complete(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
                mIsCompletion = status == FaceStatusEnum.OK;
                onLivenessCompletion(status, message, base64ImageMap);
            }
        });
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }

    /** Base64（NO_WRAP）的图片转成 Bitmap，不是图片时为 null */
    protected Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
