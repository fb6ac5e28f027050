package com.tordavex.car.authentication.model;

/**
 * 录制完成的视频，经EventBus发给认证页面
 */
public class ModelVideo {
    private String videoPath;

    public ModelVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
