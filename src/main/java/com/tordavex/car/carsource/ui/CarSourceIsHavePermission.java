/*
 * Checks whether the current user may publish a car source. Without a login it opens the login
 * screen for result with request code 1. If a status check fails, it shows a prompt popup whose
 * confirm button opens the authentication screen. Otherwise it asks IsSignatureTool and proceeds
 * only when that tool calls onSkip. A static activity field carries the caller from the check
 * methods into showPop, so showPop works only while that field is set.
 */
package com.tordavex.car.carsource.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.tordavex.car.authentication.ui.InfoAuthenticationActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;

/**
 * 发布车源权限弹出框
 */

public class CarSourceIsHavePermission {

    /**
     * Holds the caller for the length of one check so that showPop can use it; each check sets it
     * to null again before returning.
     */
    static Activity activity;
    static ApplySuccessPopup applySuccessPopup;

    public static void isHavePermission(Activity aty) {
        activity = aty;
        if (Quareto.getApplication().HasLoginUser()) {
            // Example: person status 0 with company status 1 skips both prompts and reaches the
            // signature check, because only the company status has to equal 1.
            if (Quareto.getMy().getPerson_status() != 1 && Quareto.getMy().getCompany_status() != 1) {//未完成个人认证与企业认证
                showPop("请完成实名认证与企业认证");
            } else if (Quareto.getMy().getCompany_status() != 1) {
                showPop("请完成企业认证");
            } else {
                //完成了企业认证可以进入发布页面
                IsSignatureTool.isSignature(true, new IsSignatureTool.OnSkipListener() {
                    @Override
                    public void onSkip() {
                        // Reached only when IsSignatureTool calls onSkip; onGone below is empty,
                        // so in that case nothing opens.
                        PublishCarSourceActivity.startActivity(aty);
                    }

                    @Override
                    public void onGone() {

                    }
                });

            }
        } else {
            aty.startActivityForResult(new Intent(aty, LoginActivity.class), 1);
        }
        activity = null;

    }


    /**
     * 来源页面跳转
     *
     * @param activity
     * @param callBack
     */
    public static void isHavePermission(Activity activity, SourceCallBack callBack) {
        // Runs the same checks as the method above, but on success it hands control to the
        // caller's callback instead of opening PublishCarSourceActivity.
        CarSourceIsHavePermission.activity = activity;
        if (Quareto.getApplication().HasLoginUser()) {
            if (Quareto.getMy().getPerson_status() != 1 && Quareto.getMy().getCompany_status() != 1) {//未完成个人认证与企业认证
                showPop("请完成实名认证与企业认证");
            } else if (Quareto.getMy().getCompany_status() != 1) {
                showPop("请完成企业认证");
            } else {
                //完成了企业认证可以进入发布页面
                IsSignatureTool.isSignature(true, new IsSignatureTool.OnSkipListener() {
                    @Override
                    public void onSkip() {
                        callBack.sourceSkip();

                    }

                    @Override
                    public void onGone() {

                    }
                });

            }
        } else {
            activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1);
        }
        CarSourceIsHavePermission.activity = null;
    }

    /**
     * 显示弹窗
     */
    public static void showPop(String content) {
        // The confirm listener uses this local copy, because the static field is cleared below,
        // before the user can tap confirm.
        final Activity aty = activity;
        applySuccessPopup = new ApplySuccessPopup(activity, "温馨提示", content, Color.argb(255, 0, 118, 255));
        applySuccessPopup.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                InfoAuthenticationActivity.startActivity(aty);
            }
        });
        applySuccessPopup.show();
        activity = null;
        applySuccessPopup = null;
    }

    public interface SourceCallBack{
        void sourceSkip();
    }

}
