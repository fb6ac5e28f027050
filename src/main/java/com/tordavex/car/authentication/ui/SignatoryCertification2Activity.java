/*
 * Runs the last step of signatory certification, where the user photographs company documents and
 * submits them with identity data carried in from the previous step. On start it reads that data
 * from the Intent, fetches the company name, and loads sample images in parallel. Each photo goes
 * from the camera to a temporary file, then to a compressed copy, then to an upload whose returned
 * ID is stored in FileIdBen by matching the file path. Submission needs those IDs, and which ones
 * depends on the licence type chosen in the popup. Leaving the screen caches the identity data per
 * user, and a successful submission clears that cache.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.function.SimpalViewFunction;
import com.tordavex.car.authentication.model.ModelSamplePic;
import com.tordavex.car.authentication.model.ModelSignat;
import com.tordavex.car.authentication.popup.ConpanyTypePupup;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.StaticInApp;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.jurisdiction.JurisdictionManager;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.ImageUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.zhy.http.okhttp.callback.Callback;
import com.zyf.vc.utils.FielProviderUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.utils.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Relies on BaseActivity for the layout through setLayoutId and for the view binding used by the
 * BindView and OnClick annotations.
 */
public class SignatoryCertification2Activity extends BaseActivity {


    /**
     * 拍照上传图片
     */
    private File mTmpFile;


    /**
     * Filled by getCompanyInfo from the server response, then read and trimmed when submitting as
     * company_name.
     */
    @BindView(R.id.company_name)
    TextView company_name;
    /**
     * 营业执照示例
     */
    @BindView(R.id.ima_example_yingye)
    ImageView ima_example_yingye;
    /**
     * Tapping it opens the camera with request code 1, and after a successful capture the
     * compressed photo is shown here as a preview.
     */
    @BindView(R.id.ima_yingye)
    ImageView ima_yingye;

    /**
     * Placeholder over the licence slot; it is hidden once a photo has been taken, leaving the
     * preview visible.
     */
    @BindView(R.id.rl_yingye_df)
    RelativeLayout rl_yingye_df;
    /**
     * 组织机构代码证
     */
    @BindView(R.id.rl_zuzhi_df)
    RelativeLayout rl_zuzhi_df;
    /**
     * 组织机构代码证示例
     */
    @BindView(R.id.ima_example_zhuzhi)
    ImageView ima_example_zhuzhi;
    @BindView(R.id.ima_zuzhi)
    ImageView ima_zuzhi;

    /**
     * 税务登记证
     */
    @BindView(R.id.ima_example_shui)
    ImageView ima_example_shui;
    @BindView(R.id.ima_shui)
    ImageView ima_shui;
    @BindView(R.id.rl_shui_df)
    RelativeLayout rl_shui_df;


    @BindView(R.id.c_authentication_submit)
    TextView c_authentication_submit;


    @BindView(R.id.ly_yingye)
    LinearLayout ly_yingye;
    @BindView(R.id.ly_zuzhi)
    LinearLayout ly_zuzhi;
    @BindView(R.id.ly_shui)
    LinearLayout ly_shui;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.company_type)
    TextView company_type;

    /**
     * Stays null until getSamplePic succeeds, so the example-image click handlers return early if
     * it or its data is missing.
     */
    ModelSamplePic modelPic;

    /**
     * 0：单独营业执照
     * 1：多证合一
     */
    int type = 1;
    Activity aty;
    SmallDialog smallDialog;
    /**
     * Holds the local path and the server ID of each document photo, and is the only state linking
     * onActivityResult, uploadImage and submitCompanyINfo.
     */
    private FileIdBen fileID;

    ConpanyTypePupup conpanyTypePupup;
    /**
     * Options for the licence-type popup, in the order they are added, each with the code that
     * becomes the type field (0 or 1).
     */
    List<CAuthenticationActivity.CompanyType> list = new ArrayList<>();
    /**
     * Taken from the "type" extra (default 0); 0 selects the "sign_f" cache keys and singer_iden
     * "1", and any other value selects "sign_d" and "2".
     */
    private int currentUsertype;
    /**
     * Identity and attorney data deserialized from the "model_id_card" extra; submit does nothing
     * while it is null.
     */
    private ModelSignat modelSignat;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_signatory_certification2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    /**
     * Each document has a path and an ID. Taking a new photo sets the path and resets the ID to
     * "", and the ID is filled only when the upload response arrives, so submit stays blocked
     * until the upload has finished.
     */
    public class FileIdBen {
        public String currentYingye;
        public String currentYingyePath;
        public String currentZuzhi;
        public String currentZuzhiPath;
        public String currentShui;
        public String currentShuiPath;
    }


    /**
     * Must run after super.onCreate, because the bound views and the dialog are used here.
     */
    private void initView() {
        tv_title.setText("签章人认证");
        smallDialog = new SmallDialog(aty);
        fileID = new FileIdBen();
        list.add(new CAuthenticationActivity.CompanyType("单独营业执照", 0));
        list.add(new CAuthenticationActivity.CompanyType("多证合一", 1));
        conpanyTypePupup = new ConpanyTypePupup(aty, list, "营业执照类型");
        conpanyTypePupup.setOnConfirmclickListener(new ConpanyTypePupup.onConfirmclickListener() {
            @Override
            public void onSaleOnclick(String name, int sale_type) {
                company_type.setText(name);
                type = sale_type;
                // Type 0 needs all three documents, so all three sections are shown; type 1 needs
                // only the business licence, so the other two are hidden. Values it has already
                // uploaded are kept, but submit ignores them when type is 1.
                if (type == 0) {
                    ly_yingye.setVisibility(View.VISIBLE);
                    ly_zuzhi.setVisibility(View.VISIBLE);
                    ly_shui.setVisibility(View.VISIBLE);
                } else if (type == 1) {
                    ly_yingye.setVisibility(View.VISIBLE);
                    ly_zuzhi.setVisibility(View.GONE);
                    ly_shui.setVisibility(View.GONE);
                }
            }
        });

        // If "model_id_card" is missing or is not valid JSON, Gson either returns null or throws,
        // which would stop submission or the screen.
        currentUsertype = getIntent().getIntExtra("type", 0);
        String model_id_card = getIntent().getStringExtra("model_id_card");
        modelSignat = new Gson().fromJson(model_id_card, ModelSignat.class);

        // Both requests go out at once with no ordering between them; the loading dialog is tied
        // only to the sample-picture request.
        getCompanyInfo();
        getSamplePic();

    }

    /**
     * Callers pass the user-type code and the already serialized ModelSignat JSON, which initView
     * reads back under the same extra keys.
     */
    public static void startActivity(Activity context, int type,String model_id_card) {
        Intent intent = new Intent(context, SignatoryCertification2Activity.class);
        intent.putExtra("type", type);
        intent.putExtra("model_id_card", model_id_card);
        context.startActivity(intent);
    }

    /**
     * Request code used only for the permission prompt, kept apart from the camera request codes 1
     * to 3.
     */
    private static final int REQUEST_NUM = 1001;

    /**
     * Each document slot maps to a camera request code (licence 1, organization 2, tax 3), and
     * that code comes back in onActivityResult to say which slot the photo belongs to.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.c_authentication_submit, R.id.ima_zuzhi, R.id.rl_zuzhi_df, R.id.ima_example_zhuzhi,
            R.id.ima_shui, R.id.ima_example_shui, R.id.rl_shui_df, R.id.ima_yingye, R.id.rl_yingye_df,
            R.id.ima_example_yingye,
            R.id.company_type,
            R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            //营业执照示例
            case R.id.ima_example_yingye:
                // Sample images come from the network, so the viewer opens only after getSamplePic
                // has stored a response with data.
                if (modelPic == null || modelPic.getData() == null) {
                    return;
                }
                SimpalViewFunction.viewImage(aty, modelPic.getData().getBusiness_licence());
                break;
            //组织机构代码证示例
            case R.id.ima_example_zhuzhi:
                if (modelPic == null || modelPic.getData() == null) {
                    return;
                }
                SimpalViewFunction.viewImage(aty, modelPic.getData().getOrganization_code_certificate());
                break;
            //税务登记证示例
            case R.id.ima_example_shui:
                if (modelPic == null || modelPic.getData() == null) {
                    return;
                }
                SimpalViewFunction.viewImage(aty, modelPic.getData().getTax_registration_certificate());
                break;
            case R.id.company_type:
                conpanyTypePupup.show(v);
                break;
            //营业执照
            case R.id.rl_yingye_df:
            case R.id.ima_yingye:
                // Opens the camera only if every permission from getFacePar is already granted;
                // otherwise it asks for them and does not open the camera in this call.
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    showCameraAction(1);
                } else {
                    //没有权限
                    EasyPermissions.requestPermissions(
                            new PermissionRequest.Builder(this, REQUEST_NUM,
                                    JurisdictionManager.getJurisdictionManagerInst().getFacePar())
                                    .setNegativeButtonText(R.string.pickerview_cancel)
                                    .setPositiveButtonText("确定")
                                    .setRationale("获取设备信息")
                                    .setTheme(5)
                                    .build());
                }
                break;
            //组织机构代码证
            case R.id.rl_zuzhi_df:
            case R.id.ima_zuzhi:
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    showCameraAction(2);
                } else {
                    //没有权限
                    EasyPermissions.requestPermissions(
                            new PermissionRequest.Builder(this, REQUEST_NUM,
                                    JurisdictionManager.getJurisdictionManagerInst().getFacePar())
                                    .setNegativeButtonText(R.string.pickerview_cancel)
                                    .setPositiveButtonText("确定")
                                    .setRationale("获取设备信息")
                                    .setTheme(5)
                                    .build());
                }
                break;
            //税务登记证
            case R.id.ima_shui:
            case R.id.rl_shui_df:
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    showCameraAction(3);
                } else {
                    //没有权限
                    EasyPermissions.requestPermissions(
                            new PermissionRequest.Builder(this, REQUEST_NUM,
                                    JurisdictionManager.getJurisdictionManagerInst().getFacePar())
                                    .setNegativeButtonText(R.string.pickerview_cancel)
                                    .setPositiveButtonText("确定")
                                    .setRationale("获取设备信息")
                                    .setTheme(5)
                                    .build());
                }
                break;
            //提交
            case R.id.c_authentication_submit:
                submitCompanyINfo();
                break;
            // Saves state before finishing; the system back key takes the same path through
            // onBackPressed.
            case R.id.tv_back:
                backSaveData();
                finish();
                break;
        }
    }

    /**
     * The data is saved after super.onBackPressed, which usually begins finishing the activity;
     * the cache write does not depend on the activity staying open.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backSaveData();
    }

    /**
     * 页面关闭数据保存
     */
    private void backSaveData() {
        // The index value "3" and the serialized modelSignat are stored under keys that include
        // the user's uid, so each user keeps a separate draft for each signatory kind.
        if (currentUsertype == 0) {
            RequestDataCache.addRequestCacheNoTime("sign_f_index" + Quareto.getMy().getUid(), "3");
            RequestDataCache.addRequestCacheNoTime("sign_f_data" + Quareto.getMy().getUid(), new Gson().toJson(modelSignat));
        } else {
            RequestDataCache.addRequestCacheNoTime("sign_d_index" + Quareto.getMy().getUid(), "3");
            RequestDataCache.addRequestCacheNoTime("sign_d_data" + Quareto.getMy().getUid(), new Gson().toJson(modelSignat));
        }
    }

    /**
     * Results other than RESULT_OK, such as a cancelled camera, leave every slot unchanged. Any
     * exception in compressing, previewing or starting the upload is caught and only printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                // Compresses the camera's temporary file into a new "<currentTimeMillis>.jpg"
                // under StaticInApp.FILEPATH, using 500 as the size limit. Each capture therefore
                // gets a path of its own, and the upload callback uses that path to tell the slots
                // apart.
                File file = ImageUtils.compressImageFileByLimitSize(mTmpFile.getPath(), 500, StaticInApp.FILEPATH, System.currentTimeMillis() + ".jpg");

                switch (requestCode) {
                    case 1://营业执照
                        rl_yingye_df.setVisibility(View.GONE);
                        fileID.currentYingyePath = file.getAbsolutePath();
                        // Clearing the old ID means a replaced photo cannot be submitted until its
                        // new upload finishes.
                        fileID.currentYingye = "";
                        GlideUtils.createGlideImpl(file,aty).into(ima_yingye);
                        break;
                    case 2://组织机构代码证
                        rl_zuzhi_df.setVisibility(View.GONE);
                        fileID.currentZuzhiPath = file.getAbsolutePath();
                        fileID.currentZuzhi = "";
                        GlideUtils.createGlideImpl(file,this).into(ima_zuzhi);
                        break;
                    case 3://税务登记证
                        rl_shui_df.setVisibility(View.GONE);
                        fileID.currentShuiPath = file.getAbsolutePath();
                        fileID.currentShui = "";
                        GlideUtils.createGlideImpl(file,this).into(ima_shui);
                        break;
                }
                // Runs for every RESULT_OK result, including a request code outside 1 to 3. In
                // that case no path matches, so the returned ID is not stored anywhere.
                uploadImage(file);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The type argument is the request code for startActivityForResult, so it must be 1, 2 or 3
     * for onActivityResult to assign the photo to a slot.
     */
    private void showCameraAction(int type) {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置系统相机拍照后的输出路径
            try {
                mTmpFile = FileUtils.createTmpFile(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If creating the file failed, mTmpFile can be null here, or it can still point to an
            // older file; the exists check decides whether the camera starts.
            if (mTmpFile != null && mTmpFile.exists()) {
                // The camera app writes the full-size picture to this provider URI rather than
                // returning it in the result Intent, which is why onActivityResult reads mTmpFile
                // instead of the data Intent.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FielProviderUtils.getProviderUri(context, mTmpFile));
                startActivityForResult(cameraIntent, type);
            } else {

                Toast.makeText(this, "图片错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the loading dialog, which is dismissed in both onError and onResponse, so it closes
     * whether the upload succeeds or fails.
     */
    private void uploadImage(File file) {
        smallDialog.shows();

        HashMap<String, String> params = new HashMap<>();
        // Sent with every document upload, whatever the slot; the slot is worked out later from
        // the file path, not from this parameter.
        params.put("type", "3");

        OkHttpHelper.getInstance().postImage("https://app.service.example/index.php/api/Avatar/upload", params, file.getPath(), file, new Callback() {


            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {

                if (response != null) {
                    String str = response.body().string();
                    JSONObject json = new JSONObject(str);
                    if (json.has("data")) {
                        String picId = json.getString("data");
                        // The request tag is read as the local path of the uploaded file. That
                        // path is the only link back to the slot, since this callback has no slot
                        // parameter.
                        String currentPath = (String) response.request().tag();
                        // The compressed copy is deleted once the server has returned an ID; the
                        // stored path remains only as a key for matching.
                        new File(currentPath).delete();
                        // Matches the path against the stored paths. If the user retook the same
                        // slot before this response arrived, the older path no longer matches and
                        // its ID is dropped, so only the newest photo counts.
                        if (currentPath.equals(fileID.currentYingyePath)) {
                            //营业执照
                            fileID.currentYingye = picId;
                        } else if (currentPath.equals(fileID.currentZuzhiPath)) {
                            //组织机构
                            fileID.currentZuzhi = picId;
                        } else if (currentPath.equals(fileID.currentShuiPath)) {
                            //税务登记证
                            fileID.currentShui = picId;
                        }


                    }
                }
                // Returning null means onResponse receives null; it only closes the dialog,
                // because the ID was already stored while parsing.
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
     * 提交
     */
    private void submitCompanyINfo() {
        // Checks run in this order: identity data, business licence, then (for type 0)
        // organization and tax certificates. The first missing item shows a toast and stops the
        // submission.
        if (modelSignat == null) {
            return;
        }
        if (StringUtil.isEmpty(fileID.currentYingye)) {
            ToastUtils.showToastBottom("请上传营业执照");
            return;
        }

        HashMap params = new HashMap<>();
        params.put("company_name", company_name.getText().toString().trim());
        // Maps the user-type code to the signer identity sent to the server: 0 becomes "1", and
        // any other value becomes "2".
        params.put("singer_iden", currentUsertype == 0 ? "1" : "2");
        params.put("singer_attorney_letter", modelSignat.getImg_attachId());
        params.put("singer_attorney_video", modelSignat.getVideo_attachId());


        // Assumes modelSignat carries an ID card object; the five face and ID fields all come from
        // it.
        params.put("face_auth_serviceid", modelSignat.getIdCard().getServiceId());
        params.put("faceinfo_name", modelSignat.getIdCard().getName());
        params.put("faceinfo_idcard", modelSignat.getIdCard().getIdNo());
        params.put("faceinfo_front", modelSignat.getIdCard().getFrontId());
        params.put("faceinfo_reverse", modelSignat.getIdCard().getBackId());

        params.put("face_type", "" + Quareto.getMy().getFace_type());


        // With type 0 the organization and tax IDs must both be present; with type 1 only the
        // licence is sent, along with an explicit "type" of "1", which type 0 does not send.
        if (type == 0) {
            //单独营业执照
            if (StringUtil.isEmpty(fileID.currentZuzhi)) {
                ToastUtils.showToastBottom("请上传组织结构代码证");
                return;
            }
            if (StringUtil.isEmpty(fileID.currentShui)) {
                ToastUtils.showToastBottom("请上传税务登记证");
                return;
            }
            params.put("business_licence", fileID.currentYingye);
            params.put("organization_code_certificate", fileID.currentZuzhi);
            params.put("tax_registration_certificate", fileID.currentShui);
        } else {
            //多证合一
            params.put("type", "1");
            // The licence ID was already checked above, so it is non-empty in both branches.
            params.put("business_licence", fileID.currentYingye);
        }
        // Sends params as built above, with company_name possibly empty if getCompanyInfo has not
        // finished.
        OkHttpHelper.getInstance().post("https://app.service.example/index.php/api/Authentication/applySigner", params, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelBasic modelBasic = new Gson().fromJson(result, ModelBasic.class);
                    // Only status 1 counts as success; it clears both the "sign_f" and "sign_d"
                    // drafts for this uid and closes the screen.
                    if (modelBasic.getStatus() == 1) {
                        RequestDataCache.deleteRequestCache("sign_f_data" + Quareto.getMy().getUid());
                        RequestDataCache.deleteRequestCache("sign_f_index" + Quareto.getMy().getUid());
                        RequestDataCache.deleteRequestCache("sign_d_data" + Quareto.getMy().getUid());
                        RequestDataCache.deleteRequestCache("sign_d_index" + Quareto.getMy().getUid());
                        finish();
                    }
                    // The server message is shown after both success and failure, through
                    // showToastOnUiThread so the thread the parse callback runs on does not
                    // matter.
                    ToastUtils.showToastOnUiThread(SignatoryCertification2Activity.this, modelBasic.getMsg());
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
     * 查询单位名称
     */
    private void getCompanyInfo() {
        // Sends no parameters, so the server decides which company to return; if the request
        // fails, the name is simply left blank.
        HashMap<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().post("https://app.service.example/index.php/api/Authentication/getCompanyInfoByuser", params, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelBasic modelBasic = new Gson().fromJson(result, ModelBasic.class);
                    if (modelBasic.getStatus() == 1) {


                        JSONObject json = new JSONObject(result);
                        final JSONObject jsonData = json.optJSONObject("data");
                        if (jsonData != null) {
                            // The view is updated through runOnUiThread so it is touched on the
                            // main thread whichever thread runs the parse callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    company_name.setText(jsonData.optString("company_name"));
                                }
                            });
                        }
                    }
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
     * Requests sample pictures with "type" set to "4". The raw result is passed from the parse
     * step to onResponse, and only there is modelPic set.
     */
    public void getSamplePic() {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "4");

        String url = "https://app.service.example/index.php/api/Authentication/getSamplePic";
        OkHttpHelper.getInstance().post(url, params, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // The dialog is dismissed before the result is checked, so it also closes when the
                // response body is empty.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    // An empty body becomes null, and onResponse then returns at once, leaving
                    // modelPic null.
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                // Assigned before the images load, so the example-image click handlers work even
                // if the preview loading below fails.
                modelPic = new Gson().fromJson(response.toString(), ModelSamplePic.class);

                // Any error in one image load, including missing data, is caught, and the images
                // after it in this block are then not loaded.
                try {
                    GlideUtils.createGlideImpl(modelPic.getData().getBusiness_licence(), aty).into(ima_example_yingye);
                    GlideUtils.createGlideImpl(modelPic.getData().getOrganization_code_certificate(), aty).into(ima_example_zhuzhi);
                    GlideUtils.createGlideImpl(modelPic.getData().getTax_registration_certificate(), aty).into(ima_example_shui);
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

}
