/*
 * Runs an identity check on behalf of a host activity, which must also implement TSSealCallback
 * because the constructor casts it. startIDDetection picks a path from the current user's
 * face_type and face_baidu_person_verify values. Type 1 hands off to TSSealUtil. Otherwise it
 * starts either an ID-card camera chain or a face capture screen. The host must pass its
 * onActivityResult calls through here, so each returning screen moves the flow forward. The shared
 * idCard collects OCR text, photo paths and server ids along the way, and the single SmallDialog
 * is shown at each network step and dismissed on success or error.
 */
package com.tordavex.car.authentication.function;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import com.tordavex.car.authentication.model.ModelIDCard;
import com.tordavex.car.authentication.ui.FaceDetectExpActivity;
import com.tordavex.car.authentication.ui.OfflineFaceLivenessActivity;
import com.tordavex.car.authentication.util.BaiduFileUtil;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class BaiduSealUtil {

    private Activity activity;
    /**
     * Same object as activity, cast in the constructor; a host that does not implement
     * TSSealCallback throws ClassCastException there.
     */
    private TSSealCallback callback;

    /**
     * Public request codes that reach the host's onActivityResult: 1000 marks the return from the
     * liveness screen, 1001 the return from the face capture screen.
     */
    public static final int BAIDU_RESUTL_REQUEST_ID = 1000;
    public static final int BAIDU_RESUTL_REQUEST_FACE = 1001;
    /**
     * Used for both the front and back camera launches; onActivityResult tells them apart by the
     * content type the camera returns.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Built empty in the constructor and filled step by step; the liveness screen's result
     * replaces it entirely with the card it returns.
     */
    private ModelIDCard idCard;

    private SmallDialog smallDialog;
    /**
     * Lets the two parallel image uploads report success only once; person_verify clears it before
     * starting them.
     */
    private boolean idImagesReported;

    public BaiduSealUtil(Activity activity) {
        this.activity = activity;
        this.callback = (TSSealCallback) activity;
        idCard = new ModelIDCard();
        smallDialog = new SmallDialog(activity);
    }

    /**
     * Returns without action when no current user is loaded. Example: face_type 1 goes to
     * TSSealUtil with isUpdateIDCard true, whatever the verify flag is; face_type 0 with
     * face_baidu_person_verify 0 opens the front-side ID camera; a nonzero verify flag opens face
     * capture instead.
     */
    public void startIDDetection() {
        if (Quareto.getMy() == null) {
            return;
        }
        int type = Quareto.getMy().getFace_type();
        int tsIsAuth = Quareto.getMy().getFace_baidu_person_verify();
        if (type == 1) {
            // 走天谷e签宝
            TSSealUtil.startTSSeal(activity, true, callback);
        } else {
            // 走百度api
            if (tsIsAuth == 0) {
                Intent intent = new Intent(activity, CameraActivity.class);
                // The camera writes the front photo to this fixed file, and onActivityResult later
                // reads the same path back instead of taking one from the result intent.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        BaiduFileUtil.getSaveFile(Quareto.getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                intent.putExtra(CameraActivity.KEY_NATIVE_TOKEN, OCR.getInstance().getLicense());
                intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                        true);
                activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
            } else {
                FaceDetectExpActivity.startActivity(activity, BAIDU_RESUTL_REQUEST_FACE);
            }
        }
    }

    /**
     * Results other than RESULT_OK are ignored, including cancellations, so no callback fires for
     * them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_CODE_CAMERA) {
                if (data != null) {
                    String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                    if (!TextUtils.isEmpty(contentType)) {
                        if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                            // Front side: stores the photo path and starts OCR, which reopens the
                            // camera for the back side when it succeeds.
                            String path = BaiduFileUtil.getSaveFile(Quareto.getApplication()).getAbsolutePath();
                            idCard.setFrontIdCard(path);
                            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, path);
                        } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                            String path = BaiduFileUtil.getBackFile(Quareto.getApplication()).getAbsolutePath();
                            idCard.setBackIdCard(path);
                            // Back side done: the liveness screen opens with the collected card
                            // 500 ms later, posted on a Handler tied to the calling thread's
                            // looper.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    OfflineFaceLivenessActivity.startActivity(activity, idCard,
                                            BAIDU_RESUTL_REQUEST_ID);
                                }
                            }, 500);

                        }
                    }
                }
            } else if (requestCode == BAIDU_RESUTL_REQUEST_ID) {
                // 身份证认证完成
                idCard = (ModelIDCard) data.getSerializableExtra("id_card");
                // Runs on the card the liveness screen returned under "id_card"; that card has to
                // carry the base face image that person_verify checks for.
                person_verify();
            } else if (requestCode == BAIDU_RESUTL_REQUEST_FACE) {
                // 人脸比对
                String baseFace = data.getStringExtra("best_image");
                // The face capture screen returns its best frame as a base64 string under
                // "best_image".
                face_match(baseFace);
            }
        }
    }

    /**
     * 身份证OCR识别
     */
    private void recIDCard(String idCardSide, String filePath) {
        // The dialog stays up until the OCR listener fires, and both listener branches dismiss it.
        smallDialog.shows();
        // filePath为拍照后的本地照片路径
        IDCardParams param = new IDCardParams();
        // Direction detection lets photos taken sideways be read, and the side value tells OCR
        // which face of the card it is looking at.
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        // On a result, the OCR name and ID number are stored and the camera relaunches for the
        // back side under the same request code, which continues the chain in onActivityResult.
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                smallDialog.dismiss();
                if (result != null) {
                    idCard.setIdNo(result.getIdNumber().getWords());
                    idCard.setName(result.getName().getWords());
                    Intent intent = new Intent(activity, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            BaiduFileUtil.getBackFile(activity).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                    intent.putExtra(CameraActivity.KEY_NATIVE_TOKEN, OCR.getInstance().getLicense());
                    intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                            true);
                    activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            }

            @Override
            public void onError(OCRError error) {
                // An OCR failure ends the chain: the dialog closes, a toast shows, and the host
                // receives the same text through onError.
                smallDialog.dismiss();
                ToastUtils.showToastOnUiThread(activity, "扫描失败！");
                callback.onError("扫描失败！");
            }

        });
    }

    /**
     * Decodes the captured face, writes it to a temp file as a quality-80 JPEG, and posts it to
     * the face_match endpoint. A status of 1 fills idCard from the response's data object with the
     * face token, name, ID number and both ID image ids; onResponse then reports success.
     */
    private void face_match(final String baseFace) {
        smallDialog.shows();
        File file = null;
        Bitmap bitmap = base64ToBitmap(baseFace);
        try {
            file = File.createTempFile("face", ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // file is null only when createTempFile itself threw; in that case a toast is shown and no
        // request is sent.
        if (file == null) {
            ToastUtils.showToast("检测失败");
            return;
        }
        String url = "https://api.example/index.php/api/Authentication/face_match";
        OkHttpHelper.getInstance().postImage(url, null, null, file, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int id_face_match) throws Exception {
                // Parsing happens before onResponse, so every idCard field is set before the
                // success check below runs.
                if (StringUtil.isNotEmpty(s)) {
                    JSONObject data = new JSONObject(s);
                    if (data.has("status") && data.getInt("status") == 1) {
                        JSONObject json = data.getJSONObject("data");
                        idCard.setServiceId(json.getString("face_token"));
                        idCard.setBaseFace(baseFace);
                        idCard.setName(json.getString("uname"));
                        idCard.setIdNo(json.getString("idcard"));
                        idCard.setBackId(json.getString("reverse_idcard"));
                        idCard.setFrontId(json.getString("front_idcard"));
                    } else {
                        // A non-1 status reports the server's msg text; the face token is left
                        // unset, so onResponse does not also report success.
                        callback.onError(data.getString("msg"));
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id_face_match) {
                callback.onError("识别失败");
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object o, int id_face_match) {
                smallDialog.dismiss();
                // Success needs the face token that parsing stored; a non-1 status has already
                // been reported as an error.
                if (idCard != null && StringUtil.isNotEmpty(idCard.getServiceId())) {
                    callback.onSuccess(idCard);
                }
            }
        });
    }

    /**
     * Needs the base face set by the liveness screen. If it is empty, the method dismisses the
     * dialog, reports an error and returns.
     */
    private void person_verify() {
        // The dialog opened here stays up through the two image uploads; the uploads' success or
        // error closes it.
        smallDialog.shows();
        if (StringUtil.isEmpty(idCard.getBaseFace())) {
            smallDialog.dismiss();
            callback.onError("检测失败");
            return;
        }
        File file = null;
        Bitmap bitmap = base64ToBitmap(idCard.getBaseFace());
        try {
            file = File.createTempFile("face", ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file == null) {
            ToastUtils.showToast("检测失败");
            return;
        }
        String url = "https://api.example/index.php/api/Authentication/person_verify";
        // The name and ID number come from the card the liveness screen returned, which carries
        // what OCR read earlier.
        HashMap<String, String> params = new HashMap<>();
        params.put("uname", idCard.getName());
        params.put("idcard", idCard.getIdNo());

        // The request carries the face image file along with the card holder's name and ID number.
        OkHttpHelper.getInstance().postImage(url, params, file.getAbsolutePath(), file, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    JSONObject data = new JSONObject(s);
                    if (data.has("status") && data.getInt("status") == 1) {
                        idCard.setServiceId(data.getString("face_token"));
                        // Cleared before the two uploads start, so this run can report success
                        // again even if an earlier run already set the flag.
                        idImagesReported = false;
                        uploadImage(idCard.getFrontIdCard());
                        uploadImage(idCard.getBackIdCard());
                    } else {
                        ToastUtils.showToastOnUiThread(activity, data.getString("msg"));
                        smallDialog.dismiss();
                        callback.onError(data.getString("msg"));
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                callback.onError("识别失败");
            }

            @Override
            public void onResponse(Object o, int i) {
            }
        });
    }

    /**
     * Uploads one ID photo with type 3. It compares the request tag with the stored back and front
     * paths to decide which id the returned data value belongs to. Example: when the tag equals
     * getBackIdCard(), the data string becomes backId.
     */
    private void uploadImage(final String path) {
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
                    if (idCard.getBackIdCard().equals(upId)) {
                        idCard.setBackId(ws);
                    } else if (idCard.getFrontIdCard().equals(upId)) {
                        idCard.setFrontId(ws);
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Any upload failure closes the dialog and reports an error to the host.
                e.printStackTrace();
                smallDialog.dismiss();
                callback.onError("检测失败");
            }

            @Override
            public void onResponse(Object o, int i) {
                // Both uploads run this check when they finish; the one that completes second
                // finds both ids set, and the flag stops any later response from reporting again.
                if (!idImagesReported && StringUtil.isNotEmpty(idCard.getBackId())
                        && StringUtil.isNotEmpty(idCard.getFrontId())) {
                    idImagesReported = true;
                    smallDialog.dismiss();
                    callback.onSuccess(idCard);
                }
            }
        });
    }

    /**
     * Returns whatever BitmapFactory decodes from the bytes; BitmapFactory returns null for data
     * it cannot decode.
     */
    protected Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64Utils.decode(base64Data, 2);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Static fire-and-forget report of a face-check failure: status, message and type are posted,
     * and the response and any error are ignored.
     */
    public static void baiduFaceErrorRecord(final String status, String msg, int type) {
        String url = "https://api.example/index.php/api/Authentication/baiduFaceErrorRecord";
        HashMap<String, String> params = new HashMap<>();
        params.put("status", status);
        params.put("message", msg);
        params.put("type", type + "");
        OkHttpHelper.getInstance().post(url, params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(Object o, int i) {

            }
        });
    }

}
