/*
 * Binds contract records to list rows and runs the row actions for them. Each row shows series and
 * model name, sales area, price (in units of 万), contract period and day count. The tab index
 * given to the constructor picks the row actions: index 1 offers price editing and a confirmed
 * cancellation, any other index offers re-applying and hides cancel. A cancellation shows the
 * SmallDialog, sends the contract id to the server, and on status 1 refreshes both contract lists
 * held by the hosting MyContractActivity. The context must be an Activity for every action and a
 * MyContractActivity for cancellation.
 */
package com.tordavex.car.chartered.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.chartered.model.ModelContractList;
import com.tordavex.car.chartered.ui.ApplyContractActivity;
import com.tordavex.car.chartered.ui.MyContractActivity;
import com.tordavex.car.chartered.ui.UpdatePriceActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ContractAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ModelContractList.ContractItem> list;
    private SmallDialog smallDialog;
    /**
     * Fixed for the adapter's life; the value 1 selects the edit-price and cancel actions, and
     * every other value selects re-apply.
     */
    private int currentTabIndex;

    public ContractAdapter(Context context, int index) {
        smallDialog = new SmallDialog(context);
        this.context = context;
        currentTabIndex = index;
    }

    /**
     * Keeps the caller's list by reference and redraws at once; passing null makes getCount report
     * zero rows.
     */
    public void setContractList(ArrayList<ModelContractList.ContractItem> contractList) {
        this.list = contractList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no list is set, which getView's instanceof check then skips.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_contract_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Object item = getItem(position);
        // The instanceof test fails for null, so a row is bound only when a real contract item
        // exists at this position.
        if (item instanceof ModelContractList.ContractItem) {
            final ModelContractList.ContractItem contractItem = (ModelContractList.ContractItem) item;
            viewHolder.tv_model_name.setText(contractItem.getSeries_name() + " " + contractItem.getModel_name());
            viewHolder.tv_address.setText("销售区域：" + contractItem.getArea());
            viewHolder.tv_price.setText("销售价格：" + contractItem.getPrice() + "万");
            viewHolder.tv_cont_time.setText("承包时间：" + contractItem.getTime_quantum());
            viewHolder.tv_cont_day.setText("共" + contractItem.getDays() + "天");
            // Listeners are set again on every bind so that a recycled row acts on the contract
            // now shown in it, not on the one it showed before.
            if (currentTabIndex == 1) {
                viewHolder.tv_edit.setText("修改报价");
                viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UpdatePriceActivity.startActivity((Activity) context, 1, contractItem);
                    }
                });
                // Visibility is set in both branches because a recycled view keeps whatever
                // visibility it had last.
                viewHolder.tv_cancle.setVisibility(View.VISIBLE);
                viewHolder.tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancellation runs only from the positive button; the negative button has
                        // no listener and just closes the dialog.
                        new AlertDialog.Builder(context).setMessage("取消承包不退还承包费用 ,您确认要取消么？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancle(contractItem.getId());
                            }
                        }).setNegativeButton("取消", null).show();
                    }
                });
            } else {
                viewHolder.tv_edit.setText("再次承包");
                viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApplyContractActivity.startActivity((Activity) context, contractItem.getId(), 1);
                    }
                });
                viewHolder.tv_cancle.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private void cancle(String id) {
        // The progress dialog opened here is closed by onError or onResponse, whichever ends the
        // request.
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        OkHttpHelper.getInstance().get("https://api.example/index.php/api/Contractcar/cancelContract",
                params, new OkCallback() {
                    @Override
                    public Object parseNetworkResponses(String s, int i) throws Exception {
                        // An empty body skips both the refresh and the toast; null is returned
                        // either way, so onResponse receives null.
                        if (StringUtil.isNotEmpty(s)) {
                            ModelBasic modelBasic = new Gson().fromJson(s, ModelBasic.class);
                            // Status 1 counts as success; the casts assume the host is
                            // MyContractActivity with both list views already created.
                            if (modelBasic.getStatus() == 1) {
                                ((MyContractActivity) context).contractEd.refreshList();
                                ((MyContractActivity) context).contracting.refreshList();
                            }
                            // The server message is shown for success and failure alike, through
                            // the helper that posts to the UI thread.
                            ToastUtils.showToastOnUiThread((Activity) context, modelBasic.getMsg());
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        smallDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Object o, int i) {
                        smallDialog.dismiss();
                    }
                });
    }

    /**
     * Caches the row's seven TextViews so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tv_model_name, tv_address, tv_price, tv_cont_time, tv_cont_day, tv_edit, tv_cancle;

        public ViewHolder(View view) {
            tv_model_name = ((TextView) view.findViewById(R.id.tv_model_name));
            tv_address = ((TextView) view.findViewById(R.id.tv_address));
            tv_price = ((TextView) view.findViewById(R.id.tv_price));
            tv_cont_time = ((TextView) view.findViewById(R.id.tv_cont_time));
            tv_cont_day = ((TextView) view.findViewById(R.id.tv_cont_day));
            tv_edit = ((TextView) view.findViewById(R.id.tv_edit));
            tv_cancle = ((TextView) view.findViewById(R.id.tv_cancle));
        }
    }
}
