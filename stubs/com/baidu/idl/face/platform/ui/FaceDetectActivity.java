// Stand-in for the Baidu face SDK (com.baidu.idl.face, not served): the face capture screen that
// the app's screen extends. The user picks a face photo; it is handed to onDetectCompletion as the
// best image ("bestImage0"), with mIsCompletion set.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceDetectActivity extends Activity {

    protected boolean mIsCompletion = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FacePicker.start(this, "人脸采集：请选择一张人脸照片");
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
                onDetectCompletion(status, message, base64ImageMap);
            }
        });
    }

    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }
}
