/*
 * Shows and edits the logistics part of an online car trade: the buyer's logistics demand, the
 * destination province and city, the pickup address and contact, and where the car documents are
 * posted. initLogisticsInfo must run first, because the type it stores decides which widgets are
 * shown, which clicks do anything and how the parameter methods fill their maps. For types 1 and
 * 2, input comes from the form fields plus the area chosen through setAreaData. For type 5,
 * setLogisticsInfo loads an order detail, the popup edits it and writes back through the callback
 * methods, and updateVerifyParam copies the edited detail into a request map.
 */
package com.tordavex.car.tradingonline.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.tradingonline.callback.TradingAreaCallBack;
import com.tordavex.car.tradingonline.callback.TradingEditLogisticsCallBack;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.tradingonline.popup.TradingEditInfoPopup;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the TradingEditLogisticsCallBack for its own popup, so popup edits land in the
 * editLogistics* methods below and change the shared detail object.
 */
public class TradingLogisticsInfo extends LinearLayout implements TradingEditLogisticsCallBack {
    /**
     * Set only by initLogisticsInfo; read by onClick, verifyParam and previewVerifyParam. It stays
     * 0 until that call, and 0 falls into the read-only branch everywhere.
     */
    private int currentType;
    @BindView(R.id.rg_edit_logistics_need)
    RadioGroup rg_edit_logistics_need;
    @BindView(R.id.iv_edit_logistics_need)
    ImageView iv_edit_logistics_need;
    @BindView(R.id.iv_edit_logi_address)
    ImageView iv_edit_logi_address;
    @BindView(R.id.iv_edit_logi_sc_info)
    ImageView iv_edit_logi_sc_info;
    @BindView(R.id.iv_edit_logi_sx_info)
    ImageView iv_edit_logi_sx_info;

    @BindView(R.id.tv_shrink_logistics_info)
    TextView tv_shrink_logistics_info;
    @BindView(R.id.ll_shrink_logistics_info)
    LinearLayout ll_shrink_logistics_info;

    @BindView(R.id.tv_logistics_need)
    TextView tv_logistics_need;
    @BindView(R.id.tv_arrive_place)
    TextView tv_arrive_place;
    @BindView(R.id.tv_jieche_address)
    TextView tv_jieche_address;
    @BindView(R.id.ll_edit_jieche_info)
    LinearLayout ll_edit_jieche_info;
    @BindView(R.id.tv_car_people_info)
    TextView tv_car_people_info;


    @BindView(R.id.et_jieche_address)
    EditText et_jieche_address;
    @BindView(R.id.et_linkname)
    EditText et_linkname;
    @BindView(R.id.et_linkphone)
    EditText et_linkphone;

    @BindView(R.id.rb_seller_type)
    RadioButton rb_seller_type;
    @BindView(R.id.rb_buy_type)
    RadioButton rb_buy_type;

    @BindView(R.id.tv_sheng)
    TextView tv_sheng;
    @BindView(R.id.tv_shi)
    TextView tv_shi;
    private ModelPostCity mPostCity;

    @BindView(R.id.ll_shouxu)
    LinearLayout ll_shouxu;
    @BindView(R.id.et_shouxu_address)
    EditText et_shouxu_address;
    @BindView(R.id.et_shouxu_linkname)
    EditText et_shouxu_linkname;
    @BindView(R.id.et_shouxu_linkphone)
    EditText et_shouxu_linkphone;

    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    @BindView(R.id.ll_proceur_info)
    LinearLayout ll_proceur_info;

    private ModelOnlineOrderDetail.Data oderInfo;
    private TradingEditInfoPopup popup;
    private TradingAreaCallBack tradingAreaCallBack;
    /**
     * Default text colors saved in init so that setLogisticsInfo can undo the red highlight from
     * an earlier call.
     */
    private ColorStateList logisticsNeedColor;
    private ColorStateList arrivePlaceColor;

    public TradingLogisticsInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TradingLogisticsInfo(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The inflated layout is added as a child before binding, so every @BindView field is
        // filled from that layout before the colors are read and the popup is created.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_trading_logistics_info, null);
        addView(view);
        ButterKnife.bind(this, view);
        logisticsNeedColor = tv_logistics_need.getTextColors();
        arrivePlaceColor = tv_arrive_place.getTextColors();
        popup = new TradingEditInfoPopup(getContext());
        popup.setTradingEditLogisticsCallBack(this);
    }

    public void setTradingAreaCallBack(TradingAreaCallBack callBack) {
        this.tradingAreaCallBack = callBack;
    }

    /**
     * Types 1 and 2 show the editable inputs (radio group, address fields, area pickers) and hide
     * the read-only text views. Every other type does the reverse. Type 2 also fixes the demand
     * text and hides the radio group, because verifyParam always sends demand 3 for it.
     */
    public void initLogisticsInfo(int currentType, int currentUserType) {
        this.currentType = currentType;
        if (currentType == 1 || currentType == 2) {
            if (currentType == 2) {
                tv_logistics_need.setVisibility(VISIBLE);
                tv_logistics_need.setText("平台承运(垫资)");
                rg_edit_logistics_need.setVisibility(GONE);

                // Only type 2 hides ll_proceur_info. Type 1 leaves that view as the layout
                // declares it.
                ll_proceur_info.setVisibility(GONE);
            } else {
                tv_logistics_need.setVisibility(GONE);
                rg_edit_logistics_need.setVisibility(VISIBLE);
            }

            tv_jieche_address.setVisibility(GONE);
            ll_edit_jieche_info.setVisibility(VISIBLE);

            ll_shouxu.setVisibility(VISIBLE);

            tv_car_people_info.setVisibility(GONE);
            ll_address.setVisibility(VISIBLE);

            tv_arrive_place.setVisibility(GONE);
        } else {
            tv_logistics_need.setVisibility(VISIBLE);
            rg_edit_logistics_need.setVisibility(GONE);

            tv_jieche_address.setVisibility(VISIBLE);
            ll_edit_jieche_info.setVisibility(GONE);

            ll_shouxu.setVisibility(GONE);

            tv_car_people_info.setVisibility(VISIBLE);
            ll_address.setVisibility(GONE);

            tv_arrive_place.setVisibility(VISIBLE);
            // Edit icons appear only for type 5 with currentUserType 1; every other combination leaves
            // their visibility as set in the layout.
            if (currentType == 5 && currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
                iv_edit_logistics_need.setVisibility(VISIBLE);
                iv_edit_logi_address.setVisibility(VISIBLE);
                iv_edit_logi_sc_info.setVisibility(VISIBLE);
                iv_edit_logi_sx_info.setVisibility(VISIBLE);
            }

        }
    }

    private ModelOnlineOrderDetail.CarInfo detail;

    /**
     * The order is stored before the car info is checked, so oderInfo is set even when detail
     * stays null and the view keeps its old texts. Plain text joined with newlines is written
     * first; if the order has buyer-modified fields, the two address blocks are rebuilt as HTML
     * with <br/> breaks so that single lines can be colored.
     */
    public void setLogisticsInfo(ModelOnlineOrderDetail.Data data) {
        ModelOnlineOrderDetail.CarInfo detail = data.getCar_info();
        this.oderInfo = data;
        if (detail == null) return;
        this.detail = detail;
        tv_logistics_need.setText(detail.getBuyer_logistics_demand());
        // Restoring the saved colors first means a field highlighted on an earlier load turns back
        // to normal if it is no longer in the modified list.
        tv_logistics_need.setTextColor(logisticsNeedColor);
        String place = detail.getDest_province_name() + " " + detail.getDest_city_name();
        tv_arrive_place.setText(place);
        tv_arrive_place.setTextColor(arrivePlaceColor);

        String jiecheInfo = detail.getDest_addr() + "\n" + detail.getDest_contact() + "\n" + detail.getDest_contact_phone();
        tv_jieche_address.setText(jiecheInfo);
        String shouxuInfo = detail.getCar_data_post_addr() + "\n" + detail.getCar_data_contact() + "\n" + detail.getCar_data_contact_phone();
        tv_car_people_info.setText(shouxuInfo);
        // A nonzero loan type hides the demand edit icon that initLogisticsInfo may have shown for
        // type 5, so the demand cannot be edited on loaned orders.
        if (data.getOrder_info().getLoan_type() != 0) {
            iv_edit_logistics_need.setVisibility(GONE);
        }
        ModelOnlineOrderDetail.ModifyInfo infos = data.getModify_info();
        if (infos == null) return;
        ArrayList<String> filds = infos.getBuyer_modify_field();
        if (filds == null) return;

        // fields changed by the buyer are highlighted in red
        if (filds.contains("buyer_logistics_demand")) {
            tv_logistics_need.setTextColor(Color.parseColor("#ff0000"));
        }

        // The destination province and city share one text view, so a change to dest_province_id
        // alone colors the whole place line. dest_city_id is not checked.
        if (filds.contains("dest_province_id")) {
            tv_arrive_place.setTextColor(Color.parseColor("#ff0000"));
        }

        // Each of the three parts is wrapped in a red font tag only when its own field name is in
        // the list. For example, if only dest_contact changed, the result is address<br/><red
        // contact><br/>phone.
        String jieche = "";
        if (filds.contains("dest_addr")) {
            jieche = "<font color= '#ff0000'>" + detail.getDest_addr() + "</font>" + "<br/>";
        } else {
            jieche = detail.getDest_addr() + "<br/>";
        }
        if (filds.contains("dest_contact")) {
            jieche = jieche + "<font color= '#ff0000'>" + detail.getDest_contact() + "</font>" + "<br/>";
        } else {
            jieche = jieche + detail.getDest_contact() + "<br/>";
        }

        if (filds.contains("dest_contact_phone")) {
            jieche = jieche + "<font color= '#ff0000'>" + detail.getDest_contact_phone() + "</font> ";
        } else {
            jieche = jieche + detail.getDest_contact_phone();
        }
        tv_jieche_address.setText(Html.fromHtml(jieche));

        String shouxu = "";
        if (filds.contains("car_data_post_addr")) {
            shouxu = "<font color= '#ff0000'>" + detail.getCar_data_post_addr() + "</font>" + "<br/>";
        } else {
            shouxu = detail.getCar_data_post_addr() + "<br/>";
        }
        if (filds.contains("car_data_contact")) {
            shouxu = shouxu + "<font color= '#ff0000'>" + detail.getCar_data_contact() + "</font>" + "<br/>";
        } else {
            shouxu = shouxu + detail.getCar_data_contact() + "<br/>";
        }

        if (filds.contains("car_data_contact_phone")) {
            shouxu = shouxu + "<font color= '#ff0000'>" + detail.getCar_data_contact_phone() + "</font> ";
        } else {
            shouxu = shouxu + detail.getCar_data_contact_phone();
        }
        tv_car_people_info.setText(Html.fromHtml(shouxu));
    }

    /**
     * Handles the expand and collapse toggle first, for every type. The other ids act only for
     * types 1 and 2 (area pickers) or type 5 (edit icons), and are ignored otherwise.
     */
    @OnClick({R.id.tv_shrink_logistics_info, R.id.tv_sheng, R.id.tv_shi,
            R.id.iv_edit_logistics_need, R.id.iv_edit_logi_address, R.id.iv_edit_logi_sc_info, R.id.iv_edit_logi_sx_info})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_shrink_logistics_info) {
            if (ll_shrink_logistics_info.getVisibility() == GONE) {
                ll_shrink_logistics_info.setVisibility(VISIBLE);
                // The arrow drawable is swapped together with the visibility so the icon reflects
                // the state the next click will toggle away from.
                tv_shrink_logistics_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shouqi, 0);
            } else {
                ll_shrink_logistics_info.setVisibility(GONE);
                tv_shrink_logistics_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_zhankai, 0);
            }
            return;
        }

        if (currentType == 1 || currentType == 2) {
            switch (view.getId()) {
                case R.id.tv_sheng:
                    // Both province and city open the same area chooser through
                    // tradingAreaCallBack, which must have been set with setTradingAreaCallBack;
                    // the chosen area then comes back through setAreaData.
                    tradingAreaCallBack.areaCallBack();
                    break;
                case R.id.tv_shi:
                    tradingAreaCallBack.areaCallBack();
                    break;

            }
        } else if (currentType == 5) {
            // Edit icons need a loaded detail, because each popup is pre-filled with the current
            // values and the result is written back into that same object.
            if (detail == null) return;
            switch (view.getId()) {
                case R.id.iv_edit_logistics_need:
                    popup.editLogisticsType(detail.getBuyer_logistics_demand());
                    break;
                case R.id.iv_edit_logi_address:
                    // The area callback is passed on so the popup can open the same area chooser;
                    // the chosen area is forwarded to the popup by setAreaData.
                    popup.editLogisticsAddress(detail.getDest_province_name(), detail.getDest_city_name(), tradingAreaCallBack);
                    break;
                case R.id.iv_edit_logi_sc_info:
                    popup.editLogisticsJCInfo(detail.getDest_addr(), detail.getDest_contact(), detail.getDest_contact_phone());
                    break;
                case R.id.iv_edit_logi_sx_info:
                    popup.editLogisticsSXInfo(detail.getCar_data_post_addr(), detail.getCar_data_contact(), detail.getCar_data_contact_phone());
                    break;
            }
        }


    }

    @Override
    public void editLogisticsWay(int buyer_logistics_demand) {
        if (detail == null) return;
        if (buyer_logistics_demand == 1) {
            tv_logistics_need.setText("卖方包邮");
        } else if (buyer_logistics_demand == 2) {
            tv_logistics_need.setText("买方自提");
        }
        detail.setBuyer_logistics_demand_status(buyer_logistics_demand);

    }

    @Override
    public void editLogisticsAddress(String privenceId, String privenceName, String cityId, String cityName) {
        if (detail == null) return;
        if (StringUtil.isEmpty(privenceId)) return;

        tv_arrive_place.setText(privenceName + " " + cityName);
        detail.setDest_province_id(privenceId);
        detail.setDest_city_id(cityId);

    }

    @Override
    public void editLogisticsJCInfo(String addr, String contact, String phone) {
        if (detail == null) return;
        detail.setDest_addr(addr);
        detail.setDest_contact(contact);
        detail.setDest_contact_phone(phone);

        String jieChe = addr + "\n" + contact + "\n" + phone;
        tv_jieche_address.setText(jieChe);
    }

    @Override
    public void editLogisticsSXInfo(String addr, String contact, String phone) {
        if (detail == null) return;
        detail.setCar_data_post_addr(addr);
        detail.setCar_data_contact(contact);
        detail.setCar_data_contact_phone(phone);
        String jieChe = addr + "\n" + contact + "\n" + phone;
        tv_car_people_info.setText(jieChe);
    }

    /**
     * Stores the area that verifyParam requires and previewVerifyParam optionally sends. It also
     * shows the names and passes the area to the popup so the popup's address editor can show the
     * same selection.
     */
    public void setAreaData(ModelPostCity modelPostCity) {
        this.mPostCity = modelPostCity;
        tv_sheng.setText(modelPostCity.getPrivenceName());
        tv_shi.setText(modelPostCity.getCityName());
        if (popup != null) {
            popup.setTradingLogisAreaInfo(modelPostCity);
        }

    }




    /**
     * Used for the type 5 flow: it sends the values held in detail (edited through the popup), not
     * the form fields. The demand comes from the status field set by editLogisticsWay. Document
     * delivery fields are added only when the loan type is 0, matching setLogisticsInfo hiding the
     * demand edit icon for nonzero loan types.
     */
    public void updateVerifyParam(HashMap<String, String> param) {
        if (detail == null) return;
        //物流信息
        param.put("buyer_logistics_demand", detail.getBuyer_logistics_demand_status() + "");
        param.put("dest_province_id", detail.getDest_province_id());
        param.put("dest_city_id", detail.getDest_city_id());
        param.put("dest_addr", detail.getDest_addr());
        param.put("dest_contact", detail.getDest_contact());
        param.put("dest_contact_phone", detail.getDest_contact_phone());
        if (oderInfo.getOrder_info().getLoan_type() == 0) {
            param.put("car_data_post_addr", detail.getCar_data_post_addr());
            param.put("car_data_contact", detail.getCar_data_contact());
            param.put("car_data_contact_phone", detail.getCar_data_contact_phone());
        }
    }

    /**
     * Validates the form for types 1 and 2 in a fixed order: demand, destination, pickup address,
     * contact, phone, then the document fields for type 1 only. It stops at the first gap with a
     * bottom toast and returns false. On failure the map may already hold buyer_logistics_demand,
     * or the document fields, but the destination and pickup keys are added only after every check
     * passes.
     */
    public boolean verifyParam(HashMap<String, String> param) {
        if (currentType == 2) {
            param.put("buyer_logistics_demand", "3");
        } else {
            int logisticeTypeId = rg_edit_logistics_need.getCheckedRadioButtonId();
            // getCheckedRadioButtonId returns -1 when no button is checked, which this catches. A
            // checked id that matches neither button passes without adding a demand.
            if (logisticeTypeId <= 0) {
                ToastUtils.showToastBottom("请选择物流需求");
                return false;
            }
            if (logisticeTypeId == R.id.rb_seller_type) {
                param.put("buyer_logistics_demand", "1");
            } else if (logisticeTypeId == R.id.rb_buy_type) {
                param.put("buyer_logistics_demand", "2");
            }
        }


        if (mPostCity == null) {
            ToastUtils.showToastBottom("请选择物流目的地");
            return false;
        }

        String jieChe = et_jieche_address.getText().toString();
        if (StringUtil.isEmpty(jieChe)) {
            ToastUtils.showToastBottom("输入详细接车地址");
            return false;
        }

        String jieCheName = et_linkname.getText().toString();
        if (StringUtil.isEmpty(jieCheName)) {
            ToastUtils.showToastBottom("请输入接车联系人");
            return false;
        }

        String jieChePhone = et_linkphone.getText().toString();
        if (StringUtil.isEmpty(jieChePhone)) {
            ToastUtils.showToastBottom("请输入接车联系方式");
            return false;
        }

        // Type 2 skips the document address checks, consistent with initLogisticsInfo hiding
        // ll_proceur_info for that type.
        if (currentType == 1) {
            String shouxu = et_shouxu_address.getText().toString();
            if (StringUtil.isEmpty(shouxu)) {
                ToastUtils.showToastBottom("输入详细手续接收地址");
                return false;
            }

            String shouxuName = et_shouxu_linkname.getText().toString();
            if (StringUtil.isEmpty(shouxuName)) {
                ToastUtils.showToastBottom("请输入手续接收联系人");
                return false;
            }

            String shouxuPhone = et_shouxu_linkphone.getText().toString();
            if (StringUtil.isEmpty(shouxuPhone)) {
                ToastUtils.showToastBottom("请输入手续接收联系方式");
                return false;
            }

            param.put("car_data_post_addr", shouxu);
            param.put("car_data_contact", shouxuName);
            param.put("car_data_contact_phone", shouxuPhone);
        }

        param.put("dest_province_id", mPostCity.getPrivenceId());
        param.put("dest_city_id", mPostCity.getCityId());
        param.put("dest_addr", jieChe);
        param.put("dest_contact", jieCheName);
        param.put("dest_contact_phone", jieChePhone);
        return true;
    }


    /**
     * Fills the map from the form with no validation, so empty fields go in as empty strings. The
     * demand key is left out when no radio button is checked and the type is not 2. The
     * destination ids are left out when no area has been chosen. Document fields are sent for
     * every type here, unlike verifyParam.
     */
    public void previewVerifyParam(HashMap<String, String> param) {
        int logisticeTypeId = rg_edit_logistics_need.getCheckedRadioButtonId();
        String jieChe = et_jieche_address.getText().toString();
        String jieCheName = et_linkname.getText().toString();
        String jieChePhone = et_linkphone.getText().toString();
        String shouxu = et_shouxu_address.getText().toString();
        String shouxuName = et_shouxu_linkname.getText().toString();
        String shouxuPhone = et_shouxu_linkphone.getText().toString();

        if (currentType == 2) {
            param.put("buyer_logistics_demand", "3");
        } else {
            if (logisticeTypeId == R.id.rb_seller_type) {
                param.put("buyer_logistics_demand", "1");
            } else if (logisticeTypeId == R.id.rb_buy_type) {
                param.put("buyer_logistics_demand", "2");
            }
        }

        if (mPostCity != null) {
            param.put("dest_province_id", mPostCity.getPrivenceId());
            param.put("dest_city_id", mPostCity.getCityId());
        }
        param.put("car_data_post_addr", shouxu);
        param.put("car_data_contact", shouxuName);
        param.put("car_data_contact_phone", shouxuPhone);

        param.put("dest_addr", jieChe);
        param.put("dest_contact", jieCheName);
        param.put("dest_contact_phone", jieChePhone);

    }
}
