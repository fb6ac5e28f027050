/*
 * Shows waybill rows in a list, each with its number, date, route, vehicle, status, total price
 * and car count. The row's status decides whether confirm/reject buttons or an arrival label
 * appear, and refresh(1) hides that action area on every row. Confirm and reject each ask for
 * approval in a dialog, then POST the row's transport id. The callback toasts the server's
 * message, and on status 1 sends the "intent_filter_waybill" broadcast so listeners can reload.
 * The shared SmallDialog is shown for the length of each request.
 */
package com.tordavex.car.orderFinance.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.model.ModelWaybillList;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WareOrderWaybillListAdapter extends BaseAdapter{
    private Context context;
    /**
     * Backing rows, held by reference: setData swaps in the caller's list rather than copying it,
     * and getView indexes it directly by position.
     */
    private ArrayList<ModelWaybillList.WaybillDetail> list;
    /**
     * Progress dialog shared by both network actions; shown when a request starts and dismissed by
     * either the parse step or the error callback.
     */
    SmallDialog smallDialog;
    /**
     * When 1, the action area is hidden on every row whatever its status; any other value leaves
     * the per-status layout in effect.
     */
    int type;

    public WareOrderWaybillListAdapter(Context context, ArrayList<ModelWaybillList.WaybillDetail> list) {
        this.context = context;
        this.list = list;
        smallDialog = new SmallDialog(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter may be attached before data arrives.
        return list != null ? list.size() : 0;
    }

    /**
     * Stores the display mode and redraws all visible rows so the type check in getView takes
     * effect immediately.
     */
    public void refresh(int type){
        this.type = type;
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
     * Replaces the list reference and redraws; later changes the caller makes to this list show up
     * on the next redraw.
     */
    public void setData(ArrayList<ModelWaybillList.WaybillDetail> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a row and caches its child views in a ViewHolder tag only when no recycled view
        // is offered; otherwise the cached holder is reused.
        ViewHolder holder;
        if (convertView==null) {
            convertView = View.inflate(context, R.layout.activity_order_waybill_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are reassigned on every bind because a recycled row would otherwise keep the
        // previous row's position; the row is read from the list only when the dialog's confirm
        // button is pressed.
        holder.waybill_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message warns that rejecting the waybill will also cancel and close the
                // matching order; "取消" on the negative button simply dismisses the dialog.
                new AlertDialog.Builder(context).setMessage("如您拒绝该运单，则订单融相应订单自动取消并关闭").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancleWaylill(list.get(position).getOrder_transport_id());
                    }
                }).setNegativeButton("取消", null).show();
            }
        });
        holder.waybill_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setMessage("您是否确认接受运单报价").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmWaylill(list.get(position).getOrder_transport_id());
                    }
                }).setNegativeButton("取消", null).show();
            }
        });
        // A spacer shown above the first row only, so position 0 gets extra top space and every
        // other row hides it.
        if (position==0) {
            holder.view1.setVisibility(View.VISIBLE);
        }else{
            holder.view1.setVisibility(View.GONE);
        }
        // Status 1 shows confirm and reject; 2 and 3 swap these for the arrival label; 4 and -1
        // hide the whole action area. Each branch sets every toggled view because recycled rows
        // carry the previous row's visibility.
        if (list.get(position).getStatus()==1) {
            holder.isDisplay.setVisibility(View.VISIBLE);
            holder.waybill_confirm.setVisibility(View.VISIBLE);
            holder.waybill_cancle.setVisibility(View.VISIBLE);
            holder.waybill_arrive.setVisibility(View.GONE);
            holder.txt_arrive.setVisibility(View.GONE);
        }else if (list.get(position).getStatus()==3) {
            holder.isDisplay.setVisibility(View.VISIBLE);
            holder.waybill_confirm.setVisibility(View.GONE);
            holder.waybill_cancle.setVisibility(View.GONE);
            holder.waybill_arrive.setVisibility(View.VISIBLE);
            holder.txt_arrive.setVisibility(View.VISIBLE);
        }else if (list.get(position).getStatus()==2) {
            holder.isDisplay.setVisibility(View.VISIBLE);
            holder.waybill_confirm.setVisibility(View.GONE);
            holder.waybill_cancle.setVisibility(View.GONE);
            holder.waybill_arrive.setVisibility(View.VISIBLE);
            holder.txt_arrive.setVisibility(View.VISIBLE);
            // Status 2 puts fixed text in the arrival label, but a non-empty arrived area set
            // below overwrites it.
            holder.waybill_arrive.setText("待发运");
        }else if (list.get(position).getStatus()==4 || list.get(position).getStatus() == -1) {
            holder.isDisplay.setVisibility(View.GONE);
        }
        // Runs after the status branches so this mode wins, e.g. a status-1 row still hides its
        // buttons when type is 1.
        if (type==1) {
            holder.isDisplay.setVisibility(View.GONE);
        }
        holder.waybill_num.setText("运单号："+list.get(position).getYd_number());
        holder.waybill_date.setText(list.get(position).getCtime());
        holder.waybill_start.setText(list.get(position).getDeparture());
        holder.waybill_end.setText(list.get(position).getDestination());
        holder.waybill_car_name.setText("车辆信息："+list.get(position).getCarname());
        holder.waybill_zhuangtai.setText(list.get(position).getStatus_name());
        // The price goes through FormatTool.changeMoneyFormat before the label and currency unit
        // are added.
        holder.waybill_money.setText("运单总价："+FormatTool.changeMoneyFormat(list.get(position).getTransport_price())+"元");
        holder.waybill_car_num.setText("共"+list.get(position).getCarnum()+"辆");
        //到达地区名称
        if (StringUtil.isNotEmpty(list.get(position).getArrived_area())) {
            // Only a non-empty area replaces the label, so an empty value keeps whatever text the
            // status branch or a recycled row left.
            holder.waybill_arrive.setText(list.get(position).getArrived_area());
        }
        return convertView;
    }
    //确认运单
    public void confirmWaylill(int transportId){
        // Posts the transport id as a string form field; the result is handled asynchronously, so
        // this returns before the server replies.
        smallDialog.shows();
        Map<String, String> params = new HashMap<String, String>();
        params.put("transport_id",transportId+"");
        OkHttpHelper.getInstance().post("https://service.example/index.php/dapi/Transport/passTransportInfo",params,new OkCallback(){
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Dismissing here covers every parsed reply; an empty body is turned into null so
                // onResponse can ignore it.
                smallDialog.dismiss();
                return StringUtil.isNotEmpty(result) ? result : null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                // A null response comes from an empty body; it ends without a toast or broadcast.
                if (response==null){
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    int status = obj.optInt("status");
                    String msg = obj.optString("msg");
                    if (status==1){
                        ToastUtils.showLongToast(msg);
                        // Listeners registered for this action are told the waybill changed; the
                        // adapter itself does not change its list.
                        context.sendBroadcast(new Intent().setAction("intent_filter_waybill"));
                    }else{
                        ToastUtils.showLongToast(msg);
                    }
                } catch (JSONException e) {
                    // A reply that is not a JSON object is only logged; the user sees no message.
                    e.printStackTrace();
                }
            }
        });
    }
    //取消运单
    public void cancleWaylill(int transportId){
        // Same flow as confirmWaylill, but against the cancel endpoint; a success toasts the
        // server message and sends the same broadcast.
        smallDialog.shows();
        Map<String, String> params = new HashMap<String, String>();
        params.put("transport_id",transportId+"");
        OkHttpHelper.getInstance().post("https://service.example/index.php/dapi/Transport/cancelTransportInfo",params,new OkCallback(){
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                return StringUtil.isNotEmpty(result) ? result : null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response==null){
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    int status = obj.optInt("status");
                    String msg = obj.optString("msg");
                    if (status==1){
                        ToastUtils.showLongToast(msg);
                        context.sendBroadcast(new Intent().setAction("intent_filter_waybill"));
                    }else{
                        ToastUtils.showLongToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Holds the row's child views, looked up once per inflated row so rebinding does not search
     * the view tree again.
     */
    static class ViewHolder{
        TextView waybill_num;
        TextView waybill_date;
        TextView waybill_start;
        TextView waybill_end;
        TextView waybill_car_name;
        TextView waybill_zhuangtai;
        TextView waybill_car_num;
        TextView waybill_money;
        TextView waybill_cancle;
        TextView waybill_confirm;
        TextView waybill_arrive;
        TextView txt_arrive;
        RelativeLayout isDisplay;
        View view1;
        View view2;
        public ViewHolder(View view){
            waybill_num = view.findViewById(R.id.waybill_num);
            waybill_date = view.findViewById(R.id.waybill_date);
            waybill_start = view.findViewById(R.id.waybill_start);
            waybill_end = view.findViewById(R.id.waybill_end);
            waybill_car_name = view.findViewById(R.id.waybill_car_name);
            waybill_zhuangtai = view.findViewById(R.id.waybill_zhuangtai);
            waybill_car_num = view.findViewById(R.id.waybill_car_num);
            waybill_money = view.findViewById(R.id.waybill_money);
            waybill_cancle = view.findViewById(R.id.waybill_cancle);
            waybill_confirm = view.findViewById(R.id.waybill_confirm);
            waybill_arrive = view.findViewById(R.id.waybill_arrive);
            txt_arrive = view.findViewById(R.id.txt_arrive);
            isDisplay = view.findViewById(R.id.isDisplay);
            view1 = view.findViewById(R.id.view1);
            view2 = view.findViewById(R.id.view2);
        }
    }
}
