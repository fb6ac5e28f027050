/*
 * Shows a list of vehicle model types. It fills the list first from a cached response body when
 * one exists, then refreshes it from the network. A loading dialog appears only when the cache is
 * empty, and the network callbacks dismiss it. On a status of 1 the reply is written to the cache
 * and replaces the list. Tapping a row opens CarBrandActivity with that row's model type and the
 * "type" extra received at launch. The screen listens on the default EventBus between onCreate and
 * onDestroy, and closes when a ModelPostCar or ModelLocatingClue.LocatingClue event arrives on the
 * main thread.
 */
package com.tordavex.car.car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.car.adapter.CarRulesAdapter;
import com.tordavex.car.car.model.ModelPostCar;
import com.tordavex.car.car.model.ModelTypeCar;
import com.tordavex.car.carlocating.model.ModelLocatingClue;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarRulesActivity extends BaseActivity {


    private ListView listview;
    private CarRulesAdapter adapter;
    private SmallDialog smalllDialog;
    /**
     * Holds the "type" extra read in onCreate, or 0 when it is absent; the screen only passes it
     * on to CarBrandActivity.
     */
    private int sucessType;

    /**
     * Stores the caller's type under the "type" key that onCreate reads back.
     */
    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, CarRulesActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_car_rules;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the views are built keeps both subscriber methods active for the
        // whole life of the screen; onDestroy pairs this with unregister.
        EventBus.getDefault().register(CarRulesActivity.this);
        sucessType = getIntent().getIntExtra("type", 0);
        initView();
        initListener();

    }

    private void initView() {

        smalllDialog = new SmallDialog(this);
        listview = (ListView) findViewById(R.id.listview);
        adapter = new CarRulesAdapter(this);
        listview.setAdapter(adapter);
        // The cache key is the same request URL that getmodeltype writes under, so a previously
        // successful reply can be shown at once.
        String content = RequestDataCache.getRequestCache("https://app.carplatform.example/index.php/api/Carinfo/getmodeltype");
        if (StringUtil.isNotEmpty(content)) {
            ModelTypeCar modelTypeCar = new Gson().fromJson(content, ModelTypeCar.class);
            // Only status 1 counts as usable; any other cached status leaves the list empty until
            // the network reply arrives.
            if (modelTypeCar.getStatus() == 1) {
                adapter.setCarRulesList(modelTypeCar.getData());
            }
        }else{
            // The dialog is shown only on a cache miss, but both network callbacks dismiss it.
            smalllDialog.shows();
        }

        // Runs whether or not the cache hit, so cached rows are always followed by a refresh.
        getmodeltype();
    }

    private void initListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                // The instanceof check ignores any row that is not a ModelType item.
                if (object instanceof ModelTypeCar.ModelType) {
                    ModelTypeCar.ModelType modelType = (ModelTypeCar.ModelType) object;
                    CarBrandActivity.startActivity(CarRulesActivity.this, modelType.getModel_type(),sucessType);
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
     * 获取车辆属性
     */

    private void getmodeltype() {
        // parseNetworkResponses runs first, and its return value becomes onResponse's argument; a
        // null return leaves the current list as it is.
        OkHttpHelper.getInstance().get("https://app.carplatform.example/index.php/api/Carinfo/getmodeltype", null, new OkCallback<ArrayList<ModelTypeCar.ModelType>>() {
            @Override
            public ArrayList<ModelTypeCar.ModelType> parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelTypeCar modelTypeCar = new Gson().fromJson(response, ModelTypeCar.class);
                    if (modelTypeCar.getStatus() == 1) {
                        // The raw body is cached only after the status check, so a reply with
                        // another status never replaces a good cached one.
                        RequestDataCache.addRequestCache("https://app.carplatform.example/index.php/api/Carinfo/getmodeltype",response);
                        return modelTypeCar.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smalllDialog.dismiss();
            }

            @Override
            public void onResponse(ArrayList<ModelTypeCar.ModelType> response, int id) {
                smalllDialog.dismiss();
                if (response!=null){
                    adapter.setCarRulesList(response);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both subscribers close this screen once a later step in the selection flow posts its result,
     * so this list does not stay on the back stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCar modelPostCar) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelLocatingClue.LocatingClue locatingClue) {
        finish();
    }
}
