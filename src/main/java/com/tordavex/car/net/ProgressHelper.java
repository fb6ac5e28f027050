package com.tordavex.car.net;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * 给 multipart 请求体加上传进度：每个部分写出时累计字节数，在主线程通知 ProgressUIListener
 */
public class ProgressHelper {

    public static MultipartBody withProgress(MultipartBody body, final ProgressUIListener listener) {
        long sum = 0;
        for (MultipartBody.Part part : body.parts()) {
            try {
                sum += part.body().contentLength();
            } catch (IOException e) {
                sum = -1;
                break;
            }
        }
        final long total = sum;
        final Handler handler = new Handler(Looper.getMainLooper());
        final long[] done = {0, 0};  // 已写完部分的字节数，开始时间
        MultipartBody.Builder builder = new MultipartBody.Builder(body.boundary()).setType(body.type());
        int index = 0;
        for (MultipartBody.Part part : body.parts()) {
            final boolean first = index++ == 0;
            final RequestBody partBody = part.body();
            builder.addPart(part.headers(), new RequestBody() {
                @Override
                public MediaType contentType() {
                    return partBody.contentType();
                }

                @Override
                public long contentLength() throws IOException {
                    return partBody.contentLength();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    if (first) {
                        done[0] = 0;
                        done[1] = SystemClock.elapsedRealtime();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onUIProgressStart(total);
                            }
                        });
                    }
                    final long offset = done[0];
                    BufferedSink progressSink = Okio.buffer(Okio.sink(new ProgressOutputStream(sink.outputStream(), new ProgressCallback() {
                        @Override
                        public void onProgressChanged(long current, long max, float percent) {
                            final long bytes = offset + current;
                            long ms = Math.max(1, SystemClock.elapsedRealtime() - done[1]);
                            final float speed = bytes * 1000f / ms;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onUIProgressChanged(bytes, total, total > 0 ? (float) bytes / total : -1, speed);
                                }
                            });
                        }
                    }, partBody.contentLength())));
                    partBody.writeTo(progressSink);
                    progressSink.flush();
                    done[0] += partBody.contentLength();
                    if (total > 0 && done[0] >= total) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onUIProgressFinish();
                            }
                        });
                    }
                }
            });
        }
        return builder.build();
    }
}
