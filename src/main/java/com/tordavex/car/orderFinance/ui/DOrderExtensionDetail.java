/*
 * Shows one extension settlement bill and lets the user act on it. The bill id comes from the
 * launching Intent, and the bill is fetched as JSON. Its amounts, parties and bank account fill a
 * list header, transport data fills a list footer, and each car becomes one group of an expandable
 * list. The header and footer views are looked up once in initView and kept as fields, so
 * requestDetail must not fill them before initView has run. The shared model field holds the
 * latest parsed bill; the copy, cancel and submit actions read it and do nothing while it is null.
 * Other actions post to the server: emailing the bill from a popup, and cancelling the extension,
 * which broadcasts a refresh and closes the screen.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.popup.TopEmailPupupOrder;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelSettlementDetail;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DOrderExtensionDetail extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Loading indicator. Each request shows it first, then dismisses it in parseNetworkResponses
     * or onError, never in onResponse.
     */
    SmallDialog smallDialog;

    /**
     * Same object as this. It serves as the Context for the dialog, the popup, the inflated rows
     * and the clipboard callback target.
     */
    Activity aty;

    @BindView(R.id.list_jiesuan_detail)
    ExpandableListView mListJiesuan;
    ApplySettltmentDetailAdapter mAdapter;
    ArrayList<ModelSettlementDetail.AppleSettlement.CarInfoDetail> entitys;
    /**
     * Group order for the expandable list. The label at index i is the key in dataset for car i,
     * because a HashMap keeps no order of its own.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Maps each group label to its car. Labels embed the car's index, so keys never collide and
     * the map size equals list.size().
     */
    private Map<String, ModelSettlementDetail.AppleSettlement.CarInfoDetail> dataset = new HashMap<>();
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.rl_bottom)
    LinearLayout rl_bottom;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_settlement_detail;
    }
    /**
     * The bill id is passed under the extra "id", which initView reads into settId. Starting this
     * screen another way leaves settId null for every request.
     */
    public static void startActivity(Activity mActivity, String id){
        Intent intent=new Intent(mActivity,DOrderExtensionDetail.class);
        intent.putExtra("id",id);
        mActivity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty=this;
        initView();
    }
    /**
     * Views inside the list header, found in initView and filled by requestDetail.
     */
    TextView settlement_info, settlement_date, settlement_num, settlement_money;
    TextView settlement_money_youhui, settlement_money_shiji,
            weituo_service,
            shou_weituo_service, extension_rate, extension_money;

    TextView accout_name, bank_name, bank_num;

    TextView txt_copy;


    /**
     * Views inside the list footer, also found in initView and filled by requestDetail.
     */
    TextView arrive_date, chengyun, wuliu_money;
    LinearLayout ly;
    LinearLayout ly_repay_info;
    LinearLayout extension_ly;

    View view;
    RelativeLayout rl_download;
    TopEmailPupupOrder mtopEmailPupup;
    @BindView(R.id.pop_view)
    View address_view;
    @BindView(R.id.no_network)
    View no_network;

    @BindView(R.id.rl1)
    RelativeLayout rl1;

    /**
     * Inflates and attaches the header and footer, then caches their child views and wires the
     * popup, download and copy listeners. Only after that does it read the bill id and start the
     * first detail request, since requestDetail writes into the cached views.
     */
    private void initView() {

        // When offline, the list and bottom bar are hidden behind the no-network view, but setup
        // and the detail request still go ahead.
        if (!NetworkUtils.isNetwork(aty)) {
            no_network.setVisibility(View.VISIBLE);
            mListJiesuan.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
        }

        tv_title.setText("展期结算单详情");

        smallDialog = new SmallDialog(aty);

        mtopEmailPupup = new TopEmailPupupOrder(aty);
        entitys = new ArrayList<>();
        // The header and footer are added here, before requestDetail ever calls setAdapter. Older
        // Android versions only accept header views on a ListView that has no adapter yet.
        View headerView = getLayoutInflater().inflate(R.layout.activity_order_settlement_detail_input, null);
        View footerView = getLayoutInflater().inflate(R.layout.activity_order_settlement_detail_input_download, null);

        rl_download = (RelativeLayout) footerView.findViewById(R.id.rl_download);
        view = footerView.findViewById(R.id.view);
        mListJiesuan.addHeaderView(headerView);
        mListJiesuan.addFooterView(footerView);

        // Confirming an address in the popup sends the bill to that address through
        // requestService.
        mtopEmailPupup.setOnConfirmclickListener(new TopEmailPupupOrder.onConfirmclickListenerEmail() {
            @Override
            public void onConfirmOnclick(String email) {
                requestService(email);
            }
        });

        rl_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Measures where address_view sits in the window so the popup starts there. For
                // example, a y of 300 on a 1920-pixel screen gives the popup a height of 1620,
                // shown 300 pixels from the top.
                int[] localtion = new int[2];
                address_view.getLocationInWindow(localtion);

                mtopEmailPupup.setHeight(DisplayUtil.getScreenHeight() - localtion[1]);
                mtopEmailPupup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, localtion[1]);
            }
        });

        settlement_info = (TextView) headerView.findViewById(R.id.settlement_info);
        settlement_date = (TextView) headerView.findViewById(R.id.settlement_date);
        settlement_num = (TextView) headerView.findViewById(R.id.settlement_num);
        settlement_money = (TextView) headerView.findViewById(R.id.settlement_money);//应该还金额
        settlement_money_youhui = (TextView) headerView.findViewById(R.id.settlement_money_youhui);
        settlement_money_shiji = (TextView) headerView.findViewById(R.id.settlement_money_shiji);
        weituo_service = (TextView) headerView.findViewById(R.id.weituo_service);
        shou_weituo_service = (TextView) headerView.findViewById(R.id.shou_weituo_service);
        extension_rate = (TextView) headerView.findViewById(R.id.extension_rate);
        extension_money = (TextView) headerView.findViewById(R.id.extension_money);
        extension_ly = (LinearLayout) headerView.findViewById(R.id.extension_ly);
        // Forced visible so this screen always shows the extension rate and amount rows.
        extension_ly.setVisibility(View.VISIBLE);

        ly_repay_info = (LinearLayout) headerView.findViewById(R.id.ly_repay_info);

        accout_name = (TextView) headerView.findViewById(R.id.accout_name);
        bank_name = (TextView) headerView.findViewById(R.id.bank_name);
        bank_num = (TextView) headerView.findViewById(R.id.bank_num);

        txt_copy = (TextView) headerView.findViewById(R.id.txt_copy);
        txt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only when a bill is loaded and all three account fields are non-empty.
                // Otherwise the tap does nothing and no toast appears.
                if (model != null && model.getData() != null
                        && StringUtil.isNotEmpty(model.getData().getAccount_name())
                        && StringUtil.isNotEmpty(model.getData().getAccount_bank())
                        && StringUtil.isNotEmpty(model.getData().getAccount_num())) {

                    // Builds three labelled lines: account name, bank, and account number.
                    String data = "账户名称:" + model.getData().getAccount_name() + "\n" +
                            "开户行:" + model.getData().getAccount_bank() + "\n" +
                            "账号:" + model.getData().getAccount_num();
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(data);

                    ToastUtils.showToastBottom("复制成功");
                }
            }
        });


        arrive_date = (TextView) footerView.findViewById(R.id.arrive_date);

        chengyun = (TextView) footerView.findViewById(R.id.chengyun);
        wuliu_money = (TextView) footerView.findViewById(R.id.wuliu_money);
        ly = (LinearLayout) footerView.findViewById(R.id.ly);

        // settId is set only here. The email request and the onResume refresh reuse it.
        settId = getIntent().getStringExtra("id");

        requestDetail(settId);

        // If the callback reports onGone, the bottom action bar is hidden. onSkip deliberately
        // does nothing.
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

    /**
     * Handles back, cancel extension and submit. Both bill actions depend on model being loaded.
     */
    @OnClick({R.id.rl_submit,
            R.id.cancle_extension,
            R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.cancle_extension:
                // Asks for confirmation before cancelling. The negative button has no listener, so
                // it only closes the dialog.
                AlertDialog.Builder builder=new AlertDialog.Builder(context)
                        .setMessage("您确认要取消么？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Cancels by the bill's order id, not by settId, so it needs the
                                // loaded model.
                                if (model != null && model.getData() != null) {
                                    cancleSettlement(model.getData().getOrder_id());
                                }
                            }
                        })
                        .setNegativeButton("取消",null);
                builder.show();
                break;
            case R.id.rl_submit:
                if (model != null && model.getData() != null) {
                    // Opens the refund list for this bill, passing the bill id as text and the
                    // value 1.
                    DRefundListActivity.startActivity(aty,""+model.getData().getId(),1);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 1 hides the bottom bar. onResume then re-requests
        // the detail as well.
        if (resultCode == RESULT_OK && requestCode == 1) {
            rl_bottom.setVisibility(View.GONE);
        }
    }

    private String settId;

    /**
     * Sends the bill to the given email address. The popup closes only when the server reports
     * status 1, so the user can retry after a failure.
     */
    public void requestService(String email) {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        // The leading empty string turns a null email into the text "null" rather than a null map
        // value.
        params.put("email", "" + email);
        params.put("order_type", "1");
        params.put("type", "0");
        params.put("id", settId);


        OkHttpHelper.getInstance().post("https://app.carfinance.example/index.php/dapi/Bill/downloadBill", params, new OkCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // A null response means parseNetworkResponses received an empty body. Nothing is
                // shown in that case.
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());

                    // Both outcomes show the server's msg. Only success dismisses the popup.
                    if (jsonObject.optInt("status") == 1) {
                        ToastUtils.showLongToast(jsonObject.optString("msg"));

                        mtopEmailPupup.dismiss();
                    } else {
                        ToastUtils.showLongToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the popup stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure closes the loading dialog silently and leaves the popup open.
                smallDialog.dismiss();
            }

            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }
        });
    }

    /**
     * Latest parsed bill. Each successful detail request replaces it, and the click handlers read
     * it.
     */
    ModelSettlementDetail model;

    /**
     * Fetches the bill by id and fills every header and footer view plus the car list. It runs
     * from initView and again on every onResume, so the screen refreshes whenever it returns to
     * the foreground.
     */
    public void requestDetail(String data) {
        smallDialog.shows();

        HashMap<String, String> params = new HashMap<>();
        params.put("id", data);//结算单id

        OkHttpHelper.getInstance().get("https://app.carfinance.example/index.php/kapi/Bill/billDetail", params, new OkCallback() {
            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                Gson gson = new Gson();
                model = gson.fromJson(response.toString(), ModelSettlementDetail.class);

                // Only status 1 updates the screen. Any other status leaves the views holding
                // whatever they showed before.
                if (model.getStatus() == 1) {
                    //结算单详情查询已填充信息
                    settlement_info.setText(model.getData().getBill_number());
                    settlement_date.setText(model.getData().getRepayment_time());
                    settlement_num.setText(model.getData().getOrder_number());
                    settlement_money.setText(FormatTool.changeMoneyFormat(model.getData().getState_amount()) + "元");
                    settlement_money_youhui.setText(FormatTool.changeMoneyFormat(model.getData().getState_dis_amount()) + "元");//已优惠金额
                    settlement_money_shiji.setText(FormatTool.changeMoneyFormat(model.getData().getBill_money()) + "元");
                    chengyun.setText(model.getData().getTransport_name());//运输公司名称
                    accout_name.setText(model.getData().getAccount_name());
                    bank_name.setText(model.getData().getAccount_bank());
                    bank_num.setText(model.getData().getAccount_num());

                    // The transport row is hidden only when the price string is exactly "0". A
                    // value such as "0.00" keeps it visible.
                    if (model.getData().getTransport_price().equals("0")) {
                        ly.setVisibility(View.GONE);
                    } else {
                        ly.setVisibility(View.VISIBLE);
                    }

                    wuliu_money.setText(FormatTool.changeMoneyFormat(model.getData().getTransport_price()) + "元");//运输金额
                    arrive_date.setText(model.getData().getFinish_time());//计划到达时间

                    weituo_service.setText(model.getData().getEntrustment_name());
                    shou_weituo_service.setText(model.getData().getSufferentrustment_name());
                    extension_rate.setText(model.getData().getCaution_rate());
                    extension_money.setText(FormatTool.changeMoneyFormat(model.getData().getCaution_amount()) + "元");
                    //车辆信息
                    if (model.getData().getCarinfo() != null && model.getData().getCarinfo().size() > 0) {

                        // 每次刷新都重新填充，避免重复分组
                        list.clear();
                        dataset.clear();
                        // For two cars this builds the labels 车辆1-车辆信息 and 车辆2-车辆信息, each mapped
                        // to its car in dataset.
                        for (int i = 0; i < model.getData().getCarinfo().size(); i++) {
                            list.add("车辆" + (i + 1) + "-" + "车辆信息");
                            dataset.put("车辆" + (i + 1) + "-" + "车辆信息",
                                    model.getData().getCarinfo().get(i));
                        }

                        // A fresh adapter is set on each refresh, so the list always reflects the
                        // newly filled list and dataset.
                        mAdapter = new ApplySettltmentDetailAdapter();
                        mListJiesuan.setAdapter(mAdapter);
                        // Expanding group 0 is done only in this branch, where at least one car
                        // guarantees that group 0 exists.
                        mListJiesuan.expandGroup(0);//默认展开
                        mListJiesuan.setGroupIndicator(null);//去掉自带的箭头
                    } else {
                        list.clear();
                        dataset.clear();
                        // With no cars, an empty adapter still replaces the old one so groups from
                        // an earlier refresh disappear.
                        mAdapter = new ApplySettltmentDetailAdapter();
                        mListJiesuan.setAdapter(mAdapter);
                        mListJiesuan.setGroupIndicator(null);//去掉自带的箭头
                    }

                    // Bill status drives the bottom bar. Status 1 shows submit, 2 hides submit,
                    // and 3 or 4 hide the whole bar. Any other value leaves visibility as it was.
                    if (model.getData().getStatus() == 1) {
                        rl_submit.setVisibility(View.VISIBLE);

                    } else if (model.getData().getStatus() == 2) {
                        rl_submit.setVisibility(View.GONE);
                    } else if (model.getData().getStatus() == 3 || model.getData().getStatus() == 4) {
                        rl_bottom.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }
        });
    }

    /**
     * Refreshes the bill whenever the screen resumes, including on return from the refund list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestDetail(settId);
    }

    /**
     * One group per car and exactly one child per group. The child row shows that car's vehicle,
     * fee and storage details.
     */
    class ApplySettltmentDetailAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            // Equals list.size(), because each label in list is a unique key in dataset.
            return dataset.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // The group and its single child resolve to the same car object.
            return dataset.get(list.get(groupPosition));
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return dataset.get(list.get(groupPosition));
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions that change whenever the data is rebuilt, so they are not
            // reported as stable.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses the ViewHolder stored in the row's tag so lookups happen once per inflated
            // row. Group rows fill only the group fields of the shared holder class.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(aty, R.layout.activity_order_settlement_detail_parent_item, null);
                holder = new ViewHolder();
                holder.mCarInfoDetail = (TextView) convertView.findViewById(R.id.settlement_car_info);
                holder.mDown = (ImageView) convertView.findViewById(R.id.down);
                //设置标签
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mCarInfoDetail.setText(list.get(groupPosition));
            // The arrow icon follows the expanded state and is set on every bind, because a
            // recycled row may come from the opposite state.
            if (isExpanded) {
                holder.mDown.setImageResource(R.mipmap.icon_zhankai);
            } else {
                holder.mDown.setImageResource(R.mipmap.icon_shouqi);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(aty, R.layout.activity_order_settlement_detail_item, null);
                //减少findViewById的时间
                holder = new ViewHolder();

                holder.mCarNameDetail = (TextView) convertView.findViewById(R.id.settlement_name);
                holder.mCarDecorateDetail = (TextView) convertView.findViewById(R.id.settlement_decorate);
                holder.mCarJiaDetail = (TextView) convertView.findViewById(R.id.settlement_car_jia);
                holder.mCarKurongDetail = (TextView) convertView.findViewById(R.id.settlement_kurong);
                holder.mCarDayDetail = (TextView) convertView.findViewById(R.id.settlement_day_num);
                holder.mCarFeilvDetail = (TextView) convertView.findViewById(R.id.settlement_feilv);
                holder.mCarFeiyongDetail = (TextView) convertView.findViewById(R.id.settlement_feiyong);
                holder.mCarChaoqiFeiyongDetail = (TextView) convertView.findViewById(R.id.settlement_chaoqi_feiyong);
                holder.mCarFeiyongSumDetail = (TextView) convertView.findViewById(R.id.settlement_feiyong_sum);
                holder.mCarTaishuDetail = (TextView) convertView.findViewById(R.id.settlement_taishu);
                holder.mCarCunchuDetail = (TextView) convertView.findViewById(R.id.settlement_cunchu);
                holder.mCarFuwuDetail = (TextView) convertView.findViewById(R.id.settlement_fuwu);
                holder.mCarSumfuwuDetail = (TextView) convertView.findViewById(R.id.settlement_sum_fuwu);
                holder.feiyong_info = (TextView) convertView.findViewById(R.id.feiyong_info);
                holder.cangchu_info = (TextView) convertView.findViewById(R.id.cangchu_info);

                holder.view_fenge = convertView.findViewById(R.id.view_fenge);
                holder.ll_overdue_day = (LinearLayout) convertView.findViewById(R.id.ll_chaoqi_day);
                holder.overdue_days = (TextView) convertView.findViewById(R.id.settlement_chaoqi_day);

                //设置标签
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each field looks up the car again through its label. Every line reads the same car
            // for this group.
            holder.mCarNameDetail.setText(dataset.get(list.get(groupPosition)).getName());
            holder.mCarDecorateDetail.setText("外观内饰：" + dataset.get(list.get(groupPosition)).getColor_appearance() + "/" + dataset.get(list.get(groupPosition)).getColor_interior());
            holder.mCarJiaDetail.setText("车架号：" + dataset.get(list.get(groupPosition)).getFrame_number());
            holder.mCarKurongDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getSingal_money()) + "元");
            holder.mCarDayDetail.setText(dataset.get(list.get(groupPosition)).getDay() + "天");
            holder.mCarFeilvDetail.setText(dataset.get(list.get(groupPosition)).getBill_rate());
            holder.mCarFeiyongDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getMoney()) + "元");
            holder.mCarChaoqiFeiyongDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getOverdue()) + "元");
            holder.mCarFeiyongSumDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getTotal()) + "元");
            holder.mCarCunchuDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getStore_price()) + "元");
            holder.mCarFuwuDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getService_price()) + "元");
            holder.mCarSumfuwuDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getService_total()) + "元");
            // An overdue-days value of exactly "0" hides the overdue row. Any other value is shown
            // with the 天 suffix.
            if (dataset.get(list.get(groupPosition)).getOverdue_days().equals("0")) {
                holder.ll_overdue_day.setVisibility(View.GONE);
            } else {
                holder.ll_overdue_day.setVisibility(View.VISIBLE);
                holder.overdue_days.setText(dataset.get(list.get(groupPosition)).getOverdue_days() + "天");
            }
            // Section titles number cars from 1, matching the group labels.
            holder.feiyong_info.setText("车辆" + (groupPosition + 1) + "-" + "费用信息");
            holder.cangchu_info.setText("车辆" + (groupPosition + 1) + "-" + "仓储信息");

            // Only the last car's row hides its divider. With three cars, group 2 has no divider
            // and groups 0 and 1 keep theirs.
            if (groupPosition == list.size() - 1) {
                holder.view_fenge.setVisibility(View.GONE);
            } else {
                holder.view_fenge.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows display details only and cannot be selected.
            return false;
        }

    }

    /**
     * One holder type serves both row kinds. Group rows fill the first two fields, and child rows
     * fill the rest.
     */
    public static class ViewHolder {

        TextView mCarInfoDetail;
        ImageView mDown;

        TextView mCarNameDetail;
        TextView mCarDecorateDetail;
        TextView mCarJiaDetail;
        TextView mCarKurongDetail;
        TextView mCarDayDetail;
        TextView mCarFeilvDetail;
        TextView mCarFeiyongDetail;
        TextView mCarChaoqiFeiyongDetail;
        TextView mCarFeiyongSumDetail;
        TextView mCarTaishuDetail;
        TextView mCarCunchuDetail;
        TextView mCarFuwuDetail;
        TextView mCarSumfuwuDetail;

        TextView overdue_days;
        LinearLayout ll_overdue_day;

        TextView feiyong_info, cangchu_info;
        View view_fenge;
    }

    /**
     * Cancels the extension for the given order id. On success it broadcasts
     * intent_filter_refresh_extension so listening screens reload, then closes this screen.
     */
    public void cancleSettlement(final String order_id) {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        // The leading empty string makes a null order id become the text "null" in the form.
        params.put("id", ""+order_id);


        OkHttpHelper.getInstance().post("https://app.carfinance.example/index.php/dapi/Statements/cancelExtension", params, new OkCallback() {
            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());

                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");

                    // The server's msg is shown either way. Only status 1 broadcasts and finishes.
                    if (status == 1) {
                        ToastUtils.showLongToast(msg);
                        Intent intent = new Intent().setAction("intent_filter_refresh_extension");
                        sendBroadcast(intent);
                        aty.finish();
                    } else {
                        ToastUtils.showLongToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Unlike the other requests, a failed cancel shows an error toast besides closing the
            // loading dialog.
            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showLongToast("取消失败，请稍后重试");
            }

            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                // Dismisses the loading dialog for both successful and empty bodies. An empty body
                // yields null, which onResponse ignores.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }
        });
    }
}
