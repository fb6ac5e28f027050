/*
 * Shows a paged, pull-to-refresh list of the buyer's orders for one status, which is passed in as
 * the fragment argument "type". The first load and a refresh set pageIndex to 1 and call getData,
 * and scrolling to the end raises pageIndex and calls getData again. getData sends the status, the
 * page and the host activity's applyUserId. Its callback clears mOrderList on page 1, appends each
 * page's orders and hands the whole list to the adapter. Tapping an order opens its detail page in
 * BrowerActivity.
 */
package com.tordavex.car.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.carsource.ui.CarSourceContainerActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.adapter.BuyOrderListAdapter;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelOrderList;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.ui.MyBuyOrderListActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 采购商订单列表
 */
public class BuyOrderListFragment extends BaseFragment {

    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    private BuyOrderListAdapter adapter;
    /**
     * Holds every page loaded since the last page-1 load, and the same list instance is passed to
     * the adapter on each response.
     */
    private ArrayList<ModelOrderList.OrderList> mOrderList = null;
    private SmallDialog smallDialog;
    /**
     * Page to request next, where 1 means a fresh load that replaces mOrderList; only refresh,
     * load-more and the error rollback change it.
     */
    private int pageIndex = 1;
    /**
     * Order status sent as the "status" parameter, read back from the arguments in initView.
     */
    private String type;
    private View emptyView;


    /**
     * Stores type in the arguments bundle, which initView reads back, so the value survives
     * fragment re-creation; without the bundle getArguments() is null and initView fails.
     */
    public static BuyOrderListFragment newInstance(String type) {
        BuyOrderListFragment fragment = new BuyOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_seller_order_list;
    }


    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        // initView creates smallDialog, mOrderList and adapter, so it has to run before initData
        // or any getData call.
        type = getArguments().getString("type");
        smallDialog = new SmallDialog(getActivity());
        mOrderList = new ArrayList<>();

        listview.setLoadAnimator(true);
        listview.getScrollView().setDividerHeight(0);
        adapter = new BuyOrderListAdapter(getActivity());

        listview.setAdapter(adapter);

        initEmptyView();
    }

    private void initEmptyView() {
        // Inflated once without a parent and attached to the list only when the first page comes
        // back with no data.
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        TextView tv_null = (TextView) emptyView.findViewById(R.id.empty_text);
        TextView tv_fabu = (TextView) emptyView.findViewById(R.id.tv_fabu);
        tv_null.setText("暂无订单，快到车源看看吧");
        tv_fabu.setText("车源");
        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CarSourceContainerActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initListener() {

        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 so that the response replaces the list
                // instead of appending to it.
                pageIndex = 1;
                getData();
            }
        });

        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Load-more asks for the next page, and onError steps pageIndex back if that
                // request fails.
                pageIndex++;
                getData();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object itemAtPosition = parent.getItemAtPosition(position);
                // Rows whose item is not an order are skipped, so only order rows open a detail
                // page.
                if (itemAtPosition instanceof ModelOrderList.OrderList) {
                    ModelOrderList.OrderList orderList = (ModelOrderList.OrderList) itemAtPosition;
                    Intent intent = new Intent(getActivity(), BrowerActivity.class);
                    BrowerEntity browerEntity = new BrowerEntity();
                    //webview页面

                    browerEntity.setUrl("orderList/orderdetail?orderid=" + orderList.getId() + "&type=buyer");
                    //传递对象
                    intent.putExtra("data", browerEntity);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The dialog stays up until onResponse or onError dismisses it.
        smallDialog.shows();

        refrshData();
    }

    private MyBuyOrderListActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to MyBuyOrderListActivity so that getData can send its applyUserId as
        // uid; this assumes that activity is the host.
        activity = (MyBuyOrderListActivity) context;
    }

    /**
     * Resets to page 1 and reloads, but the old rows stay until the response arrives and clears
     * them.
     */
    public void refrshData() {
        pageIndex = 1;
        getData();
    }

    /**
     * 查询买家订单列表
     */
    private void getData() {

        String url = "https://api.example/index.php/api/Carorder/orderList";
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "buyer");
        // Concatenation turns a null type into the text "null" instead of throwing.
        params.put("status", type + "");
        params.put("page", pageIndex + "");
        params.put("uid", activity.applyUserId);
        OkHttpHelper.getInstance().get(url, params, new OkCallback<ArrayList<ModelOrderList.OrderList>>() {

            @Override
            public ArrayList<ModelOrderList.OrderList> parseNetworkResponses(String response, int id) throws Exception {
                // Returns null for an empty body or for a status other than 1, and onResponse
                // reads null as "no data"; a Gson parse error is thrown from here.
                if (StringUtil.isNotEmpty(response)) {
                    Gson gson = new Gson();
                    ModelOrderList modelOrderList = gson.fromJson(response, ModelOrderList.class);

                    if (modelOrderList.getStatus() == 1) {
                        return modelOrderList.getData();
                    }
                }
                return null;

            }


            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Undoes the load-more increment so that a retry asks for the same page: a failed
                // request for page 3 leaves pageIndex at 2, and page 1 is never lowered to 0.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(ArrayList<ModelOrderList.OrderList> orderList, int id) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);

                // Clearing only on page 1 lets a refresh replace the list while later pages append
                // to it.
                if (pageIndex == 1) {
                    mOrderList.clear();
                }
                if (orderList != null) {
                    mOrderList.addAll(orderList);
                } else {
                    // Null on page 1 shows the empty view; null on a later page tells the list
                    // that loading is complete.
                    if (pageIndex == 1) {
                        listview.setEmptyView(emptyView);
                    } else {
                        listview.setLoadCompleted(true);
                    }
                }
                // The adapter always gets the full accumulated list, even when this response added
                // nothing.
                adapter.setBuyOrderList(mOrderList);
            }
        });
    }




}
