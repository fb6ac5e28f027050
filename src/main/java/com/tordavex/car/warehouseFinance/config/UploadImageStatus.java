/*
 * Pairs an upload state code with a progress value, and both can be changed through setters. The
 * state constants are -1 failure, 0 not started, 1 uploading and 2 success. The constructor
 * overwrites the defaults of 0 and accepts any int without checking it.
 */
package com.tordavex.car.warehouseFinance.config;

/**
 * 上传进度
 */
public class UploadImageStatus {
    public static final int uploadstatus_nomarl = 0;//未开始上传
    public static final int uploadstatus_doing = 1;//上传中
    public static final int uploadstatus_success = 2;//上传成功
    public static final int uploadstatus_Failure = -1;//上传失败
    private int uploadStatus = uploadstatus_nomarl;
    private int progress = 0;

    public UploadImageStatus(int status, int progress) {
        this.uploadStatus = status;
        this.progress = progress;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
