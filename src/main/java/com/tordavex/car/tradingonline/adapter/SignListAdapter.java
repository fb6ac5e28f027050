/*
 * Binds a list of orders awaiting signature into ListView rows and handles the three per-row
 * actions. getView reuses a ViewHolder cached in each row's tag, fills the text fields, and
 * enables the vehicle-info, contract and sign buttons only for certain role and status pairs.
 * Those buttons open ConsultCarInfoActivity, open a contract preview in BrowerActivity, or post a
 * sign request through OkHttpHelper while the SmallDialog is shown. When a sign succeeds (status
 * 1), the adapter calls the Refresh listener so the host can reload and pass new rows back through
 * setData. That listener must be set before a sign succeeds.
 */
package com.tordavex.car.tradingonline.adapter;

import android.app.Activity;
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
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.tradingonline.model.ModelOrderSignature;
import com.tordavex.car.tradingonline.ui.ConsultCarInfoActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SignListAdapter extends BaseAdapter {
    /**
     * Inflates rows, builds the dialog and starts activities; the vehicle-info button casts it to
     * Activity, so it must be one.
     */
    private Context context;
    /**
     * May be null, in which case getCount reports zero rows.
     */
    private ArrayList<ModelOrderSignature.Data> list;
    /**
     * Called only after a sign request returns status 1; onResponse uses it without a null check.
     */
    Refresh refresh;
    int type;

    /**
     * Leaves the list null until setData is called.
     */
    public SignListAdapter(Context context) {
        this.context = context;
        smallDialog=new SmallDialog(context);
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public SignListAdapter(Context context, ArrayList<ModelOrderSignature.Data> list) {
        this.context = context;
        this.list = list;
        smallDialog=new SmallDialog(context);
    }

    public void setRefreshListener(Refresh item) {
        this.refresh=item;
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
     * Swaps the backing list and asks the ListView to redraw every visible row.
     */
    public void setData(ArrayList<ModelOrderSignature.Data> list) {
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
     * Builds a row for each visible position by reusing a recycled view where possible. Every
     * field is reassigned on each call because a reused row still shows the previous order's
     * values.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHodler;
        // A holder is created only when a new row is inflated; recycled rows take theirs from the
        // tag, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.order_list_item, null);
            viewHodler = new ViewHolder(convertView);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHolder) convertView.getTag();
        }

        //订单编号
        viewHodler.time.setText("订单编号：");
        viewHodler.order_num.setText(list.get(position).getOrder_number());
        //订单状态
        if (list.get(position).getStatus() == 5 || list.get(position).getStatus() == 7) {
            viewHodler.order_status.setText(list.get(position).getStatus_name());
        } else {
            viewHodler.order_status.setText("");
        }

        //车辆信息
        viewHodler.car_name.setText(list.get(position).getModel_name());
        // Joins type, exterior and interior colour; for example "Sport", "white" and "black" give
        // "Sport white/black".
        viewHodler.car_other.setText(list.get(position).getModel_type_name() + " " + list.get(position).getColor_appearance() + "/" + list.get(position).getColor_interior());
        //总数量
        viewHodler.car_num.setText(list.get(position).getTotal());
        //价格
        viewHodler.order_money.setText(list.get(position).getContract_amount());
        //交车日期
        viewHodler.car_date.setText(list.get(position).getReceive_time());
        //到达区域
        viewHodler.arrive_place.setText(list.get(position).getDest_city());
        //履约/返点保证金
        viewHodler.ensure_money.setText(list.get(position).getBuyer_status_name());
        // Appends the yuan sign, so an amount of "5000" displays as "5000元".
        viewHodler.ensure.setText(list.get(position).getBuyer_amount() + "元");

        //电子章标识
        if (list.get(position).getStatus_right() == 1) {
            viewHodler.car_status.setImageResource(R.mipmap.idon_daqianzhang);
        } else {
            viewHodler.car_status.setImageDrawable(null);
        }

        // A reused row starts from the layout's plain buttons, so only matching rows look active.
        viewHodler.left_text.setText("");
        viewHodler.center_text.setText("");
        viewHodler.right_text.setText("");
        viewHodler.left_text.setBackgroundResource(0);
        viewHodler.center_text.setBackgroundResource(0);
        viewHodler.right_text.setBackgroundResource(0);
        // Role 1 gets active buttons for statuses 5 or 91; any other role gets them only for
        // status 7. The text colour is set only in these branches.
        if (list.get(position).getRole() == 1) {
            if (list.get(position).getStatus() == 5 || list.get(position).getStatus() == 91) {
                viewHodler.left_text.setText("车辆信息");
                viewHodler.center_text.setText("查阅合同");
                viewHodler.right_text.setText("签章");
                viewHodler.left_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
                viewHodler.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
                viewHodler.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
                viewHodler.left_text.setTextColor(0xffff6330);
                viewHodler.center_text.setTextColor(0xffff6330);
                viewHodler.right_text.setTextColor(0xffff6330);
            }
        } else {
            if (list.get(position).getStatus() == 7) {
                viewHodler.left_text.setText("车辆信息");
                viewHodler.center_text.setText("查阅合同");
                viewHodler.right_text.setText("签章");
                viewHodler.left_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
                viewHodler.center_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
                viewHodler.right_text.setBackgroundResource(R.drawable.edit_bg_other_bian_circle);
                viewHodler.left_text.setTextColor(0xffff6330);
                viewHodler.center_text.setTextColor(0xffff6330);
                viewHodler.right_text.setTextColor(0xffff6330);
            }
        }
        // Listeners are replaced on every bind, so a recycled row acts on its current position.
        // They read the list when clicked, which picks up data from the latest setData.
        viewHodler.left_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws ClassCastException if the adapter was built with a non-Activity context.
                ConsultCarInfoActivity.startActivity((Activity) context, list.get(position).getOrder_id(), 1);
            }
        });
        viewHodler.center_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewContract(list.get(position).getOrder_id());
            }
        });
        viewHodler.right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sign(list.get(position).getOrder_id());
            }
        });

        return convertView;
    }

    /**
     * Opens the contract preview by placing the URL, with order_id appended as a query parameter,
     * in a BrowerEntity under the "data" extra.
     */
    public void previewContract(String order_id) {
        Intent intent = new Intent(context, BrowerActivity.class);
        BrowerEntity entity = new BrowerEntity();
        entity.setUrl("https://app.cartrade.example/index.php/api/Olorder/previewXsCon?order_id=" + order_id);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    /**
     * Posts order_id to the sign endpoint with the progress dialog showing. The dialog is
     * dismissed both when the response is parsed and on network error.
     */
    public void Sign(String order_id){
        smallDialog.shows();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("order_id", order_id);
        OkHttpHelper.getInstance().post("https://app.cartrade.example/index.php/api/Olorder/signCon", maps, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // Parsing runs before onResponse, so the dialog is already closed when the result
                // toast appears.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                // An empty body becomes null, and onResponse then returns without showing
                // anything.
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null)
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // optInt returns 0 when "status" is missing, so such a reply counts as a
                    // failure and only its message is shown.
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 1) {
                        ToastUtils.showToast(msg);
                        // Reloading after success lets the signed order drop off or change state
                        // in the list.
                        refresh.refreshData();
                    } else {
                        ToastUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    // A malformed JSON body is only logged, and the user sees no toast.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Holds the row's views. left_text, center_text and right_text come from the ids info, consult
     * and cancle_order.
     */
    static
    class ViewHolder {
        TextView time, order_num, order_status, car_name, car_other, car_num,
                order_money, car_date, arrive_place, ensure_money, ensure, xia_date, left_text, center_text, right_text;
        RelativeLayout car_info;
        ImageView ima_qiye, ima_v, car_status, ima_sign;

        public ViewHolder(View convertView) {
            time = convertView.findViewById(R.id.time);
            order_num = convertView.findViewById(R.id.order_num);
            ima_qiye = convertView.findViewById(R.id.ima_qiye);
            ima_v = convertView.findViewById(R.id.ima_v);
            order_status = convertView.findViewById(R.id.order_status);
            car_status = convertView.findViewById(R.id.car_status);
            car_name = convertView.findViewById(R.id.car_name);
            car_other = convertView.findViewById(R.id.car_other);
            car_num = convertView.findViewById(R.id.car_num);
            order_money = convertView.findViewById(R.id.order_money);
            car_date = convertView.findViewById(R.id.car_date);
            arrive_place = convertView.findViewById(R.id.arrive_place);
            ensure_money = convertView.findViewById(R.id.ensure_money);
            ensure = convertView.findViewById(R.id.ensure);
            ima_sign = convertView.findViewById(R.id.ima_sign);
            left_text = convertView.findViewById(R.id.info);
            center_text = convertView.findViewById(R.id.consult);
            right_text = convertView.findViewById(R.id.cancle_order);
            xia_date = convertView.findViewById(R.id.xia_date);
            car_info = convertView.findViewById(R.id.car_info);
        }
    }

    /**
     * Implemented by the host to reload orders after a successful signature.
     */
    public interface Refresh{
        void refreshData();
    }

    /**
     * Created in both constructors and shared by all sign requests from this adapter.
     */
    SmallDialog smallDialog;



}
