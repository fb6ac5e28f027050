/*
 * Shows a paged, pull-to-refresh list of located cars fetched from a remote list endpoint,
 * filtered by optional brand, exterior type and area values picked from three dropdown menus.
 * initView and initListener set up the list, adapter and listeners and start the first loads,
 * while onResume re-checks the network and reloads the filter tags into mListTags. Each menu click
 * builds a fresh TopListPopup over one tag group, and the chosen option comes back through the
 * three-argument onOptionTags, which stores the filter, resets to page 1 and reloads. pageIndex,
 * the three filter strings and allCarList are shared state read by getAllLocatingCars and updated
 * by its callback.
 */
package com.tordavex.car.carlocating.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.car.callback.OnOptionTagsCallBack;
import com.tordavex.car.carlocating.adapter.CarLocatingAllAdapter;
import com.tordavex.car.carlocating.adapter.PopupCarAppearAdapter;
import com.tordavex.car.carlocating.adapter.PopupCarAreaAdapter;
import com.tordavex.car.carlocating.adapter.PopupCarSeriesAdapter;
import com.tordavex.car.carlocating.model.ModelLocatingCarList;
import com.tordavex.car.carlocating.model.ModelLocatingListTags;
import com.tordavex.car.carsource.popup.TopListPopup;
import com.tordavex.car.carsource.ui.CarSourceIsHavePermission;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 车源定位管理  全部车源 列表
 */
public class FragmentLocatingAll extends BaseFragment implements OnOptionTagsCallBack {


    /**
     * Tapping it only calls CarSourceIsHavePermission.isHavePermission; see initListener.
     */
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    //车源列表
    @BindView(R.id.listview)
    SwipeRefreshListView listview;

    //空布局
    @BindView(R.id.ly_empty)
    LinearLayout ly_empty;

    /**
     * Made visible by initView and onResume when NetworkUtils reports no network; only onResume
     * hides it again.
     */
    @BindView(R.id.no_network)
    View no_network;

    /**
     * Receives allCarList through setAllLocatingCarList after every successful response, including
     * an emptied list on an empty first page.
     */
    private CarLocatingAllAdapter adapter;

    /**
     * Rows shown so far: replaced by the response on page 1, appended to on later pages, and
     * cleared when a filter option is picked.
     */
    private ArrayList<ModelLocatingCarList.LocatingCarItem> allCarList;

    /**
     * 1-based page that getAllLocatingCars requests next. refresh, pull-to-refresh and filter
     * changes reset it to 1, load-more adds one, and a failed load of page 2 or later steps it
     * back by one.
     */
    private int pageIndex = 1;//分页页数

    private boolean isEmpty = false;

    /**
     * Loading dialog shown at the start of each list request and dismissed when its response is
     * parsed or the request fails.
     */
    private SmallDialog smallDialog;


    @Override
    public int setLayoutId() {
        return R.layout.fragment_all_locating;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the banner is hidden again once the network is back.
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        } else no_network.setVisibility(View.GONE);
        // Reloads the filter tags on each resume; the menu clicks do nothing until mListTags has
        // been set.
        getLocatingTags();
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        // Created before getAllLocatingCars runs, because that method calls shows and its
        // callbacks call dismiss on it.
        smallDialog = new SmallDialog(getActivity());
        listview.setLoadAnimator(true);//设置在加载数据时使用动画加载
        adapter = new CarLocatingAllAdapter(getActivity());

        listview.setAdapter(adapter);
        // Initialised here so the clear calls in onOptionTags and in the empty first-page branch
        // have a list to act on.
        allCarList = new ArrayList<ModelLocatingCarList.LocatingCarItem>();


        // Divider of 0.5 dp converted to pixels for the current screen density.
        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0.5f));
        smallDialog.shows();

        //获取定位标签
        getLocatingTags();
        //获取全部定位车源列表信息
        getAllLocatingCars();

    }

    /**
     * Reloads from the first page with the current filters; the page-1 response replaces
     * allCarList.
     */
    public void refresh() {
        pageIndex = 1;
        //获取全部车源列表信息
        getAllLocatingCars();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        //刷新
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                //获取全部车源列表信息
                getAllLocatingCars();
            }
        });

        //加载更多
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Requests the next page; if that request fails, onError steps pageIndex back so
                // the same page is asked for on the next load.
                pageIndex = pageIndex + 1;
                //获取全部车源列表信息
                getAllLocatingCars();
            }
        });

        //条目点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions whose item is not a car item are ignored.
                Object object = parent.getItemAtPosition(position);
                if (!(object instanceof ModelLocatingCarList.LocatingCarItem))
                    return;

                ModelLocatingCarList.LocatingCarItem carItem = (ModelLocatingCarList.LocatingCarItem) object;
                Intent intent = new Intent(getActivity(), BrowerActivity.class);
                BrowerEntity entity = new BrowerEntity();
                // The detail page opens in BrowerActivity from a relative path carrying the car
                // id; the id also travels as its own extra, with source set to 2.
                entity.setUrl("findcar/findcardetail?id=" + carItem.getId());
                entity.setDisplay(true);
                entity.setType(1);
                intent.putExtra("data", entity);
                intent.putExtra("id", carItem.getId());
                intent.putExtra("source", 2);
                startActivity(intent);
            }
        });

        tv_fabu.setOnClickListener(new View.OnClickListener() {//发布定位
            @Override
            public void onClick(View view) {
                //判断是否开通权限
                CarSourceIsHavePermission.isHavePermission(getActivity());
            }
        });

        // Each touch event on the empty view reloads page 1. Returning false leaves the event
        // unconsumed.
        ly_empty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                refresh();
                return false;
            }
        });
    }


    @BindView(R.id.ll_search)
    LinearLayout ll_search;


    //弹出框锚点分割线
    @BindView(R.id.view_menu_cut_line1)
    View view_menu_cut_line1;

    //车类型
    @BindView(R.id.tv_menu_car)
    TextView mMenuCarTv;
    //外观筛选
    @BindView(R.id.tv_menu_exterior)
    TextView mMenuExteriorTv;
    //车源地区
    @BindView(R.id.tv_menu_put_car_area)
    TextView mMenuPutCarAreaTv;

    //上下拉第一个
    @BindView(R.id.img_menu_up_dwon_one)
    ImageView mMenuUpDwonOneImg;
    //上下拉第二个
    @BindView(R.id.img_menu_up_dwon_two)
    ImageView mMenuUpDwonTwoImg;
    //上下拉第三个
    @BindView(R.id.img_menu_up_dwon_three)
    ImageView mMenuUpDwonThreeImg;

    //弹出框提取类
    private TopListPopup mTopListPopup;

    /**
     * Filter options from getLocatingTags; while it is null, the menu clicks return without
     * opening a popup or changing styles.
     */
    private ModelLocatingListTags.LocatingListTags mListTags;

    /**
     * True from the moment initTopListPopup builds a popup until an option is picked or the same
     * menu is clicked again.
     */
    private boolean isShowPopupWindow;

    /**
     * Clicking the menu whose popup is marked open only clears the flag and opens nothing, so a
     * repeat click acts as a toggle. Clicking another menu replaces mTopListPopup with a new popup
     * for that group. Example: click menu 2 (popup shown, flag true), click menu 2 again (flag
     * false, nothing shown), click it a third time (shown again).
     */
    @OnClick({R.id.ll_search_list_menu_one, R.id.ll_search_list_menu_two, R.id.ll_search_list_menu_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search_list_menu_one://品牌车系
                if (mClickMeunIndex == 1 && isShowPopupWindow) {
                    isShowPopupWindow = false;
                    break;
                }
                // Tags not loaded yet: leave the current selection and styles untouched.
                if (mListTags == null)
                    return;
                mClickMeunIndex = 1;
                // mClickMeunIndex is set first because setMenuOrangeStyle reads it now and the
                // dismiss listener reads it later.
                initTopListPopup(mClickMeunIndex, R.layout.layout_top_popupwindow);
                setMenuOrangeStyle();
                PopupCarSeriesAdapter carAdapter = new PopupCarSeriesAdapter(getActivity(), mListTags.getBrand_info());
                carAdapter.setOnOptionTagCallBack(this);
                mTopListPopup.show(view_menu_cut_line1, carAdapter);
                break;

            case R.id.ll_search_list_menu_two://外观
                if (mClickMeunIndex == 2 && isShowPopupWindow) {
                    isShowPopupWindow = false;
                    break;
                }
                if (mListTags == null)
                    return;
                mClickMeunIndex = 2;
                initTopListPopup(mClickMeunIndex, R.layout.layout_top_popupwindow);
                setMenuOrangeStyle();
                PopupCarAppearAdapter carAppearAdapter = new PopupCarAppearAdapter(getActivity(), mListTags.getModel_type_info());
                carAppearAdapter.setOnOptionTagCallBack(this);
                mTopListPopup.show(view_menu_cut_line1, carAppearAdapter);
                break;

            case R.id.ll_search_list_menu_three://地区
                if (mClickMeunIndex == 3 && isShowPopupWindow) {
                    isShowPopupWindow = false;
                    break;
                }
                if (mListTags == null)
                    return;
                mClickMeunIndex = 3;
                initTopListPopup(mClickMeunIndex, R.layout.layout_top_popupwindow);
                setMenuOrangeStyle();
                PopupCarAreaAdapter carAreaAdapter = new PopupCarAreaAdapter(getActivity(), mListTags.getArea_info());
                carAreaAdapter.setOnOptionTagCallBack(this);

                // Sums each area's count string parsed with Integer.valueOf and shows it as the
                // popup's total; a count that is not a number throws NumberFormatException.
                // Example: counts "3", "5" and "12" give "20".
                int totalCount = 0;
                for (ModelLocatingListTags.AreaInfo areaInfo : mListTags.getArea_info()) {
                    totalCount += Integer.valueOf(areaInfo.getCount());
                }
                mTopListPopup.setTotalCount(totalCount + "");
                mTopListPopup.show(view_menu_cut_line1, carAreaAdapter);
                break;
        }
    }

    /**
     * 1品牌车系 2外观 3地区
     */
    private int mClickMeunIndex;

    /**
     * 初始化顶部弹出框
     */
    private void initTopListPopup(int menuIndex, int layoutId) {
        // A new popup is built on every open and marked open here, before show is called by
        // onClick; the chosen option reaches the fragment through onOptionTags.
        isShowPopupWindow = true;
        mTopListPopup = new TopListPopup(getActivity(), layoutId, menuIndex);
        // On dismissal, the menu named by mClickMeunIndex at that moment goes back to the black
        // style, whatever closed the popup.
        mTopListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setMenuBlackStyle();
            }
        });
        mTopListPopup.setOnOptionTagCallBack(this);
    }

    /**
     * 设置菜单黑色样式
     */
    private void setMenuBlackStyle() {
        // Cases 1 to 3 match the three menus. Case 5 restyles the same brand views as case 1, case
        // 4 changes nothing, and onClick itself only sets 1 to 3.
        switch (mClickMeunIndex) {
            case 1:
                mMenuCarTv.setTextColor(getResources().getColor(R.color.color_222222));
                mMenuUpDwonOneImg.setImageDrawable(getResources().getDrawable(R.mipmap.xiala));
                break;
            case 2:
                mMenuExteriorTv.setTextColor(getResources().getColor(R.color.color_222222));
                mMenuUpDwonTwoImg.setImageDrawable(getResources().getDrawable(R.mipmap.xiala));
                break;
            case 3:
                mMenuPutCarAreaTv.setTextColor(getResources().getColor(R.color.color_222222));
                mMenuUpDwonThreeImg.setImageDrawable(getResources().getDrawable(R.mipmap.xiala));
                break;
            case 4:
                break;
            case 5:
                mMenuCarTv.setTextColor(getResources().getColor(R.color.color_222222));
                mMenuUpDwonOneImg.setImageDrawable(getResources().getDrawable(R.mipmap.xiala));
                break;
        }
    }

    /**
     * 设置菜单橙色样式
     */
    private void setMenuOrangeStyle() {
        // Mirror of setMenuBlackStyle with the highlight colour and the selected arrow icon, using
        // the same index mapping.
        switch (mClickMeunIndex) {
            case 1:
                mMenuCarTv.setTextColor(getResources().getColor(R.color.color_ff7206));
                mMenuUpDwonOneImg.setImageDrawable(getResources().getDrawable(R.mipmap.xiala_xuanzhong));
                break;
            case 2:
                mMenuExteriorTv.setTextColor(getResources().getColor(R.color.color_ff7206));
                mMenuUpDwonTwoImg.setImageDrawable(getResources().getDrawable(R.mipmap.xiala_xuanzhong));
                break;
            case 3:
                mMenuPutCarAreaTv.setTextColor(getResources().getColor(R.color.color_ff7206));
                mMenuUpDwonThreeImg.setImageDrawable(getResources().getDrawable(R.mipmap.xiala_xuanzhong));
                break;
            case 4:
                break;
            case 5:
                mMenuCarTv.setTextColor(getResources().getColor(R.color.color_ff7206));
                mMenuUpDwonOneImg.setImageDrawable(getResources().getDrawable(R.mipmap.xiala_xuanzhong));
                break;
        }
    }

    /**
     * Type 3 sets the exterior filter, 4 the area and 6 the brand, and the menu label shows the
     * option's text. Any other type still closes the popup and reloads with the filters unchanged.
     * Each filter stays until it is replaced, so choices from the three menus combine in the next
     * request.
     */
    @Override
    public void onOptionTags(int optionTagsType, String optionTagsData, String text) {
        mTopListPopup.dismiss();
        isShowPopupWindow = false;
        if (optionTagsType == 3) {//按外观检索
            model_type = optionTagsData;
            mMenuExteriorTv.setText(text);
        } else if (optionTagsType == 4) {//按地区检索
            currentArea = optionTagsData;
            mMenuPutCarAreaTv.setText(text);
        } else if (optionTagsType == 6) {//按车系检索
            brand_id = optionTagsData;
            mMenuCarTv.setText(text);
        }
        // The list is cleared before the reload; the page-1 response then replaces it, or leaves
        // it empty and shows the empty view.
        pageIndex = 1;
        allCarList.clear();
        //获取全部定位车源列表信息
        getAllLocatingCars();
    }

    private String brand_id;//获得车系id

    private String currentArea;//获取地区id

    private String model_type;//获取外观type

    /**
     * 获取全部车源定位信息
     */
    private void getAllLocatingCars() {
        // Every request shows the dialog, including pull-to-refresh and load-more.
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<String, String>();
        // type is always 1 here. Each filter is sent only when non-empty, so a null or empty value
        // means no filtering on that field.
        params.put("page", pageIndex + "");
        params.put("type", "1");
        if (StringUtil.isNotEmpty(currentArea)) {
            params.put("register_area_id", currentArea);
        }
        if (StringUtil.isNotEmpty(brand_id)) {
            params.put("brand_id", brand_id);
        }
        if (StringUtil.isNotEmpty(model_type)) {
            params.put("model_type", model_type);
        }
        OkHttpHelper.getInstance().post("https://app.server.example/index.php/api/Find/findCarList_v2", params, new OkCallback<ArrayList<ModelLocatingCarList.LocatingCarItem>>() {
            @Override
            public ArrayList<ModelLocatingCarList.LocatingCarItem> parseNetworkResponses(String response, int id) throws Exception {
                // Dismissed for every response that arrives, and onError dismisses it for
                // failures.
                smallDialog.dismiss();
                // Null is returned for an empty body or a status other than 1, and onResponse
                // handles that the same way as an empty page.
                ArrayList<ModelLocatingCarList.LocatingCarItem> allLocatingCars = null;
                if (StringUtil.isNotEmpty(response)) {
                    ModelLocatingCarList locatingCarList = new Gson().fromJson(response, ModelLocatingCarList.class);
                    if (locatingCarList.getStatus() == 1) {
                        allLocatingCars = locatingCarList.getData();
                    }
                }
                return allLocatingCars;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                // Undoes the load-more increment so the failed page is requested again; page 1 is
                // never decremented.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                // Both progress states are reset so the list stops showing refresh and load
                // indicators.
                listview.setRefreshing(false);
                listview.setLoading(false);
            }

            @Override
            public void onResponse(ArrayList<ModelLocatingCarList.LocatingCarItem> response, int id) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                ArrayList<ModelLocatingCarList.LocatingCarItem> allCars = null;
                if (response != null) {
                    allCars = response;
                }

                // Page 1: a non-empty result replaces allCarList and clears the load-completed
                // state, and an empty or null result clears the list and shows the empty view.
                // Later pages append. An empty later page marks loading complete without touching
                // pageIndex; for example, page 3 returning no items leaves pageIndex at 3.
                if (pageIndex == 1) {
                    listview.setLoadCompleted(false);
                    if (allCars != null && allCars.size() > 0) {
                        // The response list itself becomes allCarList, so later pages are appended
                        // to it.
                        allCarList = allCars;
                        adapter.setAllLocatingCarList(allCarList);
                        ly_empty.setVisibility(View.GONE);
                    } else {
                        if (allCarList != null) {
                            allCarList.clear();
                            adapter.setAllLocatingCarList(allCarList);
                        }
                        ly_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (allCars != null && allCars.size() > 0) {
                        allCarList.addAll(allCars);
                        adapter.setAllLocatingCarList(allCarList);
                    } else {
                        listview.setLoadCompleted(true);
                    }
                }
            }
        });
    }


    /**
     * 获取车源定位查询标签数据
     */
    private void getLocatingTags() {
        // mListTags is replaced during parsing, and only when the body is non-empty and its status
        // is 1. The value handed on from parsing is never used because both callbacks are empty,
        // and a failure keeps the previous tags.
        OkHttpHelper.getInstance().get("https://app.server.example/index.php/api/Find/getFindCarSearch_v2", null, new OkCallback<ModelLocatingListTags>() {
            @Override
            public ModelLocatingListTags parseNetworkResponses(String response, int id) throws Exception {
                ModelLocatingListTags tags = null;
                if (StringUtil.isNotEmpty(response)) {
                    ModelLocatingListTags locatingListTags = new Gson().fromJson(response, ModelLocatingListTags.class);
                    if (locatingListTags.getStatus() == 1) {
                        mListTags = locatingListTags.getData();
                    }
                }
                return tags;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(ModelLocatingListTags response, int id) {

            }
        });
    }

    /**
     * Only the three-argument overload reacts to a chosen option; this one ignores its input.
     */
    @Override
    public void onOptionTags(int optionTagsType, String optionTagsData) {

    }

    /**
     * Also ignores its input; popup choices are handled by the three-argument overload.
     */
    @Override
    public void onOptionTags(Object msg) {

    }
}
