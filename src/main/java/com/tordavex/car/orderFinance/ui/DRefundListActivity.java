/*
 * Shows the repayment records of one settlement, chosen by the id extra, in a paged
 * pull-to-refresh list, and submits all loaded records in one request. getRefundList fetches the
 * page held in pageIndex. Pull-down, the adapter's refresh callback and a successful return from
 * the add screen reset pageIndex to 1, and load-more increments it. refundList is the shared
 * buffer the adapter shows: page 1 replaces its contents and later pages append to it. The footer
 * opens DRefundAddActivity with request code 1, which onActivityResult checks before reloading.
 */
package com.tordavex.car.orderFinance.ui;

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

/**
 * 提交还款信息
 */

public class DRefundListActivity extends BaseActivity implements OnListRefreshListener {

  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.listview)
  SwipeRefreshListView listview;
  @BindView(R.id.tv_submit)
  TextView tv_submit;

  private SmallDialog smallDilaog;
  private ArrayList<ModelRefundList.RefundItem> refundList = new ArrayList<>();
  /**
   * The page getRefundList requests next, counting from 1; onError steps it back when a later page
   * fails.
   */
  private int pageIndex = 1;
  private WareRefundListAdapter adapter;
  /**
   * Settlement id from the launching intent; it is sent as statements_id when listing and passed
   * on to the add screen.
   */
  private String refundId;

  /**
   * 启动还款列表页面
   * @param activity
   * @param id 结算单id
   * @param requestCode 请求码
   */
  public static void startActivity(Activity activity, String id, int requestCode) {
    Intent intent = new Intent(activity, DRefundListActivity.class);
    intent.putExtra("id",id);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_order_refund_list;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    initListener();
  }

  private void initView() {
    smallDilaog = new SmallDialog(this);
    refundId = getIntent().getStringExtra("id");
    tv_title.setText("提交还款信息");
    adapter = new WareRefundListAdapter(this);
    adapter.setOnListRefreshListener(this);
    listview.setAdapter(adapter);
    listview.getScrollView().addFooterView(getFooterView());
    listview.setLoadAnimator(true);
    // The loading dialog is shown before the first fetch, and both the success and the error
    // callback dismiss it.
    smallDilaog.shows();
    getRefundList();
  }

  private void initListener() {
    //下拉刷新
    listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        pageIndex = 1;
        getRefundList();
      }
    });

    //加载更多
    listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
      @Override
      public void onListLoad() {
        // Incremented before the request is sent; if the request fails, onError steps it back so
        // the next load-more asks for the same page again.
        pageIndex++;
        getRefundList();
      }
    });
  }

  @OnClick({R.id.tv_back, R.id.tv_save, R.id.tv_submit})
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.tv_back:
       finish();
        break;

      case R.id.tv_save:
        // Saving only checks that at least one record is loaded. Nothing is sent to the server and
        // no result is set, so the caller receives the default cancelled result.
        if (refundList == null || refundList.size() == 0) {
          ToastUtils.showToastBottom("请添加还款信息");
          return;
        }

        ToastUtils.showToastBottom("保存成功");
        finish();
        break;

      case R.id.tv_submit:
        submitRefund();
        break;
    }
  }

  private View getFooterView() {
    View view = View.inflate(this, R.layout.adapter_order_refund_list_footer, null);
    TextView tv_add_refund = (TextView) view.findViewById(R.id.tv_add_refund);
    tv_add_refund.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_jiahao_lanse, 0);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Request code 1 must match the check in onActivityResult, or adding a record will not
        // reload the list.
        DRefundAddActivity.startActivity(DRefundListActivity.this,refundId,1);
      }
    });
    return view;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Goes back to page 1 so the new record appears, since loading page 1 clears refundList before
    // filling it.
    if (resultCode == RESULT_OK && requestCode == 1) {
      pageIndex = 1;
      getRefundList();
    }
  }

  /**
   * 还款列表
   */
  private void getRefundList() {
    HashMap<String, String> parameter = new HashMap<>();
    parameter.put("statements_id", refundId);
    parameter.put("page", pageIndex + "");

    String url = "https://api.example/index.php/kapi/repay/repayList";
    OkHttpHelper.getInstance()
        .get(url, parameter, new OkCallback<ArrayList<ModelRefundList.RefundItem>>() {
          @Override
          public ArrayList<ModelRefundList.RefundItem> parseNetworkResponses(String result, int id) throws Exception {
            // Returns null for an empty body or for any status other than 1, and onResponse treats
            // null as no more data.
            if (StringUtil.isNotEmpty(result)) {
              ModelRefundList modelRefundList = new Gson().fromJson(result, ModelRefundList.class);
              if (modelRefundList.getStatus() == 1) {
                return modelRefundList.getData();
              }
            }
            return null;
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            // Page 1 is never decremented, so pageIndex stays at 1 or above.
            if (pageIndex > 1) {
              pageIndex--;
            }
            smallDilaog.dismiss();
            listview.setRefreshing(false);
            listview.setLoading(false);
          }

          @Override
          public void onResponse(ArrayList<ModelRefundList.RefundItem> response, int id) {
            smallDilaog.dismiss();
            listview.setRefreshing(false);
            listview.setLoading(false);

            // Clearing only on page 1 lets a refresh replace the list while load-more appends to
            // it.
            if (pageIndex == 1) {
              refundList.clear();
            }

            if (response != null) {
              refundList.addAll(response);
              adapter.setRefundList(refundList);
            } else {
              // A null result on a later page marks loading as complete so load-more stops firing;
              // on page 1 the list is simply left as cleared.
              if (pageIndex != 1) {
                listview.setLoadCompleted(true);
              }
            }
            adapter.notifyDataSetChanged();
          }
        });
  }

  /**
   * 提交还款
   */
  private void submitRefund() {
    if (refundList == null || refundList.size() == 0) {
      ToastUtils.showToastBottom("请添加还款信息");
      return;
    }

    smallDilaog.shows();

    // Joins the payment ids with commas, then strips the trailing comma: ids 3 and 7 give "3,7,"
    // and then "3,7".
    String idStr = "";
    for (ModelRefundList.RefundItem item :
        refundList) {
      idStr += item.getPayment_id() + ",";
    }

    if (StringUtil.isNotEmpty(idStr)) {
      idStr = idStr.substring(0, idStr.length() - 1);
    }
    String url = "https://api.example/index.php/kapi/repay/referRepay";
    HashMap<String, String> map = new HashMap<>();
    map.put("payment_id", idStr);

    // The button stays disabled while the request runs. It is enabled again on an error or a non-1
    // status, and left disabled on success because the screen finishes.
    tv_submit.setEnabled(false);
    OkHttpHelper.getInstance().post(url, map, new OkCallback() {
      @Override
      public Object parseNetworkResponses(String result, int id) throws Exception {
        if (StringUtil.isNotEmpty(result)) {
          ModelBasic basic = new Gson().fromJson(result, ModelBasic.class);
          if (basic.getStatus() == 1) {

            // On success the caller gets RESULT_OK, a broadcast with the refresh action is sent,
            // and this screen closes.
            setResult(RESULT_OK);
            sendBroadcast(new Intent().setAction("intent_filter_refresh_extension"));

            finish();
          }  else{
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
