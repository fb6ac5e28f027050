/*
 * Uses the same activity_trading_other_info layout as TradingOtherInfo, so both panels bind
 * identical ids. Its popup's seller edit path reports back through editOtherInfo. Callers set the
 * mode with initOtherInfo, load the text with setOtherInfo, and collect the value with
 * updateVerifyParam. That method, unlike the buyer panel's, picks the inline or read-only field by
 * checking visibility, and this class has no separate verifyParam.
 */
package com.tordavex.car.tradingonline.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.tradingonline.callback.TradingEditOtherInfoCallBack;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.tradingonline.popup.TradingEditInfoPopup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Seller-side copy of TradingOtherInfo for seller_remark. The visible field, inline or read-only,
 * supplies the sent value.
 */
public class TradingOtherSellerInfo extends LinearLayout implements TradingEditOtherInfoCallBack {

    /**
     * Created in init with this view as its callback, so edited text returns through editOtherInfo
     * into tv_other_info.
     */
    private TradingEditInfoPopup popup;
    @BindView(R.id.ll_shrink_other_info)
    LinearLayout ll_shrink_other_info;
    @BindView(R.id.tv_shrink_other_info)
    TextView tv_shrink_other_info;
    @BindView(R.id.tv_other_info)
    TextView tv_other_info;
    @BindView(R.id.et_other_info)
    EditText et_other_info;
    @BindView(R.id.iv_edit_other_info)
    ImageView iv_edit_other_info;

    public TradingOtherSellerInfo(Context context) {
        super(context);
        init();
    }

    public TradingOtherSellerInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With a null parent the inflated root gets no XML layout params, and addView assigns this
        // LinearLayout's defaults.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_trading_other_info, null);
        addView(view);
        // The @BindView fields are null until this call, so nothing earlier in init may use them.
        ButterKnife.bind(this,view);
        popup = new TradingEditInfoPopup(getContext());
        popup.setTradingEditOtherInfoCallBack(this);
    }

    /**
     * Categories 1 and 2 edit the remark inline; other categories show it read-only,
     * with the edit icon offered only for category 6 and role state 2.
     */
    public void initOtherInfo(int trading_category,int role_state){
        if(trading_category == 1 || trading_category == 2){
            tv_other_info.setVisibility(View.GONE);
            et_other_info.setVisibility(View.VISIBLE);
        }else{
            tv_other_info.setVisibility(View.VISIBLE);
            et_other_info.setVisibility(View.GONE);
            // The edit icon is only ever set visible here, so outside this case its visibility
            // comes from the layout.
            if(trading_category == 6 && role_state == TradingViewConfig.USER_STATUS_SELLER){
                iv_edit_other_info.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOtherInfo(ModelOnlineOrderDetail.Data data){
        // data and data.getOrder_add() are dereferenced directly and must be non-null.
        tv_other_info.setText(data.getOrder_add().getSeller_remark());
        ModelOnlineOrderDetail.ModifyInfo modify_info = data.getModify_info();
        if(modify_info != null){
            // If modify_info or its list is null, the text keeps its existing color.
            ArrayList<String> buyer_modify_fields = modify_info.getBuyer_modify_field();
            if(buyer_modify_fields != null && buyer_modify_fields.contains("seller_remark")){  //highlight a modified remark
                tv_other_info.setTextColor(Color.parseColor("#ff0000"));
            }
        }
    }

    @OnClick({R.id.tv_shrink_other_info, R.id.iv_edit_other_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shrink_other_info:
                // A collapsed panel (GONE) expands and shows icon_shouqi; an expanded one
                // collapses and shows icon_zhankai.
                if (ll_shrink_other_info.getVisibility() == View.GONE) {
                    ll_shrink_other_info.setVisibility(View.VISIBLE);
                    tv_shrink_other_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shouqi, 0);
                } else {
                    ll_shrink_other_info.setVisibility(View.GONE);
                    tv_shrink_other_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_zhankai, 0);
                }
                break;
            case R.id.iv_edit_other_info:
                // Opens the popup's seller variant with the current read-only text; its result
                // comes back through editOtherInfo.
                popup.editSellerOtherInfo(tv_other_info.getText().toString());
                break;
        }
    }

    public void updateVerifyParam(HashMap<String, String> map){
        // initOtherInfo makes the EditText visible only for categories 1 and 2. So for category 1
        // the typed text is sent, and for category 6 the TextView's text is sent, including any
        // popup edit. Before initOtherInfo runs, the layout's own visibility decides.
        if(et_other_info.getVisibility() == View.VISIBLE){
            map.put("seller_remark",et_other_info.getText().toString());
        }else{
            map.put("seller_remark",tv_other_info.getText().toString());
        }
    }

    @Override
    public void editOtherInfo(String str) {
        tv_other_info.setText(str);
    }
}
