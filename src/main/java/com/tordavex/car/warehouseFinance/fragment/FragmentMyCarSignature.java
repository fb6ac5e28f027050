/*
 * Shows a paged, pull-to-refresh list of signature records fetched from a remote endpoint with
 * type "2", and opens a detail screen for the tapped row. initView wires three triggers: refresh
 * resets page to 1, load-more increments it, and a tap opens a detail screen. All three end in
 * requestService. Its callback either replaces the list and adapter for page 1 or appends to the
 * shared entitys list for later pages. The page field is shared by all triggers, and a failed
 * load-more steps it back.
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
import com.tordavex.car.orderFinance.ui.DCustodyDetailActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.adapter.WareCarSignatureListAdapter;
import com.tordavex.car.warehouseFinance.model.ModelOrderSignature;
import com.tordavex.car.warehouseFinance.ui.WareCustodyDetailActivity;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class FragmentMyCarSignature extends BaseFragment {

    /**
     * Puts the int into the arguments bundle under "type", which initView reads back into status.
     * The fragment needs such a bundle before initView runs, so create it through this factory.
     */
    public static FragmentMyCarSignature newInstance(int status) {
        FragmentMyCarSignature fragment = new FragmentMyCarSignature();
        Bundle bundle = new Bundle();
        bundle.putInt("type", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.listview_signature)
    SwipeRefreshListView listview;
    private WareCarSignatureListAdapter adapter;

    /**
     * Backs the adapter and item clicks. Page 1 replaces it with the response's list, later pages
     * append to it, and a tap looks up its row here by position.
     */
    ArrayList<ModelOrderSignature.CarInfo> entitys;
    private View emptyView;
    ModelOrderSignature model;
    SmallDialog smallDialog;
    /**
     * One-based page number sent with each request. Refresh sets it to 1, load-more increments it
     * before requesting, and a failed request above page 1 decrements it again.
     */
    int page = 1;
    private int status;

    @BindView(R.id.no_network)
    View no_network;

    /**
     * Builds the view shown when page 1 returns no data. It inflates the shared empty layout,
     * hides its tv_fabu view and sets the message text.
     */
    private void  initEmptyView(){
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        View fabu = emptyView.findViewById(R.id.tv_fabu);
        fabu.setVisibility(View.GONE);
        TextView text = (TextView) emptyView.findViewById(R.id.empty_text);
        text.setText("暂无提车签章");
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_ware_mysignature;
    }

    @Override
    public void initView() {
        // Only shows the banner; setup and the first request still run below.
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        initEmptyView();
        smallDialog = new SmallDialog(getActivity());
        status = getArguments().getInt("type");
        listview.setLoadAnimator(true);
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Increment first so requestService asks for the next page; after page 1 has
                // loaded, this sends page=2.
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
                // order_type picks the screen: 2 opens WareCustodyDetailActivity and 1 opens
                // DCustodyDetailActivity, both with proc_id as a string and the value 2. Any other
                // type does nothing.
                if(entitys.get(position).getOrder_type()==2){
                    WareCustodyDetailActivity.startActivity(getActivity(),entitys.get(position).getProc_id()+"",2);
                } else if(entitys.get(position).getOrder_type()==1){
                    DCustodyDetailActivity.startActivity(getActivity(), entitys.get(position).getProc_id() + "",2);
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
     * The progress dialog shown here is dismissed in parseNetworkResponses on success and in
     * onError on failure.
     */
    public void requestService() {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        // The type sent is fixed at "2" here, whatever value status holds.
        params.put("type", "2");
        params.put("page", "" + page);
        OkHttpHelper.getInstance().get("https://app.vehiclefinance.example/index.php/kapi/Ordercar/mySignature", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                // A blank body becomes null, so onResponse skips parsing and leaves the list as it
                // was.
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Undoes the load-more increment so the next scroll retries the same page. For
                // example, if page 3 fails, page goes back to 2 and the next load asks for 3
                // again. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Object o, int i) {
                // Both spinners stop before the body is checked, so they also stop when it is
                // null.
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (o != null) {
                    model = new Gson().fromJson(o.toString(), ModelOrderSignature.class);
                    // Page 1 means a first load or a refresh: a new adapter over the response's
                    // list replaces the old one.
                    if (page == 1) {
                        if (model.getData()!=null) {
                            entitys = model.getData();
                            adapter = new WareCarSignatureListAdapter(getActivity(), model.getData());
                            listview.setAdapter(adapter);
                        } else {
                            // entitys and adapter are assigned together, so when the list is
                            // non-null the adapter exists too. A page-1 response without data
                            // empties the list and installs the empty view.
                            if(entitys!=null){
                            entitys.clear();
                            adapter.setData(entitys);}
                            listview.setEmptyView(emptyView);

                        }
                    } else {
                        // Later pages are appended only when they carry rows; a missing or empty
                        // array leaves the list untouched.
                        if (model.getData()!=null && model.getData().size() > 0) {
                            entitys.addAll(model.getData());
                            adapter.setData(entitys);
                        }
                    }
                }



            }
        });

    }

    /**
     * Reloads from page 1 like a pull-to-refresh, for callers outside the list's gestures.
     */
    public void refreshData() {
        page = 1;
        requestService();
    }
}
