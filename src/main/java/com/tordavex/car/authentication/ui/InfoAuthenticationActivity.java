/*
 * Shows the user's authentication status screen and routes each tap to the matching apply, review
 * or finished flow. Every status row is drawn by refreshData from the user model held in Quareto.
 * Each onResume asks the server for a fresh user and stores it back into Quareto, which redraws
 * the rows. getCompanyInfo runs once from onCreate and fills the company fields that the manager
 * application needs. Popups and child screens are picked from per-user cache entries in
 * RequestDataCache, and an OK result from any child triggers another user reload.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.popup.HighDAuthenticationHavePopup;
import com.tordavex.car.authentication.popup.HighDAuthenticationPopup;
import com.tordavex.car.authentication.popup.HighFAuthenticationHavePopup;
import com.tordavex.car.authentication.popup.HighFAuthenticationPopup;
import com.tordavex.car.authentication.popup.HighSignAuthenticationHavePopup;
import com.tordavex.car.authentication.popup.HighSignAuthenticationPopup;
import com.tordavex.car.authentication.popup.OnlyContentPopup;
import com.tordavex.car.authentication.popup.PersionAuthenticationHavePopup;
import com.tordavex.car.authentication.popup.PersionAuthenticationPopup;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelLauncher;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.home.popup.PopupWindowReport;
import com.tordavex.car.home.ui.ApplyManager;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.ui.EnterpriseCertification;
import com.tordavex.car.home.ui.HighAuthentication;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.wallet.model.ModelUserInfo;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every decision here reads Quareto.getMy() again at the time it runs, so a user replaced by
 * getUserInfo changes both the drawn rows and the next click without any other bookkeeping.
 */
public class InfoAuthenticationActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * Holds this activity and is set in onCreate before anything else reads it; popups, intents,
     * SmallDialog and the cache-driven popups all take it as their context.
     */
    Activity aty;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.persion_authentication)
    TextView persion_authentication;
    @BindView(R.id.company_authentication)
    TextView company_authentication;
    @BindView(R.id.signature_authentication)
    TextView signature_authentication;
    @BindView(R.id.manage_authentication)
    TextView manage_authentication;
    @BindView(R.id.high_authentication)
    TextView high_authentication;
    /**
     * company_name, company_type and area stay null until getCompanyInfo gets a status 1 answer,
     * so a manager tap before then sends null extras to ApplyManager.
     */
    String company_name;

    @BindView(R.id.rl_bank)
    RelativeLayout rl_bank;//公司银行卡信息
    /**
     * Created in initView and shown only while the companyComplete request is running.
     */
    SmallDialog smallDialog;

    String position;//职位
    String company_type;//公司类型
    int is_manager;
    String area;


    /**
     * Lets other screens open this one without building the intent themselves.
     */
    public static void startActivity(Activity aty) {
        Intent intent = new Intent(aty, InfoAuthenticationActivity.class);
        aty.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_info_authentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because initView builds SmallDialog with aty.
        aty = this;
        initView();
    }


    private void initView() {
        tv_title.setText("认证管理");
        // Has to exist before getCompanyInfo, which calls shows on it right away.
        smallDialog = new SmallDialog(aty);

        // Both the bound view and the launcher singleton are checked, so the hint stays as laid
        // out when no launcher data is loaded.
        if (kefu_phone != null && ModelLauncher.instance!=null) {
            kefu_phone.setText("如需修改已认证信息，请联系客服：" + ModelLauncher.instance.getCustom_server_tel());
        }

        // Draws the rows at once from the user already stored in Quareto, before any network
        // answer.
        refreshData();

        // Only called here and not in onResume, so the company fields are loaded once per screen
        // instance.
        getCompanyInfo();
    }

    @OnClick({R.id.tv_back, R.id.persion_authentication,
            R.id.company_authentication, R.id.signature_authentication,
            R.id.manage_authentication, R.id.high_authentication,
            R.id.rl_bank})
    public void onClick(View v) {
        // Built on every click, but only the person_status 1 branch uses them to open a
        // BrowerActivity page, with the entity passed under the key data.
        Intent in = new Intent(aty, BrowerActivity.class);
        BrowerEntity entity = new BrowerEntity();
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.persion_authentication:
                // Person status -1 or 2 offers an application, 0 or 3 shows an under-review toast,
                // and 1 opens the finished page; any other value does nothing.
                if (Quareto.getMy().getPerson_status() == -1 || Quareto.getMy().getPerson_status() == 2
                        ) { //申请
                    // The cache key is the fixed prefix plus the uid, so each account on the
                    // device keeps its own entry; the stored text must be an integer string,
                    // because Integer.parseInt throws on anything else.
                    String requestData = RequestDataCache.getRequestCacheNoTime("personauthentication" + Quareto.getMy().getUid());
                    if (StringUtil.isNotEmpty(requestData)) {
                        // A cached value means a step was already stored, so the have-popup gets
                        // that number; with no entry the plain popup starts from the beginning.
                        persionAuthenticationHavePopup = new PersionAuthenticationHavePopup(aty,Integer.parseInt(requestData));
                        persionAuthenticationHavePopup.show();
                    } else {
                        persionAuthenticationPopup = new PersionAuthenticationPopup(aty);
                        persionAuthenticationPopup.show();
                    }

                } else if (Quareto.getMy().getPerson_status() == 0 || Quareto.getMy().getPerson_status() == 3) {
                    ToastUtils.showToast("实名认证正在审核中，请耐心等候");
                } else if (Quareto.getMy().getPerson_status() == 1) {
                    // The relative path is handed to BrowerActivity through BrowerEntity instead
                    // of opening a native screen.
                    entity.setUrl("authentication/personalauthentication");
                    in.putExtra("data", entity);
                    startActivity(in);
                }
                break;
            case R.id.company_authentication:
                // Company authentication requires person_status 1; the return ends onClick before
                // any company branch is checked.
                if (Quareto.getMy().getPerson_status() != 1) {
                    onlyContentPopup = new OnlyContentPopup(aty, "请先完成实名认证");
                    onlyContentPopup.show();
                    return;
                }
                if (Quareto.getMy().getCompany_status() == 2 ||
                        Quareto.getMy().getCompany_status() == -1) {
                    // Status 2 or -1 leads to the company application screen; status 0 or 3 only
                    // shows the long review toast.
                    CAuthenticationActivity.startActivity(aty, 2);
                } else if (Quareto.getMy().getCompany_status() == 0 || Quareto.getMy().getCompany_status() == 3) {
                    ToastUtils.showLongToast("企业认证正在审核中，请耐心等候");
                } else if (Quareto.getMy().getCompany_status() == 1) {
                    startActivity(new Intent(aty, EnterpriseCertification.class)
                    );
                }
                break;
            case R.id.signature_authentication:
                // The combined message appears only when neither status is 1. When company_status
                // alone is not 1 the second check shows the company message, and a company_status
                // of 1 passes both checks.
                if (Quareto.getMy().getCompany_status() != 1 && Quareto.getMy().getPerson_status() != 1) {
                    onlyContentPopup = new OnlyContentPopup(aty, "请您首先完成实名认证与企业认证");
                    onlyContentPopup.show();
                    return;
                }
                if (Quareto.getMy().getCompany_status() != 1) {
                    onlyContentPopup = new OnlyContentPopup(aty, "请您首先完成企业认证");
                    onlyContentPopup.show();
                    return;
                }
                // Sign status -1 or 2 offers an application, 0 or 3 shows a review toast, and
                // every other value, 1 included, opens SignFinishActivity.
                if (Quareto.getMy().getSign_status() == -1 || Quareto.getMy().getSign_status() == 2) { //申请
                    // There are two cached flows, F and D, each keyed by its prefix plus the uid.
                    // F is checked first, so when both entries exist the F flow wins.
                    String requestCacheF = RequestDataCache.getRequestCacheNoTime("sign_f_index" + Quareto.getMy().getUid());
                    String requestCacheD = RequestDataCache.getRequestCacheNoTime("sign_d_index" + Quareto.getMy().getUid());

                    // The second constructor argument picks the flow, 0 for F and 1 for D, and the
                    // third is the cached step number parsed from the entry.
                    if (StringUtil.isNotEmpty(requestCacheF)) {
                        int status = Integer.valueOf(requestCacheF);
                        highSignAuthenticationHavePopup = new HighSignAuthenticationHavePopup(aty,0,status);
                        highSignAuthenticationHavePopup.show();
                    } else if(StringUtil.isNotEmpty(requestCacheD)){
                        int status = Integer.valueOf(requestCacheD);
                        highSignAuthenticationHavePopup = new HighSignAuthenticationHavePopup(aty,1,status);
                        highSignAuthenticationHavePopup.show();
                    }else{
                        // With neither entry cached, the user picks a flow from PopupWindowReport
                        // anchored at the tapped view.
                        popupWindowReport = new PopupWindowReport(aty, v, new PopupWindowReport.onConfirmclickListener() {
                            @Override
                            public void onFOnclick() {
                                // The cache is read again at pick time, so an entry stored after
                                // the menu opened is still used.
                                String requestCacheF = RequestDataCache.getRequestCacheNoTime("sign_f_index" + Quareto.getMy().getUid());
                                if(StringUtil.isEmpty(requestCacheF)){
                                    highSignAuthenticationPopup = new HighSignAuthenticationPopup(aty,0);
                                    highSignAuthenticationPopup.show();
                                }else{
                                    int status = Integer.valueOf(requestCacheF);
                                    highSignAuthenticationHavePopup = new HighSignAuthenticationHavePopup(aty,0,status);
                                    highSignAuthenticationHavePopup.show();
                                }
                            }

                            @Override
                            public void onDOnclick() {
                                String requestCacheD = RequestDataCache.getRequestCacheNoTime("sign_d_index" + Quareto.getMy().getUid());
                                if(StringUtil.isEmpty(requestCacheD)){
                                    highSignAuthenticationPopup = new HighSignAuthenticationPopup(aty,1);
                                    highSignAuthenticationPopup.show();
                                }else{
                                    int status = Integer.valueOf(requestCacheD);
                                    highSignAuthenticationHavePopup = new HighSignAuthenticationHavePopup(aty,1,status);
                                    highSignAuthenticationHavePopup.show();
                                }
                            }
                        });



                    }
                } else if (Quareto.getMy().getSign_status() == 0 || Quareto.getMy().getSign_status() == 3) {
                    ToastUtils.showToastBottom("签章人认证正在审核中，请耐心等候");
                } else {
                    // Reached for sign_status 1 and also for any value outside -1, 0, 2 and 3.
                    SignFinishActivity.startActivity(aty);
                }

                break;
            case R.id.manage_authentication:
                if (Quareto.getMy().getCompany_status() != 1 && Quareto.getMy().getPerson_status() != 1) {
                    onlyContentPopup = new OnlyContentPopup(aty, "请您首先完成实名认证与企业认证");
                    onlyContentPopup.show();
                    return;
                }
                if (Quareto.getMy().getCompany_status() != 1) {
                    onlyContentPopup = new OnlyContentPopup(aty, "请您首先完成企业认证");
                    onlyContentPopup.show();
                    return;
                }
                // Apply is offered for manager_status -1, -2 or 2, 0 and 3 mean under review, 1 opens
                // the finished page, and any other value does nothing.
                if (Quareto.getMy().getManager_status() == -1 || Quareto.getMy().getManager_status() == -2
                        || Quareto.getMy().getManager_status() == 2) { //申请

                    // Request code 1 is not checked in onActivityResult; any OK result from
                    // ApplyManager reloads the user.
                    startActivityForResult(new Intent(aty, ApplyManager.class)
                                    .putExtra("company_name", company_name)
                                    .putExtra("area", area)
                                    .putExtra("company_type", company_type)
                            , 1);
                } else if (Quareto.getMy().getManager_status() == 0 || Quareto.getMy().getManager_status() == 3) {
                    ToastUtils.showToastBottom("管理人认证正在审核中，请耐心等候");
                } else if (Quareto.getMy().getManager_status() == 1) {
                    ManageFinishActivity.startActivity(aty);
                }
                break;
            case R.id.high_authentication:
                if (Quareto.getMy().getCompany_status() != 1 && Quareto.getMy().getPerson_status() != 1) {
                    onlyContentPopup = new OnlyContentPopup(aty, "请您首先完成实名认证与企业认证");
                    onlyContentPopup.show();
                    return;
                }
                if (Quareto.getMy().getCompany_status() != 1) {
                    onlyContentPopup = new OnlyContentPopup(aty, "请您首先完成企业认证");
                    onlyContentPopup.show();
                    return;
                }
                // Vocation -1 or 2 offers an application, 0 shows a review toast, and 1 opens
                // HighAuthentication; unlike the other rows, 3 matches no branch here.
                if (Quareto.getMy().getVocation() == -1 || Quareto.getMy().getVocation() == 2) { //申请
                    String requestCacheF = RequestDataCache.getRequestCacheNoTime("high_f_authentication" + Quareto.getMy().getUid());
                    String requestCacheD = RequestDataCache.getRequestCacheNoTime("high_d_authentication" + Quareto.getMy().getUid());

                    // Same order as the sign flow: an F entry is preferred over a D entry, and
                    // each have-popup gets the cached step number.
                    if (StringUtil.isNotEmpty(requestCacheF)) {
                        int status = Integer.valueOf(requestCacheF);
                        highFAuthenticationHavePopup = new HighFAuthenticationHavePopup(aty, status);
                        highFAuthenticationHavePopup.show();
                    } else if (StringUtil.isNotEmpty(requestCacheD)) {
                        int status = Integer.valueOf(requestCacheD);
                        highDAuthenticationHavePopup = new HighDAuthenticationHavePopup(aty, status);
                        highDAuthenticationHavePopup.show();
                    } else {
                        // F and D use separate popup classes here, not one class with an index as
                        // in the sign flow.
                        popupWindowReport = new PopupWindowReport(aty, v, new PopupWindowReport.onConfirmclickListener() {
                            @Override
                            public void onFOnclick() {
                                String requestCacheF = RequestDataCache.getRequestCacheNoTime("high_f_authentication" + Quareto.getMy().getUid());
                                if (StringUtil.isNotEmpty(requestCacheF)) {
                                    int status = Integer.valueOf(requestCacheF);
                                    highFAuthenticationHavePopup = new HighFAuthenticationHavePopup(aty, status);
                                    highFAuthenticationHavePopup.show();
                                } else {
                                    highFAuthenticationPopup = new HighFAuthenticationPopup(aty);
                                    highFAuthenticationPopup.show();
                                }

                            }

                            @Override
                            public void onDOnclick() {
                                String requestCacheD = RequestDataCache.getRequestCacheNoTime("high_d_authentication" + Quareto.getMy().getUid());
                                if (StringUtil.isNotEmpty(requestCacheD)) {
                                    int status = Integer.valueOf(requestCacheD);
                                    highDAuthenticationHavePopup = new HighDAuthenticationHavePopup(aty, status);
                                    highDAuthenticationHavePopup.show();
                                } else {
                                    highDAuthenticationPopup = new HighDAuthenticationPopup(aty);
                                    highDAuthenticationPopup.show();
                                }
                            }
                        });
                    }
                } else if (Quareto.getMy().getVocation() == 0) {
                    // Only 0 counts as under review for this row.
                    ToastUtils.showToast("高级认证正在审核中，请耐心等候");
                } else if (Quareto.getMy().getVocation() == 1) {
                    // Uses aty.startActivity, which is the same activity as this.
                    aty.startActivity(new Intent(aty, HighAuthentication.class));
                }
                break;
            case R.id.rl_bank://公司银行卡信息
                CompanyBankCardActivity.startActivity(aty);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child that returns OK triggers a user reload.
        if (resultCode == RESULT_OK) {
            getUserInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fetches run on every resume, including the first one after onCreate, so the status
        // views are redrawn once the server answers. Until then refreshData shows the user state
        // already held by Quareto.
        getUserInfo();
        getUserInfo1();
    }

    private void getUserInfo1() {
        // Runs on every resume next to getUserInfo and fills the wallet user info in Quareto.
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Userwallet/userinfo", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String string, int id) throws Exception {
                if (StringUtil.isNotEmpty(string)) {
                    // Gson maps the whole body onto ModelUserInfo; only status 1 replaces the
                    // stored info.
                    ModelUserInfo modelUserInfo = new Gson().fromJson(string, ModelUserInfo.class);
                    if (modelUserInfo.getStatus() == 1) {
                        // Nothing here calls refreshData, so this answer never redraws the status
                        // rows.
                        Quareto.setUserInfo(modelUserInfo.getData());
                    }
                }
                // Always null, which leaves onResponse with nothing to do.
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void getUserInfo() {
        // Fetches the full user, replaces Quareto's user, and redraws the rows when the answer has
        // status 1.
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/User/userShow",null,new OkCallback(){

            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if(StringUtil.isNotEmpty(response)){
                    JSONObject object = new JSONObject(response);
                    // The raw body is cached under the request URL before its status is checked,
                    // so a failed answer is cached as well.
                    RequestDataCache.addRequestCacheNoTime("https://app.autotrade.example/index.php/api/User/userShow",response);
                    if(object.has("status")&&object.getInt("status")==1){
                        // The data field is read as a string and parsed again by Gson into
                        // ModelUser.
                        String userdata =  object.getString("data");
                        ModelUser model = new Gson().fromJson(userdata, ModelUser.class);
                        //沿用当前用户的 oauth 凭证
                        ModelUser modelUser = Quareto.getMy();
                        // The parsed model replaces the whole stored user, so the oauth token and
                        // secret are copied from the current user before the swap; this keeps the
                        // stored user holding the current credentials whatever the response
                        // contains.
                        model.setOauth_token(modelUser.getOauth_token());
                        model.setOauth_token_secret(modelUser.getOauth_token_secret());

                        // From here on, every Quareto.getMy() call in this screen sees the new
                        // user.
                        Quareto.setMy(model);
                        // Returning the model, not null, is what makes onResponse call
                        // refreshData.
                        return model;
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                // A non-null response means parseNetworkResponses has already stored the new user
                // through Quareto.setMy.
                if (response != null) {
                    refreshData();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Maps each status to one of three row styles. A value no branch matches leaves that row as it
     * was last drawn.
     */
    public void refreshData() {


        // Person and company use the same mapping: 0 or 3 is in review, 1 is done, 2 or -1 is not
        // yet applied.
        if (Quareto.getMy().getPerson_status() == 0 || Quareto.getMy().getPerson_status() == 3) {
            setViewSigning(persion_authentication);
        } else if (Quareto.getMy().getPerson_status() == 1) {
            setViewSigned(persion_authentication);
        } else if (Quareto.getMy().getPerson_status() == 2 || Quareto.getMy().getPerson_status() == -1) {
            setViewNoSign(persion_authentication);
        }

        if (Quareto.getMy().getCompany_status() == 0 || Quareto.getMy().getCompany_status() == 3) {
            setViewSigning(company_authentication);
        } else if (Quareto.getMy().getCompany_status() == 1) {
            setViewSigned(company_authentication);
        } else if (Quareto.getMy().getCompany_status() == 2 || Quareto.getMy().getCompany_status() == -1) {
            setViewNoSign(company_authentication);
        }

        // For vocation, 0 alone is in review; 3 leaves the row as it was.
        if (Quareto.getMy().getVocation() == -1 || Quareto.getMy().getVocation() == 2) {
            setViewNoSign(high_authentication);
        } else if (Quareto.getMy().getVocation() == 0) {
            setViewSigning(high_authentication);
        } else if (Quareto.getMy().getVocation() == 1) {
            setViewSigned(high_authentication);
        }

        // Both rows are made visible first, so a GONE set by an earlier refresh does not stick
        // once the flags change.
        manage_authentication.setVisibility(View.VISIBLE);
        signature_authentication.setVisibility(View.VISIBLE);
        // Manager status -2, which onClick treats as an application, matches no branch here and
        // keeps the previous styling.
        if (Quareto.getMy().getManager_status() == -1 || Quareto.getMy().getManager_status() == 2) {
            // A manager (is_manager 1) always sees the apply style. Otherwise a pending signer
            // application (is_apply_sign 1) hides the manager row, so only one of the two roles is
            // offered.
            if (Quareto.getMy().getIs_manager() == 1) {
                setViewNoSign(manage_authentication);
            } else if (Quareto.getMy().getIs_apply_sign() == 1) {
                manage_authentication.setVisibility(View.GONE);
            } else {
                setViewNoSign(manage_authentication);
            }
        } else if (Quareto.getMy().getManager_status() == 0 || Quareto.getMy().getManager_status() == 3) {
            setViewSigning(manage_authentication);
        } else if (Quareto.getMy().getManager_status() == 1) {
            setViewSigned(manage_authentication);
        }

        // Mirror of the manager rule: the signer row is hidden when is_apply_manager is 1, unless
        // is_manager is 1.
        if (Quareto.getMy().getSign_status() == -1 || Quareto.getMy().getSign_status() == 2) {
            if (Quareto.getMy().getIs_manager() == 1) {
                setViewNoSign(signature_authentication);
            } else if (Quareto.getMy().getIs_apply_manager() == 1) {
                signature_authentication.setVisibility(View.GONE);
            } else {
                setViewNoSign(signature_authentication);
            }
        } else if (Quareto.getMy().getSign_status() == 0 || Quareto.getMy().getSign_status() == 3) {
            setViewSigning(signature_authentication);
        } else if (Quareto.getMy().getSign_status() == 1) {

            setViewSigned(signature_authentication);
        }

        // The company bank card row shows only for is_sign 1 and is hidden for any other value.
        if (Quareto.getMy().getIs_sign() == 1) {
            rl_bank.setVisibility(View.VISIBLE);
        } else {
            rl_bank.setVisibility(View.GONE);
        }
    }

    /**
     * Apply style with a rounded pink button, 12dp padding on both sides, no arrow and opaque
     * white text.
     */
    private void setViewNoSign(TextView view) {
        view.setBackgroundResource(R.drawable.btn_roundcorner_pink);
        view.setPadding(DisplayUtil.dip2px(12), 0, DisplayUtil.dip2px(12), 0);
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        view.setTextColor(0xffffffff);
        view.setText("立即认证");
    }

    /**
     * In-review style. The background is cleared and the right padding set to 0 so the right arrow
     * drawable sits at the edge; the text is opaque amber.
     */
    private void setViewSigning(TextView view) {
        view.setBackgroundResource(0);
        view.setPadding(DisplayUtil.dip2px(12), 0, 0, 0);
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.woyoujiantou, 0);
        view.setTextColor(0xffffa200);
        view.setText("认证中");
    }

    /**
     * Done style with the same layout as the review style and a different text color, so a row can
     * switch between the two without leftover padding.
     */
    private void setViewSigned(TextView view) {
        view.setPadding(DisplayUtil.dip2px(12), 0, 0, 0);
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.woyoujiantou, 0);
        view.setText("已认证");
        view.setBackgroundResource(0);
        view.setTextColor(0xffff7200);
    }

    private void setViewManage(TextView view) {
        view.setPadding(DisplayUtil.dip2px(12), 0, 0, 0);
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.woyoujiantou, 0);
        view.setText("未认证");
        view.setBackgroundResource(0);
        view.setTextColor(0xffff7200);
    }

    /**
     * Each field holds the last popup of its kind; every click builds a new instance and
     * overwrites the old reference.
     */
    HighFAuthenticationHavePopup highFAuthenticationHavePopup;
    HighDAuthenticationHavePopup highDAuthenticationHavePopup;
    HighFAuthenticationPopup highFAuthenticationPopup;
    HighDAuthenticationPopup highDAuthenticationPopup;

    HighSignAuthenticationHavePopup highSignAuthenticationHavePopup;
    HighSignAuthenticationPopup highSignAuthenticationPopup;

    /**
     * The person popups are created from the persion_authentication branch of onClick.
     */
    PersionAuthenticationHavePopup persionAuthenticationHavePopup;
    PersionAuthenticationPopup persionAuthenticationPopup;
    @BindView(R.id.kefu_phone)
    TextView kefu_phone;
    /**
     * Shared by every prerequisite message in onClick and replaced on each use.
     */
    OnlyContentPopup onlyContentPopup;

    SignFinishActivity.SignerInfo model;

    /**
     * Holds the F/D choice menu built by both the sign and the high authentication branches.
     */
    PopupWindowReport popupWindowReport;


    public void getCompanyInfo() {
        // The dialog is dismissed in parseNetworkResponses or in onError, so it closes whether or
        // not the request succeeds.
        smallDialog.shows();
        // An empty body is sent; the server is expected to find the company from the session.
        HashMap<String, String> map = new HashMap<>();
        OkHttpHelper.getInstance().post("https://app.autotrade.example/index.php/api/Authentication/companyComplete", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // Dismissed before the body is checked, so an empty answer still closes the
                // dialog.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response))
                    return response;
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                // An empty body was turned into null in parseNetworkResponses, so the fields stay
                // as they were.
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // optInt gives 0 for a missing status, so a body without status is ignored,
                    // the same as a failure.
                    if (jsonObject.optInt("status") == 1) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // optString gives an empty string for a missing key, so after a status 1
                        // answer these fields are never null.
                        company_name = data.optString("company_name");
                        position = data.optString("position");
                        company_type = data.optString("company_type");
                        is_manager = data.optInt("is_manager");
                        area = data.optString("area");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only closes the dialog; the company fields keep their previous values.
                smallDialog.dismiss();
            }
        });
    }

}
