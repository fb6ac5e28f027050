/*
 * Drives a car-information panel for an online trading order. The panel switches between editable
 * inputs and read-only labels, fills them from a car being submitted or from an existing order
 * detail, and copies their values into request parameter maps. initView inflates the layout, binds
 * the views and creates one edit popup. The popup's callbacks (editCarCount, editSXPrice,
 * editKPType, editJCTime) write the new values into the held order detail and refresh the labels.
 * Call initTradingCarView before any click arrives, because it sets currentType, which onClick
 * reads; then populate the panel and collect its values with verifyParam, previewVerifyParam or
 * updataVerifyParam.
 */
package com.tordavex.car.tradingonline.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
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
import com.tordavex.car.function.OptionsPicker;
import com.tordavex.car.tradingonline.callback.TradingEditCarInfoCallBack;
import com.tordavex.car.tradingonline.model.ModelAccountInfo;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.tradingonline.popup.CarFactoryTimePopup;
import com.tordavex.car.tradingonline.popup.CarShouXuPopup;
import com.tordavex.car.tradingonline.popup.TradingEditInfoPopup;
import com.tordavex.car.unit.CarPurchaseAlterHelp;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.quareto.sociax.thinksnsbase.utils.TimeHelper;
import com.quareto.sociax.thinksnsbase.utils.UnitSociax;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Compound view whose only child is the inflated layout; it also registers itself as the edit
 * popup's callback, so popup edits land in editCarCount, editSXPrice, editKPType and editJCTime.
 */
public class TradingCarInfo extends LinearLayout implements TradingEditCarInfoCallBack {

    /**
     * Collapsible body of the panel; clicking tv_shrink_car_info shows or hides it and swaps that
     * label's right-hand icon.
     */
    @BindView(R.id.ll_shrink_car_info) LinearLayout ll_shrink_car_info;
    @BindView(R.id.tv_shrink_car_info) TextView tv_shrink_car_info;
    @BindView(R.id.tv_model_name) TextView tv_model_name;
    @BindView(R.id.tv_model_rule) TextView tv_model_rule;
    @BindView(R.id.tv_model_price) TextView tv_model_price;
    @BindView(R.id.tv_car_num) TextView tv_car_num;
    @BindView(R.id.tv_model_appearce) TextView tv_model_appearce;
    @BindView(R.id.tv_model_peizhi_info) TextView tv_model_peizhi_info;
    @BindView(R.id.tv_xiaoshou_price) TextView tv_xiaoshou_price;
    @BindView(R.id.tv_total_price) TextView tv_total_price;
    @BindView(R.id.tv_chuchang_time) TextView tv_chuchang_time;
    /**
     * Count label shown inside ll_edit_car_count; the plus and minus buttons and the price watcher
     * parse its text as a number, so it must hold digits whenever those run.
     */
    @BindView(R.id.tv_car_input_count) TextView tv_car_input_count;
    @BindView(R.id.tv_total_price_value) TextView tv_total_price_value;
    @BindView(R.id.tv_jiaoche_time) TextView tv_jiaoche_time;
    @BindView(R.id.tv_shouxu_type) TextView tv_shouxu_type;
    @BindView(R.id.tv_total_deposit_money) TextView tv_total_deposit_money;
    @BindView(R.id.tv_kaipiao_type) TextView tv_kaipiao_type;

    /**
     * Editable containers and inputs from here to et_total_deposit_money are made visible only for
     * order types 1 and 2, replacing the matching read-only labels.
     */
    @BindView(R.id.ll_edit_car_count) LinearLayout ll_edit_car_count;
    @BindView(R.id.et_edit_model_peizhi_info) EditText et_edit_model_peizhi_info;
    @BindView(R.id.ll_edit_xiaoshou_price) LinearLayout ll_edit_xiaoshou_price;
    @BindView(R.id.ll_edit_total_price) LinearLayout ll_edit_total_price;
    @BindView(R.id.ll_edit_deposit_money) LinearLayout ll_edit_deposit_money;
    @BindView(R.id.et_kaipiao_type) EditText et_kaipiao_type;
    @BindView(R.id.et_xiaoshou_price) EditText et_xiaoshou_price;
    @BindView(R.id.et_total_deposit_money) EditText et_total_deposit_money;


    /**
     * Edit icons made visible only for type 5 with buyer status; each one opens a field in the
     * shared edit popup.
     */
    @BindView(R.id.iv_edit_kaipiao_type) ImageView iv_edit_kaipiao_type;
    @BindView(R.id.iv_edit_xiaoshou_price) ImageView iv_edit_xiaoshou_price;
    @BindView(R.id.iv_edit_jiaoche_time) ImageView iv_edit_jiaoche_time;

    @BindView(R.id.iv_edit_car_count) ImageView iv_edit_car_count;
    @BindView(R.id.iv_sx_yq) ImageView iv_sx_yq;

    /**
     * Kept for the hint dialogs that CarPurchaseAlterHelp shows from onClick.
     */
    private Context context;
    private TradingEditInfoPopup popup;
    /**
     * Set only by initCarInfoData; while it is null the type-5 edit clicks, the popup callbacks
     * and updataVerifyParam all do nothing.
     */
    private ModelOnlineOrderDetail.Data olDetail;
    /**
     * Set only by initSubmitCarInfoData; when non-null, its brand, series, model and colour fields
     * are added to the params built by verifyParam and previewVerifyParam.
     */
    private ModelAccountInfo.AccountInfo carDetail;

    public TradingCarInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
    public TradingCarInfo(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with a null root and then added as the child, so the root element's layout_
        // attributes are not applied against this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_trading_car_info, null);
        this.addView(view);
        // Binding must come before initListener, which attaches a watcher to the bound
        // et_xiaoshou_price.
        ButterKnife.bind(this, view);
        // One popup instance is reused for every edit; because this view is its callback, a
        // confirmed edit comes back to the edit methods below.
        popup = new TradingEditInfoPopup(getContext());
        popup.setTradingEditCarInfoCallBack(this);
        initListener();
    }

    private void initListener() {
        // 销售单价改变
        et_xiaoshou_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                // Example: price "150000" with count label "3" gives mathPrice(150000, 3) =
                // "450000". If the count label is empty, the total is left unchanged. Text that
                // Double.valueOf cannot parse throws NumberFormatException.
                if (StringUtil.isNotEmpty(value)) {
                    double price = Double.valueOf(value);
                    String num = tv_car_input_count.getText().toString().trim();
                    if (StringUtil.isNotEmpty(num)) {
                        double n = Double.valueOf(num);
                        tv_total_price_value.setText(mathPrice(price, n));
                    }
                } else {
                    // Clearing the price also clears the total, so the total never shows a stale
                    // value.
                    tv_total_price_value.setText("");
                }
            }
        });
    }

    /**
     *  计算总价 单价 * 数量
     * @param price
     * @param num
     */
    private String mathPrice(double price, double num) {
        // Going through BigDecimal and toPlainString avoids exponent notation. Example: 1.2E7 as a
        // double would print as "1.2E7", but here it becomes "12000000".
        BigDecimal bigDecimal = new BigDecimal(price * num);
        String str = bigDecimal.toPlainString();
        Log.i("TradingCarInfo", "str:" + str);
        return str;
    }

    /**
     * 初始化订单状态 选择的view
     * @param type 订单类型
     * @param state 操作状态
     */
    public void initTradingCarView(int type, int state) {
        // Stored for onClick, which uses it to choose between the picker/stepper actions for types
        // 1 and 2 and the edit-popup actions for type 5.
        currentType = type;
        // Types 1 and 2 swap each read-only label for its editable counterpart; every other type
        // shows the labels and hides the inputs.
        if (type == 1 || type == 2) {
            tv_car_num.setVisibility(View.GONE);
            ll_edit_car_count.setVisibility(View.VISIBLE);
            tv_model_peizhi_info.setVisibility(View.GONE);
            et_edit_model_peizhi_info.setVisibility(View.VISIBLE);
            tv_xiaoshou_price.setVisibility(View.GONE);
            ll_edit_xiaoshou_price.setVisibility(View.VISIBLE);
            tv_total_price.setVisibility(View.GONE);
            ll_edit_total_price.setVisibility(View.VISIBLE);
            tv_total_deposit_money.setVisibility(View.GONE);
            ll_edit_deposit_money.setVisibility(View.VISIBLE);
            tv_kaipiao_type.setVisibility(View.GONE);
            et_kaipiao_type.setVisibility(View.VISIBLE);
        } else {
            tv_car_num.setVisibility(View.VISIBLE);
            ll_edit_car_count.setVisibility(View.GONE);
            tv_model_peizhi_info.setVisibility(View.VISIBLE);
            et_edit_model_peizhi_info.setVisibility(View.GONE);
            tv_xiaoshou_price.setVisibility(View.VISIBLE);
            ll_edit_xiaoshou_price.setVisibility(View.GONE);
            tv_total_price.setVisibility(View.VISIBLE);
            ll_edit_total_price.setVisibility(View.GONE);
            tv_total_deposit_money.setVisibility(View.VISIBLE);
            ll_edit_deposit_money.setVisibility(View.GONE);
            tv_kaipiao_type.setVisibility(View.VISIBLE);
            et_kaipiao_type.setVisibility(View.GONE);
            // Only in this case are the edit icons made visible. For other non-editable types they
            // keep whatever visibility the layout gives them.
            if (type == 5 && state == TradingViewConfig.USER_STATUS_BUYER) {
                iv_edit_car_count.setVisibility(View.VISIBLE);
                iv_edit_xiaoshou_price.setVisibility(View.VISIBLE);
                iv_edit_kaipiao_type.setVisibility(View.VISIBLE);
                iv_edit_jiaoche_time.setVisibility(View.VISIBLE);

                iv_sx_yq.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each row pairs a flag ("1" or "0") with a document label for CarShouXuPopup. showSxSel uses
     * sxTypes when model_type is 1 and sxTypes1 otherwise. zhSelMs can rewrite the flags of these
     * same arrays.
     */
    private String[][] sxTypes = {{"1", "钥匙"}, {"0", "购置税申请表"}, {"1", "车辆合格证"}, {"0", "安检报告"}, {"1", "一致性证书"}, {"0", "说明书/保养手册"}, {"0", "销售发票"}, {"0", "随车工具及备件清单"}};
    private String[][] sxTypes1 = {{"1", "钥匙"}, {"0", "销售发票"}, {"1", "海关进口证明"}, {"0", "购置税申请表"}, {"1", "一致性证书"}, {"0", "环保清单"}, {"0", "商品检验单"}, {"0", "说明书/保养手册"}, {"0", "电子信息表"},{"0", "随车工具及备件清单"}};
    /**
     * 初始化要提交的车辆信息
     */
    public void initSubmitCarInfoData(ModelAccountInfo.AccountInfo carInfo) {
        // Stores the car so verifyParam and previewVerifyParam can add its identifying fields. The
        // count goes into tv_car_input_count, which the stepper and price watcher parse later.
        this.carDetail = carInfo;
        tv_shrink_car_info.setText(this.carDetail.getModel_name());
        tv_model_name.setText(this.carDetail.getModel_name());
        tv_model_price.setText(this.carDetail.getModel_price_value());
        tv_car_input_count.setText(this.carDetail.getCount_num());
        tv_model_appearce.setText(this.carDetail.getColor_appearance() + "/" + this.carDetail.getColor_interior());
        // Decides which document list showSxSel offers.
        model_type = carInfo.getModel_type();
        tv_model_rule.setText(carInfo.getModel_type_name());
    }

    private int currentType;
    /**
     * 初始化订单要展示的车辆 detail
     * @param olDetail
     */
    public void initCarInfoData(ModelOnlineOrderDetail.Data olDetail) {
        // Returns without touching any view or field if the detail, its order info or its car info
        // is missing. A previously shown order then stays on screen.
        if (olDetail == null || olDetail.getOrder_info() == null || olDetail.getCar_info() == null) {
            return;
        }
        // Parsed as an int; car info whose model type is not numeric throws NumberFormatException
        // here, before anything is stored.
        model_type = Integer.parseInt(olDetail.getCar_info().getModel_type());
        this.olDetail = olDetail;
        tv_shrink_car_info.setText(olDetail.getCar_info().getModel_name());
        tv_model_name.setText(olDetail.getCar_info().getModel_name());
        tv_model_rule.setText(olDetail.getCar_info().getModel_type_name());
        tv_model_price.setText(olDetail.getCar_info().getModel_price());
        tv_car_num.setText(olDetail.getCar_info().getTotal() + "台");
        tv_model_appearce.setText(olDetail.getCar_info().getColor_appearance() + "/" + olDetail.getCar_info().getColor_interior());
        tv_model_peizhi_info.setText(olDetail.getCar_info().getCar_config_info());
        tv_xiaoshou_price.setText(olDetail.getCar_info().getSale_money() + "元");
        tv_total_price.setText(olDetail.getOrder_info().getContract_amount() + "元");
        tv_chuchang_time.setText(olDetail.getCar_info().getProduce_scope());
        tv_shouxu_type.setText(olDetail.getCar_info().getCar_data());

        // getDis_count is not checked by the guard above, so it must be present in any detail that
        // passes that guard.
        tv_total_deposit_money.setText(olDetail.getDis_count().getBuyer_amount() + "元");

        tv_kaipiao_type.setText(olDetail.getOrder_info().getBuyer_ticket_remark());
        tv_jiaoche_time.setText(olDetail.getOrder_info().getApply_receive_time());

        //修改记录标识
        ModelOnlineOrderDetail.ModifyInfo modifyInfo = olDetail.getModify_info();
        // Each field name the buyer has modified turns its label red. Nothing here resets the
        // colour, so a label marked once stays red on later calls.
        if (modifyInfo != null) {
            ArrayList<String> fields = modifyInfo.getBuyer_modify_field();
            if (fields != null) {
                if (fields.contains("contract_amount")) {
                    tv_total_price.setTextColor(Color.parseColor("#ff0000"));
                }
                if (fields.contains("total")) {
                    tv_car_num.setTextColor(Color.parseColor("#ff0000"));
                }
                if (fields.contains("sale_money")) {
                    tv_xiaoshou_price.setTextColor(Color.parseColor("#ff0000"));
                }
                if (fields.contains("buyer_ticket_remark")) {
                    tv_kaipiao_type.setTextColor(Color.parseColor("#ff0000"));
                }
                if (fields.contains("apply_receive_time")) {
                    tv_jiaoche_time.setTextColor(Color.parseColor("#ff0000"));
                }
            }
        }
    }

    /**
     * The first switch handles actions that apply in every mode. The currentType branch below then
     * adds the mode-specific actions for the same click.
     */
    @OnClick({R.id.tv_shrink_car_info, R.id.iv_model_hint_wen5, R.id.iv_model_hint_wen6, R.id.tv_shouxu_type,
            R.id.tv_jiaoche_time, R.id.iv_car_jia, R.id.iv_car_jian, R.id.tv_chuchang_time,
            R.id.iv_edit_xiaoshou_price, R.id.iv_edit_kaipiao_type, R.id.iv_edit_jiaoche_time, R.id.iv_edit_car_count, R.id.iv_sx_yq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shrink_car_info: //展开缩起车辆信息
                // Toggles the body and shows the matching expand or collapse icon, so the icon
                // always reflects the current state.
                if (ll_shrink_car_info.getVisibility() == GONE) {
                    ll_shrink_car_info.setVisibility(VISIBLE);
                    tv_shrink_car_info.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.mipmap.icon_shouqi, 0);
                } else {
                    ll_shrink_car_info.setVisibility(GONE);
                    tv_shrink_car_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_zhankai, 0);
                }
                break;
            case R.id.iv_model_hint_wen5: //定金总额
                CarPurchaseAlterHelp.alterMsg(context, "定金总额",
                        "定金总额,是根据双方商定的所有车辆的\n" +
                        "定金总额,相应车辆每辆车的定金,不少于\n" +
                        "500/台\n" +
                        "定金总额=车辆数量*单台车辆定金");
                break;
            case R.id.iv_model_hint_wen6: //开票要求
                CarPurchaseAlterHelp.alterMsg(context, "开票要求",
                        "开票要求双方进行协商,如:店资店票、增值票、普票");
                break;
        }
        // For types other than 1 and 2, only type 5 reacts further; any other type gets just the
        // common actions above.
        if (currentType != 1 && currentType != 2) {
            if (currentType == 5) {
                // 修改
                if (olDetail == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_edit_kaipiao_type: //开票要求
                        popup.editKaipiaoType(olDetail.getOrder_info().getBuyer_ticket_remark());
                        break;
                    case R.id.iv_edit_xiaoshou_price: //销售单价
                        popup.editXiaoshouPrice(olDetail.getCar_info().getSale_money());
                        break;
                    case R.id.iv_edit_jiaoche_time: //交车时间
                        popup.editJiaocheTime(getContext(), olDetail.getOrder_info().getApply_receive_time());
                        break;
                    case R.id.iv_edit_car_count: //车辆数量
                        popup.editCarCount(olDetail.getCar_info().getTotal());
                        break;

                    case R.id.iv_sx_yq: // 手续要求
                        // Same document selector as the tv_shouxu_type click in types 1 and 2.
                        showSxSel();
                        break;
                }
            }
        } else {
            // Types 1 and 2 edit in place: pickers write straight into their labels, and the
            // stepper adjusts the count.
            switch (view.getId()) {
                case R.id.tv_chuchang_time: // 生产日期要求
                    // This local popup shadows the edit-popup field; the chosen production-date
                    // text goes straight into tv_chuchang_time.
                    CarFactoryTimePopup popup = new CarFactoryTimePopup(getContext());
                    popup.show();
                    popup.setOnConfirmclickListener(new CarFactoryTimePopup.OnTiemSelectedListener() {
                        @Override
                        public void onTimeSelected(String s) {
                            tv_chuchang_time.setText(s);
                        }
                    });
                    break;
                case R.id.tv_jiaoche_time: // 交车时间
                    // The keyboard is hidden before the time picker opens so the two do not
                    // overlap.
                    UnitSociax.hideSoftKeyboard(getContext(), et_kaipiao_type);
                    OptionsPicker.setTimePickViewIndex(getContext(), tv_jiaoche_time, new OptionsPicker.TimePickerViewListener() {
                        @Override
                        public void onSelected(Date date) {
                            // Date.getTime() is in milliseconds, while TimeHelper is given
                            // seconds, hence the division by 1000.
                            tv_jiaoche_time.setText(TimeHelper.getStandardTimeWithYeay(date.getTime() / 1000));
                        }
                    });
                    break;
                case R.id.tv_shouxu_type: // 手续要求
                    showSxSel();
                    break;
                case R.id.iv_car_jia: { // +
                    // Example: count "2" becomes "3", and a price of "150000" then sets the total
                    // to "450000". The count label must hold an integer, or Integer.valueOf
                    // throws.
                    int n = Integer.valueOf(tv_car_input_count.getText().toString().trim());
                    n++;
                    tv_car_input_count.setText("" + n);
                    String value = et_xiaoshou_price.getText().toString();
                    if (StringUtil.isNotEmpty(value)) {
                        double price = Double.valueOf(value);
                        tv_total_price_value.setText("" + mathPrice(price, n)); // 总价
                    }
                } break;
                case R.id.iv_car_jian: { // -
                    int n = Integer.valueOf(tv_car_input_count.getText().toString().trim());
                    // The count never drops below 1: at 1 the click changes nothing.
                    if (n > 1) {
                        n--;
                        tv_car_input_count.setText("" + n);
                        String value = et_xiaoshou_price.getText().toString();
                        if (StringUtil.isNotEmpty(value)) {
                            double price = Double.valueOf(value);
                            tv_total_price_value.setText("" + mathPrice(price, n)); // 总价
                        }
                    }
                } break;
            }
        }
    }

    /**
     * Returns the array unchanged when the document label is empty or no order detail is held.
     * Otherwise it sets each row's flag to "1" if the label text contains that row's name and "0"
     * if not. It writes into the array it is given and returns that same array, so the flags
     * persist in the field for later popups.
     */
    private String[][] zhSelMs(String[][] sxTypes) {
        String myStr = tv_shouxu_type.getText().toString().trim();
        if (StringUtil.isEmpty(myStr)) {
            return sxTypes;
        }
        if (olDetail == null) {
            return sxTypes;
        }
        for (int i = 0; i < sxTypes.length; i++) {
            if (myStr.contains(sxTypes[i][1])) {
                sxTypes[i][0] = "1";
            } else {
                sxTypes[i][0] = "0";
            }
        }
        return sxTypes;
    }
    /**
     * Set by both init methods; 1 selects sxTypes, any other value, including the default 0,
     * selects sxTypes1.
     */
    private int model_type;
    private void showSxSel() {
        CarShouXuPopup popup;
        if (model_type == 1) {
            popup = new CarShouXuPopup(getContext(), zhSelMs(sxTypes));
        } else {
            popup = new CarShouXuPopup(getContext(), zhSelMs(sxTypes1));
        }
        popup.show();
        // The listener is attached after show; the popup's result string replaces the document
        // label, which zhSelMs then reads the next time the selector opens.
        popup.setOnConfirmclickListener(new CarShouXuPopup.OnShouXuSelectedListener() {
            @Override
            public void onShouXuSelected(String result) {
                tv_shouxu_type.setText(result);
            }
        });
    }

    /**
     * 修改了 车数量
     * @param newStr
     */
    @Override
    public void editCarCount(String newStr) {
        // Stores the new count, shows it with the unit suffix and recomputes the contract total
        // from the stored sale money. Example: "4" with sale money "100000" shows "400000.0",
        // because the double product is concatenated as is, without the "元" suffix.
        if (olDetail != null) {
            olDetail.getCar_info().setTotal(newStr);
            tv_car_num.setText(newStr + "台");
            // newStr must be an integer string, or Integer.valueOf throws before the total is
            // recomputed; the stored total and the label have already changed by then.
            double n = Integer.valueOf(newStr);
            double p = Double.valueOf(olDetail.getCar_info().getSale_money());
            tv_total_price.setText(n*p + "");
        }
    }

    /**
     * 修改了 销售单价
     * @param newStr
     */
    @Override
    public void editSXPrice(String newStr) {
        if (olDetail != null) {
            // Stored in the order detail so updataVerifyParam sends the edited sale money. The
            // total is recomputed from the stored count, for example count "3" and new price
            // "90000" give "270000.0".
            olDetail.getCar_info().setSale_money(newStr);
            tv_xiaoshou_price.setText(newStr + "元");
            double n = Integer.valueOf(olDetail.getCar_info().getTotal());
            double p = Double.valueOf(newStr);
            tv_total_price.setText(n*p + "");
        }
    }


    /**
     * 修改了 开票要求
     * @param newStr
     */
    @Override
    public void editKPType(String newStr) {
        if (olDetail != null) {
            // Written into the order info so the edited ticket remark reaches updataVerifyParam.
            olDetail.getOrder_info().setBuyer_ticket_remark(newStr);
            tv_kaipiao_type.setText(newStr);
        }
    }

    /**
     * 修改了 交车时间
     *
     * @param newStr
     */
    @Override
    public void editJCTime(String newStr) {
        if (olDetail != null) {
            // Written into the order info so the edited receive time reaches updataVerifyParam.
            olDetail.getOrder_info().setApply_receive_time(newStr);
            tv_jiaoche_time.setText(newStr);
        }
    }

    /**
     * 更新验证参数
     * @param params
     */
    public void updataVerifyParam(HashMap<String, String> params) {
        // Returns without touching params when no order detail is held. Otherwise every value
        // comes from olDetail, which reflects popup edits, except car_data, which is read from the
        // document label; existing keys are overwritten.
        if (olDetail == null) {
            return ;
        }
        String shouxu = tv_shouxu_type.getText().toString().trim();
        params.put("total", olDetail.getCar_info().getTotal());
        params.put("sale_money", olDetail.getCar_info().getSale_money());
        params.put("buyer_ticket_remark", olDetail.getOrder_info().getBuyer_ticket_remark()); // 开票要求
        params.put("apply_receive_time", olDetail.getOrder_info().getApply_receive_time()); // 交车时间
        params.put("car_data", shouxu);//手续要求
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast and false;
     * until every check passes, nothing is written to params. Car count and config info are not
     * validated.
     */
    public boolean verifyParam(HashMap<String, String> params) {
        String carNum = tv_car_input_count.getText().toString();
        String carPeizhi = et_edit_model_peizhi_info.getText().toString();
        String saleMoney = et_xiaoshou_price.getText().toString();
        if (StringUtil.isEmpty(saleMoney)) {
            ToastUtils.showToastBottom("请输入车辆的销售单价");
            return false;
        }


        String charFactoryTime = tv_chuchang_time.getText().toString().trim(); //生产日期要求
        if (StringUtil.isEmpty(charFactoryTime)) {
            ToastUtils.showToastBottom("请选择生产日期要求");
            return false;
        }
        String shouxuType = tv_shouxu_type.getText().toString().trim(); // 手续要求
        if (StringUtil.isEmpty(shouxuType)) {
            ToastUtils.showToastBottom("请选择手续");
            return false;
        }
        String totalDesposit = et_total_deposit_money.getText().toString().trim(); //定金总额
        if (StringUtil.isEmpty(totalDesposit)) {
            ToastUtils.showToastBottom("请输入双方协商定金");
            return false;
        }
        // Example: "499" is rejected and "500" passes. A deposit that Double.valueOf cannot parse
        // throws instead of showing a toast.
        if (Double.valueOf(totalDesposit) < 500) {
            ToastUtils.showToastBottom("定金必须大于等于500");
            return false;
        }
        String kaipiaoType = et_kaipiao_type.getText().toString().trim();
        if (StringUtil.isEmpty(kaipiaoType)) {
            ToastUtils.showToastBottom("请输入开票要求");
            return false;
        }
        String jiaocheTime = tv_jiaoche_time.getText().toString().trim();
        if (StringUtil.isEmpty(jiaocheTime)) {
            ToastUtils.showToastBottom("请选择交车时间");
            return false;
        }
        // Params are filled only after every check above has passed.
        params.put("buyer_ticket_remark", kaipiaoType);
        params.put("apply_receive_time", jiaocheTime);

        // Car identity fields are added only after initSubmitCarInfoData has run; model_type is
        // turned into a string by concatenation.
        if (carDetail != null) {
            params.put("brand_id", carDetail.getBrand_id());
            params.put("series_id", carDetail.getSeries_id());
            params.put("model_id", carDetail.getModel_id());
            params.put("model_name", carDetail.getModel_name());
            params.put("model_type", carDetail.getModel_type() + "");
            params.put("model_price", carDetail.getModel_price());
            params.put("color_appearance", carDetail.getColor_appearance());
            params.put("color_interior", carDetail.getColor_interior());
        }
        params.put("car_config_info", carPeizhi);
        params.put("total", carNum);
        params.put("sale_money", saleMoney);
        params.put("produce_scope", charFactoryTime);
        params.put("car_data", shouxuType);
        params.put("buyer_amount", totalDesposit);

        return true;
    }

    /**
     * Builds the same keys as verifyParam with no checks, so empty inputs go in as empty strings.
     * It suits a preview where incomplete data is allowed.
     */
    public void previewVerifyParam(HashMap<String, String> params) {
        String carNum = tv_car_input_count.getText().toString();
        String carPeizhi = et_edit_model_peizhi_info.getText().toString();
        String saleMoney = et_xiaoshou_price.getText().toString();
        String charFactoryTime = tv_chuchang_time.getText().toString().trim(); //生产日期要求
        String shouxuType = tv_shouxu_type.getText().toString().trim(); // 手续要求
        String totalDesposit = et_total_deposit_money.getText().toString().trim(); //定金总额
        String kaipiaoType = et_kaipiao_type.getText().toString().trim();
        String jiaocheTime = tv_jiaoche_time.getText().toString().trim();
        params.put("buyer_ticket_remark", kaipiaoType);
        params.put("apply_receive_time", jiaocheTime);

        if (carDetail != null) {
            params.put("brand_id", carDetail.getBrand_id());
            params.put("series_id", carDetail.getSeries_id());
            params.put("model_id", carDetail.getModel_id());
            params.put("model_name", carDetail.getModel_name());
            params.put("model_type", carDetail.getModel_type() + "");
            params.put("model_price", carDetail.getModel_price());
            params.put("color_appearance", carDetail.getColor_appearance());
            params.put("color_interior", carDetail.getColor_interior());
        }
        params.put("car_config_info", carPeizhi);
        params.put("total", carNum);
        params.put("sale_money", saleMoney);
        params.put("produce_scope", charFactoryTime);
        params.put("car_data", shouxuType);
        params.put("buyer_amount", totalDesposit);
    }

    /**
     * 选择了手续时
     * @param str
     */
    @Override
    public void selectShouxu(String str) {

    }
}
