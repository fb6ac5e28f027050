/*
 * Collects three documents for a higher-level company authentication step: an authorization letter
 * taken with the system camera, and the front and back of the legal representative's ID card taken
 * with the Baidu OCR camera screen. Each image is shown in its slot and uploaded, and the returned
 * server file ID is stored in a FileIdBen, matched to its slot by local file path. Submitting
 * needs a company name and all three IDs, then caches the type and the serialized FileIdBen under
 * the user's uid and opens the next step. On start it loads the company name and sample pictures,
 * and a popup sends an email address for a document download request.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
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
import com.tordavex.car.authentication.util.BaiduFileUtil;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.StaticInApp;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.popup.TopEmailPupup;
import com.tordavex.car.widget.SmallDialog;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.baidu.ocr.ui.camera.CameraView;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.ImageUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.zyf.vc.utils.FielProviderUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import me.nereo.multi_image_selector.utils.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HDAuthenticationTwoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.company_name)
    TextView company_name;
    /**
     * Shows the compressed authorization-letter photo; tapping it starts a new capture, the same
     * as tapping its placeholder.
     */
    @BindView(R.id.ima_shouquan)
    ImageView ima_shouquan;
    @BindView(R.id.ima_f_front)
    ImageView ima_f_front;
    @BindView(R.id.ima_f_back)
    ImageView ima_f_back;
    /**
     * Placeholder over the authorization slot, hidden once a photo for that slot has come back
     * from the camera.
     */
    @BindView(R.id.rl_shouquan_df)
    RelativeLayout rl_shouquan_df;
    @BindView(R.id.rl_front_df)
    RelativeLayout rl_front_df;
    @BindView(R.id.rl_back_df)
    RelativeLayout rl_back_df;

    /**
     * Anchor whose on-screen top decides where the email popup is placed and how tall it is.
     */
    @BindView(R.id.pop_view)
    View pop_view;

    /**
     * Email popup whose confirm callback passes the typed address to requestService.
     */
    TopEmailPupup mtopEmailPupup;

    /**
     * This activity, kept so anonymous callbacks and helpers needing an Activity can reach it.
     */
    Activity aty;

    //示例
    @BindView(R.id.ima_example_shouquan)
    ImageView ima_example_shouquan;
    @BindView(R.id.ima_example_f_front)
    ImageView ima_example_f_front;
    @BindView(R.id.ima_example_f_back)
    ImageView ima_example_f_back;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_h_d_authentication_two;
    }

    /**
     * Starts the step with no extras; everything shown is loaded again in onCreate and initView.
     */
    public static void startActivity(Activity act) {
        Intent intent = new Intent(act, HDAuthenticationTwoActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        // Loads the OCR camera's native model here because getFront and getBack set
        // KEY_NATIVE_MANUAL, which leaves init and release to this screen; onDestroy releases it.
        // The error callback takes no action for any code.
        CameraNativeHelper.init(this, OCR.getInstance().getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        switch (errorCode) {
                            case CameraView.NATIVE_SOLOAD_FAIL:
                            case CameraView.NATIVE_AUTH_FAIL:
                            case CameraView.NATIVE_INIT_FAIL:
                                break;
                            default:
                                String.valueOf(errorCode);
                        }
                    }
                });
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the CameraNativeHelper.init call in onCreate.
        CameraNativeHelper.release();
    }

    private void initView() {
        tv_title.setText("高级认证");
        // The dialog must exist before getSamplePic below, and before any upload or email request,
        // because they all call shows() and dismiss() on it.
        smallDialog = new SmallDialog(aty);
        mtopEmailPupup = new TopEmailPupup(aty);
        mtopEmailPupup.setOnConfirmclickListener(new TopEmailPupup.onConfirmclickListenerEmail() {
            @Override
            public void onConfirmOnclick(String inputStr) {
                //请求邮箱接口
                requestService(inputStr);
            }
        });
        // Created before any capture can return, since onActivityResult and the upload callback
        // write into it.
        fileID = new FileIdBen();
        getCompanyInfo();
        getSamplePic();
    }


    /**
     * Each placeholder and its image view trigger the same capture, and each example image opens
     * its sample.
     */
    @OnClick({R.id.tv_back, R.id.c_authentication_submit, R.id.rl_shouquan_df, R.id.rl_front_df,
            R.id.rl_back_df, R.id.ima_shouquan, R.id.ima_f_front, R.id.download, R.id.ima_f_back, R.id.ima_example_shouquan, R.id.ima_example_f_front, R.id.ima_example_f_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.c_authentication_submit:
                // Checks run in order (company name, letter, card front, card back) and the first
                // missing one is toasted and stops the submit. An ID is reset to "" when a new
                // capture returns, so submitting while that upload is still pending fails here.
                if (StringUtil.isEmpty(company_name.getText().toString().trim())) {
                    ToastUtils.showToast("公司名称不能为空");
                    return;
                }
                if (StringUtil.isEmpty(fileID.currentShouquan)) {
                    ToastUtils.showToast("请上传授权委托书");
                    return;
                }
                if (StringUtil.isEmpty(fileID.currentFront)) {
                    ToastUtils.showToast("请上传法人身份证正面");
                    return;
                }
                if (StringUtil.isEmpty(fileID.currentBack)) {
                    ToastUtils.showToast("请上传法人身份证反面");
                    return;
                }
                //当前认证类型和资料信息
                //高级认证
                RequestDataCache.addRequestCacheNoTime("high_d_authentication" + Quareto.getMy().getUid(), "2");
                RequestDataCache.addRequestCacheNoTime("high_d_authentication_zl" + Quareto.getMy().getUid(), new Gson().toJson(fileID));
                HDAuthenticationThreeActivity.startActivity(aty);
                // Zero animation IDs switch screens with no transition, and finish() drops this
                // step from the back stack.
                overridePendingTransition(0,0);
                finish();
                break;
            case R.id.download:
                // The popup runs from pop_view's top to the bottom of the screen: with a screen
                // height of 1920 and pop_view at y = 300, it is 1620 high and shown 300 from the
                // top.
                int[] loc = new int[2];
                pop_view.getLocationInWindow(loc);
                mtopEmailPupup
                        .setHeight(DisplayUtil.getScreenHeight() - loc[1]);
                mtopEmailPupup
                        .showAtLocation(
                                getWindow().getDecorView(), Gravity.TOP, 0,
                                loc[1]);
                break;
            case R.id.rl_shouquan_df:
                //上传授权委托书
                showCameraAction(1);
                break;
            case R.id.rl_front_df:
                //上传法人身份证正面
                getFront();
                break;
            case R.id.rl_back_df:
                //上传法人身份证反面
                getBack();
                break;
            case R.id.ima_shouquan:
                //上传授权委托书
                showCameraAction(1);
                break;
            case R.id.ima_f_front:
                //上传法人身份证正面
                getFront();
                break;
            case R.id.ima_f_back:
                //上传法人身份证反面
                getBack();
                break;
            case R.id.ima_example_shouquan:
                // model is set only when the sample request succeeds, so taps before that do
                // nothing.
                if (model != null && model.getData() != null)
                    SimpalViewFunction.viewImage(aty, model.getData().getConfirmation());
                break;
            case R.id.ima_example_f_front:
                if (model != null && model.getData() != null)
                    SimpalViewFunction.viewImage(aty, model.getData().getFront_idcard());
                break;
            case R.id.ima_example_f_back:
                if (model != null && model.getData() != null)
                    SimpalViewFunction.viewImage(aty, model.getData().getReverse_idcard());
                break;
        }
    }


    /**
     * Progress dialog shared by the sample load, email request and uploads; each request dismisses
     * it in its own callbacks.
     */
    SmallDialog smallDialog;

    /**
     * 请求邮箱下载接口
     */
    public void requestService(String inputStr) {
        // Posts the address with download_type "3". The dialog is dismissed in the parse step or
        // onError; an empty body returns null, which onResponse ignores.
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("email", inputStr + "");
        params.put("download_type", "3");
        OkHttpHelper.getInstance().post("https://app.autotrade.example/index.php/api/Common/doc_download_apply", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    int ststCode = jsonObject.optInt("status");
                    // Status 1 shows the server message and closes the popup; any other status
                    // shows the message but leaves the popup open so the address can be edited and
                    // sent again.
                    if (ststCode == 1) {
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

    /**
     * Output file for the authorization-letter photo, set in showCameraAction and read in
     * onActivityResult for request code 1.
     */
    private File mTmpFile;
    /**
     * Both ID-card captures use this code; which side came back is told by the KEY_CONTENT_TYPE
     * extra in the result.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled, so a cancelled capture keeps the earlier image
        // and ID.
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == 1) {
                    // Request code 1 comes from showCameraAction(1). The photo is compressed with
                    // a limit of 500 into a new file in StaticInApp.FILEPATH named after the
                    // current milliseconds. Its path is recorded before uploading so the upload
                    // callback can match it, and the ID is cleared so submit waits for the new
                    // one.
                    File file = ImageUtils.compressImageFileByLimitSize(
                            mTmpFile.getPath(), 500, StaticInApp.FILEPATH,
                            System.currentTimeMillis() + ".jpg");
                    rl_shouquan_df.setVisibility(View.GONE);
                    fileID.currentShouquanPath = file.getAbsolutePath();
                    fileID.currentShouquan = "";
                    GlideUtils.createGlideImpl(file, aty).into(ima_shouquan);
                    uploadImage(file);
                } else if (requestCode == 2) {
                    rl_front_df.setVisibility(View.GONE);
                } else if (requestCode == 3) {
                    rl_back_df.setVisibility(View.GONE);
                } else if (requestCode == REQUEST_CODE_CAMERA) {
                    // Request codes 2 and 3 are never passed by this class, so ID-card results
                    // arrive here.
                    if (data != null) {
                        String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                        if (!TextUtils.isEmpty(contentType)) {
                            if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                                // Reads the same file getFront gave CameraActivity as its output
                                // path, so the stored path and the uploaded file agree.
                                String filePath = BaiduFileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                                fileID.currentFrontPath = filePath;
                                fileID.currentFront = "";
                                ima_f_front.setImageBitmap(BitmapFactory.decodeFile(filePath));
                                uploadImage(BaiduFileUtil.getSaveFile(getApplicationContext()));
                            } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                                String filePath = BaiduFileUtil.getBackFile(getApplicationContext()).getAbsolutePath();
                                fileID.currentBackPath = filePath;
                                fileID.currentBack = "";
                                ima_f_back.setImageBitmap(BitmapFactory.decodeFile(filePath));
                                uploadImage(BaiduFileUtil.getBackFile(getApplicationContext()));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("图片错误");
            }
        }
    }

    /**
     * Uploads one image with type "3". The parse step reads the response JSON: a "data" value is
     * the server file ID, and the request tag's local path picks the slot by comparing it with the
     * three stored paths. If no stored path matches, the ID is discarded.
     */
    private void uploadImage(File file) {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "3");
        OkHttpHelper.getInstance().postImage("https://app.autotrade.example/index.php/api/Avatar/upload", params, file.getPath(), file, new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                if (response != null) {
                    String body = response.body().string();
                    JSONObject object = new JSONObject(body);
                    if (object.has("data")) {
                        String fileId = object.getString("data");
                        // the request tag carries the local path of the uploaded file
                        String filePath = (String) response.request().tag();
                        // The local file is deleted once the server has returned an ID for it.
                        new File(filePath).delete();
                        if (filePath.equals(fileID.currentShouquanPath)) {
                            fileID.currentShouquan = fileId;
                        } else if (filePath.equals(fileID.currentFrontPath)) {
                            fileID.currentFront = fileId;
                        } else if (filePath.equals(fileID.currentBackPath)) {
                            fileID.currentBack = fileId;
                        }
                    }
                }
                // Returning null means onResponse only dismisses the dialog; the ID has already
                // been stored above.
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                smallDialog.dismiss();
            }


            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
            }
        });
    }

    /**
     * Opens the system camera writing to a new temp file through a provider URI; RequestCode comes
     * back in onActivityResult and only 1 is passed. If no camera app is found, or no temp file
     * exists, a toast is shown and nothing starts.
     */
    private void showCameraAction(int RequestCode) {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            try {
                // On IOException mTmpFile keeps whatever it held before, and the exists() check
                // below decides whether the camera opens.
                mTmpFile = FileUtils.createTmpFile(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mTmpFile != null && mTmpFile.exists()) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FielProviderUtils.getProviderUri(context, mTmpFile));
                startActivityForResult(cameraIntent, RequestCode);
            } else {
                Toast.makeText(this, "图片错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 获取当前会员关联公司信息
     */
    private void getCompanyInfo() {
        // Sends no parameters. A status of 1 reads data.company_name and sets it through
        // runOnUiThread so the view is changed on the main thread; the server message is toasted
        // whatever the status. If no name arrives, submit stays blocked by the company-name check.
        HashMap<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().post("https://app.autotrade.example/index.php/api/Authentication/getCompanyInfoByuser", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelBasic authenticationBasic = new Gson().fromJson(result, ModelBasic.class);
                    if (authenticationBasic.getStatus() == 1) {
                        JSONObject jsonObject = new JSONObject(result).optJSONObject("data");
                        final String companyName = jsonObject.optString("company_name");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                company_name.setText(companyName);
                            }
                        });
                    }
                    ToastUtils.showToastBottom(authenticationBasic.getMsg());
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {

            }
        });
    }


    /**
     * 获取示例图片
     */
    public void getSamplePic() {
        // Requests the three sample images with type "3" and dismisses the dialog in the parse
        // step or onError.
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "3");
        OkHttpHelper.getInstance().post("https://app.autotrade.example/index.php/api/Authentication/getSamplePic", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }

                // Keeps the parsed samples in model so onClick can open them full size later.
                model = new Gson().fromJson(response.toString(), ModelSamplePic.class);

                // A missing data block or URL throws inside this try, and the example views are
                // left as they were.
                try {
                    GlideUtils.createGlideImpl(model.getData().getConfirmation(), aty).into(ima_example_shouquan);
                    GlideUtils.createGlideImpl(model.getData().getFront_idcard(), aty).into(ima_example_f_front);
                    GlideUtils.createGlideImpl(model.getData().getReverse_idcard(), aty).into(ima_example_f_back);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }
        });
    }

    /**
     * Null until the sample request succeeds; onClick checks it before opening any sample.
     */
    ModelSamplePic model;


    /**
     * Opens the OCR camera for the card front, writing to the fixed file from
     * BaiduFileUtil.getSaveFile; the native model it needs was loaded in onCreate.
     */
    public void getFront() {
        Intent intent = new Intent(aty, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                BaiduFileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                true);
        // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
        // 请手动使用CameraNativeHelper初始化和释放模型
        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    /**
     * Same as getFront but for the card back, using getBackFile and the back content type, with
     * the same request code.
     */
    public void getBack() {
        Intent intent = new Intent(aty, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                BaiduFileUtil.getBackFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                true);
        // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
        // 请手动使用CameraNativeHelper初始化和释放模型
        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * One object per screen; each slot's path field shows which slot an upload response belongs
     * to, and its ID field must be filled before submit.
     */
    private FileIdBen fileID;

    /**
     * 当前认证的文件ID
     */
    public class FileIdBen {

        /**
         * Server ID of the authorization letter, checked on submit and written by the upload
         * callback.
         */
        public String currentShouquan;
        /**
         * Local path of the compressed letter photo, compared with the upload request tag to route
         * the returned ID.
         */
        public String currentShouquanPath;
        public String currentFront;
        public String currentFrontPath;
        public String currentBack;
        public String currentBackPath;

        public String getCurrentShouquan() {
            return currentShouquan;
        }

        public void setCurrentShouquan(String currentShouquan) {
            this.currentShouquan = currentShouquan;
        }

        public String getCurrentShouquanPath() {
            return currentShouquanPath;
        }

        public void setCurrentShouquanPath(String currentShouquanPath) {
            this.currentShouquanPath = currentShouquanPath;
        }

        public String getCurrentFront() {
            return currentFront;
        }

        public void setCurrentFront(String currentFront) {
            this.currentFront = currentFront;
        }

        public String getCurrentFrontPath() {
            return currentFrontPath;
        }

        public void setCurrentFrontPath(String currentFrontPath) {
            this.currentFrontPath = currentFrontPath;
        }

        public String getCurrentBack() {
            return currentBack;
        }

        public void setCurrentBack(String currentBack) {
            this.currentBack = currentBack;
        }

        public String getCurrentBackPath() {
            return currentBackPath;
        }

        public void setCurrentBackPath(String currentBackPath) {
            this.currentBackPath = currentBackPath;
        }
    }


}
