/*
 * Runs the final step of the advanced authentication flow, where company certificates are uploaded
 * and the full application is submitted. On start it restores the ID card result cached by step
 * one and the agent document ids cached under the "_zl" key. It also fetches the user's company
 * name and the sample certificate images. Each photo the user takes is compressed and uploaded
 * right away, and the server id is stored in a FileIdBen slot matched by local file path. Submit
 * checks that the slots the chosen licence type needs have ids, then posts everything together. On
 * success it clears the cached step data and closes.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.tordavex.car.authentication.model.ModelIDCard;
import com.tordavex.car.authentication.model.ModelSamplePic;
import com.tordavex.car.authentication.popup.ConpanyTypePupup;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.StaticInApp;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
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
import java.util.Map;

import me.nereo.multi_image_selector.utils.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class HDAuthenticationThreeActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    Activity aty;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.company_type)
    TextView company_type;
    @BindView(R.id.ly_yingye)
    LinearLayout ly_yingye;
    @BindView(R.id.ly_zuzhi)
    LinearLayout ly_zuzhi;
    @BindView(R.id.ly_shui)
    LinearLayout ly_shui;
    @BindView(R.id.ima_yingye)
    ImageView ima_yingye;
    @BindView(R.id.ima_zuzhi)
    ImageView ima_zuzhi;
    @BindView(R.id.ima_shui)
    ImageView ima_shui;
    @BindView(R.id.c_authentication_submit)
    TextView c_authentication_submit;
    @BindView(R.id.ima_example_yingye)
    ImageView ima_example_yingye;
    @BindView(R.id.ima_example_zhuzhi)
    ImageView ima_example_zhuzhi;
    @BindView(R.id.ima_example_shui)
    ImageView ima_example_shui;

    /**
     * Holds the code of the chosen licence type. It starts at 1, the code of the "多证合一" entry, so
     * until the user picks a type, submit needs only the business licence and sends type "1".
     */
    int type=1;

    public static void startActivity(Activity aty) {
        Intent intent = new Intent(aty, HDAuthenticationThreeActivity.class);
        aty.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_h_d_authentication_three;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    /**
     * smallDialog must exist before getSamplePic calls shows() on it, and fileID must exist before
     * any click or camera result touches its slots.
     */
    private void initView() {
        tv_title.setText("高级认证");
        smallDialog = new SmallDialog(aty);
        fileID = new FileIdBen();
        // The second argument of each entry is the code passed back to onSaleOnclick as type.
        list.add(new CAuthenticationActivity.CompanyType("单独营业执照",0));
        list.add(new CAuthenticationActivity.CompanyType("多证合一",1));
        conpanyTypePupup = new ConpanyTypePupup(aty, list, "营业执照类型");
        conpanyTypePupup.setOnConfirmclickListener(new ConpanyTypePupup.onConfirmclickListener() {
            @Override
            public void onSaleOnclick(String s,int type) {
                company_type.setText(s);
                HDAuthenticationThreeActivity.this.type=type;
                // Code 0 shows all three certificate sections; code 1 shows only the business
                // licence section. Any other code changes only the label and the stored type.
                if(type==0){
                    ly_yingye.setVisibility(View.VISIBLE);
                    ly_zuzhi.setVisibility(View.VISIBLE);
                    ly_shui.setVisibility(View.VISIBLE);
                }else if(type==1){
                    ly_yingye.setVisibility(View.VISIBLE);
                    ly_zuzhi.setVisibility(View.GONE);
                    ly_shui.setVisibility(View.GONE);
                }
            }
        });

        // The face and ID card fields that submit sends come from this object, which step one
        // wrote under the same uid-suffixed key.
        String ids = RequestDataCache.getRequestCacheNoTime("high_d_authentication_data" + Quareto.getMy().getUid());
        modelIDCard = new Gson().fromJson(ids,ModelIDCard.class);

        // The agent's authorization letter and both ID card faces that submit sends come from this
        // cached object.
        String pids = RequestDataCache.getRequestCacheNoTime("high_d_authentication_zl" + Quareto.getMy().getUid());
        model = new Gson().fromJson(pids,HDAuthenticationTwoActivity.FileIdBen.class);
        getCompanyInfo();
        getSamplePic();
    }
    ModelIDCard modelIDCard;
    HDAuthenticationTwoActivity.FileIdBen model;
    private FileIdBen fileID;
    SmallDialog smallDialog;
    ConpanyTypePupup conpanyTypePupup;
    List<CAuthenticationActivity.CompanyType> list = new ArrayList<>();
    @OnClick({R.id.tv_back, R.id.company_type, R.id.ima_zuzhi,R.id.ima_yingye, R.id.ima_shui, R.id.ima_example_yingye,R.id.ima_example_shui,R.id.ima_example_zhuzhi,R.id.c_authentication_submit,R.id.rl_yingye_df,R.id.rl_zuzhi_df,R.id.rl_shui_df})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.c_authentication_submit:
                // An empty id means the slot was never filled or its upload has not returned an id
                // yet, because each new capture resets the id to "". Type 1 needs a company name
                // and a business licence. Type 0 also needs the Zuzhi and Shui slots.
                if(type==1){
                    if (StringUtil.isEmpty(company_name.getText().toString().trim())) {
                        ToastUtils.showToast("公司名称不能为空");
                        return;
                    }
                    if(StringUtil.isEmpty(fileID.currentYingye)){
                        ToastUtils.showToast("请上传营业执照");
                        return;
                    }
                }
                if(type==0){
                    if (StringUtil.isEmpty(company_name.getText().toString().trim())) {
                        ToastUtils.showToast("公司名称不能为空");
                        return;
                    }
                    if(StringUtil.isEmpty(fileID.currentYingye)){
                        ToastUtils.showToast("请上传营业执照");
                        return;
                    }
                    if(StringUtil.isEmpty(fileID.currentZuzhi)){
                        ToastUtils.showToast("请上传组织机构代码证");
                        return;
                    }
                    if(StringUtil.isEmpty(fileID.currentShui)){
                        ToastUtils.showToast("请上传税务登记证");
                        return;
                    }
                }
                submitCompanyINfo(type);
                break;
            case R.id.company_type:
                conpanyTypePupup.show(view);
                break;
            // The image and its placeholder layout both open the camera. Request codes 1, 2 and 3
            // choose the Yingye, Zuzhi and Shui slots in onActivityResult.
            case R.id.ima_yingye:
            case R.id.rl_yingye_df:
                showCameraAction(1);
                break;
            case R.id.ima_zuzhi:
            case R.id.rl_zuzhi_df:
                showCameraAction(2);
                break;
            case R.id.ima_shui:
            case R.id.rl_shui_df:
                showCameraAction(3);
                break;
            // The sample preview opens only after getSamplePic has parsed a response that carries
            // data.
            case R.id.ima_example_yingye:
                if(modelPic!=null&&modelPic.getData()!=null){
                    SimpalViewFunction.viewImage(aty,modelPic.getData().getBusiness_licence());
                }
                break;
            case R.id.ima_example_zhuzhi:
                if(modelPic!=null&&modelPic.getData()!=null){
                    SimpalViewFunction.viewImage(aty,modelPic.getData().getOrganization_code_certificate());
                }
                break;
            case R.id.ima_example_shui:
                if(modelPic!=null&&modelPic.getData()!=null){
                    SimpalViewFunction.viewImage(aty,modelPic.getData().getTax_registration_certificate());
                }
                break;
        }
    }
    @BindView(R.id.rl_yingye_df)
    RelativeLayout rl_yingye_df;
    @BindView(R.id.rl_zuzhi_df)
    RelativeLayout rl_zuzhi_df;
    @BindView(R.id.rl_shui_df)
    RelativeLayout rl_shui_df;

    /**
     * Written by showCameraAction and read by onActivityResult, so it always refers to the most
     * recently started capture.
     */
    private File mTmpFile;

    private void showCameraAction(int requestCode) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                // On IOException the stack trace is printed, and the existence check below decides
                // whether the camera is launched.
                mTmpFile = FileUtils.createTmpFile(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mTmpFile != null && mTmpFile.exists()) {
                // 默认情况下，即不需要指定intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // 照相机有自己默认的存储路径，拍摄的照片将返回一个缩略图。如果想访问原始图片，
                // 可以通过dat extra能够得到原始图片位置。即，如果指定了目标uri，data就没有数据，
                // 如果没有指定uri，则data就返回有数据！
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FielProviderUtils.getProviderUri(context, mTmpFile));
                // The camera returns requestCode unchanged, so onActivityResult knows which slot
                // the photo belongs to.
                startActivityForResult(captureIntent, requestCode);
            } else {
                Toast.makeText(this, "图片错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Uploads one compressed photo with type "3" and shows the dialog until the request ends.
     * parseNetworkResponse matches the response to a slot by the file's local path.
     */
    private void uploadImage(File file){
        smallDialog.shows();
        Map params=new HashMap<String,String>();
        params.put("type","3");
        OkHttpHelper.getInstance().postImage("https://api.example/index.php/api/Avatar/upload", params, file.getPath(),file, new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String json=response.body().string();
                JSONObject body = new JSONObject(json);
                // When the response has no "data", no slot is updated and the matching id stays
                // "", so submit stays blocked for that slot.
                if(body.has("data")) {
                    String fileIds = body.getString("data");
                    // the request tag holds the local path of the uploaded file
                    String path = (String) response.request().tag();
                    // The local compressed copy is deleted whether or not the path matches a slot.
                    new File(path).delete();
                    // For example, after a capture with request code 2, currentZuzhiPath equals
                    // this path and currentZuzhi gets the returned id. If that slot was captured
                    // again before this response arrived, its stored path has changed, so this id
                    // is dropped.
                    if(path.equals(fileID.currentYingyePath)){
                        fileID.currentYingye=fileIds;
                    }else  if(path.equals(fileID.currentZuzhiPath)){
                        fileID.currentZuzhi=fileIds;
                    }else  if(path.equals(fileID.currentShuiPath)){
                        fileID.currentShui=fileIds;
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The dialog is dismissed on both failure and success, so a failed upload does not
                // leave it on screen.
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures are ignored and leave every slot as it was.
        if (resultCode == Activity.RESULT_OK) {
            try {
                // The photo is compressed with a limit of 500 into a new file under
                // StaticInApp.FILEPATH, named with the current time in milliseconds. If
                // compression throws, the catch below leaves every slot unchanged.
                File file = ImageUtils.compressImageFileByLimitSize(mTmpFile.getPath(), 500, StaticInApp.FILEPATH, System.currentTimeMillis() + ".jpg");
                // Each branch hides the placeholder, records the new path for matching the upload,
                // clears the old id so submit waits for the new upload, and previews the file.
                if (requestCode == 1) {
                    rl_yingye_df.setVisibility(View.GONE);
                    fileID.currentYingyePath=file.getAbsolutePath();
                    fileID.currentYingye="";
                    GlideUtils.createGlideImpl(file,aty).into(ima_yingye);
                }else if (requestCode == 2) {
                    rl_zuzhi_df.setVisibility(View.GONE);
                    fileID.currentZuzhiPath=file.getAbsolutePath();
                    fileID.currentZuzhi="";
                    GlideUtils.createGlideImpl(file,this).into(ima_zuzhi);
                }else if (requestCode == 3) {
                    rl_shui_df.setVisibility(View.GONE);
                    fileID.currentShuiPath=file.getAbsolutePath();
                    fileID.currentShui="";
                    GlideUtils.createGlideImpl(file,this).into(ima_shui);
                }
                // Every successful capture is uploaded, and uploadImage attaches the id to
                // whichever slot's path matches.
                uploadImage(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one request from three sources: modelIDCard from step one, model from the "_zl" cache
     * and fileID from this screen's uploads.
     */
    private void submitCompanyINfo(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("face_token",modelIDCard.getServiceId());
        params.put("agent_attorney_letter",model.getCurrentShouquan());
        params.put("agent_front_idcard",model.getCurrentFront());
        params.put("agent_reverse_idcard",model.getCurrentBack());
        // Type 0 sends all three certificate ids. Any other type sends type "1" and the business
        // licence only.
        if(type==0){
            params.put("business_licence",fileID.currentYingye);
            params.put("organization_code_certificate",fileID.currentZuzhi);
            params.put("tax_registration_certificate",fileID.currentShui);
        }else {
            params.put("type","1");
            params.put("business_licence",fileID.currentYingye);
        }
        params.put("faceinfo_name",modelIDCard.getName());
        params.put("faceinfo_idcard",modelIDCard.getIdNo());
        params.put("faceinfo_front",modelIDCard.getFrontId());
        params.put("faceinfo_reverse",modelIDCard.getBackId());
        // face_type is read from the current user and sent as text.
        params.put("face_type",Quareto.getMy().getFace_type()+"");

        OkHttpHelper.getInstance().post("https://api.example/index.php/api/Authentication/agentAuth", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelBasic basic = new Gson().fromJson(result, ModelBasic.class);
                    // On status 1 the step one and step three cache keys are deleted so that a
                    // later attempt starts from scratch, and the screen closes. The server message
                    // is shown for every non-empty response, whatever its status.
                    if (basic.getStatus() == 1) {
                        RequestDataCache.deleteRequestCache("high_d_authentication" + Quareto.getMy().getUid());
                        RequestDataCache.deleteRequestCache("high_d_authentication_data" + Quareto.getMy().getUid());
                        RequestDataCache.deleteRequestCache("high_d_authentication_zl" + Quareto.getMy().getUid());

                        RequestDataCache.deleteRequestCache("high_f_authentication" + Quareto.getMy().getUid());
                        RequestDataCache.deleteRequestCache("high_f_authentication_data" + Quareto.getMy().getUid());

                        finish();
                    }
                    ToastUtils.showToastOnUiThread(aty, basic.getMsg());
                    return basic;
                }else {
                    return null;
                }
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
     * Sends no parameters and uses the reply only to prefill company_name, which the user can
     * still edit before submitting.
     */
    private void getCompanyInfo() {
        Map<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().post("https://api.example/index.php/api/Authentication/getCompanyInfoByuser", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelBasic basic = new Gson().fromJson(result, ModelBasic.class);
                    if (basic.getStatus() == 1) {
                        JSONObject json = new JSONObject(result);
                        JSONObject data = json.optJSONObject("data");
                        final String companyName = data.optString("company_name");
                        // The view is updated through runOnUiThread rather than directly from this
                        // parse callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                company_name.setText(companyName);
                            }
                        });
                    }
                    // The message is toasted whatever the status is, but only for a non-empty
                    // result.
                    ToastUtils.showToastBottom(basic.getMsg());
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

    ModelSamplePic modelPic;
    /**
     * Loads the three sample certificate images shown beside the upload slots and keeps the parsed
     * model for the sample preview clicks.
     */
    public void getSamplePic() {
        smallDialog.shows();
        Map<String, String> params = new HashMap<>();
        params.put("type","3");
        OkHttpHelper.getInstance().post("https://api.example/index.php/api/Authentication/getSamplePic", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Dismissing here covers every response, empty or not, and onError covers failed
                // requests.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                } else {
                    return null;
                }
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
                // The three Glide loads are wrapped in a try, so missing sample data is logged
                // instead of crashing the screen.
                modelPic = new Gson().fromJson(String.valueOf(response), ModelSamplePic.class);
                try {
                    GlideUtils.createGlideImpl(modelPic.getData().getBusiness_licence(),aty).into(ima_example_yingye);
                    GlideUtils.createGlideImpl(modelPic.getData().getOrganization_code_certificate(),aty).into(ima_example_zhuzhi);
                    GlideUtils.createGlideImpl(modelPic.getData().getTax_registration_certificate(),aty).into(ima_example_shui);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Holds a server id and a local path for each of the three certificate slots. A path is set
     * when a photo is taken and is used to route the upload reply. The id stays "" until that
     * reply arrives, and submit sends the ids.
     */
    public class FileIdBen {
        public String currentShui;
        public String currentShuiPath;
        public String currentYingye;
        public String currentYingyePath;
        public String currentZuzhi;
        public String currentZuzhiPath;
    }

}
