/*
 * Collects the path strings for embedded web pages in one place. Most are relative paths of the
 * form directory/page, some with an .html suffix and some without. A few are full absolute
 * addresses, so code that uses these constants has to tell the two kinds apart.
 */
package com.tordavex.car.config;

/**
 * 所有H5页面Url都存放在这里
 *
 */
public class H5UrlConfig {

    /**
     * The "about" entries share one directory and differ only in the page segment.
     */
    public static final String ABOUT = "about/about";// 关于寻货帮

    public static final String ABOUTONLINEI = "about/aboutonlinei";// 关于数据i理论文档

    public static final String ABOUTDIANZI = "about/aboutdianzi";// 关于电子类协议


    public static final String FINDCARDETAIL = "findcar/findcardetail";//寻货帮详情

    public static final String BANKFINANCIALLIST = "bankfinancial/bankfinanciallist";//金融数据列表

    public static final String BANKFINANCIALDETAIL = "bankfinancial/bankfinancialdetail";//金融数据详情

    public static final String COMMONPROBLEM = "bankfinancial/commonproblem";//常见问题

    /**
     * COMMONPROBLEM1 is a separate page, told apart from COMMONPROBLEM only by the trailing digit
     * in its path.
     */
    public static final String COMMONPROBLEM1 = "bankfinancial/commonproblem1";//常见问题

    /**
     * 协议
     */
    public static final String REGISTERAGREEMENT = "agreement/registeragreement";//注册协议
    /**
     * All agreement pages live under the agreement directory and carry no file suffix.
     */
    public static final String LOGISTICSSERVERAGREEMENT = "agreement/logisticsserveragreement";//物流信息平台服务协议
    public static final String CHARTEREDAGREEMENT = "agreement/charteredagreement";//委托服务协议(运输委托合同)
    public static final String LEGALAGREEMENT = "agreement/legalagreement";//法律声明
    public static final String SIGNATURESERVERAGREEMENT = "agreement/signatureserveragreement";//电子签名服务协议（线上I理论协议增值服务）

    /**
     * These two order-list paths include the .html suffix, unlike most neighbouring entries, so
     * they cannot be built by appending a common suffix.
     */
    public static final String ORDERBUYLIST = "orderlist/orderbuylist.html";//订单列表
    public static final String ORDERSELLLIST = "orderlist/orderselllist.html";//D方订单列表

    public static final String ORDERTREASURELIST = "ordertreasure/ordertreasurelist";//指定货源(列表)
    public static final String ORDERTREASUREDETAIL = "ordertreasure/ordertreasuredetail";//指定货源(详情)

    /**
     * The directory segment here is spelled orderList, while the list entries above use orderlist,
     * so the strings differ by letter case.
     */
    public static final String ORDERDETAIL = "orderList/orderdetail";//订单详情
    public static final String MYCARSOURCELIST = "carsource/mycarsourcelist.html";//我的车源列表

    public static final String AUTHENTICATION = "authentication/authentication";//认证

    /**
     * The company and personal variants share the authentication directory with the generic
     * AUTHENTICATION page.
     */
    public static final String COMPANYAUTHENTICATION = "authentication/companyauthentication";//C端认证
    public static final String PERSONALAUTHENTICATION = "authentication/personalauthentication";//B端认证

    public static final String CARSOURCEDETAIL = "carsource/carsourcedetail";//车源详情

    /**
     * This entry is a complete address with scheme and host, not a relative path like most entries
     * in this class.
     */
    public static final String ELECTRONICSAGREEMENT = "https://app.vehicle-trade.example/index.php/mobile/Document/doc_sign";//电子协议

    public static final String WALLET = "wallet/wallet";//钱包

    /**
     * Operator, Login and Onlinehelp start with a capital letter, unlike most other directory
     * segments, and are kept exactly as written.
     */
    public static final String OPERATOR = "Operator/operator";//认证电子协议

    public static final String REGISTER = "Login/register";//注册

    public static final String FORGETPASS = "Login/forgetPass";//忘记密码

    /**
     * DFINANCE and KFINANCE differ only in their leading letter and share the onlinehelp
     * directory.
     */
    public static final String DFINANCE = "onlinehelp/dfinance";//D端财务金融

    public static final String KFINANCE = "onlinehelp/kfinance";//K端财务金融

    public static final String ONLINEHELP = "Onlinehelp/onlinehelp.html";//在线帮助

    /**
     * The three preview addresses are absolute like ELECTRONICSAGREEMENT. They are declared 53,
     * 52, 51, and each path differs only in its final page name.
     */
    public static final String DOC_SIGNTYPE_53 = "https://app.vehicle-trade.example/index.php/api/Olorder/previewCgCon.html";// 货主->寻货方轮询协议
    public static final String DOC_SIGNTYPE_52 = "https://app.vehicle-trade.example/index.php/api/Olorder/previewXsCon.html";// 寻货方->司机轮询协议
    public static final String DOC_SIGNTYPE_51 = "https://app.vehicle-trade.example/index.php/api/Olorder/previewXyCon.html";// 车主->司机轮询协议
}
