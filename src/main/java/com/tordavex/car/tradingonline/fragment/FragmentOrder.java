/*
 * Shows a paged, pull-to-refresh list of online orders, filtered by a status picked from a popup
 * and by a search text. Every reload goes through requestService, which posts the shared page
 * counter, the type argument, currentOrderType and search_txt. It then replaces or extends the
 * adapter's list depending on which page was asked for. Pull-to-refresh, the adapter's refresh
 * callback, a status choice, a search action and clearing the search box all reset page to 1
 * first, while load-more increments it. The status list is fetched in initView and must arrive
 * before the status popup can open.
 */
package com.tordavex.car.tradingonline.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.tordavex.car.tradingonline.adapter.OrderListAdapter;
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

public class FragmentOrder extends BaseFragment {


    @BindView(R.id.listview_sale)
    SwipeRefreshListView listview;
    @BindView(R.id.view_status_line)
    View view_status_line;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_search)
    EditText tv_search;
    @BindView(R.id.no_network)
    View no_network;
    private OrderListAdapter adapter;
    /**
     * 1-based page of the most recent request; load-more raises it before asking, and onError
     * lowers it back if that page failed.
     */
    int page = 1;
    /**
     * Order type read from the fragment arguments in initView and sent as the type parameter of
     * every list request.
     */
    int type;
    ModelOnlineOrderList model;
    /**
     * Rows currently shown: replaced on page 1, appended on later pages, and indexed by list
     * position when an item is clicked.
     */
    ArrayList<ModelOnlineOrderList.Data> entitys;
    SmallDialog smallDialog;
    private View emptyView;

    private WareStatusPopup statusPopup;
    private ArrayList<ModelStatus.Status> statusList;
    /**
     * Selected status type, sent as status_type; set to the first status when the status list
     * arrives and changed by a popup choice.
     */
    private String currentOrderType;
    private String search_txt;

    /**
     * The type travels in the argument bundle so it is kept when the fragment is recreated;
     * initView reads it back under the same "type" key.
     */
    public static FragmentOrder newInstance(int type) {
        FragmentOrder fragment = new FragmentOrder();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        TextView tv = (TextView) emptyView.findViewById(R.id.empty_text);
        tv.setText("暂无订单");

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initIntentData() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order_car;
    }

    @Override
    public void initView() {
        // This only shows the offline banner; the requests below are still sent.
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        initEmptyView();
        smallDialog = new SmallDialog(getActivity());
        type = getArguments().getInt("type");
        adapter = new OrderListAdapter(getActivity());
        listview.setAdapter(adapter);
        listview.setLoadAnimator(true);
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // The page is raised before the request; the reply is appended only if page still
                // equals this value when it arrives.
                page = page + 1;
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
        adapter.setRefreshListener(new OrderListAdapter.Refresh() {
            @Override
            public void refreshData() {
                page = 1;
                requestService(type);
            }
        });
        // The first load is sent before getOnlineStatus, so currentOrderType has not yet been set
        // from the status list.
        requestService(type);



        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The click position indexes entitys directly, which relies on the adapter being
                // given this same list.
                TransactionDetailActivity.startActivity(getActivity(), entitys.get(position).getOrder_id()+ "", 0);
            }
        });

        getOnlineStatus();
        tv_search.addTextChangedListener(mSearchTextWatcher);
        tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning true consumes it, and
                // other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search_txt = tv_search.getText().toString().trim();
                    page = 1;
                    requestService(type);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Latest text captured in onTextChanged, tested in afterTextChanged to detect a cleared box.
     */
    CharSequence searchTemp;
    TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            searchTemp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reload the full list once the search box has been cleared
            if (StringUtil.isEmpty(searchTemp.toString().trim())) {
                // search_txt takes the now empty text, so the reload drops the search filter.
                search_txt = tv_search.getText().toString().trim();
                page = 1;
                requestService(type);
            }
        }
    };

    @Override
    public void initData() {
    }


    @OnClick(R.id.tv_order_status)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_status:

                // A second tap while the popup is open is ignored, and until the status list has
                // loaded there is nothing to show.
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

    private void showStatusPop() {
        // A new popup is built on each opening but shares statusList, so selection flags carry
        // over between openings.
        statusPopup = new WareStatusPopup(getActivity(), onItemClickListener, statusList);
        statusPopup.show(view_status_line);
        // While open the label is highlighted with an up arrow; dismissing restores the grey
        // colour and down arrow.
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

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if (object instanceof ModelStatus.Status) {
                ModelStatus.Status status = (ModelStatus.Status) object;
                // All flags are cleared first so that exactly one status is marked selected.
                for (ModelStatus.Status status1 : statusList) {
                    status1.setSelected(0);
                }
                currentOrderType = status.getType();
                status.setSelected(1);
                statusPopup.dismiss();
                // The filter changed, so paging restarts at the first page.
                page = 1;
                requestService(type);
            }
        }
    };

    public void requestService(int otype) {
        smallDialog.shows();
        // The page is captured so the callbacks can tell whether page has moved on since this
        // request was sent.
        final int requestPage = page;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("type", otype + "");
        map.put("status_type", currentOrderType + "");
        map.put("search_txt",search_txt);
        OkHttpHelper.getInstance().post("https://app.tradeapp.example/index.php/api/Olorder/onlineorderlist", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // The loading dialog is closed here when a reply body arrives and in onError on
                // failure.
                smallDialog.dismiss();
                // An empty body becomes null, which onResponse ignores after stopping the
                // spinners.
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Example: load-more moves page to 3 and that request fails, so page returns to 2
                // and the next load-more asks for 3 again. If a refresh has already reset page to
                // 1, page no longer equals 3 and is left alone.
                if (requestPage > 1 && page == requestPage) {
                    page = requestPage - 1;
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (response == null) {
                    return;
                }
                model = new Gson().fromJson(response.toString(),
                        ModelOnlineOrderList.class);
                // Page 1 replaces the whole list; with no data the old rows are cleared and the
                // empty view is attached.
                if (requestPage == 1) {
                    if (model.getData() != null) {
                        entitys = model.getData();
                        adapter.setData(entitys);
                    } else {
                        // The existing list is cleared rather than dropped, so the adapter is
                        // handed an empty list.
                        if (entitys != null) {
                            entitys.clear();
                            adapter.setData(entitys);
                        }
                        listview.setEmptyView(emptyView);
                    }
                } else {
                    // Stale or empty pages are discarded. Example: a page-3 reply arriving after a
                    // refresh set page to 1 fails page == requestPage and is not appended.
                    if (page == requestPage && model.getData() != null && model.getData().size() > 0) {
                        entitys.addAll(model.getData());
                        adapter.setData(entitys);
                    }
                }
            }
        });
    }

    private void getOnlineStatus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        // Fetches the status choices for the popup; the reply only updates state and does not
        // reload the order list.
        OkHttpHelper.getInstance().get("https://app.tradeapp.example/index.php/api/Olorder/onlinestatuslist", map, new OkCallback<ArrayList<ModelStatus.Status>>() {
            @Override
            public void onResponse(ArrayList<ModelStatus.Status> response, int id) {
                if (response != null) {
                    statusList = response;
                    if (statusList != null && statusList.size() > 0) {
                        // The first status is preselected so the popup opens with a marked entry
                        // and later requests carry its type.
                        currentOrderType = statusList.get(0).getType();
                        statusList.get(0).setSelected(1);
                    }
                }
            }

            @Override
            public ArrayList<ModelStatus.Status> parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelStatus modelStatus = new Gson().fromJson(response, ModelStatus.class);
                    // Only a status of 1 yields the data; otherwise null comes back and onResponse
                    // leaves statusList unchanged.
                    if (modelStatus.getStatus() == 1) {

                        return modelStatus.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
    /**
     * Public entry point to reload the list from the first page with the current filters.
     */
    public void refreshData() {
        page = 1;
        requestService(type);
    }
}
