/*
 * Shows the car series of one brand in a list, opened with a brand id and name passed as intent
 * extras. initView first fills the list from a cached copy of the series response, if one exists,
 * and shows the loading dialog only when there is none. It then always asks the server again. A
 * response with status 1 is written back to the cache and flattened by initSeriesCarList into one
 * list of Series rows, with the group name set as a label on each group's first row. Tapping a row
 * opens CarSourceListActivity with the brand id and that series' id and name.
 */
package com.tordavex.car.carsource.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.car.model.ModelSeriesCar;
import com.tordavex.car.carsource.adapter.CarSourceSeriesAdapter;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class CarSourceSeriesActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Brand id read from the intent; it is used in the cache key and the request, and passed on
     * unchanged when a row is tapped.
     */
    private String moduleId;
    private CarSourceSeriesAdapter adapter;
    /**
     * Flattened rows given to the adapter; rebuilt from scratch on every initSeriesCarList call,
     * so server data replaces cached rows instead of being appended.
     */
    private ArrayList<ModelSeriesCar.Series> mSeriesList;
    /**
     * Loading dialog, shown only when the cache is empty; either request callback dismisses it.
     */
    private SmallDialog smallDialog;

    /**
     * The extra keys "module_id" and "module_name" must match the keys that initView reads.
     */
    public static void startActivity(Activity activity, String moduleId, String moduleName) {
        Intent intent = new Intent(activity, CarSourceSeriesActivity.class);
        intent.putExtra("module_id", moduleId);
        intent.putExtra("module_name", moduleName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_car_source_series;
    }

    private void initView() {
        // Created before the cache check because the else branch and both request callbacks use
        // it.
        smallDialog = new SmallDialog(this);
        moduleId = getIntent().getStringExtra("module_id");
        String moduleName = getIntent().getStringExtra("module_name");
        tv_title.setText(moduleName);
        mSeriesList = new ArrayList<>();
        adapter = new CarSourceSeriesAdapter(this);
        listview.setAdapter(adapter);

        // The cache key is this full string with the id appended; getSeriesByBrandId builds the
        // same string when it writes, so a saved response is found here the next time the screen
        // opens.
        String url = "https://app.carinfo.example/index.php/api/Carinfo/getSeriesByBrandId?id=" + moduleId;
        String cacheSeries = RequestDataCache.getRequestCacheNoTime(url);
        if (StringUtil.isNotEmpty(cacheSeries)) {
            ModelSeriesCar data = new Gson().fromJson(cacheSeries, ModelSeriesCar.class);
            // Cached data is shown only if the stored body also had status 1, the same test the
            // request applies before saving.
            if (data.getStatus() == 1) {
                initSeriesCarList(data.getData());
            }
        } else {
            // With nothing to show yet, the dialog covers the wait; when cached rows exist the
            // refresh runs without it.
            smallDialog.shows();
        }
        // Called in both branches, so cached rows are shown first and then replaced when the
        // request succeeds.
        getSeriesByBrandId(moduleId);
    }

    private void initListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item comes from the adapter, and the instanceof check ignores any row that
                // is not a Series.
                Object itemAtPosition = adapterView.getItemAtPosition(i);
                if (itemAtPosition instanceof ModelSeriesCar.Series) {
                    ModelSeriesCar.Series series = (ModelSeriesCar.Series) itemAtPosition;
                    CarSourceListActivity.startActivity(CarSourceSeriesActivity.this, moduleId, series.getId(), series.getName());
                }
            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        }
    }

    /**
     * 请求服务器,根据品牌id获取车系信息
     */
    private void getSeriesByBrandId(String id) {
        // Used only as the cache key; the request itself sends the id through the params map.
        final String url = "https://app.carinfo.example/index.php/api/Carinfo/getSeriesByBrandId?id=" + id;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        OkHttpHelper.getInstance().get("https://app.carinfo.example/index.php/api/Carinfo/getSeriesByBrandId", params, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelSeriesCar data = new Gson().fromJson(result, ModelSeriesCar.class);
                    if (data.getStatus() == 1) {
                        RequestDataCache.addRequestCacheNoTime(url, result);
                        return data.getData();
                    }

                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
                if (response != null) {
                    // The cast matches what parseNetworkResponses returns, the same list type that
                    // initSeriesCarList takes from the cached data.
                    ArrayList<ModelSeriesCar.SeriesCar> list = (ArrayList<ModelSeriesCar.SeriesCar>) response;
                    initSeriesCarList(list);
                }
            }
        });
    }

    /**
     * 初始化车系列表
     */
    private void initSeriesCarList(ArrayList<ModelSeriesCar.SeriesCar> list) {
        // A null list leaves the current rows and adapter untouched.
        if (list == null) return;
        if (mSeriesList != null) mSeriesList.clear();
        for (int i = 0; i < list.size(); i++) {
            ModelSeriesCar.SeriesCar seriesCar = list.get(i);
            String name = seriesCar.getName();
            ArrayList<ModelSeriesCar.Series> series = seriesCar.getSeries();
            if (series != null) {
                for (int j = 0; j < series.size(); j++) {
                    ModelSeriesCar.Series s = series.get(j);
                    // Only the first series of each group gets the group name: groups A=[s1,s2]
                    // and B=[s3] become rows s1 (label A), s2, s3 (label B), so the label marks
                    // where each group starts.
                    if (j == 0) s.setLabel(name);
                    mSeriesList.add(s);
                }
            }
        }
        adapter.serCarSeriesList(mSeriesList);
    }

}
