/*
 * Shows the inventory photos of one car, identified by the "car_id" extra. Each request posts that
 * id to a photo endpoint behind a loading dialog. Refresh sets the page back to one, and reaching
 * the end of the list increments it before requesting again. A response with status 1 builds a
 * fresh adapter on page one, or replaces the adapter's data on later pages. Errors only stop the
 * dialog and spinners.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.adapter.WareInventoryPhotoAdapter;
import com.tordavex.car.warehouseFinance.model.ModelLookPhoto;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class WareInventoryPhoto extends BaseActivity {

    /**
     * Context used for the dialog, the empty view and the adapter. It is set in onCreate before
     * initView needs it.
     */
    Activity aty;

    View emptyView;
    WareInventoryPhotoAdapter vehicleAdapter;
    private View view;
    LayoutInflater inflater;
    ArrayList<String>list=new ArrayList<>();

    /**
     * Page counter. Page 1 builds a new adapter; any higher page reuses the existing one.
     */
    int page=1;
    /**
     * The most recently parsed response.
     */
    ModelLookPhoto model;
    String car_id;
    SmallDialog smallDialog;

    @BindView(R.id.listview_signature)
    SwipeRefreshListView listview;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.photo_gv)
    GridView photo_gv;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Started without a request code, so nothing is returned to the caller.
     */
    public static void startActivity(Activity activity,String carId){
        Intent intent=new Intent(activity,WareInventoryPhoto.class);
        intent.putExtra("car_id",carId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initView, which builds the dialog with it.
        aty=this;
        initView();
        initEmptyView();

    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_inventory_photo;
    }

    /**
     * Prepared for onResponse, which attaches it when page one has no data.
     */
    private void initEmptyView(){
        this.emptyView = View.inflate(aty, R.layout.emptyview, null);
        this.emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        TextView tv=this.emptyView.findViewById(R.id.empty_text);
        tv.setText("暂无照片");
    }

    private void initView(){
        tv_title.setText("盘点照片");
        this.smallDialog = new SmallDialog(aty);
        car_id=getIntent().getStringExtra("car_id");
        this.smallDialog = new SmallDialog(aty);
        this.listview.setLoadAnimator(true);
        this.listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            public void onListLoad() {
                page+=1;
                requestService();

            }

        });
        this.listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                page=1;
                requestService();

            }
        });
        requestService();

    }

    @OnClick(R.id.tv_back)
    public void onClick(View v){
        switch (v.getId()){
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
     * 请求车辆的盘点照片
     */
    public void requestService(){
        // The dialog is shown for every request, including refresh and load-more.
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("car_id", car_id);
        OkHttpHelper.getInstance().post("https://api.example/index.php/kapi/Order/lookCarPictrue",map , new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(response)){
                    return response;
                }else{
                    return null;
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                if(response != null){
                    // The JSON is parsed here, in onResponse, rather than in
                    // parseNetworkResponses.
                    model= new Gson().fromJson(response.toString(), ModelLookPhoto.class);
                    if(model.getStatus()==1) {
                        // Page one replaces the list's adapter with a new one built from the data,
                        // discarding any earlier adapter.
                        if (page == 1) {
                                if (model.getData()!=null){
                                    vehicleAdapter = new WareInventoryPhotoAdapter(aty, model.getData());
                                    listview.setAdapter(vehicleAdapter);
                                } else if (emptyView.getParent() == null) {
                                    listview.addView(emptyView);
                                }
                        } else {
                            // the request sends no page, so a later load answers the whole list again
                            vehicleAdapter.setData(model.getData());

                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
            }
        });
    }

}
