/*
 * Shows a paged, pull-to-refresh list of extension settlement bills, fetched from the bill list
 * endpoint with type 2. initView sets up the load-more, refresh and item-click listeners and fires
 * the first request. Every request goes through requestService, which builds its query from page,
 * status and apply_uid. A page-1 response replaces entitys and builds a new adapter over that
 * list, while later pages are appended to entitys and pushed back to the adapter. Tapping a row
 * opens the detail screen for the bill at that position in entitys.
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
import com.tordavex.car.orderFinance.adapter.WareDExtensionSettlementListAdapter;
import com.tordavex.car.orderFinance.ui.DOrderExtensionDetail;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.model.ModelExtensionList;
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

/**
 * @Desc 展期结算单列表
 */
public class FragmentDExtensionSettlement extends BaseFragment {

    @BindView(R.id.listview_settlement)
    SwipeRefreshListView listview;

    @BindView(R.id.no_network)
    View no_network;

    /**
     * Read from the "type" argument in initView. A value of 0 adds bill_type=1 to every request;
     * any other value leaves that parameter out.
     */
    private int status;

    /**
     * Stores status under the "type" key, which initView reads back through getArguments, so the
     * fragment has to be created here or be given that argument some other way.
     */
    public static FragmentDExtensionSettlement newInstance(int status) {
        FragmentDExtensionSettlement fragment = new FragmentDExtensionSettlement();
        Bundle bundle = new Bundle();
        bundle.putInt("type", status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_ware_settlement;
    }


    @Override
    public void initListener() {
    }

    @Override
    public void initIntentData() {
    }

    View emptyView;//暂无展期结算单
    private WareDExtensionSettlementListAdapter adapter;
    ModelExtensionList model;//结算单列表
    ArrayList<ModelExtensionList.ExtensionList> entitys;//结算单列表
    SmallDialog smallDialog;//Dialog
    /**
     * Optional filter, sent as apply_uid only when non-empty. Only refreshData(String) sets it,
     * and it then stays in effect for every later request, including refreshData() and paging.
     */
    String apply_uid;
    /**
     * Reset to 1 by pull-to-refresh and refreshData. It is incremented before each load-more
     * request, rolled back when that request fails, and not rolled back when it returns nothing.
     */
    int page = 1;// 默认加载第一页数据
    /**
     * 初始化空布局
     */
    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        TextView tv_text = emptyView.findViewById(R.id.empty_text);
        tv_text.setText("暂无展期结算单");
    }
    @Override
    public void initView() {
        initEmptyView();
        // This only reveals the no-network view; the first request at the end of initView is still
        // sent.
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        smallDialog=new SmallDialog(getActivity());
        status = getArguments().getInt("type");
        listview.setLoadAnimator(true);
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Example: with pages 1 and 2 shown, reaching the end sets page to 3 and requests
                // page=3; if that fails, onError puts page back to 2.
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

                // position is used directly as an index into entitys, which holds the rows the
                // adapter shows because both come from the same response list.
                DOrderExtensionDetail.startActivity(getActivity(), "" + entitys.get(position).getId());
            }
        });
        requestService();
    }

    @Override
    public void initData() {

    }

    /**
     * Shows the loading dialog, then sends a GET with type=2, page and order_type=1, plus
     * bill_type and apply_uid when they apply; the callbacks below handle the result.
     */
    public void requestService() {
        smallDialog.shows();
        final Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("page", "" + page);//第几页
        if(status==0){
            map.put("bill_type", "1");
        }
        if(StringUtil.isNotEmpty(apply_uid)) {
            map.put("apply_uid", apply_uid);
        }
        map.put("order_type", "1");// 订单类型
        OkHttpHelper.getInstance().get("https://app.carfinance.example/index.php/kapi/Bill/billList", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String json, int i) throws Exception {
                // Closes the dialog as soon as a body arrives and passes the raw JSON on unparsed.
                // An empty body becomes null, and onResponse then only stops the refresh and load
                // indicators.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(json)) {
                    return json;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                smallDialog.dismiss();
                // Undoes the load-more increment so the same page is asked for next time; page 1
                // is never decremented.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Object o, int i) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (o == null) {

                } else {
                    // Each non-null response is parsed here, and model keeps only the most recent
                    // page.
                    model = new Gson().fromJson(o.toString(), ModelExtensionList.class);
                    if (page == 1) {//加载第一页，即下拉刷新
                        // A non-null data list becomes entitys and backs a fresh adapter, so a
                        // refresh throws away every earlier page.
                        if (model.getData() != null) {
                            entitys = model.getData();
                            adapter = new WareDExtensionSettlementListAdapter(getActivity(), model.getData());
                            listview.setAdapter(adapter);
                            // When IsSignatureTool reports onGone, the new adapter is refreshed
                            // with 1; onSkip does nothing.
                            IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
                                @Override
                                public void onSkip() {

                                }

                                @Override
                                public void onGone() {
                                    //更新adapter
                                    adapter.refresh(1);
                                }
                            });

                        } else {
                            // entitys stays null until some page-1 response has carried data, so
                            // the very first empty load skips the clearing; the empty view is
                            // attached in both cases.
                            if(entitys!=null) {
                                entitys.clear();
                                adapter.setData(entitys);
                            }
                            listview.setEmptyView(emptyView);
                        }
                    } else {//加载第一页之后，即上拉加载更多
                        // Appends into entitys, the same list handed to the adapter on page 1.
                        // This relies on an earlier page-1 load with data, and an empty or missing
                        // page leaves the list untouched.
                        if (model.getData() != null && model.getData().size() > 0) {
                            entitys.addAll(model.getData());
                            adapter.setData(entitys);//更新adapter
                        }
                    }
                }
            }
        });
    }

    /**
     * Reloads from page 1 and keeps whatever apply_uid was set before.
     */
    public void refreshData() {
        page = 1;
        requestService();
    }
    /**
     * Replaces the stored filter and reloads from page 1; a null or empty value drops apply_uid
     * from the requests.
     */
    public void refreshData( String apply_uid) {
        this.apply_uid=apply_uid;
        page = 1;
        requestService();
    }
}
