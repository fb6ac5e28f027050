/*
 * Hosts a web page inside BrowerActivity and connects it to native screens in both directions.
 * initIntentData reads the BrowerEntity from the arguments; initData then builds the final URL
 * (base prefix, oauth_token, app_version, signing), loads or posts it, exposes the Bridge object
 * to page scripts, and installs clients for title, progress and link routing. Page scripts call
 * Bridge methods to open native activities, store login data, start payments or run operator and
 * contract checks over HTTP. Answers go back to the page through loadResponseApp, which calls the
 * page's responseApp function with JSON that carries a request code. curRequestCode is the shared
 * slot: selectCity and pushNewWebview set it, and onActivityResult and the EventBus handler
 * onMessage read it, with EventBus registration tied to onAttach and onDestroy.
 */
package com.tordavex.car.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.carlocating.ui.CarLocatHavePermission;
import com.tordavex.car.carlocating.ui.PublishCarLocatingActivity;
import com.tordavex.car.carsource.ui.CarSourceIsHavePermission;
import com.tordavex.car.carsource.ui.PublishCarSourceActivity;
import com.tordavex.car.chartered.model.ModelGetContractInfo;
import com.tordavex.car.chartered.ui.ApplyContractActivity;
import com.tordavex.car.db.UserSqlHelper;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.UmengShareFunction;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.ui.CompanyAutherActivity;
import com.tordavex.car.home.ui.EnterpriseCertification;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.home.ui.MyBuyOrderListActivity;
import com.tordavex.car.home.ui.PersonalAuthenActivity;
import com.tordavex.car.home.ui.ServicePhotoActivity;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.login.model.ModelLogin;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.orderFinance.ui.DAbnormalCar;
import com.tordavex.car.orderFinance.ui.DApplyActivity;
import com.tordavex.car.orderFinance.ui.DApplyCompleteInfoActivity;
import com.tordavex.car.orderFinance.ui.DApplyExtension;
import com.tordavex.car.orderFinance.ui.DApplySettlementForInfo;
import com.tordavex.car.orderFinance.ui.DBondVoucher;
import com.tordavex.car.orderFinance.ui.DContactSignature;
import com.tordavex.car.orderFinance.ui.DElectronicsSignature;
import com.tordavex.car.orderFinance.ui.DOrderExtensionDetail;
import com.tordavex.car.orderFinance.ui.DOrderSettlementDetail;
import com.tordavex.car.orderFinance.ui.DOrderTrack;
import com.tordavex.car.orderFinance.ui.DPayPhoto;
import com.tordavex.car.orderFinance.ui.DProofDepositActivity;
import com.tordavex.car.orderFinance.ui.DRepaymentSettlement;
import com.tordavex.car.orderFinance.ui.DVehiclePhoto;
import com.tordavex.car.orderFinance.ui.DWaybillDetail;
import com.tordavex.car.orderFinance.ui.DcaigouPhoto;
import com.tordavex.car.orderFinance.ui.DshouxuPhoto;
import com.tordavex.car.pay.CarPay;
import com.tordavex.car.shop.popup.ModelShare;
import com.tordavex.car.shop.ui.MyShopActivity;
import com.tordavex.car.tradingonline.popup.DealSelectTypePopup;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.unit.UrlUtils;
import com.tordavex.car.unit.UserPhoneInfoUtil;
import com.tordavex.car.warehouseFinance.ui.InterestPhoto;
import com.tordavex.car.warehouseFinance.ui.WareApplyActivity;
import com.tordavex.car.warehouseFinance.ui.WareApplyExtension;
import com.tordavex.car.warehouseFinance.ui.WareApplySettlement;
import com.tordavex.car.warehouseFinance.ui.WareApplySettlementDetail;
import com.tordavex.car.warehouseFinance.ui.WareContactSignature;
import com.tordavex.car.warehouseFinance.ui.WareElectronicsSignature;
import com.tordavex.car.warehouseFinance.ui.WareExtensionSettlementDetail;
import com.tordavex.car.warehouseFinance.ui.WareOrderTrack;
import com.tordavex.car.warehouseFinance.ui.WareRepaymentSettlement;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.ApplicationUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.quareto.sociax.thinksnsbase.okhttp.UriHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.apache.http.util.EncodingUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * initIntentData must run before initData, because initData reads url, scope, entity and
 * isHtmlTitle, which are only filled in there.
 */
public class WebViewFragment extends BaseFragment {

    /**
     * Bound by ButterKnife from R.id.webview; every load, reload and responseApp call goes through
     * this view.
     */
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    private Bundle bundle = null;
    private BrowerEntity entity = null;
    private String url = null;
    /**
     * When true, onReceivedTitle and onPageFinished both copy the page title into the host's
     * tvTitle; when false the host keeps its own title.
     */
    private boolean isHtmlTitle = true; //默认网页标题
    /**
     * Progress dialog shown while the operator check and the report request run; each of their
     * callbacks dismisses it, on success and on error.
     */
    private SmallDialog smallDialog;
    /**
     * Set only when the host is a BrowerActivity, and left null otherwise; the title callbacks
     * check it before use.
     */
    private BrowerActivity activity;

    /**
     * Read from the "scope" argument, defaulting to true; newInstance never puts that key, so a
     * fragment made by newInstance takes the configured-base branch unless the caller adds the key
     * to the arguments.
     */
    private boolean scope = true;  //true 走配置地址,false 走基础地址

    /**
     * One slot for all pending page requests: a new selectCity or pushNewWebview call replaces the
     * code before the earlier answer arrives, and that answer then goes back with the newer code.
     */
    private int curRequestCode; // H5传递的请求标识


    /**
     * Stores the entity under "entity", the key initIntentData reads back; no "scope" key is set
     * here.
     */
    public static WebViewFragment newInstance(BrowerEntity entity) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initIntentData() {
        // Created here so checkMobileOperatorInfo and sendMessageApplyReport find it ready when a
        // bridge call starts them.
        smallDialog = new SmallDialog(getActivity());

        // Expects arguments that hold a BrowerEntity under "entity", as newInstance supplies.
        bundle = getArguments();
        entity = (BrowerEntity) bundle.getSerializable("entity");
        scope = bundle.getBoolean("scope", true);

        // url is only the starting value: setWebViewUrl may replace it before initData turns it
        // into the loaded, signed address.
        url = entity.getUrl();
        isHtmlTitle = entity.isHtmlTitle();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers so onMessage receives ModelPostCity events; onDestroy unregisters, so attach
        // and destroy must stay paired.
        EventBus.getDefault().register(this);

        if (context instanceof BrowerActivity) {
            activity = (BrowerActivity) context;
        }
    }

    /**
     * Empty values are ignored. The new url is only loaded if this runs before initData; called
     * later, it reloads nothing but changes the host that shouldOverrideUrlLoading compares links
     * against.
     */
    public void setWebViewUrl(String url) {
        if (StringUtil.isNotEmpty(url)) {
            this.url = url;
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        WebSettings webSettings = webview.getSettings();
        String userAgentString = webview.getSettings().getUserAgentString();
        // Appends a fixed marker to the WebView's default user agent, so every request from this
        // page carries it.
        webview.getSettings().setUserAgentString(userAgentString + "/chemaitong");

        String version = ApplicationUtils.getVersion(Quareto.getContext());

        // Configured branch: a url that contains "http" anywhere is kept as given, otherwise the
        // fixed mobile base is put in front. The token is then added with "?" or "&" as needed,
        // e.g. "user/info" becomes base + "user/info?oauth_token=T", while "user/info?id=3" gets
        // "&oauth_token=T".
        if (scope) {
            if (!url.contains("http")) {
                url = "https://app.autotrade.example/index.php/mobile/" + url;
            }

            if (!url.contains("oauth_token")) {
                if (url.contains("?")) {
                    url = url + "&oauth_token=" + Quareto.getMy().getOauth_token();
                } else {
                    url = url + "?oauth_token=" + Quareto.getMy().getOauth_token();
                }
            }
        } else {
            // Base branch: only a scheme from Quareto.getBaseUrl()[3] plus "://" is put in front,
            // and no oauth_token is added.
            if (!url.contains("http")) {
                url = Quareto.getBaseUrl()[3] + "://" + url;
            }
        }
        // Chooses the separator from the last character. A url ending in "?" gets "app_version=V"
        // directly; any other ending gets "&app_version=V", e.g. "...?oauth_token=T" becomes
        // "...?oauth_token=T&app_version=V".
        String sub = url.substring(url.length() - 1, url.length());
        if (sub.equals("?")) {
            url += "app_version=" + version;
        } else {
            url += "&app_version=" + version;
        }
        //签名
        url = UriHelper.signUrl(url);

        // With entity data the page is fetched by POST, using the map turned into a body string by
        // UrlUtils.strToRrl. Without data it is a plain GET. The cast requires the data to be a
        // HashMap of strings.
        if (entity.getData() != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> map = (HashMap<String, String>) entity.getData();
            String postData = UrlUtils.strToRrl(map);
            webview.postUrl(url, EncodingUtils.getBytes(postData, "BASE64"));
        } else {
            webview.loadUrl(url);
        }

        // Page scripts reach the Bridge as window.bridge, and only its @JavascriptInterface
        // methods can be called from script.
        webSettings.setJavaScriptEnabled(true);
        //添加与js的交互
        webview.addJavascriptInterface(new Bridge(), "bridge");

        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Title changes are shown only when page titles are enabled and the host is a
                // BrowerActivity.
                if (isHtmlTitle && activity != null) {
                    activity.tvTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; below that it is shown with the value, e.g. 40 shows
                // the bar at 40, and a later 100 hides it again.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(newProgress);
                }

            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reads the title from the current back-forward item as a second source besides
                // onReceivedTitle; a null current item leaves the title unchanged.
                if (isHtmlTitle) {
                    WebBackForwardList list = view.copyBackForwardList();
                    WebHistoryItem currentItem = list.getCurrentItem();
                    if (currentItem != null) {
                        if (activity != null) {
                            activity.tvTitle.setText(currentItem.getTitle());
                        }
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Alipay links are passed to the system as ACTION_VIEW intents.
                if (url.contains("alipays://platformapi")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("tel")) {
                    // Drops the four-character "tel:" prefix for display, e.g. "tel:10086" shows
                    // "10086"; the call intent still uses the full url.
                    final String phone = url.substring(4, url.length());
                    new AlertDialog.Builder(getActivity())
                            .setMessage(phone)
                            .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_CALL dials at once instead of opening the dialer, and
                                    // Android requires the CALL_PHONE permission for it.
                                    Intent intent = new Intent("android.intent.action.CALL", Uri.parse(url));
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", null).show();
                } else {
                    // Compares with the host of the fragment's url field, that is the signed start
                    // address or a later setWebViewUrl value. A link with no host, or a different
                    // host, goes to an external app, and if no app handles it the exception is
                    // printed and the link is dropped.
                    String host = Uri.parse(url).getHost();
                    if (host != null && host.equals(Uri.parse(WebViewFragment.this.url).getHost())) {
                        view.loadUrl(url);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }
        });

        //开启dom storage API功能
        webview.getSettings().setDomStorageEnabled(true);
        //Application Cache 最大容量
        webview.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        webview.getSettings().setAppCachePath(appCachePath);
        webview.getSettings().setAllowFileAccess(true);
        // 开启Application Cache存储机制
        webview.getSettings().setAppCacheEnabled(true);
        //缓存加载方式
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public void initListener() {

    }

    public void refresh() {
        // Reloads whatever page the WebView shows now, which after in-page navigation may no
        // longer be the start url.
        webview.reload();
    }


    /**
     * 获取h5接口返回重新组装数据接口
     */
    private void loadResponseApp(final String params) {
        //装载H5接口
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Wraps params in single quotes inside a javascript: URL, so params must not
                // contain an unescaped single quote. The call is posted to the UI thread because
                // bridge methods and HTTP callbacks call in from other threads.
                webview.loadUrl("javascript:responseApp('" + params + "')");
            }
        });
    }

    // 和JS交互的桥接位
    public class Bridge {
        /**
         * 去登陆页面
         */
        @JavascriptInterface
        public void gotoLogin() {
            // Opens login on top of this page without closing it.
            LoginActivity.startActivity(getActivity());
        }

        /**
         * 关闭当前页面
         */
        @JavascriptInterface
        public void closeWebview() {
            // Finishes the host without setting a result, so the caller gets Android's default
            // RESULT_CANCELED.
            getActivity().finish();
        }

        /**
         * 去首页
         */
        @JavascriptInterface
        public void gotoHome() {
            // Opens the main screen and then closes the host.
            MainActivity.startActivity(getActivity());
            getActivity().finish();
        }

        /**
         * 资产详情，去审批详情页面
         */
        @JavascriptInterface
        public void gotoApproveMoneyFragment() {
            // Returns result code 2 to the caller; this is not RESULT_OK (-1), so
            // onActivityResult's RESULT_OK check would not pass it.
            getActivity().setResult(2);
            getActivity().finish();
        }

        /**
         * 存储用户信息
         *
         * @param params
         */
        @JavascriptInterface
        public void setUserData(String params) {
            // Copies only uid, oauth_token and oauth_token_secret into a new ModelUser, which
            // becomes the current user for later getOauth calls and URL building. Gson errors are
            // not caught here.
            ModelLogin basic = new Gson().fromJson(params, ModelLogin.class);
            ModelUser my = new ModelUser();
            my.setUid(basic.getData().getUid());
            my.setOauth_token(basic.getData().getOauth_token());
            my.setOauth_token_secret(basic.getData().getOauth_token_secret());
            Quareto.setMy(my);
            // 更新本地登录账号记录
            UserSqlHelper.getInstance(getActivity()).addUser(my, true);
        }

        /**
         * 网址处理
         *
         * @param params
         * @return
         */
        @JavascriptInterface
        public String getSignUrl(String params) {
            // Expects {"url": ...} and returns the signed form to the script at once; a missing
            // key or bad JSON returns null to the page.
            try {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("url")) {
                    return UriHelper.signUrl(jsonObject.getString("url"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * 获取Oauth认证信息
         *
         * @return
         */
        @JavascriptInterface
        public String getOauth() {
            // Returns {"uid": ..., "oauthToken": ...}, with the token key spelled oauthToken
            // rather than the model's oauth_token.
            ModelUser my = Quareto.getMy();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uid", my.getUid());
                jsonObject.put("oauthToken", my.getOauth_token());
                return jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * 去选着开户地区
         */
        @JavascriptInterface
        public void selectCity(String params) {
            // requestCode is required: without it getInt throws, the exception is caught and no
            // area screen opens. With it, onMessage later sends any ModelPostCity event back to
            // the page tagged with this code.
            try {
                JSONObject jsonObject = new JSONObject(params);
                curRequestCode = jsonObject.getInt("requestCode");

                AreaActivity.startActivity(getActivity(), "选择开户地区");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 打开新的webview
         *
         * @param params
         */
        @JavascriptInterface
        public void pushNewWebview(String params) {
            // Opens another BrowerActivity with only a url set, passed under "data" rather than
            // "entity". requestCode is optional, and without it the earlier curRequestCode stays.
            // The fragment's own startActivityForResult with code 1 routes the result to
            // onActivityResult here. For example, {"url":"b","requestCode":7}, followed by the
            // opened activity finishing with params {"x":1}, brings responseApp an object with x 1
            // and requestCode 7.
            try {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("url")) {
                    String url = jsonObject.getString("url");
                    Intent intent = new Intent(getActivity(), BrowerActivity.class);
                    if (jsonObject.has("requestCode")) {
                        curRequestCode = jsonObject.getInt("requestCode");
                    }
                    BrowerEntity entity = new BrowerEntity();
                    entity.setUrl(url);
                    intent.putExtra("data", entity);
                    startActivityForResult(intent, 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 浏览器关闭webview
         *
         * @param params 返回给上一页的数据
         */
        @JavascriptInterface
        public void popWebview(String params) {
            // Passes params back as a raw string; the opener's onActivityResult parses it as JSON,
            // so a non-JSON value is dropped there when the JSONException is caught.
            Intent intent = new Intent();
            intent.putExtra("params", params);
            getActivity().setResult(getActivity().RESULT_OK, intent);
            getActivity().finish();
        }

        /**
         * 购买车源
         *
         * @param params
         */
        @JavascriptInterface
        public void gotoCarSouceBuy(final String params) {
            // Users who are not logged in are only sent to login. Otherwise IsSignatureTool
            // decides whether onSkip runs, which opens the deal popup in mode 1 with no price id;
            // onGone does nothing.
            if (!Quareto.getApplication().HasLoginUser()) {
                LoginActivity.startActivity(getActivity());
                return;
            }

            IsSignatureTool.isSignature(true, new IsSignatureTool.OnSkipListener() {
                @Override
                public void onSkip() {
                    new DealSelectTypePopup(getActivity(), params, null, 1).show();
                }

                @Override
                public void onGone() {

                }
            });
        }

        /**
         * 求车报价购买
         *
         * @param params
         */
        @JavascriptInterface
        public void gotoCarFindBuy(String params) {
            // price_id is read before the login check; when it is missing or the JSON is bad, it
            // stays "" and the flow goes on.
            String price_id = "";
            try {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("price_id")) {
                    price_id = jsonObject.getString("price_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!Quareto.getApplication().HasLoginUser()) {
                LoginActivity.startActivity(getActivity());
                return;
            }
            // The anonymous listener can only capture effectively final locals, and price_id is
            // reassigned above, so a final copy is made.
            final String finalPrice_id = price_id;

            IsSignatureTool.isSignature(true, new IsSignatureTool.OnSkipListener() {
                @Override
                public void onSkip() {
                    // Mode 2 passes the price id, where gotoCarSouceBuy passes null with mode 1.
                    new DealSelectTypePopup(getActivity(), params, finalPrice_id, 2).show();
                }

                @Override
                public void onGone() {

                }
            });
        }

        /**
         * 修改我的车源
         */
        @JavascriptInterface
        public void gotoCarUpdate(final String params) {
            // Runs only through the permission callback; params go in the first slot of
            // PublishCarSourceActivity.startActivity, and this page closes after the screen opens.
            CarSourceIsHavePermission.isHavePermission(getActivity(), new CarSourceIsHavePermission.SourceCallBack() {
                @Override
                public void sourceSkip() {
                    PublishCarSourceActivity.startActivity(getActivity(), params, null);
                    getActivity().finish();
                }
            });
        }

        /**
         * 发布车源
         *
         * @param params
         */
        @JavascriptInterface
        public void gotoCarPublishSample(final String params) {

            CarSourceIsHavePermission.isHavePermission(getActivity(), new CarSourceIsHavePermission.SourceCallBack() {
                @Override
                public void sourceSkip() {
                    // The same screen as gotoCarUpdate, but params go in the second slot.
                    PublishCarSourceActivity.startActivity(getActivity(), null, params);
                    getActivity().finish();
                }
            });
        }

        /**
         * 修改我的求车
         */
        @JavascriptInterface
        public void gotoFindCarUpdate(final String params) {
            CarLocatHavePermission.isHavePermission(getActivity(), new CarLocatHavePermission.CallBack() {
                @Override
                public void carSkip() {
                    // Same pattern as gotoCarUpdate, using the find-car permission check and
                    // publish screen.
                    PublishCarLocatingActivity.startActivity(getActivity(), params, null);
                    getActivity().finish();
                }
            });
        }

        /**
         * 去实名认证页面
         */
        @JavascriptInterface
        public void gotoPersonalauthentication() {
            PersonalAuthenActivity.startActivity(getActivity());
        }

        /**
         * 去企业认证页面
         */
        @JavascriptInterface
        public void gotoCompanyauthentication() {
            CompanyAutherActivity.startActivity(getActivity());
        }

        /**
         * 去企业信息页面
         */
        @JavascriptInterface
        public void gotoCompanyInfo() {
            // Started with a plain intent, since no static starter is used for this screen.
            startActivity(new Intent(getActivity(), EnterpriseCertification.class));
        }

        /**
         * 发布车源
         */
        @JavascriptInterface
        public void gotoCarPublish() {
            // Unlike gotoCarPublishSample, passes no callback and leaves this page open.
            CarSourceIsHavePermission.isHavePermission(getActivity());
        }

        /**
         * 发布求车
         */
        @JavascriptInterface
        public void gotoPublicFindcar() {
            CarLocatHavePermission.isHavePermission(getActivity());
        }

        /**
         * 进入求车列表
         */
        @JavascriptInterface
        public void gotoFindCarList() {
            // Both list routes open MainActivity with a "type" extra, 1 here and 2 in gotoCarList,
            // then close the host.
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            getActivity().finish();
        }

        /**
         * 进入车源列表
         */
        @JavascriptInterface
        public void gotoCarList() {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
            getActivity().finish();
        }

        /**
         * 去支付
         *
         * @param params
         */
        @JavascriptInterface
        public void swpay(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // All six keys are required: any missing one throws, the exception is caught, no
                // payment starts and the page never gets responseApp.
                int requestCode = jsonObject.getInt("requestCode");
                int order_type = jsonObject.getInt("order_type");
                String order_id = jsonObject.getString("order_id");
                int type = jsonObject.getInt("type");
                int flat_type = jsonObject.getInt("flat_type");
                String money = jsonObject.getString("money");

                CarPay carPay = new CarPay(getActivity());
                // The callback keeps its own requestCode, so the payment answer does not depend on
                // curRequestCode and is not affected by later selectCity or pushNewWebview calls.
                carPay.payCar(money, order_type, order_id, type, flat_type, new CarPayCallBack(requestCode));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 去库存签约
         *
         * @param params
         */
        @JavascriptInterface
        public void gotoKSign(final String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                final String orderId = jsonObject.getString("orderId");

                //1.电子版，2.纸质版
                final String type = jsonObject.getString("type");

                // type "1" goes to the operator check on the UI thread, because that check shows
                // smallDialog; "2" opens the paper contract screen with type 2; any other value
                // does nothing. getString also accepts a numeric 1 and returns "1".
                if (type.equals("1")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Kind 1 makes checkMobileOperatorInfo open the warehouse electronic
                            // signature screen when no report is needed.
                            checkMobileOperatorInfo(1, orderId);
                        }
                    });
                } else if (type.equals("2")) {
                    startActivity(new Intent(getActivity(), WareContactSignature.class)
                            .putExtra("order_id", orderId)
                            .putExtra("type", 2));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 申请结算
         */
        @JavascriptInterface
        public void gotoKApplySettlement(String params) {
            // Each of these warehouse routes reads one id and opens one screen; a missing key
            // throws a caught JSONException and nothing opens.
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");
                WareApplySettlement.startActivity(getActivity(), orderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        /**
         * 库存---上传还款凭证
         */
        @JavascriptInterface
        public void gotoKUploadVoucher(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");
                // Repayment and extension both pass 1 as the last argument to their screens.
                WareRepaymentSettlement.startActivity(getActivity(), orderId, 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 库存---申请续期
         */
        @JavascriptInterface
        public void gotoKApplyExtension(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");
                WareApplyExtension.startActivity(getActivity(), orderId, 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 库存---订单追踪
         */
        @JavascriptInterface
        public void gotoKOrderTrack(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");
                WareOrderTrack.startActivity(getActivity(), orderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 库存---结算详情
         */
        @JavascriptInterface
        public void gotoKSettlementDetail(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // Settlement detail uses the "statements_id" key rather than "orderId".
                String statementsId = jsonObject.getString("statements_id");
                WareApplySettlementDetail.startActivity(getActivity(), statementsId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 库存---库存车辆
         */
        @JavascriptInterface
        public void gotoKInventoryCar(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        /**
         * 库存---车辆照片
         */
        @JavascriptInterface
        public void gotoKVehicleCarPhoto(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String carId = jsonObject.getString("car_id");
                // The same photo screen serves both flows: 2 here for warehouse, 1 in
                // gotoDVehicleCarPhoto for the self-purchase flow.
                DVehiclePhoto.startActivity(getActivity(), carId, 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 库存---结算详情---续期
         */
        @JavascriptInterface
        public void gotoKSettlementDetailExtension(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String deferSettlementId = jsonObject.getString("deferSettlementId");
                // Passes the id under the "id" extra on a plain intent instead of a static
                // starter.
                Intent intent = new Intent(getActivity(), WareExtensionSettlementDetail.class);
                intent.putExtra("id", deferSettlementId);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 库存---车辆所有权照片
         */
        @JavascriptInterface
        public void gotoKOwnership(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");
                InterestPhoto.startActivity(getActivity(), orderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 自采车辆照片
         */
        @JavascriptInterface
        public void gotoDVehicleCarPhoto(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String carId = jsonObject.getString("car_id");
                DVehiclePhoto.startActivity(getActivity(), carId, 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 自采签约
         */
        @JavascriptInterface
        public void gotoDSign(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // Mirrors gotoKSign: type "1" runs the operator check with kind 2, which leads to
                // DElectronicsSignature, and "2" opens DContactSignature with type 2.
                final String orderId = jsonObject.getString("orderId");

                //1.电子版，2.纸质版
                final String type = jsonObject.getString("type");

                if (type.equals("1")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            checkMobileOperatorInfo(2, orderId);
                        }
                    });
                } else if (type.equals("2")) {
                    startActivity(new Intent(getActivity(), DContactSignature.class)
                            .putExtra("order_id", orderId)
                            .putExtra("type", 2));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 自采申请结算
         */
        @JavascriptInterface
        public void gotoDApplySettlement(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // The self-purchase routes below follow the same pattern: one required key, one
                // screen, and on a missing key the exception is caught and nothing opens.
                String orderId = jsonObject.getString("orderId");
                DApplySettlementForInfo.startActivity(getActivity(), orderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        /**
         * 自采上传还款凭证
         */
        @JavascriptInterface
        public void gotoDUploadVoucher(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");
                DRepaymentSettlement.startActivity(getActivity(), orderId, 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 自采申请续期
         */
        @JavascriptInterface
        public void gotoDApplyExtension(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");
                DApplyExtension.startActivity(getActivity(), orderId, 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        /**
         * 自采结算详情
         */
        @JavascriptInterface
        public void gotoDSettlementDetail(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String statementsId = jsonObject.getString("statements_id");
                DOrderSettlementDetail.startActivity(getActivity(), statementsId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 自采订单追踪
         */
        @JavascriptInterface
        public void gotoDOrderTrack(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");
                DOrderTrack.startActivity(getActivity(), orderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 自采完善信息
         */
        @JavascriptInterface
        public void gotoDPerfectinformation(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");

                DApplyCompleteInfoActivity.startActivity(getActivity(), orderId, 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 自采查看异常
         */
        @JavascriptInterface
        public void gotoDSeeError(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");

                DAbnormalCar.startActivity(getActivity(), orderId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 自采采购合同
         */
        @JavascriptInterface
        public void gotoDProcurementContract(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");

                DcaigouPhoto.startActivity(getActivity(), orderId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 自采支付凭证
         */
        @JavascriptInterface
        public void gotoDPayVoucher(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");

                DPayPhoto.startActivity(getActivity(), orderId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 自采保证金
         */
        @JavascriptInterface
        public void gotoDEnsureMoney(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");

                DBondVoucher.startActivity(getActivity(), orderId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 自采手续照片
         */
        @JavascriptInterface
        public void gotoDProceduresPhoto(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");

                DshouxuPhoto.startActivity(getActivity(), orderId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 自采运输详情
         */
        @JavascriptInterface
        public void gotoDTMSDetail(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");

                DWaybillDetail.startActivity(getActivity(), orderId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 自采追加保证金
         */
        @JavascriptInterface
        public void gotoDAdditionalMargin(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String orderId = jsonObject.getString("orderId");
                // Opens the deposit screen with the order id placed between two fixed arguments, 1
                // and 1.
                DProofDepositActivity.startActivity(getActivity(), 1, orderId, 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 自采续期详情
         */
        @JavascriptInterface
        public void gotoDSettlementDetailExtension(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // Uses the "deferSettlementId" key, like the warehouse extension detail route.
                String deferSettlementId = jsonObject.getString("deferSettlementId");
                DOrderExtensionDetail.startActivity(getActivity(), deferSettlementId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 图片浏览
         *
         * @param params
         */
        @JavascriptInterface
        public void showPicture(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // position defaults to 0 and pic may be absent; either way the viewer opens, with
                // an empty list when there are no pictures. Each pic element must be a JSON string
                // for the cast.
                int position = jsonObject.optInt("position");
                JSONArray jsonArray = jsonObject.optJSONArray("pic");
                List<String> pics = new ArrayList<>();
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        pics.add((String) jsonArray.get(i));
                    }
                }

                Intent intent = new Intent(getActivity(), ServicePhotoActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("imgPathList", (ArrayList<String>) pics);
                // Started on the activity, not the fragment, so the result goes to the host
                // activity and never reaches this fragment's onActivityResult.
                getActivity().startActivityForResult(intent, 0);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 进入店铺或者车商详情
         *
         * @param params
         */
        @JavascriptInterface
        public void gotoShop(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // optString gives "" for missing keys, so the shop screen always opens, at worst
                // with empty ids; only malformed JSON stops it.
                String sourceType = jsonObject.optString("source_type");
                String shopID = jsonObject.optString("shopID");

                MyShopActivity.startActivity(getActivity(), shopID, sourceType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 购买记录
         */
        @JavascriptInterface
        public void gotoBuyList() {
            MyBuyOrderListActivity.startActivity(getActivity());
        }

        /**
         * 申请包车
         */
        @JavascriptInterface
        public void gotoApplyChartered() {
            // Goes to requestService, which opens the contract form only if the server answers
            // with status 1.
            requestService();
        }

        /**
         * 上传手机信息
         */
        @JavascriptInterface
        public void getPhoneInfo() {
            UserPhoneInfoUtil.getInstance().uploadUserPhoneInfo();
        }


        /**
         * 自采
         *
         * @param params
         */
        @JavascriptInterface
        public void gotoApplyDDR(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // Reads "isWebview" with a lowercase v; a value of 1 uses the starter with (2, 1),
                // while a missing key gives 0 and the plain starter.
                int isWebView = jsonObject.optInt("isWebview");
                if (isWebView == 1) {
                    DApplyActivity.startActivity(getActivity(), 2, isWebView);
                } else {
                    DApplyActivity.startActivity(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 库存
         *
         * @param params
         */
        @JavascriptInterface
        public void gotoApplyKCR(String params) {
            // params is not read; the screen always opens the same way.
            WareApplyActivity.startActivity(getActivity());
        }

        /**
         * 去分享
         */
        @JavascriptInterface
        public void shareApp() {
            // Users who are not logged in are sent to login and nothing is shared.
            if (!Quareto.getApplication().HasLoginUser()) {
                LoginActivity.startActivity(getActivity());
                return;
            }

            String uid = Quareto.getMy().getUid();

            ModelShare model = new ModelShare();
            model.setShareID(1);
            // The share link is a relative path that carries the current uid as inviter_id.
            model.setUrl("mobile/share/invitefriends?inviter_id=" + uid);
            model.setTitle("分享");
            model.setContent("注册即送价值100元现金等值积分，还等什么！？");
            new UmengShareFunction(getActivity(), model).initShareAction();
        }

    }

    /**
     * 请求服务器
     */
    public void requestService() {
        HashMap<String, String> map = new HashMap<>();
        // Sends a GET with an empty parameter map. parseNetworkResponses turns an empty body into
        // null, which onResponse then ignores without a toast.
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Contractcar/getContractInfo", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("网络请求失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }

                ModelGetContractInfo model = new Gson().fromJson(response.toString(), ModelGetContractInfo.class);
                // Status 1 opens ApplyContractActivity with null and 2; any other status shows the
                // server's msg as a toast. Gson parse errors are not caught here.
                if (model.getStatus() == 1) {
                    ApplyContractActivity.startActivity(getActivity(), null, 2);
                } else {
                    ToastUtils.showToast(model.getMsg());
                }
            }
        });
    }


    /**
     * Ties one payment to the request code the page sent with swpay, and reports the outcome
     * through loadResponseApp.
     */
    public class CarPayCallBack implements CarPay.PayCallBack {
        private int requestCode;

        public CarPayCallBack(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void callback(int state, Object o) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("requestCode", requestCode);
                // Only state 1 counts as success; every other state is reported as result 0, e.g.
                // requestCode 5 with state 1 gives responseApp an object with requestCode 5 and
                // result 1.
                if (state == 1) {
                    jsonObject.put("result", 1);
                } else {
                    jsonObject.put("result", 0);
                }
                loadResponseApp(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, so a child closed with closeWebview, or with the
        // back key, sends nothing to the page.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    if (data != null) {
                        // Reads the "params" string that popWebview puts on the result.
                        String responseData = data.getStringExtra("params");
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            // Overwrites any requestCode inside the child's params with the one
                            // saved when pushNewWebview ran.
                            jsonObject.put("requestCode", curRequestCode);
                            loadResponseApp(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (requestCode == 2) {
                // Result code 2 closes the host activity.
                activity.finish();
            }
        }
    }

    /**
     * Runs on the main thread. The event is turned into JSON with Gson, tagged with the current
     * curRequestCode and passed to the page, whichever code path posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity message) {
        if (message == null)
            return;

        try {
            String json = new Gson().toJson(message);
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.put("requestCode", curRequestCode);
            loadResponseApp(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onAttach, so a destroyed fragment no longer receives
        // ModelPostCity events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 检测运营商相关信息
     *
     * @param type
     * @param orderId
     */
    private void checkMobileOperatorInfo(final int type, final String orderId) {
        // kind 1 comes from gotoKSign and kind 2 from gotoDSign; the dialog stays up until the
        // request answers or fails.
        smallDialog.shows();

        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Operator/checkMobileOperatorInfo", null,
                new OkCallback<String>() {
                    @Override
                    public String parseNetworkResponses(String s, int id) throws Exception {
                        return s;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        smallDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        smallDialog.dismiss();

                        // An empty body only closes the dialog, and no screen opens.
                        if (StringUtil.isEmpty(response)) {
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Status 1 shows the server's data.text in a dialog and stops there. A
                            // missing status, or any other value, opens the electronic signature
                            // screen for the kind, both with the fixed arguments 2 and 1.
                            if (jsonObject.has("status") && jsonObject.getInt("status") == 1) {
                                String text = jsonObject.getJSONObject("data").getString("text");
                                showMobileOperatorDialog(text);
                            } else {
                                if (type == 1) {
                                    WareElectronicsSignature.startActivity(getActivity(), orderId, 2, 1);
                                } else if (type == 2) {
                                    DElectronicsSignature.startActivity(getActivity(), orderId, 2, 1);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 运营商报告弹窗
     *
     * @param message
     */
    private void showMobileOperatorDialog(String message) {
        // The signature screen does not open on this path; the user can only ask for the report to
        // be sent or cancel.
        new AlertDialog.Builder(getActivity())
                .setTitle("运营商报告")
                .setMessage(message)
                .setPositiveButton("通知Ta上传", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts the notify request and closes the dialog without waiting for the
                        // answer.
                        sendMessageApplyReport();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 通知上传运营商报告
     */
    private void sendMessageApplyReport() {
        smallDialog.shows();
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Operator/sendMessageApplyReport", null, new OkCallback<String>() {
            @Override
            public String parseNetworkResponses(String s, int id) throws Exception {
                // Returns the server's msg field as the text for the toast; an empty body gives
                // null.
                if (StringUtil.isEmpty(s)) {
                    return null;
                }

                ModelBasic basic = new Gson().fromJson(s, ModelBasic.class);
                return basic.getMsg();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                smallDialog.dismiss();
                ToastUtils.showToastBottom(response);
            }
        });
    }
}
