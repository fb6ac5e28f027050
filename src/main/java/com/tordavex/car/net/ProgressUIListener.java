package com.tordavex.car.net;

/**
 * 上传进度，在主线程回调
 */
public abstract class ProgressUIListener {

    public void onUIProgressStart(long totalBytes) {
    }

    /**
     * percent 为 0~1，speed 为每秒字节数
     */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onUIProgressFinish() {
    }
}
