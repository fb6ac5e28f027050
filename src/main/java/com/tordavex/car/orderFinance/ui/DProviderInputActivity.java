package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;

/**
 * 填写供应商: the typed name goes back as "company_name"; a typed supplier has no "company_id".
 */
public class DProviderInputActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_provider;

    public static void startActivity(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, DProviderInputActivity.class), requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_provider_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_provider = (EditText) findViewById(R.id.et_provider);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                String name = et_provider.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    ToastUtils.showToastBottom("请输入供应商名称");
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("company_id", "");
                intent.putExtra("company_name", name);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
