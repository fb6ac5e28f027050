/*
 * Collects a signer's name, ID number, phone, SMS code and three photos, uploads each photo to get
 * a server value, then posts everything in one signer request. Tapping a photo area opens
 * MultiImageSelectorActivity with request code 1, 2 or 3. onActivityResult previews the picked
 * image and starts UploadImageAsyncTask, which compresses it off the main thread and hands the
 * file to uploadImage. The upload callback stores the returned data string in the shared FileIdBen
 * holder by matching the file path, and submit will not send until all three values are set. An
 * accepted send-code request starts a 60-second countdown driven by MyHandler messages.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.StaticInApp;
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
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;
import me.nereo.multi_image_selector.utils.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureAddActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name_lebal)
    TextView tv_name_lebal;
    @BindView(R.id.et_username)
    EditText et_username;//签章人姓名
    @BindView(R.id.et_usercardid)
    EditText et_usercardid;//签章人身份证号
    @BindView(R.id.iv_card_f)
    ImageView iv_card_f;// 反面
    @BindView(R.id.rl_card_fanmian)
    RelativeLayout rl_card_fanmian;//签章人身份证反面
    @BindView(R.id.iv_card_z)
    ImageView iv_card_z;//正面
    @BindView(R.id.rl_card_zhengm)
    RelativeLayout rl_card_zhengm;//签章人身份证正面
    @BindView(R.id.iv_mingpian)
    ImageView iv_mingpian;//授权委托书
    @BindView(R.id.rl_mingpian)
    RelativeLayout rl_mingpian;//授权委托书
    @BindView(R.id.tv_manage_label)
    TextView tv_manage_label;
    @BindView(R.id.enterprise_name)
    TextView enterprise_name;
    @BindView(R.id.et_userphone)
    EditText et_userphone;// 签章人手机号
    @BindView(R.id.send_sms)
    TextView send_sms;// 发送短信

    @BindView(R.id.et_userphone_sms)
    EditText et_userphone_sms;// 短信验证码

    private int status = 1;
    /**
     * One holder shared by the upload task, the upload callback and submit, created in initView,
     * so clicks and uploads must come after onCreate.
     */
    private FileIdBen fileID;
    /**
     * Only the "status" extra is set here; initView reads "company_name", which this launcher does
     * not put into the intent.
     */
    public static void startActivity(Activity activity, int status) {
        Intent intent = new Intent(activity,SignatureAddActivity.class);
        intent.putExtra("status",status);
        activity.startActivity(intent);
    }
    /**
     * Shown around compression, uploads and the SMS request, and dismissed in their callbacks.
     */
    private SmallDialog smallDialog;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_signature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so MyHandler does not touch send_sms after the activity
        // is gone.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * fileID and smallDialog are created here, before any click can reach onClick or the upload
     * callbacks.
     */
    private void initView() {
        smallDialog = new SmallDialog(this);
        fileID = new FileIdBen();
        tv_title.setText("添加签章人");
        enterprise_name.setText(getIntent().getStringExtra("company_name"));
    }
    /**
     * One handler for every bound click. The picker intent is built on each call, even for SMS,
     * back and submit, but only the three photo cases use it.
     */
    @OnClick({R.id.send_sms,R.id.rl_card_f,R.id.rl_card_z, R.id.tv_back,R.id.tv_submit,R.id.rl_mingpian_z})
    public void onClick(View view) {
        Intent intent=new Intent(this,MultiImageSelectorActivity.class);
        intent.putExtra("max_select_count",1);// 最大选择数量
        intent.putExtra("show_camera",true);
        intent.putExtra("is_audit",true);// 是不是审核图片
        intent.putExtra("select_count_mode",0);//单选
        intent.putStringArrayListExtra("default_list",null);
        // The request code picks the photo slot: 1 is the back of the ID card, 2 the front, 3 the
        // authorization letter. onActivityResult and the upload task both branch on it.
        switch (view.getId()) {
            case R.id.rl_card_f:
                startActivityForResult(intent,1);
                break;
            case R.id.rl_card_z:
                startActivityForResult(intent,2);
                break;
            case R.id.rl_mingpian_z:
                startActivityForResult(intent,3);
                break;
            case R.id.send_sms:
                getRegisterCode();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }
    /**
     * 打开系统相机拍照
     */
    private File mTmpFile;
    /**
     * Launches the system camera, writing to a fresh temp file exposed through a provider URI. If
     * no camera app resolves or the file cannot be made, a toast is shown and nothing starts.
     */
    private void showCameraAction(int requestCode) {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            try {
                mTmpFile = FileUtils.createTmpFile(this);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The IOException above is only printed, so this null and exists check is what keeps a
            // missing file from reaching the camera.
            if (mTmpFile != null && mTmpFile.exists()) {
                Uri uri = FielProviderUtils.getProviderUri(context, mTmpFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(cameraIntent, requestCode);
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
        if (resultCode == Activity.RESULT_OK) {
            try{
                List<Image> results = (List<Image>) data.getSerializableExtra("select_service_result");
                // Returning here, before smallDialog.shows(), means an empty pick leaves no dialog
                // open.
                if(results == null || results.size() == 0 ) return;
                final Image image = results.get(0);

                smallDialog.shows();
                new UploadImageAsyncTask(requestCode,image.getPath()).execute();

                if (requestCode==1){
                    rl_card_fanmian.setVisibility(View.GONE);
                    GlideUtils.createGlideImpl(image.getPath(), this).into(iv_card_f);
                }else if (requestCode==2){
                    rl_card_zhengm.setVisibility(View.GONE);
                    GlideUtils.createGlideImpl(image.getPath(), this).into(iv_card_z);
                }else if (requestCode==3){
                    rl_mingpian.setVisibility(View.GONE);
                    GlideUtils.createGlideImpl(image.getPath(), this).into(iv_mingpian);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Compresses one chosen image on a worker thread. Then, on the main thread, it records the
     * compressed path for the slot given by requestCode and starts the upload.
     */
    class UploadImageAsyncTask extends AsyncTask<Void,Void, File> {
        private File saveFile=null;
        private String imagePath;
        private int requestCode;
        public UploadImageAsyncTask(int requestCode,String imagePath){
            this.imagePath = imagePath;
            this.requestCode=requestCode;
        }
        @Override
        protected File doInBackground(Void... params) {
            try {
                // Passes a limit of 500 and a file name from the current millisecond time, written
                // under StaticInApp.FILEPATH. On failure saveFile stays null.
                saveFile = ImageUtils.compressImageFileByLimitSize(imagePath,500, StaticInApp.FILEPATH, System.currentTimeMillis()+".jpg");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return saveFile;
        }

        @Override
        protected void onPostExecute(File imageFile) {
            // A null file means compression failed: the dialog opened in onActivityResult is
            // closed and the slot keeps its earlier path and value.
            if (imageFile == null) {
                smallDialog.dismiss();
                return;
            }
            try {
                // The slot's value is cleared before the new path is stored. submit then rejects
                // the slot until this upload answers, so an older photo's value cannot be sent for
                // a replaced one.
                if (requestCode==1){
                    fileID.currentCardF = null;
                    fileID.currentCardFPath = imageFile.getAbsolutePath();
                }else if (requestCode==2){
                    fileID.currentCardZ = null;
                    fileID.currentCardZPath = imageFile.getAbsolutePath();
                }else if (requestCode==3){
                    fileID.currentMingP = null;
                    fileID.currentMingPPath = imageFile.getAbsolutePath();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            uploadImage(imageFile);
        }
    }
    /**
     * Posts the file with type "3". The reply is matched to a slot by path rather than request
     * code, which keeps overlapping uploads for different slots apart.
     */
    private void uploadImage(File imageFile){
        smallDialog.shows();
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "3");
        OkHttpHelper.getInstance().postImage("https://api.example/index.php/api/Avatar/upload",params,imageFile.getPath(),imageFile,new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id
            ) throws Exception {
                // If the JSON body has "data", that string becomes a slot's value. The request tag
                // is read as the uploaded file's path, the local file there is deleted, and the
                // path is compared with the three stored paths. A path that matches none is
                // dropped, such as one replaced by a newer pick for the same slot. Returning null
                // leaves onResponse only closing the dialog.
                if (response != null) {
                    String backStr = response.body().string();
                    JSONObject obj = new JSONObject(backStr);

                    // 按请求标记的路径找回对应图片
                    if(obj.has("data")){
                        String value = obj.getString("data");
                        String path = (String) response.request().tag();
                        File tmpFile =new File(path);
                        tmpFile.delete();

                        if(path.equals(fileID.currentCardFPath))
                            fileID.currentCardF = value;
                        else if(path.equals(fileID.currentCardZPath))
                            fileID.currentCardZ=value;
                        else if(path.equals(fileID.currentMingPPath))
                            fileID.currentMingP=value;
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
    /**
     * Checks in a fixed order and stops at the first gap: name, ID number, phone, code, then the
     * three upload values. For an empty text field the toast shows that field's hint. Name and ID
     * are sent untrimmed; phone and code are trimmed.
     */
    private void submit() {
        String username=et_username.getText().toString();
        String cardId=et_usercardid.getText().toString();
        String phone= et_userphone.getText().toString().trim();
        String smsCode= et_userphone_sms.getText().toString().trim();


        if(StringUtil.isEmpty(username)){
            ToastUtils.showToastBottom(et_username.getHint().toString());
            return;
        }
        if(StringUtil.isEmpty(cardId)){
            ToastUtils.showToastBottom(et_usercardid.getHint().toString());
            return;
        }
        if(StringUtil.isEmpty(phone)){
            ToastUtils.showToastBottom(et_userphone.getHint().toString());
            return;
        }
        if(StringUtil.isEmpty(smsCode)){
            ToastUtils.showToastBottom(et_userphone_sms.getHint().toString());
            return;
        }
        if(StringUtil.isEmpty(fileID.currentCardF)){
            ToastUtils.showToastBottom("请上传手持身份证带国徽页面");
            return;
        }
        if(StringUtil.isEmpty(fileID.currentCardZ)){
            ToastUtils.showToastBottom("请上传手持身份证带头像页面");
            return;
        }
        if(StringUtil.isEmpty(fileID.currentMingP)){
            ToastUtils.showToastBottom("请上传授权委托书");
            return;
        }

        // The back, front and letter values go under singer_reverse_idcard, singer_front_idcard
        // and singer_attorney_letter.
        HashMap<String, String> param = new HashMap<>();
        param.put("singer_name",username);
        param.put("singer_idcard",cardId);
        param.put("singer_phone",phone);
        param.put("code",smsCode);
        param.put("singer_reverse_idcard",fileID.currentCardF);
        param.put("singer_front_idcard",fileID.currentCardZ);
        param.put("singer_attorney_letter",fileID.currentMingP);

        OkHttpHelper.getInstance().post("https://api.example/index.php/api/Authentication/signer", param, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // A non-empty body passes through as a string. An empty one becomes null, which
                // onResponse ignores.
                if(StringUtil.isNotEmpty(response))
                    return response;
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("提交失败，请检查网络");
            }

            @Override
            public void onResponse(Object response, int id) {
                if(response==null) return;
                Gson gson = new Gson();
                ModelBasic moduleModel = gson.fromJson(response.toString(), ModelBasic.class);
                // Status 1 closes the screen. The server message is shown either way.
                if(moduleModel.getStatus()==1){
                    finish();
                }
                ToastUtils.showToast(moduleModel.getMsg());
            }
        });
    }
    /**
     * Each pair is one photo slot. The Path field holds the compressed local file, and its partner
     * holds the value from the upload reply. submit sends only the values; the paths exist to
     * match replies.
     */
    public class FileIdBen{
        public String currentCardF;
        public String currentCardFPath;
        public String currentCardZ;
        public String currentCardZPath;
        public String currentMingP;
        public String currentMingPPath;
    }

    // 发送验证码
    public void getRegisterCode(){
        if(StringUtil.isEmpty(et_userphone.getText().toString().trim())){
            ToastUtils.showToastBottom(et_userphone.getHint().toString());
            return;
        }

        smallDialog.shows();
        send_sms.setEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone",et_userphone.getText().toString().trim());

        OkHttpHelper.getInstance().post("https://api.example/index.php/api/Oauth/sendSingerCode", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // The dialog is closed as soon as a reply is parsed, so onResponse need not do it.
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(response))
                    return response;
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                send_sms.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int id) {
                if(response==null) return;
                int status;
                String msg;
                try {
                    JSONObject object = new JSONObject(response.toString());
                    status = object.optInt("status");
                    msg = object.optString("msg");
                    if (status == 1) {
                        ToastUtils.showLongToast(msg);
                        disableSendVerify();
                    }else{
                        ToastUtils.showLongToast(msg);
                        send_sms.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    send_sms.setEnabled(true);
                }
            }
        });
    }
    /**
     * Counts down by re-posting itself. Each STOP_SEND_VERIFY message carries the seconds left in
     * arg1, and every step updates send_sms on the handler's thread.
     */
    class MyHandler extends Handler {
        public static final int STOP_SEND_VERIFY = 0x1110;

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);

            if (msg.what == STOP_SEND_VERIFY) {
                int nowVerTime = msg.arg1;
                // Example: the first message has arg1 60, shows "(59S)" and posts 59 one second
                // later. The message with arg1 1 shows "(0S)". The one with 0, about 60 seconds
                // after the first, restores the orange 14sp "发送验证码" label and re-enables the
                // button.
                if (nowVerTime > 0) {
                    --nowVerTime;
                    send_sms.setEnabled(false);
                    send_sms.setText("(" + nowVerTime + "S)重新发送");
                    send_sms.setTextColor(0xFF939393);
                    send_sms.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    final Message nMsg = obtainMessage();
                    nMsg.what = STOP_SEND_VERIFY;
                    nMsg.arg1 = nowVerTime;
                    sendMessageDelayed(nMsg, 1000);
                } else {
                    send_sms.setEnabled(true);
                    send_sms.setTextColor(0xFFFFA200);
                    send_sms.setText("发送验证码");
                    send_sms.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                }
            }
        }
    }
    /**
     * Starts the countdown at 60 with an immediate first message.
     */
    private void disableSendVerify(){
        final Message msg = myHandler.obtainMessage();
        msg.what = MyHandler.STOP_SEND_VERIFY;
        msg.arg1 = 60;
        myHandler.sendMessage(msg);
    }
    /**
     * Created with the activity, so the no-argument Handler attaches to that thread's Looper.
     * onDestroy clears its queue.
     */
    private MyHandler myHandler=new MyHandler();
}
