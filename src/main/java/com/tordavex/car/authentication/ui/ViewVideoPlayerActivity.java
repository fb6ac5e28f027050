package com.tordavex.car.authentication.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;

/**
 * 播放视频：extra "path" 为本地路径或网址；type 1 为自己录制的视频，可选择重新录制(返回RESULT_OK)
 */
public class ViewVideoPlayerActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_view_video_player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("path");
        int type = getIntent().getIntExtra("type", 0);
        VideoView video_view = (VideoView) findViewById(R.id.video_view);
        View tv_rerecord = findViewById(R.id.tv_rerecord);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_rerecord.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        tv_rerecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        if (path != null) {
            video_view.setVideoURI(Uri.parse(path));
            video_view.start();
        }
    }
}
