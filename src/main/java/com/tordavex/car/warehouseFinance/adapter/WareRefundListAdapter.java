/*
 * Shows repayment records, one row each, with the first payment image, amount, count, date, bank
 * account, account name and a delete icon. The owner supplies rows through setRefundList, which
 * only swaps the reference, so the owner must trigger the redraw. Deleting sends the row's
 * payment_id in a GET request. When the server replies with status 1, the registered
 * OnListRefreshListener is told to reload. A SmallDialog created in the constructor covers each
 * delete request.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.callback.OnListRefreshListener;
import com.tordavex.car.warehouseFinance.model.ModelRefundList;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 还款列表Adapter
 */
public class WareRefundListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ModelRefundList.RefundItem> list;

    /**
     * Invoked after a successful delete without a null check, so it must be registered before any
     * delete icon can be tapped.
     */
    private OnListRefreshListener callback;
    private SmallDialog smallDialog;

    public WareRefundListAdapter(Context context) {
        this.context = context;
        this.smallDialog = new SmallDialog(context);
    }

    public void setOnListRefreshListener(OnListRefreshListener listener) {
        this.callback = listener;
    }

    //设置list
    public void setRefundList(ArrayList<ModelRefundList.RefundItem> list) {
        // Does not call notifyDataSetChanged. The ListView only reflects the new list after the
        // caller notifies or the adapter is reattached.
        this.list = list;
    }

    //获取item长度
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    //根据postion获取对象
    @Override
    public Object getItem(int position) {
        // Returns null when no list is set. Otherwise an out-of-range position throws from
        // ArrayList.get.
        return list == null ? null : list.get(position);
    }

    //根据postion获取id
    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates and tags a ViewHolder only for new rows. Recycled rows reuse their tag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_ware_refund_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //获取当前对象
        Object item = getItem(position);
        // Leaves the row unbound if the item is not a RefundItem, including null.
        if (!(item instanceof ModelRefundList.RefundItem)) return convertView;
        final ModelRefundList.RefundItem refundItem = (ModelRefundList.RefundItem) item;

        try {
            // A null or empty pay_url array throws here. The exception is caught, and the image
            // view is set to the fallback image, which also covers loading and failed loads.
            GlideUtils.createGlideImpl(refundItem.getPay_url()[0], context)
                    .error(R.mipmap.morentupian_huankuan)
                    .placeholder(R.mipmap.morentupian_huankuan)
                    .into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
            holder.image.setImageResource(R.mipmap.morentupian_huankuan);
        }
        // Amount, count and date are concatenated raw, so a null field shows as "null".
        holder.tv_refund_money.setText("还款金额" + refundItem.getPayment_amount() + "元");
        holder.tv_refund_count.setText("还款笔数：" + refundItem.getPayment_num() + "笔");
        holder.tv_refund_time.setText("还款日期：" + refundItem.getPayment_date());
        holder.tv_refund_bank.setText("银行账号：" + refundItem.getBank_num());
        holder.tv_refund_user.setText("户名：" + refundItem.getAccount_name());
        // Rebound on every getView, capturing this row's refundItem, so a recycled row deletes the
        // record it currently shows.
        holder.iv_refund_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteRefund(refundItem.getPayment_id());
            }
        });
        return convertView;
    }

    /**
     * The dialog is shown before the request and closed in onError or onResponse.
     */
    private void deleteRefund(String payId) {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("payment_id", payId);
        OkHttpHelper.getInstance().get("https://api.example/index.php/kapi/repay/delRepay",
                params, new OkCallback() {
                    @Override
                    public Object parseNetworkResponses(String response, int id) throws Exception {
                        // The status check and refresh call happen during parsing, before
                        // onResponse runs. A status other than 1, or an empty body, gives no
                        // feedback beyond closing the dialog.
                        if(StringUtil.isNotEmpty(response)){
                            Gson gson = new Gson();
                            ModelBasic bean = gson.fromJson(response, ModelBasic.class);
                            if (bean.getStatus() == 1) {
                                callback.onListRefresh();
                            }
                        }
                        // Always null, since the result is already acted on above and onResponse
                        // only dismisses the dialog.
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        smallDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        smallDialog.dismiss();
                    }
                });
    }

    /**
     * Caches the row's image, delete icon and five text views, found by id once per inflated row.
     */
    static class ViewHolder {
        public ImageView image, iv_refund_delete;
        public TextView tv_refund_money, tv_refund_count, tv_refund_time, tv_refund_bank, tv_refund_user;
        public ViewHolder(View view) {
            image = view.findViewById(R.id.image);
            tv_refund_money = view.findViewById(R.id.tv_refund_money);
            iv_refund_delete = view.findViewById(R.id.iv_refund_delete);
            tv_refund_count = view.findViewById(R.id.tv_refund_count);
            tv_refund_time = view.findViewById(R.id.tv_refund_time);
            tv_refund_bank = view.findViewById(R.id.tv_refund_bank);
            tv_refund_user = view.findViewById(R.id.tv_refund_user);
        }
    }
}
