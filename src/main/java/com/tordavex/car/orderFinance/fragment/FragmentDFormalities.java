/*
 * Lists the formalities that can be mailed, paging them from the formalities list endpoint with
 * the fragment's type. initView builds a single adapter and an empty backing list, initListener
 * attaches load-more and pull-to-refresh, and initData shows the dialog and fetches page 1.
 * smallDialog is created in initView, so initData depends on initView having run first.
 * parseNetworkResponses turns the JSON into a list or null, and onResponse either replaces list
 * (page 1) or appends to it.
 */
package com.tordavex.car.orderFinance.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.adapter.DFormalitiesListAdapter;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesList;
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

/**
 * @Desc 可邮寄手续
 */
public class FragmentDFormalities extends BaseFragment {

    @BindView(R.id.listview)
    SwipeRefreshListView listview;

    @BindView(R.id.no_network)
    View no_network;

    /**
     * The status is stored under "type" and read back in initView, which sends it as the request
     * type and also passes it to the adapter.
     */
    public static FragmentDFormalities newInstance(int status) {
        FragmentDFormalities fragment = new FragmentDFormalities();
        Bundle bundle = new Bundle();
        bundle.putInt("type", status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_ware_custody;
    }

    private DFormalitiesListAdapter adapter;//手续列表 数据适配器
    private ArrayList<ModelFormalitiesList.Formality> list;//手续列表
    private View emptyView;//暂无可邮寄手续
    private SmallDialog smallDialog;//Dialog

    private int type;

    /**
     * Set to 1 for refresh. It is incremented before each load-more, rolled back on failure, and
     * not rolled back when no more data comes.
     */
    private int pageIndex=1;//默认加载第一页数据

    @Override
    public void initIntentData() {
    }

    @Override
    public void initView() {
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        smallDialog = new SmallDialog(getActivity());
        list = new ArrayList<>();
        type = getArguments().getInt("type");
        listview.setLoadAnimator(true);
        // One adapter lasts for the fragment's whole life, and responses only swap its data
        // through setWareFormalitiesList.
        adapter = new DFormalitiesListAdapter(getActivity(), type);
        listview.setAdapter(adapter);
        // Rows are drawn with a 0 dp divider.
        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0f));
        initEmptyView();
        // This registration runs once at setup, before any list data has loaded. When the tool
        // reports onGone, the adapter is refreshed with 1.
        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
            @Override
            public void onSkip() {

            }

            @Override
            public void onGone() {
                adapter.refresh(1);
            }
        });
    }
    /**
     * 初始化空布局
     */
    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        TextView tv_text = emptyView.findViewById(R.id.empty_text);
        tv_text.setText("暂无可邮寄手续");
    }

    @Override
    public void initListener() {
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Example: with pages 1 and 2 loaded, reaching the end sets pageIndex to 3 and
                // requests page=3.
                pageIndex++;
                getFormalitiesList();
            }
        });

        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex=1;
                getFormalitiesList();

            }
        });

    }

    @Override
    public void initData() {
        // The dialog is shown only for this first load. Refresh and load-more requests run without
        // it, though every callback dismisses it.
        smallDialog.shows();
        getFormalitiesList();
    }

    /**
     * 获取手续列表
     */
    private void getFormalitiesList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type+"");
        map.put("page", pageIndex+"");//第几页
        map.put("order_type", "1");// 订单类型

        OkHttpHelper.getInstance().get("https://app.carfinance.example/index.php/kapi/ordercar/formalitiesList", map, new OkCallback<ArrayList<ModelFormalitiesList.Formality>>() {

            @Override
            public ArrayList<ModelFormalitiesList.Formality> parseNetworkResponses(String json, int i) throws Exception {
                if (StringUtil.isNotEmpty(json)) {
                    ModelFormalitiesList model = new Gson().fromJson(json, ModelFormalitiesList.class);
                    // Only a status of 1 yields data. Any other status, or an empty body, reaches
                    // onResponse as null and is handled the same way as an empty result.
                    if (model.getStatus() == 1) {
                        return model.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Steps back the page added by load-more so the same page is retried; page 1 is
                // never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
            }

            @Override
            public void onResponse(ArrayList<ModelFormalitiesList.Formality> formalities, int i) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (pageIndex==1) {//第一页，刷新
                    if (formalities!=null) {//赋值，刷新适配器
                        // list becomes the response's own list object, so later pages are appended
                        // to that object.
                        list = formalities;
                        adapter.setWareFormalitiesList(list);
                        adapter.notifyDataSetChanged();
                    } else {//为空，显示空布局

                        listview.setEmptyView(emptyView);//显示暂无手续
                        // list is created empty in initView and is only ever replaced by non-null
                        // lists, so after setup this branch always runs; it clears the adapter so
                        // no stale rows stay behind the empty view.
                        if(list!=null) {
                            //清空数据，并刷新适配器
                            list.clear();
                            adapter.setWareFormalitiesList(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {//上拉加载更多
                    if (formalities!=null) {//赋值，刷新适配器
                        list.addAll(formalities);
                        adapter.setWareFormalitiesList(list);
                        adapter.notifyDataSetChanged();
                    } else {//为空，加载更多完成，不能再加载
                        // Marks the list as finished, so load-more stops here.
                        listview.setLoadCompleted(true);
                    }
                }
            }
        });
    }

    /*
     * 刷新页面
     */
    public void refreshList() {
        //刷新列表
        pageIndex = 1;
        // Clears the finished flag set by an earlier empty page, so load-more works again after
        // this reload.
        listview.setLoadCompleted(false);
        getFormalitiesList();
    }
}
