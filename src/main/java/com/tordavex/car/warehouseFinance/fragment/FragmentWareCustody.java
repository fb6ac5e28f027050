/*
 * Shows a paged, pull-to-refresh list of custody records of one type, passed in through
 * newInstance, and opens a detail screen for a tapped record. initView builds the adapter,
 * requests page 1 and shows a loading dialog. Swipe-refresh, load-more and the adapter's
 * onListRefresh callback each adjust pageIndex and then call getEntrustmentList. The response
 * callback either replaces cusList (page 1) or appends to it, and hands that same list to the
 * adapter, so cusList and the adapter's rows stay in step.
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
import com.tordavex.car.warehouseFinance.adapter.WareCarCustodyListAdapter;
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

import okhttp3.Call;

/**
 * 托管界面
 */

public class FragmentWareCustody extends BaseFragment implements OnListRefreshListener {
    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.no_network)
    View no_network;

    private SmallDialog smallDialog;
    /**
     * Next page to request, starting at 1. It is set to 1 for a reload, raised by one for
     * load-more, and lowered again on failure.
     */
    private int pageIndex = 1;
    /**
     * Replaced by the page-1 response list and then appended to in place for later pages, so it
     * holds every record loaded since the last reload.
     */
    private ArrayList<ModelCustodyList.Custody> cusList = new ArrayList<>();
    private WareCarCustodyListAdapter adapter;
    private View emptyView;
    private int type;

    public static FragmentWareCustody newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        FragmentWareCustody fragment = new FragmentWareCustody();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_ware_custody;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        // Read before the adapter is built and before the first request, since both use it; the
        // arguments come from newInstance.
        type=getArguments().getInt("type");
        listview.setLoadAnimator(true);
        adapter = new WareCarCustodyListAdapter(getActivity(),type);
        // Lets the adapter trigger a reload from page 1 through onListRefresh.
        adapter.setOnCustodyListRefreshListener(this);
        listview.setAdapter(adapter);
        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0));
        smallDialog = new SmallDialog(getActivity());
        getEntrustmentList();
        smallDialog.shows();
        initEmptyView();
        // When the signature check reports onGone, the adapter's refresh is called with 1; onSkip
        // does nothing here.
        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
            @Override
            public void onGone() {
                adapter.refresh(1);
            }

            @Override
            public void onSkip() {
            }
        });
    }

    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无可提车辆");
    }

    @Override
    public void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getEntrustmentList();
            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // The page number goes up before the request and is restored in onError.
                pageIndex++;
                getEntrustmentList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checks the item type before casting, so positions that do not map to a Custody
                // are ignored.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof ModelCustodyList.Custody) {
                    ModelCustodyList.Custody custody = (ModelCustodyList.Custody) item;
                    WareCustodyDetailActivity.startActivity(getActivity(),custody.getProc_id(),custody.getStatus());
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 托管列表
     */
    private void getEntrustmentList() {
        HashMap map = new HashMap<>();
        map.put("type", type + "");
        map.put("page", pageIndex + "");
        OkHttpHelper.getInstance().get("https://app.warehouse-finance.example/index.php/kapi/ordercar/entrustmentList", map, new OkCallback<ArrayList<ModelCustodyList.Custody>>() {
            @Override
            public ArrayList<ModelCustodyList.Custody> parseNetworkResponses(String result, int id) throws Exception {
                // Null comes back both for an empty body and for a status other than 1, and
                // onResponse treats both the same way.
                if (StringUtil.isNotEmpty(result)) {
                    ModelCustodyList pl = new Gson().fromJson(result, ModelCustodyList.class);
                    if (pl.getStatus() == 1) {
                        return pl.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Page 1 never goes lower; e.g. failing to load page 3 sets pageIndex to 2, so the
                // next load-more asks for 3 again.
                if (pageIndex > 1) pageIndex--;
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
            }

            @Override
            public void onResponse(ArrayList<ModelCustodyList.Custody> response, int id) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Page 1 replaces the whole list; an empty or failed page 1 clears the shown rows
                // and switches to the empty view.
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
                } else if (response != null) {
                    // A later page appends to the shared list and re-sends it to the adapter.
                    cusList.addAll(response);
                    adapter.setCarCustodyList(cusList);
                    adapter.notifyDataSetChanged();
                } else {
                    // A null later page is taken as the end of the data, so further load-more is
                    // stopped.
                    listview.setLoadCompleted(true);
                }
            }
        });
    }

    @Override
    public void onListRefresh() {
        // Called by the adapter; reloads from page 1 with the current type.
        pageIndex = 1;
        getEntrustmentList();
    }
}
