/*
 * Shows the buyer's orders as list rows and turns each order's status code into the actions
 * offered at the bottom of the row. Status 1 offers cancel, status 2 offers cancel and deposit
 * payment, status 4 offers confirming receipt, and other codes hide the actions. Cancel and
 * confirm each show a confirmation dialog, then send a GET request while a loading dialog is
 * shown. On success they ask the hosting context, which must implement OrderListRefrshCallBack, to
 * reload the list. Payment goes through CarPay and triggers the same reload when it reports status
 * code 1.
 */
package com.tordavex.car.home.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.callback.OrderListRefrshCallBack;
import com.tordavex.car.home.model.ModelOrderList;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.pay.CarPay;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 买车车订单列表
 */
public class BuyOrderListAdapter extends BaseAdapter {
    /**
     * Set only through setBuyOrderList; null means no rows.
     */
    private ArrayList<ModelOrderList.OrderList> list;
    private Context context;
    /**
     * The same object as context, cast at construction; used after a cancel, a receipt
     * confirmation or a payment succeeds.
     */
    private OrderListRefrshCallBack refreshCallBack;
    /**
     * One loading dialog shared by closeOrder and putCar; each request shows it and both callbacks
     * dismiss it.
     */
    private SmallDialog smallDialog;

    public BuyOrderListAdapter(Context context) {
        this.context = context;
        // The context must implement OrderListRefrshCallBack, or this cast throws
        // ClassCastException when the adapter is built.
        refreshCallBack = (OrderListRefrshCallBack) context;
        smallDialog = new SmallDialog(context);
    }

    public void setBuyOrderList(ArrayList<ModelOrderList.OrderList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no list is set; getView then skips binding through its instanceof
        // check.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_buyer_order_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The instanceof test also rejects null, so a row with no data keeps whatever its recycled
        // view last showed.
        Object obj = getItem(position);
        if (obj instanceof ModelOrderList.OrderList) {
            final ModelOrderList.OrderList item = (ModelOrderList.OrderList) obj;
            viewHolder.tv_order_num.setText("订单号：" + item.getOrder_number());
            viewHolder.tv_order_status.setText(item.getRes_data().getStatus());
            // Status 2 rows get a highlight colour; every other status resets to the default
            // colour, which recycled rows need.
            if (item.getStatus() == 2) {
                viewHolder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_ff7200));
            } else {
                viewHolder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_646464));
            }
            viewHolder.tv_car_name.setText(item.getRes_data().getCar_name());
            viewHolder.tv_car_rule_type.setText(item.getRes_data().getModel_name());
            // Builds "exterior / interior" and, when a car type name exists, appends it, e.g. "X /
            // Y | Z"; with no type name it stays "X / Y".
            String appearce = item.getRes_data().getColor_appearance() + " " + "/" + " " + item.getRes_data().getColor_interior();
            if (StringUtil.isNotEmpty(item.getRes_data().getCar_type_name())) {
                appearce = appearce + " | " + item.getRes_data().getCar_type_name();
            }
            viewHolder.tv_appearce.setText(appearce);
            viewHolder.tv_total_count.setText("共" + item.getCount() + "辆");
            viewHolder.tv_deposit.setText(item.getRes_data().getDeposit_price());
            // The price value is shown followed by the 万 unit.
            viewHolder.tv_price.setText(item.getRes_data().getPrice() + "万");
            // Only corporate users see the applicant's name; the else branch hides it, so a
            // recycled row doesn't keep the previous state.
            if (Quareto.getMy().getIs_corporation() == 1){
                viewHolder.tv_apply_name.setVisibility(View.VISIBLE);
                viewHolder.tv_apply_name.setText("申请人：" + item.getApply_name());
            }else {
                viewHolder.tv_apply_name.setVisibility(View.GONE);
            }

            // Each status branch sets the visibility of the menu and both buttons and re-attaches
            // the listeners, because recycled rows keep the previous order's state.
            if (item.getStatus() == 1) {
                viewHolder.rl_bottom_menu.setVisibility(View.VISIBLE);
                viewHolder.tv_pay_desipot.setVisibility(View.GONE);
                viewHolder.tv_cancel_order.setVisibility(View.VISIBLE);
                viewHolder.tv_cancel_order.setText("取消订单");
                viewHolder.tv_cancel_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(context).setMessage("您确认要取消么？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancels by this row's order id, captured through the final local
                                // item.
                                closeOrder(item.getId());
                            }
                        }).setNegativeButton("取消", null).show();

                    }
                });

            } else if (item.getStatus() == 2) {
                // Status 2 shows both the pay button and the cancel button.
                viewHolder.rl_bottom_menu.setVisibility(View.VISIBLE);
                viewHolder.tv_pay_desipot.setVisibility(View.VISIBLE);
                viewHolder.tv_cancel_order.setVisibility(View.VISIBLE);
                viewHolder.tv_cancel_order.setText("取消订单");
                viewHolder.tv_cancel_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(context).setMessage("您确认要取消么？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                closeOrder(item.getId());
                            }
                        }).setNegativeButton("取消", null).show();
                    }
                });

                viewHolder.tv_pay_desipot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pays only when the order has a non-empty deposit price; otherwise the
                        // tap does nothing.
                        if (StringUtil.isNotEmpty(item.getDeposit_price()))
                            toPayOrder(item);
                    }
                });


            } else if (item.getStatus() == 4) {
                // Status 4 reuses the cancel button as a confirm-receipt button with new text and
                // a new handler.
                viewHolder.rl_bottom_menu.setVisibility(View.VISIBLE);
                viewHolder.tv_pay_desipot.setVisibility(View.GONE);
                viewHolder.tv_cancel_order.setVisibility(View.VISIBLE);
                viewHolder.tv_cancel_order.setText("确认收车");
                viewHolder.tv_cancel_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(context).setMessage("您确认已收到车辆么？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                putCar(item.getId());
                            }
                        }).setNegativeButton("取消", null).show();
                    }
                });

            } else {
                // For any other status, corporate users keep the menu row but lose both buttons,
                // while other users lose the whole menu row.
                if (Quareto.getMy().getIs_corporation() == 1){
                    viewHolder.tv_pay_desipot.setVisibility(View.GONE);
                    viewHolder.tv_cancel_order.setVisibility(View.GONE);
                }else {
                    viewHolder.rl_bottom_menu.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }

    /**
     * Parses the order's deposit price, divides it by 100 and formats it with doubleTrans, e.g.
     * "12345" becomes 123.45 and "10000" becomes "100". A non-numeric deposit price or order type
     * throws here.
     */
    private void toPayOrder(ModelOrderList.OrderList item) {
        double deposit = Double.parseDouble(item.getDeposit_price()) / 100.0;
        CarPay.PayCallBack payCallBack = new CarPay.PayCallBack() {
            @Override
            public void callback(int status_code, Object data) {
                // Only status code 1 from the pay flow reloads the list; other codes leave it
                // unchanged.
                if (status_code == 1) {
                    refreshCallBack.refreshOrderList();
                }
            }
        };
        // The context is cast to Activity for CarPay, so this adapter must be built with an
        // Activity.
        CarPay carPay = new CarPay((Activity) context);
        carPay.payCar(doubleTrans(deposit), Integer.valueOf(item.getOrder_type()), item.getId(), 1, 1, payCallBack);
    }

    /**
     * Drops the decimal part when the value is whole: 100.0 gives "100" because Math.round(100.0)
     * - 100.0 is 0, while 123.45 gives "123.45".
     */
    public static String doubleTrans(double d) {
        if (Math.round(d) - d == 0) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }


    /*
    取消订单
     */
    public void closeOrder(String id) {
        // The loading dialog stays up until onError or onResponse dismisses it.
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", id);
        // Marks the cancellation as made from the buyer side.
        map.put("type", "buyer");
        OkHttpHelper.getInstance().get("https://app.carshop.example/index.php/api/Carorder/cancelOrder", map, new OkCallback<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                smallDialog.dismiss();
                // An empty body dismisses the dialog and does nothing else; no refresh and no
                // message.
                if (StringUtil.isNotEmpty(response)) {
                    ModelBasic basic = new Gson().fromJson(response, ModelBasic.class);
                    // Status 1 reloads the list through the host; any other status shows the
                    // server's message as a toast.
                    if (basic.getStatus() == 1) {
                        refreshCallBack.refreshOrderList();
                    } else {
                        ToastUtils.showToastBottom(basic.getMsg());
                    }
                }
            }

            @Override
            public String parseNetworkResponses(String response, int id) throws Exception {
                // Hands the raw body through unchanged, so onResponse gets the JSON text and
                // parses it itself.
                return response;
            }
        });
    }

    /*
    确定收车
     */
    public void putCar(String id) {
        // Same request flow as closeOrder, but it sends only the order id.
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", id);
        OkHttpHelper.getInstance().get("https://app.carshop.example/index.php/api/Carorder/confirmFinish", map, new OkCallback<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    ModelBasic basic = new Gson().fromJson(response, ModelBasic.class);
                    // On success the host reloads the list, which should show the order's new
                    // status.
                    if (basic.getStatus() == 1) {
                        refreshCallBack.refreshOrderList();
                    } else {
                        ToastUtils.showToastBottom(basic.getMsg());
                    }
                }
            }

            @Override
            public String parseNetworkResponses(String response, int id) throws Exception {
                return response;
            }
        });
    }

    /**
     * Holds every view the status branches in getView toggle, so they can be reset on each bind.
     */
    public class ViewHolder {
        public TextView tv_order_num, tv_order_status, tv_car_name, tv_car_rule_type, tv_appearce, tv_total_count, tv_deposit, tv_price, tv_apply_name, tv_pay_desipot, tv_cancel_order;
        public RelativeLayout rl_bottom_menu;

        public ViewHolder(View convertView) {
            tv_order_num = convertView.findViewById(R.id.tv_order_num);
            tv_order_status = convertView.findViewById(R.id.tv_order_status);
            tv_car_name = convertView.findViewById(R.id.tv_car_name);
            tv_car_rule_type = convertView.findViewById(R.id.tv_car_rule_type);
            tv_appearce = convertView.findViewById(R.id.tv_appearce);
            tv_total_count = convertView.findViewById(R.id.tv_total_count);
            tv_deposit = convertView.findViewById(R.id.tv_deposit);
            tv_price = convertView.findViewById(R.id.tv_price);
            tv_apply_name = convertView.findViewById(R.id.tv_apply_name);
            tv_pay_desipot = convertView.findViewById(R.id.tv_pay_desipot);
            tv_cancel_order = convertView.findViewById(R.id.tv_cancel_order);
            rl_bottom_menu = convertView.findViewById(R.id.rl_bottom_menu);
        }
    }
}
