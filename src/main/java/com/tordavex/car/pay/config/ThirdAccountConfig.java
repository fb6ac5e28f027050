package com.tordavex.car.pay.config;

/**
 * 第三方支付账号，启动时由服务器下发的加密配置解密后填入
 */
public class ThirdAccountConfig {
    public static String A_LI_PAY_PARTNER;
    public static String A_LI_PAY_SELLER;
    public static String A_LI_PAY_RSA_PRIVATE;
    public static String A_LI_PAY_NOTIFY_URL;
    public static String WEIXIN_PAY_KEY;
}
