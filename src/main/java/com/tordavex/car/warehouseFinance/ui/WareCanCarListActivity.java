/*
 * Shows a paged, pull-to-refresh list of cars that can be picked up from one warehouse, whose id
 * arrives as the "wareHouse_id" extra set by startActivity. initView sets up the adapter and
 * popups, shows a loading dialog and fetches page 1. initListener sends refresh and load-more
 * through the same getApplyCarList, and these callbacks share pageIndex and carList. The checked
 * cars go as JSON to the custody-creation screen. The email popup, opened under the header line,
 * feeds requestService. When a launched screen returns RESULT_OK, a finish broadcast is sent and
 * this screen closes as well.
 */
package com.tordavex.car.warehouseFinance.ui;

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
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.adapter.WareCanCarListAdapter;
import com.tordavex.car.warehouseFinance.model.ModelCanCarList;
import com.tordavex.car.warehouseFinance.popup.TopEmailPupup;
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

/**
 *库融管理-可提车辆列表
 */

public class WareCanCarListActivity extends BaseActivity {

    @BindView(R.id.tv_car_count)
    TextView tv_car_count;
    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.view_header_line)
    View view_header_line;
    /**
     * Made visible only by the network check at creation; nothing in this class hides it again.
     */
    @BindView(R.id.no_network)
    View no_network;

    private WareCanCarListAdapter adapter;
    private TopEmailPupup mtopEmailPupup;
    private SmallDialog smallDialog;
    private View emptyView;

    /**
     * One-based page of the latest request. Refresh resets it to 1, and load-more raises it before
     * requesting. The callbacks lower it again when a later page fails or returns no data object.
     */
    private int pageIndex=1;
    /**
     * Rows collected so far: a page-1 response replaces the list, and later pages append to it.
     */
    private ArrayList<ModelCanCarList.CanCar> carList=new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_cancar_list;
    }

    /**
     * Launches for a result. getApplyCarList reads the warehouse id back from this intent on every
     * request, including refresh and load-more.
     */
    public static void startActivity(Activity activity, String wareHouse_id, int request_code){
        Intent i = new Intent(activity, WareCanCarListActivity.class);
        i.putExtra("wareHouse_id",wareHouse_id);
        activity.startActivityForResult(i, request_code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView already starts the first request, so the empty view is built after that request
        // has been sent.
        initView();
        initListener();
        initEmptyView();
    }

    private void initView() {
        if(!NetworkUtils.isNetwork(this)){
            no_network.setVisibility(View.VISIBLE);
        }
        adapter=new WareCanCarListAdapter(this);
        listview.setLoadAnimator(true);
        listview.getScrollView().setDividerHeight(0);
        listview.setAdapter(adapter);
        mtopEmailPupup=new TopEmailPupup(this);
        smallDialog=new SmallDialog(this);
        // The dialog stays up until the first getApplyCarList callback, success or error,
        // dismisses it.
        smallDialog.shows();
        getApplyCarList();
        // When the signature check reports onGone, the bottom bar is hidden; onSkip does nothing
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

        // Confirming in the popup sends the typed address to requestService; the popup closes only
        // when the server answers with status 1.
        mtopEmailPupup.setOnConfirmclickListener(new TopEmailPupup.onConfirmclickListenerEmail() {
            @Override
            public void onConfirmOnclick(String email) {
                requestService(email);
            }
        });
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup fills the window from just below the header line to the bottom of the
                // screen. For example, with a screen height of 1920, the line at y=300 and
                // dip2px(0.5f) giving 1, the height is 1619 and the top is at y=301.
                int[] location=new int[2];
                view_header_line.getLocationInWindow(location);
                mtopEmailPupup.setHeight(DisplayUtil.getScreenHeight()-location[1]- DisplayUtil.dip2px(0.5f));
                mtopEmailPupup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, location[1]+ DisplayUtil.dip2px(0.5f));
            }
        });
    }
    private void initEmptyView() {
        emptyView = View.inflate(this, R.layout.emptyview, null);
        // Used only when page 1 returns no car list; the publish button is hidden and the empty
        // text is set.
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        TextView tv_tishi_text = (TextView) emptyView.findViewById(R.id.empty_text);
        tv_tishi_text.setText("暂无可提车辆");
    }
    private void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always starts over from the first page, whose response replaces carList.
                pageIndex=1;
                getApplyCarList();
            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // The page is advanced before the request; getApplyCarList rolls it back on error
                // or on a null response.
                pageIndex +=1;
                getApplyCarList();
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_save, R.id.tv_clearing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_clearing:
                // Both child screens are started for a result, and onActivityResult handles them
                // by result code alone.
                WareCustodyListActivity.startActivity(this,1);
                break;
            case R.id.tv_save:
                // At least one car must be checked. The checked list is serialized with Gson and
                // passed with request code 2.
                ArrayList<ModelCanCarList.CanCar> checkedData = adapter.getCheckedData();
                if(checkedData==null||checkedData.size()==0)
                {
                    ToastUtils.showToastBottom("请选择车辆");
                    return;
                }
                WareCreateCarCustodyActivity.startActivity(this,new Gson().toJson(checkedData),2);
                break;

        }
    }

    //获取可提申请车辆列表
    private void getApplyCarList(){
        // Keeps the page this request was made for, so the callbacks can tell if a refresh or
        // another load-more has since changed pageIndex.
        final int page=pageIndex;
        String wareHouse_id = getIntent().getStringExtra("wareHouse_id");
        HashMap<String,String> params=new HashMap<>();
        params.put("page",page+"");
        params.put("warehouse_id",wareHouse_id);
        OkHttpHelper.getInstance().get("https://app.carservice.example/index.php/kapi/ordercar/applyCarList", params, new OkCallback<ModelCanCarList.CanCarList>() {
            @Override
            public ModelCanCarList.CanCarList parseNetworkResponses(String s, int id) throws Exception {
                if(StringUtil.isNotEmpty(s)){
                    ModelCanCarList bean = new Gson().fromJson(s, ModelCanCarList.class);
                    if(bean.getStatus()==1){
                        return bean.getData();
                    }

                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Undoes the increment only if this was still the latest load-more. For example,
                // if page 3 fails while pageIndex is 3, it goes back to 2, so the next load-more
                // asks for page 3 again.
                if(page>1&&page==pageIndex){
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(ModelCanCarList.CanCarList response, int id) {
                // A later-page response that is out of date is dropped, for instance when a
                // refresh has since reset pageIndex to 1; only the loading indicator is stopped.
                if(page>1&&page!=pageIndex){
                    listview.setLoading(false);
                    return;
                }
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Page 1 replaces the whole list. A response with no car list clears the count and
                // shows the empty view.
                if(page==1){
                    if(response!=null){
                        ArrayList<ModelCanCarList.CanCar> car_info = response.getCar_info();
                        if(car_info!=null){
                            carList = car_info;
                            adapter.setCarList(carList);
                            adapter.notifyDataSetChanged();
                            // The count is carList.size(), so after more pages it is the total
                            // loaded so far, not the size of one page.
                            tv_car_count.setText(response.getWarehouse_name()+"库（共有 "+carList.size()+" 辆车可提）");
                        }else{
                            tv_car_count.setText("");
                            listview.setEmptyView(emptyView);
                        }
                    }
                }else {
                    if(response!=null){
                        ArrayList<ModelCanCarList.CanCar> car_info = response.getCar_info();
                        if(car_info!=null){
                            carList.addAll(car_info);
                            adapter.setCarList(carList);
                            adapter.notifyDataSetChanged();
                            tv_car_count.setText(response.getWarehouse_name()+"库（共有 "+carList.size()+" 辆车可提）");
                        }else{
                            // A later page with no car list marks loading as completed, ending
                            // further load-more requests.
                            listview.setLoadCompleted(true);
                        }
                    }else{
                        // A null result on a later page undoes the increment, so the next
                        // load-more retries the same page.
                        pageIndex--;
                    }
                }

            }
        });
    }

    //下载发送邮箱
    public void requestService(String email) {
        // Posts the email with the fixed sign_type "24"; the dialog is dismissed in parsing or in
        // onError.
        smallDialog.shows();
        HashMap<String,String> params=new HashMap<>();
        params.put("email",email+"");
        params.put("sign_type","24");
        OkHttpHelper.getInstance().post("https://app.carservice.example/index.php/kapi/Common/downloadSignInfo", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                // The raw body is returned as a String; onResponse parses it as JSON itself.
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(s)){
                    return s;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if(response!=null){
                    try {
                        JSONObject json=new JSONObject(response.toString());
                        // Either status shows the server's msg, but only status 1 closes the
                        // popup; a body that isn't JSON shows a generic failure toast.
                        if(json.optInt("status")==1){
                            ToastUtils.showLongToast(json.optString("msg"));
                            mtopEmailPupup.dismiss();
                        }else{
                            ToastUtils.showLongToast(json.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showLongToast("发送失败，请稍后重试");
                    }

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, from either request code 1 or 2, broadcasts the action
        // "intent_filter_finish" to any receivers registered for it, then closes this screen.
        if(resultCode==RESULT_OK){
            Intent intentFinish=new Intent().setAction("intent_filter_finish");
            sendBroadcast(intentFinish);
            finish();
        }
    }
}
