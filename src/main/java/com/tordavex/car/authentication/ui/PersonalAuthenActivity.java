/*
 * Collects a person's name, ID number and three photos (two ID card sides and a business card),
 * uploads each photo as soon as it is taken, and submits the returned ids for personal
 * authentication. Tapping a photo area starts the camera with request code 1, 2 or 3, which
 * selects the slot. onActivityResult compresses the photo, shows it, records its path in the
 * shared FileIdBen and calls uploadImage. The upload callback matches the request tag against the
 * stored paths to fill in that slot's id, and submit posts nothing until the name, the ID number
 * and all three ids are non-empty.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.StaticInApp;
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

import me.nereo.multi_image_selector.utils.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class PersonalAuthenActivity extends BaseActivity {

    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_usercardid)
    EditText et_usercardid;
    @BindView(R.id.iv_card_f)
    ImageView iv_card_f;
    @BindView(R.id.rl_card_fanmian)
    RelativeLayout rl_card_fanmian;
    @BindView(R.id.iv_card_z)
    ImageView iv_card_z;
    @BindView(R.id.rl_card_zhengm)
    RelativeLayout rl_card_zhengm;
    @BindView(R.id.iv_mingpian)
    ImageView iv_mingpian;
    @BindView(R.id.rl_mingpian)
    RelativeLayout rl_mingpian;

    /**
     * Loading dialog shown while a photo upload is in flight and dismissed by either upload
     * callback.
     */
    private SmallDialog smallDialog;
    /**
     * Per-slot state shared by onActivityResult, the upload callback and submit; it is created in
     * initView, so it exists before any click can reach it.
     */
    private FileIdBen fileID;
    /**
     * Camera output file for the most recent capture, read back in onActivityResult to find the
     * photo that was just taken.
     */
    private File mTmpFile;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity,PersonalAuthenActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_authen;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        smallDialog=new SmallDialog(this);

        fileID=new FileIdBen();
    }

    /**
     * Request codes: 1 is the ID card side stored in the F fields, 2 is the side stored in the Z
     * fields, and 3 is the business card.
     */
    @OnClick({R.id.tv_back,R.id.rl_card_f,R.id.rl_card_z,R.id.rl_mingpian_z,R.id.tv_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_card_f:
                showCameraAction(1);
                break;
            case R.id.rl_card_z:
                showCameraAction(2);
                break;
            case R.id.rl_mingpian_z:
                showCameraAction(3);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Hands the camera a content Uri for a new temp file as EXTRA_OUTPUT, so the full image is
     * written there rather than returned in the result Intent.
     */
    private void showCameraAction(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                mTmpFile = FileUtils.createTmpFile(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If the temp file could not be created, no camera is started and only a toast is
            // shown.
            if (mTmpFile!=null&&mTmpFile.exists()){
                Uri uritempFile = FielProviderUtils.getProviderUri(context, mTmpFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
                startActivityForResult(intent, requestCode);
            }else {
                Toast.makeText(this,"图片错误",Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled capture, leaves the slot and its
        // preview unchanged.
        if (resultCode==RESULT_OK){
            try {
                // Compresses the captured photo with a limit of 500 into a new timestamp-named
                // .jpg under StaticInApp.FILEPATH. That compressed copy, not mTmpFile, is what
                // gets previewed and uploaded.
                File file = ImageUtils.compressImageFileByLimitSize(mTmpFile.getPath(), 500, StaticInApp.FILEPATH, System.currentTimeMillis()+".jpg");
                if (requestCode==1){
                    fileID.currentCardFPath=file.getAbsolutePath();
                    fileID.currentCardF="";
                    // Hiding the overlay layout reveals the preview image bound below it.
                    rl_card_fanmian.setVisibility(View.GONE);
                    GlideUtils.createGlideImpl(file,this).into(iv_card_f);
                }else if(requestCode==2){
                    fileID.currentCardZPath=file.getAbsolutePath();
                    fileID.currentCardZ="";
                    rl_card_zhengm.setVisibility(View.GONE);
                    GlideUtils.createGlideImpl(file,this).into(iv_card_z);
                }else if (requestCode==3){
                    fileID.currentMingPPath=file.getAbsolutePath();
                    fileID.currentMingP="";
                    rl_mingpian.setVisibility(View.GONE);
                    GlideUtils.createGlideImpl(file,this).into(iv_mingpian);
                }
                // Retaking a slot replaces its path and clears its id until the new response arrives.
                uploadImage(file);
            } catch (Exception e) {
                // Any failure here, for example in compression, shows the same error toast, and no
                // upload is started.
                e.printStackTrace();
                Toast.makeText(this,"图片错误",Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void uploadImage(File file) {
        // One shared dialog serves every upload, so with two uploads in flight the first callback
        // to finish dismisses it.
        smallDialog.shows();
        String url = "https://app.carmarket.example/index.php/api/Avatar/upload";
        HashMap<String, String> param = new HashMap<>();
        param.put("type","3");
        OkHttpHelper.getInstance().postImage(url, param, file.getPath(), file, new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Parses the body as JSON. A reply without a "data" key leaves every slot id
                // unchanged, so submit keeps reporting that photo as missing.
                if (response!=null){
                    String string = response.body().string();
                    JSONObject jsonObject = new JSONObject(string);
                        if (jsonObject.has("data")) {
                            String data = jsonObject.getString("data");
                            // The request tag is treated as a file path and compared with the
                            // three stored paths. Example: if the tag equals currentCardZPath,
                            // data goes into currentCardZ. If the slot was retaken before this
                            // reply arrived, its path has changed, nothing matches, and the reply
                            // is ignored.
                            String tag = (String) response.request().tag();
                            File failFile = new File(tag);
                            // Deletes the file named by the tag once the server has returned data
                            // for it.
                            failFile.delete();
                            if (tag.equals(fileID.currentCardFPath)){
                                fileID.currentCardF=data;
                            }else if (tag.equals(fileID.currentCardZPath)){
                                fileID.currentCardZ=data;
                            }else if (tag.equals(fileID.currentMingPPath)){
                                fileID.currentMingP=data;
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
            public void onResponse(Object result, int id) {
                smallDialog.dismiss();
            }
        });
    }

    /**
     * Checks run in a fixed order: name, ID number, the F side, the Z side, then the business
     * card. The first empty value shows its hint or message and stops. Because onActivityResult
     * sets a slot's id to "" before uploading, tapping submit while an upload is pending is
     * rejected.
     */
    private void submit() {
        String username = et_username.getText().toString();
        String userCardId = et_usercardid.getText().toString();
        if (StringUtil.isEmpty(username)){
            ToastUtils.showToastBottom(et_username.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(userCardId)){
            ToastUtils.showToastBottom(et_usercardid.getHint().toString());
            return;
        }

        if (StringUtil.isEmpty(fileID.currentCardF)){
            ToastUtils.showToastBottom("请上传身份证带国徽页面");
            return;
        }

        if (StringUtil.isEmpty(fileID.currentCardZ)){
            ToastUtils.showToastBottom("请上传身份证带头像页面");
            return;
        }
        if (StringUtil.isEmpty(fileID.currentMingP)){
            ToastUtils.showToastBottom("请上传名片");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uname",username);
        map.put("idcard",userCardId);
        // The Z slot (request code 2) is sent as front_idcard and the F slot (request code 1) as
        // reverse_idcard.
        map.put("front_idcard",fileID.currentCardZ);
        map.put("reverse_idcard",fileID.currentCardF);
        map.put("business_card",fileID.currentMingP);
        String url="https://app.carmarket.example/index.php/api/Authentication/personAuthentication";
        OkHttpHelper.getInstance().post(url, map, new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String json = response.body().string();
                // Parses only a non-empty body from a successful HTTP response. A status of 1
                // closes the screen, and the server's message is shown whatever the status.
                if (StringUtil.isNotEmpty(json)&&response.isSuccessful()){
                    ModelBasic basic=new Gson().fromJson(json,ModelBasic.class);
                    if (basic.getStatus()==1){
                        finish();
                    }
                    ToastUtils.showToastOnUiThread(PersonalAuthenActivity.this,basic.getMsg());
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A network failure shows a generic submit-failed toast and leaves every field and
                // id as it was.
                ToastUtils.showToastBottom("提交失败");
            }

            @Override
            public void onResponse(Object result, int id) {

            }
        });

    }

    /**
     * The three id fields start null and are set to "" on each retake, then to the server's id
     * when the upload reply arrives. The three Path fields hold the compressed file paths used to
     * match those replies.
     */
    public class FileIdBen{
        public String currentCardF;
        public String currentCardZ;
        public String currentMingP;
        public String currentCardFPath;
        public String currentCardZPath;
        public String currentMingPPath;
    }
}
