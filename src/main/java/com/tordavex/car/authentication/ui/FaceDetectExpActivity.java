/*
 * Runs the face SDK's capture screen and hands the captured image back to the caller as a Base64
 * string, in the "best_image" extra with RESULT_OK. The caller starts it through startActivity
 * with a request code and reads the result in onActivityResult. The SDK is initialised with the
 * configured licence in onCreate, after the superclass setup.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tordavex.car.authentication.function.BaiduSealUtil;
import com.tordavex.car.config.BaiduFaceConfig;
import com.tordavex.car.unit.ToastUtils;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;

import java.util.HashMap;

public class FaceDetectExpActivity extends FaceDetectActivity {

    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, FaceDetectExpActivity.class);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaceSDKManager.getInstance().initialize(this, BaiduFaceConfig.licenseID, BaiduFaceConfig.licenseFileName);
    }

    /**
     * 检测完成回调
     */
    @Override
    public void onDetectCompletion(FaceStatusEnum type, String msg, HashMap<String, String> base64ImageMap) {
        super.onDetectCompletion(type, msg, base64ImageMap);
        // Success needs both an OK status and the inherited completion flag. Each listed error
        // status shows one fixed toast and is recorded through BaiduSealUtil; for any other status
        // this method does nothing further.
        if (type == FaceStatusEnum.OK && mIsCompletion) {
            // Only the image stored under key bestImage0 is returned; the extra is null if the map
            // lacks that key.
            String receiptImageString = base64ImageMap.get("bestImage0");
            Intent intent = new Intent();
            intent.putExtra("best_image", receiptImageString);
            setResult(RESULT_OK, intent);
            finish();
        } else if (type == FaceStatusEnum.Error_DetectTimeout
                || type == FaceStatusEnum.Error_LivenessTimeout || type == FaceStatusEnum.Error_Timeout
                || type == FaceStatusEnum.Error_License || type == FaceStatusEnum.Error_Param
                || type == FaceStatusEnum.Error_Image || type == FaceStatusEnum.Error_Detect
                || type == FaceStatusEnum.Error_Liveness) {
            ToastUtils.showToast("人脸采集超时");
            BaiduSealUtil.baiduFaceErrorRecord(type.name(), msg, 2);
        }
    }
    @Override
    public void finish() {
        super.finish();
    }
}
