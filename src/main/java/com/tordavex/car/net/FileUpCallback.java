/*
 * Handles the OkHttp response of one file upload and carries the upload's index, type, image type
 * and a listener. FileUpManager reads the image type into the upload form and enqueues this object
 * as the request's callback. A 200 response has its body read and logged with the URL. Failures
 * and other status codes become a text message for sendError. All instances share one static
 * main-looper Handler, which the first constructor call creates.
 */
package com.tordavex.car.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FileUpCallback implements Callback {
    private int index;
    private int type;
    private static Handler mHandler;
    private static final int SEND_SUCESS =1001;
    private static final int SEND_ERROE =1002;
    public  OnUpFileLinetener mOnUpFileLinetener;
    private int imgType;

    public FileUpCallback(int index,int type,int imgType,OnUpFileLinetener onUpFileLinetener) {
        this.index=index;
        this.type=type;
        this.imgType=imgType;
        this.mOnUpFileLinetener= onUpFileLinetener;
        if (mHandler==null)
            initHander();
    }

    /**
     * FileUpManager.fileUp sends this value as the "type" form field, so it must be set before the
     * upload starts.
     */
    public int getImgType() {
        return  imgType;
    }

    private void initHander() {
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what = msg.what;
            }
        };
    }

    @Override
    public void onFailure(Call call, IOException e) {

        sendError(e.toString());

    }
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.code()==200){

            // string() reads the whole body and closes it. The other branch leaves the body
            // unread, so it closes the response itself.
            String responString = response.body().string();
            Log.i("httpRespon:","url:"+response.request().url()+"--------成功:"+responString);
        }else {

            Log.i("keey","请求错误:"+response.code());
            sendError("请求错误:"+response.code());
            response.close();

        }

    }
    private void sendError(String error){
    }



}
