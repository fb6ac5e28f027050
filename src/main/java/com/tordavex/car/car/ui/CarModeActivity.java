/*
 * Shows the model list for one car series and hands the chosen model back to other screens over
 * EventBus. startActivity packs the series id, series name, module name and model type into the
 * Intent, and onCreate reads them in intView. If a cached response exists for the same query, the
 * list is filled from it at once; otherwise a loading dialog is shown. Either way, getmodelList
 * then asks the server, caches a successful body and replaces the list. Tapping a model posts a
 * ModelPostCar and closes the screen, while any other row opens CarModeInputActivity. The activity
 * stays registered on EventBus from onCreate to onDestroy and closes on any posted ModelPostCar.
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
import com.tordavex.car.car.adapter.CarModeAdapter;
import com.tordavex.car.car.model.ModelModeCar;
import com.tordavex.car.car.model.ModelModeCar.ModeCar;
import com.tordavex.car.car.model.ModelPostCar;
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

public class CarModeActivity extends BaseActivity {


    /**
     * Written into each posted ModelPostCar as its "from" value, so subscribers can tell which
     * screen made the choice.
     */
    private static final String TAG = CarModeActivity.class.getSimpleName();

    //适配器
    private CarModeAdapter adapter;

    //系列名
    private String seriesName;
    /**
     * Copied from the Intent and forwarded unchanged into every ModelPostCar built here.
     */
    private String moduleName;
    /**
     * Used three ways: as a query parameter, as part of the cache key, and as a value forwarded in
     * each ModelPostCar.
     */
    private String modelType;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Holds the list last shown, from the cache or the network. It stays null until one of them
     * delivers a success, and the non-model row click reads its first element.
     */
    private ArrayList<ModeCar> modeCarList;
    /**
     * Shown only when no cached list exists; both network callbacks dismiss it.
     */
    private SmallDialog smallDialog;

    /**
     * The extra keys here must match the ones intView reads back.
     */
    public static void startActivity(Activity activity, String id, String moduleName, String name, String model_type) {
        Intent intent = new Intent(activity, CarModeActivity.class);
        intent.putExtra("series_id", id);
        intent.putExtra("series_name", name);
        intent.putExtra("module_name", moduleName);
        intent.putExtra("model_type", model_type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intView();
        initListener();
        // Registration lets onMessage close this screen when CarModeInputActivity posts a
        // selection; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化视图
     */
    private void intView() {
        smallDialog = new SmallDialog(this);
        String series_id = getIntent().getStringExtra("series_id");
        seriesName = getIntent().getStringExtra("series_name");
        moduleName = getIntent().getStringExtra("module_name");
        modelType = getIntent().getStringExtra("model_type");
        adapter = new CarModeAdapter(this);
        listview.setAdapter(adapter);
        // This string must equal the key built in parseNetworkResponses, or the cache never hits.
        // For example, series_id 12 with modelType 1 gives the base path plus
        // "?series_id=12&model_type=1" in both places.
        String url = "https://app.backend.example/index.php/api/Carinfo/getModelList" + "?series_id="
                + series_id + "&model_type"
                + "=" + modelType;
        String requestCache = RequestDataCache.getRequestCache(url);
        // An empty cache entry or a status other than 1 leaves the list empty until the network
        // answers.
        if (StringUtil.isNotEmpty(requestCache)) {
            ModelModeCar modelcar = new Gson().fromJson(requestCache, ModelModeCar.class);
            if(modelcar.getStatus()==1){
                modeCarList = modelcar.getData();
                adapter.setModeCarList(modeCarList);

            }

        }else{
            // A spinner is needed only when nothing is on screen yet.
            smallDialog.shows();
        }
        // Runs even after a cache hit, so a cached list is always refreshed by the live response.
        getmodelList(series_id);
    }

    private void initListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // A row whose item is not a ModeCar, null included, falls to the else branch.
                if (item instanceof ModeCar) {
                    ModeCar car = (ModeCar) item;
                    ModelPostCar data = new ModelPostCar();
                    data.setSeriesName(seriesName);
                    data.setModuleName(moduleName);
                    data.setModelTye(modelType);
                    data.setCarInfo(car);
                    data.setFrom(TAG);
                    // This post also reaches this activity's own onMessage, which calls finish as
                    // well.
                    EventBus.getDefault().post(data);
                    finish();
                } else {
                    // With no models loaded there is no car to seed the input screen with, so the
                    // tap does nothing.
                    if (modeCarList == null || modeCarList.size() == 0) {
                        return;
                    }
                    ModelPostCar data = new ModelPostCar();
                    // The first model is used as the base record; CarModeInputActivity later adds
                    // the typed name to it.
                    data.setCarInfo(modeCarList.get(0));
                    data.setSeriesName(seriesName);
                    data.setModuleName(moduleName);
                    data.setModelTye(modelType);
                    CarModeInputActivity.startActivity(CarModeActivity.this, data);
                }


            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }


    /**
     * Sends the same series_id and model_type as the cache key. parseNetworkResponses turns the
     * body into a list or null, and onResponse receives that result.
     */
    private void getmodelList(final String series_id) {

        HashMap<String, String> params = new HashMap<>();
        params.put("series_id", series_id);
        params.put("model_type", modelType);
        OkHttpHelper.getInstance().get("https://app.backend.example/index.php/api/Carinfo/getModelList", params, new OkCallback() {
            @Override
            public ArrayList<ModeCar> parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    ModelModeCar modelcar = new Gson().fromJson(s, ModelModeCar.class);
                    if(modelcar.getStatus()==1){
                        // Only bodies with status 1 are cached, so a failed reply never overwrites
                        // a good cached list.
                        RequestDataCache.addRequestCache("https://app.backend.example/index.php/api/Carinfo/getModelList" + "?series_id="
                                + series_id + "&model_type"
                                + "=" + modelType,s);
                        return modelcar.getData();
                    }
                }
                // Null signals an empty or unsuccessful body; onResponse then keeps whatever list
                // is already shown.
                return null;

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the cached list, if any, stays on screen.
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
                // A null result keeps the list that was already set.
                if (response != null) {
                    modeCarList = (ArrayList<ModeCar>) response;
                    adapter.setModeCarList(modeCarList);
                }
                addListViewFooter();
            }
        });
    }

    private void addListViewFooter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must pair with the register call in onCreate; otherwise EventBus would keep delivering
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_car_mode;
    }

    /**
     * Runs on the main thread so finish is called from the UI thread, whichever thread posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCar data) {
        finish();
    }

}
