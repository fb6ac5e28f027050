// Stand-in for the tsign liveness SDK (cn.tsign, not served): there is no ID-card scan or face
// check here. faceAuth reports the result set in the system property "stub.tsign.result":
// a JSON object of the result fields (idNo, name, serviceId, evidenceId, filePath,
// backIdCardPath, validity) goes, once the app's IdCardCompareListener accepts idNo and name, to
// onSuccess (refused: onError); "cancel" goes to onCancel; unset or anything else to onError.
// The listener is called on the main thread.
package cn.tsign.esign.tsignlivenesssdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.tsign.esign.tsignlivenesssdk.bean.custom.CustomStyle;
import cn.tsign.esign.tsignlivenesssdk.callback.FaceAuthListener;
import cn.tsign.esign.tsignlivenesssdk.callback.IdCardCompareListener;

import org.json.JSONException;
import org.json.JSONObject;

public class TESeal {
    public static final String RESULT_PROPERTY = "stub.tsign.result";

    private static TESeal instance;
    private CustomStyle customStyle = CustomStyle.getDefault();

    private TESeal() {
    }

    public static synchronized TESeal getInstance() {
        if (instance == null) {
            instance = new TESeal();
        }
        return instance;
    }

    public void setCustomStyle(CustomStyle style) {
        customStyle = style;
    }

    public void faceAuth(Activity activity, final IdCardCompareListener compareListener,
                         final FaceAuthListener listener, String serialNumber) {
        final String setting = System.getProperty(RESULT_PROPERTY);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if ("cancel".equals(setting)) {
                    listener.onCancel(message("用户取消"));
                    return;
                }
                JSONObject result;
                try {
                    result = new JSONObject(setting);
                } catch (JSONException | NullPointerException e) {
                    listener.onError(message("no result: set " + RESULT_PROPERTY));
                    return;
                }
                if (compareListener != null
                        && !compareListener.compare(result.optString("idNo", null), result.optString("name", null))) {
                    listener.onError(message("身份证信息不一致"));
                    return;
                }
                listener.onSuccess(result);
            }
        });
    }

    private static JSONObject message(String msg) {
        JSONObject o = new JSONObject();
        try {
            o.put("msg", msg);
        } catch (JSONException ignored) {
        }
        return o;
    }
}
