/*
 * Uploads a JSON-encoded parameter set to a URL passed in a start intent, then shows a result
 * dialog. onCreate builds one OperatorReportopup on the application context. Each onStartCommand
 * reads the "params" and "url" extras and hands them to uploadOperatorReport. That method flattens
 * the JSON into a form map, posts it through OkHttpHelper, then stops the service and shows the
 * success or failure popup.
 */
package com.tordavex.car.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.service.popup.OperatorReportopup;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OperatorReportService extends Service {

    /**
     * Created once in onCreate, before any start command can begin an upload, and shared by every
     * upload's callbacks.
     */
    private OperatorReportopup popup;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        popup = new OperatorReportopup(Quareto.getApplication());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts this sticky service with no pending
        // start; that start is stopped without uploading.
        if (intent == null) {
            stopSelf(startId);
            return START_STICKY;
        }
        String params=intent.getStringExtra("params");
        String url=intent.getStringExtra("url");
        uploadOperatorReport(params,url);
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 运营商上报
     */
    private void uploadOperatorReport(String params, String url) {
        // Copies each top-level key with its value as a string, e.g. {"a":1,"b":{"c":2}} gives
        // a="1" and b="{"c":2}". If params is not valid JSON, the exception is printed, the map
        // stays empty and the post is still sent.
        Map<String,String>map= new HashMap<>();
        try {
            JSONObject jsonObject=new JSONObject(params);
            Iterator<String> iterator=jsonObject.keys();
            while (iterator.hasNext()){
                String key=String.valueOf(iterator.next());
                map.put(key,jsonObject.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpHelper.getInstance().post(url, map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                return null;
            }

            @Override
            public void onError(Call request, Exception e, int id) {
                // stopSelf() without a start id ends the service as soon as any one upload reports
                // back.
                stopSelf();
                // The failure popup is posted through a Handler bound to the current thread's
                // Looper rather than shown directly.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        popup.showReportFailture();
                    }
                });
            }

            @Override
            public void onResponse(Object response, int id) {
                stopSelf();
                popup.showReportSuccess();
            }

        });

    }



}
