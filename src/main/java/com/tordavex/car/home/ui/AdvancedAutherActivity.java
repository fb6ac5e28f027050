/*
 * Collects an advanced verification request, either as the legal person (status 1) or as an agent
 * (any other status), and keeps an unsent draft per user in a local table. initView sets the
 * labels from the status and refills the form from the draft row found by the current uid. Each
 * image slot is chosen through the picker with request code 1, 2 or 3. onActivityResult passes the
 * path to UploadImageAsyncTask, which compresses it, records the local path in the shared
 * modelHight and calls uploadImage, whose response writes the returned id into the slot holding
 * that path. submit proceeds only once the needed ids are present, so every required image must
 * finish uploading before the form can be sent.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.StaticInApp;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.db.AuthenHightSqlHelper;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.ModelAutherHight;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.ImageUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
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

/**
 * 文 件 名: AdvancedAutherActivity
 * 功 能: 高级认证（法人/代理人）
 */

public class AdvancedAutherActivity extends BaseActivity {
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_usercardid)
    EditText et_usercardid;//身份证号码
    @BindView(R.id.tv_title)
    TextView tv_title;//标题（代理人/法人）

    @BindView(R.id.tv_name_lebal)
    TextView tv_name_lebal;

    private SmallDialog smallDialog;
    /**
     * Set only by showCameraAction, which hands the camera a provider URI for this file as the
     * output target.
     */
    private File mTmpFile;//拍照临时文件
    /**
     * Draft shared by initView, the upload task, the upload callback, the back click and submit;
     * the url fields hold local compressed file paths and the id fields hold ids returned by the
     * upload endpoint.
     */
    private ModelAutherHight modelHight;//高级认证实体类
    private AuthenHightSqlHelper sqlHelper;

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


    @BindView(R.id.tv_manage_label)
    TextView tv_manage_label;

    @BindView(R.id.ll_content1)
    LinearLayout ll_content1;

    /**
     * The status extra is read back in initView, where 1 selects the legal-person form and any
     * other value selects the agent form.
     */
    public static void startActivity(Activity from, int status) {
        //status=1法人，其他为代理人
        Intent intent = new Intent(from, AdvancedAutherActivity.class);
        intent.putExtra("status", status);
        from.startActivity(intent);
    }

    /**
     * Copied from the launch intent; submit also uses it to choose the endpoint and parameter
     * names.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        smallDialog = new SmallDialog(this);
        // Default 0 means a launch without the extra shows the agent form.
        status = getIntent().getIntExtra("status", 0);
        if (status == 1) {
            tv_manage_label.setText("上传法人手持身份证正反面");
            tv_name_lebal.setText("法人姓名");
            // Hidden for the legal person and shown for the agent, matching submit, which requires
            // the third image id only in agent mode.
            ll_content1.setVisibility(View.GONE);
            tv_title.setText("高级认证-法人认证");
        } else {
            tv_name_lebal.setText("代理人姓名");
            tv_manage_label.setText("上传法人手持身份证正反面");
            ll_content1.setVisibility(View.VISIBLE);
            tv_title.setText("高级认证-代理人认证");
        }
        sqlHelper = AuthenHightSqlHelper.getInstance(this);
        // Looks up the draft by the logged-in uid; with no row, a fresh model carrying only the
        // uid is used, so later setters always have an object to write to.
        modelHight = AuthenHightSqlHelper.query(Quareto.getMy().getUid());
        if (modelHight == null) {
            modelHight = new ModelAutherHight();
            modelHight.setUid(Quareto.getMy().getUid());
        } else {
            //填充资料
            et_username.setText(modelHight.getUsername());
            et_usercardid.setText(modelHight.getUseridcard());
            //身份证反面
            String idcardback = modelHight.getIdcard_back_url();
            // For each saved image path the placeholder layout is hidden and the picture is loaded
            // into its ImageView; an empty path leaves the placeholder showing.
            if (StringUtil.isNotEmpty(idcardback)) {
                rl_card_fanmian.setVisibility(View.GONE);
                try {
                    // Load failures are printed and ignored so that one bad path does not stop the
                    // remaining slots from being restored.
                    GlideUtils.createGlideImpl(idcardback, this).into(iv_card_f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //身份证正面
            String idcardzh = modelHight.getIdcard_front_url();
            if (StringUtil.isNotEmpty(idcardzh)) {
                rl_card_zhengm.setVisibility(View.GONE);
                try {
                    GlideUtils.createGlideImpl(idcardzh, this).into(iv_card_z);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //名片
            String mingpapianurl = modelHight.getCard_user_url();
            if (StringUtil.isNotEmpty(mingpapianurl)) {
                rl_mingpian.setVisibility(View.GONE);
                try {
                    GlideUtils.createGlideImpl(mingpapianurl, this).into(iv_mingpian);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.rl_card_f, R.id.rl_card_z, R.id.rl_mingpian_z, R.id.tv_submit})
    public void onClick(View view) {
        // Built before the switch on every click, but only the three image cases launch it; it
        // asks for one image in single mode, with the camera entry shown.
        Intent openAlbumIntent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        openAlbumIntent.putExtra("show_camera", true);
        openAlbumIntent.putExtra("is_audit", true);
        // 最大图片选择数量
        openAlbumIntent.putExtra("max_select_count", 1);
        // 设置模式：单选
        openAlbumIntent.putExtra("select_count_mode", 0);
        // 默认选择
        openAlbumIntent.putStringArrayListExtra("default_list", null);

        switch (view.getId()) {
            case R.id.rl_card_f:
                //身份证反面
                startActivityForResult(openAlbumIntent, 1);
                break;
            case R.id.rl_card_z:
                //身份证正面
                startActivityForResult(openAlbumIntent, 2);
                break;
            case R.id.rl_mingpian_z:
                //名片
                startActivityForResult(openAlbumIntent, 3);
                break;
            case R.id.tv_back:
                // Stores the typed name and ID number together with the current image paths and
                // ids as the draft; within this class this is the only place the draft is written.
                String username = et_username.getText().toString();
                String userCardId = et_usercardid.getText().toString();
                modelHight.setUsername(username);
                modelHight.setUseridcard(userCardId);
                AuthenHightSqlHelper.insert(modelHight);
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 相机
     */
    private void showCameraAction(int requestCode) {
        // Launches the camera only if an app can handle the capture intent and the temp file was
        // created; either failure shows a toast instead.
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (openCameraIntent.resolveActivity(getPackageManager()) != null) {
            try {
                mTmpFile = FileUtils.createTmpFile(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mTmpFile != null && mTmpFile.exists()) {
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FielProviderUtils.getProviderUri(context, mTmpFile));
                startActivityForResult(openCameraIntent, requestCode);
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
        // Cancelled results are ignored; only the first image of the picker's list is used, an
        // empty list returns early, and a null intent throws inside the try and is swallowed.
        if (resultCode == RESULT_OK) {
            try {
                List<Image> path = (List<Image>) data.getSerializableExtra("select_service_result");
                if (path == null || path.size() == 0)
                    return;
                Image image = path.get(0);
                // Dismissed later, either by onPostExecute when compression fails or by the upload
                // callback.
                smallDialog.shows();
                // Compression runs in the background while the preview below loads the original
                // uncompressed path; the model ends up recording the compressed copy's path
                // instead.
                new UploadImageAsyncTask(requestCode, image.getPath()).execute();
                if (requestCode == 1) {
                    rl_card_fanmian.setVisibility(View.GONE);
                    GlideUtils.createGlideImpl(image.getPath(), this).into(iv_card_f);
                } else if (requestCode == 2) {
                    rl_card_zhengm.setVisibility(View.GONE);
                    GlideUtils.createGlideImpl(image.getPath(), this).into(iv_card_z);
                } else if (requestCode == 3) {
                    rl_mingpian.setVisibility(View.GONE);
                    GlideUtils.createGlideImpl(image.getPath(), this).into(iv_mingpian);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 压缩并上传照片
     */
    class UploadImageAsyncTask extends AsyncTask<Void, Void, File> {
        private String imagePath;
        private int requestCode;//请求码 用来判断是哪 个 要上传的图片
        private File saveFile = null;

        public UploadImageAsyncTask(int requestCode, String url) {
            this.imagePath = url;
            this.requestCode = requestCode;
        }

        @Override
        protected File doInBackground(Void... params) {
            try {
                // Compresses to a limit of 500 into StaticInApp.FILEPATH under a millisecond
                // timestamp name; any exception leaves saveFile null.
                saveFile = ImageUtils.compressImageFileByLimitSize(imagePath, 500, StaticInApp.FILEPATH,
                        System.currentTimeMillis() + ".jpg");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return saveFile;
        }

        @Override
        protected void onPostExecute(File file) {
            // Null means compression failed: the dialog closes and the slot keeps its previous
            // path and id.
            if (file == null) {
                smallDialog.dismiss();
                return;
            }
            //上传照片
            try {
                if (requestCode == 1) {
                    //身份证反面
                    modelHight.setIdcard_back_id("");
                    modelHight.setIdcard_back_url(file.getAbsolutePath());
                } else if (requestCode == 2) {
                    //身份证正面
                    modelHight.setIdcard_front_id("");
                    modelHight.setIdcard_front_url(file.getAbsolutePath());
                } else if (requestCode == 3) {
                    //名片
                    modelHight.setCard_user_id("");
                    modelHight.setCard_user_url(file.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Called after the model is updated, so the upload callback can find this file's path
            // among the stored paths.
            uploadImage(file);
        }
    }

    /**
     * 上传照片
     */
    private void uploadImage(File file) {
        smallDialog.shows();
        String url = "https://app.example/index.php/api/Avatar/upload";
        HashMap<String, String> par = new HashMap<>();
        par.put("type", "3");
        OkHttpHelper.getInstance().postImage(url, par, file.getPath(), file, new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Pairs the returned id with a slot by comparing the request tag with the three
                // stored paths, which works only if the tag carries the path passed to postImage.
                // If the slot was re-picked meanwhile, its path no longer matches, so the old id
                // is dropped and the slot waits for the newer upload.
                if (response != null) {
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("data")) {
                        String uploadID = jsonObject.getString("data");
                        String tag = (String) response.request().tag();
                        if (tag.equals(modelHight.getIdcard_back_url())) {
                            modelHight.setIdcard_back_id(uploadID);//身份证反面得id
                        } else if (tag.equals(modelHight.getIdcard_front_url())) {
                            modelHight.setIdcard_front_id(uploadID);//身份证正面id
                        } else if (tag.equals(modelHight.getCard_user_url())) {
                            modelHight.setCard_user_id(uploadID);//名片的id
                        }
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Both outcomes close the loading dialog; on error the slot keeps its empty id, so
                // submit keeps asking for that image.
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
    private void submit() {
        // Checks run in order: name, ID number, back id, front id, then the third id in agent
        // mode; the first failure shows a toast (the field hint for empty text fields) and stops.
        String username = et_username.getText().toString();//姓名
        String usercardid = et_usercardid.getText().toString();//身份证号码
        //非空判断
        if (StringUtil.isEmpty(username)) {
            ToastUtils.showToastBottom(et_username.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(usercardid)) {
            ToastUtils.showToastBottom(et_usercardid.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(modelHight.getIdcard_back_id())) {
            ToastUtils.showToastBottom("请上传手持身份证带国徽页面");
            return;
        }
        if (StringUtil.isEmpty(modelHight.getIdcard_front_id())) {
            ToastUtils.showToastBottom("请上传手持身份证带头像页面");
            return;
        }
        String url = "";
        HashMap<String, String> par = new HashMap<>();
        // Status 1 posts the corporation fields; any other status posts the agent fields plus the
        // third slot's id as the attorney letter.
        if (status == 1) {//法人
            url = "https://app.example/index.php/api/Authentication/corporation";
            par.put("corporation_name", username);//法人姓名
            par.put("corporation_idcard", usercardid);//法人身份证号码
            par.put("corporation_front_idcard", modelHight.getIdcard_front_id());//身份证正面id
            par.put("corporation_reverse_idcard", modelHight.getIdcard_back_id());//身份证反面id
        } else {//代理人
            if (StringUtil.isEmpty(modelHight.getCard_user_id())) {
                ToastUtils.showToastBottom("请上传授权委托书");
                return;
            }
            url = "https://app.example/index.php/api/Authentication/agent";
            par.put("agent_name", username);//代理人姓名
            par.put("agent_idcard", usercardid);//代理人身份证号码
            par.put("agent_front_idcard", modelHight.getIdcard_front_id());//身份证正面id
            par.put("agent_reverse_idcard", modelHight.getIdcard_back_id());//身份证反面id
            //代理人需要上传授权委托书
            par.put("agent_attorney_letter", modelHight.getCard_user_id());//授权委托书
        }
        //请求上传认证接口
        OkHttpHelper.getInstance().post(url, par, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String json, int id) throws Exception {
                // The body is parsed into ModelBasic; status 1 closes the screen and the server
                // message is toasted in every parsed case, while an empty body and network errors
                // change nothing.
                if (StringUtil.isNotEmpty(json)) {
                    ModelBasic modelBasic = new Gson().fromJson(json, ModelBasic.class);
                    //认证码 执行成功关闭页面。
                    if (modelBasic.getStatus() == 1) {
                        finish();
                    }
                    ToastUtils.showToastBottom(modelBasic.getMsg());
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

    @Override
    protected int setLayoutId() {
        // Supplies the layout that the base activity presumably inflates; its IDs must match the
        // bindings.
        return R.layout.activity_advanced_auther;
    }
}
