/*
 * Shows the repayment settlement bills of one order as a paged, pull-to-refresh list, with the
 * order number and the unpaid remainder above it. requestService is the one loader: the refresh
 * listener resets page to 1 and the load-more listener raises it before calling it. Its callback
 * then either replaces entitys (page 1) or appends to it, and the adapter reads entitys directly.
 * Item buttons open the refund list, or confirm and post a cancellation through
 * cancleRequestService, which asks the list to refresh after a parsable response.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.Modelrepayment;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DRepaymentSettlement extends BaseActivity {
    Activity aty;
    View emptyView;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.repayment_baby)
    TextView repayment_baby;
    @BindView(R.id.shengyu_repayment)
    TextView shengyu_repayment;
    @BindView(R.id.continue_apply)
    TextView continue_apply;
    @BindView(R.id.list_repayment)
    SwipeRefreshListView mListRepayment;
    RepaymentAdapter mAdapter;
    int type = 1, status = 1;
    /**
     * Page sent as the page parameter; reset to 1 on refresh and on a matching returning screen,
     * raised by one per load-more and stepped back after a failed load.
     */
    int page = 1;
    /**
     * Bills on screen; null until the first page arrives, then replaced by the page-1 list and
     * extended by later pages, so the adapter and click handlers index into it by row position.
     */
    ArrayList<Modelrepayment.repayment> entitys;
    Modelrepayment model;
    SmallDialog smallDialog;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.dingdan)
    RelativeLayout dingdan;
    /**
     * Set on every first-page response: false when the remaining car count is exactly the string
     * "0", true otherwise.
     */
    boolean isClick = true;//继续申请按钮是否可点击
    private String order_id;
    /**
     * Set only by the signature check callback; nothing shown sets it back to 0.
     */
    int content;//为1时隐藏列表项中的操作按钮

    /**
     * Opened for a result so that the caller learns when this screen finishes with RESULT_OK,
     * which happens when the first page comes back with no data.
     */
    public static void startActivity(Activity context, String order_id, int requestCodes) {
        Intent intent = new Intent(context, DRepaymentSettlement.class);
        intent.putExtra("order_id", order_id);
        context.startActivityForResult(intent, requestCodes);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_repayment_settlement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        // Read before the first request, because requestService sends order_id as a parameter.
        order_id = getIntent().getStringExtra("order_id");
        initEmptyView();
        tv_title.setText("还款结算单");
        smallDialog = new SmallDialog(aty);
        // First page load; its response uses mAdapter, which is assigned at the end of this
        // method.
        requestService();

        mListRepayment.setLoadAnimator(true);
        mListRepayment.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Load more advances the page before the request; onError undoes it, so a failed
                // page 3 leaves page at 2 and the next scroll asks for 3 again.
                page++;
                requestService();
            }
        });

        mListRepayment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, which makes the response replace the list instead
                // of appending.
                page = 1;
                requestService();
            }
        });

        continue_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while the last first-page response reported no remaining
                // cars.
                if (isClick) {
                    DApplySettlementForInfo.startActivity(aty, order_id);
                }
            }
        });

        mListRepayment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used directly as an index into entitys, so the list must
                // show entitys in order with no extra rows.
                DOrderSettlementDetail.startActivity(aty, entitys.get(position).getId() + "");
            }
        });
        mAdapter = new RepaymentAdapter();
        mListRepayment.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mListRepayment.setRefreshing(true);
    }

    private void initEmptyView() {
        emptyView = View.inflate(aty, R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        TextView tv = (TextView) emptyView.findViewById(R.id.empty_text);
        tv.setText("暂无结算单");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the same number passed when a row opens the refund list, reloads
        // from page 1; other returns leave the list unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            page = 1;
            requestService();
        }
    }

    /**
     * 配置结算单列表适配器
     */
    class RepaymentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Zero rows until the first response assigns entitys.
            if (entitys != null) {
                return entitys.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // Item and id are just the position; the handlers look up the bill in entitys instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int positionNew, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row is inflated and its views looked up once; recycled rows reuse the holder
            // stored in the tag.
            if (convertView == null) {
                convertView = View.inflate(aty, R.layout.activity_order_repayment_settlement_item, null);
                viewHolder = new ViewHolder();

                viewHolder.repayment_info_num = (TextView) convertView.findViewById(R.id.repayment_info_num);
                viewHolder.repayment_car_num = (TextView) convertView.findViewById(R.id.repayment_car_num);
                viewHolder.repayment_money = (TextView) convertView.findViewById(R.id.repayment_money);
                viewHolder.repayment_car_info = (TextView) convertView.findViewById(R.id.repayment_car_info);
                viewHolder.repayment_jia = (TextView) convertView.findViewById(R.id.repayment_jia);
                viewHolder.repayment_zhuangtai = (TextView) convertView.findViewById(R.id.repayment_zhuangtai);
                viewHolder.cancle_repayment = (TextView) convertView.findViewById(R.id.cancle_repayment);
                viewHolder.confirm_repayment = (TextView) convertView.findViewById(R.id.confirm_repayment);
                viewHolder.view1 = convertView.findViewById(R.id.view1);
                viewHolder.isDisplay = (RelativeLayout) convertView.findViewById(R.id.isDisplay);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //填充控件中的内容
            viewHolder.repayment_info_num.setText("结算单号：" + entitys.get(positionNew).getBill_number());
            viewHolder.repayment_car_num.setText("共" + entitys.get(positionNew).getCar_num() + "辆");
            viewHolder.repayment_money.setText("结算金额：" + FormatTool.changeMoneyFormat(entitys.get(positionNew).getBill_money()) + "元");
            viewHolder.repayment_car_info.setText("车辆信息：" + entitys.get(positionNew).getCar_name());
            viewHolder.repayment_jia.setText("车架号：" + entitys.get(positionNew).getFreme_number());
            viewHolder.repayment_zhuangtai.setText(entitys.get(positionNew).getStatus_name());
            // Listeners are rebuilt on every bind because a recycled row may now show another
            // bill; positionNew is captured so each click acts on the bill drawn in that row.
            viewHolder.confirm_repayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DRefundListActivity.startActivity(context, entitys.get(positionNew).getId() + "", 1);
                }
            });
            viewHolder.cancle_repayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancellation asks for confirmation first; the negative button has no
                    // listener, so it only closes the dialog.
                    new AlertDialog.Builder(context).setMessage("你确认取消结算吗？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancleRequestService(entitys.get(positionNew).getId());
                                }
                            }).setNegativeButton("取消", null).show();
                }
            });
            // Once content is 1 the action area stays hidden in every row, since no branch makes
            // it visible again.
            if (content == 1) {
                viewHolder.isDisplay.setVisibility(View.GONE);
            }
            // Status 2 hides only the confirm button; every other status shows it, which also
            // restores rows recycled from a status-2 bill.
            if (entitys.get(positionNew).getStatus() == 2) {
                viewHolder.confirm_repayment.setVisibility(View.GONE);
            } else {
                viewHolder.confirm_repayment.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    /**
     * 结算单列表项的控件
     */
    public static class ViewHolder {
        TextView repayment_info_num, repayment_car_info, repayment_jia, repayment_money, repayment_car_num, repayment_zhuangtai;
        View view1;
        TextView cancle_repayment, confirm_repayment;
        RelativeLayout isDisplay;
    }

    /**
     * 请求结算单列表
     */
    public void requestService() {
        // Loading dialog; closed in parseNetworkResponses or onError.
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        // order_type is fixed at 1 for this screen.
        map.put("page", page + "");
        map.put("order_type", "1");
        OkHttpHelper.getInstance().get("https://app.carserver.example/index.php/kapi/Bill/billRepaymentList", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String json, int id) throws Exception {
                // Empty bodies become null so onResponse stops before parsing.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(json))
                    return json;
                else
                    return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                // Undo the load-more increment so the failed page is asked for again; page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
                mListRepayment.setRefreshing(false);
                mListRepayment.setLoading(false);
            }

            @Override
            public void onResponse(Object response, int id) {
                // Both indicators are stopped before the null check, so a blank response still
                // ends them.
                mListRepayment.setRefreshing(false);
                mListRepayment.setLoading(false);
                if (response == null) return;

                model = new Gson().fromJson(response.toString(), Modelrepayment.class);
                // Page 1 resets the header, the button state and the list; later pages only
                // append.
                if (page == 1) {
                    // Clears a completed flag left by an earlier empty page, so load-more can run
                    // again after a refresh.
                    mListRepayment.setLoadCompleted(false);
                    if (model.getData() != null) {
                        if (model.getData().getRemain_carnum().equals("0")) {
                            continue_apply.setBackgroundResource(R.drawable.edit_bg_other_grev);
                            isClick = false;
                        } else {
                            continue_apply.setBackgroundResource(R.drawable.edit_bg_other_lanse);
                            isClick = true;
                        }
                        // Old rows are cleared and redrawn before the field is pointed at the new
                        // list.
                        if (entitys != null) {
                            entitys.clear();
                            mAdapter.notifyDataSetChanged();
                        }

                        // The adapter reads the field itself, so assigning the new list and
                        // notifying is enough to show it.
                        entitys = model.getData().getState_info();
                        mAdapter.notifyDataSetChanged();
                        shengyu_repayment.setText("结算单未还金额：" + FormatTool.changeMoneyFormat(model.getData().getRemain_money()) + "元");
                        repayment_baby.setText("订单号：" + model.getData().getOrder_number());
                        // onGone hides the row actions and the bottom bar; onSkip does nothing
                        // here.
                        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
                            @Override
                            public void onSkip() {
                            }

                            @Override
                            public void onGone() {
                                //隐藏底部栏和列表项中的操作按钮
                                content = 1;
                                mAdapter.notifyDataSetChanged();
                                rl_bottom.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        // No data for the first page ends the screen with RESULT_OK for the caller
                        // that opened it through startActivity.
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    // A missing or empty later page marks loading as completed; the next page-1
                    // response clears that flag.
                    if (model.getData() != null && model.getData().getState_info().size() > 0) {
                        entitys.addAll(model.getData().getState_info());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mListRepayment.setLoadCompleted(true);
                    }
                }
            }
        });
    }

    /**
     * 取消结算
     *
     * @param billId 结算单id
     */
    public void cancleRequestService(int billId) {
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        // The clicked row's bill id is the only parameter.
        map.put("id", billId + "");
        OkHttpHelper.getInstance().post("https://app.carserver.example/index.php/dapi/Bill/cancelBill", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String json, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(json))
                    return json;
                else
                    return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToastBottom("取消结算失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) return;
                try {
                    JSONObject object = new JSONObject(response.toString());
                    // The server message is shown only for status 1, while the refresh is
                    // requested for any parsable response.
                    if (object.optInt("status") == 1) {
                        ToastUtils.showToastBottom(object.getString("msg"));
                    }
                    mListRepayment.setRefreshing(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
