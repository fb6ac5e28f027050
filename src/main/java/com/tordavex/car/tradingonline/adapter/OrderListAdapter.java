/*
 * Binds online-trade order rows into a list item layout and turns each row's numeric status into a
 * set of bottom buttons and the actions behind them. For status 6 the buyer status also counts.
 * getView fills the text fields from the current list and calls changeButton to lay out the three
 * buttons. It then attaches click listeners that repeat the same status switch to pick an action:
 * opening another screen or posting to a server endpoint through OkHttpHelper while the shared
 * SmallDialog is shown. After a successful server change the Refresh listener is called so the
 * owner reloads, so setRefreshListener must run before those buttons are tapped.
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
import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.popup.HintPopup;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderList;
import com.tordavex.car.tradingonline.popup.CancleOrderPopup;
import com.tordavex.car.tradingonline.ui.ConsultCarInfoActivity;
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

public class OrderListAdapter extends BaseAdapter {
    int type;
    private Context context;
    /**
     * Backing rows, read by position on every bind and every click; null when built with the
     * one-argument constructor until setData supplies a list.
     */
    private ArrayList<ModelOnlineOrderList.Data> list;
    /**
     * One loading dialog shared by every request this adapter sends; each request shows it before
     * posting and dismisses it when the body is parsed or, for most requests, in onError.
     */
    SmallDialog smallDialog;

    /**
     * Leaves list null, so getCount reports 0 and nothing is drawn until setData is called.
     */
    public OrderListAdapter(Context context) {
        this.context = context;
        this.smallDialog = new SmallDialog(context);
    }

    public OrderListAdapter(Context context, ArrayList<ModelOnlineOrderList.Data> list) {
        this.context = context;
        this.list = list;
        this.smallDialog = new SmallDialog(context);
    }

    /**
     * Owner callback used after a successful cancel, car receipt, signature submission or
     * signature; it is dereferenced without a check, so it must be set first.
     */
    Refresh refresh;

    /**
     * Implemented by the screen holding this adapter to reload the order list from the server.
     */
    public interface Refresh {
        void refreshData();
    }

    public void setRefreshListener(Refresh refresh) {
        this.refresh = refresh;
    }

    @Override
    public int getCount() {

        // A null list counts as empty rather than failing, so the adapter can be attached to a
        // ListView before data arrives.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Swaps the whole list reference and notifies the view so visible rows are rebound with the
     * new data.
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Standard view-holder reuse: a new row is inflated and its child views are looked up
        // once, while a recycled row reuses the holder stored in its tag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.order_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each field is read straight from the row at this position; the server supplies display
        // strings such as time, amounts and city.
        holder.time.setText(list.get(position).getCtime());
        holder.order_num.setText(list.get(position).getOrder_number());
        // Status 6 with buyer status 1 shows a fixed "deposit pending review" label; every other
        // combination shows the server's status_name.
        if (list.get(position).getStatus() == 6 && list.get(position).getBuyer_status() == 1) {
            holder.order_status.setText("待审核定金");
        } else {
            holder.order_status.setText(list.get(position).getStatus_name());
        }

        holder.car_name.setText(list.get(position).getModel_name());
        // Joins model type, exterior and interior colour, e.g. "2.0T", "white" and "black" give
        // "2.0T white/black".
        holder.car_other.setText(list.get(position).getModel_type_name() + " " + list.get(position).getColor_appearance() + "/" + list.get(position).getColor_interior());
        holder.car_num.setText(list.get(position).getTotal());
        holder.order_money.setText(list.get(position).getContract_amount());
        holder.car_date.setText(list.get(position).getReceive_time());
        holder.arrive_place.setText(list.get(position).getDest_city());
        holder.ensure_money.setText(list.get(position).getBuyer_status_name());
        // Buyer amount is shown with the yuan unit appended, e.g. 5000 becomes "5000元".
        holder.ensure.setText(list.get(position).getBuyer_amount() + "元");
        // status_appic 1 to 4 each pick one status icon; any other value sets no image, so a
        // reused row keeps the icon it had before.
        if (list.get(position).getStatus_appic() == 1) {
            holder.car_status.setImageResource(R.mipmap.icon_daijiedan);
        } else if (list.get(position).getStatus_appic() == 2) {
            holder.car_status.setImageResource(R.mipmap.icon_yijiedan);
        } else if (list.get(position).getStatus_appic() == 3) {
            holder.car_status.setImageResource(R.mipmap.icon_yiwancheng);
        } else if (list.get(position).getStatus_appic() == 4) {
            holder.car_status.setImageResource(R.mipmap.icon_yiguanbi);
        }
        // Visibility, labels and colours of the three bottom buttons depend on status, plus buyer
        // status for status 6; the click handlers below must stay in step with these labels.
        changeButton(holder, list.get(position).getStatus(), list.get(position).getBuyer_status(), list.get(position));

        // Left button: status 3 opens the transaction detail screen, and every other status opens
        // the car info screen, both with mode 1. changeButton hides this button for statuses 1, 2
        // and 4.
        holder.left_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (list.get(position).getStatus() == 3) {
                    TransactionDetailActivity.startActivity((Activity) context, list.get(position).getOrder_id(), 1);
                } else {
                    ConsultCarInfoActivity.startActivity((Activity) context, list.get(position).getOrder_id(), 1);
                }

            }
        });

        // Center button only previews the contract, and only for the listed statuses; for the rest
        // changeButton hides it, so a tap cannot reach here.
        holder.center_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (list.get(position).getStatus() == 1 || list.get(position).getStatus() == 2 || list.get(position).getStatus() == 3 || list.get(position).getStatus() == 5 || list.get(position).getStatus() == 6 || list.get(position).getStatus() == 9
                        || list.get(position).getStatus() == 10 || list.get(position).getStatus() == 91) {
                    previewContract(list.get(position).getOrder_id());
                }
            }
        });
        // Right button action follows the same status table as changeButton's right label, e.g.
        // status 10 shows "confirm receipt" and calls confirm_getcar.
        holder.right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Statuses 1 and 2 ask for a cancel reason in a popup first; the order is only
                // cancelled when the popup confirms and hands back the reason.
                if (list.get(position).getStatus() == 1 || list.get(position).getStatus() == 2) {
                    new CancleOrderPopup((Activity) context, new CancleOrderPopup.onConfirmclickListener() {

                        @Override
                        public void onConfirmOnclick(String cancle_reason) {
                            cancleOrder(list.get(position).getOrder_id(), cancle_reason);

                        }
                    }).show();

                } else {
                    // Status 3 submits the contract for signing, and statuses 4, 7, 8 and 11 only
                    // preview the contract, matching their single "view contract" right label.
                    if (list.get(position).getStatus() == 3) {
                        changeSign(list.get(position).getOrder_id());
                    } else if (list.get(position).getStatus() == 4 || list.get(position).getStatus() == 7 || list.get(position).getStatus() == 8 || list.get(position).getStatus() == 11) {
                        previewContract(list.get(position).getOrder_id());
                    } else if (list.get(position).getStatus() == 5 || list.get(position).getStatus() == 91) {
                        // Statuses 5 and 91 send a reminder to the signers.
                        RemindSign(list.get(position).getOrder_id());
                    } else if (list.get(position).getStatus() == 6) {
                        // Status 6 with buyer status 0 or -1 opens the deposit payment screen in
                        // "buy" mode; with buyer status 1 the right button previews the contract
                        // instead.
                        if (list.get(position).getBuyer_status() == 0 || list.get(position).getBuyer_status() == -1) {
                            PayDesopitActivity.startActivity((Activity) context, list.get(position).getOrder_id(), 1, "buy");
                        } else if (list.get(position).getBuyer_status() == 1) {
                            previewContract(list.get(position).getOrder_id());
                        }
                    } else if (list.get(position).getStatus() == 9) {
                        // Status 9 opens the transaction detail screen; changeButton hides this
                        // button when loan_type is 0.
                        TransactionDetailActivity.startActivity((Activity) context, list.get(position).getOrder_id(), 1);
                    } else if (list.get(position).getStatus() == 10) {
                        confirm_getcar(list.get(position).getOrder_id());
                    }
                }


            }
        });

        return convertView;
    }

    /**
     * Each branch sets the visibility of the bar and buttons it uses, because a recycled row may
     * still show another status's layout. Statuses -1 and -2 hide the whole bottom bar. A status
     * with no branch leaves the row as it was.
     */
    public void changeButton(ViewHolder holder, int status, int buyerstatus, ModelOnlineOrderList.Data data) {
        // Statuses 1 and 2 give the same layout: contract preview in the center and cancel on the
        // right, with the left button hidden.
        if (status == 1) {
            holder.left_text.setVisibility(View.GONE);
            holder.rl_bottom.setVisibility(View.VISIBLE);
            holder.center_text.setVisibility(View.VISIBLE);
            holder.right_text.setVisibility(View.VISIBLE);
            holder.center_text.setText("查阅合同");
            holder.right_text.setText("取消订单");
            holder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_red);
            holder.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            holder.right_text.setTextColor(0xff666666);
            holder.center_text.setTextColor(0xffff6330);
        } else if (status == -1 || status == -2) {
            holder.rl_bottom.setVisibility(View.GONE);
        } else if (status == 2) {
            holder.rl_bottom.setVisibility(View.VISIBLE);
            holder.center_text.setVisibility(View.VISIBLE);
            holder.right_text.setVisibility(View.VISIBLE);
            holder.left_text.setVisibility(View.GONE);
            holder.center_text.setText("查阅合同");
            holder.right_text.setText("取消订单");
            holder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_red);
            holder.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            holder.right_text.setTextColor(0xff666666);
            holder.center_text.setTextColor(0xffff6330);
        } else if (status == 3) {
            holder.rl_bottom.setVisibility(View.VISIBLE);
            holder.center_text.setVisibility(View.VISIBLE);
            holder.right_text.setVisibility(View.VISIBLE);
            holder.left_text.setVisibility(View.VISIBLE);
            holder.left_text.setText("提交卖方确认");
            holder.center_text.setText("查阅合同");
            holder.right_text.setText("提交签章");
            holder.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            holder.left_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            holder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle_lan);
            holder.right_text.setTextColor(0xff589fe6);
            holder.left_text.setTextColor(0xffff6330);
            holder.center_text.setTextColor(0xffff6330);
        } else if (status == 4) {
            holder.rl_bottom.setVisibility(View.VISIBLE);
            holder.right_text.setVisibility(View.VISIBLE);
            holder.left_text.setVisibility(View.GONE);
            holder.center_text.setVisibility(View.GONE);
            holder.right_text.setText("查阅合同");
            holder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            holder.right_text.setTextColor(0xffff6330);
        } else if (status == 7) {
            holder.rl_bottom.setVisibility(View.VISIBLE);
            holder.right_text.setVisibility(View.VISIBLE);
            holder.left_text.setVisibility(View.VISIBLE);
            holder.left_text.setText("车辆信息");
            holder.center_text.setVisibility(View.GONE);
            holder.right_text.setText("查阅合同");
            holder.right_text.setTextColor(0xffff6330);
            holder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
        } else if (status == 8) {
            holder.rl_bottom.setVisibility(View.VISIBLE);
            holder.right_text.setVisibility(View.VISIBLE);
            holder.left_text.setVisibility(View.VISIBLE);
            holder.left_text.setText("车辆信息");
            holder.center_text.setVisibility(View.GONE);
            holder.right_text.setText("查阅合同");
            holder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            holder.right_text.setTextColor(0xffff6330);
        } else if (status == 5 || status == 91) {
            holder.rl_bottom.setVisibility(View.VISIBLE);
            holder.center_text.setVisibility(View.VISIBLE);
            holder.right_text.setVisibility(View.VISIBLE);
            if (Quareto.getMy().getIs_sign() == 1) {
                holder.right_text.setText("提醒签章");
            } else {
                holder.right_text.setText("提醒签章");
            }

            holder.left_text.setVisibility(View.VISIBLE);
            holder.left_text.setText("车辆信息");
            holder.center_text.setText("查阅合同");
            holder.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            holder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle_lan);
            holder.center_text.setTextColor(0xffff6330);
            holder.right_text.setTextColor(0xff589fe6);
        } else if (status == 6) {
            holder.left_text.setVisibility(View.VISIBLE);
            holder.left_text.setText("车辆信息");
            if (buyerstatus == 0 || buyerstatus == -1) {
                holder.rl_bottom.setVisibility(View.VISIBLE);
                holder.center_text.setVisibility(View.VISIBLE);
                holder.right_text.setVisibility(View.VISIBLE);
                holder.right_text.setText("确认支付");
                holder.center_text.setText("查阅合同");
                holder.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
                holder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle_lan);
                holder.center_text.setTextColor(0xffff6330);
                holder.right_text.setTextColor(0xff589fe6);
            } else if (buyerstatus == 1) {
                holder.rl_bottom.setVisibility(View.VISIBLE);
                holder.right_text.setVisibility(View.VISIBLE);
                holder.center_text.setVisibility(View.GONE);
                holder.right_text.setText("查阅合同");
                holder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
                holder.right_text.setTextColor(0xffff6330);
            }
        } else if (status == 9) {
            holder.rl_bottom.setVisibility(View.VISIBLE);
            holder.center_text.setVisibility(View.VISIBLE);
            holder.right_text.setVisibility(View.VISIBLE);
            holder.left_text.setVisibility(View.VISIBLE);
            holder.left_text.setText("车辆信息");
            // The right button is first made visible and then hidden again when loan_type is 0, so
            // the "apply for order financing" label only shows for other loan types.
            if (data.getLoan_type() == 0) {
                holder.right_text.setVisibility(View.GONE);
            } else {
                holder.right_text.setVisibility(View.VISIBLE);
            }
            holder.center_text.setText("查阅合同");
            holder.right_text.setText("申请订单融");
            holder.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            holder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle_lan);
            holder.center_text.setTextColor(0xffff6330);
            holder.right_text.setTextColor(0xff589fe6);
        } else if (status == 10) {
            holder.rl_bottom.setVisibility(View.VISIBLE);
            holder.center_text.setVisibility(View.VISIBLE);
            holder.right_text.setVisibility(View.VISIBLE);
            holder.left_text.setVisibility(View.VISIBLE);
            holder.left_text.setText("车辆信息");
            holder.right_text.setText("确认收车");
            holder.center_text.setText("查阅合同");
            holder.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            holder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            holder.right_text.setTextColor(0xffff6330);
            holder.center_text.setTextColor(0xffff6330);
        } else if (status == 11) {
            holder.rl_bottom.setVisibility(View.VISIBLE);
            holder.right_text.setVisibility(View.VISIBLE);
            holder.left_text.setVisibility(View.VISIBLE);
            holder.left_text.setText("车辆信息");
            holder.center_text.setVisibility(View.GONE);
            holder.right_text.setText("查阅合同");
            holder.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
            holder.right_text.setTextColor(0xffff6330);
        }
    }

    /**
     * Caches the row's child views so getView does not search the layout on each bind. left_text,
     * center_text and right_text map to the ids info, consult and cancle_order, whatever label
     * changeButton gives them.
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

        RelativeLayout car_info;

        RelativeLayout rl_bottom;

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
            left_text = (TextView) convertView.findViewById(R.id.info);
            center_text = (TextView) convertView.findViewById(R.id.consult);
            right_text = (TextView) convertView.findViewById(R.id.cancle_order);
            car_info = (RelativeLayout) convertView.findViewById(R.id.car_info);
            rl_bottom = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
        }
    }


    /*
     * 查阅合同
     * */
    public void previewContract(String order_id) {
        // Opens the in-app browser screen on the contract preview page for this order. The id is
        // appended as a query parameter and the address is passed inside a BrowerEntity extra
        // named "data".
        Intent intent = new Intent(context, BrowerActivity.class);
        BrowerEntity entity = new BrowerEntity();
        entity.setUrl("https://app.cartrade.example/index.php/api/Olorder/previewXsCon?order_id=" + order_id);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    /*
         * 取消订单
         * */
    public void cancleOrder(String order_id, String cancle_reason) {
        // The dialog is shown before the request; for a non-empty body it is dismissed in
        // parseNetworkResponses, otherwise in onError.
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        // order_type is always sent as "1", along with the order id and the reason typed into the
        // cancel popup.
        map.put("order_type", "1");
        map.put("order_id", order_id);
        map.put("cancel_reason", cancle_reason);
        OkHttpHelper.getInstance().post("https://app.cartrade.example/index.php/api/Olorder/cancel_order", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String str, int id) throws Exception {

                // Runs when the body arrives. An empty body becomes null, and onResponse then
                // returns without a message or a refresh.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(str)) {
                    return str;
                }
                return null;
            }


            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                JSONObject obj = null;
                try {
                    // The reply is JSON with status and msg. optInt gives 0 when status is
                    // missing, so only an explicit 1 counts as success. msg is toasted either way.
                    obj = new JSONObject(response.toString());
                    int status = obj.optInt("status");
                    String msg = obj.optString("msg");
                    if (status == 1) {
                        ToastUtils.showLongToast(msg);
                        // A cancelled order changes status, so the owner reloads the list.
                        refresh.refreshData();
                    } else {
                        ToastUtils.showLongToast(msg);

                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged, so the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows a generic "request failed, try again later" toast.
                smallDialog.dismiss();
                ToastUtils.showLongToast("网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Confirms receipt of the car for a status 10 order. It follows the same request and reply
     * handling as cancleOrder and reloads the list on success.
     */
    public void confirm_getcar(String order_id) {
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        OkHttpHelper.getInstance().post("https://app.cartrade.example/index.php/api/Olorder/confirm_getcar", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String str, int id) throws Exception {

                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(str)) {
                    return str;
                }
                return null;
            }


            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                JSONObject obj = null;
                try {
                    obj = new JSONObject(response.toString());
                    int status = obj.optInt("status");
                    String msg = obj.optString("msg");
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
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showLongToast("网络请求失败，请稍后重试");
            }
        });
    }

    /*
    * 提交签章
    * */
    public void changeSign(String order_id) {
        // Submits the contract for signing (status 3 right button); a success shows a hint popup
        // instead of reloading straight away.
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        OkHttpHelper.getInstance().post("https://app.cartrade.example/index.php/api/Olorder/submitsignature", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String str, int id) throws Exception {

                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(str)) {
                    return str;
                }
                return null;
            }


            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                JSONObject obj = null;
                try {
                    obj = new JSONObject(response.toString());
                    int status = obj.optInt("status");
                    String msg = obj.optString("msg");
                    if (status == 1) {
                        ToastUtils.showToast(msg);

                        // The popup tells the user the contract was submitted and that their
                        // company's signer should sign it.
                        final HintPopup popup = new HintPopup(context);
                        //设置内容
                        popup.setContentGravity(Gravity.CENTER);
                        popup.setHintPopupTitle("提交成功");
                        popup.setHintPopupContent("在线合同已提交签章!\n请及时通知贵司签章人及时签章!");

                        popup.show();
                        //设置确认点击事件
                        popup.setOnConfirmclickListener(new HintPopup.onConfirmclickListener() {
                            @Override
                            public void onConfirmOnclick() {
                                // Dismissing from the confirm button fires the dismiss listener
                                // below, so the list reload happens once the popup closes by any
                                // route.
                                popup.dismiss();
                            }
                        });
                        popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Reload is tied to dismissal so the row's new status appears
                                // after the user has read the popup.
                                refresh.refreshData();
                            }
                        });

                    } else {
                        ToastUtils.showToast(msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToast("网络请求失败，请稍后重试");
            }
        });
    }

    /*
    * 提醒签章
    * */
    public void RemindSign(String order_id) {
        // Sends a reminder to the signers (statuses 5 and 91) with type "1". Success shows a hint
        // popup and does not reload the list.
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("type", "1");
        OkHttpHelper.getInstance().post("https://app.cartrade.example/index.php/api/Olorder/remindSigners", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String str, int id) throws Exception {

                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(str)) {
                    return str;
                }
                return null;
            }


            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                JSONObject obj = null;
                try {
                    obj = new JSONObject(response.toString());
                    int status = obj.optInt("status");
                    String msg = obj.optString("msg");
                    if (status == 1) {
                        ToastUtils.showToast(msg);

                        final HintPopup popup = new HintPopup(context);
                        //设置内容
                        popup.setContentGravity(Gravity.CENTER);
                        popup.setHintPopupTitle("提醒成功");
                        popup.setHintPopupContent("已提醒签章人尽快签单!\n请及时查阅进度!");

                        popup.show();
                        //设置确认点击事件
                        popup.setOnConfirmclickListener(new HintPopup.onConfirmclickListener() {
                            @Override
                            public void onConfirmOnclick() {
                                popup.dismiss();
                            }
                        });

                    } else {
                        ToastUtils.showToast(msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToast("网络请求失败，请稍后重试");
            }
        });
    }

    /*
    * 签章
    * */
    public void Sign(String order_id) {
        // Posts a sign request for the order and, when the server answers with status 1, toasts
        // msg and asks the owner to reload.
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        OkHttpHelper.getInstance().post("https://app.cartrade.example/index.php/api/Olorder/signCon", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String str, int id) throws Exception {

                // As in the other requests, the dialog is closed when the body is parsed, and an
                // empty body ends handling in onResponse without a message.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(str)) {
                    return str;
                }
                return null;
            }


            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                JSONObject obj = null;
                try {
                    obj = new JSONObject(response.toString());
                    int status = obj.optInt("status");
                    String msg = obj.optString("msg");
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
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


}
