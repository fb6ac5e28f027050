/*
 * Runs the splash screen, which makes sure the login permissions are granted before a short
 * countdown leads to the next screen. onCreate looks up the views, then either starts the
 * countdown or asks for the permissions; onPermissionsGranted starts it too. SplashHandler counts
 * down on COUNT messages, one per second, and on INIT_OK opens GuideActivity on the first launch
 * or MainActivity after that, then finishes. A tap on the skip label sends INIT_OK straight away.
 * getOpen and download fetch the opening-ad settings, download the image and record its URL, local
 * path and link in RequestDataCache.
 */
package com.tordavex.car.home.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.DirManager;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.ModelAdvertisement;
import com.tordavex.car.jurisdiction.JurisdictionManager;
import com.tordavex.car.pager.Lanuger.Activity.GuideActivity;
import com.tordavex.car.unit.DownloadFileUtil;
import com.tordavex.car.unit.SharedPreferencesUitl;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.zyf.vc.utils.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 启动页
 */

@RequiresApi(api = Build.VERSION_CODES.M)
public class WelcomeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private ImageView iv_main;


    /**
     * Message codes for SplashHandler: INIT_OK leaves the screen; COUNT is one countdown tick
     * whose arg1 holds the seconds left.
     */
    private static final int INIT_OK = 0;

    protected SplashHandler handlerActivity;
    private TextView tv_skipAd;
    private static final int COUNT = 1;
    /**
     * The cached ad image URL and local file path; getOpen loads them and download's success
     * callback reads adLocal to delete the old file.
     */
    String adIntent, adLocal;
    private String url = "http://assets.example/business/20180222/5a8ea24eb1ec9.png";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        methodRequiresTwoPermission();

    }


    /**
     * With the permissions already held the countdown starts at once; otherwise EasyPermissions
     * shows the rationale and its answer arrives in onPermissionsGranted or onPermissionsDenied
     * under request code 1001.
     */
    private void methodRequiresTwoPermission() {
        if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getLoginPars())) {
            adCountDown();
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 1001, JurisdictionManager.getJurisdictionManagerInst().getLoginPars())
                            .setNegativeButtonText(R.string.pickerview_cancel)
                            .setPositiveButtonText("确定")
                            .setRationale("获取设备信息")
                            .setTheme(5)
                            .build());
        }
    }

    /**
     * The skip label sends INIT_OK whenever it is tapped, even before permissions are granted, so
     * it also works when the countdown never started.
     */
    private void initView() {
        tv_skipAd = (TextView) findViewById(R.id.tv_skip_ad);

        iv_main = (ImageView) findViewById(R.id.iv_main);
        handlerActivity = new SplashHandler();
        tv_skipAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlerActivity.sendEmptyMessage(INIT_OK);
            }
        });

    }

    private void adCountDown() {
        // Starting at 1: the label shows 1, a second later it shows 0, and that tick sends
        // INIT_OK, so the splash lasts about one second.
        Message msg = handlerActivity.obtainMessage(COUNT);
        msg.arg1 = 1;
        handlerActivity.sendMessage(msg);
    }

    /**
     * 请求验证成功后会调用
     *
     * @param requestCode The request code passed in {@link #methodRequiresTwoPermission()}
     * @param perms       The requested permission list.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        adCountDown();
    }

    /**
     * 请求失败后会调用
     *
     * @param requestCode The request code passed in {@link #methodRequiresTwoPermission()}
     * @param perms       The requested permission list.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a toast is shown; the countdown does not start, so the skip label is then the only
        // way to leave.
        ToastUtils.showLongToast("获取权限失败，请去打开权限");
    }

    private class SplashHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {


                case INIT_OK:
                    // A second INIT_OK (skip tapped twice, or skip as the countdown ends) finds the
                    // screen already finishing and starts nothing more.
                    if (isFinishing()) {
                        break;
                    }

                    // Drops any pending tick so the label stops updating and no second INIT_OK is
                    // queued after a skip.
                    handlerActivity.removeMessages(COUNT);

                    // While this flag reads false the guide is opened and the flag is saved as
                    // true, so every later launch goes to MainActivity.
                    if (!SharedPreferencesUitl.getBooleanData("is_irst_Start")) {
                        SharedPreferencesUitl.saveBooleanData("is_irst_Start", true);
                        Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
                        startActivity(intent);

                        // Turns off the transition animation for the guide path only; the
                        // MainActivity path keeps the default.
                        overridePendingTransition(0, 0);

                        finish();
                    } else {
                        Intent mainIntent = new Intent();
                        mainIntent.setClass(WelcomeActivity.this, MainActivity.class);
                        startActivity(mainIntent);
                        finish();
                    }
                    break;
                case COUNT:
                    int count = msg.arg1;
                    tv_skipAd.setText("跳过 : " + count);
                    if (count > 0) {
                        // A fresh message is needed because the one being handled is recycled
                        // after handleMessage returns.
                        Message msg2 = obtainMessage(COUNT);
                        msg2.arg1 = count - 1;
                        sendMessageDelayed(msg2, 1000);
                    } else {
                        sendEmptyMessage(INIT_OK);
                    }
                    break;
            }

        }
    }

    ModelAdvertisement model;

    //请求开屏接口
    public void getOpen() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("picture_size", "android");
        // Network errors are ignored, so a failed request leaves the cached ad values unchanged.
        OkHttpHelper.getInstance().post("https://api.example/index.php/api/Common/open_window", params, new OkCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                // An empty body becomes null, which onResponse skips.
                if (StringUtil.isNotEmpty(s))
                    return s;
                else {
                    return null;
                }
            }

            @Override
            public void onResponse(Object response, int i) {
                if (response != null) {
                    model = new Gson().fromJson(response.toString(), ModelAdvertisement.class);
                    if (model.getStatus() == 1) {
                        if (model.getData().getIs_open() == 1) {
                            if (StringUtil.isNotEmpty(model.getData().getImg())) {
                                adIntent = RequestDataCache.getRequestCacheNoTime("advertisement_intent");
                                adLocal = RequestDataCache.getRequestCacheNoTime("advertisement_local");
                                // If the image URL matches the cached one, it is downloaded again
                                // only when a cached path is recorded but its file is gone, and
                                // nothing is deleted. A different URL triggers a download that
                                // deletes the old file. If the URL matches but no path is cached,
                                // nothing happens.
                                if (model.getData().getImg().equals(adIntent)) {
                                    if (StringUtil.isNotEmpty(adLocal) && !fileIsExists(adLocal)) {
                                        download(false);
                                    }
                                } else {
                                    download(true);
                                }

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Saves into the data cache directory. The success callback reads the shared model field when
     * the download ends, so it relies on getOpen having set model. It records the image URL and
     * the new path, and deletes the old file first only when isDelete is true and that file
     * exists.
     */
    public void download(boolean isDelete) {
        String localPath = DirManager.getInstance().getDirByTarget(DirManager.DirType.DATA_CACHE_DIR, false).getAbsolutePath();
        DownloadFileUtil.getInstance().download(model.getData().getImg(), localPath, new DownloadFileUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                if (StringUtil.isNotEmpty(adLocal) && fileIsExists(adLocal) && isDelete) {
                    FileUtil.deleteFile(adLocal);
                }
                RequestDataCache.addRequestCacheNoTime("advertisement_intent", model.getData().getImg());
                RequestDataCache.addRequestCacheNoTime("advertisement_local", path);
                if (StringUtil.isNotEmpty(model.getData().getUrl())) {
                    // An empty link leaves any earlier advertisement_skip value in place.
                    RequestDataCache.addRequestCacheNoTime("advertisement_skip", model.getData().getUrl());
                }
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {

            }
        });
    }

    /**
     * 判断一个文件是否存在
     * <p>
     * param filename
     * 指定文件路径
     */
    public boolean fileIsExists(String filename) {
        // A null filename makes the File constructor throw NullPointerException; the catch turns
        // that into false, like a missing file.
        boolean isFileExist = false;

        try {
            File f = new File(filename);

            if (f.exists()) {
                isFileExist = true;

            } else {
                isFileExist = false;
            }

        } catch (Exception e) {
            isFileExist = false;
        }

        return isFileExist;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.welcome_activity;
    }
}
