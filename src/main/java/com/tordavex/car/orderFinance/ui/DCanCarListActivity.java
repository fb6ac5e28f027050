/*
 * Shows the cars that can be picked up from one warehouse and loads them page by page from a
 * server. The user can tick cars and go on to a custody-creation screen, or request a file by
 * email through a popup. onCreate builds the views, then adds listeners, then prepares the empty
 * view. getApplyCarList fills the adapter through the shared pageIndex and carList state:
 * pull-to-refresh resets to page 1 and scroll-loading moves on one page. A child screen that
 * finishes with RESULT_OK makes this screen broadcast a finish action and close too.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.adapter.DCanCarListAdapter;
import com.tordavex.car.orderFinance.popup.TopEmailPupupOrder;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelCanCarList;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DCanCarListActivity extends BaseActivity {

    @BindView(R.id.tv_car_count)
    TextView tv_car_count;
    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.view_header_line)
    View view_header_line;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.no_network)
    View no_network;
    private View emptyView;
    private DCanCarListAdapter adapter;
    private SmallDialog smallDialog;

    /**
     * Page number of the latest list request, starting at 1. Refresh resets it, load-more raises
     * it before the request, and a failed later page steps it back.
     */
    private int pageIndex = 1;
    /**
     * Rows handed to the adapter. Page 1 replaces this reference with the server's list, while
     * later pages append to it and pass it to the adapter again.
     */
    private ArrayList<ModelCanCarList.CanCar> carList = new ArrayList<>();

    TopEmailPupupOrder mtopEmailPupup;

    /**
     * The warehouse id extra is read again on every page request, so whatever value the caller
     * passes, null included, goes into each request.
     */
    public static void startActivity(Activity activity,String wareHouse_id, int requestCode) {
        Intent intent = new Intent(activity, DCanCarListActivity.class);
        intent.putExtra("wareHouse_id",wareHouse_id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_cancar_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListener uses the popup created in initView, so initView must run first or setting
        // the confirm listener would throw.
        initView();
        initListener();
        initEmptyView();
    }

    private void initView() {
        // Only shows the offline banner; the first request below is still sent.
        if(!NetworkUtils.isNetwork(this)){
            no_network.setVisibility(View.VISIBLE);
        }
        adapter = new DCanCarListAdapter(this);
        listview.setLoadAnimator(true);
        listview.getScrollView().setDividerHeight(0);
        listview.setAdapter(adapter);
        smallDialog = new SmallDialog(this);
        // Shown once here, but every reply or error of getApplyCarList dismisses it, including
        // refresh and load-more requests that never showed it.
        smallDialog.shows();
        mtopEmailPupup = new TopEmailPupupOrder(this);

        getApplyCarList();

        // When the signature check calls onGone, the bottom bar is hidden; onSkip does nothing
        // here.
        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
            @Override
            public void onSkip() {

            }

            @Override
            public void onGone() {
                ll_bottom.setVisibility(View.GONE);
            }
        });
    }
    /**
     * 无数据空页面
     */
    private void initEmptyView() {
        // Built here but attached to the list only when page 1 returns no cars.
        emptyView = View.inflate(this, R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        TextView empty_text = (TextView) emptyView.findViewById(R.id.empty_text);
        empty_text.setText("暂无可提车辆");
    }
    private void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getApplyCarList();
            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // If this page fails, onError steps pageIndex back so the next scroll asks for the
                // same page again.
                pageIndex += 1;
                getApplyCarList();
            }
        });
        //输入邮箱下载文件
        mtopEmailPupup.setOnConfirmclickListener(new TopEmailPupupOrder.onConfirmclickListenerEmail() {
            @Override
            public void onConfirmOnclick(String email) {
                requestService(email);
            }
        });
        //下载按钮
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int [] location = new int[2];
                view_header_line.getLocationInWindow(location);
                // The popup fills the screen below the header line. For example, with a screen
                // 1920 px tall, the line's top at y=300 and 0.5dp converting to 2 px, it is 1618
                // px tall and placed at y=302.
                mtopEmailPupup.setHeight(DisplayUtil.getScreenHeight()-location[1]-DisplayUtil.dip2px(0.5f));
                mtopEmailPupup.showAtLocation(getWindow().getDecorView(), Gravity.TOP,0, location[1]+DisplayUtil.dip2px(0.5f));
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_clearing,R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back: finish(); break;
            // The custody list opens with request code 1 and custody creation with code 2;
            // onActivityResult handles either one the same way.
            case R.id.tv_clearing: DCustodyListActivity.startActivity(this, 1); break;
            case R.id.tv_save:
                ArrayList<ModelCanCarList.CanCar> checkedData = adapter.getCheckedData();
                if(checkedData==null||checkedData.size()==0){
                    ToastUtils.showToastBottom("请选择车辆");
                    return;
                }
                // The ticked cars reach the next screen as one JSON string, and at least one must
                // be ticked.
                DCreateCarCustodyActivity.startActivity(this, new Gson().toJson(checkedData), 2);
                break;
        }
    }
    /**
     * Requests the page in pageIndex for the warehouse, with order_type 1. Page 1 replaces the
     * list and header count, and later pages append.
     */
    private void getApplyCarList() {
        String wareHouse_id = getIntent().getStringExtra("wareHouse_id");
        HashMap<String, String> map = new HashMap<>();
        // The callbacks compare this snapshot with the current pageIndex and drop the reply if
        // another request has started since. For example, load-more sets 2 and a refresh then sets
        // 1, so the page-2 reply sees 2 != 1 and is ignored.
        final int page = pageIndex;
        map.put("page",""+pageIndex);
        map.put("warehouse_id", wareHouse_id);
        map.put("order_type", "1");
        OkHttpHelper.getInstance().get("https://api.example/index.php/kapi/ordercar/applyCarList", map, new OkCallback<ModelCanCarList.CanCarList>() {
            @Override
            public ModelCanCarList.CanCarList parseNetworkResponses(String result, int id) throws Exception {
                // Data comes back only for a non-empty body with status 1; anything else becomes
                // null, which onResponse treats as no cars.
                if(StringUtil.isNotEmpty(result)){
                    ModelCanCarList modelCanCarList = new Gson().fromJson(result, ModelCanCarList.class);
                    if(modelCanCarList.getStatus()==1) return modelCanCarList.getData();
                }
                return null;
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                if(page!=pageIndex) return;
                // A failed page 3 sets pageIndex back to 2, and a failed page 1 leaves it at 1.
                if(page>1) pageIndex = page-1;
                listview.setRefreshing(false);
                listview.setLoading(false);
            }
            @Override
            public void onResponse(ModelCanCarList.CanCarList response, int id) {
                smallDialog.dismiss();
                if(page!=pageIndex) return;
                listview.setRefreshing(false);
                listview.setLoading(false);
                if(pageIndex==1){
                    if(response!=null){
                        ArrayList<ModelCanCarList.CanCar> car_info = response.getCar_info();
                        if (car_info!=null){
                            carList = car_info;
                            adapter.setCarList(carList);
                            // For example, 5 cars show the warehouse name followed by a count of
                            // 5.
                            tv_car_count.setText(response.getWarehouse_name()+"库（共有 "+carList.size()+" 辆车可提）");
                            adapter.notifyDataSetChanged();
                        }else{
                            // Empties the current list in place so rows from an earlier load do
                            // not remain behind the empty view.
                            if(carList!=null){//清除本地缓存
                                carList.clear();
                                adapter.setCarList(carList);
                                adapter.notifyDataSetChanged();
                            }
                            listview.setEmptyView(emptyView);
                            tv_car_count.setText("");
                        }
                    }else{
                        listview.setEmptyView(emptyView);
                        tv_car_count.setText("");
                    }
                }else{
                    if(response!=null){
                        ArrayList<ModelCanCarList.CanCar> car_info = response.getCar_info();
                        if (car_info!=null){
                            carList.addAll(car_info);
                            adapter.setCarList(carList);
                            adapter.notifyDataSetChanged();
                        }else{
                            // With no car_info, loading is marked complete, which stops further
                            // scroll loads.
                            listview.setLoadCompleted(true);
                        }
                    }else{
                        listview.setLoadCompleted(true);
                    }
                }
            }
        });
    }

    /**
     * 接口访问
     */
    public void requestService(String email) {
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("email", "" + email);
        map.put("sign_type", "14");
        OkHttpHelper.getInstance().post("https://api.example/index.php/kapi/Common/downloadSignInfo", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String res, int id) throws Exception {
                // Dismissing here also closes the dialog when the body is empty, where onResponse
                // gets null and returns early.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(res)) return res;
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                //数据请求失败
                smallDialog.dismiss();
                ToastUtils.showToastBottom("请求失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optInt("status") == 1) {
                        ToastUtils.showLongToast(jsonObject.optString("msg"));
                        mtopEmailPupup.dismiss();
                    } else {
                        ToastUtils.showLongToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON ends here with a generic failure toast, and the
                    // popup stays open.
                    ToastUtils.showLongToast("发送失败，请稍后重试");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so either child returning RESULT_OK broadcasts the
        // intent_filter_finish action and closes this screen.
        if(resultCode == Activity.RESULT_OK){
            sendBroadcast(new Intent().setAction("intent_filter_finish"));
            finish();
        }
    }
}
