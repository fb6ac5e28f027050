/*
 * Shows settlement bills as list rows and picks, for each row, which action buttons appear. The
 * choice depends on the bill's js_type, status, captial_money_status and borrow_uid, and on the
 * current user's corporation flag. The confirm button opens a detail screen for status 1 or the
 * formalities list for status 3. The cancel button asks for confirmation and then posts the bill
 * id through requestService. A successful cancel shows the server message and sends the
 * "intent_filter_refresh" broadcast; the adapter never reloads its own list, so rows change only
 * through setData.
 */
package com.tordavex.car.warehouseFinance.adapter;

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
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelSettlementList;
import com.tordavex.car.warehouseFinance.ui.WareApplySettlementDetail;
import com.tordavex.car.warehouseFinance.ui.WareFormalitiesListActivity;
import com.tordavex.car.widget.SmallDialog;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WareSettlementListAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null, in which case getCount reports 0 rows and getView is never asked to index into
     * it.
     */
    private ArrayList<ModelSettlementList.SettlementList>  list;

    /**
     * One loading dialog per adapter, shared by every cancel request started from any row.
     */
    SmallDialog smallDialog;
    /**
     * Only the value 1 is checked; it defaults to 0 until refresh sets it.
     */
    int type;

    public WareSettlementListAdapter(Context context, ArrayList<ModelSettlementList.SettlementList> list) {
        this.context = context;
        this.list = list;
        smallDialog=new SmallDialog(context);
    }

    /**
     * Redraws all rows with the new type; with type 1 every row's action area is hidden whatever
     * its status.
     */
    public void refresh(int type){
        this.type=type;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null != list)
            return list.size();
        else
            return 0;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show up on the next
     * redraw.
     */
    public void setData(ArrayList<ModelSettlementList.SettlementList> list) {
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row keeps the visibilities from its previous bind, and the branches below
        // overwrite only the views they touch.
        if (view == null) {
            view = View.inflate(context, R.layout.activity_repayment_settlement_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Listeners are set again on every bind so that the captured position matches the row now
        // shown; statuses other than 1 and 3 do nothing on click.
        holder.confirm_repayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position).getStatus()==1){
                    // The context must be an Activity here for the cast to succeed.
                    WareApplySettlementDetail.startActivity((Activity) context,""+list.get(position).getId());
                }else if (list.get(position).getStatus()==3){
                    context.startActivity(new Intent(context,WareFormalitiesListActivity.class));
                }
            }
        });
        holder.cancle_repayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context).setMessage("您确认要取消么？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Runs only from the positive button; the negative button has a
                                // null listener and just closes the dialog.
                                requestService(list.get(position).getId());
                            }
                        }).setNegativeButton("取消", null);
                dialog.show();
            }
        });

        // For js_type 1 and status 1–3, the area is shown: status 1 shows both buttons with the
        // confirm label, status 2 shows only cancel, and status 3 shows only confirm relabelled
        // for formalities.
        if (list.get(position).getJs_type()==1){
            if (list.get(position).getStatus()==1||list.get(position).getStatus()==2||list.get(position).getStatus()==3){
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
            }else{
                // For any other status, corporation users keep the area with both buttons hidden,
                // while other users lose the whole area.
                if (Quareto.getMy().getIs_corporation() == 1 ) {
                    holder.confirm_repayment.setVisibility(View.GONE);
                    holder.cancle_repayment.setVisibility(View.GONE);
                } else {
                    holder.isDisplay.setVisibility(View.GONE);
                }
            }
        }else if (list.get(position).getJs_type()==2){
            if (StringUtil.isNotEmpty(list.get(position).getBorrow_uid())){
                if (list.get(position).getBorrow_uid().equals(Quareto.getMy().getUid())){
                    if (list.get(position).getStatus()==1||list.get(position).getStatus()==2||list.get(position).getStatus()==3){
                        holder.isDisplay.setVisibility(View.VISIBLE);
                        if (list.get(position).getStatus() == 1) {
                            holder.confirm_repayment.setVisibility(View.VISIBLE);
                            // A captial_money_status of 1 removes cancel; for example, status 1
                            // with captial_money_status 1 shows only the confirm button.
                            if (list.get(position).getCaptial_money_status()!=1){
                                holder.cancle_repayment.setVisibility(View.VISIBLE);
                            }else{
                                holder.cancle_repayment.setVisibility(View.GONE);
                            }
                            holder.confirm_repayment.setText("确认还款");
                        } else if (list.get(position).getStatus() == 2) {
                            holder.confirm_repayment.setVisibility(View.GONE);
                            // With status 2 and captial_money_status 1 no button is left, so the
                            // whole area is hidden too.
                            if (list.get(position).getCaptial_money_status()!=1) {
                                holder.cancle_repayment.setVisibility(View.VISIBLE);
                            }else{
                                holder.cancle_repayment.setVisibility(View.GONE);
                                holder.isDisplay.setVisibility(View.GONE);
                            }
                        } else if (list.get(position).getStatus() == 3) {
                            holder.confirm_repayment.setVisibility(View.VISIBLE);
                            holder.cancle_repayment.setVisibility(View.GONE);
                            holder.confirm_repayment.setText("申请手续");
                        }
                    }else{
                        if (Quareto.getMy().getIs_corporation() == 1 ) {
                            holder.confirm_repayment.setVisibility(View.GONE);
                            holder.cancle_repayment.setVisibility(View.GONE);
                        } else {
                            holder.isDisplay.setVisibility(View.GONE);
                        }
                    }

                }else{
                    // The bill belongs to another borrower: treated like an unlisted status.
                    if (Quareto.getMy().getIs_corporation() == 1 ) {
                        holder.confirm_repayment.setVisibility(View.GONE);
                        holder.cancle_repayment.setVisibility(View.GONE);
                    } else {
                        holder.isDisplay.setVisibility(View.GONE);
                    }
                }
            }else{
                // No borrower uid: treated the same way.
                if (Quareto.getMy().getIs_corporation() == 1 ) {
                    holder.confirm_repayment.setVisibility(View.GONE);
                    holder.cancle_repayment.setVisibility(View.GONE);
                } else {
                    holder.isDisplay.setVisibility(View.GONE);
                }
            }
        }
        // The applicant line is written only for corporation users with a non-empty name.
        // Otherwise the text view is cleared.
        if (Quareto.getMy().getIs_corporation() == 1&& StringUtil.isNotEmpty(list.get(position).getApply_uname())){
            holder.apply_people.setText("申请人:"+list.get(position).getApply_uname());
        } else {
            holder.apply_people.setText("");
        }
        holder.repayment_info_num.setText("结算单号：" + (list.get(position).getBill_number()));
        holder.repayment_car_num.setText("共" + list.get(position).getCar_num() + "辆");
        // The amount goes through FormatTool.changeMoneyFormat before the yuan suffix is added.
        holder.repayment_money.setText("结算金额：" + FormatTool.changeMoneyFormat(list.get(position).getBill_money())+"元");
        holder.repayment_car_info.setText("车辆信息：" + (list.get(position).getCar_name()));
        holder.repayment_jia.setText("车架号：" + (list.get(position).getFreme_number()));
        holder.repayment_zhuangtai.setText(list.get(position).getStatus_name());
        // Runs after all the per-row branches so that list type 1 overrides them.
        if(type==1){
            holder.isDisplay.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Looks up the row's views once per inflated view, and getView reuses them through the view
     * tag.
     */
    static class ViewHolder {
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

        TextView repayment_info_num, repayment_car_num, repayment_money, repayment_car_info, repayment_jia, repayment_zhuangtai, cancle_repayment, confirm_repayment,apply_people;
        RelativeLayout isDisplay;
    }

    // 取消结算单
    public void requestService(int id) {
        // Posts the bill id to cancelBill. The loading dialog shown here is dismissed inside
        // parseNetworkResponses or onError.
        smallDialog.shows();
        // The bill id is sent as its decimal string under the key "id".
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("id", "" + id);
        //请求地址
        String url = "https://api.app.example/index.php/kapi/Bill/cancelBill";
        //请求过程
        OkHttpHelper.getInstance().post(url, paramMap, new OkCallback() {

            // Runs before onResponse, so the dialog closes on any response; an empty body returns
            // null, and onResponse then does nothing.
            @Override
            public Object parseNetworkResponses(String responses, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(responses)) {
                    return responses;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject json = new JSONObject(response.toString());
                        // A missing status reads as 0 and counts as failure; msg is toasted in
                        // both cases.
                        int status = json.optInt("status");
                        String msg = json.optString("msg");
                        if (status == 1) {
                            ToastUtils.showLongToast(msg);
                            // Only a status of 1 triggers the refresh broadcast.
                            context.sendBroadcast(new Intent().setAction("intent_filter_refresh"));
                        } else {
                            ToastUtils.showLongToast(msg);
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON is only printed, so the user sees no message.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failure closes the dialog and shows a generic failure toast instead of a
                // server message.
                smallDialog.dismiss();
                ToastUtils.showLongToast("网络请求失败");
            }
        });
    }
}
