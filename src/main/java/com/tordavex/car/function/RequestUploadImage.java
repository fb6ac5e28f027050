/*
 * Compresses an image on a background thread and uploads it, reporting the result through
 * uploadImageCallBack. The constructor starts UploadImageAsyncTask at once, and doInBackground
 * writes a compressed PNG named after the given UUID. onPostExecute then posts that file with the
 * upload type and turns the server reply into onSuccess, onFailure or onProgress calls.
 */
package com.tordavex.car.function;

import android.os.AsyncTask;

import com.tordavex.car.base.StaticInApp;
import com.nordato.pointslife.commonutils.ImageUtils;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class RequestUploadImage {

    public RequestUploadImage(String imagePatg, String UUID, String uploadType,uploadImageCallBack callBack) {
        UploadImageAsyncTask asyncTask = new UploadImageAsyncTask(imagePatg,UUID,uploadType,callBack);
        asyncTask.execute();
    }

    class UploadImageAsyncTask extends AsyncTask<Void, Void, File> {

        private uploadImageCallBack callBack;
        private String imagePatg;
        private String uploadType;
        private File saveFile = null;
        private String fileName = "";
        private String UUID;

        public UploadImageAsyncTask(String imagePatg,String UUID,String uploadType,uploadImageCallBack callBack) {
            this.imagePatg = imagePatg;
            this.callBack = callBack;
            this.UUID = UUID;
            this.uploadType = uploadType;
        }

        @Override
        protected File doInBackground(Void... params) {

            try {
                //压缩
                fileName = UUID + ".png";
                // The copy is named UUID + ".png" under StaticInApp.FILEPATH with a size limit of
                // 500; on any exception saveFile stays null and null is returned.
                saveFile = ImageUtils.compressImageFileByLimitSize(imagePatg, 500, StaticInApp.FILEPATH, fileName);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return saveFile;
        }

        @Override
        protected void onPostExecute(File file) {

            // Any exception while starting the upload is printed and reported through callBack.
            try {
                ApiHttpClient.getHttpClient().setTimeout(20000);
                HashMap<String,String> params = new HashMap<>();
                // The upload type travels as the "type" form field next to the file.
                params.put("type",uploadType);
                // If compression failed, file is null and file.getAbsolutePath() throws, which
                // lands in the outer catch with the retry message.
                OkHttpHelper.getInstance().postImage("https://upload-host.example/index.php/api/Avatar/upload",params, file.getAbsolutePath(),
                        file,new Callback() {
                            @Override
                            public Object parseNetworkResponse(Response response, int id) throws Exception {
                                // A null response gives an empty string, which onResponse reports
                                // as an upload error.
                                return response != null ? response.body().string() : "";
                            }

                            @Override
                            public void inProgress(float progress, long total, int id) {
                                // progress is scaled by 100 and truncated, so 0.425 is reported as
                                // 42.
                                callBack.onProgress((int) (progress * 100));
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Network or HTTP errors report this fixed retry message, not the
                                // exception text.
                                callBack.onFailure("图片上传失败！请重试！");
                            }

                            @Override
                            public void onResponse(Object response, int id) {
                                // String.valueOf never returns null, so a null response becomes
                                // the text "null", which fails JSON parsing and is reported as the
                                // generic upload error.
                                String str = String.valueOf(response);
                                if (str != null && str.length() > 0) {
                                    try {
                                        JSONObject state = new JSONObject(str);
                                        if (state.has("status") && state.getInt("status") == 1) {
                                            // Status 1 means success, and the "data" string is
                                            // handed to onSuccess.
                                            callBack.onSuccess(state.getString("data"));
                                        } else {
                                            // If the response has no "msg", getString throws into
                                            // the catch, which reports a generic failure.
                                            callBack.onFailure(state.getString("msg"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        callBack.onFailure("图片上传错误");
                                    }
                                } else {
                                    callBack.onFailure("图片上传错误");
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                callBack.onFailure("图片上传失败！请重试！");
            }
        }
    }


    /**
     * Callbacks for one upload: onSuccess gets the server's "data" string, onFailure a user-facing
     * message and onProgress a whole-number percentage.
     */
    public interface uploadImageCallBack {
        void onSuccess(String url);

        void onFailure(String errorMsg);

        void onProgress(int progress);

    }
}
