/*
 * Builds a home tab as a pull-to-refresh list whose header is assembled from section views picked
 * by a server-sent layout map, and whose rows are a paged list of cars filtered by a saved brand.
 * initView inflates every candidate section into viewPmap, keyed by a section code. initData
 * fetches the layout map, and setViews adds the listed sections to the header in server order,
 * wires each one and starts that section's own request. Once the header is attached,
 * getBeInterestedCar loads page 1; refresh, load-more and a brand picked in BrandSelectActivity
 * reset or advance pageIndex before calling it again.
 */
package com.tordavex.car.home.fragment.homeChild;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.carsource.ui.CarSourceContainerActivity;
import com.tordavex.car.carsource.ui.CarSourceSearchActivity;
import com.tordavex.car.carsource.ui.CarSourceSeriesActivity;
import com.tordavex.car.decoration.SpaceItemDecoration;
import com.tordavex.car.entity.InterestCarInfo;
import com.tordavex.car.entity.PageInfo;
import com.tordavex.car.entity.PagerItemInfo;
import com.tordavex.car.entity.netModel.CarinfoBrandListDataResponse;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.adapter.BeInterestedCarAdapter;
import com.tordavex.car.home.adapter.CarBannerNewAdapter;
import com.tordavex.car.home.adapter.CarBrandAdapter;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelBanner;
import com.tordavex.car.home.model.ModelBanner2;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.pager.brand.activity.BrandSelectActivity;
import com.tordavex.car.pager.customer.activity.FallServerActivity;
import com.tordavex.car.unit.SharedPreferencesUitl;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.Banner;
import com.tordavex.car.widget.layout.MyGridLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.xs.http.json.JsonResultHelper;
import com.xs.http.json.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Serves as the click listener for header sections and for the adapters that receive this
 * fragment; onClick reads the clicked item from the view's tag. Scroll events arrive through
 * setOnOutScrollListener, but both scroll callbacks are empty.
 */
public class CarSucessFragment extends BaseFragment implements View.OnClickListener,
        AbsListView.OnScrollListener {
    /**
     * Set by CarSucessFragment_ViewBinding, so it is available before initView runs.
     */
    @BindView(R.id.lv_car_sucess)
    SwipeRefreshListView lv_car_sucess;
    /**
     * Assigned only when the layout map contains div_2, and getBanner needs it to be set first.
     */
    Banner banner;
    /**
     * Taken from a template layout in initView; setViews fills it with section views and then
     * attaches it as the list header.
     */
    LinearLayout ll_head_view;
    private BeInterestedCarAdapter mBeInterestedCarAdapter;
    private ListView scrollListView;
    /**
     * Only element 0 is read; its div_info list decides which sections appear and in what order.
     */
    private List<PageInfo> mPageInfos;
    /**
     * Maps section codes (div_1, div_2, div_3, div_4, div_7) to views inflated once. A code the
     * server sends that is not a key here is skipped.
     */
    private HashMap<String, View> viewPmap = new HashMap<>();
    public final static int MONEY_FRAGMENT = 2;
    private List<InterestCarInfo> mLists = new ArrayList<>();
    /**
     * Backing list for the car rows. Page 1 replaces it and later pages are appended to it.
     */
    private List<InterestCarInfo> mAllListData = new ArrayList<>();
    private String inCarStr = "";
    /**
     * Page number, starting at 1. Load-more increments it before the request, and
     * getBeInterestedCar rolls it back when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Becomes true once the layout map yields at least one section. Until then, a pull-to-refresh
     * refetches the whole layout instead of just the car list.
     */
    private boolean isInitView = false;
    RecyclerView rv_ppList;
    private CarBrandAdapter adapter;
    /**
     * Request code for the brand picker, matched in onActivityResult.
     */
    private static final int SELECT_ISC = 1;
    private TextView tv_iss;
    /**
     * banner N-片
     */
    private List<CarinfoBrandListDataResponse.BrandsBean> brandsBeanList;
    CarBannerNewAdapter mCarBannerAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_car_sucess_layout;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {
        // Hot-model items and car rows carry their data in the view tag, stored under the same id
        // the switch matches on.
        switch (view.getId()) {
            case R.id.iv_hot_image:
                // The tagged model's name becomes the search term for the car source search
                // screen.
                ModelBanner2.Banner2 tag = (ModelBanner2.Banner2) view.getTag(R.id.iv_hot_image);
                CarSourceSearchActivity.startActivity(getActivity(), tag.getName());

                break;
            case R.id.tv_all://查看全部
                startActivity(new Intent(getContext(), CarSourceContainerActivity.class));
                break;
            case R.id.iv_to_server://客服中心
                // The service centre needs a logged-in user; otherwise the login screen opens
                // instead.
                if (!Quareto.getApplication().HasLoginUser()) {
                    LoginActivity.startActivity(getActivity());
                } else {
                    startActivity(new Intent(getContext(), FallServerActivity.class));
                }
                break;
            case R.id.ll_interested_car://可能感兴趣的车
                Intent intent1 = new Intent(getContext(), BrandSelectActivity.class);
                // The chosen brand comes back through onActivityResult with SELECT_ISC.
                startActivityForResult(intent1, SELECT_ISC);
                break;
            case R.id.ll_all:
                InterestCarInfo car = (InterestCarInfo) view.getTag(R.id.ll_all);
                // A row without a tagged car ignores the click.
                if (car != null) {
                    Intent intent = new Intent(getActivity(), BrowerActivity.class);
                    BrowerEntity browerEntity = new BrowerEntity();
                    // Relative detail path with the car id appended; for example id 42 gives
                    // carsource/carsourcedetail?id=42. The id and a source of 1 are also passed as
                    // separate extras.
                    browerEntity.setUrl("carsource/carsourcedetail?id=" + car.getId());
                    browerEntity.setDisplay(true);
                    browerEntity.setType(1);
                    intent.putExtra("data", browerEntity);
                    intent.putExtra("id", car.getId());
                    intent.putExtra("source", 1);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void initView() {
        // Divider and header are set on the inner ListView, not on the refresh wrapper.
        scrollListView = lv_car_sucess.getScrollView();
        scrollListView.setDividerHeight(0);
        lv_car_sucess.setOnOutScrollListener(this);
        lv_car_sucess.setLoadAnimator(true);
        View tempView = View.inflate(getContext(), R.layout.layout_car_sucess_head_view, null);
        ll_head_view = tempView.findViewById(R.id.ll_head_view);
        //所有品牌
        View allBarndView = View.inflate(getContext(), R.layout.view_all_brand_layout, null);
        TextView tv_all = allBarndView.findViewById(R.id.tv_all);
        tv_all.setOnClickListener(this);
        // Each key must equal the div_type value the server sends for that section.
        viewPmap.put("div_1", allBarndView);
        //首页轮播
        View vBanner = View.inflate(getContext(), R.layout.view_banner_layout, null);
        viewPmap.put("div_2", vBanner);
        //客户
        View serverView = View.inflate(getContext(), R.layout.view_server_item_layout, null);
        viewPmap.put("div_3", serverView);
        //热门车款
        View viewBannerOP = View.inflate(getContext(), R.layout.view_banar_optimization_layout, null);
        viewPmap.put("div_4", viewBannerOP);
        //可能感兴趣
        View viewInteresting = View.inflate(getContext(), R.layout.view_car_interested_layout, null);
        viewPmap.put("div_7", viewInteresting);

        // Refresh always restarts at page 1. If the layout was never built (an earlier failure or
        // an empty map), the whole layout is fetched again.
        lv_car_sucess.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                if (!isInitView) {
                    initData();
                } else {
                    getBeInterestedCar();//可能感兴趣的车列表
                }
            }
        });
        // Increments the page before requesting it; getBeInterestedCar decrements it again if that
        // page fails.
        lv_car_sucess.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                pageIndex++;
                getBeInterestedCar();//可能感兴趣的车列表
            }
        });
    }

    @Override
    public void initData() {
        initPagerInit();
    }

    /**
     * Fetches the layout map. An empty body is turned into null, and onResponse then does nothing
     * with it.
     */
    private void initPagerInit() {
        OkHttpHelper.getInstance().get("https://app.carmarket.example/index.php/api/Common/homepagemap", null, new OkCallback<String>() {
            @Override
            public String parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Stops the refresh spinner. isInitView stays false, so the next pull retries the
                // layout.
                lv_car_sucess.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    JsonResultHelper resultHelper = new JsonResultHelper(response);
                    if (resultHelper.isSuccessful()) {
                        // setViews reads the parsed list from this field.
                        mPageInfos = JsonUtils.getObjects(resultHelper.getData(), PageInfo.class);
                        setViews();
                    } else {
                        ToastUtils.showLongToast(resultHelper.getMessage());
                    }
                }
            }
        });
    }

    private void setViews() {
        // With no usable layout, the spinner stops and the header and car list are left as they
        // are.
        if (mPageInfos == null || mPageInfos.isEmpty() || mPageInfos.get(0).getDiv_info() == null) {
            lv_car_sucess.setRefreshing(false);
            return;
        }
        PageInfo pageInfo = mPageInfos.get(0);
        List<PagerItemInfo> infos = pageInfo.getDiv_info();
        if (infos != null && infos.size() > 0) {
            isInitView = true;
        }
        // Iterates in the server's order, so header sections follow that order. Each matched
        // section ends with continue, which skips the remaining checks.
        for (PagerItemInfo info : infos) {
            if (viewPmap.containsKey(info.getDiv_type())) {
                String div_type = info.getDiv_type();
                View view = viewPmap.get(div_type);
                // The section is added before findViewById, so lookups within ll_head_view can
                // reach the section's children.
                ll_head_view.addView(view);
                if ("div_1".equals(div_type)) {
                    // div_1 is a horizontal brand strip whose data arrives later from
                    // getHotBanner.
                    RecyclerView relBanner = ll_head_view.findViewById(R.id.rel_banner);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    relBanner.setLayoutManager(linearLayoutManager);
                    mCarBannerAdapter = new CarBannerNewAdapter(getContext());
                    relBanner.setAdapter(mCarBannerAdapter);
                    mCarBannerAdapter.setOnItemClickListener(new CarBannerNewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The position indexes brandsBeanList. getHotBanner hands that same
                            // list to the adapter, so positions line up.
                            CarinfoBrandListDataResponse.BrandsBean mBrandsBean = brandsBeanList.get(position);
                            if (mBrandsBean != null) {
                                CarSourceSeriesActivity.startActivity(getActivity(), mBrandsBean.getId() + "", mBrandsBean.getName());
                            }
                        }
                    });
                    getHotBanner();
                    continue;
                }
                if ("div_2".equals(div_type)) {
                    // div_2 is a carousel that turns every 5000 ms. Clicking a slide opens its url
                    // in BrowerActivity using request code MONEY_FRAGMENT.
                    banner = ll_head_view.findViewById(R.id.banner);
                    banner.setDelayTime(5000);
                    banner.setBannerStyle(Banner.CIRCLE_INDICATOR);
                    banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(View view, int position) {
                            ModelBanner.Banner tag = (ModelBanner.Banner) view.getTag();
                            // A slide without a tag or url ignores the click.
                            if (tag != null && StringUtil.isNotEmpty(tag.getUrl())) {
                                Intent intent = new Intent(getActivity(), BrowerActivity.class);
                                BrowerEntity browerEntity = new BrowerEntity();
                                browerEntity.setUrl(tag.getUrl());
                                intent.putExtra("data", browerEntity);
                                startActivityForResult(intent, MONEY_FRAGMENT);
                            }
                        }
                    });
                    getBanner();
                    continue;
                }
                if ("div_3".equals(div_type)) {
                    // div_3 only routes its button to onClick.
                    ll_head_view.findViewById(R.id.iv_to_server).setOnClickListener(this);
                    continue;
                }
                if ("div_4".equals(div_type)) {
                    // div_4 is a two-column hot-model grid with scrolling turned off, so the outer
                    // list does the scrolling. Its adapter gets this fragment to handle
                    // iv_hot_image clicks.
                    rv_ppList = ll_head_view.findViewById(R.id.rv_ppList);
                    adapter = new CarBrandAdapter(getActivity(), this);
                    MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(getContext(), 2);
                    myGridLayoutManager.setScrollEnabled(false);
                    rv_ppList.setLayoutManager(myGridLayoutManager);
                    rv_ppList.addItemDecoration(new SpaceItemDecoration(0, 10));
                    rv_ppList.setAdapter(adapter);
                    rv_ppList.setEnabled(false);
                    getHotCarModel();
                    continue;
                }
                if ("div_7".equals(div_type)) {
                    // div_7 shows the saved brand name, or a fixed placeholder label when nothing
                    // is saved, and opens the brand picker on click.
                    ll_head_view.findViewById(R.id.ll_interested_car).setOnClickListener(this);
                    tv_iss = ll_head_view.findViewById(R.id.tv_iss);
                    String brandName = SharedPreferencesUitl.getStringData("SP_INTERSTING_ALL_BRAND_NAME");
                    tv_iss.setText(StringUtil.isEmpty(brandName) ? "品牌" : brandName);
                    continue;
                }
            }
        }
        // The header is added to a ListView, so it needs AbsListView layout params: full width,
        // with height wrapping the sections.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        ll_head_view.setLayoutParams(params);
        // The header is added once, so a later call to setViews does not attach it a second time.
        if (scrollListView.getHeaderViewsCount() == 0) {
            scrollListView.addHeaderView(ll_head_view);
        }
        // The adapter is created once; later pages reuse it through setInterestCarInfoList.
        if (mBeInterestedCarAdapter == null) {
            mBeInterestedCarAdapter = new BeInterestedCarAdapter(getContext(), mAllListData, this);
            lv_car_sucess.setAdapter(mBeInterestedCarAdapter);
        }
        // Starts the car list from page 1 once the header is in place.
        pageIndex = 1;
        getBeInterestedCar();//可能感兴趣的车列表
    }

    /**
     * 获取可能感兴趣的车列表
     */
    private void getBeInterestedCar() {
        // Sends the page number, a fixed page size of 10 and the brand id saved in preferences.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", pageIndex + "");
        map.put("count", "10");
        map.put("brand_id", SharedPreferencesUitl.getStringData("SP_INTERSTING_ALL_BRAND_ID"));
        // Captures the page for this request, so the callbacks can tell whether pageIndex moved
        // while it was in flight. For example, if page 3 fails while pageIndex is still 3, it
        // drops back to 2 and the next load-more asks for 3 again.
        final int page = pageIndex;
        OkHttpHelper.getInstance().get("https://app.carmarket.example/index.php/api/CarSource/interestCarSourceList", map, new OkCallback<String>() {
            @Override
            public String parseNetworkResponses(String result, int id) throws Exception {
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                lv_car_sucess.setRefreshing(false);
                lv_car_sucess.setLoading(false);
                if (page > 1 && pageIndex == page) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // A later-page response is dropped if pageIndex has changed since, for example
                // when a refresh reset it to 1 while page 2 was loading. Page-1 responses are
                // always applied.
                if (page > 1 && pageIndex != page) {
                    return;
                }
                lv_car_sucess.setRefreshing(false);
                lv_car_sucess.setLoading(false);
                // For an empty body, both spinners are already stopped and nothing else changes.
                if (StringUtil.isEmpty(response)) {
                    return;
                }
                Log.e("keey", response);
                JsonResultHelper resultHelper = new JsonResultHelper(response);
                if (resultHelper.isSuccessful()) {
                    List<InterestCarInfo> tempList = JsonUtils.getObjects(resultHelper.getData(), InterestCarInfo.class);
                    // Page 1 replaces the whole list with the newly parsed one and hands it to the
                    // adapter.
                    if (page == 1) {  //下拉刷新，从第一条数据开始
                        if (mAllListData != null && mAllListData.size() > 0) {
                            mAllListData.clear();
                        }
                        mAllListData = tempList;
                        mBeInterestedCarAdapter.setInterestCarInfoList(mAllListData);
                    } else {//上拉加载更多
                        if (tempList != null && tempList.size() > 0) {
                            mAllListData.addAll(tempList);
                            mBeInterestedCarAdapter.setInterestCarInfoList(mAllListData);
                        } else {//请求无数据的情况下，提示到底部
                            // An empty later page marks the list as complete, and pageIndex is
                            // left on that empty page.
                            lv_car_sucess.setLoadCompleted(true);
                        }
                    }
                } else {
                    // A failed status on a later page rolls the page number back. Stale responses
                    // have already returned above, so pageIndex still equals page here.
                    if (page > 1) {
                        pageIndex--;
                    }
                    ToastUtils.showLongToast(resultHelper.getMessage());
                }
            }
        });
    }

    /**
     * Fills the hot-model grid from cached JSON first, then replaces it with the network result.
     */
    private void getHotCarModel() {
        //首页热门车型
        String json = RequestDataCache.getRequestCacheNoTime("https://app.carmarket.example/index.php/api/Home/banner2");
        if (StringUtil.isNotEmpty(json)) {
            ModelBanner2 result = null;
            // An unreadable cache entry is only logged; the network request below still runs.
            try {
                result = new Gson().fromJson(json, ModelBanner2.class);
            } catch (JsonParseException e) {
                Log.e("keey", "banner2 cache unreadable");
            }
            // A status of 1 marks a successful envelope; only its data is shown.
            if (result != null && result.getStatus() == 1) {
                adapter.setLists(result.getData());//先加载本地缓存数据
            }
        }
        OkHttpHelper.getInstance().get("https://app.carmarket.example/index.php/api/Home/banner2", null, new OkCallback<ArrayList<ModelBanner2.Banner2>>() {
            @Override
            public ArrayList<ModelBanner2.Banner2> parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    // The raw body is cached before parsing, so the cache holds the last non-empty
                    // response whatever its status.
                    RequestDataCache.addRequestCacheNoTime("https://app.carmarket.example/index.php/api/Home/banner2", result);
                    ModelBanner2 lists = new Gson().fromJson(result, ModelBanner2.class);
                    if (lists.getStatus() == 1) {
                        return lists.getData();
                    }
                }
                // A null result leaves whatever the grid already shows, cached data included.
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(ArrayList<ModelBanner2.Banner2> response, int id) {
                if (response != null) {
                    adapter.setLists(response);
                }
            }
        });
    }

    /**
     * Loads the all-brands strip and writes the response to the cache, but this method never reads
     * the cache.
     */
    private void getHotBanner() {
        OkHttpHelper.getInstance().get("https://app.carmarket.example/index.php/api/Carinfo/brandList", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    RequestDataCache.addRequestCacheNoTime("https://app.carmarket.example/index.php/api/Carinfo/brandList", result);
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    String result = (String) response;
                    JsonResultHelper resultHelper = new JsonResultHelper(result);
                    if (resultHelper.isSuccessful()) {
                        // Reads the letters child of data and keeps only the brands of the first
                        // letter group.
                        List<CarinfoBrandListDataResponse.LettersBean> lettersBeanList = JsonUtils.getObjects(resultHelper.getChileKey(resultHelper.getData(), "letters"), CarinfoBrandListDataResponse.LettersBean.class);
                        if (lettersBeanList != null && lettersBeanList.size() > 0) {
                            brandsBeanList = lettersBeanList.get(0).getBrands();
                            // The field and the adapter get the same list, so click positions map
                            // directly onto brandsBeanList.
                            mCarBannerAdapter.setmLists(brandsBeanList);
                        }
                    } else {
                        ToastUtils.showLongToast(resultHelper.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Same cache-then-network pattern as getHotCarModel, applied to the carousel.
     */
    private void getBanner() {
        String json = RequestDataCache.getRequestCacheNoTime("https://app.carmarket.example/index.php/api/Home/banerList");
        if (StringUtil.isNotEmpty(json)) {
            ModelBanner result = null;
            try {
                result = new Gson().fromJson(json, ModelBanner.class);
            } catch (JsonParseException e) {
                Log.e("keey", "banerList cache unreadable");
            }
            if (result != null && result.getStatus() == 1) {
                ArrayList<ModelBanner.Banner> data = result.getData();
                banner.setImages(data);
            }
        }
        OkHttpHelper.getInstance().get("https://app.carmarket.example/index.php/api/Home/banerList", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    RequestDataCache.addRequestCacheNoTime("https://app.carmarket.example/index.php/api/Home/banerList", result);
                    ModelBanner lists = new Gson().fromJson(result, ModelBanner.class);
                    if (lists.getStatus() == 1) {
                        return lists.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    // The cast matches the list that parseNetworkResponses returns.
                    ArrayList<ModelBanner.Banner> data = (ArrayList<ModelBanner.Banner>) response;
                    banner.setImages(data);
                }
            }
        });
    }

    /**
     * Registered through setOnOutScrollListener, but no scroll handling is done here.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the picker returned RESULT_OK with an intent. The name is read from
        // preferences, not from the intent.
        if (requestCode == SELECT_ISC && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String brandName = SharedPreferencesUitl.getStringData("SP_INTERSTING_ALL_BRAND_NAME");
                tv_iss.setText(StringUtil.isEmpty(brandName) ? "品牌" : brandName);
                // A new brand filter restarts the list at page 1, which replaces the old rows.
                pageIndex = 1;
                getBeInterestedCar();//可能感兴趣的车列表
            }
        }
    }
}
