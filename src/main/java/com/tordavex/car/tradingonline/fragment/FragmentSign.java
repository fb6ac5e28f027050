/*
 * Shows a paged, pull-to-refresh list of transaction signatures. Each load posts only the page
 * number. Page 1 clears and refills entityLists, later pages append to it, and the adapter is
 * always given entityLists. Load-more increments page, while pull-to-refresh and the adapter's
 * callback reset it to 1, and initView starts the first load. Tapping a row opens the transaction
 * detail for that row's order id.
 */
package com.tordavex.car.tradingonline.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.tradingonline.adapter.SignListAdapter;
import com.tordavex.car.tradingonline.model.ModelOrderSignature;
import com.tordavex.car.tradingonline.ui.TransactionDetailActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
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

public class FragmentSign extends BaseFragment {


    @BindView(R.id.listview_signature)
    SwipeRefreshListView listview;

    /**
     * 　当前是第几页
     */
    int page = 1;

    ModelOrderSignature model;
    /**
     * entitys keeps the raw data of the last page-1 reply. entityLists is the single list the
     * adapter shows and row clicks index. It is created once and only cleared or appended to, so
     * the adapter always holds the same instance.
     */
    ArrayList<ModelOrderSignature.Data> entitys, entityLists=new ArrayList<>();
    private SignListAdapter adapter;
    /**
     * Read from the "type" argument in initView and passed to requestService.
     */
    int type;
    SmallDialog smallDialog;
    @BindView(R.id.no_network)
    View no_network;
    private View emptyView;
    private ArrayList<ModelStatus.Status> statusList;
    private int status;
    private WareStatusPopup statusPopup;

    public static FragmentSign newInstance(int type) {
        FragmentSign contentFragment = new FragmentSign();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        TextView view = (TextView) emptyView.findViewById(R.id.empty_text);
        // Sets the empty-state text for this list and hides the shared layout's tv_fabu button.
        view.setText("暂无签章");
        View tv_fabu = emptyView.findViewById(R.id.tv_fabu);
        tv_fabu.setVisibility(View.GONE);
    }

    @Override
    public void initView() {


        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        initEmptyView();
        smallDialog = new SmallDialog(getActivity());


        type = getArguments().getInt("type");

        adapter = new SignListAdapter(getActivity());
        adapter.setRefreshListener(new SignListAdapter.Refresh() {
            @Override
            public void refreshData() {
                page = 1;
                requestService(type);
            }
        });
        listview.setAdapter(adapter);
        // 加载更多动动画
        listview.setLoadAnimator(true);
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

        // The first load starts as soon as the view is built.
        requestService(type);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Opening the detail needs a loaded row. With no rows, a toast is shown instead.
                if(entityLists!=null && entityLists.size()>0){
                    TransactionDetailActivity.startActivity(getActivity(), entityLists.get(position).getOrder_id(),3,1);
                }  else{
                    ToastUtils.showLongToast("为空");
                }

            }
        });

    }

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
     * No view ids are bound, so this handler is never wired to a click.
     */
    @OnClick({})
    public void onClick(View view) {

        switch (view.getId()) {

        }
    }



    /**
     * The type parameter is not added to the request. Only page is sent.
     */
    public void requestService(int type){
        // smallDialog is created in initView, so this must not run before the view is built.
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");

        OkHttpHelper.getInstance().post("https://app.example/index.php/api/Olorder/getTransactionSignature", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)){
                    return s;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                // A failed later page steps page back so the next load-more retries it. A failed
                // page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
            }


            @Override
            public void onResponse(Object o, int i) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                // An empty body was turned into null during parsing. The list and page are left as
                // they were.
                if (o == null)
                    return;
                Gson gson = new Gson();
                ModelOrderSignature model = gson.fromJson(o.toString(), ModelOrderSignature.class);

                if (page == 1) {
                    // The list is cleared first so that a refresh does not duplicate rows. If the
                    // data is missing, the adapter is given the emptied list only when an earlier
                    // load happened, and emptyView is shown.
                    entityLists.clear();
                    if (model.getData() != null) {
                        entitys = model.getData();
                        entityLists.addAll(entitys);
                        adapter.setData(entityLists);
                    } else {
                        if (entitys != null) {
                            adapter.setData(entityLists);
                        }
                        listview.setEmptyView(emptyView);
                    }
                } else {
                    // A later page with rows is appended. A missing or empty page adds nothing.
                    if (model.getData() != null && model.getData().size() > 0) {
                        entityLists.addAll(model.getData());
                        adapter.setData(entityLists);
                    }
                }

            }
        });

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_sign_list;
    }

    /**
     * Public entry for other code to reload from page 1.
     */
    public void refreshData() {
        page = 1;
        requestService(type);
    }


}
