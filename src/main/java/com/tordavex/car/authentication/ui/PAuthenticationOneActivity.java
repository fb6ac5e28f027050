/*
 * Entry screen for personal real-name authentication. Tapping the click area checks the face
 * permission set from JurisdictionManager, then either starts BaiduSealUtil's ID detection or
 * requests the permissions through EasyPermissions with code 1001. BaiduSealUtil is constructed
 * with this activity, which implements TSSealCallback, and onActivityResult forwards every result
 * to it. On success a popup appears, and confirming it opens PAuthenticationTwoActivity with 3,
 * caches a done flag and the result as JSON keyed by the current uid, and finishes. The cancel and
 * error callbacks do nothing.
 */
package com.tordavex.car.authentication.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.function.BaiduSealUtil;
import com.tordavex.car.authentication.function.TSSealCallback;
import com.tordavex.car.authentication.model.ModelIDCard;
import com.tordavex.car.authentication.popup.PersionFaceFinishPopup;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.jurisdiction.JurisdictionManager;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class PAuthenticationOneActivity extends BaseActivity implements TSSealCallback, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.click)
    RelativeLayout click;
    /**
     * Created in initView, and it must exist before any click or activity result because both
     * paths call it.
     */
    private BaiduSealUtil baiduSealUtil;
    Activity aty;
    SmallDialog smallDialog;
    Info info;
    PersionFaceFinishPopup persionFaceFinishPopup;

    public static void startActivity(Activity aty) {
        Intent intent = new Intent(aty, PAuthenticationOneActivity.class);
        aty.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_p_authentication_one;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("实名认证");
        smallDialog = new SmallDialog(aty);
        info = new Info("李明", "12222222222");
        baiduSealUtil = new BaiduSealUtil(this);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.tv_back, R.id.click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click:
                //执行権限
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    //已有权限
                    //人脸识别
                    baiduSealUtil.startIDDetection();
                } else {
                    //未有权限，进行动态请求
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1001,
                            JurisdictionManager.getJurisdictionManagerInst().getFacePar())
                            .setNegativeButtonText(R.string.pickerview_cancel)
                            .setPositiveButtonText("确定")
                            .setRationale("获取设备信息")
                            .setTheme(5)
                            .build());
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //百度
        baiduSealUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // The whole set is checked again because this callback can report only part of the request
        // as granted, and detection starts only when every permission is held.
        if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
            baiduSealUtil.startIDDetection();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // Any denial only shows this toast, and no new request is made.
        ToastUtils.showLongToast("获取权限失败，请去打开权限");
    }

    @Override
    public void onSuccess(final ModelIDCard authResult) {
        persionFaceFinishPopup = new PersionFaceFinishPopup(aty, new PersionFaceFinishPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                // The next screen opens with no transition, the caches are written, and then
                // finish removes this screen from the back stack.
                PAuthenticationTwoActivity.startActivity(aty, 3);
                overridePendingTransition(0, 0);
                // Each key joins a prefix with the current uid, so every user on the device gets
                // separate entries, and "1" marks this step as done.
                RequestDataCache.addRequestCacheNoTime("personauthentication" + Quareto.getMy().getUid(), "1");
                RequestDataCache.addRequestCacheNoTime("persondata" + Quareto.getMy().getUid(), new Gson().toJson(authResult));
                finish();
            }
        }, "准备好名片资料进入下一环节");
        persionFaceFinishPopup.show();
    }

    @Override
    public void onCancel(String msg) {

    }

    @Override
    public void onError(String msg) {
    }

    /**
     * Declared static so it can be built without an instance of the activity.
     */
    public static class Info {
        String name;
        String card;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public Info(String name, String card) {
            this.name = name;
            this.card = card;
        }
    }
}
