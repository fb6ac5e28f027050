/*
 * Shows a paged, pull-to-refresh list of abnormal cars for one order, taking the order id from the
 * launching intent. initView wires the list, the adapter and its confirm popup, then fetches page
 * 1. Pull-to-refresh and a broadcast with INTENT_FILTER_REFRESH reset page to 1, and reaching the
 * list end increments it. requestService posts page and order id, and its callback replaces the
 * rows on page 1 or appends them on later pages. The page field and the entitys list are shared by
 * all these paths. The receiver registered in initView is unregistered in onDestroy.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.adapter.AbnormalListAdapter;
import com.tordavex.car.orderFinance.model.ModelAbnormalList;
import com.tordavex.car.orderFinance.popup.AbnormalCarPupup;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class DAbnormalCar extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    Activity aty;
    @BindView(R.id.qianzhang_num)
    TextView qianzhang_num;
    @BindView(R.id.list_abnormal)
    SwipeRefreshListView list_abnormal;
    AbnormalListAdapter vehicleAdapter;
    /**
     * Page the next request asks for. Refresh, load-more, the broadcast and error rollback all
     * change it.
     */
    int page = 1;
    /**
     * Rows handed to the adapter. Page-1 responses replace this reference, and later pages append
     * to it.
     */
    ArrayList<ModelAbnormalList.AbnormalData.CarData> entitys = new ArrayList<>();
    ModelAbnormalList model;
    LayoutInflater inflater;
    SmallDialog smallDialog;
    String order_id;
    /**
     * Anchor for the abnormal-car popup opened from the adapter's confirm callback.
     */
    View view1;
    AbnormalCarPupup abnormalCarPupup;
    View emptyView;
    /**
     * Action string for broadcasts that make this screen reload from page 1.
     */
    public static final String INTENT_FILTER_REFRESH = "intent_filter_refresh";
    /**
     * Launches this screen for an order; the id travels under the "order_id" extra that initView
     * reads back.
     */
    public static void startActivity(Activity activity,
            String orderId) {
        Intent intent = new Intent(activity, DAbnormalCar.class);
        intent.putExtra("order_id",orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        // Runs after super.onCreate because it looks up views of the layout named by setLayoutId.
        initView();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(circleReceiver);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_abnormal_car;
    }

    private void initView() {
        tv_title.setText("异常车辆");
        smallDialog = new SmallDialog(aty);
        order_id = getIntent().getStringExtra("order_id");
        inflater = (LayoutInflater) aty
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view1=findViewById(R.id.view1);
        // The adapter starts with the empty list; rows appear when a response calls setData.
        vehicleAdapter = new AbnormalListAdapter(aty,  entitys);
        list_abnormal.setAdapter(vehicleAdapter);
        vehicleAdapter.setOnConfirmclick(new AbnormalListAdapter.onConfirmclick() {
            @Override
            public void onConfirmOnclick(ArrayList<ModelAbnormalList.AbnormalData.CarData.BadCar> list) {
                // Each confirm click builds a new popup for the given bad-car list and shows it at
                // view1.
                abnormalCarPupup=new AbnormalCarPupup(aty,list);
                abnormalCarPupup.show(view1);

            }
        });
        list_abnormal.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            // 加载更多回调
            @Override
            public void onListLoad() {
                // The page is advanced before requesting. If the request fails, onError moves it
                // back so the next load-more asks for the same page.
                page++;
                requestService(order_id);
            }
        });
        list_abnormal.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                requestService(order_id);

            }
        });
        // Initial load of page 1. The empty view built next is attached only when a page-1
        // response has no cars.
        requestService(order_id);
        initEmptyView();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(INTENT_FILTER_REFRESH);
        registerReceiver(circleReceiver, intentFilter);
        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
            @Override
            public void onSkip( ) {


            }

            @Override
            public void onGone() {
                // When IsSignatureTool calls onGone, the adapter's refresh runs with 1. onSkip
                // does nothing.
                vehicleAdapter.refresh(1);
            }
        });

    }

    private void initEmptyView(){
        emptyView = View.inflate(aty, R.layout.emptyview, null);
        // The shared empty layout's tv_fabu is hidden, leaving only the message text.
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        TextView empty_text = (TextView) emptyView.findViewById(R.id.empty_text);
        empty_text.setText("暂无异常车辆");
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view){
        if (view.getId() == R.id.tv_back){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Posts the current page and order id. The response is handled by the page that was
     * requested, even if the page field has changed by the time it arrives.
     */
    public void requestService(String orderId) {
        // The dialog is dismissed in parseNetworkResponses once a body arrives, or in onError on
        // failure.
        smallDialog.shows();
        // Example: load-more sets page to 3, then a refresh sets it to 1 before the page-3 reply
        // arrives. That reply is still appended, and a page-3 failure would leave page alone
        // because page no longer equals 3.
        final int reqPage = page;
        HashMap<String,String> map = new HashMap<>();
        map.put("page",""+reqPage);
        map.put("order_id",orderId);
        OkHttpHelper.getInstance().post( "https://app.example/index.php/dapi/Order/badCarList",map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String response, int id)
                    throws Exception {
                smallDialog.dismiss();
                // An empty body becomes null, which onResponse treats as nothing to show.
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                // Only a load-more whose page is still current is rolled back. For example, page 3
                // failing while page is still 3 sets page to 2. A failed page 1 keeps page at 1.
                if(reqPage>1&&page==reqPage){
                    page--;
                }
                // Both indicators are cleared on every outcome, so the list can be pulled or
                // scrolled again.
                list_abnormal.setRefreshing(false);
                list_abnormal.setLoading(false);
            }

            @Override
            public void onResponse(Object response, int id) {
                list_abnormal.setRefreshing(false);
                list_abnormal.setLoading(false);
                if(response==null)
                    return;
                // Gson maps the JSON body onto ModelAbnormalList, and the result is kept in the
                // model field.
                model = new Gson().fromJson(response.toString(), ModelAbnormalList.class);
                if(reqPage==1){
                    if(model.getData()!=null){
                        qianzhang_num.setText(model.getData().getOrder_number());
                        // A missing or empty car list on page 1 clears entitys and sets the empty
                        // view.
                        if(model.getData().getCardata()!=null&&model.getData().getCardata().size()>0){
                            // The response's own list becomes entitys, so later pages append to
                            // that list.
                            entitys=model.getData().getCardata();

                        }else{
                            entitys.clear();
                            list_abnormal.setEmptyView(emptyView);
                        }
                        vehicleAdapter.setData(entitys);
                    }else{
                        if(entitys!=null){
                            entitys.clear();
                            vehicleAdapter.setData(entitys);
                        }
                        // The empty view is also attached when the whole data object is absent.
                        list_abnormal.setEmptyView(emptyView);
                    }
                }else {
                    // On later pages, an absent or empty car list changes nothing and leaves the
                    // rows already shown.
                    if(model.getData()!=null){
                        if(model.getData().getCardata()!=null&&model.getData().getCardata().size()>0){
                            entitys.addAll(model.getData().getCardata());
                            vehicleAdapter.setData(entitys);
                        }
                    }
                }
            }
        });
    }

    private BroadcastReceiver circleReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the refresh action restarts from page 1, just as pull-to-refresh
            // does.
            if (intent != null && intent.getAction().equals(INTENT_FILTER_REFRESH)) {
                   page=1;
                   requestService(order_id);
            }

        }
    };
}
