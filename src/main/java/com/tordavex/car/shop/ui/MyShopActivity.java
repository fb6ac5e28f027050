/*
 * Shows one company's shop page: a header with shop details, a banner, counters and praise/follow
 * buttons, above a paged list of that shop's car sources with pull-to-refresh and load-more.
 * onCreate builds the views, adds the header to the list, then getShopInfo shows any cached shop
 * JSON at once and requests fresh data. When that network reply arrives with the refresh flag set,
 * getCarSourceList loads page 1, so the list always waits for mShopInfo. Praise and follow send a
 * toggle request and then re-fetch shop info without touching the list. Scrolling recolors and
 * fades the title bar according to where the banner sits on screen.
 */
package com.tordavex.car.shop.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.carsource.model.ModelSourceCar;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.ui.MessageClassifyActivity;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.shop.adapter.MyShopAdapter;
import com.tordavex.car.shop.model.ModelShopCompanyCar;
import com.tordavex.car.shop.model.ModelShopInfo;
import com.tordavex.car.shop.popup.ModelShare;
import com.tordavex.car.shop.popup.ShopMorePopup;
import com.tordavex.car.unit.ColorUtil;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.Banner;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Activity for the shop page; it is its own click listener for title and header views and its own
 * outer scroll listener for the list, which drives the title bar fade.
 */
@TargetApi(Build.VERSION_CODES.M)
public class MyShopActivity extends BaseActivity implements View.OnClickListener,AbsListView.OnScrollListener {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.view_divider)
    View view_divider;
    private ImageView iv_collect;
    private ImageView iv_praise;
    /**
     * Backing list for the adapter: replaced when page 1 returns items, appended to for later
     * pages.
     */
    private ArrayList<ModelSourceCar.SourceCarItem> mSourceCarList;
    /**
     * Page to request next; reset to 1 by refresh and onNewIntent, raised by load-more, and
     * stepped back by a failed load-more so that the same page is retried.
     */
    private int pageIndex=1;
    /**
     * Read from the intent; when empty, the shop request omits the parameter and the title text
     * stays visible.
     */
    private String company_id;
    private String source_type;
    private View headView;
    private MyShopAdapter adapter;
    private TextView tv_deal_count,tv_car_count,tv_car_source_count;
    private ImageView iv_company_status,iv_height_status;
    /**
     * Null until the cache or the network supplies shop data; every shop action and the car list
     * request return early while it is null.
     */
    private ModelShopInfo.ShopInfo mShopInfo;
    private SmallDialog smallDialog;
    private ListView scrollListView;
    /**
     * Title bar height in dp, subtracted from the banner height to get the scroll distance over
     * which the bar fades in.
     */
    private int titleViewHeight =50;
    /**
     * Replaced on each scroll by the banner's measured height in dp; 180 is only the value before
     * the first scroll.
     */
    private int headViewHeight= 180;
    /**
     * Distance in dp from the bottom of the status bar to the banner top: positive while the
     * banner sits lower, negative once it has scrolled up under the bar.
     */
    private int headViewTopSpace;
    private Banner banner;
    private TextView tv_company_name,tv_company_address,tv_company_des;
    private ImageView iv_default;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_shop;
    }

    /**
     * Puts the two extras that initView and onNewIntent read back under the same keys.
     */
    public static void startActivity(Activity activity,String company_id,String source_type){
        Intent intent = new Intent(activity,MyShopActivity.class);
        intent.putExtra("company_id",company_id);
        intent.putExtra("source_type",source_type);
        activity.startActivity(intent);
    }

    /**
     * Order matters: initView fetches the inner ListView that initHeaderLayout adds the header to,
     * and initData may call initViewData from the cache path, which needs the header views to
     * exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initHeaderLayout();
        initData();
        initListener();
    }

    /**
     * Reuses this activity for another shop: it reads the new extras, empties the list shown by
     * the adapter, restarts paging and fetches shop info with refresh so the car list reloads for
     * the new company.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.company_id = intent.getStringExtra("company_id");
        this.source_type = intent.getStringExtra("source_type");
        pageIndex=1;
        mSourceCarList = new ArrayList<>();
        adapter.setCarSourceList(mSourceCarList);
        getShopInfo(true);
    }

    private void initView() {
        smallDialog=new SmallDialog(this);
        // The wrapper holds a plain ListView; the header and the divider are set on that inner
        // view, while scroll callbacks come through setOnOutScrollListener.
        scrollListView = listview.getScrollView();
        scrollListView.setDividerHeight(0);
        listview.setOnOutScrollListener(this);
        //开启底部加载动画
        listview.setLoadAnimator(true);
        // A non-empty company id hides the title text, so the bar shows only its icons.
        company_id = getIntent().getStringExtra("company_id");
        source_type=getIntent().getStringExtra("source_type");
        if(StringUtil.isNotEmpty(company_id)){
            tv_title.setVisibility(View.GONE);
        }

        mSourceCarList = new ArrayList<>();
        adapter = new MyShopAdapter(MyShopActivity.this);
        listview.setAdapter(adapter);
    }

    private void initData() {
        // The dialog is dismissed by a cache hit, a network error or a network response, whichever
        // comes first.
        smallDialog.shows();
        getShopInfo(true);
    }

    private void initListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The instanceof check skips positions that do not hold a car item, such as the
                // header added in initHeaderLayout.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof ModelSourceCar.SourceCarItem) {
                    final ModelSourceCar.SourceCarItem mItem = (ModelSourceCar.SourceCarItem) item;
                    Intent carSourceDetailActivity = new Intent(MyShopActivity.this, BrowerActivity.class);
                    BrowerEntity mBrowerEntity = new BrowerEntity();
                    // Passes a relative page path with the car id to BrowerActivity wrapped in a
                    // BrowerEntity.
                    mBrowerEntity.setUrl("carsource/carsourcedetail?id=" + mItem.getId());
                    carSourceDetailActivity.putExtra("data", mBrowerEntity);
                    startActivity(carSourceDetailActivity);
                }
            }
        });
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always goes back to page 1; a late reply for a higher page is then
                // dropped by the check in getCarSourceList's onResponse.
                pageIndex = 1;
                getCarSourceList();
            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Raised before the request so getCarSourceList captures the new page; a failed
                // reply lowers it again.
                pageIndex++;
                getCarSourceList();
            }
        });
    }

    private void initHeaderLayout() {
        // The header is inflated with no parent and later added to the list, so its views are
        // found through headView rather than through ButterKnife.
        headView = View.inflate(this, R.layout.activity_my_shop_title,null);
        banner = (Banner) headView.findViewById(R.id.banner);
        iv_default = (ImageView) headView.findViewById(R.id.iv_default);
        tv_deal_count = (TextView) headView.findViewById(R.id.tv_deal_count);
        tv_car_count = (TextView) headView.findViewById(R.id.tv_car_count);
        iv_praise = (ImageView) headView.findViewById(R.id.iv_praise);
        iv_collect = (ImageView) headView.findViewById(R.id.iv_collect);
        tv_company_name = (TextView) headView.findViewById(R.id.tv_company_name);
        iv_company_status = (ImageView) headView.findViewById(R.id.iv_company_status);
        iv_height_status = (ImageView) headView.findViewById(R.id.iv_height_status);
        tv_company_address = (TextView) headView.findViewById(R.id.tv_company_address);
        tv_company_des = (TextView) headView.findViewById(R.id.tv_company_des);
        tv_car_source_count = (TextView) headView.findViewById(R.id.tv_car_source_count);

        // These header views, like the praise and collect icons, route through onClick because the
        // activity passes itself as listener.
        headView.findViewById(R.id.tv_people).setOnClickListener(this);
        headView.findViewById(R.id.tv_source_list).setOnClickListener(this);
        iv_praise.setOnClickListener(this);
        iv_collect.setOnClickListener(this);

        banner.setDelayTime(5000);
        banner.setBannerStyle(9);
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View v, int position) {
                // The banner item's model is read back from the view tag; without a tag the click
                // is ignored.
                ModelShopInfo.ShopInfo.Banner tag = (ModelShopInfo.ShopInfo.Banner) v.getTag();
                if(tag==null){
                    return;
                }
                String bannerUrl = tag.getBanner_url();
                if(StringUtil.isNotEmpty(bannerUrl)){
                }
            }
        });
        // Once added, the header takes list position 0, so car items start at position 1.
        scrollListView.addHeaderView(headView);
    }

    /**
     * Handles the three title views bound by ButterKnife plus the four header views registered by
     * hand; every shop action returns without effect while mShopInfo is still null.
     */
    @OnClick({R.id.tv_back,R.id.iv_message,R.id.iv_more})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_message:
                // Whatever this screen returns with RESULT_OK makes onActivityResult reload shop
                // info; the request code itself is not checked there.
                startActivityForResult(new Intent(this, MessageClassifyActivity.class), 11);
                break;
            case R.id.iv_more:
                if(mShopInfo==null){
                    return;
                }
                ModelShare share = new ModelShare();
                // The share link carries the shop id and this screen's source_type; title and
                // content come from the shop name and brief.
                share.setUrl("h5/company/companydetail.html?id="+mShopInfo.getId()+"&type="+source_type);
                share.setTitle(mShopInfo.getCompany_name());
                share.setContent(mShopInfo.getShop_brief());
                new ShopMorePopup(this,mShopInfo.getIden_level(),mShopInfo.getId(),source_type,share).show();
                break;
            case R.id.iv_praise:
                if(mShopInfo==null){
                    return;
                }
                shopDigg();
                break;
            case R.id.iv_collect:
                if(mShopInfo==null){
                    return;
                }
                shopFollow();
                break;
            case R.id.tv_people:
                if(mShopInfo==null){
                    return;
                }
                ContactsActivity.startActivity(MyShopActivity.this,mShopInfo.getIden_level(),mShopInfo.getId());
                break;
            case R.id.tv_source_list:
                if(mShopInfo==null){
                    return;
                }
                SourceListActivity.startActivity(MyShopActivity.this,mShopInfo);
                break;
        }
    }

    //获取店铺信息
    private void getShopInfo(boolean isRefresh) {
        // Copied into a final local so the anonymous callback can read it; true means the car list
        // is reloaded after the network reply.
        final boolean finalIsRefresh = isRefresh;
        // The key is the endpoint joined directly to "company_id=" and the id, giving one cache
        // entry per company; a null id becomes the text "null" through string concatenation.
        final String cachekey ="https://app.carshop.example/index.php/api/Shop/getShopInfo" + "company_id=" + company_id;
        //缓存 有缓存直接显示
        String response = RequestDataCache.getRequestCacheNoTime(cachekey);
        if (StringUtil.isNotEmpty(response)) {
            ModelShopInfo modelShopInfo =  new Gson().fromJson(response,ModelShopInfo.class);
            if(modelShopInfo.getStatus()==1){
                smallDialog.dismiss();
                RequestDataCache.addRequestCacheNoTime(cachekey, response);
                mShopInfo=modelShopInfo.getData();
                initViewData();
            }
        }

        HashMap<String, String> getParams = new HashMap<>();
        if(StringUtil.isNotEmpty(company_id)) {
            getParams.put("company_id",company_id);
        }
        OkHttpHelper.getInstance().get("https://app.carshop.example/index.php/api/Shop/getShopInfo", getParams, new OkCallback<ModelShopInfo.ShopInfo>() {
            @Override
            public ModelShopInfo.ShopInfo parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelShopInfo data = new Gson().fromJson(result, ModelShopInfo.class);
                    if(data.getStatus()==1){
                        RequestDataCache.addRequestCacheNoTime(cachekey, result);
                        return data.getData();
                    }else{
                        RequestDataCache.deleteRequestCache(cachekey);
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(ModelShopInfo.ShopInfo shopInfo, int id) {
                smallDialog.dismiss();
                if(shopInfo!=null){
                    mShopInfo = shopInfo;
                    initViewData();
                }
                if(finalIsRefresh){
                    getCarSourceList();
                }
            }
        });
    }

    //店铺点赞
    private void shopDigg() {
        // A user who is not logged in is sent to the login screen and no request is made.
        if(!Quareto.getApplication().HasLoginUser()){
            LoginActivity.startActivity(this);
            return;
        }
        if(mShopInfo==null){
            return;
        }
        HashMap<String,String> getParams = new HashMap<>();
        getParams.put("company_id",mShopInfo.getId());
        // Toggle: type 1 is sent when the shop is not yet praised (is_digg 0), otherwise 2; e.g.
        // is_digg 1 sends 2.
        getParams.put("type",mShopInfo.getIs_digg() == 0 ?"1":"2");
        OkHttpHelper.getInstance().get("https://app.carshop.example/index.php/api/Shop/shopDigg", getParams, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if(StringUtil.isNotEmpty(result)){
                    ModelBasic modelBasic = new Gson().fromJson(result, ModelBasic.class);
                    if(modelBasic.getStatus()==1){
                        // Parsing runs off the UI thread, hence the UI-thread toast helper; the
                        // toast appears only for status 1.
                        ToastUtils.showToastOnUiThread(MyShopActivity.this,modelBasic.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                // Runs whatever the status was, reloading shop info without refresh so the praise
                // icon updates while the car list stays as it is.
                getShopInfo(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    private void shopFollow() {
        // Same flow as shopDigg: login check, a toggle type from the current state, then a shop
        // info reload.
        if(!Quareto.getApplication().HasLoginUser()){
            LoginActivity.startActivity(this);
            return;
        }
        if(mShopInfo==null){
            return;
        }
        HashMap<String,String> getParams = new HashMap<>();
        getParams.put("company_id",mShopInfo.getId());
        // Type 1 when not yet followed (is_follow 0), otherwise 2.
        getParams.put("type",mShopInfo.getIs_follow() == 0?"1":"2");
        OkHttpHelper.getInstance().get("https://app.carshop.example/index.php/api/Shop/shopFollow", getParams, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if(StringUtil.isNotEmpty(result)){
                    ModelBasic modelBasic = new Gson().fromJson(result, ModelBasic.class);
                    if(modelBasic.getStatus()==1){
                        ToastUtils.showToastOnUiThread(MyShopActivity.this,modelBasic.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                // Reloads shop info without refresh so the follow icon reflects the server state.
                getShopInfo(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    //获取店铺车源信息
    private void getCarSourceList() {
        // Needs the shop id, so nothing loads until getShopInfo has filled mShopInfo.
        if(mShopInfo==null){
            return;
        }

        // The key always names page 1, matching the rule below that only page 1 replies are
        // stored.
        final String cacheKey ="https://app.carshop.example/index.php/api/Carsource/companyCarSource" +"?company_id="+mShopInfo.getId()+"&page=1";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", mShopInfo.getId());
        params.put("type","0");
        // Snapshot of the page for this request, so the callbacks can compare it with pageIndex
        // after later refreshes or load-mores have changed it.
        final int requestPage = pageIndex;
        params.put("page", ""+requestPage);
        OkHttpHelper.getInstance().get("https://app.carshop.example/index.php/api/Carsource/companyCarSource", params, new OkCallback<ArrayList<ModelSourceCar.SourceCarItem>>() {

            @Override
            public ArrayList<ModelSourceCar.SourceCarItem> parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelShopCompanyCar modelShopCompanyCar =  new Gson().fromJson(response,ModelShopCompanyCar.class);
                    // Page 1 bodies are cached before the status is checked, so a non-1 status is
                    // stored as well.
                    if(requestPage==1){
                        RequestDataCache.addRequestCacheNoTime(cacheKey,response);
                    }
                    if(modelShopCompanyCar.getStatus()==1){
                        return modelShopCompanyCar.getData().getRes_data();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the latest load-more steps back: requestPage 3 with pageIndex 3 sets
                // pageIndex to 2, so the next load-more asks for page 3 again; page 1 failures
                // leave it at 1.
                if (requestPage > 1 && requestPage == pageIndex) {
                    pageIndex = requestPage - 1;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
            }

            @Override
            public void onResponse(ArrayList<ModelSourceCar.SourceCarItem> response, int id) {
                // Drops replies for a page above the current one, e.g. page 3 arriving after a
                // refresh reset pageIndex to 1, so old rows are not appended to the new list.
                if (requestPage > pageIndex) {
                    return;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (requestPage == 1) {
                    // An empty or null page 1 keeps the list already shown instead of clearing it.
                    if (null != response && response.size() > 0) {
                        mSourceCarList = response;
                        adapter.setCarSourceList(mSourceCarList);
                    }
                } else {
                    if (null != response && response.size() > 0) {
                        mSourceCarList.addAll(response);
                        adapter.setCarSourceList(mSourceCarList);
                    } else {
                        // An empty or unparsed later page marks loading as completed, which stops
                        // further load-more calls.
                        listview.setLoadCompleted(true);
                    }
                }
            }
        });
    }

    //填充店铺信息
    private void initViewData() {
        // Called from both the cache and the network path; it fills the header from mShopInfo.
        if(mShopInfo==null){
            return;
        }
        tv_deal_count.setText("线上交易："+mShopInfo.getOrdercount()+"笔");
        tv_car_count.setText("成交车辆："+mShopInfo.getOrdercount_car()+"台");
        // Praise and follow icons are shown only for iden_level 1.
        if(mShopInfo.getIden_level()==1){
            iv_praise.setVisibility(View.VISIBLE);
            iv_collect.setVisibility(View.VISIBLE);
        }else{
            iv_praise.setVisibility(View.GONE);
            iv_collect.setVisibility(View.GONE);
        }
        //是否点赞
        if(mShopInfo.getIs_digg()==1){
            iv_praise.setImageResource(R.mipmap.icon_dianzan_yidian);
        }else{
            iv_praise.setImageResource(R.mipmap.icon_dianzan_weidian);
        }
        //是否关注
        if(mShopInfo.getIs_follow()==1){
            iv_collect.setImageResource(R.mipmap.icon_jiaguanzhu_yijia);
        }else{
            iv_collect.setImageResource(R.mipmap.icon_jiaguanzhu_weijia);
        }
        tv_company_name.setText(mShopInfo.getCompany_name());
        if(mShopInfo.getCompany_authen()==1){       //企业认证
            iv_company_status.setVisibility(View.VISIBLE);
            iv_company_status.setImageResource(R.mipmap.icon_qiyerenzheng_xiao);
        }else{
            iv_company_status.setVisibility(View.GONE);
        }
        if(mShopInfo.getSenior_authen()==1){        //高级认证
            iv_height_status.setVisibility(View.VISIBLE);
            iv_height_status.setImageResource(R.mipmap.icon_gaojirenzheng_xiao);
        }else{
            iv_height_status.setVisibility(View.GONE);
        }

        tv_company_address.setText(mShopInfo.getShop_address());
        tv_company_des.setText(mShopInfo.getShop_brief());

        // Without banner data the banner is hidden and the default image is loaded instead; a
        // failure while loading it is printed and otherwise ignored.
        if(mShopInfo.getBanner_data()==null){
            banner.setVisibility(View.GONE);
            iv_default.setVisibility(View.VISIBLE);
            try {
                GlideUtils.createGlideImpl(mShopInfo.getDefault_banner(),this)
                        .into(iv_default);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            banner.setVisibility(View.VISIBLE);
            iv_default.setVisibility(View.GONE);
        }

        tv_car_source_count.setText("全部车源（"+mShopInfo.getSource_count()+"）");

        // Banner images are set only when data exists; otherwise the banner keeps whatever it
        // showed before.
        if(mShopInfo.getBanner_data()==null){
            return;
        }
        banner.setImages(mShopInfo.getBanner_data());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK used by the share popup before this screen's own
        // handling.
        UMShareAPI.get(MyShopActivity.this).onActivityResult(requestCode, resultCode, data);
        // Any successful result reloads shop info without refresh, leaving the car list untouched.
        if (resultCode == RESULT_OK) {
            getShopInfo(false);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only while the header is the first visible row; further down the banner is off screen
        // and the title keeps its last colors.
        if(banner != null && firstVisibleItem == 0){
            //banner在屏幕上的位置（xy坐标）
            int[] loc = new int[2];
            banner.getLocationOnScreen(loc);
            // 轮播图顶部距状态栏底部的距离（dp）
            headViewTopSpace = DisplayUtil.px2dip(loc[1]-DisplayUtil.getStatusBarHeight());
            headViewHeight = DisplayUtil.px2dip(banner.getHeight());

            // Skips updates once the banner has moved farther than its own height; e.g. with a 180
            // dp banner, a top space of -200 leaves the bar as it was.
            if (Math.abs(headViewTopSpace) <= headViewHeight) {
                handleTitleBarColorEvaluate();
            }
        }
    }

    /**
     * Two regimes: a banner below the status bar fades the whole title bar by alpha, while a
     * banner scrolled under it blends the bar from transparent to white.
     */
    private void handleTitleBarColorEvaluate() {
        float headerY;
        if (headViewTopSpace > 0) {
            // Fully opaque at 0 dp and fully clear at 60 dp or more; e.g. a top space of 30 gives
            // alpha 0.5.
            float alpha = 1 - headViewTopSpace*1.0f/60;
            if(alpha<0){
                alpha =0;
            }
            rl_title.setAlpha(alpha);
            return;
        }
        // Fraction of the fade distance already scrolled: with a 180 dp banner and a 50 dp title,
        // scrolling 65 dp gives 65 / 130 = 0.5, a color halfway between the two ends.
        headerY = Math.abs(headViewTopSpace)*1.0f/(headViewHeight-titleViewHeight);
        if(headerY<0){
            headerY=0;
        }
        if (headerY > 1) {
            headerY = 1;
        }
        rl_title.setAlpha(1f);
        // At full progress the bar is solid white with dark text, a visible divider and the dark
        // icon set.
        if (headerY >= 1) {
            rl_title.setBackgroundColor(getResources().getColor(R.color.white));
            tv_back.setTextColor(getResources().getColor(R.color.actionbar_title_color1));
            tv_title.setTextColor(getResources().getColor(R.color.actionbar_title_color1));
            view_divider.setBackgroundColor(getResources().getColor(R.color.divider_line));
            tv_back.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_back, 0, 0, 0);
            iv_message.setImageResource(R.mipmap.xiaoxi_bai_chengse);
            iv_more.setImageResource(R.mipmap.icon_jiahao_chengse);
        } else {
            // Between the ends, the background and text colors are blended by headerY, the divider
            // stays transparent and the light icon set is used.
            rl_title.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(this, headerY , R.color.transparent, R.color.white));
            tv_back.setTextColor(ColorUtil.getNewColorByStartEndColor(this, headerY , R.color.white, R.color.actionbar_title_color1));
            tv_title.setTextColor(ColorUtil.getNewColorByStartEndColor(this, headerY , R.color.white, R.color.actionbar_title_color1));
            view_divider.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_back.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fanhui_bai, 0, 0, 0);
            iv_message.setImageResource(R.mipmap.xiaoxi_bai_);
            iv_more.setImageResource(R.mipmap.icon_jiahao_);
        }
    }
}
