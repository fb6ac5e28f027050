/*
 * Shows the follow-up history of one order. startActivity passes an order_id extra, and onCreate
 * reads it and requests the order-follow list. The JSON reply fills the entitys list, which
 * ApplyTrackAdapter renders in mListOrder. A SmallDialog is shown while the request runs and is
 * dismissed by either the parse step or the error callback. The header shows the order number from
 * the same reply, and the back view only finishes the activity.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.model.ModelOrderTrack;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 功能: 订单追踪
 **/

public class DOrderTrack extends BaseActivity {

    /**
     * Held so inner classes and callbacks can use the activity as a Context.
     */
    Activity aty;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.track_order_num)
    TextView tv_track_order_num;
    @BindView(R.id.list_order)
    ListView mListOrder;
    SmallDialog smallDialog;
    String order_id;
    ModelOrderTrack model;
    /**
     * Null until the first successful response; the adapter reads it on every call and treats null
     * as empty.
     */
    ArrayList<ModelOrderTrack.CarTrack.TrackInfo> entitys;
    ApplyTrackAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_track;
    }

    /**
     * The id travels as the "order_id" string extra, which initView reads back.
     */
    public static void startActivity(Activity activity, String order_id) {
        Intent intent = new Intent(activity, DOrderTrack.class);
        intent.putExtra("order_id", order_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("订单追踪");
        smallDialog = new SmallDialog(aty);
        // Null if the activity was started without the extra; it is still sent as the request
        // parameter.
        order_id = getIntent().getStringExtra("order_id");
        requestService(order_id);
    }

    @OnClick({
            R.id.tv_back
    })
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

        }
    }

    public void requestService(String order_id) {
        // The dialog stays up until parseNetworkResponses or onError dismisses it, so both reply
        // paths close it.
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        OkHttpHelper.getInstance().get("https://app.example/index.php/dapi/Order/orderFollowList", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // An empty body becomes null here, which makes onResponse return without touching
                // the list.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                Gson gson = new Gson();
                // The string returned by parseNetworkResponses is parsed as ModelOrderTrack; its
                // data section supplies both the rows and the order number.
                model = gson.fromJson(response.toString(), ModelOrderTrack.class);
                entitys = model.getData().getFollow();
                // A new adapter is set rather than notifying an old one, so the list is rebuilt
                // from the freshly assigned entitys.
                mAdapter = new ApplyTrackAdapter();
                mListOrder.setAdapter(mAdapter);
                smallDialog = new SmallDialog(aty);
                tv_track_order_num.setText("订单号：" + model.getData().getOrder_number());
            }
        });
    }

    class ApplyTrackAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Before any reply entitys is null, so the list shows no rows instead of failing.
            if (null != entitys) {
                return entitys.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // Returns the index itself, not the entry; code that needs the entry must read
            // entitys.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are inflated only when no recycled view is offered; the ViewHolder stored in
            // the tag avoids repeating the findViewById calls.
            if (null == convertView) {
                convertView = View.inflate(aty, R.layout.activity_info_order_track_item, null);
                holder = new ViewHolder();
                holder.mTitle = (TextView) convertView.findViewById(R.id.track_title);
                holder.mContent = (TextView) convertView.findViewById(R.id.track_content);
                holder.mDate = (TextView) convertView.findViewById(R.id.track_date);
                holder.mPoint = (TextView) convertView.findViewById(R.id.track_point);
                holder.mLine = (TextView) convertView.findViewById(R.id.track_line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mTitle.setText(entitys.get(position).getStatus_text());
            holder.mContent.setText(entitys.get(position).getStatus_text());
            holder.mDate.setText(entitys.get(position).getCtime());
            // Row 0 gets the highlighted point drawable and line colour, and every other row gets
            // the default ones, so the first entry in the reply stands out.
            if (position == 0) {
                holder.mPoint.setBackgroundResource(R.drawable.shape_track_lanse);
                holder.mLine.setBackgroundColor(0xff00a2ff);
            } else {
                holder.mPoint.setBackgroundResource(R.drawable.shape_track_default);
                holder.mLine.setBackgroundColor(0xffdcdcdc);
            }
            return convertView;
        }
    }

    /**
     * Caches one row's five text views so a recycled row can be refilled directly.
     */
    public static class ViewHolder {
        TextView mTitle;
        TextView mContent;
        TextView mDate;
        TextView mPoint;
        TextView mLine;
    }

    /**
     * Only delegates to the superclass; this screen starts nothing for a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
