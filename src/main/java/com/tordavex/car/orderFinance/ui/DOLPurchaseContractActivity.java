/*
 * Shows one purchase-contract image, given as the params string extra, and lets the user open it
 * full screen. initView loads the image into iv_ol with Glide, and a tap on it passes a one-item
 * list at index 0 to ServicePhotoActivity. Back and submit both just close the screen.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.home.ui.ServicePhotoActivity;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.ArrayList;

public class DOLPurchaseContractActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_ol)
    ImageView iv_ol;
    public static void startActivity(Activity activity,String params) {
        Intent intent = new Intent(activity, DOLPurchaseContractActivity.class);
        intent.putExtra("params",params);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        tv_title.setText("上传采购合同照片");
        // Declared final so the click listener can capture it; the same value is both the image
        // source and the only entry of the viewer list.
        final String params=getIntent().getStringExtra("params");
        iv_ol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> datas = new ArrayList<>();
                datas.add(params);
                //图片浏览
                Intent intent = new Intent(getApplicationContext(), ServicePhotoActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("imgPathList", datas);
                startActivity(intent);
            }
        });
        try {
            // Any exception thrown while starting the load is only logged, and the screen stays
            // open without the image.
            GlideUtils.createGlideImpl(params, this).into(iv_ol);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_purchase_contract_ol;
    }
    /**
     * Neither button uploads anything here; both only finish the activity.
     */
    @OnClick({R.id.tv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                finish();
                break;
        }
    }
}
