/*
 * Shows a paged, pull-to-refresh list of contract items for the mode passed to newInstance, and
 * offers an apply button when the list is empty. BaseFragment hooks split the work: initIntentData
 * reads the mode, initView builds the adapter and empty view, initListener wires refresh and
 * load-more, and initData shows the loading dialog and fetches the first page. Every fetch goes
 * through getContrachList, which shares pageIndex and mContractList with the callbacks. Each
 * request remembers its page so that replies overtaken by a newer request are ignored.
 */
package com.tordavex.car.chartered.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.chartered.adapter.ContractAdapter;
import com.tordavex.car.chartered.model.ModelContractList;
import com.tordavex.car.chartered.model.ModelGetContractInfo;
import com.tordavex.car.chartered.ui.ApplyContractActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ContractFragment extends BaseFragment {
    @BindView(R.id.listview)
    SwipeRefreshListView listview;

    private ContractAdapter adapter;
    private SmallDialog smallDialog;
    /**
     * One-based page number sent as "page": set to 1 on refresh, raised on load-more, and lowered
     * again when a current load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Read from the arguments in initIntentData, sent with every list request and handed to the
     * adapter.
     */
    private int type;
    private View emptyView;
    private ArrayList<ModelContractList.ContractItem> mContractList = null;
    private TextView tv_right;

    /**
     * Stores the mode under the "type" key that initIntentData reads back; without these arguments
     * getArguments() would be null there.
     */
    public static ContractFragment newInstance(int fangshi) {
        ContractFragment f = new ContractFragment();
        Bundle args = new Bundle();
        args.putInt("type", fangshi);
        f.setArguments(args);
        return f;
    }
    @Override
    public void initIntentData() {
        type = getArguments().getInt("type");
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_contract;
    }

    @Override
    public void initView() {
        // The adapter takes type, so initIntentData must already have run.
        adapter = new ContractAdapter(getActivity(),type);
        listview.setAdapter(adapter);
        listview.getScrollView().setDividerHeight(0);
        listview.setLoadAnimator(true);
        mContractList = new ArrayList<>();
        smallDialog = new SmallDialog(getActivity());
        // Built up front but attached only when page 1 comes back with no data.
        initEmptyView();
    }

    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        tv_right = (TextView) emptyView.findViewById(R.id.tv_fabu);
        tv_right.setText("申请承包");
        TextView tv_message = (TextView) emptyView.findViewById(R.id.empty_text);
        tv_message.setText("暂无信息，快去申请承包");

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestService();
            }
        });
    }
    /**
     * The button stays disabled while the request is in flight so repeated taps send no
     * duplicates; each callback path below enables it again.
     */
    public void requestService() {
        HashMap<String, String> params = new HashMap<String, String>();
        tv_right.setEnabled(false);
        OkHttpHelper.getInstance().get("https://app.contract-service.example/index.php/api/Contractcar/getContractInfo", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                // A blank body becomes null, on which onResponse only enables the button again.
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                tv_right.setEnabled(true);
            }

            @Override
            public void onResponse(Object o, int id) {
                if (o == null) {
                    tv_right.setEnabled(true);
                    return;
                }
                ModelGetContractInfo baseModel = new Gson().fromJson(o.toString(), ModelGetContractInfo.class);
                // Status 1 opens ApplyContractActivity with null and 1; any other status shows the
                // server's message as a toast.
                if (baseModel.getStatus() == 1) {
                    ApplyContractActivity.startActivity(getActivity(), null, 1);
                    tv_right.setEnabled(true);
                } else {
                    ToastUtils.showToast(baseModel.getMsg());
                    tv_right.setEnabled(true);
                }
            }
        });
    }
    @Override
    public void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Page 1 replaces the list instead of appending to it, so a refresh discards
                // earlier pages.
                pageIndex = 1;
                getContrachList();
            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Raised before the request; onError lowers it again if this page fails.
                pageIndex++;
                getContrachList();

            }
        });
    }

    @Override
    public void initData() {
        // Dismissed in either callback of getContrachList.
        smallDialog.shows();
        getContrachList();
    }

    /**
     * Lets outside callers reload from page 1 in the same way as a swipe refresh.
     */
    public void refreshList() {
        pageIndex = 1;
        getContrachList();
    }

    private void getContrachList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", type + "");
        params.put("page", pageIndex + "");
        // Captures the page at send time. For example, if pages 3 and then 1 (a refresh) are
        // requested, the reply for page 3 sees 3 != 1 and is dropped.
        final int page = pageIndex;
        OkHttpHelper.getInstance().get("https://app.contract-service.example/index.php/api/Contractcar/myContractList", params, new OkCallback<ArrayList<ModelContractList.ContractItem>>() {
            @Override
            public ArrayList<ModelContractList.ContractItem> parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelContractList baseModel = new Gson().fromJson(response, ModelContractList.class);
                    if (baseModel.getStatus() == 1) {
                        return baseModel.getData();
                    }
                }
                return null;
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolls back only a later page that is still current, so the next scroll retries
                // the same page and page 1 is never lowered.
                if (page > 1 && page == pageIndex) {
                    pageIndex--;
                }
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
            }

            @Override
            public void onResponse(ArrayList<ModelContractList.ContractItem> dataList, int id) {
                // A stale reply returns before touching the dialog or indicators, which belong to
                // the newer pending request.
                if (page != pageIndex) {
                    return;
                }

                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (pageIndex == 1) {
                    if (dataList != null) {
                        // The returned list object itself becomes mContractList, so later pages
                        // are appended to it.
                        mContractList = dataList;
                        adapter.setContractList(mContractList);
                    } else {

                        // An empty first page clears the shown rows and switches to the
                        // apply-contract empty view.
                        if (mContractList != null) {
                            mContractList.clear();
                            adapter.setContractList(mContractList);
                        }
                        listview.setEmptyView(emptyView);
                    }
                } else {
                    if (dataList != null) {
                        mContractList.addAll(dataList);
                        adapter.setContractList(mContractList);
                    } else {
                        // A null later page marks the end of the data for the load-more footer.
                        listview.setLoadCompleted(true);
                    }
                }


            }
        });

    }
}
