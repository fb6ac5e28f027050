/*
 * Shows a paged, pull-to-refresh list of settlement bills from the billList endpoint, optionally
 * narrowed to one applicant and, for type 0, to bill_type 1. initView shows the offline banner
 * when there is no network, wires the list listeners and sends the first request. requestService
 * builds the query from page, apply_uid and status, and its callback rebuilds the list on page 1
 * or appends on later pages. After a first page arrives, a signature check may switch the
 * adapter's mode.
 */
package com.tordavex.car.warehouseFinance.fragment;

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
import com.tordavex.car.warehouseFinance.adapter.WareSettlementListAdapter;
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
import java.util.Map;

import okhttp3.Call;

public class FragmentWareSettlement extends BaseFragment {



    @BindView(R.id.listview_settlement)
    SwipeRefreshListView listview;
    private WareSettlementListAdapter adapter;

    SmallDialog smallDialog;
    int page = 1;

    ArrayList<ModelSettlementList.SettlementList> entitys;
    ModelSettlementList model;

    private View emptyView;
    @BindView(R.id.no_network)
    View no_network;

    private int status;
    /**
     * Optional applicant filter set through refreshData(String); once set it stays in every later
     * request, including load-more and pull-to-refresh.
     */
    String apply_uid;

    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        ((TextView) (emptyView.findViewById(R.id.empty_text))).setText("暂无结算单");
    }

    public static FragmentWareSettlement newInstance(int type) {
        FragmentWareSettlement fragment = new FragmentWareSettlement();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        initEmptyView();
        // Only decides whether the offline banner shows; the request below is still sent.
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        smallDialog = new SmallDialog(getActivity());
        status = getArguments().getInt("type");
        listview.setLoadAnimator(true);
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Load-more advances page first; onError steps it back if the request fails.
                page++;
                requestService();
            }
        });
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestService();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WareApplySettlementDetail.startActivity(getActivity(), entitys.get(position).getId() + "");
            }
        });
        requestService();
    }

    public void requestService() {
        smallDialog.shows();
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("page", page + "");
        if (StringUtil.isNotEmpty(apply_uid)) {
            params.put("apply_uid", apply_uid);
        }
        // Example: newInstance(0) yields status 0, so the query gains bill_type=1; any other type
        // leaves bill_type out, and status itself is not sent by this method.
        if (status == 0) {
            params.put("bill_type", "1");
        }
        OkHttpHelper.getInstance().get("https://app.example/index.php/kapi/Bill/billList", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                smallDialog.dismiss();
                // Rolls back the page that load-more advanced, so after a failed fetch of page 4
                // the next load-more asks for 4 again; a failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Object o, int i) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (o != null) {
                    model = new Gson().fromJson(o.toString(), ModelSettlementList.class);
                    // Page 1 replaces entitys and the adapter with the new result, so the same
                    // list backs both the adapter and item clicks.
                    if (page == 1) {
                        if (model.getData() != null) {
                            entitys = model.getData();
                            adapter = new WareSettlementListAdapter(getActivity(), model.getData());
                            listview.setAdapter(adapter);
                            // The check runs after the new adapter is set, because onGone calls
                            // refresh(1) on that adapter; onSkip leaves it unchanged.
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
                            // A null first page empties any list already loaded and shows the
                            // empty view; entitys is null only before any first page with data has
                            // arrived.
                            if (entitys != null) {
                                entitys.clear();
                                adapter.setData(entitys);
                            }
                            listview.setEmptyView(emptyView);
                        }
                    } else {
                        // Later pages without rows are ignored, leaving the list as it is.
                        if (model.getData() != null && model.getData().size() > 0) {
                            entitys.addAll(model.getData());
                            adapter.setData(entitys);
                        }
                    }
                }
            }
        });
    }

    /**
     * Restarts from page 1, keeping the current apply_uid filter.
     */
    public void refreshData() {
        page = 1;
        requestService();
    }

    /**
     * Sets or replaces the applicant filter and reloads from page 1; a value that
     * StringUtil.isNotEmpty rejects is left out of the query.
     */
    public void refreshData(String apply_uid) {
        this.apply_uid = apply_uid;
        page = 1;
        requestService();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_ware_settlement;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

}
