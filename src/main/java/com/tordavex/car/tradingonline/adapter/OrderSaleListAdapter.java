/*
 * Binds a list of sales-side order records to list rows, and turns each row's three action buttons
 * into commands that depend on the order's status. getView fills the text fields and status icon
 * from the record at that position. changeButton then sets which buttons are visible and how they
 * are labelled, using status and seller_status, and the three click listeners branch on the same
 * codes to open a dialog, launch a screen, show the contract page or call one of the request
 * methods. Each request method shows the shared smallDialog, posts the order id through
 * OkHttpHelper, closes the dialog in parseNetworkResponses once a body arrives, and reads status
 * and msg from the JSON reply. Cancel, confirm-receipt and Sign call refresh.refreshData as soon
 * as they succeed; accept and submit-signature call it when their success popup is dismissed, so
 * setRefreshListener must be called before a user can trigger them.
 */
package com.tordavex.car.tradingonline.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.popup.HintPopup;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderList;
import com.tordavex.car.tradingonline.popup.CancleOrderPopup;
import com.tordavex.car.tradingonline.popup.RefuseOrderDialog;
import com.tordavex.car.tradingonline.ui.ConsultCarInfoActivity;
import com.tordavex.car.tradingonline.ui.OrderPerfectActivity;
import com.tordavex.car.tradingonline.ui.PayDesopitActivity;
import com.tordavex.car.tradingonline.ui.TransactionDetailActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售订单列表
 */

public class OrderSaleListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, build dialogs and start the contract page, and cast to Activity for
     * every other screen launch and popup, so it must be an Activity by the time a button is
     * clicked.
     */
    private Context context;
    /**
     * Rows are read from this list by index at bind time and again at click time; a null list
     * gives a count of 0 and no rows.
     */
    private ArrayList<ModelOnlineOrderList.Data> list;
    int type;
    /**
     * One loading dialog is shared by every request method: it is shown before a post and
     * dismissed when the body is parsed.
     */
    SmallDialog smallDialog;


    /**
     * With this constructor the list stays null, so the adapter shows nothing until setData
     * supplies records.
     */
    public OrderSaleListAdapter(Context context) {
        this.context = context;
        smallDialog = new SmallDialog(context);

    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear once the adapter is
     * notified.
     */
    public OrderSaleListAdapter(Context context, ArrayList<ModelOnlineOrderList.Data> list) {
        this.context = context;
        this.list = list;
        smallDialog = new SmallDialog(context);

    }

    /**
     * Callback the owner uses to reload the order list after a server action succeeds; the request
     * methods call it without a null check.
     */
    Refresh refresh;

    public void setRefreshListener(Refresh refresh) {
        this.refresh = refresh;
    }

    /**
     * Implemented by the screen that owns the list, typically by fetching the orders again and
     * passing them to setData.
     */
    public interface Refresh {
        void refreshData(); //刷新数据
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing, so the ListView can be attached before
        // data arrives.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Replaces the whole list and redraws the visible rows; there is no merging or appending here.
     */
    public void setData(ArrayList<ModelOnlineOrderList.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Binds one row: it reuses a recycled view when one is given, fills the fields, sets the
     * buttons, and installs fresh click listeners for this position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated only when there is nothing to recycle; the ViewHolder stored as
        // the tag saves the findViewById lookups on later binds.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.order_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Text fields take the server strings as given; getTotal and getContract_amount go to
        // setText directly, so those getters must return text rather than an int resource id.
        viewHolder.time.setText(list.get(position).getCtime());
        viewHolder.order_num.setText(list.get(position).getOrder_number());
        // Status 8 with seller_status 1 replaces the server's status name with a fixed label,
        // matching the status-8 / seller_status-1 branch in changeButton that shows only the
        // contract button.
        if (list.get(position).getStatus() == 8 && list.get(position).getSeller_status() == 1) {
            viewHolder.order_status.setText("待审核定金");
        } else {
            viewHolder.order_status.setText(list.get(position).getStatus_name());
        }
        viewHolder.car_name.setText(list.get(position).getModel_name());
        // Joins three values as "type exterior/interior", for example type "X", exterior "A" and
        // interior "B" give "X A/B".
        viewHolder.car_other.setText(list.get(position).getModel_type_name() + " " + list.get(position).getColor_appearance() + "/" + list.get(position).getColor_interior());
        viewHolder.car_num.setText(list.get(position).getTotal());
        viewHolder.order_money.setText(list.get(position).getContract_amount());
        viewHolder.car_date.setText(list.get(position).getReceive_time());
        viewHolder.arrive_place.setText(list.get(position).getDest_city());
        viewHolder.ensure_money.setText(list.get(position).getBuyer_status_name());
        viewHolder.ensure.setText(list.get(position).getBuyer_amount());
        // status_appic 1 to 4 picks the icon; any other value leaves whatever image the recycled
        // row last showed.
        if (list.get(position).getStatus_appic() == 1) {
            viewHolder.car_status.setImageResource(R.mipmap.icon_daijiedan);
        } else if (list.get(position).getStatus_appic() == 2) {
            viewHolder.car_status.setImageResource(R.mipmap.icon_yijiedan);
        } else if (list.get(position).getStatus_appic() == 3) {
            viewHolder.car_status.setImageResource(R.mipmap.icon_yiwancheng);
        } else if (list.get(position).getStatus_appic() == 4) {
            viewHolder.car_status.setImageResource(R.mipmap.icon_yiguanbi);
        }

        //设置按钮
        changeButton(viewHolder, list.get(position).getStatus(), list.get(position).getSeller_status());
        // Listeners are set again on every bind, so a recycled row acts on its new position.
        // Status 1 refuses the order, 2 opens order completion, 4 opens transaction detail, and
        // every other status opens car info.
        viewHolder.left_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getStatus() == 1) {  //拒单
                    // Refusing goes through the same cancleOrder request as cancelling; the reason
                    // typed in the dialog becomes the cancel_reason field.
                    new RefuseOrderDialog(((Activity) context), new RefuseOrderDialog.onConfirmclickListener() {
                        @Override
                        public void onConfirmOnclick(String cancle_reason) {
                            cancleOrder(list.get(position).getOrder_id(), cancle_reason);
                        }
                    }).show();

                } else if (list.get(position).getStatus() == 2) {  //完善订单信息
                    // The screen launches here all pass the order id and the constant 1 as their
                    // third argument.
                    OrderPerfectActivity.startActivity(((Activity) context), list.get(position).getOrder_id(), 1);
                } else if (list.get(position).getStatus() == 4) {  //交易详情
                    TransactionDetailActivity.startActivity(((Activity) context), list.get(position).getOrder_id(), 1);
                } else {   //车辆信息
                    ConsultCarInfoActivity.startActivity(((Activity) context), list.get(position).getOrder_id(), 1);
                }

            }
        });
        // Status 1 asks for confirmation before accepting; statuses 2, 4, 7, 8, 9 and 10 open the
        // contract page; other statuses do nothing on this button.
        viewHolder.center_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getStatus() == 1) {   //接单
                    final HintPopup popup = new HintPopup(context);
                    popup.setContentGravity(Gravity.CENTER);
                    popup.setHintPopupTitle("接单确认");
                    popup.setHintPopupContent("是否确认接单!");
                    // The popup is shown first and its listeners are attached afterwards;
                    // confirming is what triggers the accept request.
                    popup.show();   //显示弹窗

                    popup.setOnConfirmclickListener(new HintPopup.onConfirmclickListener() {
                        @Override
                        public void onConfirmOnclick() {
                            // The popup only gathers confirmation; the server call, loading dialog
                            // and result popup are all handled in SellerReceipt.
                            SellerReceipt(list.get(position).getOrder_id());
                        }
                    });
                    popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            popup.dismiss(); //关闭窗口
                        }
                    });
                } else if (list.get(position).getStatus() == 2 || list.get(position).getStatus() == 4 || list.get(position).getStatus() == 7 || list.get(position).getStatus() == 8
                        || list.get(position).getStatus() == 9 || list.get(position).getStatus() == 10) {   //查阅合同
                    // Opens the contract in the in-app browser; no request is made from this
                    // adapter.
                    previewContract(list.get(position).getOrder_id());

                }
            }
        });

        // The right button carries the main action for most statuses; the order of checks matters
        // because status 8 branches again on seller_status below.
        viewHolder.right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getStatus() == 1 || list.get(position).getStatus() == -1 || list.get(position).getStatus() == -2 ||
                        list.get(position).getStatus() == 3 || list.get(position).getStatus() == 5 || list.get(position).getStatus() == 6 ||
                        list.get(position).getStatus() == 11 || list.get(position).getStatus() == 10 || list.get(position).getStatus() == 91) {  //查阅合同
                    // Statuses 1, -1, -2, 3, 5, 6, 10, 11 and 91 open the contract page here,
                    // matching the "查阅合同" label changeButton gives the right button for those
                    // codes.
                    previewContract(list.get(position).getOrder_id());

                } else if (list.get(position).getStatus() == 2) {  //取消订单
                    // Cancelling asks for a reason first; cancleOrder then posts it and refreshes
                    // the list on success.
                    new CancleOrderPopup(((Activity) context), new CancleOrderPopup.onConfirmclickListener() {
                        @Override
                        public void onConfirmOnclick(String cancle_reason) {
                            cancleOrder(list.get(position).getOrder_id(), cancle_reason);
                        }
                    }).show();

                } else if (list.get(position).getStatus() == 4) {  //提交买方确认
                    // For status 4 the right button posts the submit-signature request, which on
                    // success shows a popup and reloads the list when that popup closes.
                    changeSign(list.get(position).getOrder_id());
                } else if (list.get(position).getStatus() == 7) {   //提醒签章
                    // For status 7 a reminder is sent to the signers; the list is not reloaded
                    // after it.
                    RemindSign(list.get(position).getOrder_id());
                } else if (list.get(position).getStatus() == 8) {   //确认支付定金或查阅合同

                    // seller_status 0 or -1 opens the deposit payment screen with the "sale" tag;
                    // 1 opens the contract; any other value makes the click do nothing.
                    if (list.get(position).getSeller_status() == 0 || list.get(position).getSeller_status() == -1) {   //确认支付定金
                        PayDesopitActivity.startActivity(((Activity) context), list.get(position).getOrder_id(), 1, "sale");

                    } else if (list.get(position).getSeller_status() == 1) {   //查阅合同
                        previewContract(list.get(position).getOrder_id());
                    }
                } else if (list.get(position).getStatus() == 9) { //确认收款
                    // For status 9 the right button confirms receipt of payment through
                    // confirm_Receivables.
                    confirm_Receivables(list.get(position).getOrder_id());
                }
            }
        });

        return convertView;
    }


    /**
     * Caches the child views of one row so binding does not search the layout each time.
     */
    static class ViewHolder {
        TextView time;
        TextView order_num;
        ImageView ima_qiye;
        ImageView ima_v;
        TextView order_status;
        ImageView car_status;
        TextView car_name;
        TextView car_other;
        TextView car_num;
        TextView order_money;
        TextView car_date;
        TextView arrive_place;
        TextView ensure_money;
        TextView ensure;

        ImageView ima_sign;
        TextView left_text;
        TextView center_text;
        TextView right_text;
        RelativeLayout car_info, rl_bottom;

        public ViewHolder(View convertView) {
            time = (TextView) convertView.findViewById(R.id.time);
            order_num = (TextView) convertView.findViewById(R.id.order_num);
            ima_qiye = (ImageView) convertView.findViewById(R.id.ima_qiye);
            ima_v = (ImageView) convertView.findViewById(R.id.ima_v);
            order_status = (TextView) convertView.findViewById(R.id.order_status);
            car_status = (ImageView) convertView.findViewById(R.id.car_status);
            car_name = (TextView) convertView.findViewById(R.id.car_name);
            car_other = (TextView) convertView.findViewById(R.id.car_other);
            car_num = (TextView) convertView.findViewById(R.id.car_num);
            order_money = (TextView) convertView.findViewById(R.id.order_money);
            car_date = (TextView) convertView.findViewById(R.id.car_date);
            arrive_place = (TextView) convertView.findViewById(R.id.arrive_place);
            ensure_money = (TextView) convertView.findViewById(R.id.ensure_money);
            ensure = (TextView) convertView.findViewById(R.id.ensure);
            ima_sign = (ImageView) convertView.findViewById(R.id.ima_sign);
            // The three button fields are bound to the ids info, consult and cancle_order; their
            // visible text and action come from changeButton and the listeners in getView, not
            // from the id names.
            left_text = (TextView) convertView.findViewById(R.id.info);
            center_text = (TextView) convertView.findViewById(R.id.consult);
            right_text = (TextView) convertView.findViewById(R.id.cancle_order);
            car_info = (RelativeLayout) convertView.findViewById(R.id.car_info);
            rl_bottom = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
        }
    }

    /**
     * 切换按钮
     */
    public void changeButton(final ViewHolder viewHolder, int status, int seller_status) {
        // Waiting for acceptance: refuse, accept and view contract, all three in the same outlined
        // style.
        if (status == 1) {  //待接单
            viewHolder.left_text.setVisibility(View.VISIBLE);
            viewHolder.center_text.setVisibility(View.VISIBLE);
            viewHolder.right_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setText("拒绝");
            viewHolder.center_text.setText("接单");
            viewHolder.right_text.setText("查阅合同");
            viewHolder.left_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.center_text.setTextColor(0xFFFF6330);
            viewHolder.left_text.setTextColor(0xFFFF6330);
            viewHolder.right_text.setTextColor(0xFFFF6330);


        } else if (status == -1 || status == -2) {   //已拒单和已取消
            viewHolder.right_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setVisibility(View.GONE);
            viewHolder.center_text.setVisibility(View.GONE);
            viewHolder.right_text.setText("查阅合同");
            viewHolder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.right_text.setTextColor(0xFFFF6330);

        } else if (status == 2) {   //待签署
            viewHolder.left_text.setVisibility(View.VISIBLE);
            viewHolder.center_text.setVisibility(View.VISIBLE);
            viewHolder.right_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setText("完善订单信息");
            viewHolder.center_text.setText("查阅合同");
            viewHolder.right_text.setText("取消订单");
            viewHolder.left_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_red);
            viewHolder.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.left_text.setTextColor(0xFFFF6330);
            viewHolder.right_text.setTextColor(0xFF666666);
            viewHolder.center_text.setTextColor(0xFFFF6330);
        } else if (status == 3) {  //预定成功
            viewHolder.right_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setVisibility(View.GONE);
            viewHolder.center_text.setVisibility(View.GONE);
            viewHolder.right_text.setText("查阅合同");
            viewHolder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.right_text.setTextColor(0xFFFF6330);

        } else if (status == 4) {   //买方确认
            viewHolder.left_text.setVisibility(View.VISIBLE);
            viewHolder.center_text.setVisibility(View.VISIBLE);
            viewHolder.right_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setText("提交买方确认");
            viewHolder.right_text.setText("审核通过");
            viewHolder.center_text.setText("查阅合同");
            viewHolder.left_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.center_text.setTextColor(0xFFFF6330);
            viewHolder.left_text.setTextColor(0xFFFF6330);
            viewHolder.right_text.setTextColor(0xFFFF6330);
        } else if (status == 5 || status == 91) {  //待签章
            viewHolder.right_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setVisibility(View.VISIBLE);
            // The left button's background and text color are set only in the status 1, 2 and 4
            // branches; from here on it keeps the styling the row already had.
            viewHolder.left_text.setText("车辆信息");
            viewHolder.center_text.setVisibility(View.GONE);
            viewHolder.right_text.setText("查阅合同");
            viewHolder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.right_text.setTextColor(0xFFFF6330);


        } else if (status == 6) {   //待生效
            viewHolder.right_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setText("车辆信息");
            viewHolder.center_text.setVisibility(View.GONE);
            viewHolder.right_text.setText("查阅合同");
            viewHolder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.right_text.setTextColor(0xFFFF6330);


        } else if (status == 7) {  //待终签
            viewHolder.center_text.setVisibility(View.VISIBLE);
            viewHolder.right_text.setVisibility(View.VISIBLE);
            viewHolder.right_text.setText("提醒签章");
            viewHolder.left_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setText("车辆信息");
            viewHolder.center_text.setText("查阅合同");
            viewHolder.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle_lan);
            viewHolder.right_text.setTextColor(0xFF589FE6);
            viewHolder.center_text.setTextColor(0xFFFF6330);
        } else if (status == 8) {   //待支付定金A支付定金C审核定金
            viewHolder.left_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setText("车辆信息");
            // 0 and -1 both show the confirm-payment action, which opens the deposit payment
            // screen with the "sale" tag.
            if (seller_status == 0 || seller_status == -1) {
                viewHolder.center_text.setVisibility(View.VISIBLE);
                viewHolder.right_text.setVisibility(View.VISIBLE);
                viewHolder.right_text.setText("确认支付");
                viewHolder.center_text.setText("查阅合同");
                viewHolder.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
                viewHolder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle_lan);
                viewHolder.right_text.setTextColor(0xFF589FE6);
                viewHolder.center_text.setTextColor(0xFFFF6330);
            } else if (seller_status == 1) {  //待审核定金
                viewHolder.right_text.setVisibility(View.VISIBLE);
                viewHolder.center_text.setVisibility(View.GONE);
                viewHolder.right_text.setText("查阅合同");
                viewHolder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
                viewHolder.right_text.setTextColor(0xFFFF6330);

            }

        } else if (status == 9) {

            viewHolder.center_text.setVisibility(View.VISIBLE);
            viewHolder.right_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setText("车辆信息");
            viewHolder.right_text.setText("确认收款");
            viewHolder.center_text.setText("查阅合同");
            viewHolder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.center_text.setTextColor(0xFFFF6330);
            viewHolder.right_text.setTextColor(0xFFFF6330);


        } else if (status == 10) {  //待退定金

            viewHolder.right_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setText("车辆信息");
            viewHolder.center_text.setVisibility(View.GONE);
            viewHolder.right_text.setText("查阅合同");
            viewHolder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.right_text.setTextColor(0xFFFF6330);


        } else if (status == 11) {   //已退定金

            viewHolder.right_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setText("车辆信息");
            viewHolder.center_text.setVisibility(View.GONE);
            viewHolder.right_text.setText("查阅合同");
            viewHolder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            viewHolder.right_text.setTextColor(0xFFFF6330);

        }

    }

    /**
     * 取消订单
     *
     * @param order_id
     */
    public void cancleOrder(String order_id, String cancle_reason) {
        // The loading dialog goes up before the request and is closed by whichever callback runs
        // first, parseNetworkResponses or onError.
        smallDialog.shows();
        HashMap<String, String> param = new HashMap<>();
        param.put("order_type", "2");
        param.put("order_id", order_id);
        param.put("cancel_reason", cancle_reason);
        OkHttpHelper.getInstance().post("https://app.autotrade.example/index.php/api/Olorder/cancel_order", param, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                // An empty body ends here with no toast and no refresh.
                if (response == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response.toString());
                    // optInt gives 0 when status is missing and optString gives an empty string
                    // when msg is missing, so a reply without status counts as failure.
                    int status = json.optInt("status");
                    String msg = json.optString("msg");
                    if (status == 1) {
                        ToastUtils.showLongToast(msg);
                        // The list is reloaded only on success so the row can move to its new
                        // state; a failure leaves the list as it was.
                        refresh.refreshData();
                    } else {
                        ToastUtils.showLongToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // On a network error the loading dialog is closed and a toast is shown. The list is not reloaded.
            @Override
            public void onError(Call request, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToast("网络错误");
            }
        });
    }

    /**
     * 确认收款
     */
    public void confirm_Receivables(String order_id) {

        smallDialog.shows();
        HashMap<String, String> param = new HashMap<>();
        param.put("order_id", order_id);
        OkHttpHelper.getInstance().post("https://app.autotrade.example/index.php/api/Olorder/confirm_Receivables", param, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response.toString());
                    int status = json.optInt("status");
                    String msg = json.optString("msg");
                    if (status == 1) {
                        ToastUtils.showLongToast(msg);
                        refresh.refreshData();
                    } else {
                        ToastUtils.showLongToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call request, Exception e, int id) {
                // On a network error the loading dialog is closed and a short toast shown; the
                // list is not reloaded.
                smallDialog.dismiss();
                ToastUtils.showToast("网络错误");
            }
        });
    }

    /**
     * 销售经理接单
     */
    public void SellerReceipt(String order_id) {
        smallDialog.shows();
        HashMap<String, String> param = new HashMap<>();
        param.put("order_id", order_id);
        OkHttpHelper.getInstance().post("https://app.autotrade.example/index.php/api/Olorder/seller_receipt", param, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response.toString());
                    int status = json.optInt("status");
                    String msg = json.optString("msg");
                    if (status == 1) {
                        ToastUtils.showLongToast(msg);
                        // A second HintPopup, separate from the confirmation popup in getView,
                        // reports the accepted order.
                        final HintPopup popup = new HintPopup(context);
                        popup.setContentGravity(Gravity.CENTER);
                        popup.setHintPopupTitle("接单确认");
                        popup.setHintPopupContent("接单成功");
                        popup.show();

                        popup.setOnConfirmclickListener(new HintPopup.onConfirmclickListener() {
                            @Override
                            public void onConfirmOnclick() {
                                // Confirming dismisses the popup, which triggers the dismiss
                                // listener below and so the refresh.
                                popup.dismiss();
                            }
                        });
                        // Reloading on dismiss covers both the confirm button and any other way
                        // the popup closes.
                        popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                refresh.refreshData();
                            }
                        });
                    } else {
                        ToastUtils.showLongToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call request, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToast("网络错误");
            }
        });
    }

    /**
     * 提交买方确认签章
     */
    public void changeSign(String order_id) {
        smallDialog.shows();
        HashMap<String, String> param = new HashMap<>();
        param.put("order_id", order_id);
        OkHttpHelper.getInstance().post("https://app.autotrade.example/index.php/api/Olorder/submitsignature", param, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response.toString());
                    int status = json.optInt("status");
                    String msg = json.optString("msg");
                    if (status == 1) {
                        ToastUtils.showToast(msg);
                        final HintPopup popup = new HintPopup(context);
                        popup.setContentGravity(Gravity.CENTER);
                        popup.setHintPopupTitle("提交成功");
                        popup.setHintPopupContent("在线合同已审核通过,提交买方确认签章!");
                        popup.show();

                        popup.setOnConfirmclickListener(new HintPopup.onConfirmclickListener() {
                            @Override
                            public void onConfirmOnclick() {
                                popup.dismiss();
                            }
                        });
                        popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                refresh.refreshData();
                            }
                        });
                    } else {
                        ToastUtils.showLongToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call request, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToast("网络错误");
            }
        });
    }

    //提醒签单
    public void RemindSign(String order_id) {
        smallDialog.shows();
        HashMap<String, String> param = new HashMap<>();
        param.put("order_id", order_id);
        param.put("type", "2");
        OkHttpHelper.getInstance().post("https://app.autotrade.example/index.php/api/Olorder/remindSigners", param, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response.toString());
                    int status = json.optInt("status");
                    String msg = json.optString("msg");
                    if (status == 1) {
                        ToastUtils.showToast(msg);
                        final HintPopup popup = new HintPopup(context);
                        popup.setContentGravity(Gravity.CENTER);
                        popup.setHintPopupTitle("提醒成功");
                        popup.setHintPopupContent("已提醒签章人尽快签单!\n请及时查阅进度!");
                        popup.show();

                        popup.setOnConfirmclickListener(new HintPopup.onConfirmclickListener() {
                            @Override
                            public void onConfirmOnclick() {
                                popup.dismiss();
                            }
                        });
                    } else {
                        // Failures here use a short toast, unlike cancel and accept, which use the
                        // long one.
                        ToastUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call request, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToast("网络错误");
            }
        });
    }

    /**
     * 企业签名
     */
    public void Sign(String order_id) {
        smallDialog.shows();
        HashMap<String, String> param = new HashMap<>();
        param.put("order_id", order_id);
        OkHttpHelper.getInstance().post("https://app.autotrade.example/index.php/api/Olorder/signCon", param, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response.toString());
                    int status = json.optInt("status");
                    String msg = json.optString("msg");
                    if (status == 1) {
                        ToastUtils.showToast(msg);
                        refresh.refreshData();


                    } else {
                        ToastUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call request, Exception e, int id) {

            }
        });
    }

    /**
     * 查阅合同
     *
     * @param order_id
     */
    public void previewContract(String order_id) {
        Intent intent = new Intent(context, BrowerActivity.class);
        BrowerEntity browerEntity = new BrowerEntity();
        browerEntity.setUrl("https://app.autotrade.example/index.php/api/Olorder/previewXsCon?order_id=" + order_id);
        intent.putExtra("data", browerEntity);
        // Started from the stored context, so no Activity cast is needed here, unlike the other
        // screen launches.
        context.startActivity(intent);
    }
}
