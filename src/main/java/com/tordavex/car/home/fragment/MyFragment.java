/*
 * Shows the signed-in user's profile page: a header with avatar, name, company and three
 * certification badges, plus rows that open other screens. initView draws the header from a cached
 * userShow response, or fetches it when nothing is cached. Every onResume fetches the profile and
 * wallet info again, stores them in Quareto and redraws the header. getUserInfo writes every
 * non-empty response body into the cache, so a later initView renders that body, or logs out when
 * its status is 403. onClick routes taps and checks login and the status codes held by
 * Quareto.getMy() before opening the certification screens.
 */
package com.tordavex.car.home.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.tordavex.car.authentication.ui.CAuthenticationActivity;
import com.tordavex.car.authentication.ui.InfoAuthenticationActivity;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.carlocating.ui.MyLocatingActivity;
import com.tordavex.car.carlocating.ui.MyLocatingOfferActivity;
import com.tordavex.car.chartered.ui.MyContractActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.home.popup.PopupWindowReport;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.ui.EditUserInfoActivity;
import com.tordavex.car.home.ui.EnterpriseCertification;
import com.tordavex.car.home.ui.HighAuthentication;
import com.tordavex.car.home.ui.MyBuyOrderListActivity;
import com.tordavex.car.home.ui.MySellerOrderListActivity;
import com.tordavex.car.home.ui.PeopleManage;
import com.tordavex.car.home.ui.SettingActivity;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.orderFinance.ui.WareMyWaybill;
import com.tordavex.car.shop.ui.MyShopActivity;
import com.tordavex.car.tradingonline.ui.OrderListActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.wallet.model.ModelUserInfo;
import com.tordavex.car.wallet.ui.MyWalletActivity;
import com.tordavex.car.warehouseFinance.ui.WareMySignature;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.glideconfig.GlideCircleWithBorder;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */

public class MyFragment extends BaseFragment {


    public static final int REQUEST_CODE_SCAN = 0;
    WindowManager wm;
    /**
     * Shown and hidden together with rl_my_signature, depending on the user's is_sign value.
     */
    @BindView(R.id.view_sign)
    View sign;

    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_company_auther)
    TextView tv_company_auther;
    @BindView(R.id.tv_shiming_auther)
    TextView tv_shiming_auther;
    @BindView(R.id.tv_high_auther)
    TextView tv_high_auther;
    @BindView(R.id.rl_my_signature)
    RelativeLayout rl_my_signature;
    @BindView(R.id.rl_manage_people)
    RelativeLayout rl_manage_people;

    /**
     * Shown and hidden together with rl_manage_people, depending on the user's is_corporation
     * value.
     */
    @BindView(R.id.view_manage)
    View manage;
    @BindView(R.id.tv_company)
    TextView tv_company;

    @BindView(R.id.rl_my_yundan)
    RelativeLayout rl_my_yundan;
    /**
     * Visible only while the company status is 1; both header renderers switch it.
     */
    @BindView(R.id.rl_my_shop)
    RelativeLayout rl_my_shop;
    /**
     * Each popup field holds the last popup that onClick built for that case; every tap constructs
     * a new instance and overwrites the field.
     */
    PersionAuthenticationPopup persionAuthenticationPopup;
    PersionAuthenticationHavePopup persionAuthenticationHavePopup;

    HighFAuthenticationPopup highFAuthenticationPopup;
    HighFAuthenticationHavePopup highFAuthenticationHavePopup;

    HighDAuthenticationPopup highDAuthenticationPopup;
    HighDAuthenticationHavePopup highDAuthenticationHavePopup;

    HighSignAuthenticationPopup highSignAuthenticationPopup;
    HighSignAuthenticationHavePopup highSignAuthenticationHavePopup;

    /**
     * Shows a single message when a certification's prerequisites are not met.
     */
    OnlyContentPopup onlyContentPopup;
    /**
     * Lets the user choose between the two advanced certification kinds, F and D, in the rl_gaoji
     * case.
     */
    PopupWindowReport popupWindowReport;
    @Override
    public int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initIntentData() {
    }

    @Override
    public void initView() {
        // The cache key is the request URL itself, which matches the key getUserInfo uses when it
        // stores the raw response body.
        final String txt = RequestDataCache.getRequestCacheNoTime("https://app.car-trade.example/index.php/api/User/userShow");
        if (StringUtil.isNotEmpty(txt)) {
            try {
                JSONObject json = new JSONObject(txt);
                // Only status 1 carries a profile to render. Any status other than 1 or 403 leaves
                // the header as the layout defines it. If the body has no "status" key, the has
                // check fails and the getInt in the 403 branch throws a JSONException, which the
                // catch below logs.
                if (json.has("status") && json.getInt("status") == 1) {
                    String data = json.getString("data");
                    Gson gson = new Gson();
                    // The parsed profile is kept in the userCache field. getUserInfo never updates
                    // that field, so it can fall behind the user held in Quareto.
                    userCache = gson.fromJson(data, ModelUser.class);
                    // Copy the session tokens from the user already held by Quareto onto the
                    // parsed profile. Replacing the stored user with setMy must not drop the
                    // credentials later requests rely on.
                    ModelUser modelUser_cacahe = Quareto.getMy();
                    userCache.setOauth_token(modelUser_cacahe.getOauth_token());
                    userCache.setOauth_token_secret(modelUser_cacahe.getOauth_token_secret());
                    Quareto.setMy(userCache);
                    if (userCache != null) {
                // A failed avatar load is only logged, so the name, company and badges below are
                // still drawn. An empty head_url loads the default icon with the same circular
                // border.
                try {
                    if (StringUtil.isNotEmpty(userCache.getHead_url())) {
                        GlideUtils.createGlideImpl(userCache.getHead_url(), getActivity()).transform(new GlideCircleWithBorder(getActivity())).error(R.mipmap.icon_user_default).placeholder(R.mipmap.icon_user_default).into(iv_head);
                    } else {
                        GlideUtils.createGlideImpl(R.mipmap.icon_user_default, getActivity()).transform(new GlideCircleWithBorder(getActivity())).error(R.mipmap.icon_user_default).placeholder(R.mipmap.icon_user_default).into(iv_head);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                        tv_username.setText(userCache.getUname());
                        tv_company.setText(userCache.getCompany_name());

                                // A company status of 1 gives the verified icon, orange text
                                // showing the company type, and a visible shop row. Any other
                                // value shows the grey default label and hides the shop row. The
                                // same logic is repeated in getUserInfo's onResponse, so both
                                // copies must change together.
                                if (userCache.getCompany_status() == 1) {
                                    tv_company_auther.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.qiyewei_yirenzheng, 0, 0, 0);
                                    tv_company_auther.setTextColor(getResources().getColor(R.color.color_ff7200));
                                    tv_company_auther.setText(userCache.getCompany_type());
                                    rl_my_shop.setVisibility(View.VISIBLE);
                                } else {
                                    tv_company_auther.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.qiyewei_weiyanzheng, 0, 0, 0);
                                    tv_company_auther.setTextColor(getResources().getColor(R.color.color_969696));
                                    tv_company_auther.setText("企业认证");
                                    rl_my_shop.setVisibility(View.GONE);
                                }
                                // The person status only swaps the icon and text color; the badge
                                // keeps its layout text.
                                if (userCache.getPerson_status() == 1) {
                                    tv_shiming_auther.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shiming_yiyanzheng, 0, 0, 0);
                                    tv_shiming_auther.setTextColor(getResources().getColor(R.color.color_ff7200));
                                } else {
                                    tv_shiming_auther.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shiming_weiyanzheng, 0, 0, 0);
                                    tv_shiming_auther.setTextColor(getResources().getColor(R.color.color_969696));
                                }
                                // An is_sign value of 1 shows the signature row and its view; any
                                // other value hides both.
                                if (userCache.getIs_sign() == 1) {
                                    rl_my_signature.setVisibility(View.VISIBLE);
                                    sign.setVisibility(View.VISIBLE);
                                } else {
                                    rl_my_signature.setVisibility(View.GONE);
                                    sign.setVisibility(View.GONE);
                                }
                                // An is_corporation value of 1 shows the people-management row;
                                // any other value hides it.
                                if (userCache.getIs_corporation() == 1) {
                                    rl_manage_people.setVisibility(View.VISIBLE);
                                    manage.setVisibility(View.VISIBLE);
                                } else {
                                    rl_manage_people.setVisibility(View.GONE);
                                    manage.setVisibility(View.GONE);
                                }

                                // Only a vocation of 1 counts as verified for the advanced badge;
                                // pending or rejected values look the same as never started.
                                if (userCache.getVocation() == 1) {
                                    tv_high_auther.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gaojiwei_yiyanzheng, 0, 0, 0);
                                    tv_high_auther.setTextColor(getResources().getColor(R.color.color_ff7200));
                                } else {
                                    tv_high_auther.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gaojiwei_weiyanzheng, 0, 0, 0);
                                    tv_high_auther.setTextColor(getResources().getColor(R.color.color_969696));
                                }
                             }
                } else if (json.getInt("status") == 403) {
                    // the uid is needed for the push alias after the user is cleared
                    String uid = Quareto.getMy().getUid() + "";
                    ((Quareto)(getActivity().getApplicationContext())).getUserSql().clear();
                    // On status 403 the user is logged out locally. The stored user is removed
                    // from both the database and Quareto, and then login is opened.
                    Quareto.setMy(null);
                    PushAgent mPushAgent = PushAgent.getInstance(getActivity());

                    // Unbinds this device from the "uid" alias of the user who was just cleared.
                    // The callback ignores the result, so a failed unbind goes unnoticed.
                    mPushAgent.deleteAlias(uid,"uid",new UTrack.ICallBack(){

                        @Override
                        public void onMessage(boolean isSuccess, String message) {
                        }

                    });
                    // Login is started on top of the fragment; the fragment itself is neither
                    // finished nor redrawn.
                    LoginActivity.startActivity(getActivity());
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } else {
            // With nothing cached, the profile is fetched now. onResume also calls getUserInfo, so
            // two identical requests can run on first display.
            getUserInfo();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * One handler serves all listed rows, and every id listed has a case in the switch below.
     */
    @OnClick({R.id.iv_arrow, R.id.iv_setting, R.id.rl_my_carsource, R.id.rl_my_buycar_orders, R.id.rl_my_seller_orders, R.id.rl_my_shop, R.id.rl_my_buy,
            R.id.rl_my_sale, R.id.rl_my_contract, R.id.rl_my_locating_price, R.id.rl_my_locating, R.id.rl_my_oather_info, R.id.rl_my_signature, R.id.rl_manage_people, R.id.rl_my_wallet,
    R.id.rl_qiye_auther,R.id.ll_shiming_auther,R.id.rl_gaoji,R.id.rl_my_yundan,R.id.rl_info
    })
    public void onClick(final View view) {
        // The intent and entity are built before the switch because the web-page cases fill them
        // in. The other cases leave them unused.
        Intent intent = new Intent(getActivity(), BrowerActivity.class);
        BrowerEntity browerEntity = new BrowerEntity();
        switch (view.getId()) {
            case R.id.iv_setting:
                // Settings is opened with request code 1, so its result returns to this fragment.
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 1);
                break;
            case R.id.rl_my_carsource:
                // Passes a relative page path, the display flag and type 2 to BrowerActivity in
                // the "data" extra. That extra compiles only if BrowerEntity is Serializable or
                // Parcelable.
                browerEntity.setUrl("carsource/mycarsourcelist.html");
                browerEntity.setDisplay(true);
                browerEntity.setType(2);
                intent.putExtra("data", browerEntity);
                startActivity(intent);
                break;
            case R.id.rl_my_sale:
                // The "sale" and "buy" rows open the same list screen; only the string argument
                // differs, and both pass 1.
                OrderListActivity.startActivity(getActivity(), "sale", 1);
                break;
            case R.id.rl_my_buy:
                OrderListActivity.startActivity(getActivity(), "buy", 1);
                break;
            case R.id.rl_my_buycar_orders:
                MyBuyOrderListActivity.startActivity(getActivity());
                break;
            case R.id.rl_my_seller_orders:
                MySellerOrderListActivity.startActivity(getActivity());
                break;
            case R.id.rl_my_contract:
                startActivity(new Intent(getActivity(), MyContractActivity.class));
                break;
            case R.id.rl_my_locating_price:
                MyLocatingOfferActivity.startActivity(getActivity());
                break;
            case R.id.rl_my_locating:
                MyLocatingActivity.startActivity(getActivity());
                break;
            case R.id.iv_arrow:
            // The arrow and the info row both lead to profile editing.
            case R.id.rl_info:
                EditUserInfoActivity.startActivity(getActivity());
                break;
            // Reachable only while the shop row is visible, which requires a company status of 1.
            case R.id.rl_my_shop:

               MyShopActivity.startActivity(getActivity(),null,"1");
                break;
            case R.id.rl_my_wallet:
                MyWalletActivity.startActivity(getActivity());
                break;
            case R.id.rl_my_oather_info:
                // This and the three certification cases check for a logged-in user first, because
                // the checks that follow read fields of Quareto.getMy().
                if (!Quareto.getApplication().HasLoginUser()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                Intent intent_infoauthentication = new Intent(getActivity(), InfoAuthenticationActivity.class);
                startActivity(intent_infoauthentication);

                break;
            case R.id.rl_my_signature:
                startActivity(new Intent(getActivity(), WareMySignature.class));
                break;
            case R.id.rl_manage_people:
                startActivity(new Intent(getActivity(), PeopleManage.class));
                break;
            case R.id.rl_my_yundan:
                startActivity(new Intent(getActivity(), WareMyWaybill.class));
                break;
            case R.id.rl_qiye_auther:
                if (!Quareto.getApplication().HasLoginUser()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                // Company certification requires a person status of 1; otherwise a message popup
                // is shown and nothing else happens.
                if(Quareto.getMy().getPerson_status()!=1){
                    onlyContentPopup = new OnlyContentPopup(getActivity(),"请先完成实名认证");
                    onlyContentPopup.show();
                    return;
                }
                // Company status values: -1 and 2 start certification, 1 opens the
                // certified-company screen, and 0 and 3 show a pending toast. Any other value does
                // nothing.
                if (Quareto.getMy().getCompany_status() == -1
                        || Quareto.getMy().getCompany_status() == 2) {
                    CAuthenticationActivity.startActivity(getActivity(),2);
                } else if (Quareto.getMy().getCompany_status() == 1) {
                    startActivity(new Intent(getActivity(), EnterpriseCertification.class));
                } else if (Quareto.getMy().getCompany_status() == 0 || Quareto.getMy().getCompany_status() == 3) {
                    ToastUtils.showLongToast("企业认证正在审核中，请耐心等候");
                }
                break;
            case R.id.ll_shiming_auther:
                if (!Quareto.getApplication().HasLoginUser()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                // Person status values: -1 and 2 open a certification popup, 0 and 3 show a
                // pending toast, and 1 opens the web page. Other values do nothing.
                if(Quareto.getMy().getPerson_status()==-1 || Quareto.getMy().getPerson_status()==2){
                    // The cache key adds the uid to a fixed prefix; for example, uid 42 gives
                    // "personauthentication42". A stored value is parsed with Integer.parseInt and
                    // passed to the "Have" popup. A non-numeric value throws
                    // NumberFormatException, which is not caught here.
                    final String txt_persionauthentication = RequestDataCache.getRequestCacheNoTime("personauthentication" + Quareto.getMy().getUid());
                    if (StringUtil.isNotEmpty(txt_persionauthentication)) {
                        persionAuthenticationHavePopup = new PersionAuthenticationHavePopup(getActivity(),Integer.parseInt(txt_persionauthentication));
                        persionAuthenticationHavePopup.show();
                    } else {
                        persionAuthenticationPopup = new PersionAuthenticationPopup(getActivity());
                        persionAuthenticationPopup.show();
                    }
                }else if(Quareto.getMy().getPerson_status()==0 || Quareto.getMy().getPerson_status()==3){
                    ToastUtils.showLongToast("实名认证正在审核中，请耐心等候");
                }else if(Quareto.getMy().getPerson_status()==1){
                    // Only the URL is set, so the display flag and type keep whatever defaults
                    // BrowerEntity gives them.
                    browerEntity.setUrl("authentication/personalauthentication");
                    intent.putExtra("data", browerEntity);
                    startActivity(intent);
                }
                break;

            case R.id.rl_gaoji:
                if (!Quareto.getApplication().HasLoginUser()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                // Advanced certification needs both company and person status equal to 1; if
                // either is missing, a single popup is shown.
                if(Quareto.getMy().getCompany_status()!=1 || Quareto.getMy().getPerson_status()!=1){
                    onlyContentPopup = new OnlyContentPopup(getActivity(),"请您首先完成实名认证与企业认证");
                    onlyContentPopup.show();
                    return;
                }
                // Vocation -1 or 2 lets the user start or resume the certification; 1 opens the
                // certified screen; 0 shows a pending toast. Any other value does nothing, which
                // differs from the company and person cases, where 3 also counts as pending.
                if (Quareto.getMy().getVocation() == -1
                        || Quareto.getMy().getVocation() == 2) {
                    String txt_f = RequestDataCache.getRequestCacheNoTime("high_f_authentication"+Quareto.getMy().getUid());
                    String txt_d = RequestDataCache.getRequestCacheNoTime("high_d_authentication"+Quareto.getMy().getUid());

                    // The F record is checked before the D record, so if both are cached, the F
                    // popup wins and the chooser is skipped.
                    if(StringUtil.isNotEmpty(txt_f)){
                        highFAuthenticationHavePopup = new HighFAuthenticationHavePopup(getActivity(), Integer.parseInt(txt_f));
                        highFAuthenticationHavePopup.show();
                    }else if(StringUtil.isNotEmpty(txt_d)){
                        highDAuthenticationHavePopup = new HighDAuthenticationHavePopup(getActivity(), Integer.parseInt(txt_d));
                        highDAuthenticationHavePopup.show();
                    }else {
                        // The chooser is anchored on the tapped view. Each callback reads its
                        // cache again when tapped, rather than reusing txt_f or txt_d from above.
                        popupWindowReport = new PopupWindowReport(getActivity(), view, new PopupWindowReport.onConfirmclickListener() {
                            @Override
                            public void onFOnclick() {
                                String txt_f = RequestDataCache.getRequestCacheNoTime("high_f_authentication"+Quareto.getMy().getUid());

                                if(StringUtil.isNotEmpty(txt_f)){
                                    highFAuthenticationHavePopup = new HighFAuthenticationHavePopup(getActivity(), Integer.parseInt(txt_f));
                                    highFAuthenticationHavePopup.show();
                                }else {
                                    highFAuthenticationPopup = new HighFAuthenticationPopup(getActivity());
                                    highFAuthenticationPopup.show();
                                }
                            }

                            @Override
                            public void onDOnclick() {
                                String txt_d = RequestDataCache.getRequestCacheNoTime("high_d_authentication"+Quareto.getMy().getUid());
                                if(StringUtil.isNotEmpty(txt_d)){
                                    highDAuthenticationHavePopup = new HighDAuthenticationHavePopup(getActivity(), Integer.parseInt(txt_d));
                                    highDAuthenticationHavePopup.show();
                                }else {
                                    highDAuthenticationPopup = new HighDAuthenticationPopup(getActivity());
                                    highDAuthenticationPopup.show();
                                }
                            }

                        });
                    }
                } else  if (Quareto.getMy().getVocation() == 1) {
                    startActivity(new Intent(getActivity(), HighAuthentication.class));
                } else if (Quareto.getMy().getVocation() == 0) {
                    ToastUtils.showLongToast("高级认证正在审核中，请耐心等候");
                }
                break;

        }

    }

    @Override
    public void onResume() {
        // Runs after super and on every resume, so changes made in the screens opened from here
        // show when the user returns.
        super.onResume();
        getUserInfo();
        getWalletUserInfo();
    }


    /**
     * Fetches wallet user info and stores its data in Quareto on status 1. It returns null, so
     * onResponse has nothing to render, and errors are ignored. An empty body is skipped.
     */
    private void getWalletUserInfo() {

        // Sent with no parameters. The wallet data is used only by storing it in Quareto; nothing
        // on this page reads it.
        OkHttpHelper.getInstance().get("https://app.car-trade.example/index.php/api/Userwallet/userinfo", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String httpResult, int id) throws Exception {
                if (StringUtil.isEmpty(httpResult)) {
                    return null;
                }
                // Parses the whole body, whose status field decides whether its data replaces the
                // stored user info.
                ModelUserInfo modelUserInfo = (new Gson()).fromJson(httpResult, ModelUserInfo.class);
                if (modelUserInfo.getStatus() == 1) {
                    Quareto.setUserInfo(modelUserInfo.getData());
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
     * Written only by initView. Click handling reads Quareto.getMy() instead, which getUserInfo
     * keeps current.
     */
    ModelUser userCache;

    /**
     * Refreshes the profile from the server, updates the user held in Quareto and redraws the
     * header. Failures are ignored and the current header stays.
     */
    private void getUserInfo() {

        OkHttpHelper.getInstance().get("https://app.car-trade.example/index.php/api/User/userShow", null, new Callback() {
            // The annotation only affects lint checks; it does not change behavior at runtime.
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The body can be read only once, so it is kept in txt for both parsing and
                // caching.
                final String txt = response.body().string();
                if (StringUtil.isNotEmpty(txt)) {
                    JSONObject json = new JSONObject(txt);
                    // Cached before the status check, so error bodies, including a 403, are stored
                    // too. The next initView then acts on them, for example by logging out.
                    RequestDataCache.addRequestCacheNoTime("https://app.car-trade.example/index.php/api/User/userShow",txt);
                    if (json.has("status") && json.getInt("status") == 1) {
                        String data = json.getString("data");
                        Gson gson = new Gson();
                        ModelUser modelUser = gson.fromJson(data, ModelUser.class);
                        // Takes the tokens from the user currently held, as initView does, so
                        // replacing the user keeps the credentials. This step assumes a user is
                        // already set.
                        ModelUser modelUser_cacahe = Quareto.getMy();
                        modelUser.setOauth_token(modelUser_cacahe.getOauth_token());
                        modelUser.setOauth_token_secret(modelUser_cacahe.getOauth_token_secret());
                        Quareto.setMy(modelUser);
                        // The returned profile is the response handed to onResponse. Returning
                        // null instead means nothing is redrawn.
                        return modelUser;
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Object response, int id) {
                // The request can finish after the fragment has left its activity. getActivity and
                // getResources would then fail, so drawing is skipped; Quareto was already updated
                // during parsing.
                if (!isAdded()) {
                    return;
                }
                if (response != null) {
                    ModelUser modelUser = (ModelUser) response;
                    try {
                        if (StringUtil.isNotEmpty(modelUser.getHead_url())) {
                            GlideUtils.createGlideImpl(modelUser.getHead_url(), getActivity()).transform(new GlideCircleWithBorder(getActivity())).error(R.mipmap.icon_user_default).placeholder(R.mipmap.icon_user_default).into(iv_head);
                        } else {
                            GlideUtils.createGlideImpl(R.mipmap.icon_user_default, getActivity()).transform(new GlideCircleWithBorder(getActivity())).error(R.mipmap.icon_user_default).placeholder(R.mipmap.icon_user_default).into(iv_head);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_username.setText(modelUser.getUname());
                    tv_company.setText(modelUser.getCompany_name());
                    // Mirrors the badge logic in initView: a status of 1 gives the verified icon
                    // and orange text, and other values give grey. Keep both copies in step.
                    if (modelUser.getCompany_status() == 1) {
                        tv_company_auther.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.qiyewei_yirenzheng, 0, 0, 0);
                        tv_company_auther.setTextColor(getResources().getColor(R.color.color_ff7200));
                        tv_company_auther.setText(modelUser.getCompany_type());
                        rl_my_shop.setVisibility(View.VISIBLE);
                    } else {
                        tv_company_auther.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.qiyewei_weiyanzheng, 0, 0, 0);
                        tv_company_auther.setTextColor(getResources().getColor(R.color.color_969696));
                        tv_company_auther.setText("企业认证");
                        rl_my_shop.setVisibility(View.GONE);
                    }
                    if (modelUser.getPerson_status() == 1) {
                        tv_shiming_auther.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shiming_yiyanzheng, 0, 0, 0);
                        tv_shiming_auther.setTextColor(getResources().getColor(R.color.color_ff7200));
                    } else {
                        tv_shiming_auther.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shiming_weiyanzheng, 0, 0, 0);
                        tv_shiming_auther.setTextColor(getResources().getColor(R.color.color_969696));
                    }
                    if (modelUser.getIs_sign() == 1) {
                        rl_my_signature.setVisibility(View.VISIBLE);
                        sign.setVisibility(View.VISIBLE);
                    } else {
                        rl_my_signature.setVisibility(View.GONE);
                        sign.setVisibility(View.GONE);
                    }
                    if (modelUser.getIs_corporation() == 1) {
                        rl_manage_people.setVisibility(View.VISIBLE);
                        manage.setVisibility(View.VISIBLE);
                    } else {
                        rl_manage_people.setVisibility(View.GONE);
                        manage.setVisibility(View.GONE);
                    }

                    // Like initView, only a vocation of 1 counts as verified here, so the pending
                    // value 0 also draws the grey badge.
                    if (modelUser.getVocation() == 1) {
                        tv_high_auther.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gaojiwei_yiyanzheng, 0, 0, 0);
                        tv_high_auther.setTextColor(getResources().getColor(R.color.color_ff7200));
                    } else {
                        tv_high_auther.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gaojiwei_weiyanzheng, 0, 0, 0);
                        tv_high_auther.setTextColor(getResources().getColor(R.color.color_969696));
                    }
                }
            }
        });
    }


}
