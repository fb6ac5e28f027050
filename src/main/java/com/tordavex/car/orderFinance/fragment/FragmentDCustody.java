/*
 * Shows a paged, pull-to-refresh list of custody entries loaded from the entrustmentList endpoint.
 * The request uses the "type" argument, the current page and a fixed order_type of 1. Page 1
 * replaces the list, while later pages append to it. An empty or failed page 1 clears the list and
 * shows an empty view, and a failed later page steps the page counter back. Taps open the detail
 * screen, and the adapter can ask for a reload from page 1 through onListRefresh.
 */
package com.tordavex.car.orderFinance.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.adapter.DCarCustodyListAdapter;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.callback.OnListRefreshListener;
import com.tordavex.car.warehouseFinance.model.ModelCustodyList;
import com.tordavex.car.warehouseFinance.ui.WareCustodyDetailActivity;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FragmentDCustody extends BaseFragment implements OnListRefreshListener {
    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.no_network)
    View no_network;
    private View emptyView;

    private DCarCustodyListAdapter adapter;
    /**
     * One-based page counter shared by refresh, load-more and the response handler, which uses it
     * to decide between replace and append.
     */
    private int pageIndex = 1;
    /**
     * The same list object is handed to the adapter, so appends here are what the adapter
     * displays.
     */
    private ArrayList<ModelCustodyList.Custody> cusList = new ArrayList<>();
    private int type;

    /**
     * Passes the type through arguments so initView can read it after the fragment is recreated.
     */
    public static FragmentDCustody newInstance(int type) {
        FragmentDCustody fragment = new FragmentDCustody();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_ware_custody;
    }

    @Override
    public void initView() {
        // Only shows the no-network banner; the request below is still sent.
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        // Read before the adapter is built because both the adapter and the request parameters
        // depend on it.
        type = getArguments().getInt("type");
        listview.setLoadAnimator(true);
        adapter = new DCarCustodyListAdapter(getActivity(), type);
        adapter.setOnCustodyListRefreshListener(this);
        listview.setAdapter(adapter);
        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0));
        // Created before the first request so the asynchronous callbacks always have a dialog to
        // dismiss.
        smallDialog = new SmallDialog(getActivity());
        getEntrustmentList();
        smallDialog.shows();
        initEmptyView();
        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
            @Override
            public void onSkip() {
            }

            @Override
            public void onGone() {
                // The onGone outcome switches the adapter to mode 1 and redraws it; onSkip does
                // nothing.
                adapter.refresh(1);
            }
        });
    }

    private void initEmptyView() {
        // Kept ready, but attached to the list only when page 1 comes back with no data.
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        ((TextView) (emptyView.findViewById(R.id.empty_text))).setText("暂无可提车辆");
    }

    @Override
    public void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging, so the response replaces the list instead of
                // appending to it.
                pageIndex = 1;
                getEntrustmentList();
            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {

            @Override
            public void onListLoad() {
                // The page is incremented before the request and is stepped back if the
                // request fails.
                pageIndex++;
                getEntrustmentList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                // Only custody items open the detail screen; any other item at that position is
                // ignored.
                if (object instanceof ModelCustodyList.Custody) {
                    ModelCustodyList.Custody custody = (ModelCustodyList.Custody) object;
                    WareCustodyDetailActivity.startActivity(getActivity(), custody.getProc_id(), custody.getStatus());
                }
            }
        });
    }

    @Override
    public void initData() {

    }


    @Override
    public void initIntentData() {

    }

    private SmallDialog smallDialog;

    /**
     * The page number is read when the request is built, so changes to pageIndex must come before
     * this call.
     */
    private void getEntrustmentList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type + "");
        params.put("page", pageIndex + "");
        params.put("order_type", "1");

        OkHttpHelper.getInstance().get("https://service.example/index.php/kapi/ordercar/entrustmentList", params, new OkCallback<ArrayList<ModelCustodyList.Custody>>() {
            @Override
            public ArrayList<ModelCustodyList.Custody> parseNetworkResponses(String result, int id) throws Exception {
                // Any reply without status 1, and an empty body, both become null, so a server
                // failure looks the same as "no more data".
                if (StringUtil.isNotEmpty(result)) {
                    ModelCustodyList custodyList = new Gson().fromJson(result, ModelCustodyList.class);
                    if (custodyList.getStatus() == 1) {
                        return custodyList.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the load-more increment; e.g. a failed request for page 3 sets the
                // counter back to 2, and the next scroll retries page 3.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
            }

            @Override
            public void onResponse(ArrayList<ModelCustodyList.Custody> response, int id) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Page 1 replaces the list with the response; a null page 1 empties the list and
                // shows the empty view.
                if (pageIndex == 1) {
                    if (response != null) {
                        cusList = response;
                        adapter.setCarCustodyList(cusList);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (cusList != null) {
                            cusList.clear();
                            adapter.setCarCustodyList(cusList);
                            adapter.notifyDataSetChanged();
                        }
                        listview.setEmptyView(emptyView);
                    }
                } else {
                    if (response != null) {
                        cusList.addAll(response);
                        adapter.setCarCustodyList(cusList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A null later page marks loading complete while pageIndex keeps the
                        // requested number.
                        listview.setLoadCompleted(true);
                    }
                }
            }
        });
    }

    /**
     * Called by the adapter through the listener registered in initView; reloads from the first
     * page.
     */
    @Override
    public void onListRefresh() {
        pageIndex = 1;
        getEntrustmentList();
    }
}
