/*
 * Holds shared constants and nothing else. The string constants each hold their own name in
 * lowercase, as identifiers for stored or passed values. The int constants are small codes for
 * order, upload-image, user and publish types, plus two input limits.
 */
package com.tordavex.car.config;

/**
 * 基础配置
 *
 */
public class BasicConfig {

    /**
     * The three advertisement identifiers share the advertisement_ prefix, which keeps them apart
     * from the other groups.
     */
    public static final String ADVERTISEMENT_INTENT = "advertisement_intent";// 网络广告跳转地址
    public static final String ADVERTISEMENT_LOCAL = "advertisement_local";// 本地广告图片链接地址
    public static final String ADVERTISEMENT_SKIP = "advertisement_skip";// 是否跳过

    /**
     * The D and F variants come in pairs that differ only by that letter, so a mix-up between them
     * compiles without error.
     */
    public static final String HIGH_D_AUTHENTICATION = "high_d_authentication";// 高D认证状态
    public static final String HIGH_F_AUTHENTICATION = "high_f_authentication";// 高F认证状态

    /**
     * The _ZL entry sits between the two data identifiers but belongs only to the D side.
     */
    public static final String HIGH_D_AUTHENTICATION_DATA = "high_d_authentication_data";// D认证数据
    public static final String HIGH_D_AUTHENTICATION_ZL = "high_d_authentication_zl";// 认证条例
    public static final String HIGH_F_AUTHENTICATION_DATA = "high_f_authentication_data";// F认证数据

    /**
     * The data and index identifiers are separate per side, so the chosen index is stored apart
     * from the data it points into.
     */
    public static final String SIGN_F_DATA = "sign_f_data";// F货主签约公司数据
    public static final String SIGN_D_DATA = "sign_d_data";// D车主签约公司数据
    public static final String SIGN_F_INDEX = "sign_f_index";// F货主选中签约公司下标
    public static final String SIGN_D_INDEX = "sign_d_index";// D车主选中签约公司下标

    /**
     * 搜索记录大键
     */
    public static final String SEARCH_HISTORY = "search_history";

    /**
     * 金钱设置
     */
    public static final String SAVE_MONEY = "save_money";

    /**
     * 订单信息
     */
    public static final String SAVE_ORDER_INFO = "save_order_info";

    /**
     * 运货地址信息
     */
    public static final String SAVE_WARE_INFO = "save_ware_info";

    /**
     * The value is the name lowercased with no separator, unlike most other identifiers here,
     * which use underscores.
     */
    public static final String PERSONAUTHENTICATION = "personauthentication";// 认证
    public static final String PERSONDATA = "persondata";// 认证数据

    public static final String FIRST_KU = "first_ku";//忘记密码征信查询
    public static final String FIRST_DING = "first_ding";//设置支付密码

    // 查询第一页
    public static final String QUERY_THING = "query_thing";//寻货查询条件
    /**
     * QUERY_THING and QUERY_TYPE belong to the first-page query group named above.
     */
    public static final String QUERY_TYPE = "query_type";//寻车类型

    // 订单类型
    public static final int ORDER_TYPE_1 = 1;
    /**
     * This constant is named in lowercase, unlike ORDER_TYPE_1, but it is still a public static
     * final int with value 2.
     */
    public static final int order_type_2 = 2;

    // 上传图片类型

    public static final int UPLOAD_IAMGE_TYPE_1= 1;//会员认证图片
    /**
     * The upload image codes run consecutively from 1 to 8 with no gaps or duplicates, so each
     * code maps to exactly one document kind.
     */
    public static final int UPLOAD_IAMGE_TYPE_2= 2;//身份证正面
    public static final int UPLOAD_IAMGE_TYPE_3= 3;//身份证反面
    public static final int UPLOAD_IAMGE_TYPE_4= 4;//营业执照
    public static final int UPLOAD_IAMGE_TYPE_5= 5;//危险品许可证
    public static final int UPLOAD_IAMGE_TYPE_6= 6;//其他证件
    public static final int UPLOAD_IAMGE_TYPE_7= 7;//低货值许可证
    public static final int UPLOAD_IAMGE_TYPE_8= 8;//道路运输证

    /**
     * This limit is an int count, kept apart from the value cap below.
     */
    public static final int CAR_INPUT_MAX_COUNT = 1000;

    /**
     * 30000000 fits easily in an int, whose maximum is about 2.1 billion, so comparisons against
     * it cannot overflow.
     */
    public static final int CAR_INPUT_MAX_VALUE = 30000000;

    // 用户认证状态
    /**
     * 是否已认证 1：是 0：否
     */
    public static final int USER_TYPE_IS_SIGN = 1;

    // 发布类型
    public static final int PUBLISH_TYPE_COURSE = 1; // 定线 
    /**
     * The two publish codes, 1 and 2, reuse the same numbers as the order-type and upload codes,
     * so the kind of code depends on context, not on the value.
     */
    public static final int PUBLISH_TYPE_LOCATING = 2; // 定位
}
