/*
 * Lets the signed-in user edit name, company name, region and avatar, then posts them to the
 * server. The form is filled from Quareto.getMy(), and the name or company field is locked when
 * its status is not -1. The avatar takes several steps: a picked image (request 156) is handed to
 * SelectImageListener for cropping, and a later result under request 157 is decoded from
 * uritempFile, saved, shown and uploaded. The upload reply stores an attachment id in
 * currentAttachIds. The region arrives as a ModelPostCity event through EventBus, and pressing
 * complete sends head_pic and province/city only when those steps have filled them.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tsign.network.util.androidCommonMaster.FileUtils;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.SelectImageListener;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.ImageUtil;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.UriUtils;
import com.nordato.pointslife.commonutils.glideconfig.GlideCircleWithBorder;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Stays registered on EventBus from onCreate to onDestroy, so region picks reach onMessage while
 * the screen exists.
 */
public class EditUserInfoActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_companyname)
    EditText et_companyname;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Built once when the class loads, so every instance in the process shares this one
     * timestamped file name under external storage.
     */
    static String path = "file:///" + Environment.getExternalStorageDirectory().getPath() + "/"
            + System.currentTimeMillis() + ".jpg";
    /**
     * The 157 branch decodes from this Uri and the upload reply deletes its path; because it is
     * static, it is the same Uri for every instance.
     */
    public static Uri uritempFile = Uri.parse(path);

    /**
     * Set only by a successful avatar upload reply, to the returned data plus a comma. It stays
     * null until then, and submitUserInfo leaves out head_pic while it is empty.
     */
    private String currentAttachIds;
    /**
     * Last region received by onMessage; while it is null, submit sends no province or city.
     */
    private ModelPostCity mPostCity;
    private String localPath; //选择的图片地址

    private SelectImageListener changeListener;

    /**
     * Opens the screen with request code 1, so any result reaches the caller's onActivityResult
     * under that code.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity,EditUserInfoActivity.class);
        activity.startActivityForResult(intent,1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {

        // Kept for the life of the screen because the 156 branch reuses it to store the picked
        // path and start cropping.
        changeListener = new SelectImageListener(this, null);

        ModelUser modelUser = Quareto.getMy();
        // Any exception while loading the avatar is only logged, so the rest of the form still
        // fills.
        try {
            GlideUtils.createGlideImpl(modelUser.getHead_url(), this).
                    transform(new GlideCircleWithBorder(this)).
                    error(R.mipmap.icon_user_default).
                    placeholder(R.mipmap.icon_user_default).
                    into(iv_head);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a status of -1 leaves the name editable; any other value locks it, and the company
        // field follows the same rule below.
        if(modelUser.getPerson_status() != -1){
            et_username.setEnabled(false);
        }

        if(modelUser.getCompany_status() != -1){
            et_companyname.setEnabled(false);
        }

        et_username.setText(modelUser.getUname());
        et_companyname.setText(modelUser.getCompany_name());
        tv_address.setText(modelUser.getLocation());
        tv_phone.setText(modelUser.getPhone());

        Quareto.getApplication().HasLoginUser();
    }

    @OnClick({R.id.tv_back, R.id.ll_head, R.id.rl_user_address, R.id.tv_complete})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; these four ids are the only ones bound to this
        // method.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_complete:
                submitUserInfo();
                break;
            case R.id.ll_head:
                // The picker's answer comes back in onActivityResult under request 156, as the
                // select_result list.
                Intent intent = new Intent(this,
                        MultiImageSelectorActivity.class);
                // 是否显示照相
                intent.putExtra("show_camera", false);
                // 选择模式
                intent.putExtra("select_count_mode", 0);
                // 已经选择的图片集合
                intent.putStringArrayListExtra("default_list", new ArrayList<String>());
                startActivityForResult(intent, 156);
                break;
            case R.id.rl_user_address:
                AreaActivity.startActivity(this,"所在地区");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 156: {
                    // Only the first path is used even if several are returned; a missing or empty
                    // list does nothing.
                    List<String> imageList = data.getStringArrayListExtra("select_result");
                    if (imageList != null && imageList.size() > 0) {
                        String path = imageList.get(0);
                        Log.d("onActivityResult", path);
                        // The path is stored on the listener before cropping starts.
                        changeListener.setImagePath(path);
                        changeListener.startPhotoZoom(UriUtils.pathToUri(this, path), 0, 0);
                    }
                }
                break;
                case 157: {

                    // The image is decoded from uritempFile, saved under a new timestamped name,
                    // shown, and then uploaded. loadFaceThread runs only when decoding and saving
                    // succeed.
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        Bitmap photo = null;
                        try {
                            // The stream is closed in finally, so it is released even when
                            // decoding throws.
                            InputStream in = getContentResolver().openInputStream(uritempFile);
                            try {
                                photo = BitmapFactory.decodeStream(in);
                            } finally {
                                in.close();
                            }
                            // A null decode returns before saving, so nothing is shown or
                            // uploaded.
                            if (photo == null) {
                                return;
                            }
                            // localPath has to be set here because loadFaceThread uploads this
                            // file and later deletes it.
                            localPath = ImageUtil.saveFile(System.currentTimeMillis() + ".jpg", photo);

                            GlideUtils.createGlideImpl(localPath, this)
                                    .transform(new GlideCircleWithBorder(this))
                                    .into(iv_head);
                            loadFaceThread();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;
            }
        }
    }

    /**
     * 提交用户信息
     */
    private void submitUserInfo() {
        // Name and company are always sent, even when empty.
        String uname = et_username.getText().toString();
        String company_name = et_companyname.getText().toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("uname", uname);
        // head_pic is added only after an upload reply has set currentAttachIds, so a submit made
        // before that reply carries no avatar.
        if (StringUtil.isNotEmpty(currentAttachIds))
            params.put("head_pic", currentAttachIds);
        params.put("company_name", company_name);
        if(mPostCity != null){
            params.put("province", mPostCity.getPrivenceId());
            params.put("city", mPostCity.getCityId());
        }

        String url = "https://app.autotrade.example/index.php/api/User/setUserInfo";
        // The result is handled in parseNetworkResponses; onError and onResponse are empty, so a
        // network failure shows no message.
        OkHttpHelper.getInstance().post(url, params, new OkCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {

            }

            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // An empty body shows no toast and leaves the screen open.
                if (StringUtil.isNotEmpty(response)) {
                    Gson gson = new Gson();
                    ModelBasic basic = gson.fromJson(response, ModelBasic.class);
                    // Status 1 closes the screen and any other status keeps it open; the server's
                    // message is toasted in both cases.
                    if (basic.getStatus() == 1) {
                        finish();
                    }
                    ToastUtils.showToastBottom(basic.getMsg());

                }
                return null;
            }
        });
    }

    /**
     * Uploads the file at localPath with type 1; the reply's data field becomes the id that the
     * next submit sends as head_pic.
     */
    private void loadFaceThread() {
        String url = "https://app.autotrade.example/index.php/api/Avatar/upload";
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        OkHttpHelper.getInstance().postImage(url, params, localPath, new File(localPath), new Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {

            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // A reply without a data key leaves currentAttachIds unchanged and keeps both
                // image files.
                if (response != null) {
                    String responses =  response.body().string();
                    JSONObject json = new JSONObject(responses);
                    if (json.has("data")) {
                        String data = json.getString("data");
                        // Deleting the saved copy and the crop file is best effort; an exception
                        // is logged and the id is still stored.
                        try{
                            FileUtils.deleteFile(localPath);
                            FileUtils.deleteFile(uritempFile.getPath());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // For example, a data value of 42 is stored as "42,".
                        currentAttachIds = data + ",";
                    }
                }
                return null;
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_userinfo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here means a destroyed screen no longer receives region events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity modelPostCity) {
        mPostCity = modelPostCity;
        tv_address.setText(mPostCity.getPrivenceName() + mPostCity.getCityName());
    }
}
