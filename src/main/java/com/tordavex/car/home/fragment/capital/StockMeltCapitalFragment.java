/*
 * Shows a pull-to-refresh, load-more list of settlement bills gathered from three paged requests
 * for the same page number. Each load runs as a chain: getOrderJSList fetches type-1 bills, then
 * getExtendJSList fetches type-2 bills, then requestService fetches repay bills and merges all
 * three results into the list. The chain reaches the next step whether a request succeeds or
 * fails, so one failed source does not block the others. The page counter and the two intermediate
 * models are fields shared by the chain, and only the last step updates the list or adapter.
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
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.adapter.WareCommonSettlementListAdapter;
import com.tordavex.car.warehouseFinance.model.ModelSettlementList;
import com.tordavex.car.warehouseFinance.ui.WareApplySettlementDetail;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class StockMeltCapitalFragment extends BaseFragment {
    /**
     * Filled in by the generated binding class; it provides both the refresh gesture and the
     * load-more callback.
     */
    @BindView(R.id.listview_settlement)
    SwipeRefreshListView listview;
    /**
     * Made visible in initView when no network is found; no code here hides it again.
     */
    @BindView(R.id.no_network)
    View no_network;
    private WareCommonSettlementListAdapter adapter;
    private View emptyView;
    /**
     * Shared by all three requests of a round: load-more adds one, refresh and resume set it to 1,
     * and a failed repay request takes one back.
     */
    int page = 1;
    ModelSettlementList model;
    /**
     * Taken from the "type" argument and sent only as the "status" parameter of the repay request.
     */
    private int status;
    /**
     * Hold the first two results of the current round until requestService merges them; both are
     * cleared at the start of each round so a failed request cannot leave an earlier page's data
     * behind.
     */
    private ModelSettlementList mOrderModel;
    private ModelSettlementList mExtendModel;
    private ArrayList<ModelSettlementList.SettlementList> mAllList;
    /**
     * Backs the adapter and the item clicks, in the order order bills, extend bills, then repay
     * bills.
     */
    ArrayList<ModelSettlementList.SettlementList> entitys;

    String apply_uid;
    SmallDialog smallDialog;

    /**
     * The type is kept in the arguments bundle, so it is still there when the fragment is
     * recreated.
     */
    public static StockMeltCapitalFragment newInstance(int type) {
        StockMeltCapitalFragment fragment = new StockMeltCapitalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The empty view is built once and attached only when none of the three requests returns data
     * on page 1.
     */
    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        TextView empty_text = (TextView) emptyView.findViewById(R.id.empty_text);
        empty_text.setText("暂无结算单");
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order_or_stock_melt_capital;
    }

    @Override
    public void initView() {
        initEmptyView();
        if (!NetworkUtils.isNetwork(getActivity())){
            no_network.setVisibility(View.VISIBLE);
        }
        mAllList = new ArrayList<>();
        smallDialog = new SmallDialog(getActivity());
        // getArguments() is null for a fragment built without newInstance, which would make this
        // line throw.
        status = getArguments().getInt("type");
        listview.setLoadAnimator(true);
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                page++;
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position indexes entitys directly, so the adapter must show entitys in
                // the same order.
                WareApplySettlementDetail.startActivity(getActivity(), entitys.get(position).getId() + "");

            }
        });
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    // Loads the order bills, then the extend bills, then the repay bills, one after another.
    public void getOrderJSList() {
        // The dialog is shown again in requestService and dismissed when the second and third
        // responses are parsed.
        smallDialog.shows();
        mOrderModel = null;
        mExtendModel = null;
        final HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("page", page + "");
        map.put("order_type", "2");
        // Parsing returns the raw text, or null for an empty body, in which case onResponse skips
        // Gson but still moves on to the next request.
        OkHttpHelper.getInstance().get("https://app.example/index.php/kapi/Bill/billList", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure here leaves mOrderModel null, so this source adds nothing to the page.
                getExtendJSList();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    mOrderModel = new Gson().fromJson(response.toString(), ModelSettlementList.class);
                }

                getExtendJSList();
            }
        });
    }

    public void getExtendJSList() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("page", page + "");
        map.put("order_type", "2");
        OkHttpHelper.getInstance().get("https://app.example/index.php/kapi/Bill/billList", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                // A failure leaves mExtendModel null, and the chain still goes on to the repay
                // request.
                requestService();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    mExtendModel = new Gson().fromJson(response.toString(), ModelSettlementList.class);
                }
                requestService();
            }
        });
    }

    public void requestService() {
        smallDialog.shows();
        final HashMap<String, String> map = new HashMap<>();
        map.put("order_type", "2");
        map.put("page", page + "");
        map.put("status", status + "");
        OkHttpHelper.getInstance().get("https://app.example/index.php/kapi/Bill/commonRepaybillList", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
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
                // Taking the page back means the next load-more asks for the same page again; for
                // example, if page 2 fails, page returns to 1 and the next scroll requests 2.
                // Order and extend data fetched in this round is dropped.
                if (page > 1) page--;
            }

            @Override
            public void onResponse(Object response, int id) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (response != null) {
                    model = new Gson().fromJson(response.toString(), ModelSettlementList.class);
                    // Page 1 replaces the whole list, and later pages append to it.
                    if (page == 1) {
                        // The repay result counts when its data is non-null, even if it is empty,
                        // but the other two count only when non-empty; for example, with 3 order
                        // bills, no extend data and an empty repay list, 3 rows are shown.
                        if (model.getData() != null
                                || (mOrderModel != null && mOrderModel.getData() != null && mOrderModel.getData().size() > 0)
                                || (mExtendModel != null && mExtendModel.getData() != null && mExtendModel.getData().size() > 0)) {
                            entitys = new ArrayList<>();
                            if (mOrderModel != null && mOrderModel.getData() != null) {
                                entitys.addAll(mOrderModel.getData());
                            }
                            if (mExtendModel != null && mExtendModel.getData() != null) {
                                entitys.addAll(mExtendModel.getData());
                            }
                            if (model.getData() != null) {
                                entitys.addAll(model.getData());
                            }
                            // Each page-1 load builds a new adapter around a new list instead of
                            // reusing the old one.
                            adapter = new WareCommonSettlementListAdapter(getActivity(), entitys);
                            listview.setAdapter(adapter);
                            // The adapter is refreshed with 1 only when the tool calls onGone;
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
                            // Reached only when no source returned data on this page.
                            if (entitys != null) {
                                entitys.clear();
                                adapter.setData(entitys);
                            }
                            listview.setEmptyView(emptyView);
                        }
                    } else {
                        // Appends to the list built on page 1 and then hands the same list back to
                        // the adapter.
                        if (mOrderModel != null && mOrderModel.getData() != null && mOrderModel.getData().size() > 0) {
                            entitys.addAll(mOrderModel.getData());
                        }
                        if (mExtendModel != null && mExtendModel.getData() != null && mExtendModel.getData().size() > 0) {
                            entitys.addAll(mExtendModel.getData());
                        }
                        if (model.getData() != null && model.getData().size() > 0) {
                            entitys.addAll(model.getData());
                        }
                        adapter.setData(entitys);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment reloads from the first page, so results fetched by
        // load-more are replaced.
        page = 1;
        getOrderJSList();
    }

    public void refreshData() {
        page = 1;
        getOrderJSList();
    }

    public void refreshData(String apply_uid) {
        // Stores the value, then reloads from page 1 exactly as the no-argument overload does.
        this.apply_uid = apply_uid;
        page = 1;
        getOrderJSList();
    }
}
