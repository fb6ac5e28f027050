/*
 * Shows a paged, pull-to-refresh list of signature records fetched with type "1", and opens an
 * in-app browser page for the tapped order. initView sets up refresh (page back to 1), load-more
 * (page up by one) and item taps, then loads page 1. requestService sends the current page and
 * hands the body to a callback. On page 1 the callback replaces entitys and the adapter; on later
 * pages it appends to entitys. A failed load-more rolls the shared page counter back one.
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
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.adapter.WareOrderSignatureListAdapter;
import com.tordavex.car.warehouseFinance.model.ModelOrderSignature;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class FragmentMyOrderSignature extends BaseFragment {
    @Override
    public int setLayoutId() {
        return R.layout.fragment_ware_mysignature;
    }


    @BindView(R.id.listview_signature)
    SwipeRefreshListView listview;

    @BindView(R.id.no_network)
    View no_network;

    private WareOrderSignatureListAdapter adapter;
    /**
     * The rows behind the adapter. Page 1 replaces it, later pages append to it, and taps look up
     * the order by list position.
     */
    ArrayList<ModelOrderSignature.CarInfo> entitys;
    ModelOrderSignature model;
    SmallDialog smallDialog;
    /**
     * Page number sent with each request, starting at 1. It rises before each load-more and falls
     * back by one when a request above page 1 fails.
     */
    int page = 1;

    /**
     * Stores the int under "type" in the arguments; initView reads that bundle, so build the
     * fragment here before it is shown.
     */
    public static FragmentMyOrderSignature newInstance(int status) {
        FragmentMyOrderSignature fragment = new FragmentMyOrderSignature();
        Bundle bundle = new Bundle();
        bundle.putInt("type", status);
        fragment.setArguments(bundle);
        return fragment;
    }


    private View emptyView;

    /**
     * Prepares the view shown when page 1 comes back with no data. It reuses the shared empty
     * layout, hides tv_fabu and sets this list's own message.
     */
    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        View fabu = emptyView.findViewById(R.id.tv_fabu);
        fabu.setVisibility(View.GONE);
        TextView text = (TextView) emptyView.findViewById(R.id.empty_text);
        text.setText("暂无订单签章");
    }

    private int status;

    @Override
    public void initView() {
        // The banner is informational only; the request below is still sent.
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
                // Advance first so the request fetches the following page, such as page=2 after
                // the first load.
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
                // order_type selects the web page: 1 opens the order-treasure detail and 2 the
                // bank-financial detail, both keyed by order_id. Other types ignore the tap.
                if (entitys.get(position).getOrder_type() == 1) {

                    Intent intent = new Intent(getActivity(), BrowerActivity.class);
                    BrowerEntity browerEntity = new BrowerEntity();
                    // The browser gets a relative path; for order id 57 it is
                    // "ordertreasure/ordertreasuredetail?orderid=57&qzPerson=1". It is wrapped in
                    // a BrowerEntity under the extra "data".
                    browerEntity.setUrl("ordertreasure/ordertreasuredetail?orderid=" + entitys.get(position).getOrder_id()+"&qzPerson=1");
                    intent.putExtra("data", browerEntity);
                    // Started with request code 1, the same code the type-2 branch uses.
                    startActivityForResult(intent, 1);
                } else if (entitys.get(position).getOrder_type() == 2) {

                    Intent intent = new Intent(getActivity(), BrowerActivity.class);
                    BrowerEntity browerEntity = new BrowerEntity();
                    browerEntity.setUrl("bankfinancial/bankfinancialdetail?orderid=" + entitys.get(position).getOrder_id()+"&qzPerson=1");
                    intent.putExtra("data", browerEntity);
                    startActivityForResult(intent, 1);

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
     * Loads the current page. The dialog is closed by parseNetworkResponses when a body arrives,
     * or by onError.
     */
    public void requestService() {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        // Type is always "1" here; the status argument is not sent.
        params.put("type", 1 + "");
        OkHttpHelper.getInstance().get("https://app.vehiclefinance.example/index.php/kapi/Ordercar/mySignature", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                // Empty bodies are turned into null so onResponse does nothing with them.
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
                // Rolls back a failed load-more so the same page is requested next time; page 1
                // stays at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Object o, int i) {
                // Spinners are stopped first, so they end even when the body was empty.
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (o != null) {
                    model = new Gson().fromJson(o.toString(), ModelOrderSignature.class);
                    // On page 1 the response's list becomes entitys and a new adapter is set on
                    // the list.
                    if (page == 1) {
                        if (model.getData()!=null) {
                            entitys = model.getData();
                            adapter = new WareOrderSignatureListAdapter(getActivity(), model.getData());
                            listview.setAdapter(adapter);
                        } else {
                            // entitys and adapter are only assigned together, so the adapter
                            // exists here. A page 1 without data clears the old rows, then shows
                            // the empty view.
                            if (entitys != null) {
                                entitys.clear();
                                adapter.setData(entitys);
                            }
                            listview.setEmptyView(emptyView);
                        }
                    } else {
                        // Append only when the page has rows; a null or empty array changes
                        // nothing.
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
     * Lets other code force a reload from the first page, the same as a pull-to-refresh.
     */
    public void refreshData() {
        page = 1;
        requestService();
    }
}
