package com.tordavex.car.carsource.model;

import java.io.File;
import java.io.Serializable;

/**
 * 一张待上传/已上传的图片：
 * uploadStatus 0 未开始，1 上传中，2 已完成，-1 失败；progress 为上传进度(0-100)；
 * attachId 为服务器返回的附件id；UUID 把上传任务和列表中的条目对应起来
 */
public class ModelUploadImage implements Serializable {

    private int progress;
    private int uploadStatus;
    private File file; // 压缩后的本地文件
    private String attachId;
    private String imageUrl; // 本地路径或网络地址
    private String UUID;
    private int status; // 1 为已上传(发布车源页使用)

    public ModelUploadImage() {
    }

    public ModelUploadImage(int progress, int uploadStatus, File file, String attachId, String imageUrl, String UUID) {
        this.progress = progress;
        this.uploadStatus = uploadStatus;
        this.file = file;
        this.attachId = attachId;
        this.imageUrl = imageUrl;
        this.UUID = UUID;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
