/*
 * Lists settlement bills page by page, filtered by the status passed in at creation and always
 * sent with order_type 2. initView wires refresh, load-more and taps, then loads page 1. A tap
 * opens one of two detail screens by statements_type. requestService's callback replaces the list
 * and adapter on page 1 and appends rows on later pages. After each page-1 load that has data, it
 * also runs IsSignatureTool.isSignature, whose onGone callback refreshes the adapter. A failed
 * load-more steps the shared page counter back.
 */
package com.tordavex.car.warehouseFinance.fragment;

import android.content.Intent;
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
import com.tordavex.car.warehouseFinance.ui.WareExtensionSettlementDetail;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class FragmentWareCommonSettlement extends BaseFragment {
    @Override
    public int setLayoutId() {
        return R.layout.fragment_ware_settlement;
    }

    /**
     * The int is saved under "type" and becomes status, which every request sends as the status
     * filter.
     */
    public static FragmentWareCommonSettlement newInstance(int type) {
        FragmentWareCommonSettlement fragment = new FragmentWareCommonSettlement();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Current page sent as "page", starting at 1; load-more raises it, refresh resets it, and a
     * failed load above page 1 lowers it.
     */
    int page = 1;

    @BindView(R.id.listview_settlement)
    SwipeRefreshListView listview;
    private WareCommonSettlementListAdapter adapter;


    /**
     * Rows shown by the adapter. Taps read statements_type and id from it by position; later pages
     * are appended to it.
     */
    ArrayList<ModelSettlementList.SettlementList> entitys;
    private View emptyView;
    ModelSettlementList model;
    SmallDialog smallDialog;

    /**
     * Empty view for a page 1 without data: shared layout, tv_fabu hidden, list-specific message
     * set.
     */
    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        View fabu = emptyView.findViewById(R.id.tv_fabu);
        fabu.setVisibility(View.GONE);
        TextView text = (TextView) emptyView.findViewById(R.id.empty_text);
        text.setText("暂无代还结算单");
    }

    private int status;

    @BindView(R.id.no_network)
    View no_network;

    @Override
    public void initView() {
        initEmptyView();

        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        smallDialog = new SmallDialog(getActivity());
        // Read once here; every later request reuses this value as its status filter.
        status = getArguments().getInt("type");
        listview.setLoadAnimator(true);
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Raise before requesting so the next page is fetched; the counter goes from 1 to
                // 2 on the first scroll to the end.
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
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // statements_type 1 opens WareApplySettlementDetail through its static starter,
                // and 2 opens WareExtensionSettlementDetail with the id as an "id" extra. Other
                // values are ignored.
                if (entitys.get(position).getStatements_type() == 1) {
                    WareApplySettlementDetail.startActivity(getActivity(), entitys.get(position).getId() + "");
                } else if (entitys.get(position).getStatements_type() == 2) {
                    startActivity(new Intent(getActivity(), WareExtensionSettlementDetail.class).putExtra("id", entitys.get(position).getId() + ""));
                }
            }
        });
        requestService();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initIntentData() {

    }

    /**
     * Requests the current page. The dialog is closed in parseNetworkResponses or onError.
     */
    public void requestService() {
        smallDialog.shows();

        HashMap<String, String> params = new HashMap<>();
        // Sends order_type "2", the current page and status; for example, page 3 with status 1
        // sends page=3 and status=1.
        params.put("order_type", 2 + "");
        params.put("page", page + "");
        params.put("status", status + "");

        OkHttpHelper.getInstance().get("https://app.vehiclefinance.example/index.php/kapi/Bill/commonRepaybillList", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                // A blank body becomes null, which onResponse skips without touching the list.
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                smallDialog.dismiss();
                // Undo the load-more step so the same page is asked for again; page 1 is left as
                // is.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Object o, int i) {
                // Loading indicators are cleared before any parsing, including for a null body.
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (o != null) {
                    model = new Gson().fromJson(o.toString(), ModelSettlementList.class);
                    // Page 1 replaces entitys and builds a new adapter over the response's list.
                    if (page == 1) {
                        if (model.getData() != null) {
                            entitys = model.getData();
                            adapter = new WareCommonSettlementListAdapter(getActivity(), model.getData());
                            listview.setAdapter(adapter);

                            // Called after the new adapter is set. onGone calls refresh(1) on the
                            // adapter field as it stands when the callback fires, and onSkip does
                            // nothing.
                            IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
                                @Override
                                public void onSkip() {

                                }

                                @Override
                                public void onGone() {
                                    adapter.refresh(1);
                                }
                            });
                        } else {
                            // The adapter was created together with entitys, so it is non-null
                            // here. The old rows are cleared before the empty view is shown.
                            if (entitys != null) {
                                entitys.clear();
                                adapter.setData(entitys);
                            }
                            listview.setEmptyView(emptyView);
                        }

                    } else {
                        // Rows from later pages are added only when present; a missing or empty
                        // array leaves the list as it is.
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
     * Public reload from page 1 with the same status, matching a pull-to-refresh.
     */
    public void refreshData() {
        page = 1;
        requestService();
    }
}
