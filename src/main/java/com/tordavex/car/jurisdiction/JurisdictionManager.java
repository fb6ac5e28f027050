/*
 * Keeps fixed groups of Android runtime permission names and reports whether the app still lacks
 * any permission in the full group. A single shared instance comes from
 * getJurisdictionManagerInst. checkJurisdiction inspects only the pars array, while the other
 * getters hand out narrower groups, such as launch, login, face, camera or contacts, for callers
 * to request themselves.
 */
package com.tordavex.car.jurisdiction;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;

/**
 * 权限控制管理
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class JurisdictionManager {

    private static JurisdictionManager mJurisdictionManager;

    /**
     * This is the full set examined by checkJurisdiction; adding a permission here makes its
     * absence count as missing.
     */
    private final String[] pars = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_SMS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private final String[] launchPars = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    // 登录必须获取参数
    private final String[] facilityPars = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // 人脸权限使用
    private final String[] htPar = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};

    // 短信及通话记录
    private final String[] smsAndCal = {
            Manifest.permission.READ_SMS,
            Manifest.permission.READ_CALL_LOG
    };

    // 位置信息
    private final String[] locAddress = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private final String[] conts = {
            Manifest.permission.READ_CONTACTS
    };

    private final String[] imgGame = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private final String[] cameraPars = {
            Manifest.permission.CAMERA
    };

    /**
     * Filled from the first Activity passed to checkJurisdiction and reused on every later call.
     */
    private PackageManager packageManager;

    private JurisdictionManager(){

    }

    /**
     * Lazily creates the single instance. The second null check inside the lock keeps two threads
     * that both saw null from creating two instances.
     */
    public static JurisdictionManager getJurisdictionManagerInst(){
        if(mJurisdictionManager == null){
            synchronized (JurisdictionManager.class){
                if(mJurisdictionManager == null){
                    mJurisdictionManager = new JurisdictionManager();
                }
            }
        }
        return mJurisdictionManager;
    }

    /**
     * 判断是否缺少权限
     */
    public boolean checkJurisdiction(Activity activity){
        // Below API 23, permissions are granted at install time, so nothing is reported missing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        if(packageManager == null){
            packageManager = activity.getPackageManager();
        }

        boolean missing = false;
        // The loop does not stop at the first denial; it checks every entry, and one denied
        // permission is enough to return true. Example: everything granted except CAMERA gives
        // true.
        for(int i = 0;i < pars.length;i ++){
            int result = packageManager.checkPermission(pars[i],activity.getPackageName());
            if(result != PackageManager.PERMISSION_GRANTED){
                missing = true;
            }
        }
        return missing;
    }

    /**
     * 返回全部权限
     */
    public String[] getAllJurisdiction(){
        // Returns the field array itself, so element changes made by one caller are seen by every
        // later caller.
        return pars;
    }

    public String[] getLaunchPars(){
        return launchPars;
    }
    public String[] getImgGame(){
        return imgGame;
    }

    /**
     * Despite the method name, this returns facilityPars, the group marked as required for login.
     */
    public String[] getLoginPars(){
        return facilityPars;
    }

    /**
     * Returns htPar, camera plus audio recording, the group marked for face use.
     */
    public String[] getFacePar(){
        return htPar;
    }

    public String[] getCameraPars(){
        return cameraPars;
    }

    public String[] getSmsAndCal(){
        return smsAndCal;
    }

    public String[] getLocAddress(){
        return locAddress;
    }

    public String[] getConts(){
        return conts;
    }

}
