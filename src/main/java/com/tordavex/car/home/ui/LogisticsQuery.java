/*
 * Drives a logistics query form: the user picks origin and destination cities, chooses one of two
 * transport types, and builds a list of cars before submitting. Transport type labels and a notice
 * text are shown from cache first, then refreshed by two chained requests (types, then text). City
 * picks come back as ModelPostCity events over EventBus, and the position field decides which end
 * of the route they fill. Car rows come back from LogisticsAddCar through onActivityResult. One
 * shared ModelAddCar gathers the route and transport choice, and the query button checks it, fills
 * in the total car count and passes it with the list to LogisticsSubmit.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.ModelAddCar;
import com.tordavex.car.home.model.ModelLauncher;
import com.tordavex.car.home.model.ModelTrasportType;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsQuery extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rl_start)
    RelativeLayout rl_start;//起始地址

    @BindView(R.id.rl_end)
    RelativeLayout rl_end;//目的地址

    @BindView(R.id.txt_start)
    TextView txt_start;// 起始地址

    @BindView(R.id.txt_end)
    TextView txt_end;// 目的地址

    @BindView(R.id.select1)
    ImageView select1;

    @BindView(R.id.select2)
    ImageView select2;

    @BindView(R.id.rl_add)
    RelativeLayout rl_add;//添加车辆

    @BindView(R.id.add_car)
    LinearLayout add_car;

    @BindView(R.id.txt_query)
    TextView txt_query;

    @BindView(R.id.daban)
    TextView daban;

    @BindView(R.id.savecar)
    TextView savecar;

    @BindView(R.id.zhuyi_txt)
    TextView zhuyi_txt;
    /**
     * Last city received from the picker, kept only to read its fields in onMessage.
     */
    private ModelPostCity mPostCity;

    /**
     * Which picker is open: 1 for origin, 2 for destination, 0 before any pick. onMessage reads it
     * to route the incoming city.
     */
    int position = 0;
    String startCityId, endCityId;

    Activity aty;
    SmallDialog smallDialog;
    ModelTrasportType model;
    LayoutInflater inflater;
    View view;
    TextView car_name, car_price, car_num;
    /**
     * The "text2" value from the notice response, passed to LogisticsAddCar when a new car is
     * added; null until the cache or the request supplies it.
     */
    String addText;

    /**
     * 选中第一种运输类型 bigBan = 1，选中第二种运输类型 saveCar = 1
     */
    int bigBan = 0, saveCar = 0;
    /**
     * Cars shown as rows; a row's index is the position handed to LogisticsAddCar, and edit
     * results replace or remove the entry at that index.
     */
    ArrayList<ModelAddCar> list = new ArrayList<>();
    /**
     * Query summary filled step by step: route from onMessage, transport type from onClick, total
     * count just before submit.
     */
    ModelAddCar modelAddCar = new ModelAddCar();
    /**
     * Scratch sum for the car count, reset to 0 after each query so repeated taps do not add onto
     * the previous total.
     */
    int carNumLast = 0;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LogisticsQuery.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.logistics_query;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        aty = this;

        initView();
    }

    /**
     * Fills labels from cached responses so the screen has content before the network answers,
     * then starts the refresh chain. The notice cache is read only when the type cache exists.
     */
    private void initView() {

        tv_title.setText("物流查询");
        smallDialog = new SmallDialog(aty);

        String cache = RequestDataCache.getRequestCacheNoTime("query_type");
        String cache1 = RequestDataCache.getRequestCacheNoTime("query_thing");

        if (StringUtil.isNotEmpty(cache)) {
            model = new Gson().fromJson(cache, ModelTrasportType.class);

            if (model != null && model.getData() != null) {
                // The first entry labels the rl_daban option and the second labels rl_save,
                // matching the indexes onClick uses.
                daban.setText(model.getData().get(0).getName());
                savecar.setText(model.getData().get(1).getName());
            }
            if (StringUtil.isNotEmpty(cache1)) {
                try {
                    JSONObject jsonObject = new JSONObject(cache1);
                    if (jsonObject.optInt("status") == 1) {
                        if (ModelLauncher.instance != null) {
                            // The customer service phone is appended only when
                            // ModelLauncher.instance is set; otherwise text1 is shown alone.
                            zhuyi_txt.setText(jsonObject.optJSONObject("data").optString("text1") + ModelLauncher.instance.getCustom_server_tel());
                        } else {
                            zhuyi_txt.setText(jsonObject.optJSONObject("data").optString("text1"));
                        }
                        addText = jsonObject.optJSONObject("data").optString("text2");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        getTransportType();
        // Registered here so that city events posted by AreaActivity reach onMessage; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // addCar depends on this inflater, so rows can only be rebuilt after initView has run.
        inflater = (LayoutInflater) aty.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Rebuilds every row from list on each call; clearing add_car first keeps rows from doubling
     * up after an add, edit or delete.
     */
    public void addCar() {
        add_car.removeAllViews();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                view = inflater.inflate(R.layout.logistics_add_car_item, null);
                car_name = (TextView) view.findViewById(R.id.car_name);
                car_price = (TextView) view.findViewById(R.id.car_price);
                car_num = (TextView) view.findViewById(R.id.car_num);

                car_name.setText(list.get(i).getName());
                car_price.setText("指导价：" + list.get(i).getCarPrice() + "万");
                car_num.setText(list.get(i).getCarNum() + "");
                add_car.addView(view);
                // A final copy of i for the listener to capture; it shadows the field position, so
                // tapping a row does not disturb city routing.
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the car editor for this row with its index, mode 2 and the current
                        // entry; edit results are handled under requestCode 2 with the index
                        // returned as "position".
                        LogisticsAddCar.startActivity(aty, position, 2, list.get(position), null);
                    }
                });
            }
        }
    }

    @OnClick({R.id.rl_start, R.id.rl_end, R.id.rl_daban, R.id.rl_save,
            R.id.tv_back, R.id.rl_add, R.id.txt_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_start:
                AreaActivity.startActivity(this, "请选择起始地");
                // Set after launching the picker; this still works because the city event only
                // arrives later, once the user has chosen.
                position = 1;
                break;
            case R.id.rl_end:
                AreaActivity.startActivity(this, "请选择目的地");
                position = 2;
                break;
            case R.id.rl_daban:
                // Until transport types load from cache or network, a tap on either option does
                // nothing.
                if (model == null || model.getData() == null) break;
                select1.setImageResource(R.mipmap.icon_tongyixieyi);
                select2.setImageResource(R.mipmap.icon_weixuan1);
                // bigBan and saveCar exclude each other, so exactly one is 1 once a type has been
                // chosen.
                bigBan = 1;
                saveCar = 0;
                modelAddCar.setTraType(model.getData().get(0).getName());
                modelAddCar.setTraTypeId(model.getData().get(0).getId());
                break;
            case R.id.rl_save:
                if (model == null || model.getData() == null) break;
                select2.setImageResource(R.mipmap.icon_tongyixieyi);
                select1.setImageResource(R.mipmap.icon_weixuan1);
                bigBan = 0;
                saveCar = 1;
                modelAddCar.setTraType(model.getData().get(1).getName());
                modelAddCar.setTraTypeId(model.getData().get(1).getId());
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_add:
                LogisticsAddCar.startActivity(aty, -1, 1, null, addText);
                break;
            case R.id.txt_query:
                // Checks run in order: origin, destination, transport type, then at least one car.
                // The first failure shows a toast and stops the query.
                if (StringUtil.isEmpty(modelAddCar.getStartPlace())) {
                    ToastUtils.showToast("请选择始发城市");
                    return;
                }
                if (StringUtil.isEmpty(modelAddCar.getEndPlace())) {
                    ToastUtils.showToast("请选择目的城市");
                    return;
                }
                if (bigBan == 0 && saveCar == 0) {
                    ToastUtils.showToast("请选择运输类型");
                    return;
                } else {
                    if (list == null || list.size() <= 0) {
                        ToastUtils.showToast("请添加车辆");
                        return;
                    }
                    // Sums the counts of all cars; for example, entries with counts 2 and 3 give a
                    // carNum of 5.
                    for (int i = 0; i < list.size(); i++) {
                        carNumLast += list.get(i).getCarNum();
                    }
                    modelAddCar.setCarNum(carNumLast);
                    carNumLast = 0;

                    LogisticsSubmit.startActivity(aty, list, modelAddCar);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK with request 1 appends a new car. With request 2 it replaces the car at the
        // returned position, removing and then inserting at the same index so row order is kept.
        // Result code 1002 with request 2 deletes that car.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                list.add((ModelAddCar) data.getSerializableExtra("addcar"));
                addCar();
            } else if (requestCode == 2) {
                list.remove(data.getIntExtra("position", -1));
                list.add(data.getIntExtra("position", -1), (ModelAddCar) data.getSerializableExtra("addcar"));
                addCar();
            }
        } else if (resultCode == 1002) {
            if (requestCode == 2) {
                list.remove(data.getIntExtra("position", -1));
                addCar();
            }
        }

    }

    /**
     * Runs on the main thread because it changes views. Each place string is the province name
     * followed by the city name, and the city id is stored alongside it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity postCity) {
        mPostCity = postCity;
        if (position == 1) {
            txt_start.setText(mPostCity.getCityName());
            startCityId = mPostCity.getCityId();
            modelAddCar.setStartPlace(mPostCity.getPrivenceName() + mPostCity.getCityName());
            modelAddCar.setStartCity(startCityId);
        } else if (position == 2) {
            txt_end.setText(mPostCity.getCityName());
            endCityId = mPostCity.getCityId();
            modelAddCar.setEndPlace(mPostCity.getPrivenceName() + mPostCity.getCityName());
            modelAddCar.setEndCity(endCityId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * parseNetworkResponses passes the body through unchanged, or null if it is empty. onResponse
     * parses it, caches it under "query_type" only when data is present, and updates both labels.
     * It then starts getTransportText, so the notice request runs only after a non-null type
     * response.
     */
    public void getTransportType() {

        HashMap<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().get("https://api.example/index.php/api/Carinfo/getTransportType", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {

                if (StringUtil.isNotEmpty(response)) {
                    return response;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the dialog is dismissed and the notice request is not started, so the
                // notice keeps its cached value.
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {

                if (response == null) return;
                model = new Gson().fromJson(response.toString(), ModelTrasportType.class);
                if (model != null && model.getData() != null) {
                    RequestDataCache.addRequestCacheNoTime("query_type", response.toString());
                    daban.setText(model.getData().get(0).getName());
                    savecar.setText(model.getData().get(1).getName());
                }

                getTransportText();
            }
        });

    }

    /**
     * Fetches the notice shown in zhuyi_txt and the add-car hint. The response is cached under
     * "query_thing" only when status is 1, the same key initView reads.
     */
    public void getTransportText() {

        HashMap<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().get("https://api.example/index.php/api/Carinfo/getTransportText", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {

                if (StringUtil.isNotEmpty(response)) {
                    return response;
                } else {
                    return null;
                }
            }

            // Network errors are ignored; the cached or empty notice stays on screen.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {

                if (response == null) return;

                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optInt("status") == 1) {
                        RequestDataCache.addRequestCacheNoTime("query_thing", response.toString());
                        if (ModelLauncher.instance != null) {
                            zhuyi_txt.setText(jsonObject.optJSONObject("data").optString("text1") + ModelLauncher.instance.getCustom_server_tel());
                        } else {
                            zhuyi_txt.setText(jsonObject.optJSONObject("data").optString("text1"));
                        }
                        addText = jsonObject.optJSONObject("data").optString("text2");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }
}
