/*
 * Compound LinearLayout that shows buyer and seller contact details for an order and copies them
 * into a request parameter map. Each constructor inflates the layout and binds the eight TextViews
 * through ButterKnife. One of two initAccountInfoData overloads then fills those views, from
 * either an account-info model or an order-info model. Only the account-info overload stores the
 * object that verifyParam later reads. So verifyParam shows a toast and returns false unless that
 * overload has been called with non-null data.
 */
package com.tordavex.car.tradingonline.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordavex.car.R;
import com.tordavex.car.tradingonline.model.ModelAccountInfo;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.unit.ToastUtils;

import java.util.HashMap;

public class TradingAccountInfo extends LinearLayout {

    @BindView(R.id.tv_buy_account)
    TextView tv_buy_account;
    @BindView(R.id.tv_buy_account_name)
    TextView tv_buy_account_name;
    @BindView(R.id.tv_buy_user_name)
    TextView tv_buy_user_name;
    @BindView(R.id.tv_buy_user_phone)
    TextView tv_buy_user_phone;
    @BindView(R.id.tv_seller_account)
    TextView tv_seller_account;
    @BindView(R.id.tv_seller_account_name)
    TextView tv_seller_account_name;
    @BindView(R.id.tv_seller_user_name)
    TextView tv_seller_user_name;
    @BindView(R.id.tv_seller_user_phone)
    TextView tv_seller_user_phone;
    /**
     * Set only by the ModelAccountInfo overload of initAccountInfoData; verifyParam reads every
     * value it writes from here.
     */
    private ModelAccountInfo.AccountInfo accountInfo;
    private ModelOnlineOrderDetail.OrderInfo orderInfo;

    public TradingAccountInfo(Context context) {
        super(context);
        initView();
    }

    public TradingAccountInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public TradingAccountInfo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so root layout params from the XML are not applied; the view is
        // then added as this layout's child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_trading_account_info, null);
        addView(view);
        // Binds against the inflated child, so the annotated fields must be found inside that
        // layout.
        ButterKnife.bind(this, view);
    }

    /**
     * A null argument returns at once, leaving the current text and any previously stored
     * accountInfo as they were.
     */
    public void initAccountInfoData(ModelAccountInfo.AccountInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }
        this.accountInfo = accountInfo;
        // The account rows show the contact phone, the same value the phone rows below show.
        tv_buy_account.setText(accountInfo.getBuyer_contact_phone());
        tv_buy_account_name.setText(accountInfo.getBuyer_company_name());
        tv_buy_user_name.setText(accountInfo.getBuyer_contact());
        tv_buy_user_phone.setText(accountInfo.getBuyer_contact_phone());
        tv_seller_account.setText(accountInfo.getSeller_contact_phone());
        tv_seller_account_name.setText(accountInfo.getSeller_company_name());
        tv_seller_user_name.setText(accountInfo.getSeller_contact());
        tv_seller_user_phone.setText(accountInfo.getSeller_contact_phone());
    }

    /**
     * Renders the same eight views from order data but keeps it in orderInfo, so calling only this
     * overload leaves verifyParam returning false.
     */
    public void initAccountInfoData(ModelOnlineOrderDetail.OrderInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }
        this.orderInfo = accountInfo;
        tv_buy_account.setText(accountInfo.getBuyer_contact_phone());
        tv_buy_account_name.setText(accountInfo.getBuyer_company_name());
        tv_buy_user_name.setText(accountInfo.getBuyer_contact());
        tv_buy_user_phone.setText(accountInfo.getBuyer_contact_phone());
        tv_seller_account.setText(accountInfo.getSeller_contact_phone());
        tv_seller_account_name.setText(accountInfo.getSeller_company_name());
        tv_seller_user_name.setText(accountInfo.getSeller_contact());
        tv_seller_user_phone.setText(accountInfo.getSeller_contact_phone());
    }

    /**
     * Fills the caller's map in place, overwriting any existing keys; when accountInfo is null the
     * map is left untouched and false is returned.
     */
    public boolean verifyParam(HashMap<String, String> map) {
        if (accountInfo == null) {
            ToastUtils.showToastBottom("账号信息不能为空");
            return false;
        }
        // The company ids are sent in the map though no view shows them, so they come only from
        // the stored model.
        map.put("buyer_company_id",accountInfo.getBuyer_company_id());
        map.put("buyer_company_name",accountInfo.getBuyer_company_name());
        map.put("buyer_contact",accountInfo.getBuyer_contact());
        map.put("buyer_contact_phone",accountInfo.getBuyer_contact_phone());
        map.put("seller_company_id",accountInfo.getSeller_company_id());
        map.put("seller_company_name",accountInfo.getSeller_company_name());
        map.put("seller_contact",accountInfo.getSeller_contact());
        map.put("seller_contact_phone",accountInfo.getSeller_contact_phone());
        return true;
    }

    public boolean recomVerifyParam(HashMap<String, String> map) {
        return true;
    }
}
