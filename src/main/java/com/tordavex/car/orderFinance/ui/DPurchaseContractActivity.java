/*
 * Lets the user attach purchase-contract photos and hands them back to the calling screen as a
 * JSON list. Any images chosen earlier arrive as JSON in the "params" extra, and initView parses
 * them into uploadImageBeanList, which the grid adapter also uses as its data. Newly picked images
 * come back through onActivityResult, start uploading through the adapter and are appended to the
 * same list. Submit works only when the list is non-empty and every entry reports a successful
 * upload; the list is then returned under "contract_id".
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class DPurchaseContractActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;

    private UploadImageAdapter imageAdapter;

    /**
     * Started for a result so the list sent back on submit reaches the caller's onActivityResult
     * with requestCode; param holds a JSON array in the same format this screen returns, or
     * nothing.
     */
    public static void startActivity(Activity context, String param, int requestCode) {
        Intent intent = new Intent(context, DPurchaseContractActivity.class);
        intent.putExtra("params", param);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The adapter gets this same instance, so both see one set of images; being copy-on-write,
     * checkImageUpload iterates a snapshot that an append cannot disturb.
     */
    private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList = new CopyOnWriteArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_purchase_contract;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        tv_title.setText("上传采购合同照片");
        String dataStr = getIntent().getStringExtra("params");
        if (StringUtil.isNotEmpty(dataStr)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ModelUploadImage objects rather than plain maps.
            java.lang.reflect.Type type = new TypeToken<ArrayList<ModelUploadImage>>() {
            }.getType();
            ArrayList<ModelUploadImage> upList = gson.fromJson(dataStr, type);
            uploadImageBeanList.addAll(upList);//添加已经拍过的图片
        }
        imageAdapter = new UploadImageAdapter(this, 4, uploadImageBeanList);
        imageAdapter.setUploadImageType(7);
        gridView.setAdapter(imageAdapter);
    }

    @OnClick({R.id.tv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                // This check must come first because checkImageUpload returns true for an empty
                // list.
                if (uploadImageBeanList == null || uploadImageBeanList.size() == 0) {
                    ToastUtils.showToastBottom("请上传采购合同照片");
                    break;
                }
                if (!checkImageUpload()) {
                    ToastUtils.showToastBottom("请等待图片上传完成");
                    break;
                }
                Intent intent = new Intent();
                // Serialized with the same list type that initView parses, so the caller can pass
                // this string back as "params" to reopen the screen with these photos.
                intent.putExtra("contract_id", new Gson().toJson(uploadImageBeanList));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 156) {
                List<Image> mSelectPath = (List<Image>) data.getSerializableExtra("select_service_result");
                if (mSelectPath != null) {
                    int len = mSelectPath.size();
                    for (int i = 0; i < len; i++) {
                        String localUrl = mSelectPath.get(i).getPath();
                        //开始上传
                        String tokenId = UUID.randomUUID().toString();                //生成String型中的不重复的UUID
                        imageAdapter.uploadImage(localUrl, tokenId);
                        ModelUploadImage saveImage = new ModelUploadImage(0, UploadImageStatus.uploadstatus_nomarl, null, "", localUrl, tokenId);
                        uploadImageBeanList.add(saveImage);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    //判断图片是否都上传完成
    private boolean checkImageUpload() {
        for (ModelUploadImage bean : uploadImageBeanList) {
            // Any status other than success, whether pending or failed, blocks submission.
            if (bean.getUploadStatus() != UploadImageStatus.uploadstatus_success) {
                return false;
            }
        }
        return true;
    }
}
