/*
 * Backs a grid of car photos that upload one by one, plus a trailing "add photo" cell. Each
 * ModelUploadImage holds an upload status and a progress value, and getView draws the progress
 * bar, percentage or retry text, and delete icon from them. uploadImage starts a
 * RequestUploadImage. Its callbacks find the entry again by UUID, update its status or progress,
 * and redraw. The add cell and thumbnail taps start image picker and viewer activities, passing
 * the current list of image paths.
 */
package com.tordavex.car.tradingonline.adapter;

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

/**
 * 汽车图片适配器
 */
public class CarImageAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list, so the caller and adapter share one
     * list and changes made by either appear after the next redraw.
     */
    private CopyOnWriteArrayList<ModelUploadImage> ModelUploadImageList = new CopyOnWriteArrayList<ModelUploadImage>();
    private Context mContext;
    private LayoutInflater inflater;
    private int imgWidth = 0;
    private int horizontalSpacing;
    /**
     * Index found by the last upload callback's UUID lookup; -1 means the entry is no longer in
     * the list.
     */
    private int mPosition = -1;
    /**
     * Both fields throttle progress redraws and are shared by every running upload, so one timer
     * covers all concurrent uploads.
     */
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    private ArrayList<String> imgPathList = new ArrayList<>();
    /**
     * Stays null until setUploadImageType is called. It is passed to every RequestUploadImage as
     * is, so set it before any upload starts.
     */
    private String imageUploadType;

    public CarImageAdapter(Context context, int mNumColumns,
                           CopyOnWriteArrayList<ModelUploadImage> mlist) {
        this.mContext = context;
        ModelUploadImageList = mlist;
        inflater = LayoutInflater.from(context);
        horizontalSpacing = UnitSociax.dip2px(context, 8);
        // Cell side in pixels: a 280dp width minus 16dp padding on each side and 8dp gaps between
        // columns, split evenly. With 4 columns that is (280 − 32 − 24) / 4 = 56dp per cell.
        imgWidth = (DisplayUtil.dip2px(280) - DisplayUtil.dip2px(16) * 2 - horizontalSpacing
                * (mNumColumns - 1)) / mNumColumns;
    }

    @Override
    public int getCount() {
        int size = ModelUploadImageList.size();

        // Both branches give size + 1. The extra last cell is the add-photo tile, so 3 images give
        // 4 cells and 0 images give just the tile.
        return size == 0 ? size + 1 : size + 1;
    }

    @Override
    public ModelUploadImage getItem(int arg0) {
        // Valid only for positions below the image count; the add tile at index size has no model.
        return ModelUploadImageList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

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

        // Every cell, including the add tile, is forced to the square size computed in the
        // constructor.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgWidth, imgWidth);
        viewHolder.image.setLayoutParams(params);

        final int imageListSize = ModelUploadImageList.size();
        try {
            // The position one past the last image is the add tile: it shows only the add icon,
            // with progress, retry text and delete hidden.
            if (position == imageListSize) {
                viewHolder.upload_service_item_progressBar.setVisibility(View.GONE);
                viewHolder.upload_service_item_tv_progress.setVisibility(View.GONE);
                viewHolder.item_delete_image.setVisibility(View.GONE);
                GlideUtils.createGlideImpl(R.mipmap.icon_tianjiazhaopian, mContext).into(new MyImageViewTarget(viewHolder.image));

            } else {

                ModelUploadImage presonModelUploadImage = ModelUploadImageList.get(position);
                String imageUrl = presonModelUploadImage.getImageUrl();
                int uploadStatus = presonModelUploadImage.getUploadStatus();
                // An entry still in its initial state is moved to doing and shown at 0% the first
                // time it is bound. Drawing it does not start an upload; uploadImage must be
                // called separately.
                if (uploadStatus == UploadImageStatus.uploadstatus_nomarl) {
                    presonModelUploadImage.setProgress(0);
                    presonModelUploadImage.setUploadStatus(UploadImageStatus.uploadstatus_doing);
                    viewHolder.upload_service_item_progressBar.setVisibility(View.VISIBLE);
                    viewHolder.upload_service_item_progressBar.setProgress(0);
                    viewHolder.upload_service_item_tv_progress.setText("0%");
                    viewHolder.upload_service_item_tv_progress.setVisibility(View.VISIBLE);
                    viewHolder.item_delete_image.setVisibility(View.GONE);

                } else if (uploadStatus == UploadImageStatus.uploadstatus_Failure) {
                    viewHolder.upload_service_item_progressBar.setVisibility(View.GONE);
                    viewHolder.upload_service_item_tv_progress.setText("重新上传");
                    viewHolder.upload_service_item_tv_progress.setVisibility(View.VISIBLE);
                    viewHolder.item_delete_image.setVisibility(View.VISIBLE);

                } else if (uploadStatus == UploadImageStatus.uploadstatus_doing) {
                    viewHolder.upload_service_item_progressBar.setVisibility(View.VISIBLE);
                    viewHolder.upload_service_item_tv_progress.setVisibility(View.VISIBLE);
                    int progress = presonModelUploadImage.getProgress();
                    viewHolder.upload_service_item_progressBar.setProgress(progress);
                    viewHolder.upload_service_item_tv_progress.setText(progress + "%");
                    viewHolder.item_delete_image.setVisibility(View.GONE);

                } else if (uploadStatus == UploadImageStatus.uploadstatus_success) {
                    viewHolder.upload_service_item_progressBar.setVisibility(View.GONE);
                    viewHolder.upload_service_item_tv_progress.setVisibility(View.GONE);
                    viewHolder.item_delete_image.setVisibility(View.VISIBLE);

                }

                // Thumbnails load from the entry's image URL whatever its status.
                GlideUtils.createGlideImpl(imageUrl, mContext).into(new MyImageViewTarget(viewHolder.image));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        /* 点击图片：添加图片或查看大图 */
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds imgPathList from the current entries so the launched screen receives
                // their present URLs.
                setArrayList();
                // Tapping the add tile opens the multi-image picker, with the current paths passed
                // as "default_list" and request code 156. Tapping any other cell opens the photo
                // viewer at that index. Both cast the context to Activity, so the adapter must be
                // created with an Activity.
                if (position == imageListSize) {
                    Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
                    intent.putExtra("max_select_count", 10000);
                    intent.putExtra("show_camera", true);
                    intent.putExtra("is_audit", true);
                    intent.putExtra("select_count_mode", 1);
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

        final ViewHolder holder = viewHolder;
        // The retry text is visible only on image cells, never on the add tile. It acts only when
        // the entry's status is Failure: it marks the entry doing, starts a new upload for the
        // same path and UUID, and resets the shown progress to 0.
        viewHolder.upload_service_item_tv_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelUploadImage presonModelUploadImage = ModelUploadImageList.get(position);
                int uploadStatus = presonModelUploadImage.getUploadStatus();
                if (uploadStatus == UploadImageStatus.uploadstatus_Failure) {
                    presonModelUploadImage.setUploadStatus(UploadImageStatus.uploadstatus_doing);
                    uploadImage(presonModelUploadImage.getImageUrl(), presonModelUploadImage.getUUID());
                    holder.upload_service_item_tv_progress.setText("0%");
                    holder.upload_service_item_progressBar.setProgress(0);
                }
            }
        });
        viewHolder.item_delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the bind-time index. Uploads still running for later entries find
                // their entry again by UUID, so the index shift does not misdirect their
                // callbacks.
                ModelUploadImageList.remove(position);
                notifyDataSetChanged();
            }
        });


        return convertView;
    }

    /**
     * 设置图片上传类型
     */
    public void setUploadImageType(int type) {
        this.imageUploadType = type + "";
    }

    /**
     * Callbacks never rely on a stored index, because the list may have changed since the upload
     * started. Each looks up the UUID again, and if the entry was deleted the lookup returns -1
     * and the result is dropped.
     */
    public void uploadImage(final String filePath, final String UUID) {
        /* 图片上传接口 */
        new RequestUploadImage(filePath, UUID, imageUploadType, new RequestUploadImage.uploadImageCallBack() {
            @Override
            public void onFailure(String msg) {
                mPosition = getPosition(UUID);
                if (mPosition != -1) {
                    // The toast counts from 1 for the user, so index 0 reads as picture 1,
                    // followed by the server's message.
                    ToastUtils.showToast("第" + (mPosition + 1) + "张" + msg);
                    ModelUploadImage presonModelUploadImage = ModelUploadImageList.get(mPosition);
                    presonModelUploadImage.setUploadStatus(UploadImageStatus.uploadstatus_Failure);
                    presonModelUploadImage.setProgress(0);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(String attachId) {
                mPosition = getPosition(UUID);
                if (mPosition != -1) {
                    ModelUploadImage presonModelUploadImage = ModelUploadImageList.get(mPosition);
                    // Keeps the server's attachment id on the entry for later submission and marks
                    // it complete at 100%.
                    presonModelUploadImage.setAttachId(attachId);
                    presonModelUploadImage.setUploadStatus(UploadImageStatus.uploadstatus_success);
                    presonModelUploadImage.setProgress(100);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onProgress(int progress) {
                System.out.println(progress);
                endTime = System.currentTimeMillis();
                // Redraws at most about every 500 ms, plus always at 100. An event 300 ms after
                // the last redraw is skipped unless it reports 100, and the stored progress is
                // left unchanged.
                if ((endTime - startTime > 500) || (progress == 100)) {
                    mPosition = getPosition(UUID);
                    if (mPosition != -1) {
                        ModelUploadImage presonModelUploadImage = ModelUploadImageList.get(mPosition);
                        presonModelUploadImage.setProgress(progress);
                        startTime = System.currentTimeMillis();
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the path list in list order, so indexes in imgPathList match grid positions.
     */
    private void setArrayList() {
        imgPathList.clear();
        int size = ModelUploadImageList.size();
        for (int i = 0; i < size; i++) {
            ModelUploadImage presonModelUploadImage = ModelUploadImageList.get(i);
            String imageUrl = presonModelUploadImage.getImageUrl();
            imgPathList.add(imageUrl);
        }
    }


    public class ViewHolder {
        public ImageView image;
        public ProgressBar upload_service_item_progressBar;
        public TextView upload_service_item_tv_progress;
        public ImageView item_delete_image;

    }

    /**
     * Linear search by UUID; returns the first match's index, or -1 when none matches.
     */
    private int getPosition(String UUID) {
        int size = ModelUploadImageList.size();
        for (int i = 0; i < size; i++) {
            ModelUploadImage presonModelUploadImage = ModelUploadImageList.get(i);
            String ramdomUUID = presonModelUploadImage.getUUID();
            if (ramdomUUID.equals(UUID)) {
                return i;
            }
        }
        return -1;
    }
}
