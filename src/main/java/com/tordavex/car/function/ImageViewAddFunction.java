/*
 * Compresses one picked image on a background thread, then uploads the compressed copy and reports
 * progress and outcome on both a ModelUploadImage and the ProgressImageView showing it. Building
 * the object starts the work: the constructor runs UploadImageAsyncTask, and its onPostExecute
 * hands the compressed file to uploadImage. The upload callbacks write status, progress and, on
 * success, the returned attach id into the item. They also call setImageViewProgressStatus with 0
 * for failure, 1 while uploading and 2 on success.
 */
package com.tordavex.car.function;

import android.content.Context;
import android.os.AsyncTask;

import com.tordavex.car.base.StaticInApp;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.widget.ProgressImageView;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;
import com.nordato.pointslife.commonutils.ImageUtils;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageViewAddFunction {

    private Context context;
    private ArrayList<String> imgPathList = new ArrayList<>();
    /**
     * Set once when the object is built and never reset, so the 500 ms throttle in inProgress is
     * measured from construction, not from the last update.
     */
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();

    public ImageViewAddFunction(Context context, final ProgressImageView view, final ModelUploadImage item) {
        this.context = context;
        // The task constructor marks the item as doing before execute returns, so the caller sees
        // the upload as running at once.
        UploadImageAsyncTask asyncTask = new UploadImageAsyncTask(view,item);
        asyncTask.execute();
    }

    /**
     * 上传图片等到status
     * @param view
     * @param item
     * @param imageFile
     */
    private void uploadImage(final ProgressImageView view,final ModelUploadImage item, File imageFile) {

        HashMap<String,String> mapParams = new HashMap<>();

        OkHttpHelper.getInstance().postImage(
                "https://upload-host.example/index.php/api/Avatar/upload", mapParams, imageFile.getAbsolutePath(),
                imageFile, new Callback<String>() {

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    // Resets the item to failure with 0 progress and shows status 0 with -1
                    // progress; onResponse reuses this method for a bad status or bad JSON,
                    // passing a null call.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        item.setUploadStatus(UploadImageStatus.uploadstatus_Failure);
                        item.setProgress(0);
                        view.setImageViewProgressStatus(0,-1);
                    }

                    // A null response string changes nothing and leaves the item in the doing
                    // status set when the task started. On status 1 the "data" field is stored as
                    // the attach id and the view shows status 2 at 100.
                    @Override
                    public void onResponse(String response, int id) {

                        // A status other than 1, or JSON that will not parse, gives item the -1
                        // error status.
                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                if (obj.has("status") && obj.getInt("status") == 1) {
                                    String attachId = obj.getString("data");
                                    item.setUploadStatus(UploadImageStatus.uploadstatus_success);
                                    item.setAttachId(attachId);
                                    view.setImageViewProgressStatus(2,100);
                                } else {
                                    onError(null, null, id);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onError(null, e, id);
                            }
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {

                        // Until 500 ms have passed since construction, only a callback whose
                        // progress equals 100 gets through; after that every callback updates. The
                        // percentage is progress * 100 / total, capped at 100: progress 512 of
                        // total 1024 gives 50.
                        endTime = System.currentTimeMillis();
                        if ((endTime - startTime) > 500 || progress == 100) {
                            int progressInt = (int) (progress * 100 / total);
                            if (progressInt > 100) {
                                progressInt = 100;
                            }
                            item.setUploadStatus(UploadImageStatus.uploadstatus_doing);
                            item.setProgress(progressInt);
                            view.setImageViewProgressStatus(1,progressInt);
                        }
                    }
                });
    }

    /**
     * Compresses off the main thread; onPostExecute then either starts the upload or reports
     * failure.
     */
    class UploadImageAsyncTask extends AsyncTask<Void, Void, File> {


        private ModelUploadImage item;
        private ProgressImageView view;
        private File saveFile = null;
        private String fileName = "";

        public UploadImageAsyncTask(ProgressImageView view,ModelUploadImage item) {
            this.view = view;
            this.item = item;
            item.setUploadStatus(UploadImageStatus.uploadstatus_doing);
        }

        @Override
        protected File doInBackground(Void... params) {

            try {
                //压缩
                fileName = item.getImageUrl() + ".png";
                // The compressed copy is named after the image URL with ".png" appended and
                // written under StaticInApp.FILEPATH with a size limit of 500; any exception is
                // printed and leaves saveFile null.
                saveFile = ImageUtils.compressImageFileByLimitSize(item.getImageUrl(), 500, StaticInApp.FILEPATH, fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return saveFile;
        }

        @Override
        protected void onPostExecute(File file) {

            // saveFile holds the same value doInBackground returned. Null means compression
            // failed, so the item gets the same failure status and view state as an upload error,
            // and no upload starts.
            if (saveFile == null) {
                item.setUploadStatus(UploadImageStatus.uploadstatus_Failure);
                item.setProgress(0);
                view.setImageViewProgressStatus(0,-1);
                return;
            }
            uploadImage(view, item, saveFile);

        }
    }


    /**
     * 取出列表中每张图片的路径
     *
     * @param modelLst
     */
    private void setArrayList(CopyOnWriteArrayList<ModelUploadImage> modelLst) {


        // A null list returns early and keeps the old paths. Otherwise the list is cleared and
        // refilled with each item's image URL in order, so an empty input empties it.
        if (modelLst == null) {
            return;
        }

        imgPathList.clear();
        int size = modelLst.size();
        for (int i = 0; i < size; i++) {
            imgPathList.add(modelLst.get(i).getImageUrl());
        }
    }
}
