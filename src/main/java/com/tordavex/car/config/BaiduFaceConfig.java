/*
 * Sets up the face SDK for liveness checks. initBDFaceConfig refills the shared static action list
 * and initializes the SDK with the license values. It then reads the SDK's current config, adjusts
 * its thresholds and writes it back, so it has to run before any capture that depends on these
 * settings.
 */
package com.tordavex.car.config;

import android.content.Context;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度人脸识别
 */
public class BaiduFaceConfig {

    /**
     * This list is public and static, so it is shared. Each call to initBDFaceConfig clears and
     * refills it, and it also becomes the SDK's action list.
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    // 应用申请的license
    public static String licenseID = "YOUR_LICENSE_ID";
    public static String licenseFileName = "idl-license.face-android";

    /**
     * 初始化
     */
    public static void initBDFaceConfig(Context context) {
        // Clearing first keeps the list at exactly seven actions however often initialization
        // runs, instead of growing by seven per call.
        livenessList.clear();
        livenessList.add(LivenessTypeEnum.Eye);
        livenessList.add(LivenessTypeEnum.Mouth);
        livenessList.add(LivenessTypeEnum.HeadUp);
        livenessList.add(LivenessTypeEnum.HeadDown);
        livenessList.add(LivenessTypeEnum.HeadLeft);
        livenessList.add(LivenessTypeEnum.HeadRight);
        livenessList.add(LivenessTypeEnum.HeadLeftOrRight);

        // initialize receives the license before the config object is fetched, so the changes
        // below are made to the config of an already initialized manager.
        FaceSDKManager faceSDKManager = FaceSDKManager.getInstance();
        faceSDKManager.initialize(context, licenseID, licenseFileName);

        FaceConfig config = faceSDKManager.getFaceConfig();
        // SDK活体动作列表
        config.setLivenessTypeList(livenessList);
        // SDK活体动作是否随机
        config.setLivenessRandom(true);
        // SDK模糊度控制
        config.setBlurnessValue(0.5f);
        // SDK亮度控制范围
        config.setBrightnessValue(40f);
        // SDK裁剪图片控制
        config.setCropFaceValue(400);
        // SDK角度pitch控制
        config.setHeadPitchValue(15);
        // SDK角度roll控制
        config.setHeadRollValue(15);
        // SDK角度yaw控制
        config.setHeadYawValue(15);
        // SDK设置人脸大小
        config.setMinFaceSize(200);
        // SDK人脸阀值
        config.setNotFaceValue(0.6f);
        // SDK人脸遮挡控制
        config.setOcclusionValue(0.5f);
        // SDK是否检查人脸质量
        config.setCheckFaceQuality(true);
        // 随机活体动作数
        config.setLivenessRandomCount(3);
        // 解码线程设置
        config.setFaceDecodeNumberOfThreads(2);

        // The adjusted thresholds, the random-order flag and the action list take effect only once
        // the config object is handed back here.
        faceSDKManager.setFaceConfig(config);
    }
}
