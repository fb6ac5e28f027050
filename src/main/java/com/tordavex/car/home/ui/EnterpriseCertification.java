/*
 * Shows the company the current user belongs to and lets them apply for a manager role or leave
 * the company. onCreate calls initView, which creates the loading dialog and calls requestService.
 * requestService posts to the companyComplete endpoint, fills the text views and the company
 * fields, and sets whether the apply button shows. The apply button opens ApplyManager with those
 * company fields and hides itself when that screen returns RESULT_OK. The exit row asks for
 * confirmation and then calls requestServiceExit, which clears nine per-user cache entries and
 * closes the screen when the server reports success.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseCertification extends BaseActivity {
    Activity aty;

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The layout id is rl_bottom while the field is rl_exit, so onClick tells the views apart by
     * R.id.rl_bottom, not by this field's name.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_exit;
    @BindView(R.id.enterprise_name)
    TextView tv_enterprise_name;
    @BindView(R.id.enterprise_city)
    TextView tv_enterprise_city;
    @BindView(R.id.enterprise_fenlei)
    TextView tv_enterprise_fenlei;
    @BindView(R.id.certification_state)
    TextView tv_certification_state;
    @BindView(R.id.mine_job)
    TextView tv_mine_job;
    @BindView(R.id.apply_manager)
    TextView tv_apply_manager;
    /**
     * Shown at the start of each request and dismissed either in onError or in
     * parseNetworkResponses, whichever the callback reaches.
     */
    SmallDialog smallDialog;
    /**
     * company_name, company_type and area stay null until the first successful companyComplete
     * response, and the apply button forwards them as extras to ApplyManager.
     */
    String company_name;
    String company_type;
    String area;
    /**
     * Only displayed in tv_mine_job; nothing else in this class reads it.
     */
    String position;
    /**
     * Stored from the response, but the apply button's visibility is decided from Quareto.getMy()
     * values instead.
     */
    int is_manager;


    public static void startActivity(Activity context){
        Intent intent = new Intent(context,EnterpriseCertification.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_enterprise_certification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // aty must be set before initView, because the SmallDialog constructor there receives it.
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("企业认证");
        smallDialog = new SmallDialog(aty);
        // Runs on every creation of the activity, so each visit fetches the company data again.
        requestService();
    }

    @OnClick({R.id.tv_back,R.id.rl_bottom,R.id.apply_manager})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_bottom:  //退出企业前先确认
                // Only the positive button sends the exit request; the negative button has a null
                // listener, so it just closes the dialog.
                new AlertDialog.Builder(context).setMessage("您是否确认退出该企业")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                               requestServiceExit();
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.apply_manager:
                // Request code 1 must match the check in onActivityResult. If this is tapped
                // before requestService has answered, the three extras are null.
                startActivityForResult(new Intent(aty, ApplyManager.class).putExtra("company_name",company_name).putExtra("area",area).putExtra("company_type",company_type),1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled ApplyManager, leaves the apply button as it
        // was.
        if (resultCode==RESULT_OK){
            if (requestCode==1){
                tv_apply_manager.setVisibility(View.GONE);
            }
        }
    }

    public void requestService() {
        smallDialog.shows();
        // The map stays empty, so the POST carries no form parameters of its own.
        HashMap<String, String> userInfoMap = new HashMap<String, String>();
        String url = "https://app.cardealer.example/index.php/api/Authentication/companyComplete";
        OkHttpHelper.getInstance().post(url, userInfoMap, new OkCallback<Object>() {
            @Override
            public void onError(Call call, Exception e, int tag) {
                smallDialog.dismiss();
                ToastUtils.showLongToast("网络请求失败，请稍后重试");
            }

            @Override
            public Object parseNetworkResponses(String result, int tag) throws Exception {
                // The dialog is closed here, before the body is checked. An empty body returns
                // null, and onResponse then returns without touching the views.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object res, int tag) {
                if (res==null){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(res.toString());
                    // Any status other than 1 skips every update, so the views keep their layout
                    // defaults and no message is shown.
                    if (jsonObject.optInt("status") == 1) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        area = data.optString("area");
                        company_name = data.optString("company_name");
                        position = data.optString("position");
                        company_type= data.optString("company_type");
                        is_manager = data.optInt("is_manager");
                        tv_enterprise_name.setText(company_name);
                        tv_enterprise_city.setText(area);
                        tv_enterprise_fenlei.setText(company_type);
                        tv_mine_job.setText(position);
                        //根据当前用户的公章申请状态决定是否显示申请按钮
                        if (Quareto.getMy().getManager_status()!=-1&&Quareto.getMy().getManager_status()!=2){
                            tv_apply_manager.setVisibility(View.GONE);
                        } else if (Quareto.getMy().getIs_manager()==1){
                            tv_apply_manager.setVisibility(View.VISIBLE);
                        }else if (Quareto.getMy().getIs_apply_sign()==1){
                            tv_apply_manager.setVisibility(View.GONE);
                        }else {
                            tv_apply_manager.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void requestServiceExit() {
        smallDialog.shows();
        HashMap<String, String> userInfoMap = new HashMap<String, String>();
        String url = "https://app.cardealer.example/index.php/api/authentication/quitCompany";
        OkHttpHelper.getInstance().post(url, userInfoMap, new OkCallback<Object>() {
            @Override
            public void onError(Call call, Exception e, int tag) {
                smallDialog.dismiss();
                ToastUtils.showLongToast("网络请求失败，请稍后重试");
            }

            @Override
            public Object parseNetworkResponses(String result, int tag) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object res, int tag) {
                if (res==null){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(res.toString());
                    // optInt returns 0 when status is missing, so such a response takes the
                    // failure branch and shows msg, which is empty in that case.
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 1) {
                        ToastUtils.showLongToast(msg);
                        // Each key is a fixed prefix plus the current uid, so only this user's
                        // cached authentication and sign entries are removed. Later reads of these
                        // keys will not find data saved before the user left.
                        RequestDataCache.deleteRequestCache("high_f_authentication"+ Quareto.getMy().getUid());
                        RequestDataCache.deleteRequestCache("high_f_authentication_data"+ Quareto.getMy().getUid());

                        RequestDataCache.deleteRequestCache("high_d_authentication"+ Quareto.getMy().getUid());
                        RequestDataCache.deleteRequestCache("high_d_authentication_data"+ Quareto.getMy().getUid());
                        RequestDataCache.deleteRequestCache("high_d_authentication_zl"+ Quareto.getMy().getUid());

                        RequestDataCache.deleteRequestCache("sign_f_data"+ Quareto.getMy().getUid());
                        RequestDataCache.deleteRequestCache("sign_f_index"+ Quareto.getMy().getUid());
                        RequestDataCache.deleteRequestCache("sign_d_data"+ Quareto.getMy().getUid());
                        RequestDataCache.deleteRequestCache("sign_d_index"+ Quareto.getMy().getUid());

                        // The screen closes only after a successful exit. On failure the server's
                        // msg is shown and the screen stays open.
                        EnterpriseCertification.this.finish();
                    }else {
                        ToastUtils.showLongToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
