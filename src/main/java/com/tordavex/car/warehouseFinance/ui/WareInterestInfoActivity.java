/*
 * Collects a set of uploaded photos and returns them as JSON. Photos passed in as a JSON array in
 * the "params" extra are shown first. Each image returned by the picker under request code 156
 * gets a random id, is handed to the adapter for upload, and is added to the list as not yet
 * uploaded. Submit returns the whole list in the "interest" extra, but only when the list is
 * non-empty and every entry reports upload success.
 */
package com.tordavex.car.warehouseFinance.ui;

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
import com.tordavex.car.chartered.adapter.UploadImageAdapterNine;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import me.nereo.multi_image_selector.bean.Image;

public class WareInterestInfoActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    private UploadImageAdapterNine imageAdapter;
    /**
     * The same list instance is given to the adapter, so entries added here appear in the grid
     * after a notify. Being copy-on-write, checkImageUpload iterates over a snapshot even while
     * entries are being added.
     */
    private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList=new CopyOnWriteArrayList<>();

    /**
     * The string goes in the "params" extra and is read back in initView as a JSON array of
     * ModelUploadImage.
     */
    public static void startActivity(Activity activity, String carIds, int requestCode){
        Intent intent=new Intent(activity,WareInterestInfoActivity.class);
        intent.putExtra("params",carIds);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_interest_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        tv_title.setText("上传物权信息照片");
        String data=getIntent().getStringExtra("params");
        if(StringUtil.isNotEmpty(data)){
            // The TypeToken keeps the generic element type, so Gson builds ModelUploadImage
            // objects rather than maps.
            Type _type = new TypeToken<ArrayList<ModelUploadImage>>() {}.getType();
            ArrayList<ModelUploadImage> uploadImages=new Gson().fromJson(data, _type);
            uploadImageBeanList.addAll(uploadImages);
        }
        imageAdapter = new UploadImageAdapterNine(this,4,uploadImageBeanList);
        imageAdapter.setUploadImageType(5);
        gridView.setAdapter(imageAdapter);
    }

    @OnClick({R.id.tv_back,R.id.tv_submit})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                // With no photos at all, submit stays on this screen and shows a prompt.
                if(uploadImageBeanList==null||uploadImageBeanList.size()==0){
                    ToastUtils.showToastBottom("请上传物权信息照片");
                    return;
                }
                if(!checkImageUpload()){
                    ToastUtils.showToastBottom("请等待图片上传完成");
                    return;
                }
                Intent intent=new Intent();
                // Serialised with Gson into the same JSON shape that "params" accepts, so the
                // caller can pass it back in later.
                intent.putExtra("interest",new Gson().toJson(uploadImageBeanList));
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results under request code 156 with RESULT_OK are handled; every other
        // result is ignored here.
        if(resultCode==RESULT_OK&&requestCode==156){
            List<Image> list= (List<Image>) data.getSerializableExtra("select_service_result");
            if(list!=null){
                int size=list.size();
                for(int i=0;i<size;i++) {
                    String path = list.get(i).getPath();
                    // The random id links the upload the adapter starts to the entry added below.
                    String id = UUID.randomUUID().toString();
                    imageAdapter.uploadImage(path,id);
                    // The entry is added with the normal status, so submit stays blocked until
                    // this entry is marked successful.
                    uploadImageBeanList.add(new ModelUploadImage(0,UploadImageStatus.uploadstatus_nomarl,null,"",path,id));
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns true only when every entry has success status. An empty list also returns true,
     * which is why submit checks for emptiness first.
     */
    private boolean checkImageUpload(){
        for(ModelUploadImage temp:uploadImageBeanList){
            if(temp.getUploadStatus()!=UploadImageStatus.uploadstatus_success){
                return false;
            }
        }
        return true;
    }

}
