// Stand-in for the Baidu OCR UI (com.baidu.ocr.ui, not served): the native quality-check model.
// There is none here; without a licence token, init reports NATIVE_AUTH_FAIL.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String token, CameraNativeInitCallback callback) {
        if ((token == null || token.isEmpty()) && callback != null) {
            callback.onError(CameraView.NATIVE_AUTH_FAIL, new IllegalStateException("no licence token"));
        }
    }

    public static void release() {
    }
}
