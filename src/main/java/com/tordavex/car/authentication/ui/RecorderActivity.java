package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.model.ModelVideo;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.unit.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 录制签字视频：点一下开始，再点一下结束，录好的视频经EventBus(ModelVideo)交给认证页面
 */
public class RecorderActivity extends BaseActivity {
    private SurfaceView sv_recorder;
    private TextView tv_record;
    private MediaRecorder recorder;
    private File videoFile;

    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, RecorderActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recorder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sv_recorder = (SurfaceView) findViewById(R.id.sv_recorder);
        tv_record = (TextView) findViewById(R.id.tv_record);
        tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
            }
        });
    }

    private void startRecord() {
        videoFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                System.currentTimeMillis() + ".mp4");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setOutputFile(videoFile.getAbsolutePath());
            recorder.setPreviewDisplay(sv_recorder.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            tv_record.setText("结束录制");
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            ToastUtils.showToast("录制失败");
        }
    }

    private void stopRecord() {
        try {
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            videoFile.delete();
            tv_record.setText("开始录制");
            ToastUtils.showToast("录制失败");
            return;
        }
        recorder.release();
        recorder = null;
        EventBus.getDefault().post(new ModelVideo(videoFile.getAbsolutePath()));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
