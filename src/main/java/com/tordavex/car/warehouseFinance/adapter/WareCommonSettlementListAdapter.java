/*
 * Shows settlement rows with bill number, car count, formatted amount, car info, frame number and
 * status name, and handles each row's two action buttons. The confirm button picks a screen from
 * the row's statements_type: for status 1, type 1 opens WareApplySettlementDetail and type 2 opens
 * WareExtensionSettlementDetail; for status 3 it opens the formalities list. The cancel button
 * asks for confirmation and then calls requestService (type 1, numeric id) or requestCommonService
 * (type 2, order id). Both requests share one SmallDialog. On a status of 1 they broadcast
 * "intent_filter_refresh" so a listening screen can reload. The button bar's visibility is worked
 * out again on every bind from status and captial_money_status.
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
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelSettlementList;
import com.tordavex.car.warehouseFinance.ui.WareApplySettlementDetail;
import com.tordavex.car.warehouseFinance.ui.WareExtensionSettlementDetail;
import com.tordavex.car.warehouseFinance.ui.WareFormalitiesListActivity;
import com.tordavex.car.widget.SmallDialog;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经销商
 * 通用结算单列表
 */
public class WareCommonSettlementListAdapter extends BaseAdapter {
    /**
     * Also used as the launcher for new screens; for statements_type 1 rows it is cast to
     * Activity, so the adapter must be built with an Activity context.
     */
    private Context context;
    /**
     * Row source, held by reference; it may be null, in which case getCount reports no rows and
     * getView is never asked for one.
     */
    private ArrayList<ModelSettlementList.SettlementList> list;
    /**
     * One loading dialog serves both cancel requests, so only one is expected to be in flight at a
     * time; it is built with the same context as the rows.
     */
    SmallDialog smallDialog;
    public WareCommonSettlementListAdapter(Context context, ArrayList<ModelSettlementList.SettlementList> list) {
        this.context = context;
        this.list = list;
        smallDialog=new SmallDialog(context);
    }

    int type;
    public void refresh(int type){
        this.type=type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing, so the adapter can be attached before
        // data arrives and filled later with setData.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the reference rather than a copy, so later edits to that list show on the next redraw.
     */
    public void setData(ArrayList<ModelSettlementList.SettlementList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * getView reads rows straight from list by position, so nothing in this class goes through
     * getItem or getItemId.
     */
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
        // Inflates only when no recycled view is offered; otherwise it reuses the ViewHolder kept
        // in the view's tag, so the findViewById lookups happen once per row view.
        final ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.activity_repayment_settlement_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Set again on every bind because a recycled view may have served another position. The
        // captured position is looked up in list at click time, so it indexes whatever list
        // setData last installed.
        viewHolder.confirm_repayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确认还款/申请手续
                if (list.get(position).getStatus() == 1) {
                    //确认还款
                    if (list.get(position).getStatements_type() == 1) {
                        // The row id is passed as a decimal string; this cast is why the context
                        // must be an Activity.
                        WareApplySettlementDetail.startActivity((Activity) context, list.get(position).getId() + "");
                    } else if (list.get(position).getStatements_type() == 2) {
                        // The detail screen receives the row id as the string extra "id".
                        context.startActivity(new Intent(context, WareExtensionSettlementDetail.class).putExtra("id", list.get(position).getId() + ""));
                    }
                } else if (list.get(position).getStatus() == 3) {
                    //申请手续
                    context.startActivity(new Intent(context, WareFormalitiesListActivity.class));
                }
            }
        });

        // Both cancel paths go through a confirmation dialog; the negative button has no listener,
        // so it only closes the dialog.
        viewHolder.cancle_repayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消还款/取消提交手续
                new AlertDialog.Builder(context)
                        .setMessage("您确认要取消么？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            // The endpoint is chosen by statements_type: type 1 cancels by numeric
                            // id, type 2 cancels by the string order id, and any other type sends
                            // nothing.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                //取消还款及取消提交手续
                                if (list.get(position).getStatements_type() == 1) {
                                    //结算单
                                    requestService(list.get(position).getId());
                                } else if (list.get(position).getStatements_type() == 2) {
                                    requestCommonService(list.get(position).getOrder_id());
                                }
                            }
                        })
                        .setNegativeButton("取消", null).show();
            }
        });

        //判断是否有确认还款按钮
        if (list.get(position).getStatus() == 1 || list.get(position).getStatus() == 2 || list.get(position).getStatus() == 3) {
            // Because views are recycled, each branch must set the visibility of every part it
            // depends on. Example: status 2 with captial_money_status 1 hides the cancel button
            // and then the whole bar. With captial_money_status 0, the bar stays with only cancel
            // shown, since confirm is GONE.
            viewHolder.isDisplay.setVisibility(View.VISIBLE);
            if (list.get(position).getStatus() == 1) {
                //待还款
                viewHolder.confirm_repayment.setVisibility(View.VISIBLE);
                // A captial_money_status of 1 removes the cancel option; any other value keeps it.
                if (list.get(position).getCaptial_money_status() != 1) {
                    //显示取消按钮
                    viewHolder.cancle_repayment.setVisibility(View.VISIBLE);
                } else {
                    //隐藏取消按钮
                    viewHolder.cancle_repayment.setVisibility(View.GONE);
                }
                // The label is reset here because a recycled view may carry different text.
                viewHolder.confirm_repayment.setText("确认还款");
            } else if (list.get(position).getStatus() == 2) {
                //还款中
                viewHolder.confirm_repayment.setVisibility(View.GONE);
                if (list.get(position).getCaptial_money_status() != 1) {
                    //显示取消按钮
                    viewHolder.cancle_repayment.setVisibility(View.VISIBLE);
                } else {
                    //隐藏取消按钮
                    viewHolder.cancle_repayment.setVisibility(View.GONE);
                    // With confirm already GONE and cancel now hidden, the bar would be empty, so
                    // the container is hidden too.
                    viewHolder.isDisplay.setVisibility(View.GONE);
                }
            } else if (list.get(position).getStatus() == 3) {
                //还款完成
                viewHolder.isDisplay.setVisibility(View.GONE);
            }
        } else {
            // Any status outside 1 to 3 hides the whole button bar.
            viewHolder.isDisplay.setVisibility(View.GONE);
        }

        //结算编号
        viewHolder.repayment_info_num.setText("结算单号：" + list.get(position).getBill_number());
        //共几台
        viewHolder.repayment_car_num.setText("共" + list.get(position).getCar_num() + "辆");
        //钱
        viewHolder.repayment_money.setText("结算金额：" + FormatTool.changeMoneyFormat(list.get(position).getBill_money()) + "元");
        //车辆信息
        viewHolder.repayment_car_info.setText("车辆信息：" + list.get(position).getCar_name());
        //车架号
        viewHolder.repayment_jia.setText("车架号：" + list.get(position).getFreme_number());
        //状态
        viewHolder.repayment_zhuangtai.setText(list.get(position).getStatus_name());

        // The returned view is the recycled one when given, now rebound to this position.
        return view;
    }


    /**
     * Caches the row's child views so a rebind only sets text and visibility.
     */
    static class ViewHolder {
        TextView repayment_info_num, repayment_car_num, repayment_money, repayment_car_info, repayment_jia, repayment_zhuangtai, cancle_repayment, confirm_repayment;
        RelativeLayout isDisplay;

        public ViewHolder(View view) {
            repayment_info_num = (TextView) view.findViewById(R.id.repayment_info_num);
            repayment_car_num = (TextView) view.findViewById(R.id.repayment_car_num);
            repayment_money = (TextView) view.findViewById(R.id.repayment_money);
            repayment_car_info = (TextView) view.findViewById(R.id.repayment_car_info);
            repayment_jia = (TextView) view.findViewById(R.id.repayment_jia);
            repayment_zhuangtai = (TextView) view.findViewById(R.id.repayment_zhuangtai);

            // The two actions are TextViews used as buttons, both inside the isDisplay container
            // that getView shows or hides as a unit.
            cancle_repayment = (TextView) view.findViewById(R.id.cancle_repayment);
            confirm_repayment = (TextView) view.findViewById(R.id.confirm_repayment);
            isDisplay = (RelativeLayout) view.findViewById(R.id.isDisplay);
        }
    }

    //取消还款
    public void requestService(int id) {
        // The dialog shown here is dismissed in parseNetworkResponses, which runs once a body
        // arrives, or in onError.
        smallDialog.shows();
        // The form body carries the row id as a decimal string under "id".
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id + "");

        // Posts asynchronously through the shared OkHttpHelper instance; the callbacks below
        // handle the result.
        OkHttpHelper.getInstance().post("https://api.carfinance.example/index.php/kapi/Bill/cancelBill", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // The dialog is dismissed before the body is checked, so it closes even when the
                // body is empty. An empty body returns null, and onResponse then does nothing.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                // A null response means an empty body; no toast and no refresh follow.
                if (response != null){
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // optInt yields 0 when "status" is missing or not numeric, which counts as
                        // failure; the server's "msg" is toasted in both outcomes.
                        int code = jsonObject.optInt("status");
                        String message = jsonObject.optString("msg");
                        if (code == 1) {
                            ToastUtils.showLongToast(message);
                            //刷新
                            context.sendBroadcast(new Intent().setAction("intent_filter_refresh"));
                        } else {
                            ToastUtils.showLongToast(message);
                        }
                    }catch (JSONException e) {
                        // A body that is not JSON is only logged; the user sees no toast, and the
                        // dialog is already closed.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures close the dialog and show a fixed retry message instead of a
                // server message.
                smallDialog.dismiss();
                ToastUtils.showLongToast("网络请求失败，请稍后重试");
            }
        });
    }

    //取消展期
    public void requestCommonService(String id) {
        // Same flow as requestService, but it cancels an extension.
        smallDialog.shows();
        // id is already a String; concatenating it with "" turns a null order id into the text
        // "null" rather than throwing.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id + "");

        // Uses the extension-cancel endpoint, but on success it sends the same
        // "intent_filter_refresh" broadcast as requestService.
        OkHttpHelper.getInstance().post("https://api.carfinance.example/index.php/kapi/Statements/cancelExtension", map, new OkCallback() {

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
                if (response != null){
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int code = jsonObject.optInt("status");
                        String message = jsonObject.optString("msg");
                        if (code == 1) {
                            ToastUtils.showLongToast(message);
                            //刷新
                            context.sendBroadcast(new Intent().setAction("intent_filter_refresh"));
                        } else {
                            ToastUtils.showLongToast(message);
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showLongToast("网络请求失败，请稍后重试");
            }
        });
    }

}
