/*
 * Collects the two attachments of the first signatory-certification step: a photo of the
 * authorization confirmation letter and a signing video. It uploads each one and passes the
 * returned attachment ids to SignatoryCertification2Activity inside the ModelSignat JSON. The type
 * and the ModelSignat JSON arrive as startActivity extras. The photo comes back through
 * onActivityResult with request code 2, while the video arrives as a ModelVideo EventBus event.
 * The upload callbacks fill img_attachId and video_attachId, and submit_next moves on only when
 * both are non-empty. Sample pictures are fetched on create, and a popup asks the server to send a
 * document to an email address.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.function.SimpalViewFunction;
import com.tordavex.car.authentication.model.ModelSamplePic;
import com.tordavex.car.authentication.model.ModelSignat;
import com.tordavex.car.authentication.model.ModelVideo;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.StaticInApp;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.BitmapUtil;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.popup.TopEmailPupup;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.ImageUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.zhy.http.okhttp.callback.Callback;
import com.zyf.vc.utils.FielProviderUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import me.nereo.multi_image_selector.utils.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SignatoryCertification1Activity extends BaseActivity {

    /**
     * Set to this in initView and used as the Glide context inside network callbacks, where this
     * refers to the callback object.
     */
    private SignatoryCertification1Activity aty;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ima_confirmation_video)
    ImageView ima_confirmation_video;//视频显示图片
    @BindView(R.id.ima_confirmation_letter)
    ImageView ima_confirmation_letter;

    @BindView(R.id.rl_shouquan_df)
    RelativeLayout rl_shouquan_df;//授权登记
    @BindView(R.id.tv_apply_type)
    TextView tv_apply_type;

    @BindView(R.id.view_header_line)
    View view_header_line;

    @BindView(R.id.ima_confirmation_letter_sample)
    ImageView ima_confirmation_letter_sample;
    @BindView(R.id.ima_confirmation_video_sample)
    ImageView ima_confirmation_video_sample;


    /**
     * Its confirm listener calls requestService with the entered email; onClick positions and
     * shows it below view_header_line.
     */
    private TopEmailPupup mtopEmailPupup;

    private int type;//0 法人  1代理人
    private ModelSignat modelSignat;
    private SmallDialog smallDialog;

    /**
     * Set only from the data field of the image upload response and reset to null on upload error;
     * submit_next refuses to continue while it is empty.
     */
    private String img_attachId;//  拍摄授权确认函的uri id
    private String video_attachId;//拍摄签字视频的uri id

    /**
     * Created in showCameraAction and read back in onActivityResult for request code 2, so it has
     * to hold the same file until the camera returns.
     */
    private File mTmpFile;

    /**
     * modelIdCard must be ModelSignat JSON, because initView parses it with Gson; type is read
     * back with a default of 0.
     */
    public static void startActivity(Activity activity, int type, String modelIdCard) {
        Intent intent = new Intent(activity, SignatoryCertification1Activity.class);
        intent.putExtra("type", type);
        intent.putExtra("model_id_card", modelIdCard);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_signatory_certification1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without it onMessage never receives the recorded
        // ModelVideo.
        EventBus.getDefault().register(this);
        initView();
        // Until this response arrives modelPic is null, and taps on the sample views do nothing.
        getSamplePic();

    }

    private void initView() {
        aty = this;
        smallDialog = new SmallDialog(this);

        tv_title.setText("签章人认证");
        mtopEmailPupup = new TopEmailPupup(this);

        mtopEmailPupup.setOnConfirmclickListener(new TopEmailPupup.onConfirmclickListenerEmail() {
            @Override
            public void onConfirmOnclick(String email) {
                requestService(email);

            }
        });

        type = getIntent().getIntExtra("type", 0);
        String model_id_card = getIntent().getStringExtra("model_id_card");
        // The step's data lives on this parsed object, which submit_next and backSaveData
        // serialize again.
        modelSignat = new Gson().fromJson(model_id_card, ModelSignat.class);
        if (type == 0) {
            tv_apply_type.setText("法人");
        } else {
            tv_apply_type.setText("代理人");
        }

    }

    @OnClick({R.id.tv_back, R.id.ima_confirmation_video, R.id.tv_submit, R.id.rl_shouquan_df, R.id.ima_confirmation_letter
            , R.id.rl_download, R.id.ima_confirmation_letter_sample, R.id.rl_shouquan_v_df, R.id.ima_confirmation_video_sample})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_download:


                // Shows the popup just below the header line. For a line at y = 200 px, where 0.5
                // dp converts to 1 px, the popup is shown at y = 201 and its height is the screen
                // height minus 201, so it fills the rest of the screen.
                int[] location4 = new int[2];
                view_header_line.getLocationInWindow(location4);//获取在当前窗口内的绝对坐标


                mtopEmailPupup.setHeight(DisplayUtil.getScreenHeight() - location4[1] - DisplayUtil.dip2px(.5f));
                mtopEmailPupup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, location4[1] + DisplayUtil.dip2px(.5f));

                break;
            case R.id.ima_confirmation_video_sample:

                // modelPic is null until getSamplePic succeeds, so a tap before then is ignored.
                if (modelPic != null)
                    SimpalViewFunction.viewVideo(this, modelPic.getVideo_url(), 0, 0);


                break;

            case R.id.ima_confirmation_letter_sample:

                if (modelPic != null)
                    SimpalViewFunction.viewImage(this, modelPic.getConfirmation());

                break;

            case R.id.ima_confirmation_video:
            case R.id.rl_shouquan_v_df:

                // Plays the stored video when one exists; otherwise it opens RecorderActivity with
                // request code 1. modelVideo is set only when a ModelVideo event reaches
                // onMessage.
                if (modelVideo != null)
                    SimpalViewFunction.viewVideo(this, modelVideo.getVideoPath(), 1, 1);
                else
                    RecorderActivity.startActivity(this, 1);

                break;
            case R.id.rl_shouquan_df:
            case R.id.ima_confirmation_letter:
                // Request code 2 is the one onActivityResult treats as the letter photo.
                showCameraAction(2);
                break;
            case R.id.tv_back:
                // Saves the draft before closing, as onBackPressed does.
                backSaveData();
                finish();

                break;
            case R.id.tv_submit:
                submit_next();

                break;
        }
    }


    /**
     * Both uploads must have returned an id. The ids are copied into modelSignat, which travels as
     * JSON to step two, and this screen closes without a transition animation.
     */
    private void submit_next() {

        if (StringUtil.isEmpty(img_attachId)) {
            ToastUtils.showToastBottom("请上传授权确认函");
            return;
        }
        if (StringUtil.isEmpty(video_attachId)) {
            ToastUtils.showToastBottom("请上传授权签字视频");
            return;
        }

        modelSignat.setImg_attachId(img_attachId);
        modelSignat.setVideo_attachId(video_attachId);

        SignatoryCertification2Activity.startActivity(this, type, new Gson().toJson(modelSignat));
        overridePendingTransition(0, 0);
        finish();

    }

    /**
     * Stores the step index "2" and the current modelSignat under keys suffixed with the logged-in
     * user's uid. It uses the sign_f_ prefix for type 0 and sign_d_ for any other type, so each
     * user and role keeps its own draft. The attachment ids are copied into modelSignat only in
     * submit_next, so a draft saved here holds whatever modelSignat already had.
     */
    private void backSaveData() {
        if (type == 0) {
            RequestDataCache.addRequestCacheNoTime("sign_f_index" + Quareto.getMy().getUid(), "2");
            RequestDataCache.addRequestCacheNoTime("sign_f_data" + Quareto.getMy().getUid(), new Gson().toJson(modelSignat));
        } else {
            RequestDataCache.addRequestCacheNoTime("sign_d_index" + Quareto.getMy().getUid(), "2");
            RequestDataCache.addRequestCacheNoTime("sign_d_data" + Quareto.getMy().getUid(), new Gson().toJson(modelSignat));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backSaveData();
    }

    /**
     * Opens the system camera and has it write to a new temporary file exposed through a provider
     * URI; the argument becomes the request code. If no camera app can handle the intent, or the
     * file does not exist, a toast is shown instead.
     */
    private void showCameraAction(int CameraAction) {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            try {
                mTmpFile = FileUtils.createTmpFile(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mTmpFile != null && mTmpFile.exists()) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FielProviderUtils.getProviderUri(context, mTmpFile));
                startActivityForResult(cameraIntent, CameraAction);
            } else {
                Toast.makeText(this, "图片错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, leaving earlier attachments in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {//拍摄视频

                // A successful return for request code 1 clears the stored video and its id and
                // hides the thumbnail, so submit_next will ask for the video again.
                modelVideo = null;
                video_attachId = null;
                ima_confirmation_video.setVisibility(View.INVISIBLE);
            }  else if (requestCode == 2) {//拍摄照片

                try {
                    // Compresses the photo with a limit of 500 into StaticInApp.FILEPATH, named by
                    // the current millisecond time so repeated shots get separate files.
                    File file = ImageUtils.compressImageFileByLimitSize(mTmpFile.getPath(), 500, StaticInApp.FILEPATH, System.currentTimeMillis() + ".jpg");

                    // The prompt layout is hidden and the photo previewed before the upload
                    // finishes; img_attachId stays unset until the server answers.
                    rl_shouquan_df.setVisibility(View.GONE);

                    GlideUtils.createGlideImpl(file, this).into(ima_confirmation_letter);
                    uploadImage(file);

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * Non-null once a recorded video has been received; onClick uses it to choose between playing
     * and recording, and a failed upload or a response without data resets it.
     */
    private ModelVideo modelVideo;

    /**
     * Runs on the main thread and starts the upload at once; the thumbnail appears only after the
     * server returns an id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelVideo event) {

        modelVideo = event;

        uploadVideo1(event);
    }


    /**
     * Posts the file with type 3 to the upload endpoint, and parseNetworkResponse stores the
     * response's data field as img_attachId. On error the id is cleared and the user is prompted
     * to upload the letter again.
     */
    private void uploadImage(File file) {
        smallDialog.shows();

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "3");


        OkHttpHelper.getInstance().postImage("https://app.carservice.example/index.php/api/Avatar/upload", params, file.getPath(), file, new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {

                // A response without data leaves img_attachId at its previous value; null is
                // returned because onResponse only closes the dialog.
                if (response != null) {
                    String string = response.body().string();
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.has("data")) {
                        img_attachId = jsonObject.getString("data");
                    }

                }


                return null;
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int i) {
                e.printStackTrace();
                img_attachId = null;
                smallDialog.dismiss();
                ToastUtils.showToastBottom("请上传授权确认函");
            }

            @Override
            public void onResponse(Object o, int i) {
                smallDialog.dismiss();

            }
        });

    }

    /**
     * 上传签字视频，成功后显示视频缩略图
     */
    private void uploadVideo1(final ModelVideo event) {
        smallDialog.shows();

        File file = new File(event.getVideoPath());

        HashMap<String, String> params = new HashMap<>();
        // Type 8 for the video, where the letter photo upload uses type 3.
        params.put("type", "8");


        // The thumbnail update is posted with runOnUiThread and the message uses
        // showToastOnUiThread, so work on views in this callback is handed to the main thread.
        OkHttpHelper.getInstance().postVideo("https://app.carservice.example/index.php/api/Avatar/upload", params, file.getPath(), file, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                modelVideo = null;
                video_attachId = null;

                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                smallDialog.dismiss();


                if (response == null)
                    return;


                String string = response.body().string();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(string);

                    // Without "data", video_attachId stays null, the video is dropped and no
                    // thumbnail is shown.
                    if (jsonObject.has("data")) {
                        video_attachId = jsonObject.getString("data");
                    } else {
                        modelVideo = null;
                    }

                    // The server's msg is shown whether or not the upload produced an id.
                    if (jsonObject.has("msg"))
                        ToastUtils.showToastOnUiThread(SignatoryCertification1Activity.this, jsonObject.getString("msg"));

                    if (!jsonObject.has("data"))
                        return;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            ima_confirmation_video.setVisibility(View.VISIBLE);

                            // The thumbnail is built from the local path captured in event.
                            ima_confirmation_video.setImageBitmap(BitmapUtil.getVideoThumbnail(event.getVideoPath()));

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        });


    }


    /**
     * Asks the server to send the document with download_type 4 to the given email. The popup
     * closes only when status is 1; otherwise it stays open and shows the server's msg.
     */
    public void requestService(String email) {

        smallDialog.shows();

        //参数
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email + "");
        params.put("download_type", "4");


        OkHttpHelper.getInstance().post("https://app.carservice.example/index.php/api/Common/doc_download_apply", params, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Closes the dialog once the body is read; an empty body becomes null, so
                // onResponse returns early.
                smallDialog.dismiss();

                if (StringUtil.isNotEmpty(result))
                    return result;
                return null;
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                smallDialog.dismiss();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null)
                    return;

                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optInt("status") == 1) {
                        ToastUtils.showLongToast(jsonObject.optString("msg"));
                        mtopEmailPupup.dismiss();

                    } else {
                        ToastUtils.showLongToast(jsonObject.optString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Null until getSamplePic gets status 1; the sample taps in onClick check it.
     */
    private ModelSamplePic.SamplePic modelPic;

    /**
     * Fetches sample pictures of type 4 and loads the letter sample and the video preview image
     * into the two sample views. The video URL is kept in modelPic for playback.
     */
    public void getSamplePic() {

        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "4");

        OkHttpHelper.getInstance().post("https://app.carservice.example/index.php/api/Authentication/getSamplePic", params, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result))
                    return result;

                return null;
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null)
                    return;

                ModelSamplePic modelSamplePic = new Gson().fromJson(response.toString(), ModelSamplePic.class);
                if (modelSamplePic.getStatus() == 1) {

                    modelPic = modelSamplePic.getData();

                    // Image loading errors are caught so a bad sample URL does not end the
                    // callback.
                    try {
                        GlideUtils.createGlideImpl(modelPic.getConfirmation(), aty).into(ima_confirmation_letter_sample);
                        GlideUtils.createGlideImpl(modelPic.getVideo_image(), aty).into(ima_confirmation_video_sample);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


}
