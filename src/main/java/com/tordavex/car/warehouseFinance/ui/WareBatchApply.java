/*
 * Shows the cars available for a batch application for paperwork and keys, loading them page by
 * page from a remote list endpoint. requestService sends type 1 and the current page;
 * pull-to-refresh resets the page to 1, load-more increments it, and a failed request rolls it
 * back. A successful response on page 1 rebuilds the list and adapter from the entries whose
 * is_post is 0, while later pages append the same filtered entries. Submit serialises the
 * adapter's data to JSON and opens WareCreateFormalitiesActivity. A RESULT_OK with request code 1
 * is passed back to this screen's caller, and then the screen closes.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.adapter.BatchApplyAdapter;
import com.tordavex.car.warehouseFinance.model.ModelBatchApply;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WareBatchApply extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.batch_bnt_submit)
    TextView bnt_submit;
    @BindView(R.id.no_network)
    View no_network;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    /**
     * Holds the last parsed response and is replaced on every non-empty reply.
     */
    ModelBatchApply model;
    Activity aty;
    BatchApplyAdapter mAdapter;
    /**
     * The rows on screen, accumulated across pages; the same list object is handed to the adapter.
     */
    ArrayList<ModelBatchApply.CarData> entitys;
    ArrayList<ModelBatchApply.CarData> AllData;
    SmallDialog smallDialog;
    View emptyView;
    /**
     * 1-based page number sent to the server; changed by refresh, load-more and the error
     * rollback.
     */
    int page = 1;
    @BindView(R.id.batch_listview_settlement)
    SwipeRefreshListView batch_listview_settlement;

    /**
     * Starts this screen for a result with request code 1, so the caller can learn through
     * onActivityResult that a submission went through.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, WareBatchApply.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_batch_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initEmptyView() {
        emptyView = View.inflate(aty, R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        TextView tv_empty_text = (TextView) emptyView.findViewById(R.id.empty_text);
        // Text shown when the first page comes back with no data.
        tv_empty_text.setText("暂无结算单");
    }

    private void initView() {
        // When offline at start, shows the no-network view and hides the list and bottom bar, but
        // still wires the listeners and fires the first request.
        if (!NetworkUtils.isNetwork(aty)) {
            no_network.setVisibility(View.VISIBLE);
            batch_listview_settlement.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
        }
        tv_title.setText("手续钥匙批量申请");
        model = new ModelBatchApply();
        entitys = new ArrayList<>();
        smallDialog = new SmallDialog(aty);
        //去除分隔线
        batch_listview_settlement.getScrollView().setDividerHeight(0);
        batch_listview_settlement.setLoadAnimator(true);
        batch_listview_settlement
                .setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {

                    @Override
                    public void onListLoad() {
                        // Load-more asks for the next page; onError decrements it again if the
                        // request fails.
                        page++;
                        requestService();
                    }

                });

        batch_listview_settlement
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        page = 1;
                        requestService();
                    }
                });
        requestService();
        initEmptyView();
        // Only onGone has an effect: it hides the bottom bar, and with it the submit button.
        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {

            @Override
            public void onSkip() {
            }

            @Override
            public void onGone() {
                rl_bottom.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.batch_bnt_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.batch_bnt_submit:
                //提交
                if (mAdapter == null) {
                    break;
                }
                WareCreateFormalitiesActivity.startActivity(WareBatchApply.this, new Gson().toJson(mAdapter.getData()));
                break;
            default:
                break;
        }
    }

    /**
     * 当前页码默认为1
     */
    public void requestService() {
        // The dialog is dismissed in the parse step or on error, whichever comes first.
        smallDialog.shows();
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("page", page + "");
        OkHttpHelper.getInstance().get("https://app.example/index.php/kapi/ordercar/formalitiesList", params, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                // A blank body parses to null, so onResponse only stops the refresh and loading
                // indicators.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                batch_listview_settlement.setRefreshing(false);
                batch_listview_settlement.setLoading(false);
                smallDialog.dismiss();
                // Rolls back a failed load-more so the next attempt asks for the same page.
                // Example: page 3 fails, page returns to 2, and the next load-more requests 3
                // again. A failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Object response, int i) {
                batch_listview_settlement.setRefreshing(false);
                batch_listview_settlement.setLoading(false);
                if (response != null) {
                    model = new Gson().fromJson(response.toString(), ModelBatchApply.class);
                    // Any status other than 1 leaves the list untouched.
                    if (model.getStatus() == 1) {
                        if (page == 1) {
                            if (model.getData() != null) {
                                entitys.clear();
                                for (int index = 0; index < model.getData().size(); index++) {
                                    // Keeps only entries with is_post equal to 0, so a page can
                                    // add fewer rows than the server returned, or none at all.
                                    if (model.getData().get(index).getIs_post() == 0) {
                                        entitys.add(model.getData().get(index));
                                    }
                                }
                                // A fresh adapter is created on every first-page load, over the
                                // same entitys list.
                                mAdapter = new BatchApplyAdapter(aty, entitys);
                                batch_listview_settlement.setAdapter(mAdapter);
                            } else {
                                // First page without data: empties the list, pushes the empty list
                                // into any existing adapter, and shows the empty view.
                                if (entitys != null) {
                                    entitys.clear();
                                    if (mAdapter != null) {
                                        mAdapter.setData(entitys);
                                    }
                                }
                                batch_listview_settlement.setEmptyView(emptyView);
                            }
                        } else {
                            // An empty later page only shows a toast, and page is not decremented.
                            // Example: page 2 comes back empty, page stays 2, and the next
                            // load-more requests page 3.
                            if (model.getData() != null && model.getData().size() > 0) {
                                for (int index = 0; index < model.getData().size(); index++) {
                                    if (model.getData().get(index).getIs_post() == 0) {
                                        entitys.add(model.getData().get(index));
                                    }
                                }
                                // Refreshes the adapter built on page 1 with the list, which has
                                // now grown.
                                mAdapter.setData(entitys);
                            } else {
                                ToastUtils.showLongToast("没有数据");
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes success from the screen opened on submit back to this screen's caller and closes
        // it.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
