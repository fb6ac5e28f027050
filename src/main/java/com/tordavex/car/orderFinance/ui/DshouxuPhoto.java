/*
 * Shows the photos of one order's procedures letter in a grid. startActivity carries the order id
 * as an extra, and initView titles the screen, shows a loading dialog and requests the order
 * detail. An accepted reply must have status 1 and a non-empty procedures info list. It attaches a
 * fresh adapter and collects each image URL into list. A grid tap opens ServicePhotoActivity with
 * that list and the tapped position, but only once list has entries. The reply handler, the
 * adapter and the tap handler communicate only through the model and list fields.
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
import java.util.Map;

import okhttp3.Call;

/**
 * 手续承诺函照片
 */

public class DshouxuPhoto extends BaseActivity{
    /**
     * This activity, used as the Context for the dialog, the inflater, the intent, the cells and
     * Glide.
     */
    Activity aty;
    /**
     * Holds the image URLs copied from the accepted reply, in server order, and is read by the tap
     * handler.
     */
    ArrayList<String> list = new ArrayList<>();
    @BindView(R.id.tv_back) TextView tv_back;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.gridView) GridView noScrollGridView;
    VehicleAdapter vehicleAdapter;
    /**
     * Set on each parsed reply. The adapter reads the procedures info list from it on every call.
     */
    ModelOrderDetailInfo model;
    String order_id;
    SmallDialog smallDialog;
    private View view;
    LayoutInflater inflater;

    /**
     * Passes the order id under "order_id", the key initView reads and sends as the id parameter.
     */
    public static void startActivity(Activity activity, String order_id) {
        Intent intent = new Intent(activity, DshouxuPhoto.class);
        intent.putExtra("order_id", order_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        aty = this;
        // initView dereferences tv_title and noScrollGridView at once, so both must be bound by
        // the time it runs.
        initView();
    }

    private void initView() {
        tv_title.setText("手续承诺函照片");
        smallDialog = new SmallDialog(aty);
        order_id = getIntent().getStringExtra("order_id");
        inflater = (LayoutInflater) aty.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        requestService();

        noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The size check means a tap before an accepted reply, while list is still empty,
                // does nothing instead of opening the viewer with no paths.
                if (list.size()>0){
                    Intent intent = new Intent(aty, ServicePhotoActivity.class);
                    intent.putExtra("imgPathList", list);
                    // The position is the start index for the viewer. It lines up with list
                    // because list and the grid are both built from the same info list in order.
                    intent.putExtra("position", position); // 从第几个开始播放
                    startActivityForResult(intent, 0);
                }

            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back view is the only id routed to this handler, and finishing the activity is
            // all it does.
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An adapter with one cell per entry in the model's procedures info list, each cell showing
     * that entry's image.
     */
    class VehicleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reached only after onResponse has checked that the data, procedures info and its
            // info list exist and are non-empty, so this yields the photo count: 4 entries give 4
            // cells.
            if (model.getData()!=null){

                return model.getData().getProcedures_info().getInfo().size();

            }
            return 0;
        }
        @Override
        public Object getItem(int position) {
            // getItem and getItemId both return the position, since cells are driven by index into
            // the model.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates the shared caigou_photo_item cell only when no recycled view is given, and
            // caches its ImageView in a ViewHolder tag for later reuse.
            if (convertView == null) {
                convertView = View.inflate(aty, R.layout.caigou_photo_item, null);
                holder = new ViewHolder();
                holder.photo = convertView.findViewById(R.id.photo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A failure while starting the image load is printed and ignored, so the cell is still
            // returned and the rest of the grid renders.
            try {

                GlideUtils.createGlideImpl(model.getData().getProcedures_info().getInfo().get(position).getImgurl(),aty).into(holder.photo);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }


    public void requestService() {
        // The dialog shown here is dismissed in parseNetworkResponses when a body arrives and in
        // onError when the request fails.
        smallDialog.shows();
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", order_id);

        String url = "https://app.example/index.php/dapi/Order/ddbOrderDetail";
        OkHttpHelper.getInstance().get(url, params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                smallDialog.dismiss();
                // A non-empty body is returned as is; an empty one becomes null, which onResponse
                // treats as nothing to show.
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;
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
                model = new Gson().fromJson(response.toString(), ModelOrderDetailInfo.class);
                // model is overwritten by every parsed body, but the adapter is set and list
                // extended only when the status is 1 and the procedures info list is present and
                // non-empty.
                if (model.getStatus() == 1&&model.getData()!=null&&model.getData().getProcedures_info()!=null
                        &&model.getData().getProcedures_info().getInfo()!=null
                        &&model.getData().getProcedures_info().getInfo().size()>0) {
                    vehicleAdapter = new VehicleAdapter();
                    noScrollGridView.setAdapter(vehicleAdapter);
                    // Appends each entry's image URL, keeping the order that the grid positions
                    // use.
                    for (int i=0;i<model.getData().getProcedures_info().getInfo().size();i++){
                        list.add(model.getData().getProcedures_info().getInfo().get(i).getImgurl());
                    }
                }

            }
        });
    }

    @Override
    protected int setLayoutId() {
        // Returns this screen's layout id to BaseActivity; the bound back, title and gridView
        // views come from it.
        return R.layout.activity_order_shuxu_photo;
    }
    /**
     * Caches the one ImageView of a grid cell as that cell's tag.
     */
    public static class ViewHolder {
        ImageView photo;
    }
}
