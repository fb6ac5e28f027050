/*
 * Shows settlement bills by sending two requests to the same bill-list endpoint for each page.
 * getOrderJSList fetches type=1 into mOrderModel and then calls getExtendJSList from both its
 * error and response callbacks. getExtendJSList fetches type=2 and merges both results into
 * entitys. Both requests read the shared page counter, so refresh, load-more and the refreshData
 * overloads only set page and restart at getOrderJSList. The dialog shown by the first request is
 * dismissed in the second request's callbacks.
 */
package com.tordavex.car.home.fragment.capital;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.adapter.WareDSettlementListAdapter;
import com.tordavex.car.orderFinance.ui.DOrderSettlementDetail;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.model.ModelSettlementList;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 订单结算
 */
public class OrderMeltCapitalFragment extends BaseFragment {


    /**
     * mOrderModel holds the latest type=1 result for getExtendJSList to merge; it is null when
     * that request failed or returned an empty body.
     */
    private ModelSettlementList mOrderModel, mExtendModel;


    @BindView(R.id.listview_settlement)
    SwipeRefreshListView listview;
    @BindView(R.id.no_network)
    View no_network;

    private int status;
    private WareDSettlementListAdapter adapter;
    private ArrayList<ModelSettlementList.SettlementList> mAllList = new ArrayList<>();
    private View emptyView;
    SmallDialog smallDialog;
    ModelSettlementList model;
    /**
     * List behind the adapter; onItemClick indexes it by position. It stays null until a page-1
     * load produces rows.
     */
    ArrayList<ModelSettlementList.SettlementList> entitys;
    String apply_uid;
    /**
     * One-based page number used by both requests of one load.
     */
    int page = 1;

    public static OrderMeltCapitalFragment newInstance(int type) {
        OrderMeltCapitalFragment fragment = new OrderMeltCapitalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order_or_stock_melt_capital;
    }

    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        // Hides the button so only the text shows when there are no bills.
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无结算单");
    }

    @Override
    public void initView() {

        initEmptyView();
        // Checked once at setup; loading still starts below even when the no-network view is
        // shown.
        if (!NetworkUtils.isNetwork(getActivity()))
            no_network.setVisibility(View.VISIBLE);

        smallDialog = new SmallDialog(getActivity());
        status = getArguments().getInt("type");
        listview.setLoadAnimator(true);

        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Load-more raises page before both requests run, so type=1 and type=2 are fetched
                // for the same new page.
                page += 1;
                getOrderJSList();
            }
        });
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getOrderJSList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position indexes entitys directly; each adapter set in getExtendJSList is
                // built on or given that list, so rows and positions line up.
                DOrderSettlementDetail.startActivity(
                        getActivity(),
                        String.valueOf(entitys.get(position).getId()));
            }
        });

        // First load starts here at page 1.
        getOrderJSList();
    }

    /**
     * 加载 type=1 的结算单，完成后接着加载 type=2 的结算单
     */
    public void getOrderJSList() {
        // The dialog spans both requests; getExtendJSList dismisses it whether it parses or fails.
        smallDialog.shows();
        HashMap<String, String> mData = new HashMap<>();
        mData.put("type", "1");
        mData.put("page", page + "");
        mData.put("order_type", "1");
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/kapi/Bill/billList", mData, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // The raw body is passed on unparsed; Gson parsing happens in onResponse.
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed type=1 request still continues to the type=2 request. mOrderModel is
                // cleared so rows from an earlier page are not merged again.
                mOrderModel = null;
                getExtendJSList();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    // An empty body is treated like a failure: no type=1 rows, and the type=2
                    // request still runs.
                    mOrderModel = null;
                    getExtendJSList();
                    return;
                }

                mOrderModel = new Gson().fromJson(response.toString(), ModelSettlementList.class);
                getExtendJSList();
            }
        });
    }

    /**
     * 加载 type=2 的结算单，并与 type=1 的结果合并显示
     */
    public void getExtendJSList() {
        HashMap<String, String> mData = new HashMap<>();
        mData.put("type", "2");
        mData.put("page", page + "");
        mData.put("order_type", "1");
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/kapi/Bill/billList", mData, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Dismissing during parsing closes the dialog before onResponse updates the list.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                smallDialog.dismiss();
                // Only a type=2 failure lowers the page. A page 3 failure returns it to 2, so the
                // next load-more asks for page 3 again.
                if (page > 1) page -= 1;
            }

            @Override
            public void onResponse(Object response, int id) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                // An empty type=2 body leaves the list as it was and does not lower the page.
                if (response == null) return;

                model = new Gson().fromJson(response.toString(), ModelSettlementList.class);

                if (page == 1) {
                    if (model.getData() != null) {
                        // entitys and model.getData() are the same list. After addAll, the adapter
                        // built from model.getData() shows type=1 rows followed by type=2 rows.
                        entitys = model.getData();
                        if (mOrderModel != null && mOrderModel.getData() != null) {
                            // With 3 type=1 rows and 5 type=2 rows, positions 0 to 2 hold type=1
                            // bills and 3 to 7 hold type=2 bills.
                            entitys.addAll(0, mOrderModel.getData());
                        }

                        // Each page-1 load with type=2 data builds a new adapter and replaces the
                        // previous one on the list.
                        adapter = new WareDSettlementListAdapter(getActivity(),model.getData());
                        listview.setAdapter(adapter);

                        // When IsSignatureTool calls back onGone, the adapter is refreshed with 1;
                        // onSkip leaves it unchanged.
                        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
                            @Override
                            public void onGone() {
                                adapter.refresh(1);
                            }

                            @Override
                            public void onSkip() {

                            }
                        });
                    } else {
                        // With no type=2 data on page 1, earlier rows are replaced by the type=1
                        // rows, and the empty view is shown when there are none.
                        if (entitys != null) {
                            // Clearing first keeps rows from an earlier load from staying on
                            // screen after a refresh.
                            entitys.clear();
                            if (mOrderModel != null && mOrderModel.getData() != null) {
                                entitys.addAll(mOrderModel.getData());
                            }
                            adapter.setData(entitys);
                        } else if (mOrderModel != null && mOrderModel.getData() != null && mOrderModel.getData().size() > 0) {
                            entitys = new ArrayList<>(mOrderModel.getData());
                            adapter = new WareDSettlementListAdapter(getActivity(), entitys);
                            listview.setAdapter(adapter);
                        }
                        // The empty view is set in every page-1 load that has no type=2 data,
                        // whichever branch above ran.
                        listview.setEmptyView(emptyView);
                    }
                } else {
                    // On later pages the type=1 rows are appended before the type=2 rows. The
                    // adapter is refreshed whenever either page adds rows.
                    if (mOrderModel != null && mOrderModel.getData() != null && mOrderModel.getData().size() > 0) {
                        // This branch expects entitys to have been set by an earlier page-1 load
                        // that produced rows.
                        entitys.addAll(mOrderModel.getData());
                        adapter.setData(entitys);
                    }
                    if (model.getData() != null && model.getData().size() > 0) {
                        entitys.addAll(model.getData());
                        adapter.setData(entitys);
                    }
                }
            }
        });
    }


    public void refreshData() {
        page = 1;
        getOrderJSList();
    }

    /**
     * Both refreshData overloads restart the two-request load at page 1; this one also records
     * apply_uid in the field first.
     */
    public void refreshData(String apply_uid) {
        this.apply_uid = apply_uid;
        page = 1;
        getOrderJSList();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initIntentData() {

    }
}
