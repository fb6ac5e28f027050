// Stand-in for the tsign liveness SDK (cn.tsign, not served): the outcome of a face check.
package cn.tsign.esign.tsignlivenesssdk.callback;

import org.json.JSONObject;

public interface FaceAuthListener {
    void onSuccess(JSONObject jsonObject);

    void onError(JSONObject jsonObject);

    void onCancel(JSONObject jsonObject);
}
