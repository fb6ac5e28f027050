/*
 * Loads and shows a grid of vehicle inspection photos for one car, and opens a full-screen viewer
 * when a photo is tapped. startActivity packs car_id and type into the intent, and initView reads
 * them back before sending a single POST through requestService. On a response with status 1, the
 * JSON is parsed into model, which VehicleAdapter reads directly for the cell count, image URL and
 * caption. The same URLs are copied into list so that a grid position can index the list and be
 * handed to ServicePhotoActivity.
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
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.model.ModelLookPhoto;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 验车照片
 */

public class DVehiclePhoto extends BaseActivity {
    /**
     * Holds this activity as the Context for the dialog, the inflater, Glide and the intents built
     * here.
     */
    Activity aty;
    String car_id;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    LayoutInflater inflater;
    @BindView(R.id.photo_gv)
    GridView photo_gv;
    ModelLookPhoto model;
    VehicleAdapter vehicleAdapter;
    SmallDialog smallDialog;
    private View view;
    /**
     * Image URLs appended in response order, so index i here matches grid cell i.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Stays -1 when the caller passes no type, which leaves order_type out of the request.
     */
    int type = -1;

    /**
     * Example: startActivity(act, "12", 2) opens this screen and later posts car_id "12" with
     * order_type "2".
     */
    public static void startActivity(Activity activity, String car_id, int type) {
        Intent intent = new Intent(activity, DVehiclePhoto.class);
        intent.putExtra("car_id", car_id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        tv_title.setText("验车照片");
        smallDialog = new SmallDialog(aty);
        car_id = getIntent().getStringExtra("car_id");
        type = getIntent().getIntExtra("type", -1);

        inflater = (LayoutInflater) aty.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The request is fired before the click listener is set, and the listener only acts once
        // the response has filled list.
        requestService();
        photo_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps before any URLs have arrived do nothing, because the viewer needs at least
                // one path.
                if (list.size()>0){
                    Intent intent1 = new Intent(aty,
                            ServicePhotoActivity.class);
                    // Passes the whole URL list plus the tapped position, so the viewer can open
                    // at that image and page through the rest.
                    intent1.putExtra("imgPathList",list);
                    intent1.putExtra("position",position);
                    startActivityForResult(intent1,0);
                }
            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        // 关闭按钮
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 验车照片
     * OkHttpHelper
     */
    public void requestService() {
        // The loading dialog is closed either in parseNetworkResponses or in onError.
        smallDialog.shows();
        HashMap<String, String> datamap = new HashMap<String, String>();
        datamap.put("car_id", car_id);
        // Only type 1 or 2 adds order_type; any other value sends car_id alone.
        if (type == 1) {
            datamap.put("order_type", "1");
        } else if (type == 2) {
            datamap.put("order_type", "2");
        }
        OkHttpHelper.getInstance().post("https://api.example/index.php/kapi/Order/lookCarPictrue", datamap, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // A blank body becomes null here, so onResponse skips parsing.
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
                if (response != null) {
                    model = new Gson().fromJson(response.toString(), ModelLookPhoto.class);
                    if (model.getStatus() == 1) {
                        // The adapter is attached only after model is assigned, because getCount
                        // and getView read model.
                        vehicleAdapter = new VehicleAdapter();
                        photo_gv.setAdapter(vehicleAdapter);

                        // The null check sits in the loop condition, so a response without data
                        // adds nothing to list.
                        for (int i = 0; model.getData() != null && i < model.getData().size(); i++) {
                            list.add(model.getData().get(i).getAttach_url());
                        }
                    }
                }
            }
        });


    }

    /**
     * Builds one cell per entry in model.getData(), showing the entry's image and its attach_text
     * caption.
     */
    class VehicleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Null data yields an empty grid instead of a count.
            if (model.getData() != null) {
                return model.getData().size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the index itself rather than the data entry.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Reuses the recycled view and its stored ViewHolder, and inflates a new cell only
            // when none is supplied.
            if (view == null) {
                view = View.inflate(aty, R.layout.vehicle_photo_item, null);
                viewHolder = new ViewHolder();
                viewHolder.photo = (ImageView) view.findViewById(R.id.photo);
                viewHolder.name = (TextView) view.findViewById(R.id.name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // A failed image load is printed and skipped, and the caption below is still set.
            try {
                GlideUtils.createGlideImpl(model.getData().get(i).getAttach_url(),aty).into(viewHolder.photo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.name.setText(model.getData().get(i).getAttach_text());

            return view;
        }
    }

    /**
     * Cached in the cell's tag so getView can skip the findViewById calls on reuse.
     */
    public static class ViewHolder {
        ImageView photo;
        TextView name;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_vehicle_photo;
    }
}
