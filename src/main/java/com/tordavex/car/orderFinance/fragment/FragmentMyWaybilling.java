/*
 * Shows one page-by-page list of waybills for the type passed to newInstance, and opens a
 * waybill's detail screen when a row is tapped. initView reads the type, sets up the dialog and
 * list listeners, and starts the first request, so it must run before requestService.
 * Pull-to-refresh, refreshData and load-more all go through requestService, which differ only in
 * the shared page counter they set first. The response callback either rebuilds the adapter for
 * page 1 or appends to entitys for later pages, and it drops answers that a newer refresh has
 * overtaken.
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
import com.tordavex.car.orderFinance.adapter.WareOrderWaybillListAdapter;
import com.tordavex.car.orderFinance.model.ModelWaybillList;
import com.tordavex.car.orderFinance.ui.DWaybillDetail;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class FragmentMyWaybilling extends BaseFragment {
    SmallDialog smallDialog;

    @BindView(R.id.listview_signature)
    SwipeRefreshListView listview;

    @BindView(R.id.no_network)
    View no_network;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order_mywaybill;
    }

    private WareOrderWaybillListAdapter adapter;
    /**
     * One-based page counter shared by every listener and callback: refresh and refreshData reset
     * it to 1, load-more raises it, and a failed load-more lowers it again.
     */
    int page = 1;
    private View emptyView;
    /**
     * Read from the arguments in initView and sent unchanged with every request, so each instance
     * only ever lists one type.
     */
    int type;

    @Override
    public void initView() {
        // Network state is checked once here; the request below is still sent either way, and
        // nothing in this class hides the view again.
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        initEmptyView();
        smallDialog = new SmallDialog(getActivity());
        // getArguments() is only filled when the fragment comes from newInstance, so building it
        // another way leaves no Bundle to read the type from.
        type = getArguments().getInt("type");
        listview.setLoadAnimator(true);
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // The counter is raised before the request because requestService records the
                // current page to decide between appending and replacing.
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
        requestService(type);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index into entitys, which holds page 1 plus any appended pages in list
                // order; the order id is turned into a String by concatenation with "".
                DWaybillDetail.startActivity(getActivity(), entitys.get(position).getOrder_id() + "");
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initIntentData() {

    }

    /**
     * The type goes into the arguments Bundle rather than a field, so the Fragment framework
     * restores it when the fragment is recreated and initView can read it again.
     */
    public static FragmentMyWaybilling newInstance(int type) {
        FragmentMyWaybilling fragment = new FragmentMyWaybilling();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Inflated once with no parent and reused; it is attached only when a page-1 response carries
     * no data.
     */
    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无运单");
    }

    ModelWaybillList model;

    /**
     * Sends page and type as strings. The response handler uses the page value that was sent.
     */
    public void requestService(final int type) {
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", page + "");
        // Example: load-more sets page to 2 and sends it, then a refresh resets page to 1; when
        // the page-2 answer arrives, requestedPage 2 is greater than page 1, so onResponse drops
        // it instead of appending stale rows.
        final int requestedPage = page;
        map.put("type", "" + type);
        OkHttpHelper.getInstance().post("https://app.carplatform.example/index.php/dapi/Transport/transportList", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int arg1) throws Exception {
                // The dialog is closed here, before onResponse runs; an empty body becomes null so
                // onResponse stops right after ending the spinners.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call arg0, Exception arg1, int arg2) {
                smallDialog.dismiss();
                // Rolls back only a failed load-more that is still current. Example: page 3 fails
                // while page is 3, so page becomes 2 and the next load-more asks for 3 again; if a
                // refresh had already reset page to 1, it is left alone.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
            }

            @Override
            public void onResponse(Object result, int arg1) {
                // A later page whose request a refresh has since overtaken is ignored, and the
                // spinners are left to the newer request.
                if (requestedPage > page) {
                    return;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (result == null) {
                    return;
                }

                // The model field is overwritten by every accepted response.
                model = new Gson().fromJson(result.toString(), ModelWaybillList.class);
                // Page 1 replaces everything: entitys is reassigned and a new adapter is built and
                // set, discarding any appended pages.
                if (requestedPage == 1) {
                    if (model.getData() != null) {
                        entitys = model.getData();
                        adapter = new WareOrderWaybillListAdapter(getActivity(), model.getData());

                        listview.setAdapter(adapter);
                        // When the tool reports onGone, the adapter gets refresh(1); onSkip leaves
                        // it unchanged.
                        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
                            @Override
                            public void onSkip() {
                            }

                            @Override
                            public void onGone() {
                                adapter.refresh(1);
                            }
                        });
                    } else {
                        // On the first load entitys and adapter are still null, so only the empty
                        // view is set; on later refreshes the old rows are cleared and pushed to
                        // the adapter first.
                        if (entitys != null) {
                            entitys.clear();
                            adapter.setData(entitys);
                        }
                        listview.setEmptyView(emptyView);
                    }

                } else {
                    // An empty or missing later page adds nothing, and page keeps the requested
                    // value.
                    if (model.getData() != null && model.getData().size() > 0) {
                        entitys.addAll(model.getData());
                        adapter.setData(entitys);

                    }
                }

            }

        });
    }

    /**
     * Null until a page-1 response carries data; replaced on each such refresh, grown by later
     * pages, and read by the item click handler.
     */
    ArrayList<ModelWaybillList.WaybillDetail> entitys;

    @Override
    public void initListener() {

    }

    /**
     * Public path for other screens to reload from the first page, doing the same as
     * pull-to-refresh.
     */
    public void refreshData() {
        page = 1;
        requestService(type);
    }
}
