/*
 * Shows a paged, pull-to-refresh list of online sale orders that can be filtered by a
 * server-supplied order status and by search text. Every reload goes through requestService, which
 * posts the current page, the fragment's type argument, the status filter and the search text.
 * Page 1 replaces the list and later pages are appended to it. Pull-to-refresh, the adapter's
 * refresh callback, picking a status, the IME search action and clearing the search box all reset
 * page to 1, while load-more increments it. The fields page, currentOrderType and search_txt are
 * read only when a request is built, so they must be set before requestService is called.
 */
package com.tordavex.car.tradingonline.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.tradingonline.adapter.OrderSaleListAdapter;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderList;
import com.tordavex.car.tradingonline.ui.TransactionDetailActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.model.ModelStatus;
import com.tordavex.car.warehouseFinance.popup.WareStatusPopup;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class FragmentSaleCarOrder extends BaseFragment {


    @BindView(R.id.listview_sale)
    SwipeRefreshListView listview;

    @BindView(R.id.view_status_line)
    View view_status_line;

    @BindView(R.id.tv_order_status)
    TextView tv_order_status;

    @BindView(R.id.tv_search)
    EditText tv_search;

    /**
     * 　当前是第几页
     */
    int page = 1;

    /**
     * Holds the last order-list response that was accepted. Each response for the current page
     * overwrites it.
     */
    ModelOnlineOrderList model;
    /**
     * Holds the rows the adapter shows. Page 1 replaces this with the response's list and later
     * pages append to it. Row clicks index into it by position, so it has to match what the
     * adapter holds.
     */
    ArrayList<ModelOnlineOrderList.Data> entitys;
    private OrderSaleListAdapter adapter;
    /**
     * Read from the "type" argument in initView and sent as the request's type parameter by every
     * reload path.
     */
    int type;
    SmallDialog smallDialog;
    @BindView(R.id.no_network)
    View no_network;
    private View emptyView;
    private ArrayList<ModelStatus.Status> statusList;
    private int status;
    private WareStatusPopup statusPopup;

    /**
     * Stores type in the arguments bundle. initView reads it back through getArguments(), which
     * only has a bundle if one was set, as this method does.
     */
    public static FragmentSaleCarOrder newInstance(int type) {
        FragmentSaleCarOrder contentFragment = new FragmentSaleCarOrder();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    /**
     * Builds the view that is handed to setEmptyView when page 1 returns no data. The view reuses
     * a shared layout, so its extra tv_fabu button is hidden.
     */
    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        TextView view = (TextView) emptyView.findViewById(R.id.empty_text);
        view.setText("暂无订单");
        View tv_fabu = emptyView.findViewById(R.id.tv_fabu);
        tv_fabu.setVisibility(View.GONE);

    }


    /**
     * Holds the latest text from onTextChanged so that afterTextChanged can test it.
     */
    CharSequence searchTemp;
    TextWatcher mSearchTextWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            searchTemp = s;
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        // searchTemp is set in onTextChanged, which runs before this. A reload happens only when
        // the box becomes empty after trimming, so clearing the search restarts from page 1.
        // Non-empty text waits for the IME search action.
        public void afterTextChanged(Editable s) {
            if (StringUtil.isEmpty(searchTemp.toString().trim())) {
                search_txt = tv_search.getText().toString().trim(); //搜索信息
                page = 1;
                requestService(type);
            }
        }
    };

    @Override
    public void initView() {


        // The network is checked once, when the view is built.
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        initEmptyView();
        smallDialog = new SmallDialog(getActivity());


        // Must be set before any listener below fires, because each one passes type to
        // requestService.
        type = getArguments().getInt("type");

        adapter = new OrderSaleListAdapter(getActivity());
        listview.setAdapter(adapter);
        // 加载更多动动画
        listview.setLoadAnimator(true);
        // Load-more increments page before the request goes out. If that request fails or brings
        // back no rows, the callbacks step page back. For example, page 3 is requested, returns an
        // empty list, and page drops back to 2.
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                page++;
                requestService(type);
            }
        });
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestService(type);
            }
        });
        // Lets row actions inside the adapter ask for a reload from page 1.
        adapter.setRefreshListener(new OrderSaleListAdapter.Refresh() {
            @Override
            public void refreshData() {
                page = 1;
                requestService(type);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes entitys. Appending "" turns the order id into the String that
                // startActivity takes.
                TransactionDetailActivity.startActivity(getActivity(),  entitys.get(position).getOrder_id() + "", 0);
            }
        });
        tv_search.addTextChangedListener(mSearchTextWatcher);

        // Only the search action is consumed and triggers a reload. Returning false for other
        // actions leaves them to default handling.
        tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    search_txt = tv_search.getText().toString().trim(); //搜索信息
                    page = 1;
                    requestService(type);
                    return true;
                }

                return false;
            }
        });

    }
    /**
     * Null until a search is submitted or the box is cleared, and sent as it stands in the
     * request.
     */
    private String search_txt;
    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initIntentData() {

    }

    /**
     * Both the order list and the status list are requested on every resume. The status response
     * keeps the current filter selected, or makes the first status the filter if none is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("FragmentSaleCarOrder", "onResume()");
        requestService(type);
        getOnlineStatus();
    }

    /**
     * The popup opens only after the status list has arrived and while no popup is showing.
     * Otherwise the tap does nothing.
     */
    @OnClick({R.id.tv_order_status})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_order_status:
                if (statusPopup != null && statusPopup.isShowing()) {
                    return;
                }
                if (statusList == null) {
                    return;
                }
                showStatusPop();
                break;
        }
    }

    /**
     * A new popup is built on each open, anchored below view_status_line. The text colour and
     * arrow icon show the open state, and onDismiss restores the closed look.
     */
    private void showStatusPop() {
        statusPopup = new WareStatusPopup(getActivity(), onItemClickListener, statusList);
        statusPopup.show(view_status_line);
        statusPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_order_status.setTextColor(getResources().getColor(R.color.color_646464));
                tv_order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);

            }
        });

        tv_order_status.setTextColor(getResources().getColor(R.color.color_ffa200));
        tv_order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shangla, 0);
    }

    /**
     * Acts only on ModelStatus.Status items. It clears every selected flag, marks the picked
     * status, takes its type as the filter, closes the popup and reloads from page 1.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object itemAtPosition = parent.getItemAtPosition(position);
            if (itemAtPosition instanceof ModelStatus.Status) {
                ModelStatus.Status status = (ModelStatus.Status) itemAtPosition;

                for (ModelStatus.Status item : statusList) {
                    item.setSelected(0);
                }
                currentOrderType = status.getType();
                status.setSelected(1);

                statusPopup.dismiss();
                page = 1;
                requestService(type);
            }
        }
    };

    /**
     * Null until the status list arrives or the user picks a status. While it is null,
     * currentOrderType + "" sends the string "null" as status_type.
     */
    private String currentOrderType;

    /**
     * Uses the typed argument for the type parameter rather than the field. The dialog is shown
     * only once initView has created it.
     */
    public void requestService(int typed){
        if (smallDialog != null) {
            smallDialog.shows();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("type", typed + "");
        params.put("status_type", currentOrderType + "");
        params.put("search_txt", search_txt);
        // Captures the page this request asked for. A reply whose requestPage no longer equals
        // page is dropped. For example, load-more sends page 3, a pull-to-refresh then sets page
        // to 1, and the late page-3 reply (3 != 1) cannot append to the fresh list.
        final int requestPage = page;

        OkHttpHelper.getInstance().post("https://app.example/index.php/api/Olorder/onlineorderlist", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                // The dialog is closed while parsing, before onResponse runs. An empty body gives
                // null, so onResponse stops the refresh and load indicators and, for a later page,
                // steps page back.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s))
                    return s;
                return null;
            }


            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Page is stepped back only when this failed request is still the current one and
                // is past page 1. A failed page 1 stays at 1.
                if (requestPage == page && page > 1)
                    page--;
            }


            @Override
            public void onResponse(Object o, int i) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Indicators are stopped before this check, so a stale reply still ends the
                // spinner.
                if (requestPage != page)
                    return;
                if (o == null) {
                    if (page > 1)
                        page--;
                    return;
                }
                Gson gson = new Gson();
                model = gson.fromJson(o.toString(), ModelOnlineOrderList.class);

                // An absent data list on page 1 empties any rows already shown and shows
                // emptyView. entitys is still null if nothing loaded before, so the clear is
                // skipped then.
                if (page == 1) {
                    if (model.getData() != null) {
                        entitys = model.getData();
                        adapter.setData(entitys);
                    } else {
                        if (entitys != null) {
                            entitys.clear();
                            adapter.setData(entitys);
                        }
                        listview.setEmptyView(emptyView);
                    }
                } else {
                    // A missing or empty later page means there are no more rows. Stepping page
                    // back makes the next load-more ask for the same page again, so page 2 empty
                    // leaves page at 1.
                    if (model.getData() != null && model.getData().size() > 0) {
                        entitys.addAll(model.getData());
                        adapter.setData(entitys);
                    } else {
                        page--;
                    }
                }

            }
        });

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order_car;
    }

    /**
     * Public entry for other code to reload from page 1 with the current filter and search.
     */
    public void refreshData() {
        page = 1;
        requestService(type);
    }


    /**
     * Fetches the status choices with a fixed type of "2". Parsing yields the data only when the
     * response's status is 1, and otherwise null, which onResponse ignores. Errors are ignored
     * too, so statusList keeps its last value and the status button stays inactive until a list
     * arrives.
     */
    private void getOnlineStatus() {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        OkHttpHelper.getInstance().get("https://app.example/index.php/api/Olorder/onlinestatuslist", params, new OkCallback<ArrayList<ModelStatus.Status>>() {
            @Override
            public ArrayList<ModelStatus.Status> parseNetworkResponses(String s, int i) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    Gson gson = new Gson();
                    ModelStatus entry = gson.fromJson(s, ModelStatus.class);
                    if (entry.getStatus() == 1) {
                        return entry.getData();
                    }
                }

                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(ArrayList<ModelStatus.Status> statuses, int i) {
                if (statuses != null) {
                    statusList = statuses;
                    if (statusList != null && statusList.size() > 0) {
                        // The first status becomes the default filter if none is set; the current
                        // filter is marked selected.
                        if (currentOrderType == null) {
                            currentOrderType = statusList.get(0).getType();
                        }
                        for (ModelStatus.Status item : statusList) {
                            if (currentOrderType.equals(item.getType())) {
                                item.setSelected(1);
                            }
                        }
                    }
                }
            }
        });
    }
}
