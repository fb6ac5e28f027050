// Stand-in for the Baidu face SDK (com.baidu.idl.face, not served): the capture screen that the app's
// screen extends. The SDK works only with a licence (licence id and licence file) that can't be had
// here, so its licence check stays in force: the screen reports Error_License at once.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceDetectActivity extends Activity {

    protected boolean mIsCompletion = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            onDetectCompletion(FaceStatusEnum.Error_License, "license", new HashMap<String, String>());
        }
    }

    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }
}
