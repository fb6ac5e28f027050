/*
 * Declares one callback that passes the edited photos back as a copy-on-write list of upload
 * images.
 */
package com.tordavex.car.tradingonline.callback;

import com.tordavex.car.carsource.model.ModelUploadImage;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 编辑车辆照片回调
 */
public interface TradingEditCarPhotoCallBack {
    void photoAttachIds(CopyOnWriteArrayList<ModelUploadImage> mArrayList);
}
