/*
 * Creates a vehicle pick-up letter for a set of cars passed in as JSON, then routes the user to
 * the signing step. initView decodes the cars and shows the first one. sunmit checks the three
 * person fields and posts the letter. On success, isSignature asks whether the company has a
 * signer and whether it has signed. The letter result is kept in model between those two requests,
 * because the chosen signing screen needs its crv_id.
 */
package com.tordavex.car.orderFinance.ui;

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
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelCanCarList;
import com.tordavex.car.warehouseFinance.model.ModelCustodyResult;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DCreateCarCustodyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_usercardid)
    EditText et_usercardid;
    @BindView(R.id.et_userphone)
    EditText et_userphone;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_model_name)
    TextView tv_model_name;
    @BindView(R.id.tv_appearce)
    TextView tv_appearce;
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;

    /**
     * Decoded once in initView and reused by sunmit to collect the car ids.
     */
    private ArrayList<ModelCanCarList.CanCar> carList;
    private SmallDialog smallDialog;
    /**
     * Written by the letter request's parser and read by isSignature, so isSignature depends on a
     * successful submit having run first.
     */
    ModelCustodyResult model;

    /**
     * The string must be a JSON array of CanCar objects; initView decodes it with Gson.
     */
    public static void startActivity(Activity context, String str, int requestCode) {
        Intent intent = new Intent(context, DCreateCarCustodyActivity.class);
        intent.putExtra("params", str);
        context.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        smallDialog = new SmallDialog(this);
        tv_title.setText("提车委托函");

        Intent intent = getIntent();
        String str = intent.getStringExtra("params");

        // The list must hold at least one car: the lines below read element 0, which throws on an
        // empty list. A null or empty string makes Gson return null, which leaves carList null.
        carList = new Gson().fromJson(str, new TypeToken<ArrayList<ModelCanCarList.CanCar>>(){}.getType());

        // Only the count and the first car's model, colour and VIN are shown, even when several
        // cars are passed in.
        tv_count.setText("共" + carList.size() + "辆");
        tv_model_name.setText(carList.get(0).getModel_name());
        tv_appearce.setText("外观内饰：" + carList.get(0).getColor_appearance());
        tv_car_num.setText("车架号：" + carList.get(0).getVin());

    }

    @OnClick({R.id.tv_back, R.id.tv_car_edit, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_car_edit:
                DCarHouseActivity.startActivity(this,1);
                break;
            case R.id.tv_submit:
                // The clicked view is passed along so the later signature check can anchor its
                // popup on it and disable it on refusal.
                sunmit(view);
                break;
        }
    }

    private void sunmit(View view) {
        String username = et_username.getText().toString();
        String userCard = et_usercardid.getText().toString();
        String userPhone = et_userphone.getText().toString();

        // Checks stop at the first empty field and show that field's hint as the message.
        if (StringUtil.isEmpty(username)) {
            ToastUtils.showToastBottom(et_username.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(userCard)) {
            ToastUtils.showToastBottom(et_usercardid.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(userPhone)) {
            ToastUtils.showToastBottom(et_userphone.getHint().toString());
            return;
        }

        // Builds a comma-separated list: cars with ids 5 and 9 give "5,9,", and the trailing comma
        // is cut to leave "5,9". With no cars the string stays empty and the cut is skipped.
        String ids = "";
        for (ModelCanCarList.CanCar item : carList) {
            ids += item.getOrder_car_id() + ",";
        }
        if (StringUtil.isNotEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);

        }
        smallDialog.shows();
        Map<String, String> params = new HashMap<>();
        params.put("car_id", ids);
        params.put("uname", username);
        params.put("phone", userPhone);
        params.put("idcard", userCard);
        params.put("order_type", "1");
        OkHttpHelper.getInstance().post("https://app.carservice.example/index.php/kapi/ordercar/createEntrustment", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // The parsed result is stored in model before its status is checked, so every
                // non-empty reply overwrites model.
                if (StringUtil.isNotEmpty(result)) {
                    model = new Gson().fromJson(result, ModelCustodyResult.class);
                    // Any status other than 1 closes the dialog and shows the server's message.
                    if (model.getStatus() == 1) return model;// 签章查询在主线程 onResponse 里发起
                    return new JSONObject(result).optString("msg");
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object objectResult, int id) {
                // The dialog is closed here and reopened by isSignature, so the two requests show
                // it one after the other.
                smallDialog.dismiss();
                if (objectResult instanceof ModelCustodyResult) isSignature(view);
                else if (objectResult != null) ToastUtils.showToastBottom(objectResult.toString());
            }
        });
    }

    public void isSignature(View view) {
        smallDialog.shows();
        // Sent without parameters; the reply's data carries the signer and is_sign flags read
        // below.
        OkHttpHelper.getInstance().get("https://app.carservice.example/index.php/api/Authentication/applyInfo", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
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
            public void onResponse(Object objectResult, int id) {
                if (objectResult == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(objectResult.toString());
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 1) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        int signer = data.optInt("signer");
                        int isSign = data.optInt("is_sign");

                        // signer 0 means there is no signing contact. A popup asks the user to
                        // contact their business manager, and only its confirm button closes the
                        // screen with RESULT_OK.
                        if (signer == 0) {
                            ApplySuccessPopup addsuccess = new ApplySuccessPopup(DCreateCarCustodyActivity.this, "认证提示","您的公司没有签章人，请先联系业务经理", 0xFF0076FF);
                            addsuccess.show(view);
                            addsuccess.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
                                @Override
                                public void onConfirmOnclick() {
                                  setResult(Activity.RESULT_OK);
                                   finish();

                                }
                            });

                        } else {
                            ModelCustodyResult.CustodyResult custodyData = model.getData();
                            // is_sign 0 opens the contact screen to remind the signer; any other
                            // value opens the signing screen. Both get type 1 and the letter's
                            // crv_id as proc_id, which DContactSignature reads as a pick-up
                            // letter.
                            if (isSign == 0) {
                                Intent  intent=new Intent(DCreateCarCustodyActivity.this, DContactSignature.class);
                                intent.putExtra("type",1);
                                intent.putExtra("proc_id",custodyData.getCrv_id());
                                startActivity(intent);

                            } else {

                                Intent  intent=new Intent(DCreateCarCustodyActivity.this, DElectronicsSignature.class);
                                intent.putExtra("type",1);
                                intent.putExtra("proc_id",custodyData.getCrv_id());
                                startActivity(intent);

                            }

                            // The screen closes with RESULT_OK right after starting the next one,
                            // so pressing back there does not return here.
                            setResult(Activity.RESULT_OK);
                            finish();

                        }
                    } else {
                        // On refusal the clicked submit view is disabled, so the letter cannot be
                        // posted again from this screen.
                        ToastUtils.showToastBottom(msg);
                        view.setEnabled(false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_create_car_custody;
    }
}
