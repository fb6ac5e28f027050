/*
 * Shows a paged, pull-to-refresh list of car sources for the brand and series passed in the
 * launching Intent, and lets the user narrow it with five filters picked from popups. onCreate
 * starts two requests. One loads the first list page; the other loads the filter options into
 * mListTags, which every menu tap needs before it can open its popup. A choice made in a popup
 * comes back through onOptionTags, which stores it in one of the current* fields, resets pageIndex
 * to 1 and reloads; getCarSourceList then adds each non-empty filter to the request. mRequestSeq
 * ties each response to the latest request so older answers are dropped, while mClickMeunIndex and
 * isShowPopupWindow track which menu is highlighted and whether its popup is flagged open.
 */
package com.tordavex.car.carsource.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.car.callback.OnOptionTagsCallBack;
import com.tordavex.car.carlocating.ui.CarLocatHavePermission;
import com.tordavex.car.carsource.adapter.CarSourceListAdapter;
import com.tordavex.car.carsource.adapter.PopupCarAppearAdapter;
import com.tordavex.car.carsource.adapter.PopupCarAreaAdapter;
import com.tordavex.car.carsource.adapter.PopupCarCarAdapter;
import com.tordavex.car.carsource.adapter.PopupCarModelAdapter;
import com.tordavex.car.carsource.adapter.PopupSortAdapter;
import com.tordavex.car.carsource.model.ModelSourceCar;
import com.tordavex.car.carsource.model.ModelSourceListTags;
import com.tordavex.car.carsource.popup.TagLayoutPopup;
import com.tordavex.car.carsource.popup.TopListPopup;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.unit.StringUtil;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Serves as the OnOptionTagsCallBack for every popup and adapter it creates; only the (int,
 * String) overload does any work.
 */
public class CarSourceListActivity extends BaseActivity implements OnOptionTagsCallBack {
    @BindView(R.id.tv_search_list_context)
    TextView mSearchContentTv;
    @BindView(R.id.view_menu_cut_line)
    View mMenuCutLine;
    @BindView(R.id.tv_top_title_sort)
    TextView mTopTitleSortTv;

    @BindView(R.id.tv_menu_car)
    TextView mMenuCarTv;
    @BindView(R.id.tv_menu_exterior)
    TextView mMenuExteriorTv;
    @BindView(R.id.tv_menu_put_car_area)
    TextView mMenuPutCarAreaTv;
    @BindView(R.id.tv_menu_more)
    TextView mMenuMoreTv;

    @BindView(R.id.img_menu_up_dwon_one)
    ImageView mMenuUpDwonOneImg;
    @BindView(R.id.img_menu_up_dwon_two)
    ImageView mMenuUpDwonTwoImg;
    @BindView(R.id.img_menu_up_dwon_three)
    ImageView mMenuUpDwonThreeImg;
    @BindView(R.id.img_menu_up_dwon_four)
    ImageView mMenuUpDwonFourImg;

    private TextView tv_fabu;

    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    private CarSourceListAdapter adapter;
    /**
     * 1-based page to request; refresh and filter changes reset it to 1, load-more raises it, and
     * a failed load-more puts it back.
     */
    private int pageIndex = 1;
    /**
     * Raised by each getCarSourceList call; a callback whose captured number no longer matches it
     * belongs to an outdated request and is ignored.
     */
    private int mRequestSeq;
    /**
     * Items shown so far: replaced by a first-page result, appended to by later pages, and cleared
     * when the first page comes back with no data.
     */
    private ArrayList<ModelSourceCar.SourceCarItem> mSourceCarList;

    private CarSourceListActivity mActivity;
    /**
     * Menu opened last: 0 sort, 1 model, 2 color, 3 area, 4 car type; the two style methods and
     * the repeat-tap check read it.
     */
    private int mClickMeunIndex;
    /**
     * Raised when a popup opens and cleared on a selection or on a repeat tap of the same menu;
     * the dismiss listeners leave it unchanged.
     */
    private boolean isShowPopupWindow;
    private TopListPopup mTopListPopup;
    private TagLayoutPopup mTagLayoutPopup;
    /**
     * Filter options from getSourceSearch; null until that request succeeds, and while it is null
     * a menu tap refetches instead of opening.
     */
    private ModelSourceListTags.SourceListTags mListTags;

    /**
     * Current filter values, sent with the list request only when non-empty; a null or empty value
     * leaves that parameter out.
     */
    private String currentSortTag;
    private String currrentModelId;
    private String currentAppear;
    private String currentArea;
    private String currentCarType;

    /**
     * Inflated once and handed to the list when the first page has no data.
     */
    private View emptyView;

    private String brandId;
    private String seriesId;
    private String moduleId;

    /**
     * initView reads back the brand_id, series_id and series_name extras; series_name is only
     * displayed, while the two ids go into both requests.
     */
    public static void startActivity(Activity context, String brandId, String seriesId, String seriesName) {
        Intent in = new Intent(context, CarSourceListActivity.class);
        in.putExtra("brand_id", brandId);
        in.putExtra("series_id", seriesId);
        in.putExtra("series_name", seriesName);
        context.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // initView must run before initListener, which sets a listener on tv_fabu and would fail
        // on the null it holds until initView assigns it.
        initView();
        initListener();
        // The list and the filter options load in parallel; the menus open nothing until the
        // options request has succeeded.
        getCarSourceList();
        getSourceSearch();
    }

    private void initView() {
        brandId = getIntent().getStringExtra("brand_id");
        seriesId = getIntent().getStringExtra("series_id");
        String seriesName = getIntent().getStringExtra("series_name");
        mSearchContentTv.setText(seriesName);

        emptyView = View.inflate(this, R.layout.emptyview_source, null);
        tv_fabu = emptyView.findViewById(R.id.tv_fabu);

        listview.setLoadAnimator(true);
        adapter = new CarSourceListAdapter(this);
        mSourceCarList = new ArrayList<>();
        listview.setAdapter(adapter);
        // Divider of half a density-independent pixel, converted to pixels for the inner ListView.
        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0.5f));
    }

    private void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down restarts at page 1, so its response replaces the whole list.
                pageIndex = 1;
                getCarSourceList();
            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Raised before the request is sent; if this page fails, onError lowers it again,
                // e.g. 2 becomes 3 and then goes back to 2.
                pageIndex += 1;
                getCarSourceList();
            }
        });
        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarLocatHavePermission.isHavePermission(CarSourceListActivity.this);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions whose item is not a SourceCarItem are ignored.
                Object obj = parent.getItemAtPosition(position);
                if (obj instanceof ModelSourceCar.SourceCarItem) {
                    ModelSourceCar.SourceCarItem item = (ModelSourceCar.SourceCarItem) obj;
                    Intent turn = new Intent(CarSourceListActivity.this, BrowerActivity.class);
                    BrowerEntity entity = new BrowerEntity();
                    // The detail page is opened in BrowerActivity through a relative URL built
                    // from the item id; the id and source 1 are also passed as separate extras.
                    String url = "carsource/carsourcedetail?id=" + item.getId();
                    entity.setUrl(url);
                    entity.setDisplay(true);
                    entity.setType(1);
                    turn.putExtra("data", entity);
                    turn.putExtra("id", item.getId());
                    turn.putExtra("source", 1);
                    startActivity(turn);
                }
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.ll_search_box_list, R.id.ll_search_list_menu_one
            , R.id.tv_top_title_sort, R.id.ll_search_list_menu_two
            , R.id.ll_search_list_menu_three, R.id.ll_search_list_menu_four})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Tapping the search box does nothing.
            case R.id.ll_search_box_list:
                break;
            case R.id.tv_top_title_sort:
                // A second tap on the menu whose popup is flagged open only clears the flag and
                // opens nothing new; the popup itself is not dismissed here.
                if (mClickMeunIndex == 0 && isShowPopupWindow) {
                    isShowPopupWindow = false;
                    return;
                }
                // Options are not loaded yet, so another fetch starts and nothing opens; the user
                // has to tap again after it succeeds.
                if (mListTags == null) {
                    getSourceSearch();
                    return;
                }
                // mClickMeunIndex has to be set before setMenuOrangeStyle, which picks the view to
                // highlight from it; the popup's dismiss listener later restores the same view.
                mClickMeunIndex = 0;
                initTopListPopup(mClickMeunIndex, R.layout.layout_top_popupwindow_sort);
                setMenuOrangeStyle();
                PopupSortAdapter mOptionAdapterSort = new PopupSortAdapter(this, mListTags.getOrder_rule());
                mOptionAdapterSort.setOnOptionTagCallBack(this);
                // The popup is anchored to the cut line under the menu bar.
                mTopListPopup.show(mMenuCutLine, mOptionAdapterSort);
                break;
            case R.id.ll_search_list_menu_one:
                if (mClickMeunIndex == 1 && isShowPopupWindow) {
                    isShowPopupWindow = false;
                    return;
                }
                if (mListTags == null) {
                    getSourceSearch();
                    return;
                }
                mClickMeunIndex = 1;
                initTopListPopup(mClickMeunIndex, R.layout.layout_top_popupwindow);
                setMenuOrangeStyle();
                PopupCarModelAdapter mOptionAdapterOne = new PopupCarModelAdapter(mActivity, mListTags.getModel_info());
                mOptionAdapterOne.setOnOptionTagCallBack(this);
                mTopListPopup.show(mMenuCutLine, mOptionAdapterOne);
                break;
            case R.id.ll_search_list_menu_two:
                if (mClickMeunIndex == 2 && isShowPopupWindow) {
                    isShowPopupWindow = false;
                    return;
                }
                if (mListTags == null) {
                    getSourceSearch();
                    return;
                }
                mClickMeunIndex = 2;
                initTopListPopup(mClickMeunIndex, R.layout.layout_top_popupwindow);
                setMenuOrangeStyle();
                PopupCarAppearAdapter mOptionAdapterTwo = new PopupCarAppearAdapter(mActivity, mListTags.getColor_info());
                mOptionAdapterTwo.setOnOptionTagCallBack(this);
                mTopListPopup.show(mMenuCutLine, mOptionAdapterTwo);
                break;
            case R.id.ll_search_list_menu_three:
                if (mClickMeunIndex == 3 && isShowPopupWindow) {
                    isShowPopupWindow = false;
                    return;
                }
                if (mListTags == null) {
                    getSourceSearch();
                    return;
                }
                mClickMeunIndex = 3;
                initTopListPopup(mClickMeunIndex, R.layout.layout_top_popupwindow);
                setMenuOrangeStyle();
                PopupCarAreaAdapter mOptionAdapterThree = new PopupCarAreaAdapter(mActivity, mListTags.getArea_info());
                mOptionAdapterThree.setOnOptionTagCallBack(this);
                mTopListPopup.show(mMenuCutLine, mOptionAdapterThree);
                break;
            case R.id.ll_search_list_menu_four:
                if (mClickMeunIndex == 4 && isShowPopupWindow) {
                    isShowPopupWindow = false;
                    return;
                }
                if (mListTags == null) {
                    getSourceSearch();
                    return;
                }
                // The car-type menu uses TagLayoutPopup instead of TopListPopup, so it raises the
                // open flag and sets the dismiss listener itself rather than through
                // initTopListPopup.
                mClickMeunIndex = 4;
                isShowPopupWindow = true;
                mTagLayoutPopup = new TagLayoutPopup(mActivity);
                mTagLayoutPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setMenuBlackStyle();
                    }
                });
                setMenuOrangeStyle();
                PopupCarCarAdapter mOptionAdapterFour = new PopupCarCarAdapter(mActivity, mListTags.getCar_type());
                mOptionAdapterFour.setOnOptionTagCallBack(this);
                mTagLayoutPopup.show(mMenuCutLine, mOptionAdapterFour);
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_carsource_search_result;
    }

    private void getCarSourceList() {
        HashMap<String, String> params = new HashMap<>();
        // page is sent as a decimal string; brand_id and series_id come from the launching Intent
        // and are always put in.
        params.put("page", pageIndex + "");
        params.put("brand_id", brandId);
        params.put("series_id", seriesId);

        if (StringUtil.isNotEmpty(currentSortTag)) {
            params.put("order_rule", currentSortTag);
        }
        if (StringUtil.isNotEmpty(currrentModelId)) {
            params.put("model_id", currrentModelId);
        }
        if (StringUtil.isNotEmpty(currentAppear)) {
            params.put("color_appearance", currentAppear);
        }
        if (StringUtil.isNotEmpty(currentArea)) {
            params.put("pick_up_area_id", currentArea);
        }
        if (StringUtil.isNotEmpty(currentCarType)) {
            params.put("car_type", currentCarType);
        }
        // requestPage and seq are captured so the callbacks see this call's page and request
        // number, not later values of the fields. For example, if a load-more is running as seq 3
        // when a filter change starts seq 4, the late page-2 answer finds 3 != 4 and is dropped.
        final int requestPage = pageIndex;
        final int seq = ++mRequestSeq;
        String url = "https://app.carplatform.example/index.php/api/CarSource/carSourceList";
        OkHttpHelper.getInstance().post(url, params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int type) throws Exception {
                // A result is used only when it is non-empty and its status is 1; anything else
                // becomes null, which onResponse treats as no data.
                if (StringUtil.isNotEmpty(result)) {
                    ModelSourceCar sourceCar = new Gson().fromJson(result, ModelSourceCar.class);
                    if (sourceCar.getStatus() == 1) {
                        return sourceCar.getData();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int type) {
                // This response belongs to a superseded request; the newer request resets the
                // refresh and load indicators itself.
                if (seq != mRequestSeq) {
                    return;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
                // The unchecked cast relies on parseNetworkResponses returning either the data
                // list or null.
                ArrayList<ModelSourceCar.SourceCarItem> list = response != null ? (ArrayList<ModelSourceCar.SourceCarItem>) response : null;
                if (requestPage == 1) {
                    // A first page resets the end-of-list state, so load-more works again after a
                    // refresh or a filter change.
                    listview.setLoadCompleted(false);
                    if (list != null) {
                        mSourceCarList = list;
                        adapter.setCarSourceList(mSourceCarList);
                    } else {
                        //提示无数据
                        if (mSourceCarList != null) {
                            mSourceCarList.clear();
                            adapter.setCarSourceList(mSourceCarList);
                        }
                        // With a null first page, the list is emptied and the empty view with its
                        // tv_fabu button is shown.
                        listview.setEmptyView(emptyView);
                    }
                } else {
                    // Later pages are appended; a null page marks the list as fully loaded.
                    if (list != null) {
                        mSourceCarList.addAll(list);
                        adapter.setCarSourceList(mSourceCarList);
                    } else {
                        listview.setLoadCompleted(true);//显示加载完毕
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int type) {
                if (seq != mRequestSeq) {
                    return;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
                // A failed load-more rolls pageIndex back, so the next load-more asks for the same
                // page again; a failed first page leaves it at 1.
                if (requestPage > 1) {
                    pageIndex = requestPage - 1;
                }
            }
        });
    }

    private void getSourceSearch() {
        HashMap<String, String> params = new HashMap<>();
        params.put("brand_id", brandId);
        params.put("series_id", seriesId);
        String url = "https://app.carplatform.example/index.php/api/Carsource/getSourceSearch";
        OkHttpHelper.getInstance().get(url, params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int type) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelSourceListTags listTags = new Gson().fromJson(result, ModelSourceListTags.class);
                    if (listTags.getStatus() == 1) {
                        mListTags = listTags.getData();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int type) {
            }

            @Override
            public void onError(Call call, Exception e, int type) {

            }
        });
    }

    /**
     * 弹框
     *
     * @param index     menu index: 0 sort, 1 model, 2 color, 3 area
     * @param popLayout layout of the popup
     */
    private void initTopListPopup(int index, int popLayout) {
        isShowPopupWindow = true;
        // A new popup is built on every open; its dismiss listener restores the style of whichever
        // menu mClickMeunIndex names at dismiss time.
        mTopListPopup = new TopListPopup(this, popLayout, index);
        mTopListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setMenuBlackStyle();
            }
        });
        mTopListPopup.setOnOptionTagCallBack(this);
    }

    /**
     * Restores the unselected style of the current menu item.
     */
    private void setMenuBlackStyle() {
        // Index 0 (sort) has no arrow image, so only its text color changes.
        switch (mClickMeunIndex) {
            case 0:
                mTopTitleSortTv.setTextColor(getResources().getColor(R.color.color_222222));
                break;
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
                mMenuMoreTv.setTextColor(getResources().getColor(R.color.color_222222));
                mMenuUpDwonFourImg.setImageDrawable(getResources().getDrawable(R.mipmap.xiala));
                break;
        }
    }

    /**
     * Highlight counterpart of setMenuBlackStyle: orange text and the selected arrow for the menu
     * in mClickMeunIndex.
     */
    private void setMenuOrangeStyle() {
        switch (mClickMeunIndex) {
            case 0:
                mTopTitleSortTv.setTextColor(getResources().getColor(R.color.color_ff7206));
                break;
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
                mMenuMoreTv.setTextColor(getResources().getColor(R.color.color_ff7206));
                mMenuUpDwonFourImg.setImageDrawable(getResources().getDrawable(R.mipmap.xiala_xuanzhong));
                break;
        }
    }

    @Override
    public void onOptionTags(int sortId, String sortName) {
        // Both popups are dismissed because the callback does not say which one made the choice;
        // the dismiss listener then restores the menu's normal style.
        if (mTagLayoutPopup != null) {
            mTagLayoutPopup.dismiss();
        }
        if (mTopListPopup != null) {
            mTopListPopup.dismiss();//关闭筛选
        }
        isShowPopupWindow = false;

        // sortId chooses which filter receives sortName. For example, (3, "A") sets currentAppear,
        // and the next request carries color_appearance=A. An empty sortName drops that filter,
        // and an id outside 1 to 5 changes no filter but still reloads.
        switch (sortId) {
            case 1://sort
                currentSortTag = sortName;
                break;
            case 2://model
                currrentModelId = sortName;
                break;
            case 3://颜色
                currentAppear = sortName;
                break;
            case 4://area
                currentArea = sortName;
                break;
            case 5://car type
                currentCarType = sortName;
                break;
        }
        // Any selection restarts at page 1, so its response replaces the current list.
        pageIndex = 1;
        getCarSourceList();
    }

    @Override
    public void onOptionTags(Object bean) {
    }

    @Override
    public void onOptionTags(int sortId, String brandId, String brandName) {
    }
}
