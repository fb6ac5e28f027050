/*
 * Backs a grid of image-upload tiles. Each entry of a ModelUploadImage list shared with the caller
 * gets a thumbnail whose overlay follows its upload status, and one extra trailing tile opens the
 * multi-image picker. getView draws the tiles, and it moves an entry still in the normal status to
 * the in-progress status. uploadImage builds the request, and its callbacks find their entry by
 * UUID, write the attach id, status and progress into it, then call notifyDataSetChanged so
 * getView redraws from the model. setUploadImageType should be called before uploadImage, because
 * the type is read when each request is built.
 */
package com.tordavex.car.warehouseFinance.adapter;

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

public class UploadImageAdapter extends BaseAdapter {

    /**
     * Side length in pixels of every square thumbnail, computed once in the constructor.
     */
    private int imgWidth = 0;
    /**
     * The constructor replaces this with the caller's list, so the adapter and the caller share
     * one instance and each sees the other's additions and removals.
     */
    private CopyOnWriteArrayList<ModelUploadImage> ModelUploadImageList = new CopyOnWriteArrayList<>();
    /**
     * Index of the entry last matched by an upload callback, or -1 when that UUID is no longer in
     * the list.
     */
    private int mPosition = -1;
    /**
     * startTime and endTime throttle the progress redraws in onProgress. startTime is reset after
     * each redraw and is shared by every upload started from this adapter.
     */
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    /**
     * setArrayList rebuilds this from the model just before each tap, so the picker and the
     * preview get the current paths.
     */
    private ArrayList<String> imgPathList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private int horizontalSpacing;
    /**
     * Stays null until setUploadImageType is called.
     */
    private String imageUploadType;

    public UploadImageAdapter(Context mContext, int columnCount, CopyOnWriteArrayList<ModelUploadImage> mModelUploadImageList) {
        this.mContext = mContext;
        ModelUploadImageList = mModelUploadImageList;
        inflater = LayoutInflater.from(mContext);
        horizontalSpacing = UnitSociax.dip2px(mContext, 8);
        // The width left after two 16dp side margins and the 8dp gaps between columns is split
        // evenly. For example, on a 1080px screen at density 3 with 4 columns, (1080 - 96 - 72) /
        // 4 = 228px. Integer division drops the remainder.
        imgWidth = (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(16) * 2 - horizontalSpacing * (columnCount - 1)) / columnCount;

    }

    @Override
    public int getCount() {
        // The count is one more than the list size because the last position is the add tile; an
        // empty list still yields that single add tile.
        int size = ModelUploadImageList.size();
        if (size != 0) {
            return size + 1;
        }
        return 1;
    }

    @Override
    public ModelUploadImage getItem(int i) {
        // Valid only for positions below the list size; the add-tile position has no backing item.
        return ModelUploadImageList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.create_share_item, viewGroup, false);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.item_grida_image);
            holder.upload_service_item_progressBar = (ProgressBar) view.findViewById(R.id.upload_service_item_progressBar);
            holder.upload_service_item_tv_progress = (TextView) view.findViewById(R.id.upload_service_item_tv_progress);
            holder.item_delete_image = (ImageView) view.findViewById(R.id.item_delete_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // New square params are set on every bind, so recycled views also end up at imgWidth.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgWidth, imgWidth);
        holder.image.setLayoutParams(params);
        // The size is captured at bind time, and the click listeners below compare against this
        // value rather than the live size.
        final int iamgeListSize = ModelUploadImageList.size();
        try {
            // The position just past the last entry is the add tile: all overlays are hidden and
            // the placeholder icon is shown.
            if (position == iamgeListSize) {
                holder.upload_service_item_progressBar.setVisibility(View.GONE);
                holder.upload_service_item_tv_progress.setVisibility(View.GONE);
                holder.item_delete_image.setVisibility(View.GONE);
                GlideUtils.createGlideImpl(R.mipmap.icon_tianjiazhaopian, mContext).into(new MyImageViewTarget(holder.image));
            } else {
                ModelUploadImage ModelUploadImage = ModelUploadImageList.get(position);
                String imageUrl = ModelUploadImage.getImageUrl();
                int uploadStatus = ModelUploadImage.getUploadStatus();
                // The first bind of a new entry marks it in progress and shows 0%. The request
                // itself is started by uploadImage, not here.
                if (uploadStatus == UploadImageStatus.uploadstatus_nomarl) {
                    // 尚未上传
                    ModelUploadImage.setProgress(0);
                    ModelUploadImage.setUploadStatus(UploadImageStatus.uploadstatus_doing); // 正在上传
                    holder.upload_service_item_progressBar.setVisibility(View.VISIBLE);
                    holder.upload_service_item_progressBar.setProgress(0);
                    holder.upload_service_item_tv_progress.setText("0%");
                    holder.upload_service_item_tv_progress.setVisibility(View.VISIBLE);
                    holder.item_delete_image.setVisibility(View.GONE);
                } else if (uploadStatus == UploadImageStatus.uploadstatus_Failure) {
                    // 上传失败
                    holder.upload_service_item_progressBar.setVisibility(View.GONE);
                    // In the failure state, the progress label turns into the retry prompt, and
                    // the retry listener below handles taps on it.
                    holder.upload_service_item_tv_progress.setText("重新上传");
                    holder.upload_service_item_tv_progress.setVisibility(View.VISIBLE);
                    holder.item_delete_image.setVisibility(View.VISIBLE);
                } else if (uploadStatus == UploadImageStatus.uploadstatus_doing) {
                    // 正在上传
                    holder.upload_service_item_progressBar.setVisibility(View.VISIBLE);
                    holder.upload_service_item_tv_progress.setVisibility(View.VISIBLE);
                    // This value is written by the onProgress callback and read here on each
                    // redraw.
                    int progress = ModelUploadImage.getProgress();
                    holder.upload_service_item_progressBar.setProgress(progress);
                    holder.upload_service_item_tv_progress.setText(progress + "%");
                    holder.item_delete_image.setVisibility(View.GONE);
                } else if (uploadStatus == UploadImageStatus.uploadstatus_success) {
                    // 上传成功
                    holder.upload_service_item_progressBar.setVisibility(View.GONE);
                    holder.upload_service_item_tv_progress.setVisibility(View.GONE);
                    holder.item_delete_image.setVisibility(View.VISIBLE);
                }
                // The thumbnail is loaded from the entry's URL whatever its status is.
                GlideUtils.createGlideImpl(imageUrl, mContext).into(new MyImageViewTarget(holder.image));
            }
        } catch (Exception e) {
            // Any exception during binding is only printed, and the partly bound view is still
            // returned.
            e.printStackTrace();
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 设置图片路径列表
                setArrayList();
                // Uses the size captured at bind time, so the add-tile check matches what this
                // view showed.
                if (position == iamgeListSize) {
                    // 添加图片
                    Intent intent = new Intent(mContext,
                            MultiImageSelectorActivity.class);
                    // 是否显示拍摄图片
                    intent.putExtra("show_camera", true);
                    // 最大图片选择数量
                    intent.putExtra("max_select_count", 10000);
                    intent.putExtra("is_audit", true);
                    // 多选模式
                    intent.putExtra("select_count_mode", 1);
                    // 默认选择
                    intent.putStringArrayListExtra("default_list", imgPathList);
                    ((Activity) mContext).startActivityForResult(intent, 156);
                } else {
                    // 预览图片
                    Intent intent = new Intent(mContext, ServicePhotoActivity.class);
                    // The preview opens at the tapped index. setArrayList keeps the path list in
                    // tile order, so the index lines up with the paths.
                    intent.putExtra("position", position);
                    intent.putExtra("imgPathList", imgPathList);
                    ((Activity) mContext).startActivityForResult(intent, 0);
                }
            }
        });
        // 图片重新上传监听
        final ViewHolder viewHolder = holder;
        // Acts only when the entry is in the failure status; in any other status, tapping the
        // label does nothing.
        holder.upload_service_item_tv_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelUploadImage ModelUploadImage = ModelUploadImageList.get(position);
                if (ModelUploadImage.getUploadStatus() == UploadImageStatus.uploadstatus_Failure) {
                    ModelUploadImage.setUploadStatus(UploadImageStatus.uploadstatus_doing);
                    // Resubmits with the same path and UUID so the new callbacks find the same
                    // entry.
                    uploadImage(ModelUploadImage.getImageUrl(), ModelUploadImage.getUUID());
                    viewHolder.upload_service_item_tv_progress.setText("0%");
                    viewHolder.upload_service_item_progressBar.setProgress(0);
                }
            }
        });

        //删除图片点击事件
        holder.item_delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon is visible only in the success and failure states. A callback
                // that arrives later for a removed entry finds no UUID and is ignored.
                ModelUploadImageList.remove(position);
                UploadImageAdapter.this.notifyDataSetChanged();
            }
        });
        return view;
    }

    public class ViewHolder {
        public ImageView image;
        public ProgressBar upload_service_item_progressBar;
        public TextView upload_service_item_tv_progress;
        public ImageView item_delete_image;//删除图片
    }

    /**
     * 设置上传图片类型
     */
    public void setUploadImageType(int uploadImageType) {
        // The int is stored in decimal text form; for example, 3 becomes "3".
        this.imageUploadType = uploadImageType + "";
    }

    /**
     * 上传图片
     */
    public void uploadImage(String imgPath, final String UUID) {
        // Each callback looks its entry up by UUID instead of holding an index, because tiles can
        // be deleted while the upload runs, which shifts the indexes.
        new RequestUploadImage(imgPath, UUID, imageUploadType, new RequestUploadImage.uploadImageCallBack() {
            @Override
            public void onSuccess(String attachId) {
                // On success, the entry stores the attach id, moves to the success status and is
                // pinned at 100%.
                mPosition = getPosition(UUID);
                if (mPosition != -1) {
                    ModelUploadImage imageModel = ModelUploadImageList.get(mPosition);
                    imageModel.setAttachId(attachId);
                    imageModel.setUploadStatus(UploadImageStatus.uploadstatus_success);
                    imageModel.setProgress(100);
                    UploadImageAdapter.this.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg) {
                mPosition = getPosition(UUID);
                if (mPosition != -1) {
                    // The toast prefix is the 1-based tile number, so index 0 gives 第1张 followed
                    // by the server message.
                    ToastUtils.showToast("第" + (mPosition + 1) + "张" + msg);
                    ModelUploadImage imageModel = ModelUploadImageList.get(mPosition);
                    // Progress is reset to 0 so that a retry starts its display from zero.
                    imageModel.setUploadStatus(UploadImageStatus.uploadstatus_Failure);
                    imageModel.setProgress(0);
                    UploadImageAdapter.this.notifyDataSetChanged();
                }
            }


            @Override
            public void onProgress(int progress) {
                System.out.println(progress);
                endTime = System.currentTimeMillis();
                // Redraws only when more than 500ms have passed since the last redraw, or when
                // progress reaches 100. For reports at 100ms, 300ms and 600ms after a redraw, only
                // the 600ms one updates the model.
                if (endTime - startTime > 500 || progress == 100) {
                    mPosition = getPosition(UUID);
                    if (mPosition != -1) {
                        ModelUploadImage imageModel = ModelUploadImageList.get(mPosition);
                        imageModel.setProgress(progress);
                        startTime = System.currentTimeMillis();
                        UploadImageAdapter.this.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 储存本地数据
     */
    private void setArrayList() {
        // Cleared first and then filled in list order, so path indexes match tile positions.
        imgPathList.clear();
        int size = ModelUploadImageList.size();
        for (int i = 0; i < size; i++) {
            imgPathList.add(ModelUploadImageList.get(i).getImageUrl());
        }
    }

    /**
     * uuid 获取索引值
     */
    private int getPosition(String uuid) {
        int size = ModelUploadImageList.size();
        for (int i = 0; i < size; i++) {
            // A linear scan that returns the first matching index, or -1 when there is none.
            if (ModelUploadImageList.get(i).getUUID().equals(uuid)) return i;
        }
        return -1;
    }
}
