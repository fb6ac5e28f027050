/*
 * Holds app-wide constants: three path-and-query strings for mobile web pages (each starts with
 * "/index.php" and carries no scheme or host), two switches that are public and non-final and so
 * can be flipped at runtime, the key names for splash-screen data, and the number of
 * service-detail pictures.
 */
package com.quareto.sociax.thinksnsbase.config;

public class Config {

    /**
     * 是否使用https调试
     */
    public static boolean IS_HTTPS_DEBUG = true;

    /**
     * 用户故事web地址
     */
    public final static String STORY_ADDRESS = "/index.php?app=mobile&mod=Index&act=my_story";

    /**
     * 注册协议web地址
     */
    public final static String REGISTER_POROTOCOL = "/index.php?app=mobile&mod=Index&act=agreement";

    /**
     * 申请做商家web地址
     */
    public final static String APPLY_MAKERS = "/index.php?app=mobile&mod=Index&act=shopkeeper";


    /**
     * 商家入驻认证说明是否开启
     */
    public static boolean ISAUTHENTICATIONINTRODUCE = true;

    /**
     * 闪屏配置
     */
    public static class SpalshAdConfig{
        /**
         * These keys are non-final statics, so any code can reassign them; code that stores splash
         * data and code that reads it agree only while both go through the same field.
         */
        public static String SP_KEY_SplashAdUrl = "splashAdUrl";//闪屏图片url
        public static String SP_KEY_SplashImgName = "SplashImgName";//闪屏图片文件名
        public static String SP_KEY_SplashFunctionName = "SplashFunctionName";//闪屏图片对应跳转功能的名字
    }

    /**
     * 服务详情图片张数
     */
    public static final int SERVICE_DETAIL_PIC_COUNT = 1;
}
