/*
 * Shows a car brand list grouped by letter, with a floating section title, a side letter bar and a
 * header grid of common brands. initData reads the cached brand-list response, or shows a dialog
 * and calls getCarList when there is none. Both paths end in initCarList, which fills mBrandList
 * (the adapter's rows) and mNormalBrandList (the header grid) and sets the side bar letters.
 * onScroll reads mBrandList to pick the floating title's text and offset. initView must run before
 * initData, because it creates the lists, adapter, dialog and header view that the loading path
 * uses.
 */
package com.tordavex.car.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.car.model.ModelBrandCar;
import com.tordavex.car.car.widget.SlideListView;
import com.tordavex.car.carsource.ui.CarSourceIsHavePermission;
import com.tordavex.car.carsource.ui.CarSourceSearchActivity;
import com.tordavex.car.carsource.ui.CarSourceSeriesActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.adapter.CarSourceAdapter;
import com.tordavex.car.home.adapter.CarSourceHeaderAdapter;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 车源
 */
public class CarSourceFragment extends BaseFragment implements AbsListView.OnScrollListener {

    @BindView(R.id.car_listview)
    SwipeRefreshListView car_listview;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    private View headerView;
    /**
     * Side bar letters, one entry per letter group in server order, uppercased; rebuilt on every
     * initCarList.
     */
    private String[] slideList;
    private NoScrollGridView gridView;
    private SmallDialog smallDialog;
    private CarSourceAdapter carAdapter;
    @BindView(R.id.title_layout)
    LinearLayout ll_firth_letter;
    @BindView(R.id.title_layout_area)
    TextView tv_firth_letter;
    /**
     * Brand index (header rows already subtracted) of the top row at the previous onScroll, so the
     * title is only reset when the top row changes; it can be negative.
     */
    private int lastFirstVisibleItem = 0;
    /**
     * Brands whose group letter is a single A–Z character; these are the main list rows.
     */
    private ArrayList<ModelBrandCar.BrandData.Brand> mBrandList;
    /**
     * Brands from every other group, shown in the header grid instead of the main list.
     */
    private ArrayList<ModelBrandCar.BrandData.Brand> mNormalBrandList;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SlideListView sideBar;
    @BindView(R.id.no_network)
    View no_network;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_car_source;
    }

    @Override
    public void initView() {
        smallDialog = new SmallDialog(getActivity());
        mBrandList = new ArrayList<>();
        mNormalBrandList = new ArrayList<>();

        sideBar.setTextView(dialog);
        carAdapter = new CarSourceAdapter(getActivity());
        car_listview.setAdapter(carAdapter);

        // The scroll listener goes on the inner list so onScroll gets raw row indexes that include
        // header rows.
        car_listview.getScrollView().setOnScrollListener(this);
        // Paging is off; new data only comes from pull-to-refresh or the first load.
        car_listview.setEnabledLoad(false);

        // The header is only inflated here; initCarList attaches it to the list.
        addListViewHeader();
        car_listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-fetches the whole brand list; both callbacks in getCarList stop the
                // refresh spinner.
                getCarList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume and only toggles the placeholder and content views; it does not
        // reload data.
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
            framelayout.setVisibility(View.GONE);
        } else {
            no_network.setVisibility(View.GONE);
            framelayout.setVisibility(View.VISIBLE);
            Log.e("Tag", "111111");
        }
    }

    @Override
    public void initListener() {
        sideBar.setOnTouchingLetterChangedListener(new SlideListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter is uppercased and its first char is looked up in the adapter;
                // -1 means no section, so the list does not move.
                int position = carAdapter.getPositionForSection(s.toUpperCase(Locale.getDefault()).charAt(0));
                if (position != -1) {
                    car_listview.getScrollView().setSelection(position);
                }
            }
        });
        car_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header row yields no Brand, so the instanceof check lets only brand rows
                // open the series screen.
                Object obj = parent.getItemAtPosition(position);
                if (obj instanceof ModelBrandCar.BrandData.Brand) {
                    ModelBrandCar.BrandData.Brand brand = (ModelBrandCar.BrandData.Brand) obj;
                    CarSourceSeriesActivity.startActivity(CarSourceFragment.this.getActivity(), brand.getId(), brand.getName());
                }
            }
        });
        // ll_search is also in the @OnClick set; whichever listener is set last wins, and both
        // open the search screen.
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarSourceSearchActivity.startActivity(getActivity());
            }
        });
    }

    @Override
    public void initData() {

        // Same key that getCarList writes after a successful fetch; if any cached copy exists it
        // is shown and no request is made until the user pulls to refresh.
        String json = RequestDataCache.getRequestCacheNoTime("https://app.carbrands.example/index.php/api/Carinfo/brandList?model_type=1");
        if (StringUtil.isNotEmpty(json)) {
            ModelBrandCar modelBrandCar = new Gson().fromJson(json, ModelBrandCar.class);
            // Status 1 marks a usable response, the same test getCarList applies before caching.
            if (modelBrandCar.getStatus() == 1) {
                initCarList(modelBrandCar.getData().getLetters());
            }
        } else {
            // With no cache, the dialog covers the first fetch; getCarList dismisses it on success
            // or error.
            smallDialog.shows();
            getCarList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1 with RESULT_OK, the permission check runs again.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            CarSourceIsHavePermission.isHavePermission(getActivity());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Nothing to place until initCarList has filled the brand rows.
        if (mBrandList == null || mBrandList.size() <= 0) {
            return;
        }

        // Header rows come before the brand rows, so the list row index is turned into a brand
        // index.
        int headerCount = car_listview.getScrollView().getHeaderViewsCount();
        firstVisibleItem -= headerCount;
        // The row below the top one, used to detect whether the next row begins a new letter
        // section.
        int firstVisibleItemSub = firstVisibleItem + 1;

        // Needs a row below the top one and a non-empty letter on the top row; otherwise only the
        // header case below applies.
        if (firstVisibleItem >= 0 && firstVisibleItemSub < mBrandList.size()
                && mBrandList.get(firstVisibleItem).getLetter().length() > 0) {
            char firstChar = mBrandList.get(firstVisibleItem).getLetter().toUpperCase(Locale.getDefault()).charAt(0);
            char firstCharSub = mBrandList.get(firstVisibleItemSub).getLetter().toUpperCase(Locale.getDefault()).charAt(0);
            // The first index of the next row's letter equals firstVisibleItem + 1 only when that
            // row starts a new section. For letters [A, A, B] with top row 1: the B section starts
            // at 2, which equals 1 + 1, so the push step below runs.
            int position = getPositionForSection(firstCharSub);
            int nectSection = firstVisibleItem + 1;

            // On a new top row the title returns to margin 0 and takes the letter found at the
            // first index of the top row's section.
            if (firstVisibleItem != lastFirstVisibleItem) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_firth_letter.getLayoutParams();
                params.topMargin = 0;
                ll_firth_letter.setLayoutParams(params);
                ll_firth_letter.setVisibility(View.VISIBLE);
                int section = getPositionForSection(firstChar);
                String letter = mBrandList.get(section).getLetter().toUpperCase(Locale.getDefault());
                if (letter.length() > 0){
                    // The "常" group gets the full common-brands label instead of one character.
                    if (letter.equals("常")){
                        tv_firth_letter.setText("常用品牌");
                    }else{
                        tv_firth_letter.setText(letter.subSequence(0, 1));
                    }
                }
            } else if (firstVisibleItem + headerCount == 0) {
                ll_firth_letter.setVisibility(View.VISIBLE);
                tv_firth_letter.setText("常用品牌");
            }
            // When the top row is the last of its section, the title slides up as that row leaves.
            // With a title height of 40 and a row bottom of 25, topMargin becomes -15; once the
            // bottom is 40 or more, the margin goes back to 0.
            if (position == nectSection) {
                View childView = view.getChildAt(0);
                if (childView != null) {
                    int titleHeight = ll_firth_letter.getHeight();
                    int bottom = childView.getBottom();
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_firth_letter
                            .getLayoutParams();
                    if (bottom < titleHeight) {
                        float pushedDistance = bottom - titleHeight;
                        params.topMargin = (int) pushedDistance;
                        ll_firth_letter.setLayoutParams(params);
                    } else {
                        // Resets only when needed, so layout is not requested on every scroll
                        // event.
                        if (params.topMargin != 0) {
                            params.topMargin = 0;
                            ll_firth_letter.setLayoutParams(params);
                        }
                    }
                }
            }
        } else if (firstVisibleItem < 0) {
            // The header row is at the top; its title is the common brands.
            ll_firth_letter.setVisibility(View.VISIBLE);
            tv_firth_letter.setText("常用品牌");
        }
        lastFirstVisibleItem = firstVisibleItem;
    }

    /**
     * Wired by the binding class through debouncing listeners, so fast repeated taps are dropped.
     */
    @OnClick({R.id.tv_back, R.id.tv_issue_carsource,R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.ll_search:
                CarSourceSearchActivity.startActivity(getActivity());
                break;
            case R.id.tv_issue_carsource:
                CarSourceIsHavePermission.isHavePermission(getActivity());
                break;
        }
    }

    /**
     * Fetches all brands grouped by letter. parseNetworkResponses turns the body into the letter
     * groups, and its result reaches onResponse; null (empty body or status other than 1) leaves
     * the list as it is.
     */
    public void getCarList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("model_type", String.valueOf(1));
        map.put("list_type", String.valueOf(1));

        OkHttpHelper.getInstance().get("https://app.carbrands.example/index.php/api/Carinfo/brandList", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelBrandCar modelBrandCar = new Gson().fromJson(result, ModelBrandCar.class);
                    if (modelBrandCar.getStatus() == 1) {
                        // The raw body is cached only after the status check, under the same key
                        // that initData reads.
                        RequestDataCache.addRequestCacheNoTime("https://app.carbrands.example/index.php/api/Carinfo/brandList?model_type=1", result);
                        return modelBrandCar.getData().getLetters();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the current list stays as it is; only the spinner and the dialog are
                // cleared.
                car_listview.setRefreshing(false);
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
                car_listview.setRefreshing(false);
                if (response != null) {
                    // Matches the type parseNetworkResponses returns for a successful body.
                    ArrayList<ModelBrandCar.BrandData.Letters> letters = (ArrayList<ModelBrandCar.BrandData.Letters>) response;
                    initCarList(letters);
                }
            }
        });
    }

    /**
     * Rebuilds both brand lists, the side bar letters and the header grid from the server groups;
     * null leaves everything unchanged.
     */
    private void initCarList(ArrayList<ModelBrandCar.BrandData.Letters> letters) {
        if (letters == null) {
            return;
        }

        // Cleared first so a refresh replaces the rows instead of appending them.
        mBrandList.clear();
        mNormalBrandList.clear();

        // matches() must cover the whole string, so only a single uppercase A–Z letter qualifies.
        // "B" goes to mBrandList, while "常" or "AB" goes to mNormalBrandList.
        Pattern pattern = Pattern.compile("^[A-Z]");

        slideList = new String[letters.size()];
        for (int i = 0; i < letters.size(); i++) {
            ModelBrandCar.BrandData.Letters letter = letters.get(i);
            for (ModelBrandCar.BrandData.Brand brand : letter.getBrands()) {
                // Each brand stores its group's uppercased letter; onScroll and
                // getPositionForSection read it later.
                String brandLetter = letter.getLetter().toUpperCase(Locale.getDefault());
                brand.setLetter(brandLetter);
                if (pattern.matcher(brandLetter).matches()) {
                    mBrandList.add(brand);
                } else {
                    mNormalBrandList.add(brand);
                }
            }
            // Every group letter goes to the side bar, including those whose brands went to the
            // header grid.
            slideList[i] = letter.getLetter().toUpperCase(Locale.getDefault());
            // The header is attached only when the first group is "常". Removing it first keeps
            // repeated refreshes from adding it twice.
            if (i == 0 && letter.getLetter().equals("常")) {
                car_listview.getScrollView().removeHeaderView(headerView);
                car_listview.getScrollView().addHeaderView(headerView);
            }
        }

        carAdapter.setBrandList(mBrandList);
        sideBar.setSortData(slideList);
        // With no common brands, the grid keeps whatever adapter it had before.
        if (mNormalBrandList != null && mNormalBrandList.size() > 0) {
            CarSourceHeaderAdapter headerAdapter = new CarSourceHeaderAdapter(getActivity(), mNormalBrandList);
            gridView.setAdapter(headerAdapter);
        }
    }

    /**
     * Linear scan for the first brand whose letter starts with the given char; returns 0 when none
     * matches. For letters [A, A, B] and 'B', it returns 2.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mBrandList.size(); i++) {
            ModelBrandCar.BrandData.Brand brand = mBrandList.get(i);
            String name = brand.getLetter().toUpperCase(Locale.getDefault());
            char firstChar = name.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 车ListView头部
     */
    private void addListViewHeader() {
        // Inflated once; initCarList reuses this view and its gridView on every load.
        headerView = View.inflate(getActivity(), R.layout.car_module_list_item_title, null);
        gridView = (NoScrollGridView) headerView.findViewById(R.id.gridView);
        TextView tvChar = (TextView) headerView.findViewById(R.id.catalog_car);
        tvChar.setText("常用品牌");
    }

    @Override
    public void initIntentData() {

    }

}
