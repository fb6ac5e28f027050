/*
 * Compound LinearLayout that lists the seller's receiving bank accounts for an order. While the
 * order is being edited, it lets the seller add or remove accounts, and it writes the chosen
 * account ids into request parameters. initAccountInfo sets the order type and user type that
 * decide whether edit controls appear, and setAccountList supplies the choices for the add popup.
 * Both should be called before setAccountRecipt or setAccountInfo renders rows. Rendering rebuilds
 * every row and the accountId list from the shared info list; deletes and popup additions change
 * that list and render again. updateVerifyParam joins accountId into one comma-separated value.
 */
package com.tordavex.car.tradingonline.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.tradingonline.model.ModelBankList;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.tradingonline.popup.AddBankCradPopup;
import com.tordavex.car.unit.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class TradingAccountRecipt extends LinearLayout {
    @BindView(R.id.tv_shrink_account_info)
    TextView tv_shrink_account_info;
    @BindView(R.id.ll_shrink_account_info)
    LinearLayout ll_shrink_account_info;
    @BindView(R.id.ll_account_content)
    LinearLayout ll_account_content;
    @BindView(R.id.tv_add_count)
    TextView tv_add_count;
    /**
     * Choices handed to AddBankCradPopup; stays null unless setAccountList is called.
     */
    private ArrayList<ModelBankList.Data> accountList;
    /**
     * Together with currentUserType decides editing: only type 6 viewed by a seller shows delete,
     * arrow and add controls.
     */
    private int currentType;
    private int currentUserType;
    /**
     * Holds the caller's list itself, so deletes and additions change that same list object.
     */
    private ArrayList<ModelOnlineOrderDetail.OrderSellerList> info;
    /**
     * Ids of the rendered rows in display order, rebuilt on each render and read by
     * updateVerifyParam.
     */
    private ArrayList<String> accountId = new ArrayList<>();
    /**
     * When true every rendered row's text is drawn in red.
     */
    private boolean isChanged = false;

    public TradingAccountRecipt(Context context) {
        super(context);
        initView();
    }

    public TradingAccountRecipt(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_trading_account_recipt, null);
        addView(view);
        ButterKnife.bind(this, view);
    }


    public void initAccountInfo(int currentType,int currentUserType) {
        this.currentType = currentType;
        this.currentUserType = currentUserType;
    }

    public void setAccountRecipt(ModelOnlineOrderDetail.Data data) {
        // isChanged is worked out again from each call's modify info. data must not be null.
        isChanged = false;
        ModelOnlineOrderDetail.ModifyInfo modify_info = data.getModify_info();
        if (modify_info!=null){
            ArrayList<String> buyer_modify_field = modify_info.getBuyer_modify_field();
            // Only the buyer's modified-field list is consulted; a missing list, or one without
            // seller_account_id, leaves rows in the normal colour.
            if (buyer_modify_field!=null && buyer_modify_field.contains("seller_account_id")){
                isChanged = true;
            }
        }
        // rendered after isChanged is known so changed accounts are highlighted
        setAccountInfo(data.getOrder_seller_list());
    }

    /**
     * Clears rows and ids first so repeated calls never duplicate them; a null list leaves the
     * area empty and keeps the previously stored list.
     */
    public void setAccountInfo(ArrayList<ModelOnlineOrderDetail.OrderSellerList> info) {
        ll_account_content.removeAllViews();
        accountId.clear();
        if (info == null) {
            return;
        }
        this.info = info;
        for (int i = 0; i < info.size(); i++) {
            final ModelOnlineOrderDetail.OrderSellerList account = info.get(i);
            View view = View.inflate(getContext(), R.layout.activity_trading_account_recipt_item, null);
            TextView tv_account_name = (TextView) view.findViewById(R.id.tv_account_name);
            TextView tv_bank_name = (TextView) view.findViewById(R.id.tv_bank_name);
            TextView tv_account_number = (TextView) view.findViewById(R.id.tv_account_number);
            View view_divider = view.findViewById(R.id.view_divider);
            ImageView delete = (ImageView) view.findViewById(R.id.delete);
            ImageView iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
            LinearLayout ll_content_arrow = (LinearLayout) view.findViewById(R.id.ll_content_arrow);
            // Hides the divider under the last row only; with three accounts, rows 0 and 1 show a
            // divider and row 2 does not.
            if (i == info.size()-1){
                view_divider.setVisibility(View.GONE);
            }else{
                view_divider.setVisibility(View.VISIBLE);
            }
            tv_account_name.setText("账户名：" + account.getAccount_name());
            tv_bank_name.setText("账户银行：" + account.getAccount_bank_name());
            tv_account_number.setText("银行账号：" + account.getAccount_num());
            // Colour is only ever set to red; rows are freshly inflated on each render, so no
            // reset to normal is needed.
            if(isChanged){
                tv_account_name.setTextColor(Color.parseColor("#ff0000"));
                tv_bank_name.setTextColor(Color.parseColor("#ff0000"));
                tv_account_number.setTextColor(Color.parseColor("#ff0000"));
            }
            this.accountId.add(account.getAccount_id());
            // Same gate as the add button in onClick, so editing controls and the add popup appear
            // together.
            if (currentType == 6 && currentUserType ==TradingViewConfig.USER_STATUS_SELLER) {
                delete.setVisibility(View.VISIBLE);
                iv_arrow.setVisibility(View.VISIBLE);
                tv_add_count.setVisibility(View.VISIBLE);
                // Removes this row's id and entry from the shared list, then re-renders, which
                // rebuilds accountId from the remaining entries.
                delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        accountId.remove(account.getAccount_id());
                        info.remove(account);
                        setAccountInfo(info);
                    }
                });
                ll_content_arrow.setOnClickListener(new OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
                    @Override
                    public void onClick(View v) {
                        // Tapping a row opens the same add popup as the add button; callOnClick
                        // needs API 15, hence the annotation.
                        tv_add_count.callOnClick();
                    }
                });
            } else {
                delete.setVisibility(View.GONE);
                iv_arrow.setVisibility(View.GONE);
                tv_add_count.setVisibility(View.GONE);
            }
            ll_account_content.addView(view);
        }

    }

    public void setAccountList(ArrayList<ModelBankList.Data> accountList) {
        this.accountList = accountList;
    }

    @OnClick({R.id.tv_shrink_account_info, R.id.tv_add_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shrink_account_info:
                // Toggles the collapsible section and swaps the right-hand icon to match its new
                // state.
                if (ll_shrink_account_info.getVisibility() == View.GONE) {
                    ll_shrink_account_info.setVisibility(View.VISIBLE);
                    tv_shrink_account_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shouqi, 0);
                } else {
                    ll_shrink_account_info.setVisibility(View.GONE);
                    tv_shrink_account_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_zhankai, 0);
                }
                break;
            case R.id.tv_add_count:
                // Clicks on the add button outside edit mode do nothing.
                if (currentType == 6 && currentUserType ==TradingViewConfig.USER_STATUS_SELLER) {
                    // Casts the context to Activity, so this view must be hosted directly in an
                    // Activity.
                    AddBankCradPopup popup=new AddBankCradPopup((Activity) getContext(), accountList, new AddBankCradPopup.onConfirmclickListener() {
                        @Override
                        public void onConfirmOnclick(ModelBankList.Data data) {
                            // An account already listed is ignored, so picking the same bank
                            // account twice adds one row.
                            if (!accountId.contains(data.getAccount_id())) {
                                ModelOnlineOrderDetail.OrderSellerList orderSellerList = new ModelOnlineOrderDetail.OrderSellerList();
                                orderSellerList.setAccount_id(data.getAccount_id());
                                // Bank list fields map onto order fields: opening bank becomes the
                                // bank name and account number becomes the account num.
                                orderSellerList.setAccount_bank_name(data.getOpening_bank());
                                orderSellerList.setAccount_name(data.getAccount_name());
                                orderSellerList.setAccount_num(data.getAccount_number());
                                info.add(orderSellerList);
                                setAccountInfo(info);
                            }
                        }
                    });
                    popup.show();

                }
                break;
        }
    }

    public void updateVerifyParam(HashMap<String, String> map) {
        String id = "";
        // With ids "a" and "b" the loop builds "a,b," and the trailing comma is cut below to give
        // "a,b".
        for (int i = 0; i < accountId.size(); i++) {
            id += accountId.get(i)+",";
        }
        map.put("seller_account_id",StringUtil.isNotEmpty(id)?id.substring(0,id.length()-1):id);
    }
}
