/*
 * Loads one entrustment record by crv_id and shows its warehouse name and car count, the car list,
 * and a footer with the holder's name, ID number and phone. It can also cancel the record or email
 * its signing documents. initView reads the extras, creates the dialog, popup and adapter, and
 * starts the detail request. initListener must follow it because it uses the popup initView
 * creates. The submit view opens the email popup below the header line, and the popup's confirm
 * callback calls requestService. A status-1 cancel reply sets RESULT_OK and finishes.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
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
import com.tordavex.car.orderFinance.popup.TopEmailPupupOrder;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.adapter.WareCustodyDetailAdapter;
import com.tordavex.car.warehouseFinance.model.ModelCustodyDetail;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DCustodyDetailActivity extends BaseActivity {
    @BindView(R.id.view_header_line)
    View view_header_line;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_car_count)
    TextView tv_car_count;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private String crv_id;
    private WareCustodyDetailAdapter adapter;
    private SmallDialog smallDialog;
    /**
     * Created in initView; initListener dereferences it, so initView has to run first.
     */
    TopEmailPupupOrder mtopEmailPupup;

    /**
     * type 1 shows the cancel view and any other value hides it. The activity is started with
     * request code 1.
     */
    public static void startActivity(Activity activity, String crv_id, int type) {
        Intent intent = new Intent(activity, DCustodyDetailActivity.class);
        intent.putExtra("crv_id", crv_id);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_custody_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initListener() {
        mtopEmailPupup.setOnConfirmclickListener(new TopEmailPupupOrder.onConfirmclickListenerEmail() {

            @Override
            public void onConfirmOnclick(String email) {
                requestService(email);
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] mPopupWindowLocation = new int[2];
                // getLocationInWindow fills the array with x and y; only the y value is used.
                view_header_line.getLocationInWindow(mPopupWindowLocation);//起始坐标
                // The popup spans from half a dp below the header line to the bottom of the
                // screen. For example, with the line at y=200 on a 1920-pixel screen and 0.5 dp
                // converting to 2 px, the height is 1718 and the top sits at 202.
                mtopEmailPupup.setHeight(DisplayUtil.getScreenHeight() - mPopupWindowLocation[1] - DisplayUtil.dip2px(.5f));
                mtopEmailPupup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, mPopupWindowLocation[1] + DisplayUtil.dip2px(.5f));
            }
        });

    }

    private void initView() {
        smallDialog=new SmallDialog(this);
        tv_title.setText("提车委托函");
        // Defaults to 0 when the extra is missing, which hides the cancel view.
        int type = getIntent().getIntExtra("type", 0);
        crv_id = getIntent().getStringExtra("crv_id");
        if (type == 1) {
            tv_cancle.setVisibility(View.VISIBLE);
        } else {
            tv_cancle.setVisibility(View.GONE);
        }
        mtopEmailPupup=new TopEmailPupupOrder(this);

        adapter = new WareCustodyDetailAdapter(this);
        listview.setAdapter(adapter);
        // The loading dialog is dismissed in both the error and the response callbacks of
        // getEntrustmentDetail.
        smallDialog.shows();
        getEntrustmentDetail();
    }

    /**
     * tv_submit has no case here, so this method does nothing for it.
     */
    @OnClick({R.id.tv_back, R.id.tv_cancle, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_cancle:
                delEntrustment();
                break;
        }
    }

    /**
     * Sends crv_id as proc_id. Only a status-1 reply acts; any other status or an empty body
     * leaves the screen unchanged with no message.
     */
    private void delEntrustment() {
        HashMap<String, String> params = new HashMap<>();
        params.put("proc_id", crv_id);
        OkHttpHelper.getInstance().get("https://app.service.example/index.php/kapi/ordercar/delEntrustment", params, new OkCallback<Object>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showLongToast("取消失败，请重试");
            }

            @Override
            public void onResponse(Object response, int id) {

            }

            @Override
            public Object parseNetworkResponses(String responses, int id) throws Exception {
                if (StringUtil.isNotEmpty(responses)) {
                    Gson gson = new Gson();
                    ModelBasic bean = gson.fromJson(responses, ModelBasic.class);
                    if (bean.getStatus() == 1) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
                return null;
            }
        });

    }

    /**
     * The parse step returns the data only when the status is 1 and null otherwise. onResponse
     * treats null as nothing to show but still closes the dialog.
     */
    private void getEntrustmentDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("proc_id", crv_id);
        OkHttpHelper.getInstance().get("https://app.service.example/index.php/kapi/ordercar/entrustmentDetail", params, new OkCallback<ModelCustodyDetail.CustodyDetail>() {

            @Override
            public ModelCustodyDetail.CustodyDetail parseNetworkResponses(String responses, int id) throws Exception {
                if (StringUtil.isNotEmpty(responses)) {
                    Gson gson = new Gson();
                    ModelCustodyDetail bean = gson.fromJson(responses, ModelCustodyDetail.class);
                    if (bean.getStatus() == 1) {
                        return bean.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(ModelCustodyDetail.CustodyDetail custodyDetail, int id) {
                smallDialog.dismiss();
                if (custodyDetail != null) {
                    // With warehouse name "A" and num 3, the label reads the name, the warehouse
                    // suffix and the count 3.
                    tv_car_count.setText(custodyDetail.getWarehouse_name() + "库(提车" + custodyDetail.getNum() + "辆)");
                    adapter.setCarCustodyList(custodyDetail.getCar_info());
                    // The footer is built from the same record that fills the list.
                    listview.addFooterView(getFooterView(custodyDetail));
                }
            }
        });


    }

    /**
     * Called from the popup's confirm callback with the entered address. The record is identified
     * by crv_id.
     */
    public void requestService(String email) {
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<String,
                String>();
        map.put("email", "" + email);
        map.put("sign_type", "13");
        map.put("id", crv_id);

        OkHttpHelper.getInstance().post("https://app.service.example/index.php/kapi/Common/downloadSignInfo", map, new OkCallback<Object>() {
            @Override
            public void onResponse(Object response, int id) {
                // A null response means the body was empty, since the parse step returns the raw
                // string only when it is not empty.
                if (null == response) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // optInt returns 0 when status is missing, so such replies take the else
                    // branch; optString returns an empty message in that case.
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        ToastUtils.showLongToast(jsonObject.optString("msg"));
                        // The popup closes only on success, so the user can retry after a failure.
                        mtopEmailPupup.dismiss();
                    } else {
                        ToastUtils.showLongToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed. The dialog was already closed in the parse
                    // step.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showLongToast("发送失败，请重试");
            }

            @Override
            public Object parseNetworkResponses(String responses, int id) throws
                    Exception {
                // Dismissed here, before onResponse, so the dialog closes on every reply whether
                // or not it is empty.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(responses)) {
                    return responses;
                }

                return null;
            }
        });
    }

    /**
     * Inflated without a parent for use as a ListView footer; the values are filled from the
     * loaded record.
     */
    private View getFooterView(ModelCustodyDetail.CustodyDetail custodyDetail) {
        View view = View.inflate(this, R.layout.adapter_custody_detail_list_footer, null);
        TextView tv_username = view.findViewById(R.id.tv_username);
        TextView tv_userid = view.findViewById(R.id.tv_userid);
        TextView tv_userphone = view.findViewById(R.id.tv_userphone);
        tv_username.setText(custodyDetail.getName());
        tv_userid.setText(custodyDetail.getIdcard());
        tv_userphone.setText(custodyDetail.getPhone());
        return view;
    }
}
