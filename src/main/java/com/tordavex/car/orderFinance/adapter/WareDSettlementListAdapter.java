/*
 * Renders settlement bills from SettlementList items, with the same row layout and button wiring
 * as the extension list adapter. Status 3 here shows the confirm button relabelled to open the
 * formalities list. Cancelling posts the row's numeric id to the cancel-bill endpoint. A
 * successful cancel broadcasts intent_filter_refresh for listeners to reload. refresh(1) hides
 * every row's action area, and setData replaces the list and redraws.
 */
package com.tordavex.car.orderFinance.adapter;

import android.app.Activity;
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
import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.ui.DFormalitiesListActivity;
import com.tordavex.car.orderFinance.ui.DRefundListActivity;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelSettlementList.SettlementList;
import com.tordavex.car.widget.SmallDialog;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WareDSettlementListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read directly by position in getView and the click handlers, since getItem always returns
     * null.
     */
    private ArrayList<SettlementList> list;
    /**
     * Loading spinner around the cancel request, closed in parseNetworkResponses or onError.
     */
    SmallDialog smallDialog;
/**
 * When 1, getView hides each row's action area as its final step; other values leave the status
 * layout.
 */
int type;

    public WareDSettlementListAdapter(Context context, ArrayList<SettlementList> list) {
        this.context = context;
        this.list = list;
        smallDialog=new SmallDialog(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, which lets setData(null) clear the view.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    public void refresh(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<SettlementList> list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_order_repayment_settlement_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Re-registered on every bind so the captured position matches the data now in this
        // recycled view.
        holder.confirm_repayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 opens the refund list for the row id as text with the number 1, which
                // relies on the context being an Activity. Status 3 opens the formalities screen,
                // and any other status does nothing.
                if (list.get(position).getStatus() == 1) {
                    DRefundListActivity.startActivity((Activity) context, list.get(position).getId() + "", 1);

                } else {
                    if (list.get(position).getStatus() == 3) {
                        context.startActivity(new Intent(context,DFormalitiesListActivity.class));
                    }
                }
            }
        });
        holder.cancle_repayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setMessage("您确认要取消么？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The int id is sent only after the dialog's positive button; the negative
                        // button just closes it.
                        requestService(list.get(position).getId());
                    }
                }).setNegativeButton("取消", null).show();
            }
        });
        // Status 1 shows both buttons, status 2 only cancel, and status 3 only confirm labelled
        // for formalities. Any other status goes to the company check below.
        if (list.get(position).getStatus() == 1 || list.get(position).getStatus() == 2 || list.get(position).getStatus() == 3) {
            holder.isDisplay.setVisibility(View.VISIBLE);
            if (list.get(position).getStatus() == 1) {
                holder.confirm_repayment.setVisibility(View.VISIBLE);
                holder.cancle_repayment.setVisibility(View.VISIBLE);
                holder.confirm_repayment.setText("确认还款");
            } else if (list.get(position).getStatus() == 2) {
                holder.confirm_repayment.setVisibility(View.GONE);
                holder.cancle_repayment.setVisibility(View.VISIBLE);
            } else if (list.get(position).getStatus() == 3) {
                holder.confirm_repayment.setVisibility(View.VISIBLE);
                holder.cancle_repayment.setVisibility(View.GONE);
                holder.confirm_repayment.setText("申请手续");
            }
        } else {
            // A company account keeps the area but hides both buttons, while a personal account
            // hides the area entirely.
            if (Quareto.getMy().getIs_corporation() == 1) {//1公司0个人
                holder.confirm_repayment.setVisibility(View.GONE);
                holder.cancle_repayment.setVisibility(View.GONE);
            } else {
                holder.isDisplay.setVisibility(View.GONE);
            }
        }
        // The applicant line is filled only for company accounts. An empty name writes an empty
        // string so recycled text is cleared.
        if (Quareto.getMy().getIs_corporation() == 1) {//1公司0个人
            if (StringUtil.isNotEmpty(list.get(position).getApply_uname())) {
                holder.apply_people.setText("申请人:" + list.get(position).getApply_uname());
            } else {
                holder.apply_people.setText("");
            }
        }
        holder.repayment_info_num.setText("结算单号：" + list.get(position).getBill_number());
        holder.repayment_car_num.setText("共" + list.get(position).getCar_num() + "辆");
        // The bill amount is formatted by FormatTool.changeMoneyFormat and followed by the
        // currency unit.
        holder.repayment_money.setText("结算金额：" + FormatTool.changeMoneyFormat(list.get(position).getBill_money()) + "元");
        holder.repayment_car_info.setText("车辆信息：" + list.get(position).getCar_name());
        holder.repayment_jia.setText("车架号：" + list.get(position).getFreme_number());
        holder.repayment_zhuangtai.setText(list.get(position).getStatus_name());
        // Applied after the status rules so it wins over any VISIBLE they set.
        if (type == 1) {
            holder.isDisplay.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's ten views so each lookup happens once per inflated layout.
     */
    static class ViewHolder {
        TextView repayment_info_num;
        TextView repayment_car_num;
        TextView repayment_money;
        TextView repayment_car_info;
        TextView repayment_jia;
        TextView repayment_zhuangtai;
        TextView cancle_repayment;
        TextView confirm_repayment;
        TextView apply_people;
        RelativeLayout isDisplay;

        public ViewHolder(View view) {
            repayment_info_num = (TextView) view.findViewById(R.id.repayment_info_num);
            repayment_car_num = (TextView) view.findViewById(R.id.repayment_car_num);
            repayment_money = (TextView) view.findViewById(R.id.repayment_money);
            repayment_car_info = (TextView) view.findViewById(R.id.repayment_car_info);
            repayment_jia = (TextView) view.findViewById(R.id.repayment_jia);
            repayment_zhuangtai = (TextView) view.findViewById(R.id.repayment_zhuangtai);
            cancle_repayment = (TextView) view.findViewById(R.id.cancle_repayment);
            confirm_repayment = (TextView) view.findViewById(R.id.confirm_repayment);
            apply_people = (TextView) view.findViewById(R.id.apply_people);
            isDisplay = (RelativeLayout) view.findViewById(R.id.isDisplay);
        }
    }

    /**
     * 取消结算
     */
    public void requestService(int settlementId) {
        // The spinner is shown before the post and closed on either completion path.
        smallDialog.shows();
        Map<String, String> params = new HashMap<String, String>();
        // The id is turned into text because the request parameters are a string map.
        params.put("id", settlementId+"");
        OkHttpHelper.getInstance().post("https://app.example/index.php/dapi/Bill/cancelBill", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                // An empty response body maps to null, which onResponse treats as nothing to do.
                if (StringUtil.isNotEmpty(result)) {

                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showLongToast("请求失败，请稍后重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // A missing status reads as 0 and counts as failure. The server's msg is shown
                    // in both cases, and only status 1 triggers the refresh broadcast.
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 1) {
                        ToastUtils.showLongToast(msg);
                        context.sendBroadcast(new Intent().setAction("intent_filter_refresh"));
                    } else {
                        ToastUtils.showLongToast(msg);
                    }
                } catch (JSONException e) {
                    // A malformed body is just logged, so no message reaches the user.
                    e.printStackTrace();
                }
            }

        });
    }

}
