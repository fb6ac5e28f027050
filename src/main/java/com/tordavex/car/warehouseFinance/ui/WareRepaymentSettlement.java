/*
 * Shows the paged list of repayment settlement bills for one order, passed in as the "order_id"
 * extra, and lets the user open, cancel or apply for settlements. requestService fetches a page of
 * bills into entitys, and RepaymentAdapter draws rows straight from entitys, so each change to
 * that list is followed by notifyDataSetChanged. The page field is shared by pull-to-refresh
 * (reset to 1), load-more (incremented), returning results (reset to 1) and error handling (rolled
 * back). A page 1 response replaces the list and updates the header totals, while later pages
 * append. Cancelling a bill posts to the cancel endpoint and then turns the list's refresh spinner
 * on.
 */
package com.tordavex.car.warehouseFinance.ui;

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
import com.tordavex.car.base.Quareto;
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

/**
 * 还款结算单列表
 */

public class WareRepaymentSettlement extends BaseActivity {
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

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.dingdan)
    RelativeLayout dingdan;
    View emptyView;
    Activity aty;
    RepaymentAdapter mAdapter;
    /**
     * Null until the first page 1 response arrives, and the adapter reports zero rows while it is
     * null; page 1 replaces this reference with the parsed list and later pages append to it.
     */
    ArrayList<Modelrepayment.repayment> entitys;
    int type = 1;
    int status = 1;
    /**
     * Page number sent with each list request; starts at 1, grows by one per load-more, and goes
     * back to 1 on refresh or on a returning result.
     */
    int page = 1;
    /**
     * Starts at 0; only the signature callback sets it to 1, after which every row hides its
     * action bar, and nothing in this class sets it back.
     */
    int content;//0显示 1隐藏
    SmallDialog smallDialog;
    private String order_id;
    Modelrepayment model;
    /**
     * Guards the apply button: false when the first page reports no remaining cars, so taps then
     * do nothing while the button shows the grey background.
     */
    boolean isClick = true;


    /**
     * Starts the screen for a result so the caller can react to RESULT_OK, which this screen sets
     * when the first page comes back without a data object.
     */
    public static void startActivity(Activity activity, String order_id,int requestCode) {
        Intent intent = new Intent(activity, WareRepaymentSettlement.class);
        intent.putExtra("order_id", order_id);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_repayment_settlement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    /**
     * order_id is read before the first requestService call because the request sends it; the
     * first page is requested here, before the list listeners and the adapter are installed.
     */
    private void initView() {
        order_id = getIntent().getStringExtra("order_id");
        initEmptyView();
        tv_title.setText("还款结算单");
        smallDialog = new SmallDialog(aty);
        requestService();
        mListRepayment.setLoadAnimator(true);
        mListRepayment.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Load-more asks for the next page; if that request fails, onError steps page back
                // so the same page is asked for again next time.
                page++;
                requestService();
            }
        });
        mListRepayment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestService();
            }
        });
        continue_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick){
                    WareApplySettlement.startActivity(aty,order_id);
                }
            }
        });
        mListRepayment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped bill, passing its numeric id as a string.
                WareApplySettlementDetail.startActivity(aty, entitys.get(position).getId() + "");
            }
        });
        mAdapter = new RepaymentAdapter();
        mListRepayment.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns the refresh spinner on each time the screen comes back to the front.
        mListRepayment.setRefreshing(true);
    }

    /**
     * Builds an empty-state view with its publish button hidden and a no-bills message.
     */
    private void initEmptyView() {
        emptyView = View.inflate(aty, R.layout.emptyview, null);
        View fabu = emptyView.findViewById(R.id.tv_fabu);
        fabu.setVisibility(View.GONE);
        TextView textView = (TextView) emptyView.findViewById(R.id.empty_text);
        textView.setText("暂无结算单");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 1 reloads from the first page; any other result
        // is ignored.
        if (resultCode==RESULT_OK&&requestCode==1){
            page=1;
            requestService();
        }
    }

    /**
     * Fetches one page of bills for order_id with a GET, showing smallDialog until the raw body
     * arrives; an empty body becomes null, which onResponse ignores, so the list stays as it was.
     */
    public void requestService() {
        smallDialog.shows();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("order_id", order_id);//订单号
        maps.put("page", page + "");
        OkHttpHelper.getInstance().get("https://api.example/index.php/kapi/Bill/billRepaymentList", maps, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String string, int i) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(string)) {
                    return string;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                // Rolls back a failed load-more, e.g. page 3 failing returns page to 2 so the next
                // load-more asks for 3 again; page 1 is left unchanged.
                if (page > 1) {
                    page--;
                }
                // Both spinners are stopped on failure as on success, so neither is left running
                // after a failed request.
                mListRepayment.setRefreshing(false);
                mListRepayment.setLoading(false);
            }

            @Override
            public void onResponse(Object o, int i) {
                mListRepayment.setRefreshing(false);
                mListRepayment.setLoading(false);

                if (o != null) {
                    model = new Gson().fromJson(o.toString(), Modelrepayment.class);//解析

                    // First page: clears the load-complete flag so load-more works again, then
                    // either fills the screen or, when data is missing, closes the screen with
                    // RESULT_OK.
                    if (page == 1) {//第一页
                        mListRepayment.setLoadCompleted(false);
                        if (model.getData()!=null) {
                            // A remaining car count of exactly "0" greys out and blocks the apply
                            // button; any other string, such as "2", restores the normal
                            // background and re-enables it.
                            if (model.getData().getRemain_carnum().equals("0")){//可还结算单车辆为0
                                continue_apply.setBackgroundResource(R.drawable.edit_bg_other_grev);
                                isClick=false;
                            }else {
                            	continue_apply.setBackgroundResource(R.drawable.edit_bg_other);
                                isClick=true;
                            }
                            // The old list is cleared and redrawn before the reference is switched
                            // to the newly parsed list.
                            if (entitys!=null){//清除entitys
                                entitys.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            entitys = model.getData().getState_info();
                            //更新数据
                            mAdapter.notifyDataSetChanged();
                            // Header shows the unpaid amount run through FormatTool's money
                            // format, followed by the order number below.
                            shengyu_repayment.setText("结算单未还金额：" + FormatTool.changeMoneyFormat(model.getData().getRemain_money()) + "元");
                            repayment_baby.setText("订单号：" + model.getData().getOrder_number());
                            // The signature check may call onGone, which hides every row's actions
                            // and the bottom bar; onSkip does nothing here.
                            IsSignatureTool.isSignature(false,new IsSignatureTool.OnSkipListener() {
                                @Override
                                public void onGone() {//隐藏操作按钮和底部栏
                                    content=1;
                                    mAdapter.notifyDataSetChanged();
                                    rl_bottom.setVisibility(View.GONE);
                                }

                                @Override
                                public void onSkip() {

                                }
                            });
                        }else {
                            // A first page without a data object is treated as nothing left to
                            // show: the caller gets RESULT_OK and this screen closes.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                    } else {//非第一页的处理
                        // Later pages append when they carry at least one bill; a missing data
                        // object or an empty list marks loading complete, which stops load-more
                        // until the next page 1 response clears it.
                        if (model.getData()!=null&&model.getData().getState_info().size() > 0) {
                            entitys.addAll(model.getData().getState_info());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mListRepayment.setLoadCompleted(true);
                        }
                    }

                }
            }
        });
    }

    /**
     * 取消接口
     *
     * @param id
     */
    public void cancleRequestService(int id) {
        // Posts the bill id to the cancel endpoint; the server's message is shown only for status
        // 1, but the refresh spinner is turned on for any reply that parses as JSON.
        smallDialog.shows();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", id + "");
        OkHttpHelper.getInstance().post("https://api.example/index.php/kapi/Bill/cancelBill", maps, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String string, int i) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(string)) {
                    return string;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                // A failed request only shows a toast; the list is left as it was.
                ToastUtils.showToastBottom("取消失败");
            }

            @Override
            public void onResponse(Object o, int i) {
                if (o != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        if (jsonObject.optInt("status") == 1) {//成功
                            ToastUtils.showToastBottom(jsonObject.getString("msg"));
                        }
                        // Runs whatever the status value, so a refused cancel also turns the
                        // refresh spinner on.
                        mListRepayment.setRefreshing(true);
                    } catch (JSONException e) {
                        // A reply that is not JSON is only logged: no toast and no refresh follow.
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Rows mirror entitys by index; the count follows the list's size, and is zero while the list
     * is null.
     */
    class RepaymentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (entitys != null) {
                return entitys.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the bill, so code that needs the bill reads entitys
            // instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row gets a ViewHolder stored in its tag, and a reused row reads its holder
            // back, so child views are looked up once per row.
            ViewHolder holder = null;
            if (view == null) {
                view = View.inflate(aty, R.layout.activity_repayment_settlement_item, null);
                holder = new ViewHolder();
                holder.repayment_info_num = (TextView) view.findViewById(R.id.repayment_info_num);//结算单号
                holder.repayment_car_num = (TextView) view.findViewById(R.id.repayment_car_num);
                holder.repayment_money = (TextView) view.findViewById(R.id.repayment_money);//结算金额
                holder.repayment_car_info = (TextView) view.findViewById(R.id.repayment_car_info);//车型号
                holder.repayment_jia = (TextView) view.findViewById(R.id.repayment_jia);//车架号
                holder.repayment_zhuangtai = (TextView) view.findViewById(R.id.repayment_zhuangtai);//状态
                holder.cancle_repayment = (TextView) view.findViewById(R.id.cancle_repayment);//取消按钮
                holder.confirm_repayment = (TextView) view.findViewById(R.id.confirm_repayment);//确认按钮
                holder.isDisplay = (RelativeLayout) view.findViewById(R.id.isDisplay);//显示隐藏
                holder.view1 = view.findViewById(R.id.view1);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.repayment_info_num.setText("结算单号：" + entitys.get(position).getBill_number());//结算单号
            holder.repayment_car_num.setText("共" + entitys.get(position).getCar_num() + "辆");//结算数量
            holder.repayment_money.setText("结算金额：" + FormatTool.changeMoneyFormat(entitys.get(position).getBill_money()) + "元");//金额
            holder.repayment_car_info.setText(entitys.get(position).getCar_name());//车型号
            holder.repayment_jia.setText("车架号：" + entitys.get(position).getFreme_number());//车架号
            holder.repayment_zhuangtai.setText(entitys.get(position).getStatus_name());//状态
            // Listeners are set again on every bind so a reused row acts on the bill at its
            // current position.
            holder.confirm_repayment.setOnClickListener(new View.OnClickListener() {//确认按钮
                @Override
                public void onClick(View v) {
                    WareApplySettlementDetail.startActivity(aty, entitys.get(position).getId() + "");
                }
            });
            holder.cancle_repayment.setOnClickListener(new View.OnClickListener() {//取消按钮
                @Override
                public void onClick(View view) {
                    // The cancel request is sent only after the user confirms in a dialog; the
                    // negative button just closes it.
                    new AlertDialog.Builder(BaseActivity.context).setMessage("你确认取消结算吗？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancleRequestService(entitys.get(position).getId());
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
            });
            // Status 2 hides the confirm button; any other status shows it.
            if (entitys.get(position).getStatus() == 2) {//确认按钮隐藏
                holder.confirm_repayment.setVisibility(View.GONE);
            } else {
                holder.confirm_repayment.setVisibility(View.VISIBLE);
            }
            // Finance company bills (type 1) show the action bar; dealer bills (type 2) show it
            // only when the borrower uid equals the signed-in user's uid, and then hide cancel
            // when captial_money_status is 1.
            if (entitys.get(position).getJs_type() == 1) {//1金融公司
                holder.isDisplay.setVisibility(View.VISIBLE);
            } else if (entitys.get(position).getJs_type() == 2) {//2经销商
                if (StringUtil.isNotEmpty(entitys.get(position).getBorrow_uid())) {//根据借款人id判断
                    if (entitys.get(position).getBorrow_uid().equals(Quareto.getMy().getUid())) {//当前用户是借款人，按钮显示
                        holder.isDisplay.setVisibility(View.VISIBLE);
                        if (entitys.get(position).getCaptial_money_status()==1){//不显示
                            holder.cancle_repayment.setVisibility(View.GONE);
                        }else {
                            holder.cancle_repayment.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.isDisplay.setVisibility(View.GONE);
                    }

                } else {
                    holder.isDisplay.setVisibility(View.GONE);
                }
            }
            // The signature result overrides the rules above and hides the action bar on every
            // row.
            if (content==1){
                holder.isDisplay.setVisibility(View.GONE);
            }
            return view;
        }
    }

    /**
     * Holds each row's child views so a reused row can be refilled without looking them up again.
     */
    public static class ViewHolder {
        TextView repayment_info_num;//结算单号
        TextView repayment_car_num;//共--辆
        TextView repayment_money;//结算金额
        TextView repayment_car_info;//车型号
        TextView repayment_jia;//车架号
        TextView repayment_zhuangtai;//状态
        TextView cancle_repayment;//取消
        TextView confirm_repayment;//确认
        View view1;
        RelativeLayout isDisplay;//显示隐藏
    }
}
