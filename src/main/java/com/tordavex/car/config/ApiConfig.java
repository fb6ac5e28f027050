/*
 * Holds the server endpoint URLs the app calls, as string constants, each made by appending a
 * controller/action path to one of three prefixes. SERVER_API is the one root. API adds the
 * index.php/ front path, and HOST, KHOST and DHOST each add one more segment (api/, kapi/, dapi/),
 * so every endpoint here falls into one of those three groups. Every field is a static final
 * String built only from literals and other such constants, so each is a compile-time constant
 * that the Java compiler inlines into classes that read it; after changing a value, recompile
 * those callers too. The class has no methods or mutable state, and callers only read the fields.
 */
package com.tordavex.car.config;

/*
 * 接口数据集合
 */
public class ApiConfig {
    /**
     * Root of every URL in this class. It has to end with a slash, because API appends index.php/
     * straight onto it with no separator of its own.
     */
    public static final String SERVER_API = "https://app.carservice.example/";

    /**
     * Adds the index.php/ front path, so every route below passes through that script. HOST, KHOST
     * and DHOST all build on this value, so changing it moves all three groups at once.
     */
    public static final String API = SERVER_API+"index.php/";
    /**
     * Prefix for the api/ group, which most constants here use. For example,
     * HOST+"Common/imageInfo" becomes SERVER_API followed by index.php/api/Common/imageInfo.
     */
    public static final String HOST = API+"api/";
    /**
     * Prefix for the kapi/ group. Several KHOST routes, such as Bill/cancelBill, Order/creditMoney
     * and Statements/applyExtension, also exist on DHOST with the same path and differ only in
     * this segment.
     */
    public static final String KHOST = API+"kapi/";
    /**
     * Prefix for the dapi/ group. A D-prefixed name on DHOST often pairs with an unprefixed KHOST
     * name for the same path: DAPPLYEXTENSION and APPLYEXTENSION both end in
     * Statements/applyExtension.
     */
    public static final String DHOST = API+"dapi/";

    /**
     * Becomes index.php/api/Olorder/defaultValue under SERVER_API. The Olorder segment is shared
     * by the online order, contract and signature constants further down.
     */
    public static final String ON_LIN_ODER = HOST+"Olorder/defaultValue";
    /**
     * A plain concatenation with no query string, like every constant here, so request parameters
     * are never part of these values.
     */
    public static final String APP_PAGER_INIT = HOST+"Common/homepagemap";

    /**
     * Common controller on HOST, the same one used by APP_PAGER_INIT, GET_FINANCE_BANNER and
     * INIT_LAUNCHER.
     */
    public static final String IMAGEINFO = HOST+"Common/imageInfo";

    //上传头像
    public static final String UPLOAD_IAMGE = HOST+"Avatar/upload";

    //下单配置
    public static final String ORDERCONFIG = HOST+"Carorder/orderConfig";
    //创建订单
    public static final String CREATECARORDER = HOST+"Carorder/createCarOrder";
    //车源品牌列表
    public static final String CARSOURCE_GETBRANDLIST = HOST+"Carsource/getBrandList";
    //取消订单
    public static final String CANCELORDER = HOST+"Carorder/cancelOrder";
    //发货
    public static final String CONFIRMSEND = HOST+"Carorder/confirmSend";
    // 完成交易
    public static final String CONFIRMFINISH = HOST+"Carorder/confirmFinish";
    //确认订单
    public static final String CONFIRMORDER = HOST+"Carorder/confirmOrder";
    //绑定银行卡获取验证码
    public static final String BINDCARDCODE = HOST+"Userwallet/bindCardCode";
    //订单列表
    public static final String ORDERLIST = HOST+"Carorder/orderList";
    //收款流水
    public static final String RECEIPTACCOUNTLIST = HOST+"Olorder/receiptAccountList";
    //举报申请提示文字
    public static final String ALERTREPORTAPPLYTEXT = HOST+"Operator/alertReportApplyText";
    // 职位修改
    public static final String POSITIONUPDATE = HOST+"Authentication/positionUpdate";
    // 管理者信息
    public static final String  MANAGERINFO = HOST + "Authentication/managerInfo";
    // 删除职务
    public static final String AUTHENTICATIONDELPOSITION = HOST + "Authentication/delPosition";
    // 解除绑定银行卡
    public static final String CANCELBANKCARD = HOST + "Authentication/cancelBankCard";
    /**
     * Uses the same Operator controller as ALERTREPORTAPPLYTEXT and CHECKMOBILEOPERATORINFO; only
     * the action segment differs.
     */
    public static final String SENDMESSAGEAPPLYREPORT = HOST+"Operator/sendMessageApplyReport";
    // 新增联系人
    public static final String ADDLINKMAN = HOST + "Shop/addLinkman";
    //职务列表
    public static final String AUTHENTICATIONPOSITIONLIST = HOST+ "Authentication/positionList";
    // 申请信息
    public static final String AUTHENTICATIONAPPLYINFO = HOST + "Authentication/applyInfo";
    //删除联系人
    public static final String DELLINKMAN = HOST + "Shop/delLinkman";
    //门店联系人
    public static final String LINKMANLIST = HOST + "Shop/linkmanList";
    //获取费率
    public static final String WITHDRAWRATE = HOST + "Userwallet/withdrawRate";
    //线上订单提示
    public static final String OLPROMPT = HOST + "Olorder/olprompt";
    //经纪人提现申请
    public static final String WITHDRAWAPPLY = HOST + "Userwallet/withdrawApply";
    //获取提现记录
    public static final String WITHDRAWLIST = HOST + "Userwallet/withdrawList";
    // 用户登录
    public static final String DOLOGIN = HOST+"Oauth/doLogin";
    // 忘记密码的提交
    public static final String FINDPASS = HOST+"Oauth/findPass";
    //运营商上报
    public static final String   CHECKMOBILEOPERATORINFO  =  HOST+"Operator/checkMobileOperatorInfo";
    //我的消息列表
    public static final String   MESSAGELIST   =  HOST+"message/messageList";
    // 设置检查消息
    public static final String   CHECKMESSAGE  =   HOST +"message/checkMessage";
    /**
     * Uses the lower-case message/ segment, like MESSAGELIST, CHECKMESSAGE and
     * GET_MSG_CLASSIFY_LIST. Each string is sent exactly as spelled, because nothing in this class
     * normalises case.
     */
    public static final String   ALLREAD  =  HOST+"message/allRead";

   // 首页广告
    public static final String   BANERLIST   =  HOST +"Home/banerList";
    // 首页轮播
    public static final String   BANNER2   =  HOST +"Home/banner2";
    // 保存举报信息
    public static final String   SAVEREPORTINFO   =  HOST +"Shop/saveReportInfo";
    /**
     * Shares the Shop controller with SAVEREPORTINFO; the two paths differ only in their action
     * name.
     */
    public static final String   REPORTINFOCONFIG   =  HOST +"Shop/reportInfoConfig";
    // 获取省市区
    public static final String   GETAREA   =  HOST +"Oauth/getArea";
    // 首页汽车商城的轮播图
    public static final String   BANNER_MAICHE = HOST +"Home/banner_maiche";
    // 金融服务的 轮播
    public static final String GET_FINANCE_BANNER =HOST+"Common/banner_type3";
    // 金融的服务介绍 和通道
    public static final String GET_FUND_EXPLANTION =HOST+"Fund/fundExplanation";
    // 获取上次下单的信息
    public static final String GET_ORDER_INFO =HOST+"Fund/getOrderinfo";
    // 用户积分列表接口。
    public static final String GET_SCORE_LIST =HOST+"User/scoreListdata";
    // 积分变更记录
    public static final String GET_SCORE_CHANGE_LONG =HOST+"User/scoreChangeLogData";
    // 金融主页中 点击下单的弹窗
    public static final String GET_UNAUTH_BANNER =HOST+"Fund/unauthBanner";
    // 获取公对公（认证）用户信息
    public static final String GETCOMPANYINFOBYUSER = HOST+"Authentication/getCompanyInfoByuser";
    //延期列表
    public static final String GET_PONE_LIST = HOST+"Fund/postponeList";
    // 获取公对公的车源
    public static final String GETSOURCESEARCH = HOST + "Carsource/getSourceSearch";
    // 购车单提交
    public static final String CREDITMONEY = KHOST + "Order/creditMoney";
    // 获取车型列表
    public static final String GETMODELLIST =HOST + "Carinfo/getModelList";
    // 根据品牌id 获取车系列表
    public static final   String GETSERIESBYBRANDID  = HOST + "Carinfo/getSeriesByBrandId";
    // 获取车型颜色
    public static final   String GETMODELCOLOR =  HOST+"Carinfo/getModelColor";
    // 获取车型全称
    public static final   String GETMODELTYPE    =   HOST + "Carinfo/getmodeltype";
    /**
     * Olorder action on HOST, next to GETUSERINFO; both resolve under index.php/api/Olorder/.
     */
    public static final   String GETTRANSACTIONSIGNATURE    =   HOST+"Olorder/getTransactionSignature";
    /**
     * Resolves to Olorder/getUserInfo. This is a different path from USERINFO near the end, which
     * points to Userwallet/userinfo.
     */
    public static final   String GETUSERINFO     =   HOST + "Olorder/getUserInfo";

    /**
     * Olorder submit route; its action name is camel-cased, while SUBMITSIGNATURE just below uses
     * the all lower-case submitsignature.
     */
    public static final   String  SUBMITOLORDER  =  HOST+"Olorder/submitOlorder";
    /**
     * HOST route, distinct from FINISHSIGNATURE and DFINISHSIGNATURE, which sit on KHOST and DHOST
     * under Order.
     */
    public static final   String  SUBMITSIGNATURE = HOST+"Olorder/submitsignature";
    //  更新联系人
    public static final   String 	 UPDATELINKMAN =  HOST + "Shop/updateLinkman";
    /**
     * Contractcar controller on HOST, shared with GETNODATEBYCAR, CANCELCONTRACT, GETCONTRACTINFO,
     * MYCONTRACTLIST, APPLYCONTRACT and REPEATCONTRACT.
     */
    public static final   String   UPDATEQUOTE      =       HOST + "Contractcar/updateQuote";
    //寻车线索
    public static final   String   GETFINDCLUE = HOST + "Find/getFindClue";
    /**
     * Find controller; FINDCAR and GETFINDCLUE differ only by action, while FINDCARLIST and
     * GETFINDCARSEARCH below carry a _v2 suffix in their action names.
     */
    public static final   String  FINDCAR =  HOST+"Find/findCar";
    /**
     * Another Contractcar route; the constant name follows the action getNoDateByCar as written.
     */
    public static final   String   GETNODATEBYCAR=  HOST+"Contractcar/getNoDateByCar";
    //提醒签署人
    public static final   String   REMINDSIGNERS =    HOST+"Olorder/remindSigners";
    //更新公对公（认证）资料
    public static final   String  COMPANYAUTHENTICATIONNEW =  HOST+"Authentication/companyAuthenticationNew";
    //取消合同
    public static final   String  CANCELCONTRACT = HOST+"Contractcar/cancelContract";
    //APP 获取公对公未完善的数据
    public static final  String   GETPUBLICBORROWER = HOST+"Authentication/getPublicBorrower";
    //在线支付方式
    public static final  String   ONLINE_PAYWAY = HOST+"Pay/online_payway";
    //支付
    public static final  String   DOPAY = HOST+"Pay/dopay";
    //卖家完成订单
    public static final  String   SELLERCOMPLETEORDER = HOST+"Olorder/sellercompleteorder";
    // 卖家更新订单
    public static final  String   SELLERUPDATE = HOST+"Olorder/sellerUpdate";
    // 确认收款
    public static final  String   SELLER_RECEIPT = HOST+"Olorder/seller_receipt";
    //完善合同
    public static final  String   BUYUPDATE = HOST+"Olorder/buyUpdate";
    //合同列表
    public static final  String   ONLINEORDERLIST = HOST+"Olorder/onlineorderlist";
    //预览合同
    public static final  String   PREVIEWXSCON = HOST+"Olorder/previewXsCon";
    //签署合同
    public static final  String   SIGNCON = HOST+"Olorder/signCon";

    /**
     * Holds exactly the same string as SIGNCON above, so both names reach one route. They are
     * separate constants, so editing one does not change the other.
     */
    public static final  String   OL_SIGNCON = HOST+"Olorder/signCon";
    //查看合同状态
    public static final  String   ONLINESTATUSLIST = HOST+"Olorder/onlinestatuslist";
    /*
      取消车源合同
     */
    public static final  String   CANCEL_ORDER = HOST+"Olorder/cancel_order";

    /**
     * 合同pdf转图片
     */
    public static final  String   OL_CONPDF2IMG = HOST+"Olorder/conPdf2Img";
    //确认拿车
    public static final  String   CONFIRM_GETCAR = HOST+"Olorder/confirm_getcar";
    //确认到账
    public static final  String   CONFIRM_RECEIVABLES = HOST+"Olorder/confirm_Receivables";

    /*
      取消订单
     */
    public static final  String   OL_CANCEL_ORDER = HOST+"Olorder/cancel_order";


    // 合同详情
    public static final  String   GETCONTRACTINFO      =      HOST+"Contractcar/getContractInfo";
    /**
     * Contractcar route on HOST beside GETCONTRACTINFO; only the action segment tells them apart.
     */
    public static final  String   MYCONTRACTLIST         =   HOST+"Contractcar/myContractList";
    /**
     * Spells the controller Carsource, while CARSOURCELIST, SOURCEDETAIL and SHOWPUBLISHVALUE use
     * CarSource. Each constant keeps its own spelling in the request path.
     */
    public static final   String  ADD_CAR_MODEL    =  HOST + "Carsource/addCarModel";
    // 首页车源列表
    public static final   String  FINDCARLIST    =   HOST + "Find/findCarList_v2";
    // 个人车源列表
    public static final   String  GETSHOPSOURCELIST   =   HOST + "Shop/getShopSourceList";
    // 添加纯车源
    public static final   String  PUBLISHCARSOURCE      =      HOST + "Carsource/publishCarSource";
    // 车源搜索
    public static final   String  GETFINDCARSEARCH   =   HOST + "Find/getFindCarSearch_v2";
    // 保存用户品牌（路径中带双斜杠）
    public static final   String  SAVE_XIH_CO    =       HOST+"/Carsource/updateUserBrand";
    //我的信息
    public  static  final String USERSHOW = HOST+"User/userShow";

    //资产显示
    public static final String MYWALLET = HOST+"Userwallet/mywallet";

    // 我的车源 （商家的车源）
    public static final  String  COMPANYCARSOURCE = HOST+"Carsource/companyCarSource";
    // 购车单号
    public static final  String BUYLIST =  HOST+"Contractcar/buyList";
    // 车源求购列表
    public static final  String  CARSOURCELIST = HOST+"CarSource/carSourceList";
    // 求购车源详情
    public static final  String  SOURCEDETAIL = HOST+"CarSource/sourceDetail";
    //首页车源搜索列表
    public static final  String  CARSOURCE = HOST+"Search/carsource";
    // 筛选页面的热搜列表
    public static final  String  GETHOTKEY = HOST+"Search/gethotkey";
    //签署人电话
    public static final String SINGERPHONE = KHOST +"common/singerPhone";
    /**
     * User controller on HOST, the same segment as USERSHOW, SETUSERINFO and the GET_CRM_
     * constants.
     */
    public static final String SHAREEFFECT = HOST +"User/shareEffect";
    // 公司认证
    public static final String COMPANYAUTHENTICATION = HOST+"Authentication/companyAuthentication";
    // 问题车辆列表
    public static final String BADCARLIST = DHOST + "Order/badCarList";
   //续期申请
    public static final String APPLYEXTENSION = KHOST +"Statements/applyExtension";
   // 申请账单
    public static final String APPLYBILLINFO = DHOST +"Bill/applyBill";
    // 退出公司
    public static final String QUITCOMPANY = HOST +"authentication/quitCompany";
    // 地区列表
    public static final String AREALIST = HOST +"Find/areaList";

    /**
     * CarSource spelling with a capital S, matching CARSOURCELIST and CAR_GET_SUCESS.
     */
    public static final String  SHOWPUBLISHVALUE = HOST + "CarSource/showPublishValue";
    // 品牌列表
    public static final String BRANDLIST = HOST +"Carinfo/brandList";


    /**
     * Carinfo action whose spelling getPriceSope is kept exactly as written in the path.
     */
    public static final String GETPRICESOPE = HOST +"Carinfo/getPriceSope";
    /**
     * Carinfo route whose action segment is all lower-case, unlike GETMODELLIST, which uses
     * getModelList.
     */
    public static final String GETMODELLISTBYPRICE = HOST +"Carinfo/getmodellistbyprice";

    /**
     * Resolves to CarSource/interestCarSourceList; the constant name does not follow the action
     * name.
     */
    public  static  final   String  CAR_GET_SUCESS = HOST + "CarSource/interestCarSourceList";
//查看所有消息
public  static  final   String  GET_MSG_CLASSIFY_LIST = HOST + "message/newMessageClassifyList";

    /**
     * Same Bill/billCarList path as BILLCARLISTINFO, but on KHOST instead of DHOST.
     */
    public static final String BILLCARLIST = KHOST+"Bill/billCarList";// 车辆列表
    /**
     * KHOST Bill route; BILLDETAIL, BILLLIST, BILLREPAYMENTLIST, GETBILLUSERS and DOWNLOADBILL
     * share the same prefix and controller.
     */
    public static final String COMMONREPAYBILLLIST = KHOST+"Bill/commonRepaybillList";//账单信息

    // 申请续期
    public static final String  DAPPLYEXTENSION  = DHOST +"Statements/applyExtension";
    // 申请账单
    public static final String  APPLYBILL  = KHOST +"Bill/applyBill";

    //身份认证
    public static final String  PERSON_VERIFY   =    HOST+"Authentication/person_verify" ;
    //身份核对 上传身份证 与活体进行比对
    public static final String  FACE_MATCH  =    HOST+"Authentication/face_match" ;
    // 绑定银行卡的列表
    public static final String  BANKLIST = HOST +"Userwallet/banklist";

    // 绑定银行卡申请验证码
    public static final String  BINDCARDAPPLY = HOST +"Userwallet/bindCardApply";
    // 绑定银行卡
    public static final String ADDPAYACCOUNT = HOST +"Userwallet/addpayaccount";
    // 百度 人脸识别错误率报告
    public static final String BAIDUFACEERRORRECORD = HOST +"Authentication/baiduFaceErrorRecord";
    // 取消运输信息
    public static final String CANCELTRANSPORTINFO = DHOST +"Transport/cancelTransportInfo";
    // 经纪人运输列表
    public  static  final String TRANSPORTLIST = DHOST +"Transport/transportList";
    // 检查账单还款
    public static final String ISCOMMONREPAYMENT = HOST +"User/isCommonRepayment";
    // 账户列表
    public static final String ACCOUNTLIST = HOST +"Userwallet/accountlist";
    // 账户列表
    public static final String ACCOUNTLIST_V2 = HOST +"Userwallet/accountlist_v2";
    // 查看申请
    public static final String  DSHOWAPPLY =  DHOST + "Statements/showApply";
    //经纪人转账到担保
    public static final String  ZJBANDMONEY =DHOST + "Order/zjBandMoney";
    // 通过运输申请
    public static final String  PASSTRANSPORTINF = DHOST + "Transport/passTransportInfo";
   //获取验证码
    public static final String  SENDFINDPASSCODE_N = HOST + "Oauth/sendFindpassCode_n";
    //发送注册验证码
    public static final String  SEND_REGISTER_CODE_N = HOST + "Oauth/send_register_code_n";
    //注册
    public static final String  REGISTER = HOST + "Oauth/register";
    //获取打款证明
    public static final String  GETZJBINDMONEYINFO  = DHOST + "Order/getzjBindMoneyInfo";
    // 获取用户设备信息
    public static final   String  GETUSERDEVICEINFO= HOST + "User/getUserDeviceInfo";

    /**
     * Same User controller and action stem as GETUSERDEVICEINFO plus a New suffix; the two exist
     * side by side as separate routes.
     */
    public static final   String  GETUSERDEVICEINFONEW= HOST + "User/getUserDeviceInfoNew";
    //还款列表
    public static final  String   REPAYLIST = KHOST+"repay/repayList";

    /**
     * KHOST repay route; the action segment checkCaptialUnderepay is used exactly as spelled.
     */
    public static final  String   GET_CHECK_CAPTIAL = KHOST+"repay/checkCaptialUnderepay";

    /**
     * Bill/getRepayMoneyUrl on KHOST, the same controller as COMMONREPAYBILLLIST.
     */
    public static final  String   GETREPAYMONEYURL = KHOST+"Bill/getRepayMoneyUrl";

    /**
     * Uses the repay controller on KHOST, like GET_CHECK_CAPTIAL, REPAYLIST, ADDREPAY, DELREPAY
     * and REFERREPAY.
     */
    public  static  final  String  SUBMIT_CAPTIAL_UNDEREPAY  =KHOST+"repay/submitCaptialUnderepay";
    //金融服务json
    public  static  final  String  FINANCESERVE   =  HOST +"Home/finance_serve" ;
    //获取验证码
    public  static  final  String  SENDSINGERCODE   =  HOST +"Oauth/sendSingerCode" ;

    //校验
    public  static  final  String  CHECKCAPTCHA   =  HOST +"Oauth/CheckCaptcha" ;

    //添加还款
    public  static  final  String  ADDREPAY   =  KHOST +"repay/addRepay" ;
    /**
     * One of many routes under index.php/api/Authentication/ on HOST.
     */
    public  static  final  String  APPLYSIGNER  =  HOST +"Authentication/applySigner" ;
    // 订单跟进列表
    public static final String ORDERFOLLOWLIST =  KHOST +"Order/orderFollowList";

    /**
     * DHOST Transport controller, alongside CANCELTRANSPORTINFO, TRANSPORTLIST and
     * PASSTRANSPORTINF.
     */
    public static final String  ORDERTRANSPORTINFO = DHOST+"Transport/orderTransportInfo";
    // 获取公司信息
    public static final String COMPANYNAME = HOST+"Search/companyname";
    // 获取公司类型
    public static final String  COMPANYTYPE =HOST+"Authentication/companyType";
    //更新股东信息
    public static final String AUTHENTICATIONUPDATEMANAGER = HOST+"Authentication/updateManager";
    //添加股东信息
    public static final String AUTHENTICATIONMANAGER = HOST+"Authentication/manager";
    //获取股东列表
    public static final String AUTHENTICATIONMANAGELIST = HOST +"Authentication/manageList";
    //获取非股东列表
    public static final String AUTHENTICATIONADMININFO = HOST +"Authentication/adminInfo";
    //更新法人、管理员
    public static final String AUTHENTICATIONUPDATESIGNER = HOST +"Authentication/updateSigner";
    //添加法人、管理员
    public static final String   AUTHENTICATIONSIGNER = HOST + "Authentication/signer";
    //修改门店信息
    public static final  String UPDATESHOPINFO = HOST +"Shop/updateShopInfo";
    //完成签名
    public  static  final  String  FINISHSIGNATURE =  KHOST+"Order/finishSignature";
    //查看车辆图片
    public  static  final  String  LOOKCARPICTRUE = KHOST+"Order/lookCarPictrue";
    // 订单详情
    public  static  final  String  KRBORDERDETAIL = KHOST+"Order/krbOrderDetail";

    /**
     * DHOST Order route with the action ddbOrderCarinfo, while KRBORDERDETAIL uses KHOST with
     * krbOrderDetail, so the paths differ beyond the prefix; DDBORDERDETAIL is another DHOST route
     * with ddbOrderDetail.
     */
    public  static  final  String  DKRBORDERDETAIL = DHOST+"Order/ddbOrderCarinfo";
    //提交订单
    public  static  final  String  SUBMITKRBORDER = KHOST+"Order/submitKrbOrder";
    // 获取信用额度，已借额度等属性，状态
    public  static  final  String  STATUSKRBMAP = KHOST+"Order/statusKrbMap";
    //订单列表
    public static final String  ORDERKRBORDERLIST = KHOST + "Order/krbOrderList";
    // 申请合同
    public static final String APPLYCONTRACT =HOST + "Contractcar/applyContract";
  // 签署页面
    public static final String ORDERESIGNOUTSIGNHTML = KHOST+"Orderesign/outSignHtml";
    // 资金方列表
    public static final String CAPTIALLIST = KHOST+"Common/captialList";
    // 获取自己是否签名的列表
    public static final String ORDERCARISSIGNATURE = KHOST+"Ordercar/isSignature";
    // 点击后调接口
    public static final String ORDERCARMYSIGNATURE = KHOST+"Ordercar/mySignature";
    //创建委托
    public static final String CREATEENTRUSTMENT = KHOST+"ordercar/createEntrustment";
    // 账单车辆列表
    public static final String BILLCARLISTINFO = DHOST+"Bill/billCarList";
    // 还款列表
    public static final String BILLDETAIL = KHOST+"Bill/billDetail";
    // 取消续期
    public static final String DCANCELEXTENSION = DHOST+"Statements/cancelExtension";
   // 取消申请账单
    public static final String DCANCELBILL = DHOST+"Bill/cancelBill";

    /**
     * Common controller on HOST, grouped with OPEN_WINDOW, OPEN_WINDOW_V2 and DOC_DOWNLOAD_APPLY.
     */
    public static final String INIT_LAUNCHER = HOST+"Common/init_launcher";
    // 开放窗口
    public static final String OPEN_WINDOW = HOST+"Common/open_window";
    // /doc_download_apply
    public static final String DOC_DOWNLOAD_APPLY = HOST+"Common/doc_download_apply";
    /**
     * Version-suffixed sibling of OPEN_WINDOW; the two are separate routes with different action
     * names.
     */
    public static final String OPEN_WINDOW_V2 = HOST+"Common/open_window_v2";

    /**
     * Resolves to Carinfo/hotbrandlist; the constant name does not echo the action.
     */
    public static final String APP_RM_BAN = HOST+"Carinfo/hotbrandlist";
    /**
     * Carinfo controller, the same as GETTRANSPORTBASECLASS, GETTRANSPORTPRICE, GETTRANSPORTTEXT
     * and GETTRANSPORTTYPE below.
     */
    public static final String GET_TRANSPORT_WAYS = HOST+"Carinfo/getTransportWays";

    /**
     * Each constant from here down uses the same concatenation as the rest. Its prefix alone
     * decides which of the api, kapi or dapi groups the request goes to.
     */
    public static final String ADDBANKCARD = HOST+"Authentication/addBankCard";
    public static final String ADDONLINEREPAYINFO = HOST+"Onlinerepay/addOnlineRepayInfo";
    public static final String AGENT = HOST+"Authentication/agent";
    public static final String AGENTAUTH = HOST+"Authentication/agentAuth";
    /**
     * KHOST ordercar routes use a lower-case controller, while ORDERCARISSIGNATURE and
     * ORDERCARMYSIGNATURE above use Ordercar. The spelling stays as written per constant.
     */
    public static final String APPLYCARLIST = KHOST+"ordercar/applyCarList";
    public static final String APPLYCARNUM = KHOST+"ordercar/applyCarNum";
    public static final String APPLYFORMALTIES = KHOST+"ordercar/applyFormalties";
    public static final String BATCHFLUSH = HOST+"Carsource/batchFlush";
    public static final String BILLLIST = KHOST+"Bill/billList";
    public static final String BILLREPAYMENTLIST = KHOST+"Bill/billRepaymentList";
    public static final String BINDBANKCARDLIST = HOST+"Authentication/bindBankCardList";
    /**
     * KHOST twin of DCANCELBILL, which uses DHOST with the same Bill/cancelBill path.
     */
    public static final String CANCELBILL = KHOST+"Bill/cancelBill";
    /**
     * KHOST counterpart of DCANCELEXTENSION, which has the same Statements/cancelExtension path on
     * DHOST.
     */
    public static final String CANCELEXTENSION = KHOST+"Statements/cancelExtension";
    public static final String CARDETAIL = HOST+"Find/carDetail";
    /**
     * Identical string to BRANDLIST, so both names resolve to Carinfo/brandList.
     */
    public static final String CARINFO_BRANDLIST = HOST+"Carinfo/brandList";
    public static final String COMPANYCOMPLETE = HOST+"Authentication/companyComplete";
    /**
     * KHOST common/ route in lower case, like SINGERPHONE, while CAPTIALLIST and DOWNLOADSIGNINFO
     * use Common.
     */
    public static final String CONNECTSINGER = KHOST+"common/connectSinger";
    public static final String CORPORATION = HOST+"Authentication/corporation";
    public static final String CORPORATIONAUTH = HOST+"Authentication/corporationAuth";
    public static final String CORPORATIONAUTHMIX = HOST+"Authentication/corporationAuthMix";
    /**
     * DHOST counterpart of CREDITMONEY, which has the same Order/creditMoney path on KHOST.
     */
    public static final String DCREDITMONEY = DHOST+"Order/creditMoney";
    public static final String DDBORDERDETAIL = DHOST+"Order/ddbOrderDetail";
    /**
     * DHOST version of DOWNLOADBILL, which uses the same Bill/downloadBill path on KHOST.
     */
    public static final String DDOWNLOADBILL = DHOST+"Bill/downloadBill";
    public static final String DEALBADCAR = DHOST+"Order/dealBadCar";
    public static final String DELENTRUSTMENT = KHOST+"ordercar/delEntrustment";
    public static final String DELREPAY = KHOST+"repay/delRepay";
    /**
     * DHOST counterpart of FINISHSIGNATURE on KHOST.
     */
    public static final String DFINISHSIGNATURE = DHOST+"Order/finishSignature";
    /**
     * DHOST counterpart of ORDERFOLLOWLIST on KHOST.
     */
    public static final String DORDERFOLLOWLIST = DHOST+"Order/orderFollowList";
    public static final String DOWNLOADBILL = KHOST+"Bill/downloadBill";
    /**
     * Identical string to SEND_EMIL_HT further down, so both reach Common/downloadSignInfo on
     * KHOST.
     */
    public static final String DOWNLOADSIGNINFO = KHOST+"Common/downloadSignInfo";
    public static final String ELECTRONICSIGNATURE = KHOST+"ordercar/electronicSignature";
    public static final String ENTRUSTMENTDETAIL = KHOST+"ordercar/entrustmentDetail";
    public static final String ENTRUSTMENTLIST = KHOST+"ordercar/entrustmentList";
    public static final String FORMALITIESLIST = KHOST+"ordercar/formalitiesList";
    public static final String GETBILLUSERS = KHOST+"Bill/getBillUsers";
    public static final String GETCARORDERUSERS = HOST+"Carorder/getCarOrderUsers";
    /**
     * Olorder action spelled getonlineOrder, kept exactly as written.
     */
    public static final String GETONLINEORDER = HOST+"Olorder/getonlineOrder";
    public static final String GETORDERPAYINFO = HOST+"Onlinerepay/getorderpayinfo";
    public static final String GETSAMPLEPIC = HOST+"Authentication/getSamplePic";
    public static final String GETSHOPINFO = HOST+"Shop/getShopInfo";
    public static final String GETSINGERINFO = HOST+"Authentication/getSingerInfo";
    public static final String GETTRANSPORTBASECLASS = HOST+"Carinfo/getTransportBaseclass";
    public static final String GETTRANSPORTPRICE = HOST+"Carinfo/getTransportPrice";
    public static final String GETTRANSPORTTEXT = HOST+"Carinfo/getTransportText";
    public static final String GETTRANSPORTTYPE = HOST+"Carinfo/getTransportType";
    /**
     * GET_ prefixed User routes whose names differ from their actions; for example, this one
     * resolves to User/companyPowerData.
     */
    public static final String GET_COMPANY_POWER_LIST = HOST+"User/companyPowerData";
    public static final String GET_CRM_INSIDER_INFO = HOST+"User/crmInsiderInfoData";
    public static final String GET_CRM_INSIDER_POWER = HOST+"User/crmInsiderPower";
    public static final String GET_CRM_INSIDER_SCORE = HOST+"User/crmInsiderScore";
    public static final String GET_CRM_UP_MASSIONS = HOST+"User/crmUpMassions";
    /**
     * KHOST with a lower-case order controller, as in WAREHOUSELIST, while KRBORDERDETAIL and
     * other KHOST routes use Order.
     */
    public static final String HOUSEAREALIST = KHOST+"order/houseAreaList";
    public static final String IDCARDTYPE = HOST+"Userwallet/idcardtype";
    public static final String MAILDETAIL = KHOST+"ordercar/mailDetail";
    /**
     * Resolves to Find/myClue.
     */
    public static final String MUCLUE = HOST+"Find/myClue";
    public static final String NEARBANK = KHOST+"repay/nearBank";
    public static final String PERFECTINFOMATION = DHOST+"Order/perfectInfomation";
    public static final String PERSONAUTHENTICATION = HOST+"Authentication/personAuthentication";
    public static final String PERSONAUTHENTICATIONNEW = HOST+"Authentication/personAuthenticationNew";
    public static final String PERSONINFONEW = HOST+"Authentication/personInfoNew";
    public static final String REFERREPAY = KHOST+"repay/referRepay";
    public static final String REPEATCONTRACT = HOST+"Contractcar/repeatContract";
    public static final String SCANLOGIN = HOST+"Shop/scanLogin";
    public static final String SENDCODESMS = KHOST+"Orderesign/sendCodeSms";
    /**
     * Same path as DOWNLOADSIGNINFO, so both names reach Common/downloadSignInfo on KHOST.
     */
    public static final String SEND_EMIL_HT = KHOST+"Common/downloadSignInfo";
    public static final String SERVICE_COMPANY_APPLY = HOST+"Home/servicecompanyapply";
    public static final String SERVICE_COMPANY_INFO = HOST+"Home/servicecompanyinfo";
    public static final String SETDEFAULTACCOUNT = HOST+"Userwallet/setDefaultAccount";
    public static final String SETUSERINFO = HOST+"User/setUserInfo";
    public static final String SHOPDIGG = HOST+"Shop/shopDigg";
    public static final String SHOPFOLLOW = HOST+"Shop/shopFollow";
    /**
     * KHOST counterpart of DSHOWAPPLY, which uses DHOST with the same Statements/showApply path.
     */
    public static final String SHOWAPPLY = KHOST+"Statements/showApply";
    /**
     * DHOST counterpart to STATUSKRBMAP on KHOST; the actions differ as statusDdbMap and
     * statusKrbMap.
     */
    public static final String STATUSDDBMAP = DHOST+"Order/statusDdbMap";
    /**
     * DHOST submit route; SUBMITKRBORDER is the KHOST route with the action submitKrbOrder.
     */
    public static final String SUBMITDDBORDER = DHOST+"Order/submitDdbOrder";
    public static final String SUMCARTRANSPORT = DHOST+"Order/sumCarTransport";
    public static final String UNBINDING = HOST+"Userwallet/unBinding";
    public static final String USERBILL = HOST+"Userwallet/userBill";
    /**
     * Userwallet/userinfo on HOST; GETUSERINFO uses Olorder/getUserInfo instead.
     */
    public static final String USERINFO = HOST+"Userwallet/userinfo";
    /**
     * KHOST order route, the same lower-case controller as HOUSEAREALIST.
     */
    public static final String WAREHOUSELIST = KHOST+"order/warehouseList";
}
