/*
 * Shows the seller's departure address and contact as a collapsible LinearLayout and lets the
 * seller edit them through a popup. `initView` inflates and binds the layout, creates the popup
 * and registers this view as the popup's edit callback. `setLogisticsSellerInfo` keeps the order's
 * car info in `info`, fills the four texts and marks buyer-changed fields red. The edit icon opens
 * the popup prefilled from `info`. The popup calls `editStartLogisInfo` back, which updates both
 * the texts and `info`, and `updateVerifyParam` later copies `info` into a request map. Until
 * non-null car info arrives, these steps do nothing.
 */
package com.tordavex.car.tradingonline.view;

import android.content.Context;
import android.graphics.Color;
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
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.tradingonline.callback.TradingAreaCallBack;
import com.tordavex.car.tradingonline.callback.TradingLogisSellInfoCallback;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.tradingonline.popup.TradingEditInfoPopup;

import java.util.ArrayList;
import java.util.HashMap;

public class TradingLogisticsSellerInfo extends LinearLayout implements TradingLogisSellInfoCallback {

    public TradingLogisticsSellerInfo(Context context) {
        super(context);
        // Both constructors run `initView`, so each instance inflates and binds its layout exactly
        // once.
        initView();
    }

    public TradingLogisticsSellerInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @BindView(R.id.tv_shrink_log_seller_info)
    TextView tv_shrink_log_seller_info;
    @BindView(R.id.ll_shrink_log_seller_info)
    LinearLayout ll_shrink_log_seller_info;
    @BindView(R.id.tv_address_start)
    TextView tv_address_start;
    @BindView(R.id.tv_address_detail)
    TextView tv_address_detail;
    @BindView(R.id.tv_linkname)
    TextView tv_linkname;
    @BindView(R.id.tv_linkphone)
    TextView tv_linkphone;
    @BindView(R.id.iv_edit_car_photo)
    ImageView iv_edit_car_photo;
    /**
     * Shared state: filled by `setLogisticsSellerInfo`, changed in place by `editStartLogisInfo`,
     * and read by `onClick` and `updateVerifyParam`.
     */
    private ModelOnlineOrderDetail.CarInfo info;
    private TradingEditInfoPopup popup;
    private TradingAreaCallBack tradingAreaCallBack;
    private void initView() {
        // Inflating with a null parent means the `layout_*` attributes on the XML root are ignored
        // before the view is added here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_trading_logistics_seller_info, null);
        addView(view);
        // Binds against the inflated child; every @BindView field stays null until this line has
        // run.
        ButterKnife.bind(this,view);
        popup = new TradingEditInfoPopup(getContext());
        // Registering `this` is how edits made in the popup come back through
        // `editStartLogisInfo`.
        popup.setTradingLogisSellInfoCallback(this);
    }

    /**
     * Only passed on to the popup when the edit icon is clicked; it stays null if never set.
     */
    public void setTradingAreaCallBack(TradingAreaCallBack tradingAreaCallBack) {
        this.tradingAreaCallBack = tradingAreaCallBack;
    }

    /**
     * 是否显示编辑图标
     * */
    public void initLogisticsSellerInfo(int currentType, int currentUserType) {
        // Only header type 6 for the seller shows the edit icon. No call hides it again, so a later,
        // different type leaves it visible.
        if (currentType == 6 && currentUserType == TradingViewConfig.USER_STATUS_SELLER){
            iv_edit_car_photo.setVisibility(VISIBLE);
        }
    }

    public void setLogisticsSellerInfo(ModelOnlineOrderDetail.Data data) {
        info = data.getCar_info();
        // With no car info, the views keep their text and `info` stays null, so edit clicks and
        // `updateVerifyParam` are ignored.
        if (info == null) return;
        // For example, a province name "P" and city name "C" display as "P C"; string
        // concatenation shows a null part as "null".
        tv_address_start.setText(info.getDept_province_name()+" "+info.getDept_city_name());
        tv_address_detail.setText(info.getDept_addr());
        tv_linkname.setText(info.getDept_contact());
        tv_linkphone.setText(info.getDept_contact_phone());
        // Any of the four fields the buyer changed is turned red. Colours are never reset here, so
        // a later call without that field still leaves it red.
        ModelOnlineOrderDetail.ModifyInfo modify_info = data.getModify_info();
        if (modify_info != null) {
            ArrayList<String> buyer_modify_field = modify_info.getBuyer_modify_field();
            if (buyer_modify_field != null) {
                // A change to the province id marks the whole start text, which also contains the
                // city.
                if (buyer_modify_field.contains("dept_province_id"))
                    tv_address_start.setTextColor(Color.parseColor("#ff0000"));
                if (buyer_modify_field.contains("dept_addr"))
                    tv_address_detail.setTextColor(Color.parseColor("#ff0000"));
                if (buyer_modify_field.contains("dept_contact"))
                    tv_linkname.setTextColor(Color.parseColor("#ff0000"));
                if (buyer_modify_field.contains("dept_contact_phone"))
                    tv_linkphone.setTextColor(Color.parseColor("#ff0000"));
            }
        }
    }

    @OnClick({R.id.tv_shrink_log_seller_info, R.id.iv_edit_car_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.iv_edit_car_photo:
                if (info == null) return;
                // Prefills the popup with the current ids, names, address and contact. The area
                // callback goes along with them.
                popup.editLogisticsSellerInfo(info.getDept_province_id(),info.getDept_province_name(),info.getDept_city_id(),info.getDept_city_name(),info.getDept_addr(),info.getDept_contact(),info.getDept_contact_phone(),tradingAreaCallBack);
                break;
            case R.id.tv_shrink_log_seller_info:
                // Toggles the detail block and swaps the end drawable to match, `icon_shouqi` when
                // expanded and `icon_zhankai` when collapsed.
                if (ll_shrink_log_seller_info.getVisibility() == GONE){
                    ll_shrink_log_seller_info.setVisibility(VISIBLE);
                    tv_shrink_log_seller_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shouqi, 0);
                }else {
                    ll_shrink_log_seller_info.setVisibility(GONE);
                    tv_shrink_log_seller_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_zhankai, 0);
                }
                break;
        }
    }

    public void setAreaData(ModelPostCity city) {
        // The popup is created in `initView`, so this check passes for any constructed instance.
        if (popup != null){
            popup.setTradingLogisAreaInfo(city);
        }
    }

    @Override
    public void editStartLogisInfo(String dept_province_id, String dept_province_name, String dept_city_id, String dept_city_name, String dept_addr, String dept_contact, String dept_contact_phone) {
        if (info == null) return;
        tv_address_start.setText(dept_province_name+" "+dept_city_name);
        tv_address_detail.setText(dept_addr);
        tv_linkname.setText(dept_contact);
        tv_linkphone.setText(dept_contact_phone);
        // Writing the new ids and text back into `info` is what lets `updateVerifyParam` send the
        // edited values.
        info.setDept_province_id(dept_province_id);
        info.setDept_city_id(dept_city_id);
        info.setDept_addr(dept_addr);
        info.setDept_contact(dept_contact);
        info.setDept_contact_phone(dept_contact_phone);
    }

    /**
     * Adds five entries to the caller's map, replacing any existing values under those keys. It
     * leaves the map untouched when no car info has been loaded.
     */
    public void updateVerifyParam(HashMap<String, String> param) {
        if (info == null) return;
        param.put("dept_province_id",info.getDept_province_id());
        param.put("dept_city_id",info.getDept_city_id());
        param.put("dept_addr",info.getDept_addr());
        param.put("dept_contact",info.getDept_contact());
        param.put("dept_contact_phone",info.getDept_contact_phone());
    }
}
