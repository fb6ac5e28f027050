/*
 * Shows a pickup authorization letter for the cars passed in, collects the holder's name, ID card
 * number and phone, and submits them. initView parses the "params" JSON array into carList and
 * displays the car count plus the first car's model, appearance and VIN. sunmit validates the
 * inputs, joins every car's order_car_id and posts the request. A successful reply is kept in
 * model and triggers isSignature, which checks the company's signing status and then either opens
 * a signature screen with the returned crv_id or shows a popup, finally reporting RESULT_OK to the
 * caller.
 */
package com.tordavex.car.warehouseFinance.ui;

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

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建提车委托函
 */

public class WareCreateCarCustodyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_model_name)
    TextView tv_model_name;
    @BindView(R.id.tv_appearce)
    TextView tv_appearce;
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_usercardid)
    EditText et_usercardid;
    @BindView(R.id.et_userphone)
    EditText et_userphone;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Cars parsed from the launch params; every id in it is sent on submit, but only the first car
     * is displayed.
     */
    private ArrayList<ModelCanCarList.CanCar> carList;
    /**
     * Progress dialog shared by both requests; it is shown before each call and dismissed on that
     * call's error or completion.
     */
    private SmallDialog smallDialog;
    /**
     * Result of the create request, written in its parse callback and read later by isSignature
     * for the crv_id, so isSignature only works after a successful create.
     */
    ModelCustodyResult model;

    /**
     * Launches for a result; after a successful submit this screen calls setResult(RESULT_OK)
     * before finishing, so the caller can react on its requestCode. params must be a JSON array of
     * cars.
     */
    public static void startActivity(Activity activity,String params,int requestCode) {
        Intent intent = new Intent(activity,WareCreateCarCustodyActivity.class);
        intent.putExtra("params", params);
        activity.startActivityForResult(intent,requestCode);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_create_car_custody;
    }

    @OnClick({R.id.tv_back,R.id.tv_car_edit,R.id.tv_submit})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_car_edit:
                // Opens WareCarHouseActivity, passing 1.
                WareCarHouseActivity.startActivity(this,1);
                break;
            case R.id.tv_submit:
                sunmit(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    private void initView() {
        smallDialog = new SmallDialog(this);
        tv_title.setText("提车委托函");
        // params must hold at least one car: a null string parses to null, and an empty array
        // makes get(0) throw, in both cases before the screen is filled.
        String params=getIntent().getStringExtra("params");
        Gson gson=new Gson();
        carList=gson.fromJson(params,new TypeToken<ArrayList<ModelCanCarList.CanCar>>(){}.getType());
        // For example, three cars show "共3辆", while the model, appearance and VIN come from the
        // first car only.
        tv_count.setText("共"+carList.size()+"辆");
        tv_model_name.setText(carList.get(0).getModel_name());
        tv_appearce.setText("外观内饰："+carList.get(0).getColor_appearance());
        tv_car_num.setText("车架号："+carList.get(0).getVin());
    }



    private void sunmit(final View v) {
        String uname=et_username.getText().toString();
        String idcard=et_usercardid.getText().toString();
        String phone=et_userphone.getText().toString();

        // Checks run in field order and stop at the first empty field, using that field's hint as
        // the toast text.
        if(StringUtil.isEmpty(uname))
        {
            ToastUtils.showToastBottom(et_username.getHint().toString());
            return;
        }
        if(StringUtil.isEmpty(idcard))
        {
            ToastUtils.showToastBottom(et_usercardid.getHint().toString());
            return;
        }
        if(StringUtil.isEmpty(phone))
        {
            ToastUtils.showToastBottom(et_userphone.getHint().toString());
            return;
        }

        // Builds a comma list of order ids. For example, ids 12 and 34 give "12,34,", and the
        // trailing comma is then cut to leave "12,34". With no cars, str stays empty and the cut
        // is skipped, which avoids substring(0,-1).
        String str="";
        for (ModelCanCarList.CanCar car:carList)
        {
            str=str+car.getOrder_car_id()+",";
        }
        if(StringUtil.isNotEmpty(str))
        {
            str=str.substring(0,str.length()-1);
        }
        // Disabled while the request runs so a second tap cannot send a duplicate; both onError
        // and onResponse enable it again.
        tv_submit.setEnabled(false);
        smallDialog.shows();
        HashMap<String,String> maps=new HashMap<String,String>();
        maps.put("car_id",str);
        maps.put("uname",uname);
        maps.put("phone",phone);
        maps.put("idcard",idcard);
        OkHttpHelper.getInstance().post("https://app.service.example/index.php/kapi/ordercar/createEntrustment", maps, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // An empty body yields null, which onResponse ignores without showing a toast.
                if(StringUtil.isNotEmpty(result)){
                    model=new Gson().fromJson(result,ModelCustodyResult.class);
                    if(model.getStatus()==1)
                    {
                        return model;// 签章查询在主线程 onResponse 里发起
                    }
                    // For any other status the server's msg text is returned instead of the model,
                    // so onResponse can tell the two cases apart by type.
                    return new JSONObject(result).optString("msg");
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                tv_submit.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
                tv_submit.setEnabled(true);
                // Only a ModelCustodyResult means success; a String is the server message.
                if (response instanceof ModelCustodyResult) isSignature(v);
                else if (response != null) ToastUtils.showToastBottom(response.toString());
            }
        });
    }

    /**
     * 是否签章
     */
    public void isSignature(final View v){
        smallDialog.shows();
        // Asks for the signing info of the current account, sending no parameters.
        OkHttpHelper.getInstance().get("https://app.service.example/index.php/api/Authentication/applyInfo", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(result)){
                    return  result;
                }
                return  null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                tv_submit.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int id) {
                tv_submit.setEnabled(true);
                if(response!=null){
                    try {
                        JSONObject obj=new JSONObject(response.toString());
                        // optInt returns 0 for a missing key, so a reply without status falls into
                        // the message branch, and a missing signer or is_sign counts as 0.
                        int status=obj.optInt("status");
                        String msg=obj.optString("msg");
                        if(status==1){
                            JSONObject data=obj.optJSONObject("data");
                            int signer=data.optInt("signer");
                            int is_sign=data.optInt("is_sign");
                            // A signer of 0 means the company has no signer. A popup asks the user
                            // to contact their business manager, and only confirming it returns
                            // RESULT_OK and closes the screen.
                            if(signer==0){
                                //提示没有签章人
                                final ApplySuccessPopup pop=new ApplySuccessPopup(WareCreateCarCustodyActivity.this,"认证提示","您的公司没有签章人，请先联系业务经理",0xFF0076FF);
                                pop.show(v);
                                pop.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
                                    @Override
                                    public void onConfirmOnclick() {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                            }else {
                                //跳转签章页面
                                ModelCustodyResult.CustodyResult cr=model.getData();
                                // is_sign 0 opens WareContactSignature and any other value opens
                                // WareElectronicsSignature. Both get type 1 and the crv_id from
                                // the create result as proc_id.
                                if(is_sign==0)
                                {
                                    Intent intent=new Intent(WareCreateCarCustodyActivity.this,WareContactSignature.class);
                                    intent.putExtra("type",1);
                                    intent.putExtra("proc_id",cr.getCrv_id());
                                    startActivity(intent);
                                }else {
                                    Intent intent=new Intent(WareCreateCarCustodyActivity.this,WareElectronicsSignature.class);
                                    intent.putExtra("type",1);
                                    intent.putExtra("proc_id",cr.getCrv_id());
                                    startActivity(intent);
                                }
                                // This screen finishes right after starting the signature screen,
                                // so pressing back there returns to the caller rather than here.
                                setResult(RESULT_OK);
                                finish();
                            }
                        }else {
                            ToastUtils.showToastBottom(msg);
                            tv_submit.setEnabled(false);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }
}
