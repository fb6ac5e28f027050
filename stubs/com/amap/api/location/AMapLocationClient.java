// Stand-in for AMap location (com.amap.api.location, not served): no location service here; the
// location comes from the system property "stub.location" as "latitude,longitude,adCode[,address]"
// (for example "31.2304,121.4737,310101,上海市黄浦区"). startLocation delivers it once to the
// listener on the main thread; stopLocation and onDestroy drop a fix not yet delivered. With the
// property unset or malformed the listener gets a failed fix (error code ERROR_CODE_FAILURE_LOCATION).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "stub.location";

    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        final AMapLocationListener target = listener;
        if (target == null) {
            return;
        }
        final AMapLocation location = read(System.getProperty(LOCATION_PROPERTY));
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onLocationChanged(location);
            }
        });
    }

    // A fix not yet delivered is dropped.
    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    static AMapLocation read(String setting) {
        AMapLocation location = new AMapLocation("lbs");
        String[] parts = setting == null ? new String[0] : setting.split(",", 4);
        try {
            if (parts.length < 3) {
                throw new IllegalArgumentException();
            }
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setAdCode(parts[2].trim());
            location.setAddress(parts.length > 3 ? parts[3].trim() : "");
            location.setTime(System.currentTimeMillis());
        } catch (IllegalArgumentException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location: set " + LOCATION_PROPERTY + " to latitude,longitude,adCode[,address]");
        }
        return location;
    }
}
