/*
 * Shows the payment-proof photos of one order in a grid and opens a full-screen viewer on tap.
 * startActivity passes the order id, and initView sends it to the order-detail endpoint. A reply
 * with status 1 and at least one paycredence image installs VehicleAdapter and fills list with the
 * image URLs. The adapter reads URLs straight from model, while the click handler passes list to
 * ServicePhotoActivity, so both rely on the same order of info entries. A SmallDialog covers the
 * request until parsing or an error dismisses it.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.ui.ServicePhotoActivity;
import com.tordavex.car.orderFinance.model.ModelOrderDetailInfo;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 功能: 已支付的照片
 **/

public class DPayPhoto extends BaseActivity {
    /**
     * Activity reference used as the Context for the adapter, the dialog and the image loads.
     */
    Activity aty;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gridView)
    GridView noScrollGridView;

    SmallDialog smallDialog;
    String order_id;
    ModelOrderDetailInfo model;
    VehicleAdapter vehicleAdapter;
    LayoutInflater inflater;
    private View view;
    /**
     * Appended to on each successful reply; initView requests only once, so entries are not
     * repeated.
     */
    ArrayList<String> list = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_shuxu_photo;
    }

    public static void startActivity(Activity activity, String order_id) {
        Intent intent = new Intent(activity, DPayPhoto.class);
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
        tv_title.setText("已支付照片");
        smallDialog = new SmallDialog(aty);
        order_id = getIntent().getStringExtra("order_id");
        inflater = (LayoutInflater) aty.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The request completes asynchronously, so registering the click listener afterwards still
        // comes before any rows appear.
        requestService();
        noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes list directly, matching the adapter's row order.
                Intent intent = new Intent(context, ServicePhotoActivity.class);
                intent.putExtra("imgPathList", list);
                intent.putExtra("position", position);
                // Request code 0; onActivityResult only calls super, so the viewer's result is
                // ignored.
                startActivityForResult(intent, 0);
            }
        });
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void requestService() {
        smallDialog.shows();
        final HashMap<String, String> params = new HashMap<>();
        // The order id is sent under the key "id", not under the order_id extra name.
        params.put("id", order_id);
        OkHttpHelper.getInstance().get("https://app.example/index.php/dapi/Order/ddbOrderDetail", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Runs on every reply, so the dialog closes whether the body is empty or not.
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
                model = gson.fromJson(response.toString(), ModelOrderDetailInfo.class);
                // Only status 1 counts as success; any other status leaves the grid empty.
                if (model.getStatus() == 1) {
                    // The whole chain is checked, so the adapter is installed only when there is
                    // at least one photo; otherwise the grid gets no adapter.
                    if (model.getData() != null && model.getData().getPaycredence_info() != null
                            && model.getData().getPaycredence_info().getInfo() != null
                            && model.getData().getPaycredence_info().getInfo().size() > 0) {
                        // The adapter is set before list is filled, but both steps run in this one
                        // callback, so list is complete before any tap can be handled.
                        vehicleAdapter = new VehicleAdapter();
                        noScrollGridView.setAdapter(vehicleAdapter);
                        // collect the payment photo URLs for the full-screen viewer
                        for (int i = 0; i < model.getData().getPaycredence_info().getInfo().size(); i++) {
                            list.add(model.getData().getPaycredence_info().getInfo().get(i).getImgurl());
                        }
                    }
                }
            }
        });
    }

    class VehicleAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Only getData is checked here; the deeper checks in onResponse ensure the rest of the
            // chain is non-null before this adapter exists.
            if (model.getData() != null) {
                return model.getData().getPaycredence_info().getInfo().size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // New rows are inflated only when no view is offered for reuse; the holder in the tag
            // keeps the ImageView.
            if (convertView == null) {
                convertView = View.inflate(aty, R.layout.caigou_photo_item, null);
                holder = new ViewHolder();
                holder.photo = (ImageView) convertView.findViewById(R.id.photo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Any exception while starting the load is printed and swallowed, leaving the cell
            // without an image instead of crashing the grid.
            try {
                GlideUtils.createGlideImpl(model.getData().getPaycredence_info().getInfo().get(position).getImgurl(), aty)
                        .into(holder.photo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Static, so holders carry no reference to the activity.
     */
    public static class ViewHolder {
        ImageView photo;
    }
}
