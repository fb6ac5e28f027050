/*
 * Compresses a local image and uploads it to the avatar upload endpoint. The constructor starts
 * UploadImageAsyncTask at once. Its doInBackground compresses the image into a PNG named after the
 * given UUID. Its onPostExecute then posts the file together with the type. Results reach the
 * caller through uploadImageCallBack: progress percentages, the data field when status is 1, and
 * otherwise the server message or a fixed error text. The compressed copy is deleted when the
 * request finishes.
 */
package com.tordavex.car.function;

import android.os.AsyncTask;

import com.tordavex.car.base.StaticInApp;
import com.tordavex.car.http.ApiServerInterceptor;
import com.nordato.pointslife.commonutils.ImageUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import java.io.File;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 在线上传图片
 */

public class UploadRequestImage {
    /**
     * Creating the object is all the caller does; the upload starts immediately and reports only
     * through callBack.
     */
    public UploadRequestImage(int type, final String imagePatg, String UUID, final uploadImageCallBack callBack) {
        new UploadImageAsyncTask(type, imagePatg, UUID, callBack).execute();
    }

    /**
     * Its methods are invoked from the HTTP response handler; onFailure receives either the
     * server's msg or a fixed local message.
     */
    public interface uploadImageCallBack {
        void onSuccess(String value);

        void onFailure(String message);

        void onProgress(int progress);
    }

    class UploadImageAsyncTask extends AsyncTask<Void, Void, File> {
        private String fileName = "";
        private String imagePatg;
        private String UUID;
        private int type;
        private uploadImageCallBack callBack;
        private File saveFile = null;

        public UploadImageAsyncTask(int type, String imagePatg, String UUID, uploadImageCallBack callBack) {
            this.imagePatg = imagePatg;
            this.callBack = callBack;
            this.UUID = UUID;
            this.type = type;
        }

        @Override
        protected File doInBackground(Void... params) {
            try {
                // The temporary file name is the UUID plus ".png"; for example, UUID "a1b2" gives
                // "a1b2.png" under StaticInApp.FILEPATH.
                fileName = UUID + ".png";
                //压缩
                saveFile = ImageUtils.compressImageFileByLimitSize(imagePatg, 500, StaticInApp.FILEPATH, fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This is null when compression throws, and that value is passed unchanged to
            // onPostExecute.
            return saveFile;
        }

        @Override
        protected void onPostExecute(File aFile) {
            try {
                RequestParams params = new RequestParams();
                // The timeout is 20000 ms on the client returned by getHttpClient, set before each
                // upload.
                ApiHttpClient.getHttpClient().setTimeout(20000);
                params.put("file", aFile);
                params.put("type", "" + type);
                ApiHttpClient.post(ApiServerInterceptor.rewrite("https://api.example/index.php/api/Avatar/upload"), params, new TextHttpResponseHandler() {
                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                        // The percentage is computed in long arithmetic and clamped at 100; for
                        // example, 512 of 2048 bytes gives 25.
                        int progress = (int) (bytesWritten * 100 / totalSize);
                        if (progress > 100) {
                            progress = 100;
                        }
                        callBack.onProgress(progress);

                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {

                        try {
                            JSONObject jsonObjectObj = new JSONObject(s);
                            // Success requires a status field equal to 1; the data field is handed
                            // back as a string.
                            if (jsonObjectObj.has("status") && jsonObjectObj.getInt("status") == 1) {
                                String mDataObj = jsonObjectObj.getString("data");
                                callBack.onSuccess(mDataObj);
                            } else {
                                callBack.onFailure(jsonObjectObj.getString("msg"));
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing msg field ends up here with a fixed
                            // parse-error message.
                            callBack.onFailure("解析异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        callBack.onFailure("图片上传失败！请重试！");
                    }


                    @Override
                    public void onRetry(int retryNo) {
                        // 请求失败后会进行重试几次
                        super.onRetry(retryNo);
                        // On the second retry, cancelRequest is called with the image path.
                        if (retryNo == 2) {
                            ApiHttpClient.cancelRequest(imagePatg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Runs after both success and failure, so the compressed copy never
                            // outlives the request; a null file is caught here.
                            saveFile.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // An error while setting up the request is reported with the same text as an HTTP
                // failure.
                callBack.onFailure("图片上传失败！请重试！");
            }
        }
    }
}
