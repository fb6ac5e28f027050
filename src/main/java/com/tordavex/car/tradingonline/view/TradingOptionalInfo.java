/*
 * Shows and edits a contract's optional terms: mileage limit, document-delivery delay penalty,
 * delivery delay penalty and its daily rate, the rate after 15 days' delay, and the after-sale
 * penalty. initOptionalInfo switches between editable inputs (states 1 and 2) and read-only
 * labels, and in state 5 shows edit icons for the buyer. Server defaults from getDefaultValue fill
 * the inputs. setOptionalInfo fills the labels and keeps the order detail, which the popup
 * callbacks then update. verifyParam copies non-empty input text into a request map, and
 * updateVerifyParam copies the stored detail instead.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.tradingonline.callback.TradingEditOptionalInfoCallBack;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.tradingonline.model.OderDefaultInfo;
import com.tordavex.car.tradingonline.popup.TradingEditInfoPopup;
import com.tordavex.car.unit.CarPurchaseAlterHelp;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.xs.http.json.JsonResultHelper;
import com.xs.http.json.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 可选条款
 */
public class TradingOptionalInfo extends LinearLayout implements TradingEditOptionalInfoCallBack {
    /**
     * 上下文
     */
    private Context context;

    /**
     * 收货里程限制
     */
    @BindView(R.id.et_input_licheng)
    EditText et_input_licheng;

    /**
     * 快递运送超时违约金
     */
    @BindView(R.id.tv_jisong_money)
    TextView tv_jisong_money;
    /**
     * Each term has a read-only label (tv_) and an edit container (ll_edit_) holding an input
     * (et_); initOptionalInfo shows exactly one of each pair.
     */
    @BindView(R.id.ll_edit_jisong_money)
    LinearLayout ll_edit_jisong_money;
    @BindView(R.id.et_jisong_money)
    EditText et_jisong_money;

    /**
     * 提车延迟超时违约金
     */
    @BindView(R.id.tv_jiaoche_money)
    TextView tv_jiaoche_money;
    @BindView(R.id.ll_edit_jiaoche_money)
    LinearLayout ll_edit_jiaoche_money;
    @BindView(R.id.et_jiaoche_money)
    EditText et_jiaoche_money;

    /**
     * 延迟交车15日内的违约金比例
     */
    @BindView(R.id.tv_jiaoche_money_bili)
    TextView tv_jiaoche_money_bili;
    @BindView(R.id.ll_edit_jiaoche_money_bili)
    LinearLayout ll_edit_jiaoche_money_bili;
    @BindView(R.id.et_jiaoche_money_bili)
    EditText et_jiaoche_money_bili;

    /**
     * 延迟交车15日后的违约金比例(每日)
     */
    @BindView(R.id.tv_jiaoche_money_bili_1)
    TextView tv_jiaoche_money_bili_1;
    @BindView(R.id.ll_edit_jiaoche_money_bili_1)
    LinearLayout ll_edit_jiaoche_money_bili_1;
    @BindView(R.id.et_jiaoche_money_bili_1)
    EditText et_jiaoche_money_bili_1;

    /**
     * 售后服务违约金 点击事件iv_edit_weiyue_money iv_model_hint_wen4
     */
    @BindView(R.id.tv_shouhou_weiyue_money)
    TextView tv_shouhou_weiyue_money;
    @BindView(R.id.ll_edit_shouhou_weiyue_money)
    LinearLayout ll_edit_shouhou_weiyue_money;
    @BindView(R.id.et_shouhou_weiyue_money)
    EditText et_shouhou_weiyue_money;

    /**
     * 小箭头
     */
    @BindView(R.id.iv_edit_hetong_pay_time)
    ImageView iv_edit_hetong_pay_time;
    @BindView(R.id.iv_edit_shouxu_time)
    ImageView iv_edit_shouxu_time;
    @BindView(R.id.iv_edit_licheng_count)
    ImageView iv_edit_licheng_count;
    @BindView(R.id.iv_edit_jisong_money)
    ImageView iv_edit_jisong_money;
    @BindView(R.id.iv_edit_jiaoche_money)
    ImageView iv_edit_jiaoche_money;
    /**
     * There is no icon for the daily rate; it is edited together with the delivery delay penalty
     * through iv_edit_jiaoche_money.
     */
    @BindView(R.id.iv_edit_jiaoche_money_bili_1)
    ImageView iv_edit_jiaoche_money_bili_1;
    @BindView(R.id.iv_edit_weiyue_money)
    ImageView iv_edit_weiyue_money;



    /**
     * 可选条款 展开
     */
    @BindView(R.id.rl_shrink_optional_info)
    RelativeLayout rl_shrink_optional_info;

    /**
     * Collapsible body of the panel, shown and hidden by tapping rl_shrink_optional_info.
     */
    @BindView(R.id.ll_shrink_logistics_info)
    LinearLayout ll_shrink_logistics_info;

    /**
     * 展开箭头
     */
    @BindView(R.id.iv_stroke_view)
    ImageView iv_stroke_view;

    /**
     * Created once in init with this view as its callback, so values confirmed in the popup come
     * back through the edit... methods below.
     */
    private TradingEditInfoPopup popup;

    /**
     * 详情
     */
    private ModelOnlineOrderDetail.OrderAdd detail;

    /**
     * 状态
     */
    private int currentType;

    /**
     * Both constructors keep the context for the hint dialogs and build the layout in init.
     */
    public TradingOptionalInfo(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TradingOptionalInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating with a null root drops the layout root's own layout_ attributes, so addView
        // gives it this LinearLayout's default layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_trading_optional_info, null);
        addView(view);
        // Binds every @BindView field and the @OnClick handler against the inflated view; none of
        // them are usable before this line.
        ButterKnife.bind(this, view);

        popup = new TradingEditInfoPopup(getContext());
        popup.setTradingEditOptionalInfoCallBack(this);
    }

    /**
     * 获取可选条款默认值
     * @param type
     * @param row_id
     */
    public void getDefaultValue(String type, String row_id) {
        // Query parameters are the order type and row id passed in, sent unchanged.
        HashMap<String, String> data = new HashMap<>();
        data.put("order_type", type);
        data.put("row_id", row_id);

        OkHttpHelper.getInstance().get("https://api.example/index.php/api/Olorder/defaultValue", data, new OkCallback<String>() {
            @Override
            public String parseNetworkResponses(String response, int id) throws Exception {
                // An empty body becomes null, so onResponse only parses non-empty text.
                if (StringUtil.isNotEmpty(response)) return response;
                return null;
            }

            // On a network failure nothing is shown and the inputs keep their current text.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (StringUtil.isNotEmpty(response)) {
                    // isSuccessful decides whether the data part fills the inputs or the server
                    // message is shown as a toast.
                    JsonResultHelper jrh = new JsonResultHelper(response);
                    if (jrh.isSuccessful()) {
                        OderDefaultInfo info = JsonUtils.getObject(jrh.getData(), OderDefaultInfo.class);

                        et_input_licheng.setText(info.getCar_mileage_limit());
                        et_jisong_money.setText(info.getCar_data_post_delay_penalty());
                        // The delivery delay input gets the after-sale penalty multiplied by the
                        // penalty rate, so a penalty of 50000 at a rate of 0.01 yields a product
                        // of 500.
                        et_jiaoche_money.setText(info.getAfter_sale_penalty()* info.getPenalty_rate() + "");
                        // The rate and the after-sale penalty are written as numbers turned to
                        // text, the other fields as returned.
                        et_jiaoche_money_bili.setText(info.getPenalty_rate() + "");
                        et_jiaoche_money_bili_1.setText(info.getReceive_delay_penalty_rate());
                        et_shouhou_weiyue_money.setText(info.getAfter_sale_penalty()+ "");

                    } else {
                        ToastUtils.showLongToast(jrh.getMessage());
                    }
                }
            }
        });

    }

    /**
     *
     * @param currentType 合同状态
     * @param creatType 为1且状态为5时显示编辑箭头
     */
    public void initOptionalInfo(int currentType, int creatType) {
        // Stored so that onClick only opens the edit popup when the state is 5.
        this.currentType = currentType;
        // States 1 and 2 show the editable inputs; every other state shows the read-only labels.
        if (currentType == 1 || currentType == 2) {
            tv_jisong_money.setVisibility(GONE);
            ll_edit_jisong_money.setVisibility(VISIBLE);

            tv_jiaoche_money.setVisibility(GONE);
            ll_edit_jiaoche_money.setVisibility(VISIBLE);

            tv_jiaoche_money_bili.setVisibility(GONE);
            ll_edit_jiaoche_money_bili.setVisibility(VISIBLE);

            tv_jiaoche_money_bili_1.setVisibility(GONE);
            ll_edit_jiaoche_money_bili_1.setVisibility(VISIBLE);

            tv_shouhou_weiyue_money.setVisibility(GONE);
            ll_edit_shouhou_weiyue_money.setVisibility(VISIBLE);

            // The mileage field has no label twin, so editability is controlled by focusability
            // instead of visibility.
            et_input_licheng.setFocusable(true);
        } else {
            tv_jisong_money.setVisibility(VISIBLE);
            ll_edit_jisong_money.setVisibility(GONE);

            tv_jiaoche_money.setVisibility(VISIBLE);
            ll_edit_jiaoche_money.setVisibility(GONE);

            tv_jiaoche_money_bili.setVisibility(VISIBLE);
            ll_edit_jiaoche_money_bili.setVisibility(GONE);

            tv_jiaoche_money_bili_1.setVisibility(VISIBLE);
            ll_edit_jiaoche_money_bili_1.setVisibility(GONE);

            tv_shouhou_weiyue_money.setVisibility(VISIBLE);
            // The after-sale label is cleared here, so initOptionalInfo must run before
            // setOptionalInfo or that value is lost from the screen.
            tv_shouhou_weiyue_money.setText("");
            ll_edit_shouhou_weiyue_money.setVisibility(GONE);

            et_input_licheng.setFocusable(false);

            // Edit icons appear only in state 5 when creatType equals
            // TradingViewConfig.USER_STATUS_BUYER; this method only turns them on, never off.
            if (currentType == 5 && creatType == TradingViewConfig.USER_STATUS_BUYER) {
                iv_edit_licheng_count.setVisibility(VISIBLE);
                iv_edit_jisong_money.setVisibility(VISIBLE);
                iv_edit_jiaoche_money.setVisibility(VISIBLE);
                iv_edit_jiaoche_money_bili_1.setVisibility(VISIBLE);
                iv_edit_weiyue_money.setVisibility(VISIBLE);
            }
        }
    }

    public void setOptionalInfo(ModelOnlineOrderDetail.Data data) {
        // Without order_add, detail and the labels keep whatever they held before.
        ModelOnlineOrderDetail.OrderAdd info = data.getOrder_add();
        if (info == null) return;

        // Kept by reference: the popup callbacks write into this object, and updateVerifyParam and
        // onClick read from it.
        this.detail = info;

        et_input_licheng.setText(info.getCar_mileage_limit());
        // Units follow the term: money per day, percent per day, percent, or plain money, so "500"
        // shows as 500元/天.
        tv_jisong_money.setText(info.getCar_data_post_delay_penalty() + "元/天");
        tv_jiaoche_money.setText(info.getReceive_delay_penalty() + "元/天");
        tv_jiaoche_money_bili.setText(info.getPenalty_rate() + "%/天");
        tv_jiaoche_money_bili_1.setText(info.getReceive_delay_penalty_rate() + "%");
        tv_shouhou_weiyue_money.setText(info.getAfter_sale_penalty() + "元");

        // Terms whose keys appear in the buyer's modified-field list turn red; the keys match
        // those sent by updateVerifyParam. Colors are only set to red here, never reset.
        ModelOnlineOrderDetail.ModifyInfo modify_info = data.getModify_info();
        if (modify_info != null) {
            ArrayList<String> buyer_modify_field = modify_info.getBuyer_modify_field();
            if (buyer_modify_field != null ) {
                if (buyer_modify_field.contains("car_mileage_limit")) {
                    et_input_licheng.setTextColor(Color.parseColor("#ff0000"));
                }
                if (buyer_modify_field.contains("car_data_post_delay_penalty")) {
                    tv_jisong_money.setTextColor(Color.parseColor("#ff0000"));
                }
                if (buyer_modify_field.contains("receive_delay_penalty")) {
                    tv_jiaoche_money.setTextColor(Color.parseColor("#ff0000"));
                }
                if (buyer_modify_field.contains("penalty_rate")) {
                    tv_jiaoche_money_bili.setTextColor(Color.parseColor("#ff0000"));
                }
                if (buyer_modify_field.contains("receive_delay_penalty_rate")) {
                    tv_jiaoche_money_bili_1.setTextColor(Color.parseColor("#ff0000"));
                }
                if (buyer_modify_field.contains("after_sale_penalty")) {
                    tv_shouhou_weiyue_money.setTextColor(Color.parseColor("#ff0000"));
                }
            }
        }
    }

    @OnClick({R.id.rl_shrink_optional_info, R.id.tv_hetong_pay_time, R.id.tv_shouxu_time, R.id.iv_edit_hetong_pay_time,
            R.id.iv_edit_shouxu_time, R.id.iv_edit_jisong_money, R.id.iv_edit_jiaoche_money, R.id.iv_edit_jiaoche_money_bili_1,
            R.id.iv_edit_weiyue_money, R.id.iv_edit_licheng_count, R.id.iv_model_hint_wen1, R.id.iv_ycjs, R.id.iv_model_hint_wen3,
            R.id.iv_model_hint_wen4})
    public void onClick(View view) {
        // The header toggles the body: when it is GONE it becomes visible with the collapse icon,
        // and any other visibility hides it with the expand icon.
        if (view.getId() == R.id.rl_shrink_optional_info) {
            if (ll_shrink_logistics_info.getVisibility() == GONE) {
                ll_shrink_logistics_info.setVisibility(VISIBLE);
                iv_stroke_view.setImageResource(R.mipmap.icon_shouqi);
            } else {
                ll_shrink_logistics_info.setVisibility(GONE);
                iv_stroke_view.setImageResource(R.mipmap.icon_zhankai);
            }
        }
        else if(view.getId() == R.id.iv_model_hint_wen1){
            // The question-mark icons open a fixed explanatory dialog in every state.
            CarPurchaseAlterHelp.alterMsg(context,"延迟寄送违约金",
                    "延迟寄送，是指寄送车辆手续函，若卖方延迟寄送相应的手续，则需要赔付相应的违约金。"+
                            "违约金默认500元/天，若双方协商一致，则可以是其他金额。");
        }else if(view.getId() == R.id.iv_ycjs){
            CarPurchaseAlterHelp.alterMsg(context,"延迟交车违约金",
                    "延迟交车，是指卖方原因导致车辆无法按时交付，若卖方延迟交车，则需要赔付相应的违约金 "+
                            "违约金默认为合同总金额的0.01%每天，若双方协商一致，则可以是其他金额。");
        }
        else if(view.getId() == R.id.iv_model_hint_wen3){
            CarPurchaseAlterHelp.alterMsg(context,"延迟交车15日后违约金",
                    "延迟交车15日后，是指卖方原因导致车辆无法按时交付，且延期15日以上，则卖方需要赔付相应的违约金. "+
                            "违约金默认为合同总金额的10%，若双方协商一致，则可以是其他金额。");
        }
        else if(view.getId() == R.id.iv_model_hint_wen4){
            CarPurchaseAlterHelp.alterMsg(context,"售后违约金",
                    "售后违约，是指卖方原因导致车辆在交付后不履行售后服务，则卖方需要赔付相应的违约金。"+
                            "违约金默认为50000.00元，若双方协商一致，则可以是其他金额。");
        }
        else {
            // 编辑 类的
            if (currentType == 5) {
                // detail is read without a check, so setOptionalInfo must have stored it before an
                // edit icon is tapped in state 5. Bound ids without a case here, such as the
                // pay-time and document-time views, do nothing.
                switch (view.getId()) {
                    case R.id.iv_edit_jisong_money:
                        popup.editJSweiyueMoney(detail.getCar_data_post_delay_penalty());
                        break;

                    case R.id.iv_edit_jiaoche_money:
                        // Money and rate are edited together and come back as a pair through
                        // editJCWYMoney.
                        popup.editJCweiyueMoney(detail.getReceive_delay_penalty(), detail.getPenalty_rate());
                        break;

                    case R.id.iv_edit_jiaoche_money_bili_1:
                        popup.editJCweiyue15Money(detail.getReceive_delay_penalty_rate());
                        break;

                    case R.id.iv_edit_weiyue_money:
                        popup.editSHweiyueMoney(detail.getAfter_sale_penalty());
                        break;

                    case R.id.iv_edit_licheng_count:
                        popup.editCarLicheng(detail.getCar_mileage_limit());
                        break;

                    default:
                        break;
                }
            }
        }
    }


    /**
     * 快递延迟寄送超时违约金 ==========================
     * @param value
     */
    @Override
    public void editJSWYMoney(String value) {
        // Label formatting matches setOptionalInfo, so an edited value looks the same as one
        // loaded from the order.
        tv_jisong_money.setText(value + "元/天");
        if (detail != null) detail.setCar_data_post_delay_penalty(value);
    }

    /**
     * 提车超时违约金
     * @param money 违约金
     * @param bili 比例
     */
    @Override
    public void editJCWYMoney(String money, String bili) {
        // Both labels and both detail fields change, keeping the pair consistent for
        // updateVerifyParam.
        tv_jiaoche_money.setText(money + "元/天");
        tv_jiaoche_money_bili.setText(bili + "%/天");
        if (detail != null) {
            detail.setReceive_delay_penalty(money);
            detail.setPenalty_rate(bili);
        }
    }

    @Override
    public void editJCWY15Bili(String value) {
        // Rate after 15 days is stored as text and labeled with a plain percent sign, without a
        // per-day unit.
        if (detail != null) detail.setReceive_delay_penalty_rate(value);
        tv_jiaoche_money_bili_1.setText(value + "%");
    }

    /**
     * 售后违约金 ====================================
     * @param value
     */
    @Override
    public void editSHWYMoney(String value) {
        // Same pattern: update detail when present, then relabel with the money unit.
        if (detail != null) detail.setAfter_sale_penalty(value);
        tv_shouhou_weiyue_money.setText(value + "元");
    }

    /**
     * 售后里程限制 ==================================
     * @param value
     */
    @Override
    public void editCarLicheng(String value) {
        // The mileage value goes straight into the input without a unit, since that field is shown
        // in every state.
        if (detail != null) detail.setCar_mileage_limit(value);
        et_input_licheng.setText(value);
    }

    /**
     * 合同支付期限 ==================================
     * @param value
     */
    @Override
    public void editHtPayTime(String value) {}

    /**
     * 首选交付时间推迟时间 ==========================
     * @param time 推迟时间
     */
    @Override
    public void editSXJSTime(String time) {}

    /**
     * 更新可选条款
     * @param params
     */
    public void updateVerifyParam(HashMap<String, String> params) {
        // With no stored detail the map is left unchanged.
        if (detail == null) return;

        // Each stored value overwrites any existing entry under the same key, including null
        // values from detail.
        params.put("car_mileage_limit", detail.getCar_mileage_limit());
        params.put("car_data_post_delay_penalty", detail.getCar_data_post_delay_penalty());
        params.put("receive_delay_penalty", detail.getReceive_delay_penalty());
        params.put("penalty_rate", detail.getPenalty_rate());
        params.put("receive_delay_penalty_rate", detail.getReceive_delay_penalty_rate());
        params.put("after_sale_penalty", detail.getAfter_sale_penalty());
    }


    /**
     * 验证可选条款参数
     * @param params
     * @return
     */
    public boolean verifyParam(HashMap<String, String> params) {
        // Reads the edit inputs, which are the fields shown in states 1 and 2; in other states
        // these hold only what getDefaultValue or earlier typing put there.
        String licheng = et_input_licheng.getText().toString();
        String jiesong = et_jisong_money.getText().toString();
        String jicheWeiyueMoney = et_jiaoche_money.getText().toString();
        String jicheBilizhi = et_jiaoche_money_bili.getText().toString();
        String jicheBilizhi15Pro = et_jiaoche_money_bili_1.getText().toString();
        String shouhouWeiyueMoney = et_shouhou_weiyue_money.getText().toString();

        /**
         * 交货里程限制
         */
        if (StringUtil.isNotEmpty(licheng)) {
            // An empty input is skipped, so any value already in the map under that key stays.
            params.put("car_mileage_limit", licheng);
        }

        /**
         * 快递延迟寄送超时违约金
         */
        if (StringUtil.isNotEmpty(jiesong)) {
            params.put("car_data_post_delay_penalty", jiesong);
        }

        /**
         * 提车延迟超时违约金
         */
        if (StringUtil.isNotEmpty(jicheWeiyueMoney)) {
            params.put("receive_delay_penalty", jicheWeiyueMoney);
        }

        /**
         * 提车延迟超时违约金比例
         */
        if (StringUtil.isNotEmpty(jicheBilizhi)) {
            params.put("penalty_rate", jicheBilizhi);
        }

        /**
         * 延迟提车15日后
         */
        if (StringUtil.isNotEmpty(jicheBilizhi15Pro)) {
            params.put("receive_delay_penalty_rate", jicheBilizhi15Pro);
        }

        /**
         * 售后违约金
         */
        if (StringUtil.isNotEmpty(shouhouWeiyueMoney)) {
            params.put("after_sale_penalty", shouhouWeiyueMoney);
        }

        // Returns true for every input, so callers never see a rejection from this method.
        return true;
    }

}
