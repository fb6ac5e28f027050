/*
 * Shows the user's saved bank accounts as a list, one row per ModelBankList.Data entry, and
 * highlights the row whose select flag is 1. Rows are built with a view holder that is cached on
 * each inflated view through its tag, so recycled views skip repeated findViewById lookups.
 * setData swaps in a new list and asks the list to redraw. The class also has a network action:
 * confirmWaylill posts a transport id, shows a progress dialog until the request settles, and on a
 * status of 1 sends a local broadcast so listening screens can react.
 */
package com.tordavex.car.tradingonline.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.tradingonline.model.ModelBankList;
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
 * 我的银行卡适配器
 */
public class BankListAdapter extends BaseAdapter {
    /**
     * Used to inflate row layouts, and as the target for the broadcast sent after a successful
     * confirmation.
     */
    private Context context;
    /**
     * The rows to display; getCount reports 0 while it is null.
     */
    private ArrayList<ModelBankList.Data> list;
    int type;
    SmallDialog smallDialog;

    public BankListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only this constructor creates smallDialog, which confirmWaylill shows and dismisses.
     */
    public BankListAdapter(Context context, ArrayList<ModelBankList.Data> list) {
        this.context = context;
        this.list = list;
        smallDialog = new SmallDialog(context);
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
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
     * Replaces the list reference without copying it, then triggers a redraw; passing null makes
     * the list show no rows.
     */
    public void setData(ArrayList<ModelBankList.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activit_choose_bank_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each row shows three fields, each prefixed with a Chinese label: account holder name,
        // opening bank, and account number.
        String account_name = list.get(position).getAccount_name();
        String bank_name = list.get(position).getOpening_bank();
        String account_num = list.get(position).getAccount_number();


        holder.bank_account.setText("账户名： " + account_name);
        holder.bank_name.setText("账户银行： " + bank_name);
        holder.bank_info.setText("银行账号： " + account_num);

        // A select value of 1 marks the chosen account: framed drawable background, visible check
        // mark and dark text. Any other value gets a flat light background, gray text and a hidden
        // check mark. Both branches set every styled property, so a recycled view never keeps the
        // styling of a row it showed before.
        if (list.get(position).getSelect() == 1) {
            holder.rl_bg.setBackgroundResource(R.drawable.edit_bg_other_bian_bank);
            holder.dui.setVisibility(View.VISIBLE);
            holder.bank_account.setTextColor(0xff222222);
            holder.bank_name.setTextColor(0xff222222);
            holder.bank_info.setTextColor(0xff222222);
        } else {
            holder.rl_bg.setBackgroundColor(0xfff4f4f4);
            holder.bank_account.setTextColor(0xff999999);
            holder.bank_name.setTextColor(0xff999999);
            holder.bank_info.setTextColor(0xff999999);
            holder.dui.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        ImageView delete;
        ImageView dui;
        TextView bank_account;
        TextView bank_name;
        TextView bank_info;
        RelativeLayout rl_bg;

        public ViewHolder(View view) {
            delete = (ImageView) view.findViewById(R.id.delete);
            dui = (ImageView) view.findViewById(R.id.dui);
            bank_account = (TextView) view.findViewById(R.id.bank_account);
            bank_name = (TextView) view.findViewById(R.id.bank_name);
            bank_info = (TextView) view.findViewById(R.id.bank_info);
            rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
        }
    }


    /**
     * Shows the dialog, then posts the id as the "transport_id" form field through the shared
     * OkHttp helper.
     */
    public void confirmWaylill(final int waybill_id) {
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("transport_id", waybill_id+"");
        OkHttpHelper.getInstance().post("https://api.example/index.php/dapi/Transport/passTransportInfo", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // parseNetworkResponses closes the dialog on success and onError closes it on
                // failure, so the dialog is closed on both outcomes.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    // An empty body is turned into null, and onResponse then returns without
                    // showing anything.
                    return response;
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
                if (null == response) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    // Either way the server's msg text is shown as a toast. Only status 1 also
                    // broadcasts the "intent_filter_waybill" action, so receivers registered for
                    // it can refresh. A body that is not valid JSON is only logged.
                    if (status == 1) {
                        ToastUtils.showLongToast(msg);
                        context.sendBroadcast(new Intent().setAction("intent_filter_waybill"));
                    } else {
                        ToastUtils.showLongToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
