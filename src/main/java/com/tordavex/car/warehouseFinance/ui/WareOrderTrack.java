/*
 * Shows the tracking history of one order. startActivity passes the order id as an extra, and
 * initView reads it and calls requestService, which fetches the follow-up list through
 * OkHttpHelper while a SmallDialog is shown. Gson parses the JSON reply into ModelOrderTrack. Its
 * follow list becomes the data for the inner ApplyTrackAdapter, and its order number fills the
 * header. The adapter reads the shared entitys field on every call, so rows reflect whatever the
 * last response stored.
 */
package com.tordavex.car.warehouseFinance.ui;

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
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelOrderTrack;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class WareOrderTrack extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Kept so that the dialog, the callbacks and the adapter can use the activity as a Context.
     */
    Activity aty;
    String order_id;
    @BindView(R.id.track_order_num)
    TextView tv_track_order_num;
    @BindView(R.id.list_order)
    ListView mListOrder;
    SmallDialog smallDialog;
    ModelOrderTrack model;
    /**
     * Stays null until a non-empty response arrives, and getCount reports 0 until then.
     */
    ArrayList<ModelOrderTrack.CarTrack.TrackInfo> entitys;
    ApplyTrackAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_track;
    }

    public static void startActivity(Activity activity, String order_id) {
        Intent intent = new Intent(activity, WareOrderTrack.class);
        intent.putExtra("order_id",order_id);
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
        order_id = getIntent().getStringExtra("order_id");
        requestService(order_id);
    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }


    /**
     * Sends orderId as the only request parameter and shows the dialog until a reply or an error
     * arrives.
     */
    public void requestService(String orderId) {
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        OkHttpHelper.getInstance().get("https://app.carservice.example/index.php/kapi/Order/orderFollowList", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int i) throws Exception {
                // Dismisses the dialog as soon as a body arrives; onError dismisses it on failure.
                smallDialog.dismiss();
                // An empty body returns null, which onResponse treats as no data, leaving the list
                // and header unchanged.
                if (StringUtil.isNotEmpty(result))
                    return result;
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                ToastUtils.showToast("加载失败");
            }

            @Override
            public void onResponse(Object o, int i) {

                if (o != null) {
                    // Parses the whole result string, then binds the list to the follow entries
                    // through a new adapter and shows the order number in the header.
                    model = new Gson().fromJson(o.toString(), ModelOrderTrack.class);
                    entitys = model.getData().getFollow();
                    mAdapter = new ApplyTrackAdapter();
                    mListOrder.setAdapter(mAdapter);
                    smallDialog = new SmallDialog(aty);
                    tv_track_order_num.setText("订单号：" + model.getData().getOrder_number());
                }
            }

        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Caches a row's views in that row's tag so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        TextView mTitle;
        TextView mContent;
        TextView mDate;
        TextView mPoint;
        TextView mLine;
    }

    class ApplyTrackAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (entitys != null) {
                return entitys.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the entry; code that needs an entry reads
            // entitys directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                // Inflates a row only when there is no recycled view to reuse, then stores the
                // holder on the row.
                view = View.inflate(aty, R.layout.activity_order_track_item, null);
                holder = new ViewHolder();
                holder.mTitle = view.findViewById(R.id.track_title);
                holder.mContent = view.findViewById(R.id.track_content);
                holder.mDate = view.findViewById(R.id.track_date);
                holder.mPoint = view.findViewById(R.id.track_point);
                holder.mLine = view.findViewById(R.id.track_line);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Title and content both show the status text of entry i.
            holder.mTitle.setText(entitys.get(i).getStatus_text());
            holder.mContent.setText(entitys.get(i).getStatus_text());
            holder.mDate.setText(entitys.get(i).getCtime());
            //选中状态
            if (i == 0) {
                //shape_track
                holder.mPoint.setBackgroundResource(R.drawable.shape_track);
            } else {
                //shape_track_default
                holder.mPoint.setBackgroundResource(R.drawable.shape_track_default);
                holder.mLine.setBackgroundColor(0xffdcdcdc);
            }
            //分割线
            if (i == entitys.size() - 1) {
                holder.mLine.setVisibility(View.GONE);
            } else {
                holder.mLine.setVisibility(View.VISIBLE);
            }

            return view;
        }
    }
}
