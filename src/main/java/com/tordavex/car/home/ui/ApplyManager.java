/*
 * Lets a user apply to become an administrator by photographing a signed authorization letter and
 * submitting it. Enterprise name, city and type come from intent extras, and a sample letter image
 * is fetched on start. A camera capture goes to mTmpFile, which is saved across recreation under
 * "tmp_file". onActivityResult compresses and shows the photo, then uploads it, and the upload
 * response fills attachId. Submitting stays blocked until attachId is set. A separate email popup
 * asks the server to send a downloadable document to the address entered.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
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
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.StaticInApp;
import com.tordavex.car.function.OkCallback;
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

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.nereo.multi_image_selector.utils.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyManager extends BaseActivity {

    /**
     * Holds this activity for SmallDialog and Glide; assigned in onCreate before initView, which
     * needs it to build the dialog.
     */
    Activity aty;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_apply;
    @BindView(R.id.enterprise_name)
    TextView tv_enterprise_name;
    @BindView(R.id.enterprise_city)
    TextView tv_enterprise_city;
    @BindView(R.id.enterprise_fenlei)
    TextView tv_enterprise_fenlei;
    @BindView(R.id.ima_shouquan)
    ImageView ima_shouquan;
    @BindView(R.id.view_header_line)
    View view_header_line;
    @BindView(R.id.ima_example_shouquan)
    ImageView ima_example_shouquan;
    /**
     * These three are read from intent extras in initView and stay null when the activity is
     * launched through startActivity below, since that helper passes no extras.
     */
    String area;
    String company_name;
    String company_type;
    SmallDialog smallDialog;
    /**
     * Target file for the camera's full-size output; its path is kept across recreation so the
     * result handler can still find the photo.
     */
    private File mTmpFile;
    /**
     * Id returned by the upload endpoint; the submit button refuses to send anything until it is
     * non-empty.
     */
    private String attachId;
    private TopEmailPupup mtopEmailPupup;

    /**
     * Stays null until getSamplePic gets a response with status 1, so tapping the example image
     * does nothing before then.
     */
    private ModelSamplePic.SamplePic modelPic;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_manager;
    }

    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity,ApplyManager.class);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture path first, because the camera app can return to a recreated
        // activity after this one was destroyed.
        if (savedInstanceState != null && savedInstanceState.getString("tmp_file") != null) {
            mTmpFile = new File(savedInstanceState.getString("tmp_file"));
        }
        aty=this;
        initView();
        // Runs after initView because the request shows smallDialog, which initView creates.
        getSamplePic();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTmpFile != null) {
            outState.putString("tmp_file", mTmpFile.getPath());
        }
    }

    private void initView() {
        tv_title.setText("申请管理员");
        area=getIntent().getStringExtra("area");
        company_name=getIntent().getStringExtra("company_name");
        company_type=getIntent().getStringExtra("company_type");
        // Only area is tested; when it is present, name and type are shown with it even if they
        // are null.
        if(StringUtil.isNotEmpty(area)){
            tv_enterprise_name.setText(company_name);
            tv_enterprise_city.setText(area);
            tv_enterprise_fenlei.setText(company_type);
        }

        smallDialog=new SmallDialog(aty);
        mtopEmailPupup=new TopEmailPupup(this);

        /**
         * 提交
         */
        mtopEmailPupup.setOnConfirmclickListener(new TopEmailPupup.onConfirmclickListenerEmail() {
            @Override
            public void onConfirmOnclick(String email) {
                requestService(email);
            }
        });
    }

    @OnClick({R.id.tv_back,R.id.rl_bottom,R.id.ima_shouquan,R.id.tv_download,R.id.ima_example_shouquan})
    public void onClick(View view){
        switch (view.getId()){

            case R.id.tv_back:
                finish();
                break;

            case R.id.rl_bottom:
                // attachId is set only after an upload whose response contained a "data" field, so
                // a failed or pending upload shows the reminder toast instead.
                if(StringUtil.isNotEmpty(attachId)){
                    applyManage();
                }else {
                    ToastUtils.showLongToast("请上传授权书");
                }
                break;

            case R.id.ima_shouquan:
                // Request code 1 is the value onActivityResult checks for a camera result.
                showCameraAction(1);
                break;

            case R.id.ima_example_shouquan:
                if(modelPic!=null){
                    SimpalViewFunction.viewImage(this,modelPic.getConfirmation());
                }
                break;

            case R.id.tv_download:
                // Places the popup just below the header line. If the line's window y is 300 and
                // 0.5dp converts to 1px, the popup is shown at y 301 and its height is the screen
                // height minus 301, so it fills the screen below the line.
                int[] location = new int[2];
                view_header_line.getLocationInWindow(location);
                mtopEmailPupup.setHeight(DisplayUtil.getScreenHeight()
                        - location[1] - DisplayUtil.dip2px(0.5f));
                mtopEmailPupup.showAtLocation(getWindow().getDecorView(),
                        Gravity.TOP, 0, location[1] + DisplayUtil.dip2px(0.5f));
                break;
        }
    }

    private void showCameraAction(int REQUEST_TAKE_PHOTO) {
        // Used to launch another activity to take picture.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle ACTION_IMAGE_CAPTURE, the no-camera message is shown and nothing
        // is created.
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                mTmpFile = FileUtils.createTmpFile(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Guards against createTmpFile having failed before the camera is launched.
            if (mTmpFile != null && mTmpFile.exists()) {
                // The authority must be the package name plus ".provider" to match the
                // FileProvider declared for this app; the content URI lets the camera app write
                // into mTmpFile.
                Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", mTmpFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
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
        // A cancelled capture is ignored, so the preview and attachId keep their earlier values.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) { // 相机
                try {
                    //相机返回，进行压缩
                    File file=ImageUtils.compressImageFileByLimitSize(mTmpFile.getPath(),500,StaticInApp.FILEPATH,System.currentTimeMillis()+".jpg");
                    GlideUtils.createGlideImpl(file,aty).into(ima_shouquan);
                    uploadImage(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
   * 该方法是把图片文件上传到服务器
   * */
    private void uploadImage(File file) {
        smallDialog.shows();
        HashMap<String, String> hashParams = new HashMap<>();
        hashParams.put("type", "3");
        // parseNetworkResponse runs before onResponse and is where attachId is stored. The file
        // whose path is the request tag is deleted only when the response has "data".
        OkHttpHelper.getInstance().postImage("https://app.example/index.php/api/Avatar/upload", hashParams, file.getPath(), file, new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                if (response != null) {
                    String str = response.body().string();
                    JSONObject json = new JSONObject(str);
                    if (json.has("data")) {
                        attachId = json.getString("data");
                        String path = (String) response.request().tag();
                        File mFile = new File(path);
                        mFile.delete();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                smallDialog.dismiss();
            }
            @Override
            public void onResponse(Object o, int i) {
                smallDialog.dismiss();
            }
        });

    }

    /**
     * 文件上传申请提交
     */
    public void applyManage(){
        smallDialog.shows();
        HashMap<String,String> hash=new HashMap<>();
        hash.put("manager_attorney_letter",attachId);

        OkHttpHelper.getInstance().post("https://app.example/index.php/api/Authentication/manager",hash,new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Closing the dialog here covers both empty and non-empty bodies; a null return
                // makes onResponse exit early.
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(result)){
                    return  result;
                }
                return null;
            }



            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if(response==null){
                    return;
                }
                try {
                    JSONObject jsonObject=new JSONObject(response.toString());
                    int status=jsonObject.optInt("status");
                    String mssage=jsonObject.optString("msg");
                    if(status==1){
                       //操作成功
                        ToastUtils.showLongToast(mssage);
                        setResult(RESULT_OK);
                        finish();
                    }else{
                       //操作失败
                        ToastUtils.showLongToast(mssage);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Asks for a document to be emailed to the given address with download_type "2". The popup
     * closes only on status 1, so the user can correct the address otherwise. s + "" turns a null
     * email into the text "null".
     */
    public void requestService(String s){
        smallDialog.shows();
        Map<String, String> param = new HashMap<String, String>();
        param.put("email",s+"");
        param.put("download_type","2");
        OkHttpHelper.getInstance().post("https://app.example/index.php/api/Common/doc_download_apply", param, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                    smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)){
                    return result;
                }
                return null;
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if(response==null){
                    return;
                }
                try {
                    JSONObject jsonList=new JSONObject(response.toString());
                    int status=jsonList.optInt("status");
                    if (status==1){
                        ToastUtils.showLongToast(jsonList.optString("msg"));
                        mtopEmailPupup.dismiss();
                    }else {
                        ToastUtils.showLongToast(jsonList.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 获取授权书模板图片
     */
    public void getSamplePic(){
        smallDialog.shows();
        OkHttpHelper.getInstance().post("https://app.example/index.php/api/Authentication/getSamplePic",null,new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(result)){
                    return  result;
                }
                return null;
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if(response!=null){
                    ModelSamplePic modelSamplePic=new Gson().fromJson(response.toString(),ModelSamplePic.class);
                    if(modelSamplePic.getStatus()==1){
                        modelPic=modelSamplePic.getData();
                        try {
                            GlideUtils.createGlideImpl(modelPic.getConfirmation(),aty).into(ima_example_shouquan);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
