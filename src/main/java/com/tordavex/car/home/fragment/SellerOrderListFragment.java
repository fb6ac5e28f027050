/*
 * Keeps one growing list of seller orders for the status string passed to newInstance and fills it
 * page by page from the order-list endpoint. initView creates mOrderList, the adapter and the
 * empty view, and initListener wires pull-to-refresh (page back to 1), load-more (page plus one)
 * and item taps to the order detail page. Every fetch goes through getData. Its callback clears
 * mOrderList on page 1, appends what came back, and hands the whole list to the adapter again.
 * initView must run before any fetch, since the callback uses mOrderList, the adapter and the
 * dialog it creates.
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
import com.tordavex.car.home.adapter.SellOrderListAdapter;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelOrderList;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.ui.MyBuyOrderListActivity;
import com.tordavex.car.home.ui.MySellerOrderListActivity;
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
 * Shows seller-side orders for one status filter, with pull-to-refresh and load-more paging. The
 * host activity is a MyBuyOrderListActivity or a MySellerOrderListActivity; getData reads
 * applyUserId from it.
 */
public class SellerOrderListFragment extends BaseFragment {

    /**
     * Status filter read from the arguments and sent as the "status" request parameter.
     */
    private String type;
    private View emptyView;
    private SmallDialog smallDialog;

    @BindView(R.id.listview)
    SwipeRefreshListView listview;

    /**
     * Rows from every page loaded so far, kept across requests and passed whole to the adapter
     * after each response.
     */
    private ArrayList<ModelOrderList.OrderList> mOrderList = null;
    /**
     * One-based page number. Refresh sets it to 1, load-more raises it before the request, and a
     * failed request lowers it again when above 1.
     */
    private int pageIndex = 1;

    private SellOrderListAdapter adapter;
    /**
     * Host context saved in onAttach; getData casts it to one of the two host activity types to
     * read applyUserId.
     */
    private Context activity;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_seller_order_list;
    }
    /**
     * The status goes into the arguments bundle under "type", the key initView reads back, so the
     * fragment relies on being built through this method.
     */
    public static SellerOrderListFragment newInstance(String type) {
        SellerOrderListFragment fragment = new SellerOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView() {
        type = getArguments().getString("type");
        smallDialog = new SmallDialog(getActivity());
        mOrderList = new ArrayList<>();
        listview.setLoadAnimator(true);
        // Zero divider height, so no separator lines are drawn between order rows.
        listview.getScrollView().setDividerHeight(0);
        adapter = new SellOrderListAdapter(getActivity());
        listview.setAdapter(adapter);
        initEmptyView();

    }

    /**
     * Builds the empty view without attaching it; getData sets it on the list only when page 1
     * returns no data, and its button opens the car source screen.
     */
    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
        TextView bt = (TextView) emptyView.findViewById(R.id.tv_fabu);
        emptyText.setText("暂无订单，快到寻车看看吧");
        bt.setText("寻车");
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Resetting to 1 makes the callback clear mOrderList, so a refresh replaces rows
                // instead of appending duplicates.
                pageIndex = 1;
                getData();
            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Incremented before the request, so after pages 1 and 2 the request asks for page
                // 3; if that fails, onError brings the counter back to 2.
                pageIndex += 1;
                getData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The instanceof check skips any position whose item is not an order, so only real
                // order rows open the detail page.
                Object obj = parent.getItemAtPosition(position);
                if (obj instanceof ModelOrderList.OrderList) {
                    ModelOrderList.OrderList entity = (ModelOrderList.OrderList)obj;
                    Intent intent = new Intent(getActivity(), BrowerActivity.class);
                    BrowerEntity mEntity = new BrowerEntity();
                    // The detail screen is a browser activity loading a relative URL built from
                    // the order id with type=seller.
                    mEntity.setUrl("orderList/orderdetail?orderid=" + entity.getId() + "&type=seller");
                    intent.putExtra("data",mEntity);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The loading dialog is shown only for this first load; both callbacks in getData dismiss
        // it.
        smallDialog.shows();
        refrshData();
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = context;
    }

    /**
     * Public entry for callers to reload from page 1.
     */
    public void refrshData() {
        pageIndex = 1;
        getData();
    }

    /**
     * 获取订单列表
     */
    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "seller");
        param.put("status", type + "");
        param.put("page", pageIndex + "");
        // When the host is a MySellerOrderListActivity its applyUserId is sent; any other host is
        // cast to MyBuyOrderListActivity.
        param.put("uid", activity instanceof MySellerOrderListActivity ? ((MySellerOrderListActivity) activity).applyUserId : ((MyBuyOrderListActivity) activity).applyUserId);
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Carorder/orderList", param, new OkCallback<ArrayList<ModelOrderList.OrderList>>() {

            @Override
            public ArrayList<ModelOrderList.OrderList> parseNetworkResponses(String result, int id) throws Exception {
                // Returns null for an empty body or a status other than 1; onResponse treats null
                // as no data for the requested page.
                ArrayList<ModelOrderList.OrderList> datas = null;
                if (StringUtil.isNotEmpty(result)) {
                    ModelOrderList mModel = new Gson().fromJson(result, ModelOrderList.class);
                    if (mModel.getStatus() == 1) {
                        datas = mModel.getData();
                    }
                }
                return datas;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Lowering the page again lets the next load-more retry the same page; page 1 is
                // never lowered to 0.
                if (pageIndex > 1) pageIndex -= 1;
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
            }

            @Override
            public void onResponse(ArrayList<ModelOrderList.OrderList> response, int id) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (pageIndex == 1) {
                    mOrderList.clear();
                }
                if (response != null) {
                    mOrderList.addAll(response);
                } else {
                    // A null result on page 1 shows the empty view, while on later pages it marks
                    // loading completed. An empty but non-null list triggers neither and adds no
                    // rows.
                    if (pageIndex == 1) {
                        listview.setEmptyView(emptyView);
                    } else {
                        listview.setLoadCompleted(true);
                    }
                }
                // The adapter gets the same accumulated list after each response, including the
                // page-1 null case.
                adapter.setSellOrderList(mOrderList);
            }
        });
    }
}
