/*
 * Shows one transport waybill linked to an order and lets the user accept or reject its quote.
 * startActivity passes order_id, and initView shows a no-network panel when offline, requests the
 * details and asks IsSignatureTool whether the action area should be hidden. requestService fills
 * the text fields, picks which controls are visible from the waybill status, and inflates one row
 * per car. The accept and reject buttons each confirm in a dialog and then POST the waybill id
 * taken from the last loaded model. On status 1 they broadcast "intent_filter_waybill" and call
 * requestService again so the screen shows the new state.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.model.ModelWaybillDetail;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运单详情
 */

public class DWaybillDetail extends BaseActivity {
    Activity aty;
    String order_id;

    /**
     * Hidden together with isDisplay when the device is offline at start, while no_network is
     * shown.
     */
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.no_network)
    View no_network;

    @BindView(R.id.waybill_cancle)
    TextView waybill_cancle;
    @BindView(R.id.waybill_confirm)
    TextView waybill_confirm;
    @BindView(R.id.waybill_num)
    TextView waybill_num;
    @BindView(R.id.start_city)
    TextView start_city;
    @BindView(R.id.end_city)
    TextView end_city;
    @BindView(R.id.yunshu_leixing)
    TextView yunshu_leixing;
    @BindView(R.id.xiadan_time)
    TextView xiadan_time;
    @BindView(R.id.info_num)
    TextView info_num;
    @BindView(R.id.car_info)
    LinearLayout car_info;
    @BindView(R.id.yun_price)
    TextView yun_price;
    @BindView(R.id.baoxian_price)
    TextView baoxian_price;
    @BindView(R.id.shui_price)
    TextView shui_price;
    @BindView(R.id.price_sum)
    TextView price_sum;
    @BindView(R.id.wuliu_name)
    TextView wuliu_name;
    @BindView(R.id.contact_name)
    TextView contact_name;
    @BindView(R.id.contact_phone)
    TextView contact_phone;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.start_contact)
    TextView start_contact;
    @BindView(R.id.start_phone)
    TextView start_phone;
    @BindView(R.id.start_address)
    TextView start_address;
    @BindView(R.id.start_beizhu)
    TextView start_beizhu;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Hidden when the waybill status is 4, -1 or 0, or when the signature check calls onGone.
     */
    @BindView(R.id.isDisplay)
    RelativeLayout isDisplay;
    @BindView(R.id.txt_arrive)
    TextView txt_arrive;
    @BindView(R.id.waybill_arrive)
    TextView waybill_arrive;
    /**
     * Inflates the per-car rows added to car_info.
     */
    LayoutInflater inflater;
    /**
     * Last response with status 1; the accept and reject dialogs read waybill_id from it.
     */
    ModelWaybillDetail model;
    SmallDialog smallDialog;

    /**
     * These fields are reassigned for each car row in the loop, so after loading they refer to the
     * last row inflated.
     */
    private View view;
    TextView waybill_num_item;
    TextView waybill_name;
    TextView waybill_decorate;
    TextView waybill_car_jia;



    public static void startActivity(Activity activity, String order_id) {
        Intent intent = new Intent(activity, DWaybillDetail.class);
        intent.putExtra("order_id", order_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Going offline only swaps the visible panels; the code below still runs and still sends
        // the request.
        if (!NetworkUtils.isNetwork(aty)){
            no_network.setVisibility(View.VISIBLE);
            isDisplay.setVisibility(View.GONE);
            scroll.setVisibility(View.GONE);
        }

        tv_title.setText("运单详情");
        smallDialog = new SmallDialog(aty);
        order_id = getIntent().getStringExtra("order_id");

        inflater = (LayoutInflater) aty.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        requestService();

        //判断是否认证
        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
            @Override
            public void onSkip() {

            }

            @Override
            public void onGone() {
                isDisplay.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.waybill_cancle, R.id.waybill_confirm})
    public void onClick(View v) {
        // 关闭按钮
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Rejecting needs a second confirmation; only the positive button sends the cancel
            // request.
            case R.id.waybill_cancle:
                new AlertDialog.Builder(context).setMessage("如您拒绝该运单，则订单融相应订单自动取消并关闭").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        cancleWaylill(model.getData().getWaybill_id());
                    }
                }).setNegativeButton("取消", null).show();
                break;
            // Accepting also goes through a confirmation dialog before confirmWaylill is called.
            case R.id.waybill_confirm:
                new AlertDialog.Builder(context).setMessage("您是否确认接受运单报价").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        confirmWaylill(model.getData().getWaybill_id());
                    }
                }).setNegativeButton("取消", null).show();
                break;
        }
    }

    /**
     * 运单详情
     * OkHttpHelper
     */
    public void requestService() {
        // The dialog is dismissed in parseNetworkResponses or onError, whichever runs.
        smallDialog.shows();
        HashMap<String, String> datamap = new HashMap<String, String>();
        datamap.put("order_id", order_id);
        // Unlike the two actions below, which POST, the details are fetched with a GET keyed by
        // order_id.
        OkHttpHelper.getInstance().get("https://api.example/index.php/dapi/Transport/orderTransportInfo", datamap, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    model = new Gson().fromJson(response.toString(), ModelWaybillDetail.class);
                    if (model.getStatus() == 1) {
                        waybill_num.setText("运单编号：" + model.getData().getWaybill_number());
                        start_city.setText(model.getData().getStart_place());
                        end_city.setText(model.getData().getEnd_place());
                        yunshu_leixing.setText(model.getData().getTransport());
                        xiadan_time.setText(model.getData().getOrder_time());
                        info_num.setText("订单号：" + model.getData().getOrder_number());
                        // Freight, tax and total pass through FormatTool.changeMoneyFormat and get
                        // "元" appended, while insurance is shown as received.
                        yun_price.setText(FormatTool.changeMoneyFormat(model.getData().getFreight()) + "元");
                        baoxian_price.setText(model.getData().getInsurance());
                        shui_price.setText(FormatTool.changeMoneyFormat(model.getData().getTax()) + "元");
                        price_sum.setText(FormatTool.changeMoneyFormat(model.getData().getTotal_money()) + "元");
                        wuliu_name.setText(model.getData().getCarrier());
                        contact_name.setText(model.getData().getCarrier_man());
                        contact_phone.setText(model.getData().getCarrier_phone());
                        start_time.setText(model.getData().getTransport_time());
                        start_contact.setText(model.getData().getTransport_man());
                        start_phone.setText(model.getData().getTransport_phone());
                        start_address.setText(model.getData().getTransport_place());
                        // A null remark leaves the field's existing text in place.
                        if (model.getData().getRemark() != null){
                            start_beizhu.setText(model.getData().getRemark());
                        }

                        // Status 1 shows accept and reject; 2 shows the arrival label with "待发运";
                        // 3 shows it with arrived_area if non-empty; 4, -1 and 0 hide isDisplay;
                        // other values leave visibility unchanged.
                        if (model.getData().getStatus() == 1) {
                            waybill_confirm.setVisibility(View.VISIBLE);
                            waybill_cancle.setVisibility(View.VISIBLE);
                            waybill_arrive.setVisibility(View.GONE);
                            txt_arrive.setVisibility(View.GONE);
                        } else if (model.getData().getStatus() == 3) {
                            waybill_confirm.setVisibility(View.GONE);
                            waybill_cancle.setVisibility(View.GONE);
                            waybill_arrive.setVisibility(View.VISIBLE);
                            txt_arrive.setVisibility(View.VISIBLE);
                            if (StringUtil.isNotEmpty(model.getData().getArrived_area())) {
                                waybill_arrive.setText(model.getData().getArrived_area());
                            }
                        } else if (model.getData().getStatus() == 2) {
                            waybill_confirm.setVisibility(View.GONE);
                            waybill_cancle.setVisibility(View.GONE);
                            waybill_arrive.setVisibility(View.VISIBLE);
                            txt_arrive.setVisibility(View.VISIBLE);
                            waybill_arrive.setText("待发运");
                        }else if (model.getData().getStatus() == 4||model.getData().getStatus() == -1||model.getData().getStatus() == 0){
                            isDisplay.setVisibility(View.GONE);
                        }
                        if (model.getData().getCarinfo() != null) {
                            // 重新加载时先清掉旧的车辆条目
                            car_info.removeAllViews();
                            // One row per car; for i = 0 the heading reads "车辆1车辆信息", numbered
                            // from 1.
                            for (int i = 0; i < model.getData().getCarinfo().size(); i++) {
                                // Inflated without a parent and attached by addView at the end of
                                // each pass.
                                view = inflater.inflate(R.layout.activity_waybill_detail_item, null);
                                waybill_num_item = (TextView) view.findViewById(R.id.waybill_num);
                                waybill_name = (TextView) view.findViewById(R.id.waybill_name);
                                waybill_decorate = (TextView) view.findViewById(R.id.waybill_decorate);
                                waybill_car_jia = (TextView) view.findViewById(R.id.waybill_car_jia);

                                waybill_num_item.setText("车辆" + (i + 1) + "车辆信息");
                                waybill_name.setText(model.getData().getCarinfo().get(i).getModel_name());
                                // Joins the appearance colour and the interior colour with "/".
                                waybill_decorate.setText("车辆内饰:"+model.getData().getCarinfo().get(i).getColor_appearance()+"/"+model.getData().getCarinfo().get(i).getColor_interior());
                                waybill_car_jia.setText("车架号:"+model.getData().getCarinfo().get(i).getFrame_number());
                                car_info.addView(view);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 确定接单
     * OkHttpHelper
     */
    public void confirmWaylill(int trans_id) {
        // The confirm request sends only transport_id, the waybill id from the loaded details.
        smallDialog.shows();
        HashMap<String, String> datamap = new HashMap<String, String>();
        // Appending "" turns the int into the string the map needs, such as 57 into "57".
        datamap.put("transport_id", trans_id + "");
        OkHttpHelper.getInstance().post("https://api.example/index.php/dapi/Transport/passTransportInfo", datamap, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                } else {
                    return null;
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // optInt gives 0 when status is missing, so such replies count as
                        // failures, and msg is shown as a toast either way.
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                        if (status == 1) {
                            ToastUtils.showLongToast(msg);
                            // Other registered receivers are told of the change, and the reload
                            // refreshes the status-dependent controls.
                            context.sendBroadcast(new Intent().setAction("intent_filter_waybill"));
                            requestService();
                        } else {
                            ToastUtils.showLongToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }
        });
    }

    /**
     * 取消接单
     * OkHttpHelper
     */
    public void cancleWaylill(int trans_id) {
        // Same flow as confirmWaylill but against the cancel endpoint, with the same broadcast and
        // reload on success.
        smallDialog.shows();
        HashMap<String, String> datamap = new HashMap<String, String>();
        datamap.put("transport_id", trans_id + "");
        OkHttpHelper.getInstance().post("https://api.example/index.php/dapi/Transport/cancelTransportInfo", datamap, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                } else {
                    return null;
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                        if (status == 1) {
                            ToastUtils.showLongToast(msg);
                            context.sendBroadcast(new Intent().setAction("intent_filter_waybill"));
                            requestService();
                        } else {
                            ToastUtils.showLongToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Layout resource id this screen supplies to BaseActivity.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_waybill_detail;
    }
}
