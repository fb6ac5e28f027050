/*
 * Runs the second step of a personal identity check: it prefills the name and ID number from a
 * cached record, lets the user pick one business-card photo, uploads it, then submits everything
 * to the server. initView loads the cached ModelIDCard and starts the sample-picture request.
 * Tapping the card image checks permissions, choosePhoto opens the picker, onActivityResult
 * compresses the pick, and uploadImage stores the returned server id in fileID. Submission is sent
 * only once name, ID number and that server id are all non-empty, and on status 1 or 2 the two
 * per-user caches are cleared and the screen closes.
 */
package com.tordavex.car.authentication.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.function.SimpalViewFunction;
import com.tordavex.car.authentication.model.ModelIDCard;
import com.tordavex.car.authentication.model.ModelSamplePic;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.StaticInApp;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.ui.MultiImageSelectorActivity;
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
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;
import me.nereo.multi_image_selector.utils.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Implements the EasyPermissions callbacks so that a grant from the request made in onClick leads
 * straight into choosePhoto.
 */
public class PAuthenticationTwoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.people_name)
    EditText people_name;
    @BindView(R.id.people_phone)
    EditText people_phone;
    @BindView(R.id.ima_mingpian)
    ImageView ima_mingpian;
    @BindView(R.id.ima_example)
    ImageView ima_example;
    @BindView(R.id.rl_mingpian)
    RelativeLayout rl_mingpian;



    Activity aty;

    /**
     * Pairs the local compressed path of the chosen card photo with the id its upload returns;
     * submit reads the id and the upload parser compares against the path.
     */
    private FileIdBen fileID;


    /**
     * Cached record from the first step: it supplies the name and ID number shown in the form,
     * plus the service id and the front and back ID-card ids that are submitted. It stays null
     * when no cache exists.
     */
    ModelIDCard info;

    SmallDialog smallDialog;

    /**
     * Sample-picture response; it stays null until getSamplePic gets a non-empty body, so tapping
     * the example does nothing before then.
     */
    ModelSamplePic model;

    /**
     * Output file for showCameraAction's capture intent, replaced on each call that creates a temp
     * file.
     */
    private File mTmpFile;

    // 启动当前Activity,并接受返回结果
    public static void startActivity(Activity from, int reqCode) {
        // Started for a result, so the caller gets RESULT_OK only when the submission answers with
        // status 1.
        Intent intent = new Intent(from,PAuthenticationTwoActivity.class);
        from.startActivityForResult(intent, reqCode);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_p_authentication_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty=this;
        initView();
    }

    private void initView(){
        tv_title.setText("实名认证");
        smallDialog = new SmallDialog(aty);
        // The cache key is "persondata" plus the current user's uid, the same key submitPeopleInfo
        // deletes after status 1 or 2; without a cache the fields stay blank and info stays null.
        String cache = RequestDataCache.getRequestCacheNoTime("persondata"+ Quareto.getMy().getUid());
        if(StringUtil.isNotEmpty(cache)){
            info = new Gson().fromJson(cache, ModelIDCard.class);
            people_name.setText(info.getName());
            // The ID number goes into the field named people_phone, and submit sends that field as
            // idcard.
            people_phone.setText(info.getIdNo());
        }
        // Created here, before any click, so onClick and onActivityResult can read its fields
        // without null checks.
        fileID=new FileIdBen();
        getSamplePic();
    }


    /**
     * Non-static holder: currentMingPian is reset to an empty string on each new pick and filled
     * only when the upload for that same path answers with data.
     */
    public class FileIdBen{
        //名片图片本地路径
        public String currentMingPianPath;
        //名片图片服务器路径
        public String currentMingPian;


    }


    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.tv_back, R.id.p_authentication_submit,R.id.ima_mingpian, R.id.rl_mingpian,R.id.ima_example})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.p_authentication_submit:
                // The checks run in the order name, ID number, uploaded card id; the first empty
                // one shows its toast and stops. An empty id also covers a pick whose upload is
                // still pending or has failed.
                if(StringUtil.isEmpty(people_name.getText().toString().trim())){
                    ToastUtils.showToast("请输入姓名");
                    return;
                }
                if(StringUtil.isEmpty(people_phone.getText().toString().trim())){
                    ToastUtils.showToast("请输入身份证号");
                    return;
                }
                if(StringUtil.isEmpty(fileID.currentMingPian)){
                    ToastUtils.showToast("请上传名片照片");
                    return;
                }
                submitPeopleInfo();
                break;
            case R.id.ima_mingpian:
                // The card image and its placeholder layout share this logic; without the
                // permissions a request with code 1001 is shown, and approval reaches
                // onPermissionsGranted, which opens the picker.
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    choosePhoto();
                }else{
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1001, JurisdictionManager.getJurisdictionManagerInst().getFacePar()).setNegativeButtonText(R.string.pickerview_cancel).setPositiveButtonText("确定").setRationale("获取设备信息").setTheme(5).build());
                }
                break;
            case R.id.rl_mingpian:
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    choosePhoto();
                }else{
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1001, JurisdictionManager.getJurisdictionManagerInst().getFacePar()).setNegativeButtonText(R.string.pickerview_cancel).setPositiveButtonText("确定").setRationale("获取设备信息").setTheme(5).build());
                }

                break;
            case R.id.ima_example:

                // The sample response may be missing or have no data until getSamplePic succeeds.
                if(model!=null&&model.getData()!=null){
                    //显示示例图
                    SimpalViewFunction.viewImage(aty,model.getData().getBusiness_card());
                }

                break;

            default:
                break;
        }
    }

    public void choosePhoto() {
        // Asks the picker for a single image with a camera option; request code 1 is the code
        // onActivityResult checks before updating the card preview.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("show_camera", true);
        intent.putExtra("is_audit", true);
        intent.putExtra("select_count_mode", 0);
        intent.putStringArrayListExtra("default_list",null);
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return without touching any state; errors below, such as a bad cast or a
        // missing extra, are printed and dropped.
        if (resultCode == RESULT_OK) {
            try {
                List<Image> result = (List<Image>) data.getSerializableExtra("select_service_result");
                if (result == null || result.size() == 0) return;
                // Only the first selected image is used; it is compressed into
                // StaticInApp.FILEPATH under a name built from the current time in milliseconds,
                // so each pick normally gets its own file.
                File imageOut = ImageUtils.compressImageFileByLimitSize(result.get(0).getPath(), 500, StaticInApp.FILEPATH, System.currentTimeMillis()+".jpg");
                if (requestCode == 1) {
                    // Hides the placeholder, records the new local path and clears the old server
                    // id, so submit stays blocked until this upload answers.
                    rl_mingpian.setVisibility(View.GONE);
                    fileID.currentMingPianPath = imageOut.getAbsolutePath();
                    fileID.currentMingPian = "";
                    GlideUtils.createGlideImpl(imageOut,aty).into(ima_mingpian);
                }
                // Runs for every OK result, whatever the request code.
                uploadImage(imageOut);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 方法描述：  上传文件
     */
    private void uploadImage(File file) {
        // The progress dialog is closed in onError or onResponse.
        smallDialog.shows();
        String url = "https://service.example/index.php/api/Avatar/upload";
        HashMap<String, String> params = new HashMap<>();
        params.put("type", 3 + "");
        OkHttpHelper.getInstance().postImage(url, params, file.getPath(), file, new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                if (response != null) {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // A response with no data key leaves currentMingPian empty, so submit keeps
                    // asking for the photo.
                    if (jsonObject.has("data")) {
                        String data = jsonObject.getString("data");
                        // The request tag is read back as the uploaded file's path. The compressed
                        // file is deleted once data arrives, and the id is stored only when the
                        // path equals currentMingPianPath, so a late answer for an earlier pick
                        // cannot replace the id of the current one.
                        String path = (String) response.request().tag();
                        File file = new File(path);
                        file.delete();
                        if(path.equals(fileID.currentMingPianPath)){
                            fileID.currentMingPian = data;
                        }
                    }
                }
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

    private void showCameraAction(int code) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera starts only when some app can handle the capture intent; the photo goes to a
        // temp file shared through a provider uri, and the given code comes back to
        // onActivityResult.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                mTmpFile = FileUtils.createTmpFile(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If creating the temp file failed, mTmpFile keeps its previous value, so a null or
            // missing file shows the error toast.
            if (mTmpFile != null && mTmpFile.exists()) {
                Uri photoUri = FielProviderUtils.getProviderUri(context,mTmpFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, code);
            }else{
                Toast.makeText(this,"图片错误",Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 方法描述：  提交信息到服务器
     */
    private void submitPeopleInfo() {
        String url = "https://service.example/index.php/api/Authentication/personAuthenticationNew";
        HashMap<String, String> params = new HashMap<>();
        params.put("uname", people_name.getText().toString().trim());//姓名
        params.put("idcard", people_phone.getText().toString().trim());//身份证号
        params.put("business_card", fileID.currentMingPian);//名片
        // The service id and both ID-card image ids come from info, the cached first-step record.
        params.put("service_id", info.getServiceId());//服务流水号
        params.put("front_idcard", info.getFrontId());//身份证正面
        params.put("reverse_idcard",info.getBackId());//身份证反面
        // face_type is read from the current user object, not from the form.
        params.put("face_type", Quareto.getMy().getFace_type()+"");

        OkHttpHelper.getInstance().post(url, params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelBasic model = new Gson().fromJson(result, ModelBasic.class);
                    // Status 1 clears both per-user caches, reports RESULT_OK and closes; 0 only
                    // shows the message; 2 clears the caches and closes without setting a result.
                    // Any other status, or an empty body, does nothing.
                    if (model.getStatus()==1) {
                        //此处有两个缓存需要处理
                        RequestDataCache.deleteRequestCache("personauthentication" + Quareto.getMy().getUid());
                        RequestDataCache.deleteRequestCache("persondata" + Quareto.getMy().getUid());
                        PAuthenticationTwoActivity.this.setResult(RESULT_OK);
                        ToastUtils.showToastOnUiThread(aty, model.getMsg());
                        finish();
                    }else if(model.getStatus()==0) {
                        ToastUtils.showToastOnUiThread(aty, model.getMsg());
                    }else if(model.getStatus()==2){
                        RequestDataCache.deleteRequestCache("personauthentication" + Quareto.getMy().getUid());
                        RequestDataCache.deleteRequestCache("persondata" + Quareto.getMy().getUid());
                        ToastUtils.showToastOnUiThread(aty, model.getMsg());
                        finish();
                    }
                }
                return null;
            }

            // All handling happens in parseNetworkResponses, which returns null.
            @Override
            public void onResponse(Object response, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure leaves the form filled, so the user can submit again.
                ToastUtils.showToast("提交失败，请重试");
            }
        });
    }

    /**
     * 方法描述：  获取示例图片
     */
    public void getSamplePic(){
        // Shown at start; parseNetworkResponses closes it once a body arrives, and onError closes
        // it on failure.
        smallDialog.shows();
        String url = "https://service.example/index.php/api/Authentication/getSamplePic";
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        OkHttpHelper.getInstance().post(url, params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    // The raw body is passed on to onResponse, which parses it into model; an
                    // empty body gives null and leaves model unset.
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                model = new Gson().fromJson(response.toString(), ModelSamplePic.class);
                try {
                   // Errors while loading, such as a missing data object, are printed and the
                   // example image stays empty.
                   GlideUtils.createGlideImpl(model.getData().getBusiness_card(),aty).into(ima_example);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToast("获取示例图片失败");
            }
        });
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Opens the picker for any granted request code; 1001 is the only code requested in this
        // class.
        choosePhoto();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial only shows a toast; tapping the image again repeats the permission check.
        ToastUtils.showLongToast("获取权限失败，请去打开权限");
    }
}
