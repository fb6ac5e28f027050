/*
 * Lets the user request mailing for a set of statements. The "params" JSON array is parsed into
 * forList and listed, and a list footer holds the recipient's name, address and phone inputs.
 * Submitting joins every statement id into settlement_id, checks the three inputs and posts them.
 * A status of 1 sets RESULT_OK and closes the screen, while any other status or a network error
 * shows a toast.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.adapter.WareFormalitiesAdapter;
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 申请邮寄
 */

public class WareCreateFormalitiesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * These are not bound by annotation because they live in the footer layout; getFooterView
     * assigns them, so they stay null until initView has run.
     */
    EditText et_username;
    EditText et_address;
    EditText et_userphone;
    private ArrayList<ModelFormalitiesList.Formality> forList;

    /**
     * Always uses request code 1; RESULT_OK is returned only after the server accepts the request.
     */
    public static void startActivity(Activity act, String params) {
        Intent intent = new Intent(act,WareCreateFormalitiesActivity.class);
        intent.putExtra("params", params);
        act.startActivityForResult(intent,1);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_create_formalities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    private void initView() {

        tv_title.setText("申请邮寄");
        // The footer is added before setAdapter, which older ListView versions require for a
        // footer to appear.
        listview.addFooterView(getFooterView());
        String params=getIntent().getStringExtra("params");
        Gson gson=new Gson();
        // A null params string parses to null; sunmit accepts a null list and then sends an empty
        // settlement_id.
        forList=gson.fromJson(params,new TypeToken<ArrayList<ModelFormalitiesList.Formality>>(){}.getType());
        WareFormalitiesAdapter adapter=new WareFormalitiesAdapter(this);
        adapter.setFormalitiesList(forList);
        listview.setAdapter(adapter);

    }

    @OnClick({R.id.tv_back,R.id.tv_submit})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_submit:

                sunmit();
                break;
        }
    }
    private void sunmit() {
        String uname=et_username.getText().toString();
        String address=et_address.getText().toString();
        String phone=et_userphone.getText().toString();
        // Joins the statement ids. For example, ids 5 and 8 give "5,8,", which is trimmed to
        // "5,8". With no statements, str stays empty and the trim is skipped.
        String str="";
        if(forList!=null)
        {
            for (ModelFormalitiesList.Formality formality:forList)
            {
                str=str+formality.getStatements_id()+",";
            }
        }
        if(StringUtil.isNotEmpty(str))
        {
            str=str.substring(0,str.length()-1);
        }
        // Validation stops at the first empty field and toasts its hint; the id list built above
        // is sent only if all three checks pass.
        if(StringUtil.isEmpty(uname))
        {
            ToastUtils.showToastBottom(et_username.getHint().toString());
            return;
        }
        if(StringUtil.isEmpty(address))
        {
            ToastUtils.showToastBottom(et_address.getHint().toString());
            return;
        }
        if(StringUtil.isEmpty(phone))
        {
            ToastUtils.showToastBottom(et_userphone.getHint().toString());
            return;
        }
        HashMap<String,String> maps=new HashMap<String,String>();
        maps.put("uname",uname);
        maps.put("phone",phone);
        maps.put("address",address);
        maps.put("settlement_id",str);
        OkHttpHelper.getInstance().post("https://app.service.example/index.php/kapi/ordercar/applyFormalties", maps, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if(StringUtil.isNotEmpty(result))
                {
                    // All result handling happens here. Status 1 closes the screen with RESULT_OK,
                    // and any other status toasts the server msg through the UI-thread helper.
                    // null is returned, so onResponse has nothing to do.
                    ModelBasic model=new Gson().fromJson(result,ModelBasic.class);
                    if(model.getStatus()==1)
                    {
                        setResult(RESULT_OK);
                        finish();
                    }else {
                        ToastUtils.showToastOnUiThread(WareCreateFormalitiesActivity.this,model.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only network failures reach this callback.
                ToastUtils.showToastOnUiThread(WareCreateFormalitiesActivity.this,"提交失败，请检查网络后重试");
            }

            @Override
            public void onResponse(Object response, int id) {

            }
        });
    }

    private View getFooterView() {
        // The footer is inflated with no parent, and the three inputs are looked up in this footer
        // view rather than in the activity layout.
        View view=View.inflate(this,R.layout.activity_ware_create_formalities_footer,null);
        et_username=(EditText)view.findViewById(R.id.et_username);
        et_address=(EditText)view.findViewById(R.id.et_address);
        et_userphone=(EditText)view.findViewById(R.id.et_userphone);
        return view;
    }
}
