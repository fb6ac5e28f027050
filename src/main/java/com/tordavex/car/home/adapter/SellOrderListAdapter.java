/*
 * Backs a list of seller-side car orders: setSellOrderList stores the rows and getView binds each
 * one into a recycled item layout, choosing which action buttons to show from the order's status
 * and the current user's corporation flag. Confirming a button's dialog calls confirmOrder,
 * closeOrder or putCar. Each of these sends a GET with the order id while a shared SmallDialog is
 * shown, and dismisses that dialog when the request finishes. On a network error, or on a response
 * whose status is 1, the adapter asks its hosting Context to reload the list through
 * OrderListRefrshCallBack.
 */
package com.tordavex.car.home.adapter;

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
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class SellOrderListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Rows being shown. This is null until setSellOrderList is called, and while null the adapter
     * reports zero rows and null items.
     */
    private ArrayList<ModelOrderList.OrderList> list;
    /**
     * Same object as context, cast in the constructor; it is the only way the adapter asks for
     * fresh data after a request.
     */
    private OrderListRefrshCallBack refreshCallBack;
    /**
     * One progress dialog, created once and shared by all three requests, so overlapping requests
     * show and dismiss the same instance.
     */
    private SmallDialog smallDialog;

    public SellOrderListAdapter(Context context) {
        this.context = context;
        // Requires the Context to implement OrderListRefrshCallBack; any other Context makes this
        // cast throw ClassCastException when the adapter is built.
        this.refreshCallBack = (OrderListRefrshCallBack) this.context;
        smallDialog = new SmallDialog(context);
    }

    public void setSellOrderList(ArrayList<ModelOrderList.OrderList> list) {
        // Stores the caller's list object itself, not a copy, then redraws; passing null empties
        // the list view.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions passed in stay within 0..getCount()-1, so get never runs on an empty or null
        // list.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift whenever rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The ViewHolder is kept in the row's tag, so findViewById runs only when a new row is
        // inflated and recycled rows reuse their cached views.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_seller_order_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Object object = getItem(position);
        // A null item binds nothing, leaving the row with whatever it showed before.
        if (object instanceof ModelOrderList.OrderList) {
            final ModelOrderList.OrderList modelOrderList = (ModelOrderList.OrderList) object;
            viewHolder.tv_order_num.setText("订单号：" + modelOrderList.getOrder_number());
            viewHolder.tv_order_status.setText(modelOrderList.getRes_data().getStatus());
            // Status 2 gets a highlight colour and every other status gets the default. Both
            // branches set the colour because a recycled row keeps the last colour it was given.
            if (modelOrderList.getStatus() == 2) {
                viewHolder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_ff7200));
            } else {
                viewHolder.tv_order_status.setTextColor(context.getResources().getColor(R.color.color_646464));
            }
            viewHolder.tv_car_name.setText(modelOrderList.getRes_data().getCar_name());
            viewHolder.tv_car_rule_type.setText(modelOrderList.getRes_data().getModel_name());
            // Example: exterior X and interior Y with car type Z give "X / Y | Z"; an empty car
            // type name leaves just "X / Y".
            String apperanceStr = modelOrderList.getRes_data().getColor_appearance() + " / " + modelOrderList.getRes_data().getColor_interior();
            if (StringUtil.isNotEmpty(modelOrderList.getRes_data().getCar_type_name())) {
                apperanceStr = apperanceStr + " | " + modelOrderList.getRes_data().getCar_type_name();
            }
            viewHolder.tv_appearce.setText(apperanceStr);
            viewHolder.tv_total_count.setText("共" + modelOrderList.getCount() + "辆");
            viewHolder.tv_deposit.setText(modelOrderList.getRes_data().getDeposit_price());
            // The server's price value is shown as is, followed by the 万 unit suffix.
            viewHolder.tv_price.setText(modelOrderList.getRes_data().getPrice() + "万");
            // Only users whose corporation flag is 1 see the applicant line. Visibility is set in
            // both branches so a recycled row never keeps the other state.
            if (Quareto.getMy().getIs_corporation() == 1) {
                viewHolder.tv_apply_name.setVisibility(View.VISIBLE);
                viewHolder.tv_apply_name.setText("申请人：" + modelOrderList.getApply_name());
            } else {
                viewHolder.tv_apply_name.setVisibility(View.GONE);
            }

            // Statuses 1, 2 and 3 each set the visibility of the menu and of both buttons again,
            // and replace the listener on each visible button, because a recycled row may still
            // carry the state of another order.
            if (modelOrderList.getStatus() == 1) {
                viewHolder.rl_bottom_menu.setVisibility(View.VISIBLE);
                viewHolder.tv_pay_desipot.setVisibility(View.VISIBLE);
                viewHolder.tv_cancel_order.setVisibility(View.VISIBLE);
                viewHolder.tv_cancel_order.setText("取消订单");
                // Each listener captures this row's final model, so a tap acts on the order bound
                // at this position. No request starts until the dialog's positive button is
                // pressed.
                viewHolder.tv_pay_desipot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(context)
                                .setMessage("您确认要接单么？")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        confirmOrder(modelOrderList.getId());
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                });
                // For status 1 the second button cancels through closeOrder, the same call used
                // for status 2.
                viewHolder.tv_cancel_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(context)
                                .setMessage("您确认要取消么？")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        closeOrder(modelOrderList.getId());
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                });
            } else if (modelOrderList.getStatus() == 2) {
                viewHolder.rl_bottom_menu.setVisibility(View.VISIBLE);
                // For status 2 only the cancel button stays; the first button is hidden so a
                // listener left from a status 1 row cannot be tapped.
                viewHolder.tv_pay_desipot.setVisibility(View.GONE);
                viewHolder.tv_cancel_order.setVisibility(View.VISIBLE);
                viewHolder.tv_cancel_order.setText("取消订单");
                viewHolder.tv_cancel_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(context)
                                .setMessage("您确认要取消么？")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        closeOrder(modelOrderList.getId());
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                });
            } else if (modelOrderList.getStatus() == 3) {
                viewHolder.rl_bottom_menu.setVisibility(View.VISIBLE);
                viewHolder.tv_pay_desipot.setVisibility(View.GONE);
                viewHolder.tv_cancel_order.setVisibility(View.VISIBLE);
                // Status 3 reuses the cancel button with a different label and routes it to
                // putCar, which is why its listener is replaced here rather than kept.
                viewHolder.tv_cancel_order.setText("确认发车");
                viewHolder.tv_cancel_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(context)
                                .setMessage("您确认已发车么？")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        putCar(modelOrderList.getId());
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                });
            } else {
                // For any other status, corporation users keep the menu container but lose both
                // buttons, while other users lose the whole menu.
                if (Quareto.getMy().getIs_corporation() == 1) {
                    viewHolder.tv_pay_desipot.setVisibility(View.GONE);
                    viewHolder.tv_cancel_order.setVisibility(View.GONE);
                } else {
                    viewHolder.rl_bottom_menu.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * 接单
     */
    public void confirmOrder(String orderID) {
        // Shows the shared progress dialog before the request; every callback path below dismisses
        // it first.
        smallDialog.shows();
        HashMap<String, String> param = new HashMap<>();
        param.put("order_id", orderID);
        // Sends only order_id. The success and failure handling is the same as in closeOrder and
        // putCar.
        OkHttpHelper.getInstance().get("https://app.vendor.example/index.php/api/Carorder/confirmOrder", param, new OkCallback<String>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToastBottom("网络错误，请稍后重试");
                // The list is reloaded even after a network failure, so the rows are fetched again
                // from the server instead of being left as they were.
                refreshCallBack.refreshOrderList();
            }

            @Override
            public void onResponse(String response, int id) {
                smallDialog.dismiss();
                // An empty body only dismisses the dialog, with no toast and no reload. Otherwise
                // a status of 1 triggers a reload, and any other status shows the server's message
                // and leaves the list as it is.
                if (StringUtil.isNotEmpty(response)) {
                    ModelBasic modelBasic = new Gson().fromJson(response, ModelBasic.class);
                    if (modelBasic.getStatus() == 1) {
                        refreshCallBack.refreshOrderList();
                    } else {
                        ToastUtils.showToastBottom(modelBasic.getMsg());
                    }
                }
            }

            @Override
            public String parseNetworkResponses(String response, int id) throws Exception {
                // Passes the raw body through unchanged; onResponse parses it itself with Gson
                // into ModelBasic.
                return response;
            }
        });
    }

    /**
     * 取消订单
     */
    public void closeOrder(String orderID) {
        smallDialog.shows();
        HashMap<String, String> param = new HashMap<>();
        param.put("order_id", orderID);
        // Unlike the other two requests, cancellation also sends type=seller alongside the order
        // id.
        param.put("type","seller");
        OkHttpHelper.getInstance().get("https://app.vendor.example/index.php/api/Carorder/cancelOrder", param, new OkCallback<String>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToastBottom("网络错误，请稍后重试");
                refreshCallBack.refreshOrderList();
            }

            @Override
            public void onResponse(String response, int id) {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    ModelBasic modelBasic = new Gson().fromJson(response, ModelBasic.class);
                    if (modelBasic.getStatus() == 1) {
                        refreshCallBack.refreshOrderList();
                    } else {
                        ToastUtils.showToastBottom(modelBasic.getMsg());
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
     * 发车
     */
    public void putCar(String orderID) {
        // Same show, request and reload flow as confirmOrder, sent to the confirmSend endpoint
        // with order_id only.
        smallDialog.shows();
        HashMap<String, String> param = new HashMap<>();
        param.put("order_id", orderID);
        OkHttpHelper.getInstance().get("https://app.vendor.example/index.php/api/Carorder/confirmSend", param, new OkCallback<String>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToastBottom("网络错误，请稍后重试");
                refreshCallBack.refreshOrderList();
            }

            @Override
            public void onResponse(String response, int id) {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    ModelBasic modelBasic = new Gson().fromJson(response, ModelBasic.class);
                    if (modelBasic.getStatus() == 1) {
                        refreshCallBack.refreshOrderList();
                    } else {
                        ToastUtils.showToastBottom(modelBasic.getMsg());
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
     * Holds one row's child views, looked up once when the row is inflated and reused through the
     * view's tag. As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public class ViewHolder {
        public TextView tv_order_num;
        public TextView tv_order_status;
        public TextView tv_car_name;
        public TextView tv_car_rule_type;
        public TextView tv_appearce;
        public TextView tv_total_count;
        public TextView tv_deposit;
        public TextView tv_price;
        public TextView tv_apply_name;
        public TextView tv_pay_desipot;
        public TextView tv_cancel_order;
        public RelativeLayout rl_bottom_menu;
        public ViewHolder(View view) {
            tv_order_num = (TextView) view.findViewById(R.id.tv_order_num);
            tv_order_status = (TextView) view.findViewById(R.id.tv_order_status);
            tv_car_name = (TextView) view.findViewById(R.id.tv_car_name);
            tv_car_rule_type = (TextView) view.findViewById(R.id.tv_car_rule_type);
            tv_appearce = (TextView) view.findViewById(R.id.tv_appearce);
            tv_total_count = (TextView) view.findViewById(R.id.tv_total_count);
            tv_deposit = (TextView) view.findViewById(R.id.tv_deposit);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_apply_name = (TextView) view.findViewById(R.id.tv_apply_name);
            tv_pay_desipot = (TextView) view.findViewById(R.id.tv_pay_desipot);
            tv_cancel_order = (TextView) view.findViewById(R.id.tv_cancel_order);
            rl_bottom_menu = (RelativeLayout) view.findViewById(R.id.rl_bottom_menu);
        }
    }
}
