/*
 * Shows a financing home screen whose onResume switches between two scroll views: a profile with
 * vocation 1 and sign_status 1 gets the authenticated view, and any other profile gets a single
 * promotional image. For the authenticated view, onResume starts independent requests. Their
 * callbacks fill the order and stock counters, store credit data and deposit text in fields, cache
 * the signer flag, and pass banner and extension-list results to SplashHandler through mBanners
 * and mPoneList. The button handlers later read those fields and the cached signer value, so what
 * they do depends on which responses have arrived. Failed or non-success responses leave earlier
 * values unchanged.
 */
package com.tordavex.car.home.fragment.homeChild;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.ui.InfoAuthenticationActivity;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelBanner;
import com.tordavex.car.home.model.ModelCapitalAmount;
import com.tordavex.car.home.model.ModelOrderInfo;
import com.tordavex.car.home.model.ModelPoneList;
import com.tordavex.car.home.model.ModelUnAuthBanner;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.orderFinance.model.ModelCreditMoney;
import com.tordavex.car.orderFinance.ui.DApplyActivity;
import com.tordavex.car.orderFinance.ui.DHomeActivity;
import com.tordavex.car.pager.adapter.ZqListAapter;
import com.tordavex.car.pager.dialog.GradeDialog;
import com.tordavex.car.pager.dialog.TrendDialog;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.tordavex.car.warehouseFinance.ui.WareApplyActivity;
import com.tordavex.car.warehouseFinance.ui.WareHomeActivity;
import com.tordavex.car.widget.Banner;
import com.tordavex.car.widget.OderInventoryShowView;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.Logger;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function: 白条首页
 */

public class ApproveHomeMoneyFragment extends BaseFragment {

    /**
     * Auto-rotating carousel for the authenticated view; its images are set only from
     * SplashHandler after a banner request succeeds.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_not_authen_banner)
    ImageView img_not_authen_banner;
    /**
     * onResume makes one of these two scroll views visible and hides the other, depending on the
     * user's profile.
     */
    @BindView(R.id.sv_not_ahten_money)
    ScrollView sv_not_ahten_money;
    @BindView(R.id.sv_ahten_money)
    ScrollView sv_ahten_money;

    /**
     * Receives the total, order and stock quota numbers and the two angle values computed in
     * initView.
     */
    @BindView(R.id.view_inventory_show)
    OderInventoryShowView view_inventory_show;

    /**
     * Extension list filled through mZqListAapter once getPoneList returns; tv_zq_tag stays hidden
     * until then.
     */
    @BindView(R.id.rv_zq_list)
    RecyclerView rv_zq_list;

    @BindView(R.id.tv_zq_tag)
    TextView tv_zq_tag;

    /**
     * 库存融资
     */
    @BindView(R.id.tv_stock_djs_number)
    TextView tv_stock_djs_number;
    @BindView(R.id.tv_stock_zq_number)
    TextView tv_stock_zq_number;
    @BindView(R.id.tv_stock_sqz_number)
    TextView tv_stock_sqz_number;

    /**
     * 订单融资
     */
    @BindView(R.id.tv_order_djs_number)
    TextView tv_order_djs_number;
    @BindView(R.id.tv_order_zq_number)
    TextView tv_order_zq_number;
    @BindView(R.id.tv_order_sqz_number)
    TextView tv_order_sqz_number;
    @BindView(R.id.tv_order_total_limit)
    TextView tv_order_total_limit;
    private ZqListAapter mZqListAapter;

    /**
     * Created in initData, so it binds to the looper of the thread running initData. The banner
     * and extension-list callbacks post POST_BANNER or POST_ZQ_LIST to it after updating the
     * shared fields.
     */
    protected SplashHandler mHandler;
    private ArrayList<ModelBanner.Banner> mBanners;
    /**
     * Message codes understood by SplashHandler.handleMessage; any other code is ignored there.
     */
    private final static int POST_BANNER = 0;
    private final static int POST_ZQ_LIST = 1;
    /**
     * Holds only entries with is_senior_auth equal to 1. The same list object is handed to
     * GradeDialog, so the dialog shows whatever the last getCapitalAmount response left here.
     */
    private List<ModelCapitalAmount.DataBean> mCapitalAmountList;
    /**
     * Latest extension list; written by the getPoneList callback and read by SplashHandler.
     */
    private ModelPoneList mPoneList;

    //判断是签章
    private int sign_id = -1;
    /**
     * Deposit description from the order credit response, passed to DApplyActivity; null until
     * that response arrives.
     */
    private String desopt_text;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_approve_money_layout;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initData() {
        // Must run before any request callback posts a message, since those callbacks dereference
        // mHandler.
        mHandler = new SplashHandler();
    }

    @Override
    public void initView() {
        // Kept hidden until an extension list has been received.
        tv_zq_tag.setVisibility(View.GONE);
        mCapitalAmountList = new ArrayList<>();
        mZqListAapter = new ZqListAapter(getContext());
        rv_zq_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_zq_list.setAdapter(mZqListAapter);

        banner.setDelayTime(5000);
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR);

        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // The clicked page carries its ModelBanner.Banner as the view tag; pages without a
                // tag or without a URL do nothing.
                ModelBanner.Banner tempBeans = (ModelBanner.Banner) view.getTag();
                if (tempBeans != null && StringUtil.isNotEmpty(tempBeans.getUrl())) {
                    Intent mIntent = new Intent(getActivity(), BrowerActivity.class);
                    // The URL reaches BrowerActivity wrapped in a BrowerEntity under the "data"
                    // extra.
                    BrowerEntity _Entity = new BrowerEntity();
                    _Entity.setUrl(tempBeans.getUrl());
                    mIntent.putExtra("data", _Entity);
                    startActivity(mIntent);
                }
            }
        });
        // Format string that receives the total limit as text.
        String aobaitiao = getResources().getString(R.string.a_000018);
        ModelUser.CrmInfoBean crm_info = Quareto.getMy().getCrm_info();
        if (crm_info != null && StringUtil.isNotEmpty(crm_info.getMoney_position() + "")) {
            tv_order_total_limit.setText(String.format(aobaitiao, crm_info.getMoney_position() + ""));
            // Quotas come from the cached user profile, not from a request, so they reflect the
            // values present when initView runs.
            view_inventory_show.setOrderQuotaNumber(crm_info.getD_money_position());
            view_inventory_show.setStockQuotaNumber(crm_info.getK_money_position());
            view_inventory_show.setAllTotalNumer(crm_info.getMoney_position());
            // Skipping a zero total avoids dividing by it; the view then keeps its default angles.
            if (crm_info.getMoney_position() != 0){   //计算占比
                // Order share as degrees of a full circle: with d_money_position 30000 and
                // money_position 100000, 30000/100000*360 gives 108.
                view_inventory_show.setOderRPercent((Float.valueOf(crm_info.getD_money_position()+"")/Float.valueOf(crm_info.getMoney_position()+""))*360);
                // The stock angle is the remainder of the circle, not a ratio of k_money_position:
                // in the same example 360 - 108 gives 252.
                view_inventory_show.setKurDPercent(360-((Float.valueOf(crm_info.getD_money_position()+"")/Float.valueOf(crm_info.getMoney_position()+"")))*360);
            }

        }

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.btn_start_authen, R.id.tv_go_apply_order, R.id.iv_quey, R.id.tv_go_apply_stock, R.id.tv_order_melt, R.id.tv_stock_melt, R.id.iv_zofs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start_authen:
                // Authentication needs a logged-in user, so anonymous users are sent to the login
                // screen instead.
                if (!Quareto.getApplication().HasLoginUser()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                startActivity(new Intent(getActivity(), InfoAuthenticationActivity.class));
                break;
            case R.id.iv_quey:
                // Uses mCapitalAmountList as it stands; before getCapitalAmount returns, the
                // dialog gets an empty list.
                new GradeDialog(getContext(), mCapitalAmountList).show();
                break;
            case R.id.iv_zofs:
                new TrendDialog(getContext()).show();
                break;
            case R.id.tv_go_apply_order: //订单融资

                // An is_financial value of 0 blocks both apply flows with a toast before any
                // signature check.
                if (Quareto.getMy().getIs_financial() == 0) {
                    ToastUtils.showToast("您没有相应的金融权限");
                    return;
                }

                // DApplyActivity is opened only from onSkip; onGone does nothing here. desopt_text
                // is still null if the order credit request has not returned.
                IsSignatureTool.isSignature(true, new IsSignatureTool.OnSkipListener() {
                    @Override
                    public void onSkip() {
                        DApplyActivity.startActivity(getActivity(), desopt_text);
                    }

                    @Override
                    public void onGone() {

                    }
                });
                break;
            case R.id.tv_go_apply_stock: //库存融资
                if (Quareto.getMy().getIs_financial() == 0) {
                    ToastUtils.showToast("您没有相应的金融权限");
                    return;
                }

                IsSignatureTool.isSignature(true, new IsSignatureTool.OnSkipListener() {
                    @Override
                    public void onSkip() {
                        if (creditMoney == null) {
                            // Credit not loaded: the apply screen fetches it itself.
                            WareApplyActivity.startActivity(getActivity());
                            return;
                        }
                        // Passes the stock credit text and amount loaded by getStockCreditMoney.
                        WareApplyActivity.startActivity(getActivity(), creditMoney.getText(), creditMoney.getCredit());
                    }

                    @Override
                    public void onGone() {

                    }
                });
                break;
            case R.id.tv_order_melt://订单熔断
                if (Quareto.getApplication().HasLoginUser()) {  //判断用户信息存不存在，如不存在 无法请求网络 跳转登陆页面
                    // Only vocation 1 may open the circuit-break screens; other users get a toast
                    // asking for advanced authentication.
                    if (Quareto.getMy().getVocation() == 1) {
                        // isConturn stays true while the no-signer popup is open, so repeated taps
                        // are dropped until it is dismissed.
                        if (!isConturn)
                            onItemClick(2);
                    } else {
                        ToastUtils.showLongToast("请先完成高级认证");
                    }
                } else
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 5);
                break;
            case R.id.tv_stock_melt://库存熔断
                if (Quareto.getApplication().HasLoginUser()) {  //判断用户信息存不存在，如不存在 无法请求网络 跳转登陆页面
                    if (Quareto.getMy().getVocation() == 1) {
                        if (!isConturn)
                            onItemClick(1);
                    } else {
                        ToastUtils.showLongToast("请先完成高级认证");
                    }
                } else
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 6);
                break;
        }
    }

    /**
     * Opens the stock home screen for flag 1 or the order home screen for flag 2, after checking
     * the signer value that isSignature cached; other flags open nothing.
     */
    public void onItemClick(int flag) {

        /**
         * 签章判断
         * 0 没有签章人，弹出提示窗
         * 其它 跳转对应页面
         **/
        String requestCacheNoTime = RequestDataCache.getRequestCacheNoTime("sign_id");
        // The cached value overwrites sign_id only when present; otherwise the previous value, or
        // -1 at start, is used.
        if (StringUtil.isNotEmpty(requestCacheNoTime)) {
            sign_id = Integer.parseInt(requestCacheNoTime);
        }

        // A negative sign_id means no signer value has been loaded yet, so the click does nothing.
        if (sign_id >= 0) {
            isConturn = true;
            // Zero means the company has no signer: a popup explains this, and isConturn is
            // cleared only when the popup is dismissed.
            if (sign_id == 0) {
                ApplySuccessPopup applySuccessPopup = new ApplySuccessPopup(getActivity(), "认证提示", "您的公司没有签章人，请先联系业务经理", 0xFF0076FF);
                applySuccessPopup.show(getActivity().getWindow().getDecorView());
                applySuccessPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isConturn = false;
                    }
                });
            } else {
                // Cleared at once because no popup is shown on this path.
                isConturn = false;
                if (Quareto.getMy().getIs_financial() == 0) {
                    ToastUtils.showToast("您没有相应的金融权限");
                    return;
                }
                if (flag == 1)
                    WareHomeActivity.startActivity(getActivity());
                else if (flag == 2)
                    DHomeActivity.startActivity(getActivity());
            }

        }
    }

    /**
     * Blocks a second popup while the no-signer popup is showing; set and cleared only in
     * onItemClick.
     */
    private boolean isConturn = false;

    /**
     * Loads the image for the unauthenticated view; the raw response is cached under the request
     * URL before its status is checked.
     */
    private void getUnAunthBanner() {
        String URL = "https://app.autofund.example/index.php/api/Fund/unauthBanner";
        OkHttpHelper.getInstance().get(URL, null, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    JSONObject jsonObject = new JSONObject(s);
                    RequestDataCache.addRequestCacheNoTime(URL, s);
                    // Only status 1 is decoded, and then only its "data" field is parsed as a
                    // ModelUnAuthBanner.
                    if (jsonObject.has("status") && jsonObject.getInt("status") == 1) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        return gson.fromJson(data, ModelUnAuthBanner.class);
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object o, int id) {
                if (o != null) {
                    ModelUnAuthBanner authBanner = (ModelUnAuthBanner) o;
                    try {
                        // Exceptions while starting the image load are logged instead of
                        // propagating out of the callback.
                        GlideUtils.createGlideImpl(authBanner.getUrl(), getContext())
                                .placeholder(R.mipmap.default_bg)
                                .crossFade()
                                .into(img_not_authen_banner);
                    } catch (Exception e) {
                        Logger.e(TAG, "", e);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Fetches banners of type "3" for the authenticated view. The whole body is parsed as
     * ModelBanner, and only its data list is passed on when status is 1.
     */
    private void getFinanceAunthBanner() {
        String URL = "https://app.autofund.example/index.php/api/Home/banerList";
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "3");
        OkHttpHelper.getInstance().post(URL, params, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    Gson gson = new Gson();
                    ModelBanner model = gson.fromJson(s, ModelBanner.class);
                    if (model.getStatus() == 1) {
                        return model.getData();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object o, int id) {
                if (o != null) {
                    // The old list is emptied before the reference is replaced, so anything still
                    // holding the previous list sees it empty.
                    if (mBanners != null && mBanners.size() > 0) {
                        mBanners.clear();
                    }
                    mBanners = (ArrayList<ModelBanner.Banner>) o;
                    // Images reach the Banner through SplashHandler, not directly from this
                    // callback.
                    mHandler.sendEmptyMessage(POST_BANNER);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 展期列表
     */
    private void getPoneList() {
        // Fetches the extension list; when status is 1, the whole body, not only its data field,
        // is parsed into ModelPoneList.
        String URL = "https://app.autofund.example/index.php/api/Fund/postponeList";
        OkHttpHelper.getInstance().post(URL, null, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.has("status") && jsonObject.getInt("status") == 1) {
                        Gson gson = new Gson();
                        return gson.fromJson(jsonObject.toString(), ModelPoneList.class);
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object o, int id) {
                if (o != null) {
                    // Empties the previous model's data before the new model replaces it.
                    if (mPoneList != null && mPoneList.getData().size() > 0) {
                        mPoneList.getData().clear();
                    }
                    mPoneList = (ModelPoneList) o;
                    // The tag and the adapter are updated in SplashHandler.
                    mHandler.sendEmptyMessage(POST_ZQ_LIST);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    /**
     * 资金总量
     */
    private void getCapitalAmount() {
        // Loads capital amounts for GradeDialog, caching the raw response under the URL before
        // checking its status.
        String URL = "https://app.autofund.example/index.php/api/Fund/fundExplanation";
        OkHttpHelper.getInstance().post(URL, null, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    JSONObject jsonObject = new JSONObject(s);
                    RequestDataCache.addRequestCacheNoTime(URL, s);
                    if (jsonObject.has("status") && jsonObject.getInt("status") == 1) {
                        Gson gson = new Gson();
                        return gson.fromJson(jsonObject.toString(), ModelCapitalAmount.class);
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object o, int id) {
                if (o != null) {
                    ModelCapitalAmount model = (ModelCapitalAmount) o;
                    // Cleared and refilled in place, so the list object given to GradeDialog stays
                    // the same.
                    if (mCapitalAmountList != null && mCapitalAmountList.size() > 0)
                        mCapitalAmountList.clear();
                    // Entries whose is_senior_auth is not 1 are dropped: with three entries
                    // flagged 1, 0 and 1, the list ends with two.
                    for (ModelCapitalAmount.DataBean data : model.getData()) {
                        if (data.getIs_senior_auth() == 1) {
                            mCapitalAmountList.add(data);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Writes the order counters from the Dorder_* fields and the stock counters from the Korder_*
     * fields, directly from the response callback.
     */
    private void getOrderInfo() {
        String URL = "https://app.autofund.example/index.php/api/Fund/getOrderinfo";
        OkHttpHelper.getInstance().post(URL, null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    JSONObject jsonObject = new JSONObject(s);
                    // Cached under the URL even when the status is not 1.
                    RequestDataCache.addRequestCacheNoTime(URL, s);
                    if (jsonObject.has("status") && jsonObject.getInt("status") == 1) {
                        String data = jsonObject.getString("data");
                        return new Gson().fromJson(data, ModelOrderInfo.class);
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object o, int id) {
                if (o != null) {
                    ModelOrderInfo orderInfo = (ModelOrderInfo) o;
                    tv_order_djs_number.setText(orderInfo.getDorder_wait_extension_count() + ""); //待展期个数
                    tv_order_zq_number.setText(orderInfo.getDorder_extension_count() + "");//展期个数
                    tv_order_sqz_number.setText(orderInfo.getDorder_apply_count() + "");//申请中
                    tv_stock_djs_number.setText(orderInfo.getKorder_wait_extension_count() + ""); //待展期个数
                    tv_stock_zq_number.setText(orderInfo.getKorder_extension_count() + "");//展期个数
                    tv_stock_sqz_number.setText(orderInfo.getKorder_apply_count() + "");//申请中
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 是否签章
     */
    public void isSignature() {
        // Sends an empty parameter map and stores the returned signer value in RequestDataCache
        // under "sign_id", the key onItemClick reads.
        HashMap<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().post("https://app.autofund.example/index.php/api/Authentication/applyInfo", params, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }

            @Override
            public void onResponse(Object o, int id) {
                // The raw string is parsed here rather than in parseNetworkResponses, so JSON
                // errors are caught and printed.
                if (o == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    int code = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");

                    if (code == 1) {
                        jsonObject = jsonObject.optJSONObject("data");
                        // Cached as text; a missing signer field becomes "0" through optInt, which
                        // onItemClick treats as having no signer.
                        RequestDataCache.addRequestCacheNoTime("sign_id", jsonObject.optInt("signer") + "");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Quareto.getMy() == null){
            sv_not_ahten_money.setVisibility(View.VISIBLE);
            sv_ahten_money.setVisibility(View.GONE);
        }

        // The authenticated view needs both vocation 1 and sign_status 1.
        if (Quareto.getMy().getVocation() == 1 && Quareto.getMy().getSign_status() == 1) {
            sv_ahten_money.setVisibility(View.VISIBLE);
            sv_not_ahten_money.setVisibility(View.GONE);
            // These requests run independently and may finish in any order; each callback updates
            // only its own fields or views.
            getFinanceAunthBanner();
            getCapitalAmount();
            getOrderInfo();
            getOrderCreditMoney();
            getStockCreditMoney();
            isSignature();
            getPoneList();
        } else {
            // All other users see the unauthenticated view, which needs only the promotional
            // image.
            sv_ahten_money.setVisibility(View.GONE);
            sv_not_ahten_money.setVisibility(View.VISIBLE);
            getUnAunthBanner();
        }
    }

    /**
     * Stock credit data from getStockCreditMoney. It stays null until a successful response, and
     * until then the stock apply button opens WareApplyActivity without arguments.
     */
    private ModelCreditMoney.CreditMoney creditMoney;

    private void getStockCreditMoney() {
        // The response is parsed as ModelCreditMoney, and only its data is passed on when status
        // is 1.
        OkHttpHelper.getInstance().post("https://app.autofund.example/index.php/kapi/Order/creditMoney", null, new OkCallback<ModelCreditMoney.CreditMoney>() {

            @Override
            public ModelCreditMoney.CreditMoney parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    Gson gson = new Gson();
                    ModelCreditMoney creditMoney = gson.fromJson(s, ModelCreditMoney.class);
                    if (creditMoney.getStatus() == 1) {
                        return creditMoney.getData();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(ModelCreditMoney.CreditMoney creditMoney, int id) {
                if (creditMoney != null) {
                    // A null result leaves the previous credit data in place.
                    ApproveHomeMoneyFragment.this.creditMoney = creditMoney;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void getOrderCreditMoney() {
        // Same shape as the stock request, but only the caution_money_des text is kept, for the
        // order apply screen.
        OkHttpHelper.getInstance().post("https://app.autofund.example/index.php/dapi/Order/creditMoney", null, new OkCallback<ModelCreditMoney.CreditMoney>() {

            @Override
            public ModelCreditMoney.CreditMoney parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    Gson gson = new Gson();
                    ModelCreditMoney creditMoney = gson.fromJson(s, ModelCreditMoney.class);
                    if (creditMoney.getStatus() == 1) {
                        return creditMoney.getData();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(ModelCreditMoney.CreditMoney creditMoney, int id) {
                if (creditMoney != null) {
                    desopt_text = creditMoney.getCaution_money_des();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 更新轮播图和展期列表
     */
    private class SplashHandler extends Handler {

        /**
         * Runs on the handler's looper, so the banner and list views are changed there rather than
         * inside the network callbacks.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case POST_BANNER:
                    // Passes the list most recently assigned to mBanners.
                    banner.setImages(mBanners);
                    break;
                case POST_ZQ_LIST:
                    // The tag becomes visible once data arrives, and then the whole model goes to
                    // the adapter.
                    tv_zq_tag.setVisibility(View.VISIBLE);
                    mZqListAapter.setPoneListData(mPoneList);
                    break;
            }
        }
    }
}
