/*
 * Drives a grid of images being uploaded, plus a trailing "add" tile while fewer than maxNum
 * images are present. The grid reads a shared list of ModelUploadImage, each carrying a UUID, an
 * image URL, an upload status and a progress value, and getView draws each cell from that status.
 * The public uploadImage starts a RequestUploadImage, and its callbacks find the image again by
 * UUID, update its status or progress, and redraw the grid. Tapping the add tile opens the
 * multi-image selector (request code 156) with the current paths; tapping an image opens
 * ServicePhotoActivity (request code 0) at that position. Deleting removes the item and reports
 * the remaining count to the onDeleteListener.
 */
package com.tordavex.car.chartered.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.function.RequestUploadImage;
import com.tordavex.car.home.ui.MultiImageSelectorActivity;
import com.tordavex.car.home.ui.ServicePhotoActivity;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.glideconfig.MyImageViewTarget;
import com.quareto.sociax.thinksnsbase.utils.UnitSociax;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class UploadImageAdapterNine extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Set once in the constructor so that every cell is a square of this side length.
     */
    private int imgWidth = 0;//当前GridView一个component的宽度
    private int horizontalSpacing;
    private CopyOnWriteArrayList<ModelUploadImage> ModelUploadImageList = new CopyOnWriteArrayList<>();
    /**
     * Shared by all upload callbacks and overwritten by each one before use.
     */
    private int mPosition = -1;    //上传回调中对应图片的位置
    /**
     * startTime and endTime throttle progress redraws for all uploads together, not per image.
     */
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    private String imageUploadType;
    /**
     * Rebuilt by setArrayList on every tap, so it always matches the list order at that moment.
     */
    private ArrayList<String> imgPathList = new ArrayList<>();
    /**
     * Defaults to 9 and can be changed by setNum; it limits both the cell count and the selector's
     * maximum pick count.
     */
    int maxNum = 9;
    /**
     * Must be set before any delete icon is tapped, since the delete handler calls it without a
     * null check.
     */
    onDeleteListener monDeleteListener;

    public void setMonDeleteListener(onDeleteListener monDeleteListener) {
        this.monDeleteListener = monDeleteListener;
    }

    public UploadImageAdapterNine(Context context, int imgCount, CopyOnWriteArrayList<ModelUploadImage> ModelUploadImageList) {
        this.mContext = context;
        this.ModelUploadImageList = ModelUploadImageList;
        inflater = LayoutInflater.from(mContext);
        horizontalSpacing = UnitSociax.dip2px(context, 8);
        // Subtracts 16 dp of margin on each side and the gaps between imgCount columns. Example: a
        // 1080 px screen at density 3 gives 48 px margins and 24 px spacing, so with imgCount 4
        // the width is (1080 - 96 - 72) / 4 = 228 px.
        imgWidth = (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(16) * 2 - horizontalSpacing * (imgCount - 1)) / imgCount;
    }

    @Override
    public int getCount() {
        // Examples: an empty list gives 1 (only the add tile), 3 images give 4 (3 images plus the
        // add tile), and maxNum images give maxNum, with no add tile.
        int num = 1;
        int size = ModelUploadImageList.size();
        if (size == 0) {
            num = 1;
            return num;
        }
        if (size == maxNum) {
            num = maxNum;
        } else {
            num = size + 1;
        }
        return num;
    }

    public void setNum(int i) {
        maxNum = i;
    }

    @Override
    public ModelUploadImage getItem(int position) {
        // Valid only below the list size; getView handles the add tile at index size without
        // calling this method.
        return ModelUploadImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.create_share_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
            viewHolder.upload_service_item_progressBar = (ProgressBar) convertView.findViewById(R.id.upload_service_item_progressBar);
            viewHolder.upload_service_item_tv_progress = (TextView) convertView.findViewById(R.id.upload_service_item_tv_progress);
            viewHolder.item_delete_image = (ImageView) convertView.findViewById(R.id.item_delete_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // New square layout params are applied on every bind, so recycled cells keep the computed
        // size.
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
                imgWidth,
                imgWidth);
        viewHolder.image.setLayoutParams(viewParams);

        // The size is captured once per bind; the click listeners compare their position against
        // this value, not against the live size.
        final int iamgeListSize = ModelUploadImageList.size();
        // Exceptions thrown while binding, such as a position that no longer exists after the list
        // shrank, are printed and the cell is returned as it is.
        try {
            if (position == iamgeListSize) {//此时应该是添加图片的
                viewHolder.upload_service_item_progressBar.setVisibility(View.GONE);
                viewHolder.upload_service_item_tv_progress.setVisibility(View.GONE);
                viewHolder.item_delete_image.setVisibility(View.GONE);
                GlideUtils.createGlideImpl(R.mipmap.icon_tianjiazhaopian, mContext).into(new MyImageViewTarget(viewHolder.image));
            } else {//状态0,表示准备上传，1表示正在上传，2表示上传成功,-1表示上传失败
                ModelUploadImage modelUploadImage = ModelUploadImageList.get(position);
                String imgUrl = modelUploadImage.getImageUrl();
                int status = modelUploadImage.getUploadStatus();
                // A fresh item is moved to "doing" at 0% here so that it is drawn as in progress
                // from the first frame; this method does not start the upload itself.
                if (status == UploadImageStatus.uploadstatus_nomarl) {
                    modelUploadImage.setProgress(0);
                    modelUploadImage.setUploadStatus(UploadImageStatus.uploadstatus_doing);
                    viewHolder.upload_service_item_progressBar.setVisibility(View.VISIBLE);
                    viewHolder.upload_service_item_progressBar.setProgress(0);
                    viewHolder.upload_service_item_tv_progress.setText("0%");

                    viewHolder.upload_service_item_tv_progress.setVisibility(View.VISIBLE);
                    viewHolder.item_delete_image.setVisibility(View.GONE);
                } else if (status == UploadImageStatus.uploadstatus_Failure) {   //表示上传失败
                    viewHolder.upload_service_item_progressBar.setVisibility(View.GONE);
                    viewHolder.upload_service_item_tv_progress.setText("重新上传");
                    viewHolder.upload_service_item_tv_progress.setVisibility(View.VISIBLE);
                    viewHolder.item_delete_image.setVisibility(View.VISIBLE);
                } else if (status == UploadImageStatus.uploadstatus_doing) {
                    viewHolder.upload_service_item_progressBar.setVisibility(View.VISIBLE);
                    viewHolder.upload_service_item_tv_progress.setVisibility(View.VISIBLE);
                    int progress = modelUploadImage.getProgress();
                    viewHolder.upload_service_item_progressBar.setProgress(progress);
                    viewHolder.upload_service_item_tv_progress.setText(progress + "%");

                    viewHolder.item_delete_image.setVisibility(View.GONE);
                } else if (status == UploadImageStatus.uploadstatus_success) {
                    viewHolder.upload_service_item_progressBar.setVisibility(View.GONE);
                    viewHolder.upload_service_item_tv_progress.setVisibility(View.GONE);
                    viewHolder.item_delete_image.setVisibility(View.VISIBLE);
                }
                // Every image cell loads its picture from the stored URL, whatever its status.
                GlideUtils.createGlideImpl(imgUrl, mContext).into(new MyImageViewTarget(viewHolder.image));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The paths are collected before either activity is started, so both receive the
                // current list.
                setArrayList();
                if (position == iamgeListSize) {//点击“添加”图片
                    Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
                    // whether show camera 显示照相机
                    intent.putExtra("show_camera", true);
                    //是否审核达到要求
                    intent.putExtra("is_audit", true);
                    //最大图片选择数量
                    intent.putExtra("max_select_count", maxNum);
                    //选择模式 单选||多选
                    intent.putExtra("select_count_mode", 1);
                    //默认已选定的图i 路径list
                    intent.putStringArrayListExtra("default_list", imgPathList);
                    ((Activity) mContext).startActivityForResult(intent, 156);
                } else {
                    Intent intent = new Intent(mContext, ServicePhotoActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("imgPathList", imgPathList);
                    ((Activity) mContext).startActivityForResult(intent, 0);
                }
            }
        });
        viewHolder.upload_service_item_tv_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This listener is attached to every cell but acts only when the item's status is
                // failure. The retry reuses the same UUID, so the new callbacks can still find the
                // item.
                ModelUploadImage modelUploadImage = ModelUploadImageList.get(position);
                int status = modelUploadImage.getUploadStatus();
                if (status == UploadImageStatus.uploadstatus_Failure) {
                    modelUploadImage.setUploadStatus(UploadImageStatus.uploadstatus_doing);
                    uploadImage(modelUploadImage.getImageUrl(), modelUploadImage.getUUID());
                    viewHolder.upload_service_item_tv_progress.setText("0%");
                    viewHolder.upload_service_item_progressBar.setProgress(0);
                }
            }
        });

        viewHolder.item_delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the item at the position bound to this cell, then passes the new size to
                // the listener before redrawing.
                ModelUploadImageList.remove(position);
                monDeleteListener.onDeleteOnclick(ModelUploadImageList.size());
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /*
       * 设置图片上传方式
       * */
    public void setUploadImageType(int type) {
        // Stored as text and passed to RequestUploadImage on each upload.
        imageUploadType = "" + type;
    }

    /*
       * 上传图片
       * */
    public void uploadImage(final String url, final String UUID) {
        // The callbacks look up the item by UUID instead of keeping a position, because deletions
        // during an upload can shift indices. A result of -1 means the item has been removed, and
        // the callback is then ignored.
        new RequestUploadImage(url, UUID, imageUploadType, new RequestUploadImage.uploadImageCallBack() {
            @Override
            public void onSuccess(String attach_id) {
                mPosition = getPosition(UUID);
                if (mPosition == -1) {
                    return;
                }
                ModelUploadImage modelUploadImage = ModelUploadImageList.get(mPosition);
                modelUploadImage.setAttachId(attach_id);
                modelUploadImage.setUploadStatus(UploadImageStatus.uploadstatus_success);
                modelUploadImage.setProgress(100);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error_msg) {
                mPosition = getPosition(UUID);
                if (mPosition == -1) {
                    return;
                }
                // The toast numbers the image from 1, so index 0 appears as the first image.
                ToastUtils.showToast("第" + (mPosition + 1) + "张" + error_msg);
                ModelUploadImage modelUploadImage = ModelUploadImageList.get(mPosition);
                modelUploadImage.setUploadStatus(UploadImageStatus.uploadstatus_Failure);
                modelUploadImage.setProgress(0);
                notifyDataSetChanged();
            }

            //上传进度，至多每500毫秒刷新一次
            @Override
            public void onProgress(int progress) {
                System.out.println(progress);
                endTime = System.currentTimeMillis();
                // Because startTime is shared, at most one progress redraw happens per 500 ms
                // across all uploads, whichever image reported. A value of 100 always passes, so
                // the final progress is never dropped.
                if (endTime - startTime > 500 || progress == 100) {
                    mPosition = getPosition(UUID);
                    if (mPosition == -1) return;
                    ModelUploadImage modelUploadImage = ModelUploadImageList.get(mPosition);
                    modelUploadImage.setProgress(progress);
                    startTime = System.currentTimeMillis();
                    notifyDataSetChanged();
                }
            }
        });
    }

    public class ViewHolder {
        public ImageView image;
        public ImageView item_delete_image;
        public ProgressBar upload_service_item_progressBar;
        public TextView upload_service_item_tv_progress;
    }

    /*
          * 遍历数组  收集所有图片的路径
          *
          * */
    private void setArrayList() {

        // Clearing first and refilling in list order keeps each path's index equal to its grid
        // position, which is the index ServicePhotoActivity receives.
        imgPathList.clear();
        int size = ModelUploadImageList.size();
        for (int i = 0; i < size; i++) {
            ModelUploadImage modelUploadImage = ModelUploadImageList.get(i);
            imgPathList.add(modelUploadImage.getImageUrl());
        }
    }

    /*
     * 获得对应UUID的图片位置
     * */
    private int getPosition(String UUID) {
        // Linear scan that returns the first index whose UUID equals the given one, or -1 if none
        // matches.
        int size = ModelUploadImageList.size();
        for (int i = 0; i < size; i++) {
            ModelUploadImage modelUploadImage1 = ModelUploadImageList.get(i);
            String UUID1 = modelUploadImage1.getUUID();
            if (UUID1.equals(UUID)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Receives the number of images left after a delete.
     */
    public interface onDeleteListener {
        void onDeleteOnclick(int num);
    }
}
