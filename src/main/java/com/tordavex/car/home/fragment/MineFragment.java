/*
 * Renders the account screen. On each resume it shows either the logged-in or logged-out header,
 * rebuilds the menu list from the mine_menu.txt asset, and requests the user profile from the
 * server. parseNetworkResponses parses the profile reply, copies the local OAuth token pair into
 * it and saves it with Quareto.setMy; onResponse then draws it into the avatar, name, credit and
 * verification badges. The click handlers read that same stored user through Quareto.getMy(). For
 * each verification status they choose whether to open login, a popup, a toast or a target screen,
 * and menu rows call back into OnChilckLinster with a numeric id that picks the destination.
 */
package com.tordavex.car.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.popup.HighDAuthenticationHavePopup;
import com.tordavex.car.authentication.popup.HighDAuthenticationPopup;
import com.tordavex.car.authentication.popup.HighFAuthenticationHavePopup;
import com.tordavex.car.authentication.popup.HighFAuthenticationPopup;
import com.tordavex.car.authentication.popup.OnlyContentPopup;
import com.tordavex.car.authentication.popup.PersionAuthenticationHavePopup;
import com.tordavex.car.authentication.popup.PersionAuthenticationPopup;
import com.tordavex.car.authentication.ui.CAuthenticationActivity;
import com.tordavex.car.authentication.ui.InfoAuthenticationActivity;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.carlocating.ui.MyLocatingActivity;
import com.tordavex.car.chartered.ui.MyContractActivity;
import com.tordavex.car.entity.MenuItemInfo;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.UmengShareFunction;
import com.tordavex.car.home.adapter.MineMenuAdapter;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.home.popup.PopupWindowReport;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.ui.CapitalOrderActivity;
import com.tordavex.car.home.ui.EditUserInfoActivity;
import com.tordavex.car.home.ui.EnterpriseCertification;
import com.tordavex.car.home.ui.HighAuthentication;
import com.tordavex.car.home.ui.MyBuyOrderListActivity;
import com.tordavex.car.home.ui.PeopleManage;
import com.tordavex.car.home.ui.SettingActivity;
import com.tordavex.car.interfacep.OnMineItemClickLinster;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.orderFinance.ui.WareMyWaybill;
import com.tordavex.car.pager.member.activity.MemberCenterActivity;
import com.tordavex.car.shop.popup.ModelShare;
import com.tordavex.car.shop.ui.MyShopActivity;
import com.tordavex.car.tradingonline.ui.OrderListActivity;
import com.tordavex.car.unit.AssetsUtils;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.wallet.ui.BankCardManagerActivity;
import com.tordavex.car.wallet.ui.MyWalletActivity;
import com.tordavex.car.warehouseFinance.ui.WareMySignature;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.glideconfig.GlideCircleWithBorder;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.xs.http.json.JsonUtils;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Acts as its own menu listener: the adapter created in onResume receives this instance and
 * reports row ids through OnChilckLinster.
 */
public class MineFragment extends BaseFragment implements OnMineItemClickLinster {
    /**
     * Header views are bound by ButterKnife from fragment_mine_layout and written only in onResume
     * and onResponse, the latter after checking isAdded.
     */
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.img_real_name_icon)
    ImageView img_real_name_icon;
    @BindView(R.id.img_company_authen_icon)
    ImageView img_company_authen_icon;
    @BindView(R.id.img_senior_icon)
    ImageView img_senior_icon;

    @BindView(R.id.tv_vip_center)
    TextView tv_vip_center;
    @BindView(R.id.tv_real_name_authen)
    TextView tv_real_name_authen;
    @BindView(R.id.tv_company_authen)
    TextView tv_company_authen;
    @BindView(R.id.tv_senior_authen)
    TextView tv_senior_authen;

    /**
     * Gets a fresh LinearLayoutManager and adapter on every resume.
     */
    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;
    /**
     * After onResume exactly one of ll_not_login and ll_login is visible, chosen by whether a user
     * is logged in.
     */
    @BindView(R.id.ll_not_login)
    LinearLayout ll_not_login;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.ll_user_info)
    LinearLayout ll_user_info;

    /**
     * Replaced on every resume, so it reflects the latest parse of the asset file.
     */
    private MineMenuAdapter mMineMenuAdapter;
    /**
     * Shared by every gate message in both click handlers; each blocked action builds a new popup
     * and overwrites this reference before showing it.
     */
    private OnlyContentPopup onlyContentPopup;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_mine_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initListener() {


    }


    /**
     * Each click that needs one of these popups constructs a new instance, stores it in its field
     * and shows it at once.
     */
    private PopupWindowReport popupWindowReport;
    private HighDAuthenticationPopup highDAuthenticationPopup;
    private PersionAuthenticationPopup persionAuthenticationPopup;
    private HighFAuthenticationPopup highFAuthenticationPopup;
    private PersionAuthenticationHavePopup persionAuthenticationHavePopup;
    private HighDAuthenticationHavePopup highDAuthenticationHavePopup;
    private HighFAuthenticationHavePopup highFAuthenticationHavePopup;


    @Override
    public void initData() {


    }

    /**
     * Handles header taps. Each verification row first sends logged-out users to login, then
     * branches on a stored status field; per the inline comments, -1 or 2 means not verified, 0 or
     * 3 means under review, and 1 means approved.
     */
    @OnClick({R.id.ll_real_name_authen, R.id.ll_not_login
            , R.id.ll_company_authen, R.id.ll_senior_authen, R.id.ll_user_info,
            R.id.rl_click_vip})
    public void onClick(View view) {
        // Built on every tap but launched only in the approved real-name branch, which points the
        // browser screen at a relative page path.
        Intent intent = new Intent(getActivity(), BrowerActivity.class);
        BrowerEntity entity = new BrowerEntity();
        switch (view.getId()) {
            case R.id.ll_not_login:
                LoginActivity.startActivity(getActivity());
                break;
            case R.id.ll_user_info:
                //跳转至个人中心
                EditUserInfoActivity.startActivity(getActivity());
                break;
            case R.id.ll_real_name_authen:
                // Returning here skips the status checks, which would otherwise read the stored
                // user of an account that is not logged in.
                if (!Quareto.getApplication().HasLoginUser()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                if (Quareto.getMy().getPerson_status() == -1 || Quareto.getMy().getPerson_status() == 2) {
                    //未认证跳转到实名
                    String s_have_authentication = RequestDataCache.getRequestCacheNoTime("personauthentication" + Quareto.getMy().getUid());
                    if (StringUtil.isNotEmpty(s_have_authentication)) {
                        persionAuthenticationHavePopup = new PersionAuthenticationHavePopup(getActivity(), Integer.parseInt(s_have_authentication));
                        persionAuthenticationHavePopup.show();
                    } else {
                        persionAuthenticationPopup = new PersionAuthenticationPopup(getActivity());
                        persionAuthenticationPopup.show();
                    }


                } else if (Quareto.getMy().getPerson_status() == 0 || Quareto.getMy().getPerson_status() == 3) {
                    //审核中
                    ToastUtils.showLongToast("实名认证正在审核中，请耐心等候");

                } else if (Quareto.getMy().getPerson_status() == 1) {
                    //审核成功，打开网页
                    entity.setUrl("authentication/personalauthentication");
                    intent.putExtra("data", entity);
                    startActivity(intent);
                }
                break;
            case R.id.ll_company_authen:
                if (!Quareto.getApplication().HasLoginUser()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                // Company verification needs real-name approval first. Any person status other
                // than 1, including under review, shows the prerequisite popup and stops.
                if (Quareto.getMy().getPerson_status() != 1) {
                    //如果个人没有实名，需要实名的情况下
                    onlyContentPopup = new OnlyContentPopup(getActivity(), "请先完成实名认证");
                    onlyContentPopup.show();
                    return;
                }
                // Status -1 or 2 opens CAuthenticationActivity with argument 2. The review and
                // approved states mirror the real-name branch, but approval opens
                // EnterpriseCertification instead of a web page.
                if (Quareto.getMy().getCompany_status() == -1 || Quareto.getMy().getCompany_status() == 2) {
                    //未认证跳转到企业认证
                    CAuthenticationActivity.startActivity(getActivity(), 2);
                } else if (Quareto.getMy().getCompany_status() == 0 || Quareto.getMy().getCompany_status() == 3) {
                    //审核中
                    ToastUtils.showLongToast("企业认证正在审核中，请耐心等候");

                } else if (Quareto.getMy().getCompany_status() == 1) {
                    //审核成功
                    //调转至企业认证成功界面
                    startActivity(new Intent(getActivity(), EnterpriseCertification.class));
                }
                break;
            case R.id.ll_senior_authen:
                if (!Quareto.getApplication().HasLoginUser()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                // Both statuses must equal 1; for example, person 1 with company 0 still shows the
                // combined prerequisite popup.
                if (Quareto.getMy().getCompany_status() != 1 || Quareto.getMy().getPerson_status() != 1) {
                    //如果没有实名和企业认证的情况下
                    onlyContentPopup = new OnlyContentPopup(getActivity(), "请您首先完成实名认证与企业认证");
                    onlyContentPopup.show();
                    return;
                }

                // Vocation 2 is handled like -1, and only 0 counts as under review. Any other
                // value, such as 3, matches no branch, so the tap does nothing.
                if (Quareto.getMy().getVocation() == -1 || Quareto.getMy().getVocation() == 2) {
                    //未认证，选择高级认证类型
                    String s_f = RequestDataCache.getRequestCacheNoTime("high_f_authentication" + Quareto.getMy().getUid());
                    String s_d = RequestDataCache.getRequestCacheNoTime("high_d_authentication" + Quareto.getMy().getUid());

                    // The F marker is checked first, so the D "have" popup shows only when the F
                    // cache is empty.
                    if (StringUtil.isNotEmpty(s_f)) {
                        highFAuthenticationHavePopup = new HighFAuthenticationHavePopup(getActivity(), Integer.parseInt(s_f));
                        highFAuthenticationHavePopup.show();
                    } else if (StringUtil.isNotEmpty(s_d)) {
                        highDAuthenticationHavePopup = new HighDAuthenticationHavePopup(getActivity(), Integer.parseInt(s_d));
                        highDAuthenticationHavePopup.show();
                    } else {
                        // With neither marker cached, a chooser popup anchored at the tapped view
                        // offers the two kinds. Each callback re-reads its cache at tap time, so a
                        // marker written in the meantime leads to the "have" popup instead of a
                        // fresh form.
                        popupWindowReport = new PopupWindowReport(getActivity(), view, new PopupWindowReport.onConfirmclickListener() {

                            @Override
                            public void onFOnclick() {
                                String s_high_f_authentication = RequestDataCache.getRequestCacheNoTime("high_f_authentication" + Quareto.getMy().getUid());

                                if (StringUtil.isNotEmpty(s_high_f_authentication)) {
                                    highFAuthenticationHavePopup = new HighFAuthenticationHavePopup(getActivity(),
                                            Integer.parseInt(s_high_f_authentication));
                                    highFAuthenticationHavePopup.show();
                                } else {
                                    highFAuthenticationPopup = new HighFAuthenticationPopup(getActivity());
                                    highFAuthenticationPopup.show();
                                }
                            }

                            @Override
                            public void onDOnclick() {
                                String s_high_d_authentication = RequestDataCache.getRequestCacheNoTime("high_d_authentication" + Quareto.getMy().getUid());

                                if (StringUtil.isNotEmpty(s_high_d_authentication)) {
                                    highDAuthenticationHavePopup = new HighDAuthenticationHavePopup(getActivity(),
                                            Integer.parseInt(s_high_d_authentication));
                                    highDAuthenticationHavePopup.show();

                                } else {
                                    highDAuthenticationPopup = new HighDAuthenticationPopup(getActivity());
                                    highDAuthenticationPopup.show();
                                }
                            }
                        });
                    }

                } else if (Quareto.getMy().getVocation() == 0) {
                    //审核中
                    ToastUtils.showLongToast("高级认证正在审核中，请耐心等候");

                } else if (Quareto.getMy().getVocation() == 1) {
                    //审核成功
                    //跳转至高级认证界面
                    startActivity(new Intent(getActivity(), HighAuthentication.class));
                }
                break;
            // Opens the member center only when both person and company status are 1; otherwise it
            // shows the same combined prerequisite popup as senior verification.
            case R.id.rl_click_vip:
                //跳转至会员中心
                if (Quareto.getMy().getCompany_status() == 1 &&
                        Quareto.getMy().getPerson_status() == 1) {
                    Intent intent2 = new Intent(getContext(), MemberCenterActivity.class);
                    startActivity(intent2);
                } else {
                    onlyContentPopup = new OnlyContentPopup(getActivity(), "请您首先完成实名认证与企业认证");
                    onlyContentPopup.show();
                    return;
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the header state, menu and profile are
        // refreshed each time, for example right after logging in from ll_not_login.
        if (!Quareto.getApplication().HasLoginUser()) {
            ll_not_login.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);
        } else {
            ll_not_login.setVisibility(View.GONE);
            ll_login.setVisibility(View.VISIBLE);
        }
        // The menu is a JSON array in the mine_menu.txt asset, mapped to MenuItemInfo objects.
        // Rows can change there without code changes, but the ids in the file must match the cases
        // in OnChilckLinster.
        List<MenuItemInfo> objects = JsonUtils.getObjects(AssetsUtils.getAssetsString("mine_menu.txt"), MenuItemInfo.class);
        // Passing this fragment as the listener routes row taps to OnChilckLinster.
        mMineMenuAdapter = new MineMenuAdapter(getContext(), objects, this);
        rv_menu.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_menu.setAdapter(mMineMenuAdapter);
        //获取用户信息
        getUserInfo();
    }

    private void getUserInfo() {
        // Issues a GET with no parameters. onResponse casts its argument to ModelUser, matching
        // the value parseNetworkResponses returns, so the two methods must change together.
        OkHttpHelper.getInstance().get("https://app.example/index.php/api/User/userShow", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(final String result, int id) throws Exception {
                // An empty body yields null, which onResponse skips, leaving the header as it was.
                if (!StringUtil.isNotEmpty(result)) {
                    return null;
                }
                JSONObject object = new JSONObject(result);
                // The raw body is cached before the status check, so even a reply with a failing
                // status overwrites the cached copy.
                RequestDataCache.addRequestCacheNoTime("https://app.example/index.php/api/User/userShow", result);     //存数据
                // Only status 1 is accepted; checking has first means a missing status key returns
                // null instead of throwing from getInt.
                if (!object.has("status") || object.getInt("status") != 1) {
                    return null;
                }
                String data = object.getString("data");
                // The data field is read as a string and then mapped by Gson, so it must hold JSON
                // that fits ModelUser.
                ModelUser modelUser = new Gson().fromJson(data, ModelUser.class);
                //沿用本地保存的token
                ModelUser my = Quareto.getMy();
                // Tokens from the currently stored user overwrite whatever the reply carried, so
                // the session keeps its credentials after setMy replaces the record.
                modelUser.setOauth_token(my.getOauth_token());
                modelUser.setOauth_token_secret(my.getOauth_token_secret());
                //保存
                Quareto.setMy(modelUser);
                return modelUser;
            }

            @Override
            public void onError(Call request, Exception e, int id) {

            }


            @Override
            public void onResponse(Object response, int id) {
                // The user left before the reply: nothing to draw on.
                if (!isAdded()) {
                    return;
                }
                // Null means the parse step rejected or could not read the reply, so nothing on
                // screen changes.
                if (response != null) {
                    final ModelUser user = (ModelUser) response;
                    //加载头像
                    try {
                        // An empty head URL loads the default icon resource through the same
                        // circular transform, so both cases look alike. Exceptions from the image
                        // loader are caught and printed so the rest of the header still updates.
                        if (StringUtil.isNotEmpty(user.getHead_url())) {
                            GlideUtils.createGlideImpl(user.getHead_url(), getActivity())
                                    .transform(new GlideCircleWithBorder(getActivity()))
                                    .error(R.mipmap.icon_user_default)
                                    .placeholder(R.mipmap.icon_user_default)
                                    .into(img_head);
                        } else {
                            GlideUtils.createGlideImpl(R.mipmap.icon_user_default, getActivity())
                                    .transform(new GlideCircleWithBorder(getActivity()))
                                    .error(R.mipmap.icon_user_default)
                                    .placeholder(R.mipmap.icon_user_default)
                                    .into(img_head);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //用户信息
                    tv_user_name.setText(user.getUname());
                    tv_company_name.setText(user.getCompany_name());
                    //信用额度
                    if (user != null) {
                        if (user.getCrm_info() != null) {
                            // The credit value is trimmed by subDecimalPoint and inserted into the
                            // a_000015 format string. When crm_info is null, the text keeps its
                            // previous value.
                            tv_vip_center.setText(String.format(getResources().getString(R.string.a_000015), StringUtil.subDecimalPoint(user.getCrm_info().getCompany_credit())));
                        }
                    }
                    //设置实名icon
                    if (user.getPerson_status() == 1) {
                        img_real_name_icon.setImageResource(R.mipmap.user_check);
                        tv_real_name_authen.setTextColor(getResources().getColor(R.color.color_ff7200));
                    } else {
                        img_real_name_icon.setImageResource(R.mipmap.shiming_weiyanzheng);
                        tv_real_name_authen.setTextColor(getResources().getColor(R.color.color_969696));
                    }
                    //设置企业认证icon
                    if (user.getCompany_status() == 1) {
                        img_company_authen_icon.setImageResource(R.mipmap.mine_firm_icon);
                        tv_company_authen.setTextColor(getResources().getColor(R.color.color_ff7200));
                    } else {
                        img_company_authen_icon.setImageResource(R.mipmap.qiyewei_weiyanzheng);
                        tv_company_authen.setTextColor(getResources().getColor(R.color.color_969696));
                    }
                    //高级认证icon
                    if (user.getVocation() == 1) {
                        img_senior_icon.setImageResource(R.mipmap.gaojiwei_yiyanzheng);
                        tv_senior_authen.setTextColor(getResources().getColor(R.color.color_ff7200));
                    } else {
                        img_senior_icon.setImageResource(R.mipmap.gaojiwei_weiyanzheng);
                        tv_senior_authen.setTextColor(getResources().getColor(R.color.color_969696));
                    }
                }
            }
        });
    }

    //菜单项点击
    @Override
    public void OnChilckLinster(int id) {
        // The id comes from the asset entry of the tapped row; ids with no matching case fall
        // through to default and do nothing.
        Log.i("keey", "id:" + id);
        // As in onClick, the intent and entity are prepared up front but used only by case 4.
        Intent intent = new Intent(getActivity(), BrowerActivity.class);
        BrowerEntity entity = new BrowerEntity();
        switch (id) {
            case 1:
                // Cases 1 to 3 and 7 to 14 open their screens without any login or verification
                // check in this method.
                startActivity(new Intent(getContext(), CapitalOrderActivity.class));
                break;
            case 2:           //我的采购
                MyBuyOrderListActivity.startActivity(getActivity());
                break;
            case 3:          //我的竞买
                OrderListActivity.startActivity(getActivity(), "buy", 1);
                break;
            case 4:          //我的销售
                // Checks run in order: login, then real name, then company, then the signer rule,
                // and the first failure shows its message and returns.
                if (!Quareto.getApplication().HasLoginUser()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                if (Quareto.getMy().getPerson_status() != 1) {
                    onlyContentPopup = new OnlyContentPopup(getActivity(), "请您完成实名认证");
                    onlyContentPopup.show();
                    return;
                }
                if (Quareto.getMy().getCompany_status() != 1) {
                    onlyContentPopup = new OnlyContentPopup(getActivity(), "请您完成企业认证");
                    onlyContentPopup.show();
                    return;
                }

                // Blocks accounts with is_sign 1 and is_corporation 0; any other pair, such as
                // is_sign 1 with is_corporation 1, passes.
                if (Quareto.getMy().getIs_sign() == 1 && Quareto.getMy().getIs_corporation() == 0) {
                    onlyContentPopup = new OnlyContentPopup(getActivity(), "签章人不可操作");
                    onlyContentPopup.show();
                    return;
                }

                // The browser screen receives a relative page path, a display flag and type 2, all
                // packed into the "data" extra.
                entity.setUrl("carsource/mycarsourcelist.html");
                entity.setDisplay(true);
                entity.setType(2);//标识进入我的汽车货源订单列表
                intent.putExtra("data", entity);
                startActivity(intent);

                break;
            case 5:
                // Case 5 needs login and real-name approval and applies the same signer rule as
                // case 4, but unlike case 4 it does not require company verification.
                if (!Quareto.getApplication().HasLoginUser()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                if (Quareto.getMy().getPerson_status() != 1) {
                    onlyContentPopup = new OnlyContentPopup(getActivity(), "请您完成实名认证");
                    onlyContentPopup.show();
                    return;
                }
                if (Quareto.getMy().getIs_sign() == 1 && Quareto.getMy().getIs_corporation() == 0) {
                    onlyContentPopup = new OnlyContentPopup(getActivity(), "签章人不可操作");
                    onlyContentPopup.show();
                    return;
                }
                MyLocatingActivity.startActivity(getActivity());
                break;
            case 6:        //我的认证
                // Case 6 requires only login before opening the verification overview.
                if (!Quareto.getApplication().HasLoginUser()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }

                startActivity(new Intent(getActivity(), InfoAuthenticationActivity.class));

                break;
            case 7:
                startActivity(new Intent(getActivity(), WareMySignature.class));
                break;
            case 8:         //我的钱包
                MyWalletActivity.startActivity(getActivity());
                break;
            case 9:         //银行卡管理
                BankCardManagerActivity.startActivity(getActivity());
                break;
            case 10:         //我的店铺
                MyShopActivity.startActivity(getActivity(), null, "1");
                break;
            case 11:         //人员管理
                startActivity(new Intent(getActivity(), PeopleManage.class));
                break;
            case 12: //设置中心
                // Opened with startActivityForResult and request code 1, unlike the other entries,
                // which use plain startActivity.
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 1);
                break;
            case 13:  //我的运单
                startActivity(new Intent(getActivity(), WareMyWaybill.class));
                break;
            case 14:  //我的合同
                startActivity(new Intent(getActivity(), MyContractActivity.class));
                break;
            case 100: //我的邀请
                if (!Quareto.getApplication().HasLoginUser()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                // Login is checked first because the uid read here becomes the inviter_id query
                // value in the shared invite link.
                String uid = Quareto.getMy().getUid();
                ModelShare modelShare = new ModelShare();
                modelShare.setShareID(1);
                modelShare.setUrl("mobile/share/invitefriends?inviter_id=" + uid);
                modelShare.setTitle("分享");
                modelShare.setContent("注册即送价值100元现金等值积分，还等什么！？");
                UmengShareFunction umengShareFunction = new UmengShareFunction(getActivity(), modelShare);

                // initShareAction starts sharing with the model built above, whose share id 1,
                // title and text are fixed here.
                umengShareFunction.initShareAction();
                break;
            default:
                break;
        }
    }
}
