/*
 * Shows the photos of one order in a grid. The order id comes from the launching intent, and
 * requestService fetches the order detail once. When the status is 1 and there is at least one
 * real_right entry, it installs VehicleAdapter and copies each entry's image URL into list. The
 * adapter reads the parsed model directly, while a tap sends list and the tapped position to
 * ServicePhotoActivity.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.tordavex.car.warehouseFinance.model.ModelOrderDetail;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class InterestPhoto extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gridView)
    GridView noScrollGridView;
    private View view;
    /**
     * Parsed order detail, null until a reply arrives; VehicleAdapter reads it, so the adapter is
     * only installed after parsing.
     */
    ModelOrderDetail model;
    String order_id;
    Activity aty;
    SmallDialog smallDialog;
    VehicleAdapter vehicleAdapter;
    /**
     * Image URLs in real_right order, so a grid position is also an index into this list.
     */
    ArrayList<String> list = new ArrayList<>();


    /**
     * The id travels as the "order_id" extra that initView reads.
     */
    public static void startActivity(Activity activity, String order_id) {
        Intent intent = new Intent(activity, InterestPhoto.class);
        intent.putExtra("order_id", order_id);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_caigou_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("物权信息照片");
        smallDialog = new SmallDialog(aty);
        order_id = getIntent().getStringExtra("order_id");
        requestService();
        noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Sends the whole URL list with the tapped index. onActivityResult here only calls
                // super, so nothing is done with the result.
                Intent intent = new Intent(context, ServicePhotoActivity.class);
                intent.putExtra("imgPathList", list);
                intent.putExtra("position", position);
                startActivityForResult(intent, 0);

            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    public void requestService() {
        smallDialog.shows();
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        // GET with the order id as "id". The dialog is dismissed in parseNetworkResponses or
        // onError, so onResponse does not dismiss it.
        OkHttpHelper.getInstance().get("https://api.example/index.php/kapi/Order/krbOrderDetail", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int i) {
                // An empty body ends here and the grid stays empty.
                if (response == null) {
                    return;
                }
                // Gson maps the reply onto ModelOrderDetail. A status other than 1, or no
                // real_right entries, leaves the grid without an adapter.
                model = new Gson().fromJson(response.toString(), ModelOrderDetail.class);
                if (model.getStatus() == 1) {
                    if (model.getData().getReal_right().size() > 0) {
                        // The adapter is set before list is filled. Cells take their URLs from
                        // model, not from list, so this order does not change what is shown.
                        vehicleAdapter = new VehicleAdapter();
                        noScrollGridView.setAdapter(vehicleAdapter);
                        for (int i1 = 0; i1 < model.getData().getReal_right().size(); i1++) {
                            list.add(model.getData().getReal_right().get(i1).getImg_url());
                        }
                    }
                }
            }
        });
    }

    class VehicleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero when the detail has no data; otherwise one cell per real_right entry, so 4
            // entries give 4 cells.
            if (model.getData() != null) {
                return model.getData().getReal_right().size();
            } else {
                return 0;
            }

        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the entry at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A cell is inflated only when there is no recycled view. Recycled views carry their
            // ViewHolder as the tag, so findViewById runs once per inflated cell.
            if (convertView == null) {
                convertView = View.inflate(aty, R.layout.caigou_photo_item, null);
                viewHolder = new ViewHolder();
                viewHolder.photo = (ImageView) convertView.findViewById(R.id.photo);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Errors while starting the image load are printed and the cell is still returned, so
            // one bad entry does not stop the grid.
            try {
                GlideUtils.createGlideImpl(model.getData().getReal_right().get(position).getImg_url(), aty).into(viewHolder.photo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Keeps the cell's image view so a recycled cell can reach it through its tag.
     */
    public static class ViewHolder {
        ImageView photo;
    }

}
