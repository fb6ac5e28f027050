package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.adapter.UploadImageAdapter;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import me.nereo.multi_image_selector.bean.Image;

/**
 * 上传手续委托函照片: the photos go back to the caller as JSON under "formalities_id" (as DPurchaseContractActivity).
 * DProofHasPayActivity is the same screen for another kind of photo.
 */
public class DProofFormalitiesActivity extends BaseActivity implements View.OnClickListener {

    protected String photoName = "手续委托函照片";
    protected String resultKey = "formalities_id";
    protected int uploadImageType = 7;

    private UploadImageAdapter imageAdapter;
    private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList = new CopyOnWriteArrayList<>();

    public static void startActivity(Activity context, String param, int requestCode) {
        Intent intent = new Intent(context, DProofFormalitiesActivity.class);
        intent.putExtra("params", param);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_purchase_contract;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("上传" + photoName);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        String dataStr = getIntent().getStringExtra("params");
        if (StringUtil.isNotEmpty(dataStr)) {
            ArrayList<ModelUploadImage> upList = new Gson().fromJson(dataStr, new TypeToken<ArrayList<ModelUploadImage>>() {
            }.getType());
            if (upList != null) {
                uploadImageBeanList.addAll(upList);//添加已经拍过的图片
            }
        }
        imageAdapter = new UploadImageAdapter(this, 4, uploadImageBeanList);
        imageAdapter.setUploadImageType(uploadImageType);
        ((NoScrollGridView) findViewById(R.id.gridView)).setAdapter(imageAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                if (uploadImageBeanList.size() == 0) {
                    ToastUtils.showToastBottom("请上传" + photoName);
                    break;
                }
                for (ModelUploadImage bean : uploadImageBeanList) {
                    if (bean.getUploadStatus() != UploadImageStatus.uploadstatus_success) {
                        ToastUtils.showToastBottom("请等待图片上传完成");
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra(resultKey, new Gson().toJson(uploadImageBeanList));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 156) {
            List<Image> mSelectPath = (List<Image>) data.getSerializableExtra("select_service_result");
            if (mSelectPath != null) {
                for (Image image : mSelectPath) {
                    String localUrl = image.getPath();
                    //开始上传
                    String tokenId = UUID.randomUUID().toString();
                    imageAdapter.uploadImage(localUrl, tokenId);
                    uploadImageBeanList.add(new ModelUploadImage(0, UploadImageStatus.uploadstatus_nomarl, null, "", localUrl, tokenId));
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }
}
