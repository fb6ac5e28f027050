/*
 * Uploads one file as a multipart POST through a shared OkHttp client and can compress it with
 * Luban first. postAsynFile builds the client on first use from the static builder, which sets
 * 30-second connect and read timeouts and adds ApiServerInterceptor. It then either sends the file
 * at once or goes through onCamera, which compresses on an IO thread and uploads from the main
 * thread. fileUp wraps the body for progress logging and enqueues the request with the caller's
 * FileUpCallback, so results arrive through OkHttp's callback methods.
 */
package com.tordavex.car.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.tordavex.car.http.ApiServerInterceptor;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class FileUpManager {
    private static OkHttpClient mOkHttpClient;
    /**
     * This builder is public and mutable, so settings added before the first postAsynFile call
     * reach the shared client. Once mOkHttpClient is built, later changes to the builder do not
     * affect it.
     */
    public static OkHttpClient.Builder builder = new OkHttpClient.Builder();

        static {
            builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
                builder.readTimeout(30000, TimeUnit.MILLISECONDS);
            builder.addInterceptor(new ApiServerInterceptor());
    }

    /**
     * If the path does not exist, this reports through onFailure with a null Call and stops;
     * FileUpCallback.onFailure uses only the exception. The existence check needs no network.
     */
    private static void onCamera(final Context context,   String filePath, final String send, final FileUpCallback mCallback) {
        File file = new File(filePath);
        if (!file.exists()){
            mCallback.onFailure(null,new IOException("path不存在"));
            return;
        }
        List<String> path=new ArrayList<>();
        path.add(filePath);

        // Luban's get() blocks, so compression runs on Schedulers.io(). The result moves back to
        // the main thread before fileUp is called. ignoreBy(100) sets Luban's size threshold below
        // which files are left uncompressed.
        Flowable.just(path)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> list) throws Exception {
                        return Luban.with(context)
                                .ignoreBy(100)
                                .load(list)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> putdate) throws Exception {
                        // Only the first compressed file is sent, which matches the single path
                        // put in the list above.
                        String s = putdate.get(0).getAbsolutePath();
                        fileUp(s,send,mCallback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Compression errors go to the same onFailure path. A Throwable that is
                        // not an IOException is wrapped so it fits the Callback signature.
                        mCallback.onFailure(null, throwable instanceof IOException
                                ? (IOException) throwable : new IOException(throwable));
                    }
                });
    }


    public static void postAsynFile(Context context, boolean isCamera, String filePath, String send, FileUpCallback mCallback){

        // The client is built on the first call and reused afterwards. fileUp needs it, and both
        // upload paths are reached only through this method.
        if (mOkHttpClient==null)
            mOkHttpClient = builder.build();

        if (isCamera) {
            onCamera(context,filePath,send,mCallback);
        }else {
            fileUp(filePath,send,mCallback);
        }


    }

    /**
     * The file is not checked here. If it is missing, the error shows up when OkHttp reads the
     * body during the send and is reported through onFailure.
     */
    private static void fileUp(String filePath,String send,FileUpCallback mCallback) {
        File file = new File(filePath);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.addHeader("Content-Type", "multipart/form-data; charset=utf-8");
        requestBuilder.url(send);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The image type is sent as text; for example, imgType 3 becomes the form value "3".
        builder.addFormDataPart("type",mCallback.getImgType()+"");
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MultipartBody.FORM, file));
        // ProgressHelper wraps the body so the listener hears about progress as bytes are written.
        // Here it only logs the start, each change with the total size, and the finish.
        MultipartBody fileRequestBody = ProgressHelper.withProgress(builder.build(), new ProgressUIListener() {

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                Log.e("keey", "onUIProgressChanged:"+totalBytes);
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                Log.e("keey", "onUIProgressFinish:");
            }

            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
                Log.e("keey", "onUIProgressStart:"+totalBytes);
            }


        });
        requestBuilder.post(fileRequestBody);
        Call call = mOkHttpClient.newCall(requestBuilder.build());
        // enqueue runs the request on OkHttp's dispatcher threads, so FileUpCallback's methods run
        // off the main thread.
        call.enqueue(mCallback);
    }

}
