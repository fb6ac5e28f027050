/*
 * Drives the home screen: a rotating image banner, a grid of hot car models, an unread-message
 * badge and a row of entry tiles, most of which need a logged-in user and otherwise go through the
 * login screen first. It shows cached banner and grid data at once, then starts a batch of HTTP
 * requests that refresh those views, update the shared user info, store lookup data in the request
 * cache and may open notice dialogs. Eight of those requests set a boolean flag in both their
 * success and error callbacks and then call loadComleted2BrandList, which fetches the area and
 * brand lists once all eight flags are true and then clears them. A single location fix saves the
 * city code and coordinates to shared preferences. The order and warehouse finance tiles depend on
 * the signer value that isSignature caches and on the user's vocation and is_financial fields.
 */
package com.tordavex.car.home.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.car.model.ModelArea;
import com.tordavex.car.car.model.ModelBrandCar;
import com.tordavex.car.carlocating.model.ModelPusblishCarTags;
import com.tordavex.car.carsource.ui.CarSourceSearchActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.adapter.HotCarAdapter;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelBanner;
import com.tordavex.car.home.model.ModelBanner2;
import com.tordavex.car.home.model.ModelLauncher;
import com.tordavex.car.home.model.ModelMessage;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.ui.LogisticsQuery;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.home.ui.MessageActivity;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.orderFinance.ui.DHomeActivity;
import com.tordavex.car.orderFinance.ui.WareMyWaybill;
import com.tordavex.car.unit.SharedPreferencesUitl;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.wallet.model.ModelBank;
import com.tordavex.car.wallet.model.ModelUserInfo;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.tordavex.car.warehouseFinance.ui.WareCommonSettlementList;
import com.tordavex.car.warehouseFinance.ui.WareHomeActivity;
import com.tordavex.car.widget.Banner;
import com.tordavex.car.widget.pullable.CustomSwipeRefreshLayout;
import com.tordavex.car.widget.pullable.PullableScrollView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements AMapLocationListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.pullableScrollView)
    PullableScrollView pullableScrollView;
    @BindView(R.id.refresh_layout)
    CustomSwipeRefreshLayout refresh_layout;
    /**
     * Backs the hot-car grid; filled first from the cached banner2 response and then from the
     * network response in getHotCarModel.
     */
    private HotCarAdapter adapter;
    int scroll;
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;
    @BindView(R.id.iv_system_message)
    ImageView iv_system_message;
    /**
     * True only while the no-signer popup from onItemClick is open; the order and warehouse taps
     * in onClick check it so a second tap during that time does nothing, and the popup's dismiss
     * listener clears it.
     */
    boolean isConturn = false;
    /**
     * Starts at -1, meaning no signer value has been read; onItemClick does nothing while it is
     * negative and keeps the last parsed value when the cache entry is empty.
     */
    int sign_id = -1; //是否有签章人

    /**
     * Static, so every instance shares it: onResume sets it true and onPause sets it false, so it
     * records whether a home fragment is between those two callbacks.
     */
    public static boolean isFristFront = true;

    /**
     * Created in initLocation and released and set back to null in onDestroy, so the null check
     * there also covers the case where initData never ran.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    //页面数据加载完成条件控制
    private boolean banerlistLoaded = false;
    /**
     * Together with banerlistLoaded above, these eight flags form a gate: each gated request sets
     * its own flag whether it succeeds or fails, and loadComleted2BrandList goes on only when
     * every one is true.
     */
    private boolean banner2Loaded = false;
    private boolean userinfoLoaded = false;
    private boolean authenticationapplyinfoLoaded = false;
    private boolean messagelistLoaded = false;
    private boolean alertreportapplytextLoaded = false;
    private boolean iscommonrepaymentLoaded = false;
    private boolean arealistLoaded = false;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        adapter = new HotCarAdapter(getActivity());
        gridview.setAdapter(adapter);
        // Starts the scroll view at the top so the banner is visible first.
        pullableScrollView.smoothScrollTo(0, 0);
        banner.setDelayTime(5000);
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR);
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // The clicked page carries its banner item as the view tag; a missing item or
                // empty URL makes the click do nothing.
                ModelBanner.Banner banner = (ModelBanner.Banner) view.getTag();
                if (null != banner && StringUtil.isNotEmpty(banner.getUrl())) {
                    Intent intent = new Intent(getActivity(), BrowerActivity.class);
                    BrowerEntity browerEntity = new BrowerEntity();
                    browerEntity.setUrl(banner.getUrl());
                    intent.putExtra("data", browerEntity);
                    startActivity(intent);
                }
            }
        });
        // Six of the eight gated requests start here (banner, user info, hot cars, report prompt,
        // repayment check, area list); the other two, messages and signer, start from onResume, so
        // the brand and area lists load only after both sets have answered. getHotSearch and
        // getBankList do not touch the gate flags.
        getBanner();
        getUserInfo(); //更新用户信息
        getHotCarModel();
        //获取“报告申请办卡”弹窗提示
        alertReportApplyText();
        //获取是否代还款操作
        isHaveRepayment();
        //获取缓存标记
        getCarTagsData();
        //获取热门搜索
        getHotSearch();
        getBankList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Messages and signer status are fetched on every resume, so the badge and the cached
        // signer value stay current after returning from other screens.
        isFristFront = true;
        getMessageList();//查看消息
        isSignature();  //是否有签章人
        currIsResume(true);
    }

    /**
     * Tells the host whether the home fragment is resumed, but only when the host is MainActivity;
     * any other host gets no call.
     */
    private void currIsResume(boolean isResume) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).homeOnPaResume(isResume);
        }
    }

    @Override
    public void initListener() {
        // A pull refresh repeats only the three display requests; it sets three of the eight gate
        // flags, so on its own it cannot bring the gate to all true after a reset.
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBanner();
                getUserInfo(); //更新用户信息
                getHotCarModel();
                // Called right away instead of in the callbacks, so the spinner stops before the
                // three requests have answered.
                refresh_layout.setRefreshing(false);

            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only grid items of type Banner2 open the search screen, with that item's name as
                // the query.
                Object itemAtPosition = parent.getItemAtPosition(position);
                if (itemAtPosition instanceof ModelBanner2.Banner2) {
                    ModelBanner2.Banner2 banner2 = (ModelBanner2.Banner2) itemAtPosition;
                    CarSourceSearchActivity.startActivity(getActivity(), banner2.getName());
                }

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isFristFront = false;
        currIsResume(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location client before destroying it; the null assignment keeps a second
        // onDestroy from touching the released client.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void initData() {
        // Location starts once per initData call; the listener is this fragment's
        // onLocationChanged.
        initLocation();
    }

    //定位初始化
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getActivity());
        // Once-location mode delivers a single fix to onLocationChanged, after which the client is
        // only stopped and released in onDestroy.
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位
        locationOption.setOnceLocation(true);
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }


    @OnClick({R.id.rl_car_find, R.id.rl_car_source, R.id.rl_my_ogistics, R.id.rl_order,
            R.id.rl_warehouse, R.id.rl_help_online, R.id.rl_phone_service, R.id.rl_ogistics_search, R.id
            .tv_search, R.id.iv_system_message})
    public void onClick(View view) {
        // For logged-out users each tile starts LoginActivity with its own request code (2
        // messages, 3 find car, 4 car source, 5 order, 6 warehouse, 8 my logistics, 9 logistics
        // query), and onActivityResult uses that code to resume the action after a successful
        // login.
        switch (view.getId()) {
            case R.id.iv_system_message://消息
                if (Quareto.getApplication().HasLoginUser()) {
                    startActivityForResult(new Intent(getActivity(), MessageActivity.class), 11);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 2);
                }
                break;
            case R.id.rl_car_find://去找车
                if (Quareto.getApplication().HasLoginUser()) {
                    // MainActivity is reopened with a type extra of 1 here and 2 for car source,
                    // which the activity uses to choose what to show.
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("type", 1);
                    getActivity().startActivity(intent);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 3);
                }
                break;
            case R.id.rl_car_source://去选车
                if (Quareto.getApplication().HasLoginUser()) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("type", 2);
                    getActivity().startActivity(intent);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 4);
                }
                break;
            case R.id.rl_order://订单

                if (Quareto.getApplication().HasLoginUser()) {
                    // Order and warehouse need a vocation value of 1 and no open no-signer popup;
                    // any other vocation shows the advanced-certification toast instead.
                    if (Quareto.getMy().getVocation() == 1) {
                        if (!isConturn) {
                            onItemClick(2);
                        }
                    } else {
                        ToastUtils.showLongToast("请先完成高级认证");
                    }
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 5);
                }
                break;
            case R.id.rl_my_ogistics://我的物流
                if (Quareto.getApplication().HasLoginUser()) {
                    Intent intent = new Intent(getActivity(), WareMyWaybill.class);
                    getActivity().startActivity(intent);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 8);
                }
                break;

            case R.id.rl_warehouse://库融
                if (Quareto.getApplication().HasLoginUser()) {
                    if (Quareto.getMy().getVocation() == 1) {
                        if (!isConturn) {
                            onItemClick(1);
                        }
                    } else {
                        ToastUtils.showLongToast("请先完成高级认证");
                    }
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 6);
                }
                break;
            case R.id.rl_help_online://线上帮助
                // Help and the phone tile are the only tiles that work without a login.
                Intent intent = new Intent(getActivity(), BrowerActivity.class);
                BrowerEntity browerEntity = new BrowerEntity();
                browerEntity.setUrl("Onlinehelp/onlinehelp.html");
                intent.putExtra("data", browerEntity);
                startActivity(intent);
                break;
            case R.id.rl_ogistics_search://物流查询
                if (Quareto.getApplication().HasLoginUser()) {
                    LogisticsQuery.startActivity(getActivity());
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 9);
                }
                break;
            case R.id.rl_phone_service: //电话服务
                // The phone number comes from the launcher model in memory; when it is empty the
                // cached init_launcher response is parsed and replaces ModelLauncher.instance, so
                // later reads see the cached values.
                String server_tel = ModelLauncher.instance.getCustom_server_tel();
                if (StringUtil.isEmpty(server_tel)) {
                    String cache = RequestDataCache.getRequestCache("https://app.autotrade.example/index.php/api/Common/init_launcher");
                    if (StringUtil.isNotEmpty(cache)) {
                        ModelLauncher.instance = new Gson().fromJson(cache, ModelLauncher.class);
                        server_tel = ModelLauncher.instance.getCustom_server_tel();
                    }
                }
                // The dialog's click listener is an inner class, so it needs a final copy of the
                // number chosen above.
                final String finalServer_tel = server_tel;
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setMessage(server_tel)
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_CALL places the call directly rather than opening the
                                // dialer, which on Android requires the CALL_PHONE permission.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +
                                        finalServer_tel));
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", null);
                builder.show();
                break;
            case R.id.tv_search://搜索
                CarSourceSearchActivity.startActivity(getActivity());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK resumes anything, so backing out of login leaves the screen as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                CarSourceSearchActivity.startActivity(getActivity());
            } else if (requestCode == 2) {
                MessageActivity.startActivity(getActivity());
            } else if (requestCode == 3) {
                //去找车
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("type", 1);
                getActivity().startActivity(intent);
            } else if (requestCode == 4) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("type", 2);
                getActivity().startActivity(intent);
            } else if (requestCode == 5) {
                // Unlike the tile taps in onClick, the post-login paths for codes 5 and 6 do not
                // check isConturn before calling onItemClick.
                if (Quareto.getMy().getVocation() == 1) {
                    onItemClick(2);
                } else {
                    ToastUtils.showLongToast("请先完成高级认证");
                }
            } else if (requestCode == 6) {
                if (Quareto.getMy().getVocation() == 1) {
                    onItemClick(1);
                } else {
                    ToastUtils.showLongToast("请先完成高级认证");
                }
            } else if (requestCode == 9) {
                LogisticsQuery.startActivity(getActivity());
            }
        }
    }

    /**
     * Cache first, then network: the cached copy is drawn at once, and a successful network
     * response draws the banner again and overwrites the cache entry.
     */
    private void getBanner() {
        //先显示缓存，再请求网络
        String cache = RequestDataCache.getRequestCacheNoTime("https://app.autotrade.example/index.php/api/Home/banerList");
        if (StringUtil.isNotEmpty(cache)) {
            ModelBanner modelBanner = null;
            try {
                modelBanner = new Gson().fromJson(cache, ModelBanner.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            // A parse error in the cached copy is only logged, so the banner simply waits for the
            // network response.
            if (modelBanner != null && modelBanner.getStatus() == 1) {
                ArrayList<ModelBanner.Banner> banners = modelBanner.getData();
                banner.setImages(banners);
            }
        }
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Home/banerList", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    // The response is stored before its status is checked, so a status other than
                    // 1 also replaces the cache, and the next cached read will then show nothing.
                    RequestDataCache.addRequestCacheNoTime("https://app.autotrade.example/index.php/api/Home/banerList", response);
                    ModelBanner modelBanner = new Gson().fromJson(response, ModelBanner.class);
                    if (modelBanner.getStatus() == 1) {
                        return modelBanner.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors count as loaded as well, so one failed request cannot hold the gate
                // closed.
                banerlistLoaded = true;
                loadComleted2BrandList();
            }

            @Override
            public void onResponse(Object response, int id) {
                banerlistLoaded = true;
                loadComleted2BrandList();
                if (null != response) {
                    // parseNetworkResponses returns only the banner list or null, which makes this
                    // cast match.
                    ArrayList<ModelBanner.Banner> banners = (ArrayList<ModelBanner.Banner>) response;
                    banner.setImages(banners);
                }
            }
        });
    }

    /**
     * Same cache-then-network pattern as getBanner, feeding the hot-car adapter instead of the
     * banner; the network response is again cached before its status check.
     */
    private void getHotCarModel() {
        //先显示缓存，再请求网络
        String cache = RequestDataCache.getRequestCacheNoTime("https://app.autotrade.example/index.php/api/Home/banner2");
        if (StringUtil.isNotEmpty(cache)) {
            ModelBanner2 modelBanner2 = null;
            try {
                modelBanner2 = new Gson().fromJson(cache, ModelBanner2.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            if (modelBanner2 != null && modelBanner2.getStatus() == 1) {
                ArrayList<ModelBanner2.Banner2> data = modelBanner2.getData();
                adapter.setHotCars(data);
            }
        }
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Home/banner2", null, new
                OkCallback<ArrayList<ModelBanner2.Banner2>>() {
            @Override
            public ArrayList<ModelBanner2.Banner2> parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    RequestDataCache.addRequestCacheNoTime("https://app.autotrade.example/index.php/api/Home/banner2", response);
                    ModelBanner2 modelBanner2 = new Gson().fromJson(response, ModelBanner2.class);
                    if (modelBanner2.getStatus() == 1) {
                        return modelBanner2.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                banner2Loaded = true;
                loadComleted2BrandList();
            }

            @Override
            public void onResponse(ArrayList<ModelBanner2.Banner2> response, int id) {
                banner2Loaded = true;
                loadComleted2BrandList();
                if (null != response) {
                    adapter.setHotCars(response);
                }
            }
        });
    }

    /**
     * 定位回调
     *
     * @param location
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // An error code of 0 marks a successful fix in the location library; coordinates are saved
        // only when the fix also carries a non-empty area code, so a partial fix leaves the
        // earlier values in place.
        if (null != location && location.getErrorCode() == 0) {
            String adCode = location.getAdCode();
            if (!TextUtils.isEmpty(adCode)) {
                // All three values are stored as strings, the coordinates by concatenation with an
                // empty string.
                SharedPreferencesUitl.saveStringData("cityIDKey", adCode);
                SharedPreferencesUitl.saveStringData("LongitudeKey", "" + location
                        .getLongitude());
                SharedPreferencesUitl.saveStringData("LatitudeKey", "" + location
                        .getLatitude());
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        //刷新一下用户数据
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Userwallet/userinfo", null, new OkCallback() {

            // Nothing is returned. This request only updates the global user info, which the
            // finance checks read through Quareto.getMy().
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // The user info is replaced only when the response status is 1; the gate flag is
                // set in both callbacks regardless.
                if (StringUtil.isNotEmpty(response)) {
                    ModelUserInfo modelUserInfo = new Gson().fromJson(response, ModelUserInfo.class);
                    if (modelUserInfo.getStatus() == 1) {
                        Quareto.setUserInfo(modelUserInfo.getData());//设置用户信息
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                userinfoLoaded = true;
                loadComleted2BrandList();
            }

            @Override
            public void onResponse(Object response, int id) {
                userinfoLoaded = true;
                loadComleted2BrandList();
            }
        });
    }

    /**
     * 是否有签章人
     */
    public void isSignature() {
        // Sends an empty parameter map; the raw response string is handed to onResponse, which
        // does the JSON work.
        final HashMap<String, String> params = new HashMap<String, String>();
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Authentication/applyInfo", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                authenticationapplyinfoLoaded = true;
                loadComleted2BrandList();
            }

            @Override
            public void onResponse(Object response, int id) {
                authenticationapplyinfoLoaded = true;
                loadComleted2BrandList();
                if (null == response) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    int status = jsonObject.optInt("status");
                    jsonObject.optString("msg");
                    if (status == 1) {
                        JSONObject object = jsonObject.optJSONObject("data");
                        // The signer number goes into the request cache under the key sign_id
                        // rather than a URL, and as an optInt result plus an empty string it is
                        // always an integer string, so the parseInt in onItemClick can read it; 0
                        // marks a company with no signer.
                        RequestDataCache.addRequestCacheNoTime("sign_id", object.optInt("signer") + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Position 1 opens warehouse finance and 2 opens purchase finance; both pass through the
     * cached signer value first.
     */
    public void onItemClick(int position) {
        String signId = RequestDataCache.getRequestCacheNoTime("sign_id");
        if (StringUtil.isNotEmpty(signId)) {
            // Reads the value isSignature cached; until that has run at least once sign_id stays
            // -1 and the method returns without feedback.
            sign_id = Integer.parseInt(signId);
        }
        if (sign_id >= 0) {
            isConturn = true;
            // With no signer the tile is blocked by a popup and isConturn stays true until it is
            // dismissed.
            if (sign_id == 0) {
                //没有签章人
                ApplySuccessPopup popup = new ApplySuccessPopup(getActivity(), "认证提示", "您的公司没有签章人，请先联系业务经理", 0xFF0076FF);
                // 显示窗口
                popup.show(getActivity().getWindow().getDecorView());
                popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isConturn = false;
                    }
                });

            } else {

                // Any positive signer value clears the flag and then needs is_financial other than
                // 0; for example a cached value of 3 with is_financial 0 shows the no-permission
                // toast, while is_financial 1 with position 2 opens DHomeActivity.
                isConturn = false;
                int is_financial = Quareto.getMy().getIs_financial();
                if (is_financial == 0) {
                    ToastUtils.showToast("您没有相应的金融权限");
                    return;
                }

                if (position == 1) { //库融

                    WareHomeActivity.startActivity(getActivity());

                } else if (position == 2) { //采融
                    DHomeActivity.startActivity(getActivity());
                }
            }
        }
    }

    /**
     * 查询消息
     */

    private void getMessageList() {
        // Requests only page 1 of the message list; just the count field is used, to show or hide
        // the badge.
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "1");
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/message/messageList", params, new OkCallback<ModelMessage
                .DataMessage>() {
            @Override
            public ModelMessage.DataMessage parseNetworkResponses(String response, int id) throws
                    Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelMessage modelMessage = new Gson().fromJson(response, ModelMessage.class);
                    if (modelMessage.getStatus() == 1) {
                        return modelMessage.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                messagelistLoaded = true;
                loadComleted2BrandList();
            }

            @Override
            public void onResponse(ModelMessage.DataMessage response, int id) {
                messagelistLoaded = true;
                loadComleted2BrandList();
                // A failed parse or a status other than 1 yields null, which hides the badge the
                // same as a count of zero; a count of 5 shows the text 5.
                if (null == response) {
                    tv_message_count.setVisibility(View.GONE);
                } else {
                    int count = response.getCount();
                    if (count > 0) {
                        tv_message_count.setVisibility(View.VISIBLE);
                        tv_message_count.setText(count + "");
                    } else {
                        tv_message_count.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * 获取“报告申请办卡”弹窗提示
     */
    private void alertReportApplyText() {
        // The parse step passes the raw string through, so the JSON is read in onResponse, where
        // an exception can be caught and logged.
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Operator/alertReportApplyText", null, new OkCallback<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                alertreportapplytextLoaded = true;
                loadComleted2BrandList();
            }

            @Override
            public void onResponse(String response, int id) {
                alertreportapplytextLoaded = true;
                loadComleted2BrandList();
                if(StringUtil.isEmpty(response)){
                    return ;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getJSONObject and getString throw when data or text is missing, which the
                    // catch below turns into a log entry with no dialog.
                    if (jsonObject.has("status") && jsonObject.getInt("status") == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String text = data.getString("text");
                        showMobileOperatorDialog(text);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String parseNetworkResponses(String response, int id) throws Exception {
                return response;
            }
        });
    }

    /**
     * 显示运营商弹框
     */
    private void showMobileOperatorDialog(String message) {
        // The positive button opens the browser screen at the relative path Operator/operator;
        // cancel just closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle("运营商报告")
                .setMessage(message)
                .setPositiveButton("去完成", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), BrowerActivity.class);
                        BrowerEntity browerEntity = new BrowerEntity();
                        browerEntity.setUrl("Operator/operator");
                        intent.putExtra("data", browerEntity);
                        startActivity(intent);

                    }
                }).setNegativeButton("取消", null).show();

    }

    //此处弹出代还款操作
    public void isHaveRepayment() {
        // Shows a repayment prompt when the server sets is_repay_alert to 1; the prompt opens
        // WareCommonSettlementList with an argument of 1.
        final HashMap<String, String> params = new HashMap<String, String>();
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/User/isCommonRepayment", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                iscommonrepaymentLoaded = true;
                loadComleted2BrandList();
            }

            @Override
            public void onResponse(Object response, int id) {
                iscommonrepaymentLoaded = true;
                loadComleted2BrandList();
                if (null != response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int status = jsonObject.optInt("status");
                        if (status == 1) {
                            JSONObject object = jsonObject.optJSONObject("data");
                            int is_repay_alert = object.optInt("is_repay_alert");
                            // The activity check is needed because the response can arrive after
                            // the fragment has left its activity, and AlertDialog.Builder needs a
                            // context.
                            if (is_repay_alert == 1 && getActivity() != null) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("代还款结算单")
                                        .setMessage("您好，\n有您为共同还款人的订单需结算，请您点击“去还款”进入结算单详情中进行还款操作。")
                                        .setPositiveButton("去还款", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                WareCommonSettlementList.startActivity(getActivity(), 1);

                                            }
                                        }).setNegativeButton("取消", null).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The only effect is caching the raw hot-keyword response; it is stored without a status check
     * and both callbacks are empty.
     */
    public void getHotSearch() {
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "1");
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Search/gethotkey", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    RequestDataCache.addRequestCacheNoTime("https://app.autotrade.example/index.php/api/Search/gethotkey", response);
                    return response;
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
     * Caches the bank list only when the status is 1, so a failed response leaves the earlier
     * cached list intact; the callbacks are empty.
     */
    private void getBankList() {
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Userwallet/banklist", null, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelBank bank = new Gson().fromJson(response, ModelBank.class);
                    if (bank.getStatus() == 1) {
                        RequestDataCache.addRequestCacheNoTime("https://app.autotrade.example/index.php/api/Userwallet/banklist", response);
                        return bank.getData();
                    }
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
     * Stores the area-list response only when its status is 1, and returns null either way since
     * nothing on this screen displays it.
     */
    private void getCarTagsData() {
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Find/areaList", null, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelPusblishCarTags modelPusblishCarTags = new Gson().fromJson(response, ModelPusblishCarTags.class);
                    if (modelPusblishCarTags.getStatus() == 1) {
                        //存档
                        RequestDataCache.addRequestCacheNoTime("https://app.autotrade.example/index.php/api/Find/areaList", response);
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Like the other gated requests, this callback sets its flag and checks the gate.
                arealistLoaded = true;
                loadComleted2BrandList();
            }

            @Override
            public void onResponse(Object response, int id) {
                arealistLoaded = true;
                loadComleted2BrandList();
            }
        });
    }

    /**
     * Runs after each gated callback; only the call that finds all eight flags true goes on, so
     * the two follow-up requests start once per complete round.
     */
    private void loadComleted2BrandList() {
        //当全部数据都返回成功，在做列表加载。
        if (banerlistLoaded && banner2Loaded && userinfoLoaded && authenticationapplyinfoLoaded &&
                messagelistLoaded && alertreportapplytextLoaded && iscommonrepaymentLoaded
                && arealistLoaded) {//异步全部处理完了
            //重置标志
            banerlistLoaded = false;
            // Clearing the flags before starting the follow-up requests means the next round needs
            // all eight requests to answer again.
            banner2Loaded = false;
            userinfoLoaded = false;
            authenticationapplyinfoLoaded = false;
            messagelistLoaded = false;
            alertreportapplytextLoaded = false;
            iscommonrepaymentLoaded = false;
            arealistLoaded = false;

            //继续处理加载

        } else {
            // Any false flag ends the call here, without starting the follow-up requests.
            return;
        }
        //获取地区
        getArea();
        //品牌
        getCarList();

    }

    /**
     * 获取车辆搜索型号列表
     */
    public void getCarList() {
        // Asks for the brand list with model_type 1 and list_type 1 and caches it when the status
        // is 1; the letter groups are returned, but the callbacks ignore them.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("model_type", "1");
        params.put("list_type", "1");
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Carinfo/brandList", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelBrandCar modelBrandCar = new Gson().fromJson(response, ModelBrandCar.class);
                    // The cache key is the brand URL with ?model_type=1 appended, not the request
                    // URL, so readers must look it up under that exact string.
                    if (modelBrandCar.getStatus() == 1) {
                        //存档
                        RequestDataCache.addRequestCacheNoTime("https://app.autotrade.example/index.php/api/Carinfo/brandList?model_type=1", response);
                        return modelBrandCar.getData().getLetters();
                    }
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
     * 获取地址
     */
    private void getArea() {
        // Fetches the area data for the whole country and caches it when the status is 1; the
        // callbacks are empty, so the cache is its only output.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("china", "1");//china1获取全国数据
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Oauth/getArea", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelArea modelArea = new Gson().fromJson(response, ModelArea.class);
                    if (modelArea.getStatus() == 1) {
                        //存档
                        RequestDataCache.addRequestCacheNoTime("https://app.autotrade.example/index.php/api/Oauth/getArea", response);
                        return modelArea.getData();
                    }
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

}
