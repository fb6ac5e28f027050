/*
 * Lets the user add up to nine pictures through a grid. The fragment and its UploadImageAdapter
 * share one list of ModelUploadImage entries. When the image picker returns its result (request
 * code 156), each chosen path gets a new id. The adapter then starts uploading it, and a matching
 * entry is added to the shared list. After that the count label is rewritten and the grid is
 * redrawn.
 */
package com.tordavex.car.pager.carIssueAll.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseTitleAndNotDataFragment;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.warehouseFinance.adapter.UploadImageAdapter;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import me.nereo.multi_image_selector.bean.Image;

/**
 * 上传图片
 */

public class CarImgUpFragment extends BaseTitleAndNotDataFragment {

    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    /**
     * The same list instance is given to the adapter in initView, and onActivityResult appends to
     * it. The copy-on-write type lets adding and iterating happen at the same time without
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList = new CopyOnWriteArrayList<ModelUploadImage>();
    private UploadImageAdapter imageAdapter;

    TextView tv_conetent;
    @Override
    protected void initView() {
        setHeadText("上传图片(0/9)");
        // tv_conetent has no @BindView, so it is looked up by hand from mRoot and is not cleared
        // by unbind.
        tv_conetent = (TextView) mRoot.findViewById(R.id.tv_conetent);
        imageAdapter = new UploadImageAdapter(getContext(), 4, uploadImageBeanList);
        imageAdapter.setUploadImageType(7);
        gridView.setAdapter(imageAdapter);
    }

    @Override
    public boolean isLoadNotDat() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reauestNetworkData() {

    }

    @Override
    protected void onRequestResutlStates(int loadDataStates) {

    }

    @Override
    protected void onReloadData() {

    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_img_up_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code or request code is ignored. The picker's list is read only for
        // RESULT_OK with request code 156.
        if(resultCode== Activity.RESULT_OK&&requestCode==156){

            List<Image> paths = (List<Image>) data.getSerializableExtra("select_service_result");
            if(paths!=null){
                int size = paths.size();
                for (int i = 0; i < size; i++) {
                    String path = paths.get(i).getPath();
                    // A fresh UUID ties the adapter's upload to the list entry added below, since
                    // both get the same imageid and path.
                    String imageid = UUID.randomUUID().toString();
                    imageAdapter.uploadImage(path, imageid);
                    uploadImageBeanList.add(new ModelUploadImage(0, UploadImageStatus.uploadstatus_nomarl, null, "", path, imageid));
                }
                // The count shown is the adapter count minus one. If getCount returns 4 after
                // three picks, the label reads 上传图片(3/9).
                tv_conetent.setText("上传图片(" +(imageAdapter.getCount()-1)+

                                "/9)");
                imageAdapter.notifyDataSetChanged();
            }
        }
    }
}
