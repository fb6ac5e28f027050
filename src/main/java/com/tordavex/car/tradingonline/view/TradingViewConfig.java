/*
 * Holds int constants for the trading screens, grouped by use: user role, header activity type,
 * order state tag, menu type and editable field type. The groups reuse the same numbers. For
 * example, 1 is USER_STATUS_BUYER, ACTIVITY_TYPE_TO_APPLY_ORDER, ATTR_TYPE_BUYER_APPLY_SUBMIT,
 * MENU_TYPE_BUYER_APPLY and EDIT_TYPE_CAR_COUNT all at once. A value therefore only has meaning
 * next to the group it is compared against, and values from different groups must not be mixed in
 * one switch. The class has no state and no methods.
 */
package com.tordavex.car.tradingonline.view;

/**
 * 交易view标签
 */
public class TradingViewConfig {

    /**
     * 背景type
     */
    public static final int USER_STATUS_BUYER = 1;//买家
    /**
     * The role group has exactly two values, 1 for buyer and 2 for seller.
     */
    public static final int USER_STATUS_SELLER = 2;//卖家


    /**
     * 头部标签
     */
    //申请订单
    public static final int ACTIVITY_TYPE_TO_APPLY_ORDER = 1;
    //尾款支付
    public static final int ACTIVITY_TYPE_TO_PAY_OTHER_LEFT = 2;



    /**
     * 状态订单标签
     */
    //买家要求申请
    public static final int ATTR_TYPE_BUYER_APPLY_SUBMIT = 1;//买家申请提交
    /**
     * The state tags run from 1 to 21 with no gaps, and SELLER_ODER supplies the last value, so a
     * new state tag would take 22 to stay unique in this group.
     */
    public static final int ATTR_TYPE_BUYER_APPLY_CANCLE = 2;//买家申请撤销
    public static final int ATTR_TYPE_BUYER_CANCLE = 3;//买家申请被取消
    public static final int ATTR_TYPE_SELLER_CANCLE = 4;//卖家申请撤销
    //卖家准备开单
    public static final int ATTR_TYPE_SELLER_RECEIVE_ORDER = 5;//卖家接单
    public static final int ATTR_TYPE_SELLER_COMPLETE_INFO = 6;//卖家待完成资料
    public static final int ATTR_TYPE_BUYER_TO_SELLER_SURE =  7;//确认签约的
    //准备签合同
    public static final int ATTR_TYPE_BUYER_TO_SIGN = 8;
    public static final int ATTR_TYPE_SELLER_TO_BUYER_SURE = 9;//卖家待买家接单的page
    public static final int ATTR_TYPE_SELLER_TO_SIGN = 10;//卖家准备签订合同页面
    //等待买家支付
    public static final int ATTR_TYPE_BUYER_TO_PAY = 11;//买家待支付
    public static final int ATTR_TYPE_SELLER_TO_PAY = 12;//卖家等待中买家付款
    //买家预览合同，等待买家支付现金
    public static final int ATTR_TYPE_BUYER_PAY_LEFT = 13;//买家支付尾款等待页面
    //开单
    public static final int ATTR_TYPE_BUYER_APPLY_DDR_NO = 14;//申请开单否
    public static final int ATTR_TYPE_BUYER_APPLY_DDR_YES = 15;//申请开单是

    //提车页面
    public static final int ATTR_TYPE_SELLER_TO_HINT_TO_PAY = 16;//卖家提示买家支付尾款
    public static final int ATTR_TYPE_SELLER_HAS_PAY = 17;//卖家商家提示买家提车
    public static final int ATTR_TYPE_BUYER_HAS_CAR = 18;//买家提车

    public static final int ATTR_TYPE_SELLER_NOTIFY_CAR = 19;//卖家通知北京调车

    public static final int ATTR_TYPE_SIGN = 20;//保密电子合同

    /**
     * SELLER_ODER has no ATTR_TYPE_ prefix but continues the state tag numbering at 21.
     */
    public static final int SELLER_ODER = 21;//卖家代录合同



    /**
     * 关闭按钮
     */
    public static final int MENU_TYPE_BUYER_APPLY = 1;
    /**
     * The menu values are not declared in numeric order, and 3, 4 and 6 come last. Checked one by
     * one, the group still covers 1 through 17, with each number used exactly once.
     */
    public static final int MENU_TYPE_BUYER_APPLY1 = 2;
    public static final int MENU_TYPE_BUYER_TO_RECOM = 5;
    public static final int MENU_TYPE_SELLER_TO_SIGN = 9;
    public static final int MENU_TYPE_BUYER_TO_SIGN = 7;
    public static final int MENU_TYPE_BUYER_TO_PAY = 8;
    public static final int MENU_TYPE_SELLER_TO_PAY = 10;
    public static final int MENU_TYPE_BUYER_TO_PAY_LEFT = 11;
    public static final int MENU_TYPE_BUYER_TO_RECEIVE = 12;
    public static final int MENU_TYPE_COMPLETE = 13;
    public static final int MENU_TYPE_CANCEL = 14;
    public static final int MENU_TYPE_BUYER_TO_OTHER_SIGN = 15;
    public static final int MENU_TYPE_BUYER_TO_APPLY = 16;
    public static final int MENU_TYPE_BUYER_TO_APPLY_TOPAY = 17;
    public static final int MENU_TYPE_SELLER_TO_COMPLETE = 4;
    public static final int MENU_TYPE_SELLER_TO_RECOM = 6;
    public static final int MENU_TYPE_SELLER_TO_RECEIVING = 3;



    /**
     * 编辑EditType
     */
    public static final int EDIT_TYPE_CAR_COUNT = 1;//提货量
    /**
     * The edit types run from 1 to 19 with no gaps.
     */
    public static final int EDIT_TYPE_XIAOSHOU_PRICE = 2;//预计销售价
    public static final int EDIT_TYPE_KAIPIAO_TYPE = 3;//开票类型
    public static final int EDIT_TYPE_JIAOCHE_TIME = 4;//交车时间
    public static final int EDIT_TYPE_LOGISTICS_TYPE = 5;//物流类型
    public static final int EDIT_TYPE_LOGISTICS_ADDRESS = 6;//运输地址
    public static final int EDIT_TYPE_LOGISTICS_JIECHE = 7;//接车费
    public static final int EDIT_TYPE_LOGISTICS_SHOUXU = 8;//手续费
    public static final int EDIT_TYPE_OPTIONAL_HT_PAY_TIME = 9;//合同内付款时间
    public static final int EDIT_TYPE_OPTIONAL_HT_XU_TIME = 10;//续签时间
    public static final int EDIT_TYPE_OPTIONAL_HT_WEIYUE_MONEY = 11;//违约金
    public static final int EDIT_TYPE_OPTIONAL_HT_WYJC_MONEY = 12;//十五天内费用
    public static final int EDIT_TYPE_OPTIONAL_HT_WYJC15_MONEY = 13;//十五天后费用
    public static final int EDIT_TYPE_OPTIONAL_HT_WYSH_MONEY = 14;//未验收费用
    public static final int EDIT_TYPE_OPTIONAL_OTHER_INFO = 15;
    public static final int EDIT_TYPE_OPTIONAL_START_ADDRESS = 16;
    public static final int EDIT_TYPE_CAR_PHOTO=17;//车辆图片

    public static final int EDIT_TYPE_SELLER_OTHER_INFO=18;//卖家下单界面
    public static final int EDIT_TYPE_CAR_LICHENG=19;//车辆里程

    /**
     * SIGNATURE (180) and SIGNATURE_LIST (3) sit outside the ordered run of edit types.
     * SIGNATURE_LIST has the same value as EDIT_TYPE_KAIPIAO_TYPE, so the two can only be told
     * apart by context, not by comparing values.
     */
    public static final int SIGNATURE=180;//保密电子合同
    public static final int SIGNATURE_LIST=3;//保密电子合同


}
