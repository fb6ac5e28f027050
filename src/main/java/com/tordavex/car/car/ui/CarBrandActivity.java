/*
 * Shows a brand picker: brand groups keyed by letter are flattened into one list, shown in a
 * ListView with a letter side bar and a pinned section header that is pushed up as the next
 * section scrolls in. onCreate reads the "model_type" and "type" extras, fills the list at once
 * from a cached response for that model type, and then requests fresh data. A successful response
 * is cached and rebuilds the list through initCarList. Tapping a brand opens CarSeriesActivity,
 * and the search button opens CarModelSearchActivity. The screen closes itself when a ModelPostCar
 * or LocatingClue event arrives on the EventBus.
 */
package com.tordavex.car.car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.car.adapter.CarBrandAdapter;
import com.tordavex.car.car.model.ModelBrandCar;
import com.tordavex.car.car.model.ModelPostCar;
import com.tordavex.car.car.widget.SlideListView;
import com.tordavex.car.carlocating.model.ModelLocatingClue;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择品牌
 */
public class CarBrandActivity extends BaseActivity implements AbsListView.OnScrollListener {
    private CarBrandAdapter carAdapter;
    private ListView listview;
    private TextView dialog;
    private SlideListView sideBar;
    /**
     * Flat list of every brand in group order, each tagged with its group's upper-cased letter; it
     * is handed to the adapter, and onScroll and getPositionForSection index it by list position.
     */
    private ArrayList<ModelBrandCar.BrandData.Brand> mBrandList;
    private String model_type;
    private String[] slideList;
    private TextView tv_back,tv_firth_letter;
    private LinearLayout ll_firth_letter;
    /**
     * Starts at -1 so the first onScroll call after data arrives always sets the header text.
     */
    private int lastFirstVisibleItem = -1;
    private SmallDialog smallDialog;
    private int type = 0;
    /**
     * The "type" extra, only passed on to the search screen.
     */
    private int sucessType;

    /**
     * model_type selects which brands the request returns and forms part of the cache key; i
     * travels as the "type" extra.
     */
    public static void startActivity(Activity activity, String model_type,int i) {
        Intent intent = new Intent(activity, CarBrandActivity.class);
        intent.putExtra("model_type", model_type);
        intent.putExtra("type", i);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration makes the two onMessage handlers receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        sucessType = getIntent().getIntExtra("type",0);
        initView();
        initListener();
        getCarList();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_module_car;
    }

    private void initView() {
        model_type = getIntent().getStringExtra("model_type");
        smallDialog = new SmallDialog(this);
        mBrandList = new ArrayList<>();
        listview = (ListView) findViewById(R.id.world_listview);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar = (SlideListView) findViewById(R.id.sidrbar);
        ll_firth_letter = (LinearLayout) findViewById(R.id.title_layout);
        tv_firth_letter = (TextView) findViewById(R.id.title_layout_area);
        tv_back = (TextView) findViewById(R.id.tv_back);

        sideBar.setTextView(dialog);
        carAdapter = new CarBrandAdapter(this);
        listview.setAdapter(carAdapter);
        listview.setOnScrollListener(this);

        // The cache key is the request address plus model_type, the same key getCarList writes, so
        // a previous successful load is shown before the network answers.
        String json = RequestDataCache.getRequestCacheNoTime("https://api.carapp.example/index.php/api/Carinfo/brandList?model_type=" + model_type);
        if (StringUtil.isNotEmpty(json)) {
            ModelBrandCar brandData = new Gson().fromJson(json, ModelBrandCar.class);
            if (brandData.getStatus() == 1) {
                initCarList(brandData.getData().getLetters());
            }
        } else {
            // The loading dialog shows only when nothing is cached; both getCarList callbacks
            // dismiss it.
            smallDialog.shows();
        }
    }

    private void initListener() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SlideListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = carAdapter.getPositionForSection(s.toUpperCase(Locale.getDefault()).charAt(0));
                if (position != -1) {
                    listview.setSelection(position);
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The instanceof check lets only brand rows open the series screen.
                Object object = adapterView.getItemAtPosition(position);
                if (object instanceof ModelBrandCar.BrandData.Brand) {
                    ModelBrandCar.BrandData.Brand brand = (ModelBrandCar.BrandData.Brand) object;
                    CarSeriesActivity.startActivity(CarBrandActivity.this, brand.getId(), brand.getName(), model_type);
                }
            }
        });
        findViewById(R.id.tv_fast_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarModelSearchActivity.startActivity(CarBrandActivity.this,sucessType);
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    /**
     * Keeps a pinned header in sync with the first visible row. Whenever the first visible row
     * changes, the header is reset to top margin 0 and shows that row's section letter. When the
     * next row starts a new section, the header is pushed up by the amount the first row's bottom
     * is above the header's height, e.g. header height 40 and child bottom 25 give topMargin -15;
     * once bottom reaches 40 the margin goes back to 0.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mBrandList != null && mBrandList.size() > 0) {
            int nextSectionPosition = firstVisibleItem + 1;
            // A next row is needed for the section comparison, so the last row returns early.
            if (nextSectionPosition >= mBrandList.size())
                return;
            if (mBrandList.get(firstVisibleItem).getLetter().length() <= 0) //其中栏目不操作
                return;
            if (firstVisibleItem < 0)
                return;
            char firstChar = mBrandList.get(firstVisibleItem).getLetter().toUpperCase(Locale.getDefault()).charAt(0);
            char secondChar = mBrandList.get(nextSectionPosition).getLetter().toUpperCase(Locale.getDefault()).charAt(0);
            // This equals nextSectionPosition only when the next row is the first brand of a
            // different letter.
            int sectionPosition = getPositionForSection(secondChar);
            if (firstVisibleItem != lastFirstVisibleItem) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) ll_firth_letter.getLayoutParams();
                mlp.topMargin = 0;
                ll_firth_letter.setLayoutParams(mlp);
                ll_firth_letter.setVisibility(View.VISIBLE);
                String preLattes = mBrandList.get(getPositionForSection(firstChar)).getLetter().toUpperCase(Locale.getDefault());
                if (preLattes.length() > 0) {
                    // The group letter "常" is shown as its full label; other letters show only
                    // their first char.
                    if (preLattes.equals("常")) {
                        tv_firth_letter.setText("常用品牌");
                    } else {
                        tv_firth_letter.setText(preLattes.subSequence(0, 1));
                    }
                }
            }
            if (sectionPosition == nextSectionPosition) {
                View childView = view.getChildAt(0);
                if (childView != null) {
                    int titleHeight = ll_firth_letter.getHeight();
                    int bottom = childView.getBottom();
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) ll_firth_letter.getLayoutParams();
                    if (bottom < titleHeight) {
                        float pushedDistance = bottom - titleHeight;
                        mlp.topMargin = (int) pushedDistance;
                        ll_firth_letter.setLayoutParams(mlp);
                    } else {
                        if (mlp.topMargin != 0) {
                            mlp.topMargin = 0;
                            ll_firth_letter.setLayoutParams(mlp);
                        }
                    }
                }
            }
            lastFirstVisibleItem = firstVisibleItem;
        }
    }

    /**
     * 获取品牌列表
     */
    public void getCarList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("model_type", model_type);
        // parseNetworkResponses turns the body into the letter groups, or null for an empty body
        // or a status other than 1; onResponse then rebuilds the list. Only status-1 responses
        // replace the cache entry, and onError keeps whatever list is already shown.
        OkHttpHelper.getInstance().get("https://api.carapp.example/index.php/api/Carinfo/brandList", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String json, int i) throws Exception {
                if (StringUtil.isNotEmpty(json)) {
                    ModelBrandCar brandData = new Gson().fromJson(json, ModelBrandCar.class);
                    if (brandData.getStatus() == 1) {
                        RequestDataCache.addRequestCacheNoTime("https://api.carapp.example/index.php/api/Carinfo/brandList?model_type=" + model_type, json);
                        return brandData.getData().getLetters();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
                if (response != null) {
                    // The cast matches what parseNetworkResponses returns, since getLetters()
                    // results are the only non-null value it produces.
                    ArrayList<ModelBrandCar.BrandData.Letters> letters = (ArrayList<ModelBrandCar.BrandData.Letters>) response;
                    initCarList(letters);
                }
            }
        });
    }

    /**
     * 初始化品牌列表
     */
    private void initCarList(ArrayList<ModelBrandCar.BrandData.Letters> letters) {
        // The list is rebuilt from scratch: each brand is tagged with its group's upper-cased
        // letter and appended in order. slideList gets one entry per group, including groups
        // without brands, so the side bar and the list can differ in letters.
        if (letters == null)
            return;
        if (mBrandList != null)
            mBrandList.clear();
        slideList = new String[letters.size()];
        for (int i = 0; i < letters.size(); i++) {
            ModelBrandCar.BrandData.Letters data = letters.get(i);
            for (ModelBrandCar.BrandData.Brand car : data.getBrands()) {
                car.setLetter(data.getLetter().toUpperCase(Locale.getDefault()));
                mBrandList.add(car);
            }
            slideList[i] = data.getLetter().toUpperCase(Locale.getDefault());
        }
        carAdapter.setBrandList(mBrandList);
        sideBar.setSortData(slideList);
    }

    /**
     * Linear scan for the first brand whose letter starts with the given char, e.g. groups A with
     * 2 brands and B with 3 give 2 for 'B'; when no letter matches it returns 0, so the first row
     * is used.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mBrandList.size(); i++) {
            String sortStr = mBrandList.get(i).getLetter().toUpperCase(Locale.getDefault());
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCar modelPostCar) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelLocatingClue.LocatingClue clue) {
        finish();
    }
}
