/*
 * Shows one list of withdrawal records, chosen by the type passed to newInstance. initView reads
 * that type, attaches an adapter and calls requestService. requestService posts to the
 * withdrawList endpoint, and the callback parses a ModelRecord. Type 0 then shows the "wait" list
 * and any other type the "finish" list. The fields page, entitys and adapter carry state between
 * responses: page 1 replaces the rows, and any other page appends to them. refreshData resets page
 * and fetches again.
 */
package com.tordavex.car.wallet.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.wallet.adapter.PresentRecordListAdapter;
import com.tordavex.car.wallet.model.ModelRecord;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class FragmentPresentRecord extends BaseFragment {


    @BindView(R.id.listview_signature)
    SwipeRefreshListView listview;
    @BindView(R.id.no_network)
    View no_network;
    /**
     * Placeholder that the list shows when a first-page response has no rows; initEmptyView builds
     * it once.
     */
    private View emptyView;
    private PresentRecordListAdapter adapter;
    /**
     * 1 means the next response replaces the list; any other value makes it append to entitys.
     */
    int page = 1;
    SmallDialog smallDialog;
    /**
     * The list the adapter currently shows. A non-empty first page makes it point at the parsed
     * model's own list, and later pages add to that same list.
     */
    ArrayList<ModelRecord.AllData.RecordInfo> entitys;
    private int status;
    /**
     * Copied from the arguments in initView so that refreshData can repeat the request with the
     * same list type.
     */
    int type;

    /**
     * The type goes into the fragment arguments rather than a field, because initView reads it
     * back with getArguments().
     */
    public static FragmentPresentRecord newInstance(int type) {
        FragmentPresentRecord fragment = new FragmentPresentRecord();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initIntentData() {

    }

    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        // The shared empty layout has an extra view (tv_fabu) that this screen hides before
        // setting its own message.
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无提现记录");
    }

    @Override
    public void initView() {
        // Having no network only shows the banner; the request below is still sent.
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        initEmptyView();
        smallDialog = new SmallDialog(getActivity());
        type = getArguments().getInt("type");
        adapter = new PresentRecordListAdapter(getActivity(), null, type);
        listview.setAdapter(adapter);
        // Swipe-to-refresh and load-more are both switched off, so the list changes only through
        // initView and refreshData.
        listview.setEnabled(false);
        listview.setEnabledLoad(false);
        requestService(type);
    }

    @Override
    public void initData() {

    }

    public void requestService(final int type) {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<String, String>();
        // The body has no parameters, because one response carries both the wait and finish lists
        // and type picks one of them.
        OkHttpHelper.getInstance().post("https://api.carwallet.example/index.php/api/Userwallet/withdrawList", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // The dialog is closed here on success, so onResponse doesn't close it again. A
                // null or empty body returns null, and onResponse then only stops the indicators.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
            }

            @Override
            public void onResponse(Object response, int id) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (null != response) {
                    // The parsed result is kept in the model field, declared further down, and is
                    // replaced on each response.
                    model = new Gson().fromJson(response.toString(), ModelRecord.class);
                    if (type == 0) {
                        if (page == 1) {
                            if (null != model.getData()) {
                                if (null != model.getData().getWait() && model.getData().getWait().size() > 0) {
                                    entitys = model.getData().getWait();
                                    adapter.setData(entitys);
                                } else {
                                    // An empty first page clears the rows already shown. If
                                    // nothing was ever loaded, entitys is still null, the adapter
                                    // keeps the null it was built with, and only the empty view is
                                    // set.
                                    if (entitys != null) {
                                        entitys.clear();
                                        adapter.setData(entitys);
                                    }
                                    listview.setEmptyView(emptyView);
                                }
                            } else {
                                if (entitys != null) {
                                    entitys.clear();
                                    adapter.setData(entitys);
                                }
                                listview.setEmptyView(emptyView);
                            }
                        } else {
                            // Appends to the rows from earlier pages and hands the whole list to
                            // the adapter again.
                            if (null != model.getData()) {
                                entitys.addAll(model.getData().getWait());
                                adapter.setData(entitys);
                            }
                        }
                    } else {
                        // Same handling as the type 0 branch, applied to the finish list.
                        if (page == 1) {
                            if (null != model.getData()) {
                                if (null != model.getData().getFinish() && model.getData().getFinish().size() > 0) {
                                    entitys = model.getData().getFinish();
                                    adapter.setData(entitys);
                                } else {
                                    if (entitys != null) {
                                        entitys.clear();
                                        adapter.setData(entitys);
                                    }
                                    listview.setEmptyView(emptyView);
                                }
                            } else {
                                if (entitys != null) {
                                    entitys.clear();
                                    adapter.setData(entitys);
                                }
                                listview.setEmptyView(emptyView);
                            }
                        } else {
                            if (null != model.getData()) {
                                entitys.addAll(model.getData().getFinish());
                                adapter.setData(entitys);
                            }
                        }
                    }
                }
            }
        });
    }


    ModelRecord model;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_present_record;
    }

    /**
     * Sets page back to 1 so that the response replaces the rows instead of appending to them.
     */
    public void refreshData() {
        page = 1;
        requestService(type);
    }
}
