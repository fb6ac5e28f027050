package com.tordavex.car.unit;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收集用户手机信息的工具类
 */
public class UserPhoneInfoUtil {

    private static UserPhoneInfoUtil instance;
    /**
     * One static map shared by every caller. Entries are overwritten and never removed, so keys
     * from earlier calls stay in it.
     */
    private static HashMap<String,String> infoMap = new HashMap<>();
    private static String IPURl = "http://ip.taobao.com/service/getIpInfo.php?ip=myip";
    public static UserPhoneInfoUtil getInstance(){
        if (instance == null){
            instance = new UserPhoneInfoUtil();
        }
        return instance;
    }
    /**
     * Refreshes platform, device type, API level, root flag, MAC and IMEI in the shared map. mac
     * and imei may be null.
     */
    public void getUserPhoneInfo() {
        //平台
        infoMap.put("platform","Android");
        //手机型号
        String phoneBrand = Build.BRAND;
        String phoneModel = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        infoMap.put("type",manufacturer+" "+phoneModel);
        //手机系统
        int sdkint = Build.VERSION.SDK_INT;
        // Stores the API level as text, e.g. "28", not the release name.
        infoMap.put("os",sdkint+"");
        int isroot = isRoot();
        infoMap.put("isroot",isroot+"");
        //mac地址
        String mac = getLocalMacAddress();
        infoMap.put("mac",mac);
        //获取imei
        String imei = getIMEI();
        infoMap.put("imei",imei);
        //外网ip
        getOutsideIP();

    }
    /**
     * Returns the live static map, not a copy, so later updates show through.
     */
    public HashMap<String,String> getPhoneInfo(){
        return infoMap;
    }
    /**
     * Takes "data.ip" from the lookup response. It falls back to a local IPv4 address on an empty
     * body, missing fields or bad JSON. A network error leaves "ip" unchanged. The lookup runs on
     * the calling thread (the web page's bridge thread), so the upload that follows carries "ip".
     */
    private void getOutsideIP(){
        OkCallback<String> callback = new OkCallback<String>() {

            @Override
            public String parseNetworkResponses(String response, int id) throws Exception {
                return response;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String ip;
                try {
                    if (StringUtil.isNotEmpty(response)){
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("data")){
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            if (dataObject.has("ip")) {
                                ip = dataObject.getString("ip");
                            }else {
                                ip = getPsdnIp();
                            }
                        }else {
                            ip = getPsdnIp();
                        }
                    }else {
                        ip = getPsdnIp();
                    }
                } catch (JSONException e) {
                    ip = getPsdnIp();
                }
                infoMap.put("ip",ip);
            }
        };
        try {
            Response response = OkHttpHelper.getInstance().get(IPURl, null);
            if (response != null && response.isSuccessful()) {
                callback.onResponse(callback.parseNetworkResponse(response, 0), 0);
            }
        } catch (Exception e) {
        }

    }
    /**
     * Returns the first non-loopback IPv4 address of any interface, or "" when none is found or
     * enumeration fails.
     */
    public String getPsdnIp(){
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface networkInterface = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address){
                            return inetAddress.getHostAddress().toString();
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * 1 if an su binary exists at either path, otherwise 0; errors count as 0.
     */
    public int isRoot(){
        boolean bool = false;
        try {
            bool = !(!new File("/system/bin/su").exists() && !new File("/system/xbin/su").exists());
        } catch (Exception localException) {
        }
        return bool ? 1 :0;
    }

    // 根据Wifi信息获取本地Mac
    public String getLocalMacAddress() {
        WifiManager wifi = (WifiManager)Quareto.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    public String getIMEI(){
        TelephonyManager tm = (TelephonyManager) Quareto.getApplication().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs the READ_PHONE_STATE permission and throws SecurityException without
        // it.
        return tm.getDeviceId();
    }
    public void uploadUserPhoneInfo(){
        // Refreshes the map first. Location is added only when the stored values are non-empty;
        // otherwise values from an earlier call remain and are sent.
        getUserPhoneInfo();
        String longitude = SharedPreferencesUitl.getStringData("LongitudeKey");
        String latitude = SharedPreferencesUitl.getStringData("LatitudeKey");
        if (StringUtil.isNotEmpty(longitude)){
            infoMap.put("longitude",longitude);
        }
        if (StringUtil.isNotEmpty(latitude)){
            infoMap.put("latitude",latitude);
        }
        // Fire-and-forget: the response is not parsed and errors are ignored.
        OkHttpHelper.getInstance().post("https://app.example/index.php/api/User/getUserDeviceInfo", infoMap, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(Object o, int i) {

            }
        });
    }

    public void uploadUserPhoneInfoForLogin(){
        // Sends the same payload as uploadUserPhoneInfo, but to the login endpoint.
        getUserPhoneInfo();
        String longitude = SharedPreferencesUitl.getStringData("LongitudeKey");
        String latitude = SharedPreferencesUitl.getStringData("LatitudeKey");
        if (StringUtil.isNotEmpty(longitude)){
            infoMap.put("longitude",longitude);
        }
        if (StringUtil.isNotEmpty(latitude)){
            infoMap.put("latitude",latitude);
        }
        OkHttpHelper.getInstance().post("https://app.example/index.php/api/User/getUserDeviceInfoNew", infoMap, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(Object o, int i) {

            }
        });
    }
}
