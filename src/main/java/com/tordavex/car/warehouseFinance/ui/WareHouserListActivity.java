/*
 * Lets the user pick a warehouse and hands it back to the calling activity as a result. Warehouses
 * are fetched page by page from a list endpoint, filtered by the current area id and by the stored
 * latitude and longitude. Pull-to-refresh resets to page one, and reaching the end of the list
 * requests the next page. A popup, filled from a second endpoint, switches the area, which clears
 * the list and reloads it. The adapter reports the tapped warehouse through onWareHouseSelected,
 * and the save button returns that pick in the "data" extra.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.SharedPreferencesUitl;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.adapter.WareHouseListAdapter;
import com.tordavex.car.warehouseFinance.callback.OnWareHouseSelectedListener;
import com.tordavex.car.warehouseFinance.model.ModelHouserArea;
import com.tordavex.car.warehouseFinance.model.ModelHouserList;
import com.tordavex.car.warehouseFinance.popup.WareHouseAreaListPopup;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class WareHouserListActivity extends BaseActivity implements OnWareHouseSelectedListener{

    private View emptyView;
    private WareHouseListAdapter adapter;

    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.viewLine)
    View viewLine;

    /**
     * Page sent with the next list request. Page 1 replaces the rows, and any higher page appends
     * to them.
     */
    private int pageIndex=1;
    private SmallDialog smallDialog;
    /**
     * Area filter for the list request. It starts from the stored city id and is replaced by the
     * area picked in the popup; when it is empty or null, no area_id parameter is sent.
     */
    private String currentAreaId;
    private ModelHouserList.Houser currentHourse;
    /**
     * Rows handed to the adapter. A page-one response replaces this object outright, and later
     * pages append to it.
     */
    private ArrayList<ModelHouserList.Houser> houserList=new ArrayList<>();
    private WareHouseAreaListPopup areaPopup;

    /**
     * Opened for a result, so the caller receives the chosen warehouse in onActivityResult under
     * requestCode.
     */
    public static void startActivity(Activity activity,int requestCode){
        Intent intent=new Intent(activity,WareHouserListActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_houser_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        initEmptyView();
    }

    /**
     * Starts both requests. The warehouse list runs behind the loading dialog, which its callbacks
     * dismiss; the area list for the popup shows no dialog.
     */
    private void initView(){
        smallDialog = new SmallDialog(WareHouserListActivity.this);
        tv_title.setText("选择仓库");
        adapter=new WareHouseListAdapter(this);
        adapter.setOnWareHouseSelectedListener(this);
        listview.setLoadAnimator(true);
        listview.setAdapter(adapter);
        listview.getScrollView().setDividerHeight(0);
        areaPopup=new WareHouseAreaListPopup(this,onItemClickListener);
        currentAreaId=SharedPreferencesUitl.getStringData("cityIDKey");
        smallDialog.shows();
        getWarehouseList();
        getHouseAreaList();
    }

    private void initEmptyView(){
        this.emptyView = View.inflate(this, R.layout.emptyview, null);
        this.emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        TextView tv=this.emptyView.findViewById(R.id.empty_text);
        tv.setText("暂无仓库");
        // The list view shows this layout while the adapter has no rows, for example after a
        // page-one response with no data.
        this.listview.setEmptyView(this.emptyView);
    }

    private void initListener(){
        this.listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // A refresh always reloads from the first page, so its response replaces the
                // current rows instead of appending.
                pageIndex=1;
                getWarehouseList();
            }
        });
        this.listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            public void onListLoad() {
                // The page is advanced before the request. onError steps it back, so a failed load
                // asks for the same page next time.
                pageIndex++;
                getWarehouseList();
            }
        });
    }

    @OnClick({R.id.tv_back,R.id.tv_area,R.id.tv_save})
    public void onClikc(View v){
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_area:
                // Tapping the area view while the popup is already open does nothing, so the popup
                // is never shown twice.
                if(areaPopup!=null&&areaPopup.isShowing()){
                    return;
                }
                // The popup is anchored to the divider line under the header.
                areaPopup.show(viewLine);
                break;
            case R.id.tv_save:
                Intent intent=new Intent();
                // This stays null until the adapter calls onWareHouseSelected; saving with no pick
                // returns as cancelled.
                intent.putExtra("data",currentHourse);
                setResult(currentHourse == null ? RESULT_CANCELED : RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * Handles taps in the area popup. Only an area item changes the filter and reloads, but every
     * tap closes the popup.
     */
    private AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object=parent.getItemAtPosition(position);
            if(object instanceof ModelHouserArea.HouserArea){
                ModelHouserArea.HouserArea area= (ModelHouserArea.HouserArea) object;
                currentAreaId=area.getArea_id();
                houserList.clear();
                // a new area starts again from the first page
                pageIndex=1;
                getWarehouseList();
            }
            areaPopup.dismiss();
        }
    };

    @Override
    public void onWareHouseSelected(ModelHouserList.Houser houser) {
        currentHourse=houser;
    }

    /**
     * 查看仓库
     */
    private void getWarehouseList(){
        // Coordinates are read from preferences on every request, so a stored location change
        // reaches the next refresh or page.
        String latitude=SharedPreferencesUitl.getStringData("LatitudeKey");
        String longitude=SharedPreferencesUitl.getStringData("LongitudeKey");
        HashMap<String,String> map=new HashMap<>();
        if(StringUtil.isNotEmpty(currentAreaId)){
            map.put("area_id",currentAreaId);
        }
        if(StringUtil.isNotEmpty(latitude)){
            map.put("latitude",latitude);
        }
        if(StringUtil.isNotEmpty(longitude)){
            map.put("longitude",longitude);
        }
        map.put("page",pageIndex+"");
        OkHttpHelper.getInstance().get("https://api.example/index.php/kapi/order/warehouseList", map, new OkCallback<ArrayList<ModelHouserList.Houser>>() {

            @Override
            public ArrayList<ModelHouserList.Houser> parseNetworkResponses(String response, int id) throws Exception {
                if(StringUtil.isNotEmpty(response)){
                    ModelHouserList modelHouserList=new Gson().fromJson(response,ModelHouserList.class);
                    if(modelHouserList.getStatus()==1){
                        return modelHouserList.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                if(pageIndex>1){
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(ArrayList<ModelHouserList.Houser> response, int id) {
                smallDialog.dismiss();
                WareHouserListActivity.this.listview.setRefreshing(false);
                WareHouserListActivity.this.listview.setLoading(false);
                if(pageIndex==1){
                    WareHouserListActivity.this.listview.setLoadCompleted(false);
                    if(response!=null){
                        // The list becomes the response object itself, so later pages append onto
                        // it.
                        houserList=response;
                        adapter.setHouserList(houserList);
                        adapter.notifyDataSetChanged();
                    }else{
                        if(houserList!=null){
                            houserList.clear();
                            adapter.setHouserList(houserList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    if(response!=null){
                        houserList.addAll(response);
                        adapter.setHouserList(houserList);
                        adapter.notifyDataSetChanged();
                    }else{
                        WareHouserListActivity.this.listview.setLoadCompleted(true);
                    }
                }
            }
        });
    }

    /**
     * 查找仓库城市列表
     */
    private void getHouseAreaList(){
        // The area list is fetched once, with no parameters. A null result or an error leaves the
        // popup's list as it was.
        OkHttpHelper.getInstance().get("https://api.example/index.php/kapi/order/houseAreaList", null, new OkCallback<ArrayList<ModelHouserArea.HouserArea>>() {

            @Override
            public ArrayList<ModelHouserArea.HouserArea> parseNetworkResponses(String response, int id) throws Exception {
                if(StringUtil.isNotEmpty(response)){
                    ModelHouserArea modelHouserArea=new Gson().fromJson(response, ModelHouserArea.class);
                    if(modelHouserArea.getStatus()==1){
                        return modelHouserArea.getData();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(ArrayList<ModelHouserArea.HouserArea> response, int id) {
                if(response!=null){
                    areaPopup.setHouserAreaList(response);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
