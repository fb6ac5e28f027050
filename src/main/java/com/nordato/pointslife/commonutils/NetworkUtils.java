/*
 * Answers connectivity questions from ConnectivityManager's active network. getNetworkType maps
 * that network to "MOBILE", "WIFI", "UNKNOW_TYPE" or "NONE". isCurrentWifi and hasCategoryNetWork
 * compare this string and keep their answers in static fields for 3000 ms, so calls within that
 * window skip the system query. isNetwork is a connectivity check that does not throw, and
 * canLoadUrl combines it with UriUtils.isNetworkUrl and, for WIFI, the cached wifi check. The
 * static fields are shared by all callers with no synchronization.
 */
package com.nordato.pointslife.commonutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nordato.pointslife.commonutils.config.NetWorkType;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";
    /**
     * The reuse window in milliseconds for both cached answers.
     */
    private static final long interval = 3000;
    /**
     * A time of 0 means the answer was never queried, so the first call always goes to the system.
     */
    private static long last_network_time=0;
    private static long last_wifi_time=0L;
    private static boolean last_wifi_result =false;
    private static boolean last_network_result =false;
    /**
     * The type that last_network_result was computed for; a cached answer is reused only for the
     * same type.
     */
    private static NetWorkType last_network_type=null;

    public static String getNetworkType(Context context) throws Exception {

        StackTraceUtils.checkContext(context);
        String type = "NONE";
        // The service is taken from the application context.
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            Logger.e(TAG, "getNetworkType()-->无法获取connectivityManager");
            // A missing manager reports "UNKNOW_TYPE" rather than "NONE".
            return "UNKNOW_TYPE";
        }
        NetworkInfo networkInfo =connectivity.getActiveNetworkInfo();
        if(networkInfo!=null&&networkInfo.isConnected()){
            switch(networkInfo.getType()){
                case ConnectivityManager.TYPE_MOBILE:
                    type="MOBILE";
                break;
                case ConnectivityManager.TYPE_WIFI:
                    type="WIFI";
                    break;
                default:
                    Logger.e(TAG, "未知的网络类型,类型id: " + networkInfo.getType() + ", 名称: " + networkInfo.getTypeName());
                    type="UNKNOW_TYPE";
                break;
            }
        }else {
            // A network that is available but not connected differs only in the log line; the
            // result is "NONE" either way.
            if(networkInfo!=null&&networkInfo.isAvailable()){
                Logger.d(TAG, "网络未连接,但是已保存");
            }else{
                Logger.d(TAG, "无有效网络");
            }
            type="NONE";
        }
        return type;
    }
    /**
     * Swallows any exception and then returns false, so callers need no try block.
     */
    public static boolean isNetwork(Context context){

        boolean connected=false;
        try {
            StackTraceUtils.checkContext(context);
            ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo networkInfo=connectivity.getActiveNetworkInfo();
                if(networkInfo!=null&&networkInfo.isConnected())
                    connected=true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return connected;
    }

    public static boolean isCurrentWifi(Context context) throws Exception{
        long current_time=System.currentTimeMillis();
        // A call within 3000 ms of the last system query returns the stored answer without
        // querying the system.
        if(last_wifi_time!=0&&current_time- last_wifi_time <interval){
            return last_wifi_result;
        }
        StackTraceUtils.checkContext(context);
        String type=getNetworkType(context);
        // Trim and a case-insensitive compare match "WIFI". For example, after a query at 10000
        // ms, a call at 12500 returns the stored answer, while a call at 13000 queries again
        // because 3000 is not below the interval.
        last_wifi_result=type.trim().equalsIgnoreCase("wifi");
        last_wifi_time=current_time;
        return last_wifi_result;
    }
    public static boolean hasCategoryNetWork(Context context)throws Exception{
        return hasCategoryNetWork(context, NetWorkType.ALL);
    }
    public static boolean hasCategoryNetWork(Context context,NetWorkType type) throws Exception{
        long current_time=System.currentTimeMillis();
        // Uses the same 3000 ms reuse as isCurrentWifi, tracked in separate fields and per type.
        if(last_network_time!=0&&current_time-last_network_time <interval&&type==last_network_type){
            return last_network_result;
        }
        StackTraceUtils.checkContext(context);
        String after_type=getNetworkType(context).trim();
        switch (type){
            case ALL:
                // UNKNOW_TYPE and NONE both give false for ALL.
                last_network_result=(after_type.equalsIgnoreCase("wifi")||after_type.equalsIgnoreCase("mobile"));
                break;
            case WIFI:
                // Queries the system a second time instead of reusing after_type.
                last_network_result=(getNetworkType(context).trim().equalsIgnoreCase("wifi"));
                break;
            case MOBILE:
                last_network_result=(getNetworkType(context).trim().equalsIgnoreCase("mobile"));
                break;
            // Always false, although the system was still queried above.
            case UNKNOW:
            case NONE:
                last_network_result=false;
                break;
        }
        // Stored for every type, so the next call compares against this time and type.
        last_network_time=current_time;
        last_network_type=type;
        return last_network_result;
    }
    /**
     * @param type   WIFI:代表只有在wifi情况下去加载对应url
     */
    public static boolean canLoadUrl(String url,Context context,NetWorkType type)throws Exception{
        // Returns false without a network; for a network URL with type WIFI, returns the cached
        // wifi check; in every other case returns true.
        StackTraceUtils.checkContext(context);
        if(isNetwork(context)){
            if(UriUtils.isNetworkUrl(url)){
                // Only WIFI has a case, so any other type falls through to the true below.
                switch (type){
                    case WIFI:
                        boolean iscurrent_wifi=NetworkUtils.isCurrentWifi(context);
                        if(iscurrent_wifi){
                            return true;
                        }else {
                            return false;
                        }
                }
            }
            return true;
        }
        return false;
    }
}
