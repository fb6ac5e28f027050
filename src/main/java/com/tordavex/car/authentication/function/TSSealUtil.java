/*
 * Runs the e-sign SDK's face authentication and turns its success JSON into a ModelIDCard. All
 * state is static, so each startTSSeal call replaces the previous callback, result and dialog.
 * With isUpdateIDCard set, both ID photos are uploaded and success is reported once both server
 * ids are back; otherwise success is reported at once. configStyle applies the app's colours and
 * logo to the SDK's screens.
 */
package com.tordavex.car.authentication.function;

import android.app.Activity;

import cn.tsign.esign.tsignlivenesssdk.TESeal;
import cn.tsign.esign.tsignlivenesssdk.bean.custom.CustomStyle;
import cn.tsign.esign.tsignlivenesssdk.callback.FaceAuthListener;
import cn.tsign.esign.tsignlivenesssdk.callback.IdCardCompareListener;
import cn.tsign.esign.tsignlivenesssdk.enums.EnumLogo;
import cn.tsign.network.util.androidCommonMaster.JSONUtils;

import com.tordavex.car.R;
import com.tordavex.car.authentication.model.ModelIDCard;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class TSSealUtil {

    /**
     * Set by every startTSSeal call; the upload callbacks use it because they have no other route
     * back to the caller.
     */
    private static TSSealCallback tsCallback;
    /**
     * Rebuilt on each SDK success; the upload callbacks fill in its front and back ids.
     */
    private static ModelIDCard authResult;

    /**
     * Created only on the upload path. The first upload error sets it to null, so a second error
     * is not reported again.
     */
    static SmallDialog smallDialog;

    /**
     * The SDK calls this to check the card number it read, and an empty number fails. When the
     * user's person_status is 1, the number must equal the one in the stored user info, otherwise
     * a toast is shown and the check fails; any other status accepts any number.
     */
    private static IdCardCompareListener idCardCompareListener = new IdCardCompareListener() {
        @Override
        public boolean compare(String idCard, String name) {
            // 返回值标识身份证信息是否一致
            if (StringUtil.isEmpty(idCard)) {
                return false;
            }
            if (Quareto.getMy().getPerson_status() == 1) {
                if (!idCard.equals(Quareto.getUserInfo().getIdcard())) {
                    ToastUtils.showToast("认证需由本人完成");
                    return false;
                }
                return true;
            } else {
                return true;
            }

        }
    };

    /**
     * Does nothing when the SDK instance is null. The callback is also stored in tsCallback,
     * because the upload callbacks report through that static field rather than through this
     * parameter.
     */
    public static void startTSSeal(Activity activity, boolean isUpdateIDCard,
                                   final TSSealCallback callback) {
        tsCallback = callback;
        if (TESeal.getInstance() != null) {
            TESeal.getInstance().faceAuth(activity, idCardCompareListener, new FaceAuthListener() {

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // Missing keys become empty strings, so the front and back paths are never
                    // null when the uploads compare against them.
                    authResult = new ModelIDCard();
                    authResult.setIdNo(JSONUtils.getString(jsonObject, "idNo", ""));
                    authResult.setName(JSONUtils.getString(jsonObject, "name", ""));
                    authResult.setServiceId(JSONUtils.getString(jsonObject, "serviceId", ""));
                    authResult.setEvidenceId(JSONUtils.getString(jsonObject, "evidenceId", ""));
                    authResult.setFrontIdCard(JSONUtils.getString(jsonObject, "filePath", ""));
                    authResult.setBackIdCard(JSONUtils.getString(jsonObject, "backIdCardPath", ""));
                    authResult.setValidity(JSONUtils.getString(jsonObject, "validity", ""));
                    if (isUpdateIDCard) {
                        // id_card上传
                        smallDialog = new SmallDialog(activity);
                        smallDialog.shows();
                        // Both uploads start together, and whichever finishes second completes the
                        // result.
                        uploadImage(authResult.getFrontIdCard());
                        uploadImage(authResult.getBackIdCard());
                    } else {
                        callback.onSuccess(authResult);
                    }
                }

                @Override
                public void onError(JSONObject jsonObject) {
                    // The SDK's error detail is dropped, and the caller gets a fixed message.
                    callback.onError("验证失败，请稍后重试");
                }

                @Override
                public void onCancel(JSONObject jsonObject) {
                    // On cancel, the SDK's JSON payload is passed on as a string.
                    callback.onCancel(jsonObject.toString());
                }
            }, null);
        }
    }

    /**
     * Needs TESeal.getInstance() to be non-null; colour and drawable resource ids are passed on as
     * they are.
     */
    public static void configStyle() {
        CustomStyle style = CustomStyle.getDefault();
        style.setTitleBackgroundColor(R.color.color_ff7200);
        style.setTitleTextColor(R.color.white);
        style.setButtonBackgroundResource(R.drawable.btn_roundcorner_pink);
        style.setButtonTextColor(R.color.white);
        style.setLogoIconOrText(EnumLogo.icon);
        style.setCameraCornerColor(R.color.color_ff7200);
        TESeal.getInstance().setCustomStyle(style);
    }

    /**
     * Uploads one ID photo with type 3 and matches the request tag against the stored back and
     * front paths to decide which id the returned data string fills.
     */
    private static void uploadImage(final String path) {
        String url = "https://api.example/index.php/api/Avatar/upload";
        File file = new File(path);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "3");
        OkHttpHelper.getInstance().postImage(url, params, path, file, new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                String str = response.body().string();
                JSONObject data = new JSONObject(str);
                if (data.has("data")) {
                    String ws = data.getString("data");
                    String upId = (String) response.request().tag();
                    // A result that is null at this point makes the response change nothing.
                    if (authResult == null) {
                        return null;
                    }
                    if (authResult.getBackIdCard().equals(upId)) {
                        authResult.setBackId(ws);
                    } else if (authResult.getFrontIdCard().equals(upId)) {
                        authResult.setFrontId(ws);
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Failures are logged; the first one closes the dialog and is reported.
                e.printStackTrace();
                if (smallDialog != null) {
                    smallDialog.dismiss();
                    smallDialog = null;
                    tsCallback.onError("验证失败，请稍后重试");
                }
            }

            @Override
            public void onResponse(Object o, int i) {
                // Runs after each upload; success is reported once both the front and back ids are
                // set.
                if (StringUtil.isNotEmpty(authResult.getBackId())
                        && StringUtil.isNotEmpty(authResult.getFrontId())) {
                    smallDialog.dismiss();
                    tsCallback.onSuccess(authResult);
                }
            }
        });
    }

}
