/*
 * Drives an enterprise verification screen: the user photographs company documents, can record a
 * signing video, and submits everything together with identity data read from a per-user cache.
 * Each camera capture comes back through onActivityResult, where it is compressed, shown in its
 * ImageView and uploaded. The upload callback then writes the returned attachment id into the
 * matching FileIdBen slot by comparing file paths. Recorded videos arrive as ModelVideo events
 * over EventBus and are uploaded separately into video_attachId. The submit handler checks that
 * every id required by the chosen licence type and by the manager and signer toggles is present
 * before submitCompanyINfo posts them.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.function.SimpalViewFunction;
import com.tordavex.car.authentication.model.ModelIDCard;
import com.tordavex.car.authentication.model.ModelSamplePic;
import com.tordavex.car.authentication.model.ModelVideo;
import com.tordavex.car.authentication.popup.ConpanyTypePupup;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.StaticInApp;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.jurisdiction.JurisdictionManager;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.BitmapUtil;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.popup.TopEmailPupup;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.ImageUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.zhy.http.okhttp.callback.Callback;
import com.zyf.vc.utils.FielProviderUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.utils.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Screen state lives in plain fields shared by click handlers, activity results and network
 * callbacks. type, isManage and isSign hold the user's choices, fileID and video_attachId hold
 * upload results, and model holds the sample pictures.
 */
public class HFAuthenticationTwoActivity extends BaseActivity {
    /**
     * Its on-screen position is the anchor for the email popups, which open directly below it.
     */
    @BindView(R.id.view_header_line)
    View view_header_line;
    /**
     * Same object as this; it is kept so anonymous callbacks can reach the activity for
     * runOnUiThread and toasts.
     */
    Activity aty;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Progress dialog shown during uploads and requests. Each path that shows it dismisses it in
     * its parse, error or response callback.
     */
    SmallDialog smallDialog;

    @BindView(R.id.company_type)
    TextView company_type;

    /**
     * Picker for the licence type. Its confirm listener, set in initView, updates type and which
     * document sections are visible.
     */
    ConpanyTypePupup conpanyTypePupup;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.c_authentication_submit)
    TextView c_authentication_submit;

    @BindView(R.id.tv_back)
    TextView tv_back;


    @BindView(R.id.ima_yingye)
    ImageView ima_yingye;
    @BindView(R.id.ima_zuzhi)
    ImageView ima_zuzhi;
    @BindView(R.id.ima_shui)
    ImageView ima_shui;
    @BindView(R.id.ima_example_yingye)
    ImageView ima_example_yingye;
    @BindView(R.id.ima_example_zhuzhi)
    ImageView ima_example_zhuzhi;
    @BindView(R.id.ima_example_shui)
    ImageView ima_example_shui;

    @BindView(R.id.ima_example_shouquan)
    ImageView ima_example_shouquan;

    @BindView(R.id.ima_shouquan)
    ImageView ima_shouquan;

    @BindView(R.id.ima_confirmation_letter)
    ImageView ima_confirmation_letter;

    @BindView(R.id.ima_confirmation_letter_sample)
    ImageView ima_confirmation_letter_sample;
    @BindView(R.id.ima_confirmation_video_sample)
    ImageView ima_confirmation_video_sample;

    @BindView(R.id.ima_confirmation_video)
    ImageView ima_confirmation_video;

    @BindView(R.id.sign)
    ImageView sign;
    @BindView(R.id.manage)
    ImageView manage;

    @BindView(R.id.ly_zuzhi)
    LinearLayout ly_zuzhi;
    @BindView(R.id.ly_yingye)
    LinearLayout ly_yingye;
    @BindView(R.id.ly_shui)
    LinearLayout ly_shui;
    @BindView(R.id.ly_manage)
    LinearLayout ly_manage;
    @BindView(R.id.ly_sign)
    LinearLayout ly_sign;

    @BindView(R.id.rl_yingye_df)
    RelativeLayout rl_yingye_df;
    @BindView(R.id.rl_shouquan_df)
    RelativeLayout rl_shouquan_df;
    @BindView(R.id.rl_shouquan_v_df)
    RelativeLayout rl_shouquan_v_df;
    @BindView(R.id.rl_mshouquan_df)
    RelativeLayout rl_mshouquan_df;
    @BindView(R.id.rl_zuzhi_df)
    RelativeLayout rl_zuzhi_df;
    @BindView(R.id.rl_shui_df)
    RelativeLayout rl_shui_df;
    /**
     * Holds the most recently opened email popup so requestService can dismiss it once the server
     * accepts the request. Each new popup replaces the reference.
     */
    private TopEmailPupup mtopEmailPupup;

    /**
     * Starts the screen without extras. The data it needs comes from the cache and from the
     * network calls made in initView.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, HFAuthenticationTwoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_h_f_authentication_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen before a recording finishes, or onMessage would miss the
        // ModelVideo event. It is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        aty = HFAuthenticationTwoActivity.this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the super call stops EventBus from delivering events to an activity
        // that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        tv_title.setText("高级认证");
        smallDialog = new SmallDialog(aty);
        // Starts with all ids and paths null, so no document counts as uploaded yet.
        fileID = new FileIdBen();
        // The int in each CompanyType is what the picker hands back as type. With 0, submission
        // needs three separate certificates; with 1, it needs only the business licence.
        list.add(new CAuthenticationActivity.CompanyType("单独营业执照", 0));
        list.add(new CAuthenticationActivity.CompanyType("多证合一", 1));
        conpanyTypePupup = new ConpanyTypePupup(aty, list, "营业执照类型");
        conpanyTypePupup.setOnConfirmclickListener(new ConpanyTypePupup.onConfirmclickListener() {
            @Override
            public void onSaleOnclick(String sale, int type) {
                //0 单独非自然人
                company_type.setText(sale);
                // Written to the activity field rather than kept in the listener parameter,
                // because the submit handler reads it later.
                HFAuthenticationTwoActivity.this.type = type;

                // Type 0 shows the organization-code and tax sections. Type 1 hides them, because
                // validation and submission then use only the business licence. Any other value
                // changes neither.
                if (type == 0) {     // 单独非自然人
                    ly_yingye.setVisibility(View.VISIBLE);
                    ly_zuzhi.setVisibility(View.VISIBLE);
                    ly_shui.setVisibility(View.VISIBLE);
                } else if (type == 1) {    //多证合一非自然人
                    ly_yingye.setVisibility(View.VISIBLE);
                    ly_zuzhi.setVisibility(View.GONE);
                    ly_shui.setVisibility(View.GONE);
                }
            }
        });
        // The cache key is a fixed prefix plus the user id, so each user reads only their own
        // identity data. submitCompanyINfo deletes this same key on success.
        String cacheData = RequestDataCache.getRequestCacheNoTime("high_f_authentication_data" + Quareto.getMy().getUid());
        if (StringUtil.isNotEmpty(cacheData)) {
            // Stays null when the cache is empty; submitCompanyINfo reads its fields when building
            // the request.
            modelIDCard = new Gson().fromJson(cacheData, ModelIDCard.class);
        }
        // Both requests start here without waiting on each other. They complete independently and
        // update different views.
        getCompanyInfo();
        getSamplePic();
    }

    /**
     * One handler serves every clickable view. Each case does one of these: toggles a role, opens
     * the camera with a request code that names a document slot, opens an email popup, validates
     * and submits, or previews a sample.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.download, R.id.tv_download, R.id.c_authentication_submit, R.id.company_type, R.id.tv_back, R.id.ima_confirmation_video, R.id.rl_shouquan_df, R.id.rl_yingye_df, R.id.rl_shouquan_v_df, R.id.rl_mshouquan_df, R.id.rl_zuzhi_df, R.id.rl_shui_df, R.id.ima_yingye, R.id.ima_zuzhi, R.id.ima_shui, R.id.ima_shouquan, R.id.ima_confirmation_letter, R.id.manage, R.id.sign, R.id.rl_download, R.id.ima_confirmation_video_sample, R.id.ima_confirmation_letter_sample, R.id.ima_example_zhuzhi, R.id.ima_example_yingye, R.id.ima_example_shui, R.id.ima_example_shouquan})
    public void onClick(View view) {
        switch (view.getId()) {
            // The manager toggle works only when the user's manager status is none of 0, 1 or 3.
            // Otherwise a toast says the company already has a manager. isManage flips between 0
            // and 1, and the manager-letter section's visibility follows it.
            case R.id.manage:
                if (Quareto.getMy().getManager_status() != 0 &&
                        Quareto.getMy().getManager_status() != 1 &&
                        Quareto.getMy().getManager_status() != 3) {
                    if (isManage == 0) {
                        //选中
                        ly_manage.setVisibility(View.VISIBLE);
                        manage.setImageResource(R.mipmap.icon_hign_xuan);
                        isManage = 1;
                    } else {
                        //没选中
                        ly_manage.setVisibility(View.GONE);
                        manage.setImageResource(R.mipmap.icon_hign_wei);
                        isManage = 0;
                    }
                } else {
                    ToastUtils.showToast("企业内已有管理员");
                }

                break;
            // Same rule as the manager toggle, using the sign status and isSign. It controls the
            // signer confirmation-letter and video section.
            case R.id.sign:
                if (Quareto.getMy().getSign_status() != 0 &&
                        Quareto.getMy().getSign_status() != 1 &&
                        Quareto.getMy().getSign_status() != 3) {
                    if (isSign == 0) {
                        //选中
                        ly_sign.setVisibility(View.VISIBLE);
                        sign.setImageResource(R.mipmap.icon_hign_xuan);
                        isSign = 1;
                    } else {
                        //没选中
                        ly_sign.setVisibility(View.GONE);
                        sign.setImageResource(R.mipmap.icon_hign_wei);
                        isSign = 0;
                    }
                } else {
                    ToastUtils.showToast("企业内已有签章人");
                }

                break;
            // The request code passed to showCameraAction selects the slot in onActivityResult: 1
            // business licence, 2 organization code, 3 tax, 4 manager letter, 5 signer letter. The
            // placeholder layout and the image itself open the same capture.
            case R.id.rl_yingye_df:
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    //有权限，直接拍照
                    showCameraAction(1);
                } else {//没有权限，申请权限。
                    // Without the permission this branch only asks for it and starts no capture,
                    // so the camera does not open on this tap.
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1001, JurisdictionManager.getJurisdictionManagerInst().getFacePar())

                            .setNegativeButtonText(R.string.pickerview_cancel)
                            .setPositiveButtonText("确定")
                            .setRationale("获取设备信息")
                            .setTheme(5)
                            .build());
                }
                break;
            // rl_shouquan_df opens slot 5 (signer letter), like ima_confirmation_letter.
            // rl_mshouquan_df opens slot 4 (manager letter), like ima_shouquan.
            case R.id.rl_shouquan_df:
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    //有权限，直接拍照
                    showCameraAction(5);
                } else {//没有权限，申请权限。
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1001, JurisdictionManager.getJurisdictionManagerInst().getFacePar())

                            .setNegativeButtonText(R.string.pickerview_cancel)
                            .setPositiveButtonText("确定")
                            .setRationale("获取设备信息")
                            .setTheme(5)
                            .build());
                }
                break;
            // If a recording has already been received, tapping plays it back; otherwise the
            // recorder opens.
            case R.id.rl_shouquan_v_df:
            case R.id.ima_confirmation_video:
                if (modelVideo != null) {
                    SimpalViewFunction.viewVideo(this, modelVideo.getVideoPath(), 1, 6);
                } else {
                    RecorderActivity.startActivity(this, 1);
                }
                break;
            case R.id.rl_mshouquan_df:
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    //有权限，直接拍照
                    showCameraAction(4);
                } else {//没有权限，申请权限。
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1001, JurisdictionManager.getJurisdictionManagerInst().getFacePar())

                            .setNegativeButtonText(R.string.pickerview_cancel)
                            .setPositiveButtonText("确定")
                            .setRationale("获取设备信息")
                            .setTheme(5)
                            .build());
                }
                break;
            case R.id.rl_zuzhi_df:
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    //有权限，直接拍照
                    showCameraAction(2);
                } else {//没有权限，申请权限。
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1001, JurisdictionManager.getJurisdictionManagerInst().getFacePar())

                            .setNegativeButtonText(R.string.pickerview_cancel)
                            .setPositiveButtonText("确定")
                            .setRationale("获取设备信息")
                            .setTheme(5)
                            .build());
                }
                break;
            case R.id.rl_shui_df:
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    //有权限，直接拍照
                    showCameraAction(3);
                } else {//没有权限，申请权限。
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1001, JurisdictionManager.getJurisdictionManagerInst().getFacePar())

                            .setNegativeButtonText(R.string.pickerview_cancel)
                            .setPositiveButtonText("确定")
                            .setRationale("获取设备信息")
                            .setTheme(5)
                            .build());
                }
                break;
            // Each of the three download buttons opens the same email popup but passes a different
            // download_type to requestService: 4 here, 2 for tv_download and 24 for download.
            case R.id.rl_download:
                mtopEmailPupup = new TopEmailPupup(aty, new TopEmailPupup.onConfirmclickListenerEmail() {
                    @Override
                    public void onConfirmOnclick(String inspectCode) {
                        requestService(inspectCode, 4);
                    }
                });
                int[] location = new int[2];
                view_header_line.getLocationInWindow(location);
                // The popup fills the screen below the header line. For example, with the header
                // line at y 200 on a 1920 px screen and 0.5dp converting to 2 px, the popup is
                // 1718 px tall and placed at y 202.
                mtopEmailPupup.setHeight(DisplayUtil.getScreenHeight() - location[1] - DisplayUtil.dip2px(0.5f));
                mtopEmailPupup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, location[1] + DisplayUtil.dip2px(0.5f));
                break;
            case R.id.ima_yingye:
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    showCameraAction(1);
                } else {//没有权限，申请权限。
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1001, JurisdictionManager.getJurisdictionManagerInst().getFacePar())

                            .setNegativeButtonText(R.string.pickerview_cancel)
                            .setPositiveButtonText("确定")
                            .setRationale("获取设备信息")
                            .setTheme(5)
                            .build());
                }
                break;
            case R.id.ima_zuzhi:
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    showCameraAction(2);
                } else {//没有权限，申请权限。
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1001, JurisdictionManager.getJurisdictionManagerInst().getFacePar())

                            .setNegativeButtonText(R.string.pickerview_cancel)
                            .setPositiveButtonText("确定")
                            .setRationale("获取设备信息")
                            .setTheme(5)
                            .build());
                }
                break;
            case R.id.ima_shui:
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    showCameraAction(3);
                } else {//没有权限，申请权限。
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1001, JurisdictionManager.getJurisdictionManagerInst().getFacePar())

                            .setNegativeButtonText(R.string.pickerview_cancel)
                            .setPositiveButtonText("确定")
                            .setRationale("获取设备信息")
                            .setTheme(5)
                            .build());
                }
                break;
            case R.id.ima_shouquan:
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    //有权限，直接拍照
                    showCameraAction(4);
                } else {//没有权限，申请权限。
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1001, JurisdictionManager.getJurisdictionManagerInst().getFacePar())

                            .setNegativeButtonText(R.string.pickerview_cancel)
                            .setPositiveButtonText("确定")
                            .setRationale("获取设备信息")
                            .setTheme(5)
                            .build());
                }
                break;
            case R.id.ima_confirmation_letter:
                if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getFacePar())) {
                    //有权限，直接拍照
                    showCameraAction(5);
                } else {//没有权限，申请权限。
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1001, JurisdictionManager.getJurisdictionManagerInst().getFacePar())

                            .setNegativeButtonText(R.string.pickerview_cancel)
                            .setPositiveButtonText("确定")
                            .setRationale("获取设备信息")
                            .setTheme(5)
                            .build());
                }
                break;
            case R.id.tv_download:
                mtopEmailPupup = new TopEmailPupup(aty, new TopEmailPupup.onConfirmclickListenerEmail() {
                    @Override
                    public void onConfirmOnclick(String inspectCode) {
                        requestService(inspectCode, 2);
                    }
                });

                int[] location1 = new int[2];
                view_header_line.getLocationInWindow(location1);
                mtopEmailPupup.setHeight(DisplayUtil.getScreenHeight() - location1[1] - DisplayUtil.dip2px(0.5f));
                mtopEmailPupup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, location1[1] + DisplayUtil.dip2px(0.5f));
                break;
            case R.id.download:
                mtopEmailPupup = new TopEmailPupup(aty, new TopEmailPupup.onConfirmclickListenerEmail() {
                    @Override
                    public void onConfirmOnclick(String inspectCode) {
                        requestService(inspectCode, 24);
                    }
                });

                int[] location11 = new int[2];
                view_header_line.getLocationInWindow(location11);
                mtopEmailPupup.setHeight(DisplayUtil.getScreenHeight() - location11[1] - DisplayUtil.dip2px(0.5f));
                mtopEmailPupup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, location11[1] + DisplayUtil.dip2px(0.5f));
                break;
            // Checks run in order and stop at the first missing item with a toast. Type 0 needs
            // the company name and three certificate ids; type 1 needs the name and the licence
            // id. A slot's id is emptied when a new photo is taken and filled only after its
            // upload answers, so a submit during an upload is refused.
            case R.id.c_authentication_submit:
                if (type == 0) {
                    if (StringUtil.isEmpty(company_name.getText().toString().trim())) {
                        ToastUtils.showToast("公司名称不能为空");
                        return;
                    }
                    if (StringUtil.isEmpty(fileID.currentYingye)) {
                        ToastUtils.showToast("请上传营业执照");
                        return;
                    }
                    if (StringUtil.isEmpty(fileID.currentZuzhi)) {
                        ToastUtils.showToast("请上传组织机构代码证");
                        return;
                    }
                    if (StringUtil.isEmpty(fileID.currentShui)) {
                        ToastUtils.showToast("请上传税务登记证");
                        return;
                    }
                }
                if (type == 1) {
                    if (StringUtil.isEmpty(company_name.getText().toString().trim())) {
                        ToastUtils.showToast("公司名称不能为空");
                        return;
                    }
                    if (StringUtil.isEmpty(fileID.currentYingye)) {
                        ToastUtils.showToast("请上传营业执照");
                        return;
                    }
                }

                // Role checks do not depend on the licence type. A manager needs the manager
                // letter id; a signer needs both the signer letter id and the video id.
                if (isManage == 1) {
                    //管理员
                    if (StringUtil.isEmpty(fileID.currentMshouquan)) {
                        ToastUtils.showToast("请上传管理员授权委托书");
                        return;
                    }
                }

                if (isSign == 1) {
                    //签章人
                    if (StringUtil.isEmpty(fileID.currentSshouquan)) {
                        ToastUtils.showToast("请上传授权确认函");
                        return;
                    }
                    if (StringUtil.isEmpty(video_attachId)) {
                        ToastUtils.showToast("请上传授权签字视频");
                        return;
                    }
                }
                // Passes the field type, so the request contains the same fields that were just
                // validated.
                submitCompanyINfo(type);
                break;
            case R.id.company_type:
                conpanyTypePupup.show(view);
                break;
            case R.id.tv_back:
                finish();
                break;
            // The sample previews do nothing until getSamplePic has filled model.
            case R.id.ima_example_yingye:
                if (model != null && model.getData() != null) {
                    SimpalViewFunction.viewImage(aty, model.getData().getBusiness_licence());
                }
                break;
            case R.id.ima_example_zhuzhi:
                if (model != null && model.getData() != null) {
                    SimpalViewFunction.viewImage(aty, model.getData().getOrganization_code_certificate());
                }
                break;
            case R.id.ima_example_shui:
                if (model != null && model.getData() != null) {
                    SimpalViewFunction.viewImage(aty, model.getData().getTax_registration_certificate());
                }
                break;
            case R.id.ima_example_shouquan:
                if (model != null && model.getData() != null) {
                    SimpalViewFunction.viewImage(aty, model.getData().getExample_confirmation());
                }
                break;
            case R.id.ima_confirmation_letter_sample:
                if (model != null && model.getData() != null) {
                    SimpalViewFunction.viewImage(aty, model.getData().getSigner_confirmation());
                }
                break;
            case R.id.ima_confirmation_video_sample:
                if (model != null && model.getData() != null) {
                    SimpalViewFunction.viewVideo(this, model.getData().getVideo_url(), 0, 0);
                }
                break;
        }
    }

    /**
     * Shared between showCameraAction and onActivityResult: the camera writes into this file and
     * the result handler compresses it. Starting another capture replaces it, so only the latest
     * capture's file is read.
     */
    private File mTmpFile;

    /* 拍照 */
    private void showCameraAction(int type) {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles image capture; in that case a toast is
        // shown instead.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {// 设备是否有相机
            try {
                mTmpFile = FileUtils.createTmpFile(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The capture starts only if a temporary file is present.
            if (mTmpFile != null && mTmpFile.exists()) {
                // A content Uri from a FileProvider is passed as EXTRA_OUTPUT so the camera app
                // can write the full-size image into the file.
                Uri fileUri = FielProviderUtils.getProviderUri(context, mTmpFile);//通过FileProvider创建一个content类型的Uri
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // The document type doubles as the request code, which carries the slot to
                // onActivityResult.
                startActivityForResult(cameraIntent, type);
            } else {
                Toast.makeText(this, "图片错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures are ignored, leaving the previous image and id untouched.
        if (RESULT_OK == resultCode) {
            try {
                // Compression runs for every successful result before the slot is chosen, with a
                // limit argument of 500. The output goes to a new file named after the current
                // time in milliseconds, so each capture gets its own path. Any exception here or
                // below is caught and printed, and nothing is uploaded.
                File outFile = ImageUtils.compressImageFileByLimitSize(mTmpFile.getPath(), 500, StaticInApp.FILEPATH, System.currentTimeMillis() + ".jpg");
                // Each branch hides the placeholder, records the compressed file's path and shows
                // the image. It also clears the old id, so validation blocks until the new upload
                // returns.
                if (requestCode == 1) {//营业执照
                    rl_yingye_df.setVisibility(View.GONE);
                    fileID.currentYingyePath = outFile.getAbsolutePath();
                    fileID.currentYingye = "";
                    GlideUtils.createGlideImpl(outFile, aty).into(ima_yingye);
                } else if (requestCode == 2) {//组织机构代码证
                    rl_zuzhi_df.setVisibility(View.GONE);
                    fileID.currentZuzhiPath = outFile.getAbsolutePath();
                    fileID.currentZuzhi = "";
                    GlideUtils.createGlideImpl(outFile, this).into(ima_zuzhi);
                } else if (requestCode == 3) {//税务登记证
                    rl_shui_df.setVisibility(View.GONE);
                    fileID.currentShuiPath = outFile.getAbsolutePath();
                    fileID.currentShui = "";
                    GlideUtils.createGlideImpl(outFile, this).into(ima_shui);
                } else if (requestCode == 4) {//管理员委托书
                    rl_mshouquan_df.setVisibility(View.GONE);
                    fileID.currentMshouquanPath = outFile.getAbsolutePath();
                    fileID.currentMshouquan = "";
                    GlideUtils.createGlideImpl(outFile, this).into(ima_shouquan);
                } else if (requestCode == 5) {//授权函
                    rl_shouquan_df.setVisibility(View.GONE);
                    fileID.currentSshouquanPath = outFile.getAbsolutePath();
                    fileID.currentSshouquan = "";
                    GlideUtils.createGlideImpl(outFile, this).into(ima_confirmation_letter);
                } else if (requestCode == 6) {// 视频录制
                    modelVideo = null;
                    video_attachId = null;
                    ima_confirmation_video.setVisibility(View.INVISIBLE);
                }
                // Only photos are uploaded here; videos go through uploadVideo1.
                if (requestCode != 6) {
                    uploadImage(outFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the compressed photo. The attachment id comes back in the JSON data field and goes
     * into the slot whose stored path equals the request tag. The local file is deleted once a
     * response carrying data arrives.
     */
    private void uploadImage(File file) {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        // The same upload endpoint is used by uploadVideo1 with a different type value.
        params.put("type", "3");

        OkHttpHelper.getInstance().postImage("https://api.autotrade.example/index.php/api/Avatar/upload",
                params,
                file.getPath(),
                file,
                new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        if (response != null) {
                            String json = response.body().string();
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.has("data")) {
                                String attachId = jsonObject.getString("data");
                                // The request tag is read back as the file path. Path comparison,
                                // not request order, decides which slot gets the id, so several
                                // uploads in flight each land in the right slot. A path that
                                // matches no slot, such as one replaced by a newer capture of the
                                // same document, sets nothing.
                                String absoluteFile = (String) response.request().tag();
                                //上传后删除本地图片文件
                                new File(absoluteFile).delete();
                                if (absoluteFile.equals(fileID.currentYingyePath)) {
                                    fileID.currentYingye = attachId;
                                } else if (absoluteFile.equals(fileID.currentZuzhiPath)) {
                                    fileID.currentZuzhi = attachId;
                                } else if (absoluteFile.equals(fileID.currentShuiPath)) {
                                    fileID.currentShui = attachId;
                                } else if (absoluteFile.equals(fileID.currentMshouquanPath)) {
                                    fileID.currentMshouquan = attachId;
                                } else if (absoluteFile.equals(fileID.currentSshouquanPath)) {
                                    fileID.currentSshouquan = attachId;
                                }
                            }
                        }
                        // Returns null, so the response step only dismisses the dialog.
                        return null;
                    }

                    // After a failure the slot's id stays empty, so submit keeps refusing until
                    // the user captures that document again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        smallDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        smallDialog.dismiss();

                    }
                });
    }


    ModelSamplePic model;

    /**
     * The single holder of document ids and paths, created in initView.
     */
    private FileIdBen fileID;

    /**
     * Each document has an id field and a path field. The id is the server attachment id and is
     * empty while an upload is pending. The path is the local compressed file and is used to route
     * upload responses back to the right slot.
     */
    public class FileIdBen {
        public String currentYingye;//营业执照
        public String currentZuzhi;//组织机构代码证
        public String currentShui;//税务登记证
        public String currentMshouquan;//管理员授权委托书
        public String currentSshouquan;//签章人授权确认函

        public String currentYingyePath;//营业执照
        public String currentZuzhiPath;//组织机构代码证
        public String currentShuiPath;//税务登记证
        public String currentMshouquanPath;//管理员授权委托书
        public String currentSshouquanPath;//签章人授权确认函
    }


    /**
     * Builds the submit form from the FileIdBen ids, the cached identity in modelIDCard, the
     * user's face type and the role flags. It includes only the fields for the given licence type
     * and the chosen roles.
     */
    private void submitCompanyINfo(int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("face_auth_serviceid", modelIDCard.getServiceId());
        if (type == 0) {
            params.put("business_licence", fileID.currentYingye);
            params.put("organization_code_certificate", fileID.currentZuzhi);
            params.put("tax_registration_certificate", fileID.currentShui);
        } else {
            // Type 0 sends no type key and all three certificate ids. Type 1 sends type "1" and
            // only the licence id.
            params.put("type", "1");
            params.put("business_licence", fileID.currentYingye);
        }
        params.put("faceinfo_name", modelIDCard.getName());
        params.put("faceinfo_idcard", modelIDCard.getIdNo());
        params.put("faceinfo_front", modelIDCard.getFrontId());
        params.put("faceinfo_reverse", modelIDCard.getBackId());

        params.put("face_type", "" + Quareto.getMy().getFace_type());
        // Role flags are sent as the strings "0" or "1", built from the int fields.
        params.put("manager_apply", "" + isManage);
        params.put("singer_apply", "" + isSign);
        if (isManage == 1) {
            //是管理员
            params.put("manager_attorney_letter", fileID.currentMshouquan);
        }

        if (isSign == 1) {
            //是签章人
            params.put("singer_iden", "1");
            params.put("singer_attorney_letter", fileID.currentSshouquan);
            params.put("singer_attorney_video", video_attachId);
        }

        OkHttpHelper.getInstance().post("https://api.autotrade.example/index.php/api/Authentication/corporationAuthMix",
                params, new OkCallback() {
                    @Override
                    public Object parseNetworkResponses(String s, int id) throws Exception {
                        if (StringUtil.isNotEmpty(s)) {
                            ModelBasic modelBasic = new Gson().fromJson(s, ModelBasic.class);
                            // Status 1 means success: five per-user cache entries under these
                            // prefixes are removed and the screen closes. The server message is
                            // shown as a toast in both cases.
                            if (modelBasic.getStatus() == 1) {
                                //删除缓存
                                RequestDataCache.deleteRequestCache("high_f_authentication" + Quareto.getMy().getUid());
                                RequestDataCache.deleteRequestCache("high_f_authentication_data" + Quareto.getMy().getUid());
                                RequestDataCache.deleteRequestCache("high_d_authentication" + Quareto.getMy().getUid());
                                RequestDataCache.deleteRequestCache("high_d_authentication_data" + Quareto.getMy().getUid());
                                RequestDataCache.deleteRequestCache("high_d_authentication_zl" + Quareto.getMy().getUid());
                                finish();
                            }
                            ToastUtils.showToastOnUiThread(aty, modelBasic.getMsg());
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the screen stays open with all ids intact, so the
                        // user can retry.
                        ToastUtils.showToastOnUiThread(aty, "提交失败，请重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {

                    }
                });
    }


    /**
     * Posts with no parameters. On status 1 it reads company_name from the data object and writes
     * it into the name view through runOnUiThread, which is also how the message toast is shown.
     */
    private void getCompanyInfo() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().post("https://api.autotrade.example/index.php/api/Authentication/getCompanyInfoByuser",
                params, new OkCallback() {
                    @Override
                    public Object parseNetworkResponses(String s, int id) throws Exception {
                        if (StringUtil.isNotEmpty(s)) {
                            ModelBasic modelBasic = new Gson().fromJson(s, ModelBasic.class);
                            if (modelBasic.getStatus() == 1) {

                                JSONObject jsonObject = new JSONObject(s);
                                JSONObject object = jsonObject.optJSONObject("data");
                                final String companyName = object.optString("company_name");
                                aty.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        company_name.setText(companyName);
                                    }
                                });

                            }
                            // The server message is shown whatever the status, as long as the body
                            // was not empty.
                            final String msg = modelBasic.getMsg();
                            aty.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToastBottom(msg);
                                }
                            });
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {

                    }
                });
    }

    /**
     * Fetches the sample images. The parse step returns the raw string; onResponse decodes it into
     * model and loads each sample into its ImageView.
     */
    public void getSamplePic() {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "4");
        OkHttpHelper.getInstance().post("https://api.autotrade.example/index.php/api/Authentication/getSamplePic",
                params, new OkCallback() {
                    @Override
                    public Object parseNetworkResponses(String s, int id) throws Exception {
                        // The dialog is dismissed before the body is checked, so an empty body
                        // also closes it.
                        smallDialog.dismiss();
                        if (StringUtil.isNotEmpty(s)) {

                            return s;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        smallDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (response == null) return;
                        model = new Gson().fromJson(response.toString(), ModelSamplePic.class);

                        // If loading any one sample throws, the samples after it are skipped; the
                        // exception is caught and printed.
                        try {
                            GlideUtils.createGlideImpl(model.getData().getBusiness_licence(), aty).into(ima_example_yingye);
                            GlideUtils.createGlideImpl(model.getData().getOrganization_code_certificate(), aty).into(ima_example_zhuzhi);
                            GlideUtils.createGlideImpl(model.getData().getTax_registration_certificate(), aty).into(ima_example_shui);
                            GlideUtils.createGlideImpl(model.getData().getExample_confirmation(), aty).into(ima_example_shouquan);
                            GlideUtils.createGlideImpl(model.getData().getSigner_confirmation(), aty).into(ima_confirmation_letter_sample);
                            GlideUtils.createGlideImpl(model.getData().getVideo_image(), aty).into(ima_confirmation_video_sample);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Read from the per-user cache in initView; it supplies the identity fields of the submit
     * request.
     */
    ModelIDCard modelIDCard;
    /**
     * Backing list for the licence-type picker, filled in initView.
     */
    List<CAuthenticationActivity.CompanyType> list = new ArrayList<>();
    /**
     * Defaults to 1, so before the picker is used, validation requires only the company name and
     * the business licence.
     */
    int type = 1;//0 单独非自然人  1 多证合一
    int isManage = 0;//0 不是管理员  1 是管理员
    int isSign = 0;//0 不是签章人  1 是签章人

    /**
     * Asks the server to send a document to the given email address, with download_type selecting
     * which one. On status 1 the popup is dismissed; on any other status it stays open and the
     * message is shown, so the user can correct the address.
     */
    public void requestService(String email, int type) {
        smallDialog.shows();
        HashMap params = new HashMap<>();
        params.put("email", "" + email);
        params.put("download_type", type + "");

        OkHttpHelper.getInstance().post("https://api.autotrade.example/index.php/api/Common/doc_download_apply", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optInt("status") == 1) {
                        ToastUtils.showLongToast(jsonObject.optString("msg"));
                        mtopEmailPupup.dismiss();
                    } else {
                        ToastUtils.showLongToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToastOnUiThread(aty, "网络错误，请重试");
            }
        });
    }

    /**
     * Server id of the uploaded signing video. It is null until uploadVideo1 receives data and is
     * reset to null when onActivityResult sees code 6.
     */
    private String video_attachId;


    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the dialog is shown and the upload
     * started from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelVideo modelVideo) {
        // Stored before the upload starts, so tapping the video view plays this recording even
        // while the upload is still running.
        this.modelVideo = modelVideo;
        uploadVideo1(modelVideo);

    }


    private ModelVideo modelVideo;

    /**
     * Uses a plain OkHttp callback, so toasts and view updates inside it go through runOnUiThread
     * and showToastOnUiThread.
     */
    private void uploadVideo1(ModelVideo event) {
        smallDialog.shows();
        File videoFile = new File(event.getVideoPath());

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "8");
        OkHttpHelper.getInstance().postVideo("https://api.autotrade.example/index.php/api/Avatar/upload",
                params,
                videoFile.getPath(),
                videoFile,
                new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        smallDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        smallDialog.dismiss();
                        if (response == null) return;
                        String json = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // The id is taken only when data is present; otherwise the previous
                            // value stays.
                            if (jsonObject.has("data")) {
                                video_attachId = jsonObject.getString("data");
                            }
                            if (jsonObject.has("msg")) {
                                ToastUtils.showToastOnUiThread(aty, jsonObject.getString("msg"));
                            }
                            // The thumbnail is built from the local video path after any JSON
                            // response that parses, whether or not an id came back.
                            aty.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ima_confirmation_video.setVisibility(View.VISIBLE);
                                    ima_confirmation_video.setImageBitmap(BitmapUtil.getVideoThumbnail(event.getVideoPath()));
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


}
