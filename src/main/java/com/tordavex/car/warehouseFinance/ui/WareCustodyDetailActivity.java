/*
 * Shows the detail of one record identified by crv_id and, when opened with type 1, offers a
 * submit button that sends a delete request for it. startActivity puts crv_id and type into the
 * intent and starts the screen for a result with request code 1. initView reads them back, sets up
 * the loading dialog and the list adapter, then fetches the detail. The detail response fills the
 * car count line, the adapter and a footer showing the person's name, ID card number and phone. A
 * successful submit returns RESULT_OK to the caller and closes the screen.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.adapter.WareCustodyDetailAdapter;
import com.tordavex.car.warehouseFinance.model.ModelCustodyDetail;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

public class WareCustodyDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_car_count)
    TextView tv_car_count;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Created in initView before the request starts; the detail callback fills it, so it must
     * exist before getEntrustmentDetail runs.
     */
    private WareCustodyDetailAdapter adapter;

    private SmallDialog smallDialog;

    /**
     * Read from the intent in initView and sent as proc_id by both requests; null if the caller
     * passed no such extra.
     */
    private String crv_id;


    /**
     * The caller's onActivityResult receives request code 1 and, after a successful submit,
     * RESULT_OK.
     */
    public static void startActivity(Activity context, String crv_id, int type) {
        Intent mIntent = new Intent(context, WareCustodyDetailActivity.class);
        mIntent.putExtra("crv_id", crv_id);
        mIntent.putExtra("type", type);
        context.startActivityForResult(mIntent, 1);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_custody_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        smallDialog = new SmallDialog(this);

        tv_title.setText("提车委托函");
        // Any type other than 1, including the default 0 when the extra is missing, hides the
        // submit bar.
        int type = getIntent().getIntExtra("type", 0);
        crv_id = getIntent().getStringExtra("crv_id");

        if (type == 1) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }


        // The adapter is attached before the request so that onResponse can hand it the car list.
        adapter = new WareCustodyDetailAdapter(this);
        listview.setAdapter(adapter);

        // Both onError and onResponse dismiss this dialog, so it closes whether or not the request
        // succeeds.
        smallDialog.shows();
        getEntrustmentDetail();

        // Whatever this check decides, its onGone callback can hide the submit bar even when type
        // is 1; onSkip does nothing here.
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

    @OnClick({R.id.tv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                delEntrustment();
                break;
        }
    }

    /**
     * crv_id goes out as proc_id, as in the detail request. Only status 1 sets RESULT_OK and
     * closes the screen. An empty body or any other status leaves it open with no message; an
     * error leaves it open and shows a short message.
     */
    private void delEntrustment() {
        HashMap<String, String> map = new HashMap<>();
        map.put("proc_id", crv_id);
        OkHttpHelper.getInstance().get("https://app.vehicle-market.example/index.php/kapi/ordercar/delEntrustment", map, new OkCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToastBottom("提交失败，请重试");
            }

            @Override
            public void onResponse(Object response, int id) {

            }

            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelBasic base = new Gson().fromJson(response, ModelBasic.class);
                    if (base.getStatus() == 1) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
                return null;
            }
        });
    }

    /**
     * Called once, from initView. parseNetworkResponses returns the data only when the body is
     * non-empty and its status is 1, and returns null otherwise. On null, onResponse only closes
     * the dialog, so the list, count and footer stay empty.
     */
    private void getEntrustmentDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("proc_id", crv_id);
        OkHttpHelper.getInstance().get("https://app.vehicle-market.example/index.php/kapi/ordercar/entrustmentDetail", map, new OkCallback<ModelCustodyDetail.CustodyDetail>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(ModelCustodyDetail.CustodyDetail response, int id) {
                smallDialog.dismiss();
                if (response != null) {
                    // For example, warehouse_name A and num 3 give the text A库(提车3辆).
                    tv_car_count.setText(response.getWarehouse_name() + "库(提车" + response.getNum() + "辆)");
                    adapter.setCarCustodyList(response.getCar_info());

                    // Each successful call adds one more footer; because initView runs this
                    // request once, one footer appears.
                    listview.addFooterView(getFooterView(response));
                }
            }

            @Override
            public ModelCustodyDetail.CustodyDetail parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelCustodyDetail model = new Gson().fromJson(response, ModelCustodyDetail.class);
                    if (model.getStatus() == 1) {
                        return model.getData();
                    }
                }
                return null;
            }
        });
    }

    /**
     * Inflated with no parent so the ListView can take it as a footer; each call builds a new
     * view.
     */
    private View getFooterView(ModelCustodyDetail.CustodyDetail custodyDetail) {
        View view = View.inflate(this, R.layout.adapter_custody_detail_list_footer, null);

        TextView tv_username = (TextView) view.findViewById(R.id.tv_username);
        TextView tv_userid = (TextView) view.findViewById(R.id.tv_userid);
        TextView tv_userphone = (TextView) view.findViewById(R.id.tv_userphone);

        tv_username.setText(custodyDetail.getName());
        tv_userid.setText(custodyDetail.getIdcard());
        tv_userphone.setText(custodyDetail.getPhone());

        return view;
    }
}
