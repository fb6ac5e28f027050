/*
 * Shows a paged, pull-to-refresh list of settlement bills fetched from the billList endpoint,
 * filtered by the status passed to newInstance. initView wires the list listeners and makes the
 * first request. requestService builds the query from page and status, and its callback either
 * replaces the list on page 1 or appends to it on later pages. page, entitys, model and adapter
 * are shared between the listeners and the callback, so initView must run before any refresh.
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
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.adapter.WareSettlementListAdapter;
import com.tordavex.car.warehouseFinance.model.ModelSettlementList;
import com.tordavex.car.warehouseFinance.ui.WareApplySettlementDetail;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FragmentWareMySignature extends BaseFragment {



    @BindView(R.id.listview_signature)
    SwipeRefreshListView listview;
    private WareSettlementListAdapter adapter;

    SmallDialog smallDialog;
    /**
     * One-based page number sent with each request: 1 means the list is rebuilt, and higher values
     * mean results are appended.
     */
    int page = 1;

    ArrayList<ModelSettlementList.SettlementList> entitys;
    ModelSettlementList model;

    private View emptyView;
    /**
     * Copied from the "type" argument and sent as the status query value, while the query's own
     * type parameter is fixed.
     */
    private int status;


    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        ((TextView) (emptyView.findViewById(R.id.empty_text))).setText("暂无结算单");
    }
    /**
     * Example: newInstance(2) stores type 2, so each request later sends type=1, page=n and
     * status=2.
     */
    public static FragmentWareMySignature newInstance(int type) {
        FragmentWareMySignature fragment = new FragmentWareMySignature();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initView() {
        initEmptyView();
        smallDialog = new SmallDialog(getActivity());
        status = getArguments().getInt("type");
        listview.setLoadAnimator(true);
        // Scrolling to the end advances page before requesting, so page 3 becomes 4 and the next
        // batch is fetched.
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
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
                // Relies on entitys holding the same rows, in the same order, as the adapter,
                // which onResponse keeps by giving the adapter that list.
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
        params.put("status", status + "");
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
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
            }

            @Override
            public void onResponse(Object o, int i) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (o != null) {
                    model = new Gson().fromJson(o.toString(), ModelSettlementList.class);
                    // On the first page a non-null result replaces both entitys and the adapter; a
                    // null result empties the existing list, if one was loaded, and shows the
                    // empty view.
                    if (page == 1) {
                        if (model.getData() != null) {
                            entitys = model.getData();
                            adapter = new WareSettlementListAdapter(getActivity(), model.getData());
                            listview.setAdapter(adapter);
                        } else {
                            if (entitys != null) {
                                entitys.clear();
                                adapter.setData(entitys);
                            }
                            listview.setEmptyView(emptyView);
                        }
                    } else {
                        // Later pages append only when they carry rows; otherwise a toast reports
                        // no data and the current list stays.
                        if(model.getData() != null&&model.getData().size()>0) {
                            entitys.addAll(model.getData());
                            adapter.setData(entitys);
                        }else {
                            ToastUtils.showLongToast("没有数据");
                        }
                    }
                }
            }
        });
    }
    /**
     * Restarts from page 1 so the callback rebuilds the list rather than appending.
     */
    public void refreshData() {
        page=1;
        requestService();
    }
    @Override
    public int setLayoutId() {
        return R.layout.fragment_ware_mysignature;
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
