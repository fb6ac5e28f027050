/*
 * Lets the user change the pick-up area and price of one contract item and send them to the
 * server. startActivity passes the item as a Serializable extra and waits for a result. onCreate
 * fills the fields from the item and requests the area list, which becomes a bottom popup whose
 * choice sets pick_up_area_id. Submitting posts the contract id, area id and price. On status 1
 * the screen returns RESULT_OK and finishes; otherwise the submit button is enabled again. The
 * popup exists only after the area request succeeds, so tapping the area row before then does
 * nothing.
 */
package com.tordavex.car.chartered.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.chartered.model.ModelContractList;
import com.tordavex.car.chartered.model.ModelGetContractInfo;
import com.tordavex.car.chartered.popup.PeopleAreaBottomOptionPupup;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改报价
 */
public class UpdatePriceActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.txt_update)
    TextView txt_update;
    @BindView(R.id.sale_area)
    TextView sale_area;
    @BindView(R.id.car_type)
    TextView car_type;
    @BindView(R.id.contact_price)
    EditText contact_price;

    /**
     * The activity itself, used to build the dialog and popup inside callbacks, where this means
     * the callback object.
     */
    Activity aty;
    ModelContractList.ContractItem item;
    PeopleAreaBottomOptionPupup popup;
    ModelGetContractInfo model;
    SmallDialog smallDialog;
    /**
     * Stays 0 when the item has no area id and no area is picked, and is then sent as "0".
     */
    int pick_up_area_id;
    String pick_up_area_name;

    ArrayList<ModelGetContractInfo.ContractInfo.Domain> list = new ArrayList<>();

    /**
     * The caller receives RESULT_OK for code only after a successful update. The item must be
     * Serializable, because it is read back with getSerializableExtra.
     */
    public static void startActivity(Activity activity, int code, ModelContractList.ContractItem item) {
        Intent intent = new Intent(activity, UpdatePriceActivity.class);
        intent.putExtra("ContractItem", item);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("修改报价");
        smallDialog = new SmallDialog(aty);
        // item is dereferenced below with no null check, so the activity must be started with the
        // "ContractItem" extra, as startActivity does.
        item = (ModelContractList.ContractItem) getIntent().getSerializableExtra("ContractItem");

        if (StringUtil.isNotEmpty(item.getArea_id())) {
            // Only a non-empty id reaches parseInt; for example "12" becomes 12, while a
            // non-numeric id throws NumberFormatException.
            pick_up_area_id = Integer.parseInt(item.getArea_id());
        }

        // The price is shown with a 元 suffix that updateQuote strips again; for example, sale
        // money 300 is shown as "300元" and sent as "300".
        contact_price.setText(item.getSale_money() + "元");
        sale_area.setText(item.getArea());
        car_type.setText(item.getSeries_name() + " " + item.getModel_name());

        requestService();
    }

    @OnClick({R.id.rl_sale_area, R.id.tv_back, R.id.txt_update})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.txt_update:
                // sale_area holds either the item's area or the popup's choice, so it is empty
                // only when the item had no area and none was chosen.
                if (StringUtil.isEmpty(sale_area.getText().toString().trim())) {
                    ToastUtils.showToast("请选择区域");
                    return;
                }
                if (StringUtil.isEmpty(contact_price.getText().toString().trim())) {
                    ToastUtils.showToast("请输入报价");
                    return;
                }
                updateQuote();
                break;
            case R.id.rl_sale_area:
                if (popup != null) {
                    popup.show(v);
                }
                break;
        }
    }

    /**
     * Sends a GET with no parameters. parseNetworkResponses closes the dialog on any reply and
     * turns an empty body into null. On status 1 the domain list from the reply becomes the area
     * popup, which replaces any popup built earlier.
     */
    public void requestService() {
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        OkHttpHelper.getInstance().get("https://api.example/index.php/api/Contractcar/getContractInfo", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // The dialog is closed here, before onResponse, so it also closes when the body is
                // empty.
                smallDialog.dismiss();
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
                model = new Gson().fromJson(response.toString(), ModelGetContractInfo.class);
                if (model.getStatus() == 1) {
                    popup = new PeopleAreaBottomOptionPupup(aty, model.getData().getDomain(), "选择区域");
                    popup.setOnConfirmclickListener(new PeopleAreaBottomOptionPupup.onConfirmclickListener() {
                        @Override
                        public void onSaleOnclick(String area, int id) {
                            pick_up_area_name = area;
                            pick_up_area_id = id;
                            sale_area.setText(area);
                        }
                    });
                }
            }
        });
    }

    //修改报价
    public void updateQuote() {
        // The form carries contract_id from the item, pick_up_area_id as a decimal string and
        // sale_money. replace removes every 元, so "1,200元" is sent as "1,200", and text without
        // the suffix is sent unchanged.
        smallDialog.shows();
        HashMap map = new HashMap<>();
        map.put("contract_id", item.getId());
        map.put("pick_up_area_id", pick_up_area_id + "");
        if (contact_price.getText().toString().trim().contains("元")) {
            map.put("sale_money", contact_price.getText().toString().trim().replace("元", ""));
        } else {
            map.put("sale_money", contact_price.getText().toString().trim());
        }
        // The button is disabled while the request is pending to block a second submit. It is
        // re-enabled on error, an empty or unreadable reply, or a non-1 status, and stays disabled
        // on success because the activity finishes.
        txt_update.setEnabled(false);
        OkHttpHelper.getInstance().post("https://api.example/index.php/api/Contractcar/updateQuote", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                txt_update.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    txt_update.setEnabled(true);
                    ToastUtils.showToast("修改失败");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response.toString());
                    // optInt returns 0 when status is missing or not a number, so such a reply
                    // counts as a failure; both branches show the server's msg.
                    if (object.optInt("status") == 1) {
                        ToastUtils.showToast(object.optString("msg"));
                        // The result is set before finish so that the caller's onActivityResult
                        // sees RESULT_OK.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        txt_update.setEnabled(true);
                        ToastUtils.showToast(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    txt_update.setEnabled(true);
                    ToastUtils.showToast("修改失败");
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        // The view binding searches this layout, so it must contain every id bound there.
        return R.layout.activity_update_price;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
