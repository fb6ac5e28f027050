package com.tordavex.car.unit;

import android.os.Handler;
import android.os.Looper;

import com.tordavex.car.http.ApiServerInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：把 url 下载到 saveDir 目录（文件名取 url 最后一段），进度与结果在主线程回调
 */
public class DownloadFileUtil {

    private static DownloadFileUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadFileUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadFileUtil();
        }
        return downloadUtil;
    }

    private DownloadFileUtil() {
        okHttpClient = new OkHttpClient.Builder().addInterceptor(new ApiServerInterceptor()).build();
    }

    /**
     * @param url      下载地址
     * @param saveDir  保存的目录
     * @param listener 成功时给出文件的绝对路径；失败时删掉没下完的文件
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            // url 为空或不是 http(s) 地址
            failed(listener);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    failed(listener);
                    return;
                }
                File dir = new File(saveDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String name = getNameFromUrl(url);
                if (name.length() == 0) {
                    // url 以 "/" 结尾，没有文件名
                    response.close();
                    failed(listener);
                    return;
                }
                File file = new File(dir, name);
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = body.byteStream();
                    fos = new FileOutputStream(file);
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[2048];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            final int progress = (int) (sum * 100 / total);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloading(progress);
                                }
                            });
                        }
                    }
                    fos.flush();
                    fos.close();
                    fos = null;
                    final String path = file.getAbsolutePath();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(path);
                        }
                    });
                } catch (IOException e) {
                    closeQuietly(fos);
                    fos = null;
                    file.delete();
                    failed(listener);
                } finally {
                    closeQuietly(fos);
                    response.close();
                }
            }
        });
    }

    private void failed(final OnDownloadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    private static void closeQuietly(FileOutputStream fos) {
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * url 最后一个 "/" 之后的部分（去掉 ? 后的参数）
     */
    private static String getNameFromUrl(String url) {
        String name = url;
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }

    public interface OnDownloadListener {
        /**
         * 下载成功，path 为保存的文件
         */
        void onDownloadSuccess(String path);

        /**
         * 下载进度 0..100
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
