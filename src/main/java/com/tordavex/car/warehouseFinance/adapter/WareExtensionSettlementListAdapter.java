/*
 * Shows extension settlement rows with the same layout and text fields as the common settlement
 * list, plus an applicant name for corporate users. The cancel button, relabelled on each bind,
 * confirms and then posts cancelExtension with the row's order id. On a status of 1 the request
 * broadcasts "intent_filter_refresh_extension". The confirm button opens
 * WareExtensionSettlementDetail for status 1 or the formalities list for status 3. Button
 * visibility depends, in order, on js_type, status, whether the borrower uid matches the current
 * user from Quareto.getMy(), is_corporation and captial_money_status. Setting type to 1 through
 * refresh hides the whole bar at the end.
 */
package com.tordavex.car.warehouseFinance.adapter;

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
import com.tordavex.car.warehouseFinance.model.ModelExtensionList;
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
 * 展期结算单列表
 */
public class WareExtensionSettlementListAdapter extends BaseAdapter {
    /**
     * Used to build dialogs, start screens and send the refresh broadcast, so it must stay valid
     * while rows are shown.
     */
    private Context context;
    /**
     * Row source, held by reference and possibly null; getCount treats null as empty.
     */
    ArrayList<ModelExtensionList.ExtensionList> list;
    /**
     * Loading dialog for the cancel request, shown before the post and dismissed in its callbacks.
     */
    SmallDialog smallDialog;

    public WareExtensionSettlementListAdapter(Context context, ArrayList<ModelExtensionList.ExtensionList> list) {
        this.context = context;
        this.list = list;
        smallDialog = new SmallDialog(context);
    }

    /**
     * Display mode read at the end of getView: 1 hides the button bar on every row; any other
     * value leaves the earlier decisions in place.
     */
    int type;

    /**
     * Changing the mode redraws all visible rows so the final type check is applied to them again.
     */
    public void refresh(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Swaps in a new list reference and redraws; click listeners read from the list current at
     * click time.
     */
    public void setData(ArrayList<ModelExtensionList.ExtensionList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * getView reads rows straight from list, so these lookups are not used for binding.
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
        // Standard recycling: inflate once, then reuse the ViewHolder stored in the view's tag.
        final ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.activity_repayment_settlement_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        // Relabelled on every bind because the shared layout's default label belongs to the common
        // settlement list.
        viewHolder.cancle_repayment.setText("取消展期");
        viewHolder.cancle_repayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消展期
                new AlertDialog.Builder(context)
                        .setMessage("您确认要取消么？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            // Cancels by the row's order id, while the confirm button opens
                            // details by the row id.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                //取消展期
                                requestService(list.get(position).getOrder_id());
                            }
                        })
                        .setNegativeButton("取消", null).show();
            }
        });

        // Listener re-set on each bind so a recycled view acts on its current position; statuses
        // other than 1 and 3 do nothing.
        viewHolder.confirm_repayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确认还款/申请手续
                if (list.get(position).getStatus() == 1) {
                    //确认还款
                    context.startActivity(new Intent(context, WareExtensionSettlementDetail.class).putExtra("id", list.get(position).getId() + ""));
                } else if (list.get(position).getStatus() == 3) {
                    //申请手续
                    context.startActivity(new Intent(context, WareFormalitiesListActivity.class));
                }
            }
        });

        // For js_type 1 the buttons depend only on status, and the cancel button ignores
        // captial_money_status.
        if (list.get(position).getJs_type() == 1) {
            if (list.get(position).getStatus() == 1 || list.get(position).getStatus() == 2 || list.get(position).getStatus() == 3) {
                viewHolder.isDisplay.setVisibility(View.VISIBLE);
                if (list.get(position).getStatus() == 1) {
                    //待还款
                    viewHolder.confirm_repayment.setVisibility(View.VISIBLE);
                    viewHolder.cancle_repayment.setVisibility(View.VISIBLE);
                    viewHolder.confirm_repayment.setText("确认还款");
                } else if (list.get(position).getStatus() == 2) {
                    //还款中
                    viewHolder.confirm_repayment.setVisibility(View.GONE);
                    viewHolder.cancle_repayment.setVisibility(View.VISIBLE);
                } else if (list.get(position).getStatus() == 3) {
                    //还款完成
                    if (Quareto.getMy().getIs_corporation() == 1) {
                        viewHolder.confirm_repayment.setVisibility(View.GONE);
                        viewHolder.cancle_repayment.setVisibility(View.GONE);
                    } else {
                        viewHolder.isDisplay.setVisibility(View.GONE);
                    }
                }
            } else {
                // Statuses outside 1 to 3 use the same corporate/non-corporate split as a
                // completed row.
                if (Quareto.getMy().getIs_corporation() == 1) {
                    viewHolder.confirm_repayment.setVisibility(View.GONE);
                    viewHolder.cancle_repayment.setVisibility(View.GONE);
                } else {
                    viewHolder.isDisplay.setVisibility(View.GONE);
                }
            }
        } else if (list.get(position).getJs_type() == 2) {
            // For js_type 2 only the borrower gets active buttons. An empty borrow_uid, or one
            // that differs from the current user's uid, drops to the same corporate/non-corporate
            // hiding.
            if (StringUtil.isNotEmpty(list.get(position).getBorrow_uid())) {
                // String equality against the current user's uid. Example: borrow_uid "u1" and
                // current uid "u1" take the active branch, while "u1" against "u2" hides the
                // buttons.
                if (list.get(position).getBorrow_uid().equals(Quareto.getMy().getUid())) {
                    //借款人是当前用户，才可以点击
                    if (list.get(position).getStatus() == 1 || list.get(position).getStatus() == 2 || list.get(position).getStatus() == 3) {
                        viewHolder.isDisplay.setVisibility(View.VISIBLE);
                        if (list.get(position).getStatus() == 1) {
                            //待还款
                            viewHolder.confirm_repayment.setVisibility(View.VISIBLE);
                            // As in the common list, a captial_money_status of 1 removes the
                            // cancel option.
                            if (list.get(position).getCaptial_money_status() != 1) {
                                //显示取消按钮
                                viewHolder.cancle_repayment.setVisibility(View.VISIBLE);
                            } else {
                                //隐藏取消按钮
                                viewHolder.cancle_repayment.setVisibility(View.GONE);
                            }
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
                                // Example: status 2 with captial_money_status 1 hides confirm,
                                // then cancel, then the empty bar itself.
                                viewHolder.isDisplay.setVisibility(View.GONE);
                            }
                        } else if (list.get(position).getStatus() == 3) {
                            //还款完成，申请手续
                            viewHolder.confirm_repayment.setVisibility(View.VISIBLE);
                            viewHolder.cancle_repayment.setVisibility(View.GONE);
                            // A completed js_type 2 row reuses the confirm button for the
                            // formalities request, which the confirm listener opens for status 3.
                            viewHolder.confirm_repayment.setText("申请手续");
                        }

                    } else {
                        // A borrower row whose status is outside 1 to 3 is hidden the same way as
                        // a non-borrower row.
                        if (Quareto.getMy().getIs_corporation() == 1) {
                            viewHolder.confirm_repayment.setVisibility(View.GONE);
                            viewHolder.cancle_repayment.setVisibility(View.GONE);
                        } else {
                            viewHolder.isDisplay.setVisibility(View.GONE);
                        }
                    }
                } else {

                    // Non-borrowers: corporate users see an empty bar, others see none.
                    if (Quareto.getMy().getIs_corporation() == 1) {
                        viewHolder.confirm_repayment.setVisibility(View.GONE);
                        viewHolder.cancle_repayment.setVisibility(View.GONE);
                    } else {
                        viewHolder.isDisplay.setVisibility(View.GONE);
                    }
                }
            } else {
                // Same hiding when no borrower uid is given.
                if (Quareto.getMy().getIs_corporation() == 1) {
                    viewHolder.confirm_repayment.setVisibility(View.GONE);
                    viewHolder.cancle_repayment.setVisibility(View.GONE);
                } else {
                    viewHolder.isDisplay.setVisibility(View.GONE);
                }
            }
        }
        // The applicant line is filled only for corporate users; for others the text is left as
        // the layout or a previous bind set it.
        if (Quareto.getMy().getIs_corporation() == 1) {
            // An empty applicant name clears the text, so a recycled row does not show the
            // previous applicant.
            if (StringUtil.isNotEmpty(list.get(position).getApply_uname())) {
                viewHolder.apply_people.setText("申请人:" + list.get(position).getApply_uname());
            } else {
                viewHolder.apply_people.setText("");
            }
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


        // Runs after every other visibility decision, so type 1 wins over all of them.
        if (type == 1) {
            viewHolder.isDisplay.setVisibility(View.GONE);
        }

        return view;
    }


    static class ViewHolder {
        /**
         * Same fields as the common list's holder, plus apply_people for the applicant line.
         */
        TextView repayment_info_num, repayment_car_num, repayment_money, repayment_car_info, repayment_jia, repayment_zhuangtai, cancle_repayment, confirm_repayment, apply_people;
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

    //取消展期
    public void requestService(String id) {
        // The dialog is dismissed in parseNetworkResponses once a body arrives, or in onError.
        smallDialog.shows();
        // The form body carries the order id under "id"; concatenating with "" turns a null id
        // into "null".
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");

        // Asynchronous post through the shared OkHttpHelper; the callbacks run when it completes
        // or fails.
        OkHttpHelper.getInstance().post("https://api.carfinance.example/index.php/kapi/Statements/cancelExtension", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Dismissed before the body is checked, so the dialog closes even for an empty
                // body; an empty body makes onResponse do nothing.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                // Only a non-empty body is parsed; a null response gives no feedback.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // optInt gives 0 when "status" is missing, which counts as failure; the
                        // "msg" text is toasted in either case.
                        int code = jsonObject.optInt("status");
                        String message = jsonObject.optString("msg");
                        if (code == 1) {
                            // On success, the extension-specific broadcast action lets the
                            // extension list reload separately from the common list.
                            ToastUtils.showLongToast(message);
                            //刷新
                            context.sendBroadcast(new Intent().setAction("intent_filter_refresh_extension"));
                        } else {
                            ToastUtils.showLongToast(message);
                        }
                    } catch (JSONException e) {
                        // Unparseable JSON is only logged, with no message to the user.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failure closes the dialog and shows a fixed network-error toast.
                smallDialog.dismiss();
                ToastUtils.showLongToast("网络异常，请稍后重试");
            }

        });
    }
}
