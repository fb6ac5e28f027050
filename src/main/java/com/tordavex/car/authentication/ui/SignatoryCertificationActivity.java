package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.function.BaiduSealUtil;
import com.tordavex.car.authentication.function.TSSealCallback;
import com.tordavex.car.authentication.model.ModelIDCard;
import com.tordavex.car.authentication.model.ModelSignat;
import com.tordavex.car.authentication.popup.PersionFaceFinishPopup;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.unit.ToastUtils;
import com.google.gson.Gson;

/**
 * 签章人认证第一步：身份证与人脸核验，成功后带ModelSignat进入SignatoryCertification1Activity。
 * type 0 法人，其他为代理人
 */
public class SignatoryCertificationActivity extends BaseActivity implements TSSealCallback {
    Activity aty;
    private int type;
    private BaiduSealUtil baiduSealUtil;

    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, SignatoryCertificationActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_h_d_authentication_one;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_title)).setText("签章人认证");
        baiduSealUtil = new BaiduSealUtil(this);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baiduSealUtil.startIDDetection();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        baiduSealUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(ModelIDCard authResult) {
        final ModelSignat modelSignat = new ModelSignat();
        modelSignat.setIdCard(authResult);
        new PersionFaceFinishPopup(aty, new PersionFaceFinishPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                SignatoryCertification1Activity.startActivity(aty, type, new Gson().toJson(modelSignat));
                overridePendingTransition(0, 0);
                finish();
            }
        }, "请准备好签章人资料进入下一环节").show();
    }

    @Override
    public void onCancel(String json) {
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(msg);
    }
}
