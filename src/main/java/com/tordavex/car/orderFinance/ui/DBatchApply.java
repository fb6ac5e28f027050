/*
 * Shows a paged, swipe-refreshable list of cars from the server and lets the user submit the
 * listed cars in one batch. initView wires pull-to-refresh (page reset to 1) and load-more (page
 * raised by one) to requestService. The response callback keeps only entries whose is_post is 0,
 * then either rebuilds the adapter on page 1 or appends on later pages. The shared page counter is
 * lowered again on error. Submit passes the adapter's data as JSON to DCreateFormalitiesActivity;
 * a RESULT_OK for request code 1 makes this screen return RESULT_OK to its caller and close.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.adapter.DBatchApplyAdapter;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelBatchApply;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 手续钥匙批量申请  列表
 */
public class DBatchApply extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.batch_bnt_submit) TextView bnt_submit; //提交

    @BindView(R.id.rl_bottom) RelativeLayout rl_bottom;
    /**
     * Both the pull-to-refresh listener and the load-more listener are attached to this list in
     * initView.
     */
    @BindView(R.id.batch_listview_settlement) SwipeRefreshListView batch_listview_settlement;
    @BindView(R.id.no_network) View no_network;


    /**
     * Null until the first page-1 response with data; onClick and the empty-data branch check for
     * that.
     */
    DBatchApplyAdapter mAdapter;
    /**
     * Backing list handed to the adapter; cleared on page 1 and appended to on later pages.
     */
    ArrayList<ModelBatchApply.CarData> entitys;


    Activity aty;

    SmallDialog smallDialog;

    /**
     * Replaced by every parsed response.
     */
    ModelBatchApply model;

    /**
     * Inflated right after the first request is sent; attached to the list only when page 1 comes
     * back without data.
     */
    View emptyView;

    /**
     * Started for a result with request code 1, which is the only code onActivityResult reacts to.
     */
    public static void startActivity(Activity aty){
        aty.startActivityForResult(new Intent(aty,DBatchApply.class),1);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_batch_apply;
    }

    ArrayList<ModelBatchApply.CarData> AllData ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // aty must be set before initView, which uses it for the network check, the dialog and the
        // empty view.
        aty = this;
        initView();

    }

    private void initEmptyView() {
        emptyView = View.inflate(aty, R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        TextView text = (TextView) emptyView.findViewById(R.id.empty_text);
        text.setText("暂无结算单");

    }

    /**
     * 初始化 页面
     */
    private void initView() {

        // Without network the list and bottom bar are hidden and the placeholder shown; setup and
        // the first request still run.
        if(!NetworkUtils.isNetwork(aty)){
            no_network.setVisibility(View.VISIBLE);
            batch_listview_settlement.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
        }




        tv_title.setText("手续钥匙批量申请");

        model = new ModelBatchApply();
        entitys = new ArrayList<ModelBatchApply.CarData>();

        smallDialog = new SmallDialog(aty);



        //滑动到头自动加载
        batch_listview_settlement.getScrollView().setDividerHeight(0);
        batch_listview_settlement.setLoadAnimator(true);
        batch_listview_settlement.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {

                // page is raised before the request; onError lowers it again, so a failed page is
                // asked for again on the next scroll.
                page++;
                requestService();
            }
        });
        //下拉刷新
        batch_listview_settlement.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Back to page 1, which makes the callback clear entitys and build a new adapter.
                page = 1;
                requestService();
            }
        });

        //请求服务接口
        requestService();

        //空页面
        initEmptyView();

        // onGone hides the bottom bar; onSkip does nothing on this screen.
        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
            @Override
            public void onSkip() {

            }

            @Override
            public void onGone() {

                rl_bottom.setVisibility(View.GONE);
            }
        });


    }

    @OnClick({R.id.tv_back ,R.id.batch_bnt_submit})
    public void onClick(View view) {



        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break; case R.id.batch_bnt_submit:

                if (mAdapter != null) {
                    // The adapter's data goes over as a JSON string; before the first page has
                    // loaded mAdapter is null and the click does nothing.
                    DCreateFormalitiesActivity.startActivity(DBatchApply.this, new Gson().toJson(mAdapter.getData()));
                }

                break;
            default:
                break;
        }
    }



    /**
     * Current 1-based page, changed by the list listeners and rolled back in onError.
     */
    int page = 1 ;


    /**
     * 请求服务器端的数据
     */
    public void requestService() {

        // Query sends type=1, the current page and order_type=1, all as strings.
        smallDialog.shows();
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("type","" + 1);
        maps.put("page","" + page);
        maps.put("order_type", "" + 1);


        OkHttpHelper.getInstance().get("https://app.example/index.php/kapi/ordercar/formalitiesList", maps, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int code) throws Exception {

                // The dialog closes here, before onResponse, whatever the body; an empty body
                // becomes null and onResponse returns early.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call request, Exception e, int code) {
                batch_listview_settlement.setRefreshing(false);
                batch_listview_settlement.setLoading(false);
                smallDialog.dismiss();
                // Keeps page at least 1: a failed load of page 3 sets it back to 2, so the next
                // scroll asks for 3 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(Object response, int code) {
                // Both spinners stop on every response, including a null one.
                batch_listview_settlement.setRefreshing(false);
                batch_listview_settlement.setLoading(false);
                if (response == null) {

                    return;
                }
                model = new Gson().fromJson(response.toString(), ModelBatchApply.class);



                // Any status other than 1 is ignored and the list stays as it was.
                if (model.getStatus() == 1) {

                    if (page == 1) {

                        if(model.getData()!=null){

                            // Entries whose is_post is not 0 are dropped, so a page of 10 with 4
                            // posted shows 6 rows.
                            entitys.clear();
                            for (int i = 0; i < model.getData().size(); i++) {
                                if(model.getData().get(i).getIs_post() == 0){
                                    entitys.add(model.getData().get(i));
                                }
                            }

                            mAdapter = new DBatchApplyAdapter(aty, entitys);
                            batch_listview_settlement.setAdapter(mAdapter);


                        }else {

                            // With no data on page 1 the old rows are cleared and the empty view
                            // takes their place.
                            if(entitys!=null){

                                entitys.clear();
                                // 首次加载无数据时适配器尚未创建
                                if (mAdapter != null) {
                                    mAdapter.setData(entitys);
                                }
                            }
                            batch_listview_settlement.setEmptyView(emptyView);
                        }



                    } else {

                        // An empty or missing later page only shows a toast; page stays raised, so
                        // the next scroll asks for the page after it.
                        if(model.getData()!=null&&model.getData().size()>0){


                            for (int i = 0; i < model.getData().size(); i++) {
                                if(model.getData().get(i).getIs_post() == 0){
                                    entitys.add(model.getData().get(i));
                                }
                            }

                            mAdapter.setData(entitys);
                        }else {

                            ToastUtils.showLongToast("没有数据");
                        }

                    }
                }

            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK for request code 1 is handled: this screen passes RESULT_OK on to its own
        // caller and closes.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1:
                    setResult(Activity.RESULT_OK);

                    finish();

                    break;
            }
        }

    }


}
