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
import com.tordavex.car.authentication.popup.PersionFaceFinishPopup;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.unit.ToastUtils;
import com.google.gson.Gson;

/**
 * 高级认证(法人)第一步：身份证与人脸核验，成功后进入HFAuthenticationTwoActivity
 */
public class HFAuthenticationOneActivity extends BaseActivity implements TSSealCallback {
    Activity aty;
    private BaiduSealUtil baiduSealUtil;

    public static void startActivity(Activity aty) {
        Intent intent = new Intent(aty, HFAuthenticationOneActivity.class);
        aty.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_h_d_authentication_one;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        ((TextView) findViewById(R.id.tv_title)).setText("高级认证");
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
    public void onSuccess(final ModelIDCard authResult) {
        new PersionFaceFinishPopup(aty, new PersionFaceFinishPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                // HFAuthenticationTwoActivity读回身份数据，提交成功后删除
                RequestDataCache.addRequestCacheNoTime("high_f_authentication" + Quareto.getMy().getUid(), "1");
                RequestDataCache.addRequestCacheNoTime("high_f_authentication_data" + Quareto.getMy().getUid(), new Gson().toJson(authResult));
                HFAuthenticationTwoActivity.startActivity(aty);
                overridePendingTransition(0, 0);
                finish();
            }
        }, "请准备好企业资料进入下一环节").show();
    }

    @Override
    public void onCancel(String json) {
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(msg);
    }
}
