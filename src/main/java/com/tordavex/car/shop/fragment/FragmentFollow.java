/*
 * Shows a paged, pull-to-refresh list of messages loaded from the server. initView builds the
 * empty view, dialog and adapter, hooks load-more and refresh, and fires the first request. Every
 * path ends in requestService, which sends the current page, parses the reply into ModelMessage,
 * and replaces the adapter's list on page 1 or appends to it on later pages. When a returned
 * message has is_read 0, allReadMessage sends a second request. The page and entitys fields are
 * shared by the listeners and the response callbacks.
 */
package com.tordavex.car.shop.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.ModelMessage;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.shop.adapter.FlollowAdapter;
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

public class FragmentFollow extends BaseFragment {

    @BindView(R.id.listview_follow)
    SwipeRefreshListView listview;
    private FlollowAdapter adapter;


    /**
     * The "type" argument stored by newInstance, copied here in initView.
     */
    private int status;
    /**
     * One-based page sent with each request: 1 replaces the list, higher values append. For
     * example, load-more raises 1 to 2, and an empty or failed page 2 drops it back to 1.
     */
    int page = 1;
    /**
     * 空视图
     **/
    private View emptyView;

    /**
     * Builds the view shown when page 1 returns no data, hiding its tv_fabu child. initView runs
     * this first so emptyView exists before any reply attaches it.
     */
    private void initEmptyView() {

        emptyView = View.inflate(getActivity(), R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无消息");

    }


    /**
     * Keeps status under the "type" key, which initView reads back from getArguments(), so the
     * fragment relies on being created here.
     */
    public static FragmentFollow newInstance(int status){
        FragmentFollow followFollow = new FragmentFollow();
        Bundle bundle = new Bundle();
        bundle.putInt("type",status);
        followFollow.setArguments(bundle);
        return followFollow;
    }

    @Override
    public void initView() {
        initEmptyView();
        // Must exist before the requestService call at the end of initView, which shows it at
        // once.
        smallDialog = new SmallDialog(getActivity());

        status = getArguments().getInt("type");

        adapter = new FlollowAdapter(getActivity());
        listview.setAdapter(adapter);
        listview.setLoadAnimator(true);
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // The page number is raised before the request so the query carries the next page.
                // A failed load lowers it again.
                page++;
                requestService();
            }
        });
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting over at page 1 makes the reply replace the list instead of appending.
                page = 1;
                requestService();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        requestService();
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
    /**
     * Last parsed reply; entitys is the list given to the adapter, set from page 1 and grown in
     * place by later pages.
     */
    ModelMessage model;
    ArrayList<ModelMessage.Message> entitys;
    /**
     * Shows the loading dialog and requests the current page. parseNetworkResponses closes the
     * dialog, then onResponse merges the reply according to page; onError stops the spinners and
     * steps the page back.
     */
    public void requestService() {
        smallDialog.shows();
        HashMap map = new HashMap<>();
        map.put("appname", "shop");
        map.put("page", page + "");

        OkHttpHelper.getInstance().get("https://app.dealer-platform.example/index.php/api/message/messageList"
           , map, new OkCallback() {

                    @Override
                    public Object parseNetworkResponses(String result, int id) throws Exception {
                        // An empty body becomes null, which onResponse skips without touching the
                        // list.
                        smallDialog.dismiss();
                        if(StringUtil.isNotEmpty(result)) {
                            return result;
                        }else{
                            return null;
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both spinners stop whichever started the call. A failed later page is
                        // given back: page 3 failing returns to 2, so the next scroll asks for 3
                        // again.
                        listview.setRefreshing(false);
                        listview.setLoading(false);
                        smallDialog.dismiss();
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        listview.setRefreshing(false);
                        listview.setLoading(false);
                        if (response != null) {
                            model = new Gson().fromJson(response.toString(), ModelMessage.class);
                            // One message with is_read 0 is enough: the break stops the loop, so a
                            // page with many unread items still calls allReadMessage once.
                            if(model.getData()!=null && model.getData().getMsg_list().size()>0){
                                for(ModelMessage.Message message: model.getData().getMsg_list()){
                                    if(message.getIs_read()==0){
                                        allReadMessage();
                                        break;
                                    }

                                }
                            }

                            if(page == 1){
                                if (model.getData() != null) {
                                    entitys = model.getData().getMsg_list();
                                    adapter.setBrandList(entitys);
                                } else {
                                    // No data on page 1: the earlier list is emptied in place so
                                    // old messages disappear, and the empty view is attached.
                                    if(entitys!=null){
                                        entitys.clear();
                                        adapter.setBrandList(entitys);
                                    }
                                    listview.setEmptyView(emptyView);
                                }
                            }else{
                                // Later pages append to the same entitys list and hand it back to
                                // the adapter.
                                if (model.getData() != null && model.getData().getMsg_list().size() > 0) {
                                    entitys.addAll(model.getData().getMsg_list());
                                    adapter.setBrandList(entitys);
                                } else {
                                    // An empty later page shows a toast. The page counter
                                    // goes back to the last loaded page.
                                    page--;
                                    ToastUtils.showLongToast("没有数据");
                                }
                            }

                        }
                    }

                }

        );

    }




    /**
     * Sends a request with no parameters; a non-empty body is parsed into ModelBasic,
     * parseNetworkResponses returns null in every case, and onResponse and onError do nothing.
     */
    private void allReadMessage() {

        OkHttpHelper.getInstance().get("https://app.dealer-platform.example/index.php/api/message/allRead"
                , null, new OkCallback(){
            @Override
            public Object parseNetworkResponses(String result, int id) throws
                    Exception {
                if(StringUtil.isNotEmpty(result)){
                    ModelBasic modelBasic = new Gson().fromJson(result, ModelBasic.class);
                    modelBasic.getStatus();
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Object response, int id) {
            }

        });




    }
    SmallDialog smallDialog;


    /**
     * 刷新数据
     */
    public void refreshData() {
        // Same reset as pull-to-refresh, for callers outside the list.
        page = 1;
        requestService();
    }
}
