/*
 * Searches car models by a price text, page by page, and returns the tapped model over EventBus.
 * Every edit of the text field and every pull-to-refresh resets to page 1, while reaching the
 * list's end loads the next page. All three go through getmodellistbyprice, which sends the page,
 * the price text and the type from the Intent. Each request gets a sequence number, and callbacks
 * from any request but the newest are dropped. Page 1 replaces the accumulated list and later
 * pages append to it. The activity is registered on EventBus from onCreate to onDestroy and closes
 * on any ModelPostCar.
 */
package com.tordavex.car.car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.car.adapter.CarFastSearchAdapter;
import com.tordavex.car.car.model.ModelModeCar;
import com.tordavex.car.car.model.ModelPostCar;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarModelSearchActivity extends BaseActivity {
    private static final String TAG = CarModelSearchActivity.class.getSimpleName();
    /**
     * The next page to request, starting at 1. Load-more raises it before the request, and onError
     * lowers it again.
     */
    private int pageIndex=1;
    /**
     * Counts the requests issued. Only a callback whose captured number still equals this value
     * may touch the list or the spinners.
     */
    private int requestSeq;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.et_view)
    EditText et_view;
    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    private CarFastSearchAdapter adapter;
    /**
     * Read from the Intent, defaulting to 1, and sent unchanged as the "type" query parameter.
     */
    private int type;
    /**
     * Accumulates results across pages; the same list object is handed to the adapter after every
     * response.
     */
    private ArrayList<ModelModeCar.ModeCar> modeCarList = null;

    public static void startActivity(Activity activity,int type) {
        Intent intent = new Intent(activity, CarModelSearchActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        listview.setLoadAnimator(true);
        adapter = new CarFastSearchAdapter(this);
        type = getIntent().getIntExtra("type",1);
        listview.setAdapter(adapter);
        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0.5f));
        // Must exist before any callback runs, because onResponse clears and appends to it without
        // a null check.
        modeCarList = new ArrayList<>();
        initListener();
    }

    private void initListener() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // If this page fails, onError steps pageIndex back so the next load-more asks for
                // the same page again.
                pageIndex++;
                getmodellistbyprice();
            }
        });
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getmodellistbyprice();
            }
        });
        et_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pageIndex = 1;
                // Fires on every keystroke; the sequence check keeps only the last request's
                // answer. For example, typing "1" then "12" issues requests 1 and 2, and if
                // request 1 replies last it is ignored.
                getmodellistbyprice();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof ModelModeCar.ModeCar) {

                    ModelModeCar.ModeCar car = (ModelModeCar.ModeCar) item;
                    ModelPostCar data = new ModelPostCar();
                    // The brand name fills the module field, and unlike CarModeActivity no model
                    // type is set.
                    data.setSeriesName(car.getSeries_name());
                    data.setModuleName(car.getBrand_name());
                    data.setCarInfo(car);
                    data.setFrom(TAG);
                    EventBus.getDefault().post(data);
                    finish();
                }

            }
        });

    }

    private void getmodellistbyprice() {
        String price = et_view.getText().toString().trim();
        // Captured because pageIndex can change before the reply arrives.
        final int page = pageIndex;
        // Pre-increment makes this the newest number, which invalidates every request still in
        // flight.
        final int seq = ++requestSeq;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", ""+pageIndex);
        params.put("price", price);
        params.put("type", "" + type);
        OkHttpHelper.getInstance().get("https://app.backend.example/index.php/api/Carinfo/getmodellistbyprice", params, new OkCallback<ArrayList<ModelModeCar.ModeCar>>() {
            @Override
            public ArrayList<ModelModeCar.ModeCar> parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    ModelModeCar mModelcar = new Gson().fromJson(s, ModelModeCar.class);
                    if(mModelcar.getStatus()==1){
                        return mModelcar.getData();
                    }
                }
                return null;

            }
            @Override
            public void onError(Call call, Exception e, int id) {
                if (seq != requestSeq) {
                    return;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Example: a failed page 3 sets pageIndex back to 2. Page 1 is never rolled back.
                if (page > 1) {
                    pageIndex = page - 1;
                }
            }
            @Override
            public void onResponse(ArrayList<ModelModeCar.ModeCar> response, int id) {
                if (seq != requestSeq) {
                    return;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Clearing happens even when the response is null, so a search with no results
                // shows an empty list instead of old rows.
                if(page==1){
                    modeCarList.clear();
                }
                if(response!=null){
                    modeCarList.addAll(response);
                }else{
                    // A null result on a later page is taken as the end of the data and stops
                    // further load-more; on page 1 it only leaves the list empty.
                    if(page!=1){
                        listview.setLoadCompleted(true);
                    }
                }
                adapter.setCarFastData(modeCarList);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_car_model_search;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCar data) {
       finish();
    }
}
