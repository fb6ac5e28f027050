/*
 * Shows a paged, pull-to-refresh list of formalities records of one type and reloads it on demand
 * through refreshList. initView sets up the adapter and the empty view. initData then shows the
 * loading dialog and fetches page 1, relying on the dialog and type already set in initView. Every
 * fetch goes through getFormalitiesList, whose callback replaces the list on page 1 and appends on
 * later pages, always handing the same list object to the adapter.
 */
package com.tordavex.car.warehouseFinance.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.adapter.WareFormalitiesListAdapter;
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesList;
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
 * 邮寄手续
 */

public class FragmentWareFormalities extends BaseFragment {
    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.no_network)
    View no_network;

    private SmallDialog smallDialog;
    /**
     * Next page to request; reset to 1 for reloads, raised for load-more and lowered again if that
     * request fails.
     */
    private int pageIndex = 1;
    /**
     * Starts empty in initView so the clear path has a list; the first page-1 response with data
     * replaces it with the returned list.
     */
    private ArrayList<ModelFormalitiesList.Formality> list;
    private WareFormalitiesListAdapter adapter;
    private View emptyView;
    private int type;

    public static FragmentWareFormalities newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        FragmentWareFormalities fragment = new FragmentWareFormalities();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        // Reuses the custody layout, so the list is looked up under R.id.listview.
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
        smallDialog = new SmallDialog(getActivity());
        list = new ArrayList<>();
        type = getArguments().getInt("type");
        listview.setLoadAnimator(true);
        adapter = new WareFormalitiesListAdapter(getActivity(), type);
        listview.setAdapter(adapter);
        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0));
        initEmptyView();
        // On onGone the adapter's refresh is called with 1; onSkip is a no-op.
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
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无可邮寄手续");
    }

    @Override
    public void initListener() {
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                pageIndex++;
                getFormalitiesList();
            }
        });
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getFormalitiesList();
            }
        });
    }

    @Override
    public void initData() {
        // Needs initView to have run first, because smallDialog and type are set there.
        smallDialog.shows();
        getFormalitiesList();
    }

    /**
     * 邮寄手续
     */
    private void getFormalitiesList() {
        HashMap map = new HashMap<>();
        map.put("type", type + "");
        map.put("page", pageIndex + "");
        OkHttpHelper.getInstance().get("https://app.warehouse-finance.example/index.php/kapi/ordercar/formalitiesList", map, new OkCallback<ArrayList<ModelFormalitiesList.Formality>>() {
            @Override
            public ArrayList<ModelFormalitiesList.Formality> parseNetworkResponses(String result, int id) throws Exception {
                // Returns null for an empty body or a status other than 1; onResponse handles both
                // as no data.
                if (StringUtil.isNotEmpty(result)) {
                    ModelFormalitiesList pl = new Gson().fromJson(result, ModelFormalitiesList.class);
                    if (pl.getStatus() == 1) {
                        return pl.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // For example, a failed load of page 2 sets pageIndex back to 1, so the next
                // load-more retries page 2.
                if (pageIndex > 1) pageIndex--;
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
            }

            @Override
            public void onResponse(ArrayList<ModelFormalitiesList.Formality> response, int id) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                // With page 1, data replaces the list; no data clears the shown rows and shows the
                // empty view.
                if (pageIndex == 1) {
                    if (response != null) {
                        list = response;
                        adapter.setWareFormalitiesList(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (list != null) {
                            list.clear();
                            adapter.setWareFormalitiesList(list);
                            adapter.notifyDataSetChanged();
                        }
                        listview.setEmptyView(emptyView);
                    }
                } else if (response != null) {
                    // Appends in place, so list keeps every record loaded since the last page-1
                    // response.
                    list.addAll(response);
                    adapter.setWareFormalitiesList(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // A null later page ends load-more.
                    listview.setLoadCompleted(true);
                }
            }
        });
    }

    public void refreshList() {
        // Reloads from page 1 without showing the loading dialog.
        pageIndex = 1;
        getFormalitiesList();
    }
}
