/*
 * Shows the car series of one brand for one model type, grouped under labels. The brand id and
 * model type from the launch extras serve as both the request parameters and the cache key. A
 * cached body is shown first, or a loading dialog on a cache miss, and the network reply then
 * replaces the list and refreshes the cache. initSeriesCarList flattens the server's groups into
 * one list in which the first series of each group carries the group name as its label. Tapping a
 * series opens CarModeActivity, and a ModelPostCar event closes this screen.
 */
package com.tordavex.car.car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.car.adapter.CarSeriesAdapter;
import com.tordavex.car.car.model.ModelPostCar;
import com.tordavex.car.car.model.ModelSeriesCar;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarSeriesActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    private CarSeriesAdapter adapter;
    private String moduleName;

    /**
     * The flat list given to the adapter is created once in initView, then cleared and refilled on
     * each initSeriesCarList call rather than replaced.
     */
    private ArrayList<ModelSeriesCar.Series> mSeriesList;
    private SmallDialog smallDialog;
    private String modelType;


    /**
     * These extra keys must match the ones initView reads back.
     */
    public static void startActivity(Activity activity, String module_id, String module_name
            , String modelType) {
        Intent intent = new Intent(activity, CarSeriesActivity.class);
        intent.putExtra("module_id", module_id);
        intent.putExtra("module_name", module_name);
        intent.putExtra("model_type", modelType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListener();
        EventBus.getDefault().register(CarSeriesActivity.this);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_car_series;
    }


    private void initView() {
        smallDialog = new SmallDialog(this);

        String mdouleId = getIntent().getStringExtra("module_id");
        moduleName = getIntent().getStringExtra("module_name");
        modelType = getIntent().getStringExtra("model_type");
        mSeriesList = new ArrayList<>();
        adapter = new CarSeriesAdapter(this);
        listview.setAdapter(adapter);
        // The key is the endpoint URL followed by "?id=" and "&model_type=" in that order, e.g.
        // brand 12 and type 2 give "...?id=12&model_type=2". It must stay identical to the string
        // the network callback stores under, or the cache never hits.
        String content = RequestDataCache.getRequestCache("https://app.carplatform.example/index.php/api/Carinfo/getSeriesByBrandId"+"?id="+mdouleId+"&model_type="+modelType);
        if (StringUtil.isNotEmpty(content)){
            ModelSeriesCar modelSeriesCar = new Gson().fromJson(content, ModelSeriesCar.class);
            if (modelSeriesCar.getStatus()==1){
                initSeriesCarList(modelSeriesCar.getData());
            }
        }else{
            smallDialog.shows();
        }

        // The network refresh runs on every open, including after a cache hit.
        getSeriesByBrandId(mdouleId);
    }


    private void initListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                if (object instanceof ModelSeriesCar.Series) {
                    ModelSeriesCar.Series series = (ModelSeriesCar.Series) object;
                    // Passes the brand name from the launch extras along with the tapped series,
                    // so the next screen has both names and the model type.
                    CarModeActivity.startActivity(CarSeriesActivity.this, series.getId()
                            , moduleName, series.getName(),modelType);
                }

            }
        });
    }


    @OnClick(R.id.tv_back)
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_back:
                finish();
                break;

        }
    }


    /**
     * 传递车辆品牌获取车系信息
     *
     * @param mdouleId 品牌的ID
     */
    private void getSeriesByBrandId(String mdouleId) {
        // The same two values that build the cache key are sent as query parameters.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mdouleId);
        params.put("model_type", modelType);
        // The raw OkCallback type means onResponse receives an Object and must cast it.
        OkHttpHelper.getInstance().get("https://app.carplatform.example/index.php/api/Carinfo/getSeriesByBrandId", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {

                if (StringUtil.isNotEmpty(response)) {
                    ModelSeriesCar modelSeriesCar = new Gson().fromJson(response, ModelSeriesCar.class);
                    if (modelSeriesCar.getStatus() == 1) {
                        // Stored only for status 1, under exactly the key initView looks up.
                        RequestDataCache.addRequestCache("https://app.carplatform.example/index.php/api/Carinfo/getSeriesByBrandId"+"?id="+mdouleId+"&model_type="+modelType,response);

                        return modelSeriesCar.getData();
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
                    // The cast holds because parseNetworkResponses returns either ModelSeriesCar's
                    // data list or null.
                    ArrayList<ModelSeriesCar.SeriesCar> mSeriesCarList = (ArrayList<ModelSeriesCar.SeriesCar>) response;
                    initSeriesCarList(mSeriesCarList);
                    // The empty view is attached when there are no groups or when the first group
                    // has a null series list. A first group with series shows normally, even if
                    // later groups are empty.
                    if (mSeriesCarList.isEmpty() || mSeriesCarList.get(0).getSeries() == null) {
                        listview.setEmptyView(findViewById(R.id.ll_empty_layout));
                    }
                } else {
                    // A null result comes from an empty body or a status other than 1. The empty
                    // view appears only while the adapter has no rows, so cached rows stay
                    // visible.
                    listview.setEmptyView(findViewById(R.id.ll_empty_layout));
                }

            }
        });
    }


    /**
     * @param mSeriesCarList 加载车辆级别信息
     */
    private void initSeriesCarList(ArrayList<ModelSeriesCar.SeriesCar> mSeriesCarList) {
        // A null input leaves the rows already shown untouched.
        if (mSeriesCarList == null) {
            return;
        }
        if (mSeriesList != null) {
            mSeriesList.clear();
        }

        // Example: groups A with [a1, a2] and B with [b1] become [a1 labelled A, a2, b1 labelled
        // B].
        for (int i = 0; i < mSeriesCarList.size(); i++) {
            ModelSeriesCar.SeriesCar seriesCar = mSeriesCarList.get(i);
            String name = seriesCar.getName();
            ArrayList<ModelSeriesCar.Series> series = seriesCar.getSeries();
            // A group whose series list is null adds no rows, so its name never appears as a
            // label.
            if (series != null) {
                for (int j = 0; j < series.size(); j++) {
                    ModelSeriesCar.Series seriesModel = series.get(j);
                    if (j == 0) {
                        seriesModel.setLabel(name);
                    }
                    mSeriesList.add(seriesModel);
                }
            }

        }
        adapter.serCarSeriesList(mSeriesList);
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
}
