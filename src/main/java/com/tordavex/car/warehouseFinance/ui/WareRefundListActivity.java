/*
 * Shows a paged, pull-to-refresh list of repayment items for one id passed in the intent, and lets
 * the user add items, save, or submit them. getRefundList is the single loader. It sends the id
 * and pageIndex, replaces the list when the page is 1 and appends otherwise. Pull-to-refresh, the
 * adapter's refresh callback and a RESULT_OK return from the add screen all reset pageIndex to 1
 * first, while load-more increments it. The footer row opens WareRefundAddActivity with request
 * code 1. Submitting posts the comma-joined payment ids of every loaded item and, on status 1,
 * returns RESULT_OK.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.adapter.WareRefundListAdapter;
import com.tordavex.car.warehouseFinance.callback.OnListRefreshListener;
import com.tordavex.car.warehouseFinance.model.ModelRefundList;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class WareRefundListActivity extends BaseActivity implements OnListRefreshListener {

    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    /**
     * Holds the items of all pages loaded so far. It is the list handed to the adapter and the
     * source of the ids sent on submit.
     */
    private ArrayList<ModelRefundList.RefundItem> refundList = new ArrayList<>();
    private String refundId; //还款id
    private WareRefundListAdapter adapter;
    /**
     * The 1-based page of the latest request. It is incremented before a load-more and rolled back
     * on failure or on an empty page.
     */
    private int pageIndex = 1;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Loading dialog shown before the first load and before a submit, and dismissed in every
     * callback.
     */
    private SmallDialog smallDilaog;

    /**
     * Opens this screen for a result, with id stored under the "id" extra and later read into
     * refundId. The caller receives RESULT_OK only after a successful submit.
     */
    public static void startActivity(Activity act, String id, int code){
        Intent intent = new Intent(act, WareRefundListActivity.class);
        intent.putExtra("id", id);
        act.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        smallDilaog = new SmallDialog(this);
        refundId = getIntent().getStringExtra("id"); //还款id
        tv_title.setText("提交还款信息");

        adapter = new WareRefundListAdapter(this);
        adapter.setOnListRefreshListener(this);
        listview.setAdapter(adapter);
        // The footer is added to the inner list, so it stays below the last item after every page
        // and acts as the add button.
        listview.getScrollView().addFooterView(getFooterView());
        listview.setLoadAnimator(true);
        // The dialog is shown only for the first load; refresh and load-more rely on the list's
        // own indicators.
        smallDilaog.shows();
        getRefundList();
    }

    private void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the response clear the old items instead of appending
                // to them.
                pageIndex = 1;
                getRefundList();
            }
        });

        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Incremented before the request; onError and the empty-page branch of onResponse
                // undo it.
                pageIndex++;
                getRefundList();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_refund_list;
    }

    @OnClick({R.id.tv_back, R.id.tv_submit, R.id.tv_save})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                // Saving sends no request. It only checks that at least one item is loaded, then
                // closes without setting a result.
                if (refundList == null || refundList.size() == 0){
                    ToastUtils.showToastBottom("请添加还款信息");
                }else {
                    ToastUtils.showToastBottom("保存成功");
                    finish();
                }
                break;
            case R.id.tv_submit:
                submitRefund();
                break;
        }
    }

    private View getFooterView(){
        View view = View.inflate(this, R.layout.adapter_ware_refund_list_footer, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is the value onActivityResult checks before reloading.
                WareRefundAddActivity.startActivity(WareRefundListActivity.this, refundId, 1, "1");
            }
        });
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1 reloads from page 1; any other return keeps the current
        // list.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 1){
                pageIndex = 1;
                getRefundList();
            }
        }
    }

    private void getRefundList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("statements_id", refundId);
        // Captures the page this request was made for, so the callbacks can tell whether a newer
        // request has changed pageIndex since.
        final int page = pageIndex;
        paramsMap.put("page", pageIndex + "");

        OkHttpHelper.getInstance().get("https://app.host.example/index.php/kapi/repay/repayList", paramsMap, new OkCallback<ArrayList<ModelRefundList.RefundItem>>() {

            @Override
            public ArrayList<ModelRefundList.RefundItem> parseNetworkResponses(String result, int id) throws Exception {
                // Returns null for an empty body or a status other than 1, and onResponse treats
                // null as "no more items".
                if (StringUtil.isNotEmpty(result)) {
                    Gson gson = new Gson();
                    ModelRefundList modelData = gson.fromJson(result, ModelRefundList.class);
                    if (modelData.getStatus() == 1) {
                        return modelData.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDilaog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Rolls back a failed load-more only if it is still the latest request. For
                // example, if page 3 fails while pageIndex is 3, pageIndex becomes 2 and the next
                // scroll asks for page 3 again. Page 1 is never rolled back.
                if (page > 1 && page == pageIndex) pageIndex--;
            }

            @Override
            public void onResponse(ArrayList<ModelRefundList.RefundItem> list, int id) {
                smallDilaog.dismiss();
                // A stale response, such as page 2 arriving after a refresh reset pageIndex to 1,
                // is dropped, though the dialog has already been dismissed.
                if (page != pageIndex) return;
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Clearing only on page 1 keeps the earlier pages when a later page is appended.
                if (pageIndex == 1){
                    refundList.clear();
                }

                if (list != null){
                    refundList.addAll(list);
                    adapter.setRefundList(refundList);
                }else if (pageIndex != 1){
                    pageIndex--;
                    listview.setLoadCompleted(true);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    private void submitRefund() {
        // With no items loaded, submit only shows a toast and sends nothing.
        if (refundList == null || refundList.size() == 0){
            ToastUtils.showToastBottom("请添加还款信息");
            return;
        }
        smallDilaog.shows();
        String ids = "";
        // For two items with payment ids 12 and 15 this builds "12,15,", and the trailing comma is
        // cut below to send "12,15".
        for (ModelRefundList.RefundItem item : refundList){
            ids +=  item.getPayment_id() + ",";
        }
        if (StringUtil.isNotEmpty(ids)){
            ids = ids.substring(0, ids.length() - 1);
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("payment_id", ids);

        // Disabled while the request is pending so a second submit can't be sent. It is enabled
        // again on error or on a status other than 1, while success closes the screen.
        tv_submit.setEnabled(false);
        OkHttpHelper.getInstance().post("https://app.host.example/index.php/kapi/repay/referRepay", paramsMap, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    Gson gson = new Gson();
                    ModelBasic modelData = gson.fromJson(result, ModelBasic.class);
                    if (modelData.getStatus() == 1) {
                        // Status 1 sets RESULT_OK and finishes so the caller can react. The parser
                        // returns null either way, so onResponse only dismisses the dialog.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }else {
                        tv_submit.setEnabled(true);
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                tv_submit.setEnabled(true);
                smallDilaog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                smallDilaog.dismiss();
            }
        });
    }

    @Override
    public void onListRefresh() {
        pageIndex = 1;
        getRefundList();
    }
}
