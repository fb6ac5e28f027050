/*
 * Shows a paged, pull-to-refresh list of messages loaded from the server, of one of two kinds
 * chosen by the integer given to newInstance. initView reads that kind and sets up the list, the
 * adapter and the empty placeholder, and getMessageList relies on all of them. initListener wires
 * load-more, pull-to-refresh and item taps to getMessageList or to navigation. Each response
 * either replaces the list (page 1) or is appended to it (a later page that is still the latest
 * one asked for). Tapping a message opens a screen chosen by its type string, then checkMessage
 * reports it as read, and a successful reply reloads from page 1.
 */
package com.tordavex.car.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.ui.InfoAuthenticationActivity;
import com.tordavex.car.authentication.ui.SignFinishActivity;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.adapter.MessageAdapter;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelMessage;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.ui.EnterpriseCertification;
import com.tordavex.car.home.ui.MyBuyOrderListActivity;
import com.tordavex.car.home.ui.MySellerOrderListActivity;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.orderFinance.ui.DApplyCompleteInfoActivity;
import com.tordavex.car.orderFinance.ui.DOrderExtensionDetail;
import com.tordavex.car.orderFinance.ui.DOrderSettlementDetail;
import com.tordavex.car.orderFinance.ui.DWaybillDetail;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.ui.WareApplySettlementDetail;
import com.tordavex.car.warehouseFinance.ui.WareExtensionSettlementDetail;
import com.tordavex.car.warehouseFinance.ui.WareMySignature;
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

public class MessageFragment extends BaseFragment {
    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.no_network)
    View no_network;
    /**
     * Picks the appname query value in getMessageList; any value other than 1 or 2 sends no
     * appname at all.
     */
    private int type;//1:系统消息;2:求购消息
    private SmallDialog smallDialog;
    private MessageAdapter adapter;
    /**
     * Rows given to the adapter; a page-1 response replaces it and later pages are appended to it.
     */
    private ArrayList<ModelMessage.Message> list;
    /**
     * 1-based number of the last page asked for; load-more raises it, refresh resets it to 1, and
     * a failed later page lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Placeholder set on the list only when page 1 comes back with no rows.
     */
    private View emptyView;

    /**
     * Puts type in the arguments bundle under the same "type" key that initView reads back;
     * arguments are kept by the framework when the fragment is recreated.
     */
    public static MessageFragment newInstance(int type) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reuses the shared empty layout, hiding its action button and showing a no-messages text.
     */
    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        View btnFabu = emptyView.findViewById(R.id.tv_fabu);
        btnFabu.setVisibility(View.GONE);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_text);
        tvEmpty.setText("暂无消息");
    }

    @Override
    public void initView() {
        // The banner is only ever made visible here, so it reflects connectivity at the time the
        // view is set up.
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        smallDialog = new SmallDialog(getActivity());
        list = new ArrayList<>();
        // Requires the fragment to have been created through newInstance, or there is no arguments
        // bundle to read.
        type = getArguments().getInt("type");
        listview.setLoadAnimator(true);
        adapter = new MessageAdapter(getActivity());
        listview.setAdapter(adapter);
        // A zero-height divider leaves no gap between rows.
        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0));
        initEmptyView();
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initListener() {
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Asks for the next page; if that request fails, onError in getMessageList steps
                // the counter back.
                pageIndex++;
                getMessageList();
            }
        });
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the response replace the list instead of being
                // appended.
                pageIndex = 1;
                getMessageList();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only message rows are handled; any other item at the tapped position is ignored.
                Object obj = parent.getItemAtPosition(position);
                if (obj instanceof ModelMessage.Message) {
                    ModelMessage.Message item = (ModelMessage.Message) obj;
                    // The server-sent type string picks the destination and is compared
                    // case-insensitively; an unknown type opens nothing but the message is still
                    // marked read below.
                    String action = item.getType();
                    if ("WebView".equalsIgnoreCase(action)) {
                        Intent intent = new Intent(getActivity(), BrowerActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The browser screen gets the message URL wrapped in a BrowerEntity under
                        // the "data" extra.
                        BrowerEntity browerEntity = new BrowerEntity();
                        browerEntity.setUrl(item.getUrl());
                        intent.putExtra("data", browerEntity);
                        startActivity(intent);
                    } else if ("seller_order".equalsIgnoreCase(action)) {
                        MySellerOrderListActivity.startActivity(getActivity());
                    } else if ("buyer_order".equalsIgnoreCase(action)) {
                        MyBuyOrderListActivity.startActivity(getActivity());
                    } else if ("cimpanyMsg".equalsIgnoreCase(action)) {
                        startActivity(new Intent(getActivity(), EnterpriseCertification.class));
                    } else if ("employeeManagement".equalsIgnoreCase(action)) {
                        startActivity(new Intent(getActivity(), EnterpriseCertification.class));
                    } else if ("gotoKHSign".equalsIgnoreCase(action)) {
                        startActivity(new Intent(getActivity(), WareMySignature.class));
                    } else if ("gotoDHSign".equalsIgnoreCase(action)) {
                        startActivity(new Intent(getActivity(), WareMySignature.class));
                    } else if ("gotoKTSign".equalsIgnoreCase(action)) {
                        startActivity(new Intent(getActivity(), WareMySignature.class));
                    } else if ("gotoDTSign".equalsIgnoreCase(action)) {
                        startActivity(new Intent(getActivity(), WareMySignature.class));
                    } else if ("DDRperfectInfo".equalsIgnoreCase(action)) {
                        // For the detail screens, the message's url_id identifies the record to
                        // open.
                        DApplyCompleteInfoActivity.startActivity(getActivity(), item.getUrl_id(), 1);
                    } else if ("TransPortIS".equalsIgnoreCase(action)) {
                        DWaybillDetail.startActivity(getActivity(), item.getUrl_id());
                    } else if ("DdrState".equalsIgnoreCase(action)) {
                        DOrderSettlementDetail.startActivity(getActivity(), item.getUrl_id());
                    } else if ("DdrExtendState".equalsIgnoreCase(action)) {
                        DOrderExtensionDetail.startActivity(getActivity(), item.getUrl_id());
                    } else if ("KcrState".equalsIgnoreCase(action)) {
                        WareApplySettlementDetail.startActivity(getActivity(), item.getUrl_id());
                    } else if ("KcrExtendState".equalsIgnoreCase(action)) {
                        // This screen takes the record id as an "id" extra rather than through a
                        // static starter.
                        startActivity(new Intent(getActivity(), WareExtensionSettlementDetail.class).putExtra("id", item.getUrl_id()));
                    } else if ("gotoManage".equalsIgnoreCase(action)) {
                        startActivity(new Intent(getActivity(), EnterpriseCertification.class));
                    } else if ("AuthRefund".equalsIgnoreCase(action)) {
                        InfoAuthenticationActivity.startActivity(getActivity());
                    } else if ("AuthPass".equalsIgnoreCase(action)) {
                        SignFinishActivity.startActivity(getActivity());
                    } else if ("KcrPayState".equalsIgnoreCase(action)) {
                        WareApplySettlementDetail.startActivity(getActivity(), item.getUrl_id());
                    } else if ("KcrPayExtendState".equalsIgnoreCase(action)) {
                        startActivity(new Intent(getActivity(), WareExtensionSettlementDetail.class).putExtra("id", item.getUrl_id()));
                    }
                    // Runs for every message row tap after any navigation, so the read report is
                    // sent even when the type matched nothing.
                    checkMessage(item.getId());
                }
            }
        });
    }

    @Override
    public void initData() {
        // Loads whatever pageIndex holds, which is 1 unless a load or refresh already changed it.
        getMessageList();
    }

    private void getMessageList() {
        HashMap<String, String> params = new HashMap<>();
        // Captures the page this request is for, so the callbacks can tell whether pageIndex moved
        // on (for example, a refresh reset it) while the request was in flight.
        final int page = pageIndex;
        params.put("page", "" + page);
        if (type == 1) {
            params.put("appname", "system");
        } else if (type == 2) {
            params.put("appname", "demand");
        }
        OkHttpHelper.getInstance().get("https://app.vehicle-trade.example/index.php/api/message/messageList", params, new OkCallback<ArrayList<ModelMessage.Message>>() {
            @Override
            public ArrayList<ModelMessage.Message> parseNetworkResponses(String response, int id) throws Exception {
                // A non-empty body that parses with status 1 yields the message list; an empty
                // body or any other status yields null, which onResponse treats as no rows.
                if (StringUtil.isNotEmpty(response)) {
                    ModelMessage baseModel = new Gson().fromJson(response, ModelMessage.class);
                    if (baseModel.getStatus() == 1) {
                        return baseModel.getData().getMsg_list();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Stops the spinners. A failed later page steps pageIndex back so it is asked for
                // again; the list stays as it is.
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Steps back only if no other load or refresh has changed pageIndex since; for
                // example, if page 3 fails while pageIndex is still 3, it becomes 2 and the next
                // load-more asks for page 3 again.
                if (page > 1 && pageIndex == page) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(ArrayList<ModelMessage.Message> response, int id) {
                // Both indicators are cleared whichever kind of load finished.
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (page == 1) {
                    if (response != null) {
                        // The response list itself becomes the backing list, so later pages are
                        // appended into it.
                        list = response;
                        adapter.setMessageList(list);
                    } else {
                        // An empty page 1 clears the old rows from the adapter before the
                        // placeholder is shown.
                        if (list != null) {
                            list.clear();
                            adapter.setMessageList(list);
                        }
                        listview.setEmptyView(emptyView);
                    }
                } else if (page == pageIndex) {
                    if (response != null) {
                        list.addAll(response);
                        adapter.setMessageList(list);
                    } else {
                        // A null later page is taken as the end of the data and reported to the
                        // list view; pageIndex keeps that empty page's number.
                        listview.setLoadCompleted(true);
                    }
                }
            }
        });
    }

    /**
     * Reports one message as read by its id; only a status-1 reply triggers a reload from page 1,
     * and errors are ignored.
     */
    private void checkMessage(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        OkHttpHelper.getInstance().get("https://app.vehicle-trade.example/index.php/api/message/checkMessage", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelBasic baseModel = new Gson().fromJson(response, ModelBasic.class);
                    if (baseModel.getStatus() == 1) {
                        return Boolean.TRUE;
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                // The equals check also covers the null returned for an empty body or a status
                // other than 1.
                if (Boolean.TRUE.equals(response)) {
                    refresh();
                }
            }
        });
    }

    /**
     * Reloads from the first page; also called after a message is reported as read.
     */
    public void refresh(){
        pageIndex = 1;
        getMessageList();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_message;
    }
}
