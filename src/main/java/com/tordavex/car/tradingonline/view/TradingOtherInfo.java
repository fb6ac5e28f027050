/*
 * Shows a collapsible panel for the buyer's remark on an online trading order. It inflates
 * activity_trading_other_info into itself and binds that layout's views. It also creates a
 * TradingEditInfoPopup that hands edited text back through editOtherInfo. Callers choose inline or
 * read-only mode with initOtherInfo, fill in the text with setOtherInfo, and copy the value into a
 * request map with verifyParam (inline EditText) or updateVerifyParam (read-only TextView).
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

public class TradingOtherInfo extends LinearLayout implements TradingEditOtherInfoCallBack {

    /**
     * Created once per view in init and registered with this view as its callback, so popup edits
     * land in tv_other_info.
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

    public TradingOtherInfo(Context context) {
        super(context);
        init();
    }

    public TradingOtherInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With a null parent the XML root gets no layout params of its own, and addView then gives
        // it this LinearLayout's default ones.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_trading_other_info, null);
        addView(view);
        // The @BindView fields stay null until this call, so nothing in init may touch them before
        // it.
        ButterKnife.bind(this,view);
        popup = new TradingEditInfoPopup(getContext());
        popup.setTradingEditOtherInfoCallBack(this);
    }

    /**
     * Categories 1 and 2 edit the remark inline; other categories show it read-only,
     * with the edit icon offered only for category 5 and role state 1.
     */
    public void initOtherInfo(int trading_category,int role_state){
        if(trading_category == 1 || trading_category == 2){
            tv_other_info.setVisibility(View.GONE);
            et_other_info.setVisibility(View.VISIBLE);
        }else{
            tv_other_info.setVisibility(View.VISIBLE);
            et_other_info.setVisibility(View.GONE);
            // The edit icon is only ever made visible here, never hidden, so in every other case
            // its visibility is whatever the layout declares.
            if(trading_category == 5 && role_state == TradingViewConfig.USER_STATUS_BUYER){
                iv_edit_other_info.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOtherInfo(ModelOnlineOrderDetail.Data data){
        // Both data and data.getOrder_add() are dereferenced directly, so they must be non-null.
        tv_other_info.setText(data.getOrder_add().getBuyer_remark());

        ModelOnlineOrderDetail.ModifyInfo modify_info = data.getModify_info();
        if(modify_info != null){
            ArrayList<String> buyer_modify_fields = modify_info.getBuyer_modify_field();
            // The red color is set but never reset anywhere in this class, so once a load marks
            // the remark as modified, the view stays red.
            if(buyer_modify_fields != null && buyer_modify_fields.contains("buyer_remark")){  //highlight a modified remark
                tv_other_info.setTextColor(Color.parseColor("#ff0000"));
            }
        }
    }

    @OnClick({R.id.tv_shrink_other_info, R.id.iv_edit_other_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shrink_other_info:
                // Toggles the body on each tap. A collapsed panel (GONE) expands and gets
                // icon_shouqi; an expanded one collapses and gets icon_zhankai.
                if (ll_shrink_other_info.getVisibility() == View.GONE) {
                    ll_shrink_other_info.setVisibility(View.VISIBLE);
                    tv_shrink_other_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shouqi, 0);
                } else {
                    ll_shrink_other_info.setVisibility(View.GONE);
                    tv_shrink_other_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_zhankai, 0);
                }
                break;
            case R.id.iv_edit_other_info:
                // The popup opens with the current read-only text; when it reports back,
                // editOtherInfo replaces that text.
                popup.editOtherInfo(tv_other_info.getText().toString());
                break;
        }
    }

    /**
     * Always copies the EditText's content, even when empty, and returns true without any checks.
     */
    public boolean verifyParam(HashMap<String, String> map){
        map.put("buyer_remark", et_other_info.getText().toString());
        return true;
    }

    /**
     * Reads the read-only TextView, which holds either the server's remark or the last text
     * returned from the popup.
     */
    public void updateVerifyParam(HashMap<String, String> map){
        map.put("buyer_remark",tv_other_info.getText().toString());
    }

    @Override
    public void editOtherInfo(String str) {
        tv_other_info.setText(str);
    }
}
