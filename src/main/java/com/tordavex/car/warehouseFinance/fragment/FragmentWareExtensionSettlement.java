/*
 * Lists settlement bills one page at a time with pull-to-refresh and load-more, optionally
 * filtered by an applicant uid, and opens a detail screen for a tapped row. Every load goes
 * through requestService, which sends fixed and conditional query parameters. It keeps the raw
 * response text until onResponse parses it into ModelExtensionList. Page 1 builds a fresh adapter
 * over the returned list, and later pages append to entitys, the list that adapter was built with.
 * The public refreshData methods let the host restart from page 1, and one of them also replaces
 * the filter.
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
import com.tordavex.car.warehouseFinance.adapter.WareExtensionSettlementListAdapter;
import com.tordavex.car.warehouseFinance.model.ModelExtensionList;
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

public class FragmentWareExtensionSettlement extends BaseFragment {
    ModelExtensionList model;
    /**
     * All rows loaded so far; item clicks read rows from it by position.
     */
    ArrayList<ModelExtensionList.ExtensionList> entitys;
    @BindView(R.id.listview_settlement)
    SwipeRefreshListView listview;
    private WareExtensionSettlementListAdapter adapter;
    @BindView(R.id.no_network)
    View no_network;
    /**
     * Page to request next; 1 means reload. It is raised before a load-more request and lowered
     * again on error.
     */
    int page = 1;
    View emptyView;
    /**
     * Optional filter sent as apply_uid; null or empty leaves it out. It stays in effect for later
     * pages and refreshes until replaced.
     */
    String apply_uid;
    SmallDialog smallDialog;
    /**
     * Taken from the type argument; only 0 adds bill_type=1 to the request.
     */
    private int status;

    public static FragmentWareExtensionSettlement newInstance(int type) {
        FragmentWareExtensionSettlement fragment = new FragmentWareExtensionSettlement();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_ware_settlement;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        initEmptyView();
        if (!NetworkUtils.isNetwork(getActivity())){
            no_network.setVisibility(View.VISIBLE);
        }
        smallDialog=new SmallDialog(getActivity());
        status=getArguments().getInt("type");
        listview.setLoadAnimator(true);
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
                //结算详情
                Intent intent = new Intent(getActivity(), WareExtensionSettlementDetail.class);
                // Passes the row's id, converted to a string, as an extra named id.
                intent.putExtra("id",entitys.get(position).getId()+"");
                startActivity(intent);
            }
        });
        requestService();
    }

    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无展期结算单");
    }

    @Override
    public void initData() {

    }

    /**
     * 请求服务器
     */
    public void requestService() {
        // The dialog is shown for every load, including refresh and load-more, and is dismissed in
        // parseNetworkResponses or onError.
        smallDialog.shows();
        HashMap param = new HashMap<>();
        // type is always 2 here, independent of the status argument.
        param.put("type","2");
        param.put("page",page+"");
        if (status==0){
            param.put("bill_type","1");
        }
        if (StringUtil.isNotEmpty(apply_uid)){
            param.put("apply_uid",apply_uid);
        }
        OkHttpHelper.getInstance().get("https://app.warehouse-finance.example/index.php/kapi/Bill/billList", param, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Dismissing here covers every completed response, since onResponse never
                // dismisses the dialog.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (page > 1) {
                    page--;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (response != null) {
                    // Parsing happens here on the raw text returned above; a null response skips
                    // everything and leaves the list untouched.
                    model = new Gson().fromJson(response.toString(), ModelExtensionList.class);
                    if (page==1){
                        if (model.getData()!=null){
                            entitys = model.getData();
                            // Each page-1 load with data replaces the adapter instead of updating
                            // it, and entitys becomes the same list the adapter holds.
                            adapter=new WareExtensionSettlementListAdapter(getActivity(),model.getData());
                            listview.setAdapter(adapter);
                            IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
                                @Override
                                public void onGone() {
                                    adapter.refresh(1);
                                }

                                @Override
                                public void onSkip() {
                                }
                            });
                        }else {
                            // entitys and adapter are set together, so a null entitys means no
                            // adapter exists yet and only the empty view is set.
                            if (entitys!=null){
                                entitys.clear();
                                adapter.setData(entitys);
                            }
                            listview.setEmptyView(emptyView);
                        }
                    }else {
                        // A later page with no rows changes nothing; e.g. page 4 coming back empty
                        // leaves page at 4 and the list as it was.
                        if (model.getData()!=null&&model.getData().size()>0){
                            entitys.addAll(model.getData());
                            adapter.setData(entitys);
                        }
                    }
                }
            }
        });
    }
    public void refreshData(){
        page = 1;
        requestService();
    }

    public void refreshData(String value){
        // The new filter applies to this request and all later ones.
        apply_uid=value;
        page = 1;
        requestService();
    }
    @Override
    public void initListener() {

    }
}
