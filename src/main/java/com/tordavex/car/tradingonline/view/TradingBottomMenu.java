/*
 * Renders the bottom action bar of a trading order's detail screen and turns taps on it into
 * numeric action codes. initBottomMenu takes the order state, the user's role and a loan type,
 * sets the labels and visibility of two buttons and an agreement row, and stores those three
 * values. onClick later reads the stored values to pick the code it passes to the registered
 * TradingBottomOptionCallBack. Deposit statuses from setDepositStatus are read when the bar is
 * drawn, and the OnGetValusLinster value is read when a contract link is tapped, so each must be
 * set before then. Agreement text is built from clickable spans that open BrowerActivity on a
 * preview page, and verifyParam reports whether the agreement box is ticked.
 */
package com.tordavex.car.tradingonline.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.interfacep.OnGetValusLinster;
import com.tordavex.car.tradingonline.callback.TradingBottomOptionCallBack;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.unit.ToastUtils;

/**
 * @功能 交易详情页底部菜单栏
 */
public class TradingBottomMenu extends LinearLayout {

    /**
     * Left and right action buttons, bound by ButterKnife in initView. initBottomMenu decides
     * their labels and visibility per order state and role, and their taps reach onClick.
     */
    @BindView(R.id.tv_menu_left)
    TextView tv_menu_left;
    @BindView(R.id.tv_menu_right)
    TextView tv_menu_right;
    /**
     * Holds the 我已阅读并同意 prefix followed by the clickable agreement titles that the
     * inJectAgreementView methods append.
     */
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    /**
     * Tick box read by verifyParam. Nothing in this class resets it, so a tick persists across
     * later initBottomMenu calls.
     */
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    /**
     * Row holding the tick box and agreement text. It is made visible only in states 1 and 2, in
     * state 3 for the seller and in state 16 for the buyer, and each of those branches also fills
     * tv_agreement.
     */
    @BindView(R.id.ll_apply_agreement)
    LinearLayout ll_apply_agreement;

    /**
     * Receives the action codes. Both click handlers call it without a null check, so it must be
     * set before any tap that maps to a code.
     */
    private TradingBottomOptionCallBack tradingBottomOptionCallBack;
    /**
     * Order state, role and loan type from the last initBottomMenu call. A tap before the first
     * call sees 0 for all three, which hits the default branch of each click switch and sends
     * nothing.
     */
    private int currentType;
    private int currentUserType;
    private int currentIsLoan;
    /**
     * Optional source of extra data that is attached to the sales-contract and procurement-letter
     * previews. When it is null, those previews open with the URL only.
     */
    private OnGetValusLinster mOnGetValusLinster;
    /**
     * Context from the constructor. Only previewContract uses it; the span handlers and initView
     * call getContext() instead.
     */
    private Context context;

    /**
     * Inflation and binding run inside the constructor, so the bound views exist before any public
     * method can be called.
     */
    public TradingBottomMenu(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Constructor used when the menu is declared in layout XML. It does the same setup as the
     * code-only constructor.
     */
    public TradingBottomMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Inflates the bar's layout, adds it as a child of this LinearLayout, and then binds the
     * annotated fields and the click handler against it.
     */
    private void initView() {
        Context context = getContext();
        // attachToRoot is false so that the layout's own root is returned. Passing this as the
        // parent still resolves the root's layout params against a LinearLayout before addView is
        // called.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_trading_bottom_menu, this, false);
        addView(view);
        // Binding against view limits the id lookup to the inflated subtree. The @OnClick handler
        // is wired here as well.
        ButterKnife.bind(this, view);
    }


    public void setTradingBottomOptionCallBack(TradingBottomOptionCallBack tradingBottomOptionCallBack) {
        this.tradingBottomOptionCallBack = tradingBottomOptionCallBack;
    }

    /**
     * Deposit statuses, read only by initBottomMenu: the buyer's in state 8 and the seller's in
     * state 10. A value of 1 or 2 hides the whole bar; the default 0 leaves the pay-deposit button
     * showing.
     */
    private int buyer_status = 0;
    private int seller_status = 0;

    /**
     * Only stores the values and does not redraw, so call it before initBottomMenu for the values
     * to have any effect.
     */
    public void setDepositStatus(int buyer_status, int seller_status) {
        this.buyer_status = buyer_status;
        this.seller_status = seller_status;
    }

    /**
     * The listener is queried each time a contract link is tapped, not when the link is built.
     * Setting it after the links exist still affects them.
     */
    public void setOnGetValusLinster(OnGetValusLinster mOnGetValusLinster) {
        this.mOnGetValusLinster = mOnGetValusLinster;
    }

    /**
     * @param currentType     当前订单状态
     * @param currentUserType 当前用户角色, 1买家2卖家
     */
    public void initBottomMenu(int currentType, int currentUserType, int currentIsLoan, ModelOnlineOrderDetail.Data data) {
        // The values are stored first so that onClick maps taps using the same state that chose
        // the labels.
        this.currentType = currentType;
        this.currentUserType = currentUserType;
        this.currentIsLoan = currentIsLoan;
        // Each branch changes only the views it names, and nothing is reset first. This method
        // never makes the bar itself visible again, so a view hidden by an earlier call stays
        // hidden unless a later branch sets it VISIBLE. Unknown states change nothing at all.
        switch (currentType) {
            // States 1 and 2 render the same for every role: cancel and submit buttons plus the
            // agreement row. Only state 2's injection adds the procurement letter.
            case 1://寻源未开始
                ll_apply_agreement.setVisibility(View.VISIBLE);
                tv_menu_left.setText("取消");
                tv_menu_right.setText("提交");
                inJectAgreementView(currentType);
                break;
            case 2://寻源进行中
                ll_apply_agreement.setVisibility(View.VISIBLE);
                tv_menu_left.setText("取消");
                tv_menu_right.setText("提交");
                inJectAgreementView(currentType);
                break;
            case 3://采购方确认中
                // A role that is neither buyer nor seller matches neither branch, and the bar
                // keeps whatever it showed before.
                if (currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                    ll_apply_agreement.setVisibility(View.GONE);
                    // The buyer keeps only the left 取消订单 button, whose tap sends code 3. For the
                    // seller, 拒绝 sends 21 and 接单 sends 5.
                    tv_menu_right.setVisibility(View.GONE);
                    tv_menu_left.setText("取消订单");
                } else if (currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    ll_apply_agreement.setVisibility(View.VISIBLE);
                    tv_menu_left.setText("拒绝");
                    tv_menu_right.setText("接单");
                    inJectAgreementView(currentType);
                }
                break;
            case 4://信息完善中
                if (currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                    ll_apply_agreement.setVisibility(View.GONE);
                    tv_menu_right.setVisibility(View.GONE);
                    tv_menu_left.setText("取消订单");
                } else if (currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    // Seller: 取消订单 sends 4 and 完善订单信息 sends 6. The buyer's 取消订单 in this state
                    // sends 3, the same code as in state 3.
                    ll_apply_agreement.setVisibility(View.GONE);
                    tv_menu_left.setText("取消订单");
                    tv_menu_right.setText("完善订单信息");
                }
                break;
            case 5://销售方确认中
                if (currentUserType == TradingViewConfig.USER_STATUS_BUYER) {//显示内容:确认按钮
                    ll_apply_agreement.setVisibility(View.GONE);
                    // Buyer taps map to 7 for the left button and 8 for the right one.
                    tv_menu_left.setText("提交卖方确认");
                    tv_menu_right.setText("提交签章");
                } else if (currentUserType == TradingViewConfig.USER_STATUS_SELLER) {//隐藏底部menu
                    ll_apply_agreement.setVisibility(View.GONE);
                    setVisibility(View.GONE);
                }
                break;
            case 6://采购方对销售方确认中
                if (currentUserType == TradingViewConfig.USER_STATUS_BUYER) {//隐藏底部menu
                    ll_apply_agreement.setVisibility(View.GONE);
                    setVisibility(View.GONE);
                } else if (currentUserType == TradingViewConfig.USER_STATUS_SELLER) {//显示内容:确认按钮
                    ll_apply_agreement.setVisibility(View.GONE);
                    // Seller taps map to 9 for the left button and 10 for the right one.
                    tv_menu_left.setText("提交买方确认");
                    tv_menu_right.setText("审核通过");
                }
                break;
            case 7://合同签署中
                if (currentUserType == TradingViewConfig.USER_STATUS_BUYER) {//显示内容:提醒签章按钮
                    ll_apply_agreement.setVisibility(View.GONE);
                    tv_menu_left.setVisibility(View.GONE);
                    tv_menu_right.setVisibility(View.VISIBLE);
                    if (com.tordavex.car.base.Quareto.getMy().getIs_sign() == 1) {

                        tv_menu_right.setText("提醒签章");
                    } else {
                        tv_menu_right.setText("提醒签章");
                    }
                } else if (currentUserType == TradingViewConfig.USER_STATUS_SELLER) {//隐藏底部menu
                    ll_apply_agreement.setVisibility(View.GONE);
                    setVisibility(View.GONE);
                } else {
                    if (com.tordavex.car.base.Quareto.getMy().getIs_sign() == 1) {
                        ll_apply_agreement.setVisibility(View.GONE);
                        tv_menu_left.setVisibility(View.GONE);
                        tv_menu_right.setVisibility(View.VISIBLE);
                        tv_menu_right.setText("签章");
                    }
                }
                break;
            case 8://合同签署完成
                if (currentUserType == TradingViewConfig.USER_STATUS_BUYER) {//显示底部menu相关内容
                    ll_apply_agreement.setVisibility(View.GONE);
                    tv_menu_left.setVisibility(View.GONE);
                    // Example: buyer_status 1 hides the whole bar, while buyer_status 0 shows the
                    // right button. The label 支付定金 is set in both cases, and a tap sends code 11.
                    if (buyer_status == 1 || buyer_status == 2) {//隐藏底部menu
                        setVisibility(View.GONE);
                    } else {
                        tv_menu_right.setVisibility(View.VISIBLE);
                    }
                    tv_menu_right.setText("支付定金");
                } else if (currentUserType == TradingViewConfig.USER_STATUS_SELLER) {//隐藏底部menu
                    ll_apply_agreement.setVisibility(View.GONE);
                    setVisibility(View.GONE);
                }
                break;
            case 9://线下认购合同签署中
                if (currentUserType == TradingViewConfig.USER_STATUS_BUYER) {//隐藏底部menu
                    ll_apply_agreement.setVisibility(View.GONE);
                    setVisibility(View.GONE);
                } else if (currentUserType == TradingViewConfig.USER_STATUS_SELLER) {//提醒买方签章

                    // Seller view: a single right button whose tap sends 20. tv_agreement is then
                    // refilled with only the sales-contract link.
                    ll_apply_agreement.setVisibility(View.GONE);
                    tv_menu_left.setVisibility(View.GONE);
                    tv_menu_right.setVisibility(View.VISIBLE);
                    if (com.tordavex.car.base.Quareto.getMy().getIs_sign() == 1) {
                        tv_menu_right.setText("提醒签章");
                    } else {
                        tv_menu_right.setText("提醒签章");
                    }
                    inJectAgreementView1();
                } else {//签章
                    if (com.tordavex.car.base.Quareto.getMy().getIs_sign() == 1) {

                        ll_apply_agreement.setVisibility(View.GONE);
                        tv_menu_left.setVisibility(View.GONE);
                        tv_menu_right.setVisibility(View.VISIBLE);
                        tv_menu_right.setText("签章");

                    }
                }
                break;
            case 10://定金支付中
                if (currentUserType == TradingViewConfig.USER_STATUS_BUYER) {//隐藏底部menu
                    ll_apply_agreement.setVisibility(View.GONE);
                    setVisibility(View.GONE);
                } else if (currentUserType == TradingViewConfig.USER_STATUS_SELLER) {//显示底部menu相关内容
                    ll_apply_agreement.setVisibility(View.GONE);
                    tv_menu_left.setVisibility(View.GONE);
                    // Same pattern as state 8, for the seller: seller_status 1 or 2 hides the bar,
                    // any other value shows the button, and a tap sends 12.
                    if (seller_status == 1 || seller_status == 2) {
                        setVisibility(View.GONE);
                    } else {
                        tv_menu_right.setVisibility(View.VISIBLE);
                    }

                    tv_menu_right.setText("支付定金");
                }
                break;
            case 11://尾款支付中
                if (currentUserType == TradingViewConfig.USER_STATUS_BUYER) {//显示底部menu相关内容


                    ll_apply_agreement.setVisibility(View.GONE);
                    tv_menu_left.setVisibility(View.GONE);
                    // Below, loan types 1 and 2 relabel the right button to 申请订单融. Type 0 hides
                    // the bar. Any other value leaves the right button's label and visibility as
                    // they were.
                    tv_menu_left.setText("线下支付合同尾款");
                    //按订单融资类型匹配菜单按钮的显示
                    if (currentIsLoan == 1 || currentIsLoan == 2) {
                        tv_menu_right.setText("申请订单融");
                    } else if (currentIsLoan == 0) {
                        tv_menu_right.setVisibility(View.GONE);
                        setVisibility(View.GONE);
                    }
                } else if (currentUserType == TradingViewConfig.USER_STATUS_SELLER) {//隐藏底部menu
                    setVisibility(View.GONE);
                }

                break;
            case 12://通知收车
                if (currentUserType == TradingViewConfig.USER_STATUS_BUYER) {//显示底部menu相关内容
                    ll_apply_agreement.setVisibility(View.GONE);
                    tv_menu_left.setVisibility(View.GONE);
                    tv_menu_right.setText("确认收车");
                } else if (currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    ll_apply_agreement.setVisibility(View.GONE);
                    tv_menu_left.setVisibility(View.GONE);
                    tv_menu_right.setText("通知收车");
                    // The seller's labels are set first and then the whole bar is hidden, so in
                    // state 12 the bar shows only for the buyer.
                    setVisibility(View.GONE);
                }
                break;
            case 13://待签电子租赁合同

                // States 13 and 14 hide the bar for every role, and neither click handler has a
                // case for them.
                setVisibility(View.GONE);
                break;
            case 14://待融资
                setVisibility(View.GONE);

                break;
            case 15://融资环节中的电子租赁合同签署

                // The buyer gets a right button that sends 20. The third branch below follows the
                // same sign check as in state 7.
                if (currentUserType == TradingViewConfig.USER_STATUS_BUYER) {//显示底部menu相关内容
                    ll_apply_agreement.setVisibility(View.GONE);
                    tv_menu_left.setVisibility(View.GONE);
                    if (com.tordavex.car.base.Quareto.getMy().getIs_sign() == 1) {
                        tv_menu_right.setText("提醒签章");
                    } else {
                        tv_menu_right.setText("提醒签章");
                    }
                } else if (currentUserType == TradingViewConfig.USER_STATUS_SELLER) {//隐藏底部menu
                    ll_apply_agreement.setVisibility(View.GONE);
                    setVisibility(View.GONE);
                } else {
                    if (com.tordavex.car.base.Quareto.getMy().getIs_sign() == 1) {

                        ll_apply_agreement.setVisibility(View.GONE);
                        tv_menu_left.setVisibility(View.GONE);
                        tv_menu_right.setVisibility(View.VISIBLE);
                        tv_menu_right.setText("签章");

                    }
                }
                break;
            case 16://付款给销售方
                if (currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                    //显示协议
                    ll_apply_agreement.setVisibility(View.VISIBLE);
                    tv_menu_left.setVisibility(View.GONE);
                    tv_menu_right.setText("确认提交");
                    // The no-argument variant shows only the procurement-letter link, not the
                    // service agreement.
                    inJectAgreementView();
                } else if (currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    ll_apply_agreement.setVisibility(View.GONE);
                    tv_menu_left.setText("提醒付款");
                    tv_menu_right.setText("确认收款");
                    // For the seller only the left 提醒付款 button remains. The right label is set but
                    // hidden, and the left handler has no case for state 16, so that tap sends
                    // nothing.
                    tv_menu_right.setVisibility(View.GONE);
                }
                break;
            case 17://等待交付车辆
                if (currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                    ll_apply_agreement.setVisibility(View.GONE);
                    tv_menu_left.setVisibility(View.GONE);
                    tv_menu_right.setText("确认收车");
                } else if (currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    ll_apply_agreement.setVisibility(View.GONE);
                    setVisibility(View.GONE);
                }
                break;
            case 180://订单取消
                // State 180 shows a lone 签章 button for every role, and its tap sends code 180.
                ll_apply_agreement.setVisibility(View.GONE);
                tv_menu_left.setVisibility(View.GONE);
                tv_menu_right.setVisibility(View.VISIBLE);
                tv_menu_right.setText("签章");
                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife routes taps on both buttons and the agreement text here. The agreement text case
     * does nothing; its links respond through their clickable spans instead.
     */
    @OnClick({R.id.tv_menu_left, R.id.tv_menu_right, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_menu_left:
                setLeftMenuClick();
                break;
            case R.id.tv_menu_right:
                setRightMenuClick();
                break;
            case R.id.tv_agreement:
                break;
            default:
                break;
        }
    }

    /**
     * 底部menu left按钮点击事件
     */
    private void setLeftMenuClick() {
        // Maps the stored state and role to the left button's code. Only states 1–6 and 11 have a
        // left action; any other state, or a role that no branch matches, sends nothing. Example:
        // in state 3 the buyer sends 3 and the seller sends 21.
        switch (this.currentType) {
            case 1://寻源未开始 取消寻源
                tradingBottomOptionCallBack.bottomOptionCallBack(2);
                break;
            case 2://寻源进行中 取消寻源
                tradingBottomOptionCallBack.bottomOptionCallBack(2);
                break;
            case 3://采购方确认中  采购方：取消订单 销售方：拒绝订单
                if (this.currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(3);
                } else if (this.currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(21);
                }
                break;
            case 4://信息完善中  采购方：取消订单 销售方：取消订单
                if (this.currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(3);
                } else if (this.currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(4);
                }
                break;
            case 5://销售方确认中  提交卖方确认
                if (this.currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(7);
                }
                break;
            case 6://采购方对销售方确认中  提交买方确认
                if (this.currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(9);
                }
                break;
            case 11:
                if (this.currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                    // In state 11 the buyer sends 13 and the seller sends 16.
                    tradingBottomOptionCallBack.bottomOptionCallBack(13);
                } else if (this.currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(16);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 底部menu right按钮点击事件
     */
    private void setRightMenuClick() {
        // Right button codes: states 1 and 2 send 1 for any role, and states 7, 9 and 15 send 20
        // for any role. State 180 sends 180. Every other listed state depends on the role and
        // sends nothing for an unmatched role. States 13 and 14 have no right action.
        switch (this.currentType) {
            case 1://寻源未开始 提交
                tradingBottomOptionCallBack.bottomOptionCallBack(1);
                break;
            case 2://寻源进行中 提交
                tradingBottomOptionCallBack.bottomOptionCallBack(1);
                break;
            case 3://采购方确认中  销售方：接单
                if (this.currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(5);
                }
                break;
            case 4://信息完善中  销售方：完善订单信息
                if (this.currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(6);
                }
                break;
            case 5://销售方确认中  提交签章
                if (this.currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(8);
                }
                break;
            case 6://采购方对销售方确认中  审核通过
                if (this.currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(10);
                }
                break;
            case 7://合同签署中  提醒签章

                tradingBottomOptionCallBack.bottomOptionCallBack(20);

                break;
            case 8://合同签署完成  支付定金
                if (this.currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(11);
                }
                break;
            case 9://提醒签章
               tradingBottomOptionCallBack.bottomOptionCallBack(20);
                break;
            case 10://定金支付中  支付定金
                if (this.currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(12);
                }
                break;
            case 11://支付尾款或申请订单融
                if (this.currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                    // Loan type 0 sends 14 and types 1 and 2 send 15. Any other value sends
                    // nothing.
                    if (this.currentIsLoan == 0) {
                        tradingBottomOptionCallBack.bottomOptionCallBack(14);//支付尾款
                    }else if (this.currentIsLoan==2){
                        tradingBottomOptionCallBack.bottomOptionCallBack(15);//订单融
                    } else if (this.currentIsLoan == 1) {
                        tradingBottomOptionCallBack.bottomOptionCallBack(15);//订单融
                    }
                } else if (this.currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(17);
                }
                break;
            case 12:
                if (this.currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                    // The buyer's confirm-receipt tap sends 18 here and also in state 17. The
                    // seller's notify tap sends 19.
                    tradingBottomOptionCallBack.bottomOptionCallBack(18);//确认收车
                } else if (this.currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(19);//通知收车
                }
                break;
            case 15://融资环节中的电子租赁合同签署

                tradingBottomOptionCallBack.bottomOptionCallBack(20);

                break;
            case 16://付款给销售方
                if (this.currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                    // This reuses code 8, the same code as the buyer's 提交签章 in state 5, so the
                    // receiver cannot tell these two taps apart by the code alone.
                    tradingBottomOptionCallBack.bottomOptionCallBack(8);//确认提交
                }
                break;
            case 17://等待交付车辆
                if (this.currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                    tradingBottomOptionCallBack.bottomOptionCallBack(18);//确认收车
                }
                break;
            case 180://订单取消状态  点击"签章"进行下一步动作
                tradingBottomOptionCallBack.bottomOptionCallBack(180);
                break;
            default:
                break;
        }
    }

    /**
     * 向底部menu内容中注入可点击字符串
     */
    private void inJectAgreementView() {
        // setText replaces any previously injected links, so repeated calls do not stack titles.
        tv_agreement.setText("我已阅读并同意");
        SpannableString protocolText1 = new SpannableString("《车辆采购确认函》");
        // The span covers the whole 9-character title, brackets included, from index 0 to its
        // length.
        protocolText1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens BrowerActivity with a BrowerEntity under the extra key "data" that holds
                // only the preview URL. No order data is attached to this link.
                Intent intent = new Intent(getContext(), BrowerActivity.class);
                BrowerEntity browerEntity = new BrowerEntity();
                browerEntity.setUrl("https://app.cartrade.example/index.php/api/Olorder/previewCgCon.html");
                intent.putExtra("data", browerEntity);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super runs first so the default link styling applies, and then the colour is
                // fixed to yellow and the underline is removed.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFDE00"));
                ds.setUnderlineText(false);
            }
        }, 0, protocolText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.append(protocolText1);
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance()); // 必须设置，否则无法响应点击事件
        tv_agreement.setHighlightColor(getResources().getColor(android.R.color.transparent)); // 点击高亮色透明
    }

    /**
     * 向底部menu内容中注入可点击字符串
     */
    private void inJectAgreementView1() {
        // Built the same way as the no-argument variant, but the single link is the sales
        // contract.
        tv_agreement.setText("我已阅读并同意");
        SpannableString protocolText1 = new SpannableString("《车辆销售合同》");
        protocolText1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), BrowerActivity.class);
                BrowerEntity browerEntity = new BrowerEntity();
                // The listener's value is fetched at tap time. With no listener set, the same URL
                // opens without data.
                if (mOnGetValusLinster != null) {
                    browerEntity.setData(mOnGetValusLinster.getValus());
                    browerEntity.setUrl("https://app.cartrade.example/index.php/api/Olorder/previewXsCon.html");
                } else {
                    browerEntity.setUrl("https://app.cartrade.example/index.php/api/Olorder/previewXsCon.html");
                }
                intent.putExtra("data", browerEntity);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFDE00"));
                ds.setUnderlineText(false);
            }
        }, 0, protocolText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.append(protocolText1);
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance()); // 必须设置，否则无法响应点击事件
        tv_agreement.setHighlightColor(getResources().getColor(android.R.color.transparent)); // 点击高亮色透明
    }

    /**
     * 打开指定订单的销售合同预览
     */
    public void previewContract(String order) {
        // Uses the context stored by the constructor. The order id is concatenated into the query
        // string exactly as given, so a null id becomes the text "null".
        Intent intent = new Intent(context, BrowerActivity.class);
        BrowerEntity browerEntity = new BrowerEntity();
        browerEntity.setUrl("https://app.cartrade.example/index.php/api/Olorder/previewXsCon?order_id=" + order);
        intent.putExtra("data", browerEntity);
        context.startActivity(intent);
    }

    /**
     * 向底部menu内容中注入可点击字符串
     *
     * @param type 为2时额外追加《车辆采购确认函》
     */
    private void inJectAgreementView(int type) {

        // The text is rebuilt from the prefix on every call, so the appended links always match
        // the latest type.
        tv_agreement.setText("我已阅读并同意");
        SpannableString protocolText1 = new SpannableString("《在线交易服务协议》");
        protocolText1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), BrowerActivity.class);
                BrowerEntity browerEntity = new BrowerEntity();
                // This service-agreement link carries only the URL and never reads the listener.
                browerEntity.setUrl("https://app.cartrade.example/index.php/api/Olorder/previewXyCon.html");
                intent.putExtra("data", browerEntity);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFDE00"));
                ds.setUnderlineText(false);
            }
        }, 0, protocolText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.append(protocolText1);

        SpannableString protocolText2 = new SpannableString("和《车辆销售合同》");
        // The span starts at 1 so that the leading 和 stays plain text. In the 9-character string
        // 和《车辆销售合同》, the link covers indexes 1 to 8.
        protocolText2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), BrowerActivity.class);
                BrowerEntity browerEntity = new BrowerEntity();
                if (mOnGetValusLinster != null) {
                    browerEntity.setData(mOnGetValusLinster.getValus());
                    browerEntity.setUrl("https://app.cartrade.example/index.php/api/Olorder/previewXsCon.html");
                } else {
                    browerEntity.setUrl("https://app.cartrade.example/index.php/api/Olorder/previewXsCon.html");
                }

                intent.putExtra("data", browerEntity);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFDE00"));
                ds.setUnderlineText(false);
            }
        }, 1, protocolText2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.append(protocolText2);

        // Only type 2 appends the procurement letter. initBottomMenu passes 1, 2 or 3, so this
        // happens in state 2 only, and the title is placed right after the sales contract with no
        // separator.
        if (type == 2) {
            SpannableString protocolText3 = new SpannableString("《车辆采购确认函》");
            protocolText3.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getContext(), BrowerActivity.class);
                    BrowerEntity browerEntity = new BrowerEntity();
                    // As with the sales contract, listener data is attached when present. Without
                    // a listener, the same preview URL opens bare.
                    if (mOnGetValusLinster != null) {
                        browerEntity.setData(mOnGetValusLinster.getValus());
                        browerEntity.setUrl("https://app.cartrade.example/index.php/api/Olorder/previewCgCon.html");
                    } else {
                        browerEntity.setUrl("https://app.cartrade.example/index.php/api/Olorder/previewCgCon.html");
                    }

                    intent.putExtra("data", browerEntity);
                    getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FFDE00"));
                    ds.setUnderlineText(false);
                }
            }, 0, protocolText3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_agreement.append(protocolText3);
        }

        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance()); // 必须设置，否则无法响应点击事件
        tv_agreement.setHighlightColor(getResources().getColor(android.R.color.transparent)); // 点击高亮色透明
    }

    /**
     * 判断是否已勾选同意协议
     */
    public boolean verifyParam() {
        // Returns false and shows a bottom toast when the box is unticked; returns true otherwise.
        // It checks only the box, whether or not the agreement row is currently visible.
        if (!checkBox.isChecked()) {
            ToastUtils.showToastBottom("请阅读并同意相关协议");
            return false;
        }
        return true;
    }
}
