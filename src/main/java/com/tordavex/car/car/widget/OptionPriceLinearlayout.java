/*
 * Presents a quote-entry panel with three main tabs (amount, points, direct quote) and, for the
 * first two, a discount/raise sub-tab pair. Each edit of et_price becomes a derived car price
 * shown in tv_qiwang_price and reported to OnOptionPriceCallBack. Tab clicks set
 * currentOptionStatus or currentStatus, restyle the tabs and clear the input. PriceTextWatcher
 * then sends each text change through judgeInputStatus, which caps the value, computes against
 * currentCarPrice and calls the callback with a numeric code. setIsDirectPrice and
 * setOptionPriceValue drive the same click handlers from code, so state set by them follows the
 * same path as a user tap.
 */
package com.tordavex.car.car.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.car.callback.OnOptionPriceCallBack;
import com.tordavex.car.unit.StringUtil;
import com.nordato.pointslife.commonutils.DisplayUtil;

/**
 * 选项价格控件
 */
public class OptionPriceLinearlayout extends RelativeLayout {

    /**
     * Values 1 to 3 are stored in currentOptionStatus (main tab) and 4 to 5 in currentStatus (sub
     * tab). They share one number range but never the same field.
     */
    public static final int OPTION_STATUS_1 = 1;//金额
    public static final int OPTION_STATUS_2 = 2;//点数
    public static final int OPTION_STATUS_3 = 3;//直接报价

    public static final int OPTION_STATUS_4 = 4;//优惠金额/点数
    public static final int OPTION_STATUS_5 = 5;//加价金额/点数


    private TextView tv_price_status_jine;
    private TextView tv_price_status_dianshu;
    private TextView tv_price_status_zhijie;

    private LinearLayout ll_status;
    private TextView tv_youhui;
    private TextView tv_jiajia;

    private TextView tv_unit;
    private DecimalEditText et_price;

    private LinearLayout ll_qiwang_price;
    private TextView tv_qiwang_price;
    private TextView tv_qiwang_price_label;

    private TextView tv_zhidao_price;


    private int currentOptionStatus = OPTION_STATUS_1;//当前选项卡的状态
    /**
     * Each amount or points tab switch resets this to discount (4). The direct tab leaves it as it
     * was.
     */
    private int currentStatus = OPTION_STATUS_4;//当前转换状态的按钮状态
    /**
     * Stays at 100 until setCurrentCarPrice parses a value. It is the cap for amount input and the
     * base for every derived price.
     */
    private double currentCarPrice = 100;//当前的指导价
    /**
     * Only the value 1 changes behaviour. It hides the derived-price row in setCurrentType and in
     * the empty-text branch of PriceTextWatcher.
     */
    private int type = 2;//当前的类型

    public OptionPriceLinearlayout(Context context) {
        super(context);
        initView(context);
    }

    public OptionPriceLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OptionPriceLinearlayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * 设置底部汽车价格的lable
     *
     * @param label
     */
    public void setCarPriceLabel(String label) {
        tv_qiwang_price_label.setText(label);
    }

    /**
     * 设置底部汽车价格的颜色
     *
     * @param color
     */
    public void setCarPriceColor(int color) {
        // color is a color resource id, resolved through getResources().
        tv_qiwang_price.setTextColor(getResources().getColor(color));
    }

    /**
     * 设置当前的类型，为1时隐藏底部汽车价格
     *
     * @param type
     */
    public void setCurrentType(int type) {
        this.type = type;
        // Other values leave the row's visibility unchanged here, so passing 2 after 1 does not
        // show it again.
        if (type == 1) {
            ll_qiwang_price.setVisibility(View.GONE);
        }
    }

    /**
     * 设置当前的车的指导价
     *
     * @param price
     */
    public void setCurrentCarPrice(String price) {
        if (StringUtil.isEmpty(price)) {
            return;
        }
        // Drops the last character before parsing, so the string must end in exactly one
        // non-numeric suffix. For example, "25.8万" gives 25.8. A string that is not numeric after
        // trimming makes Double.valueOf throw.
        currentCarPrice = Double.valueOf(price.substring(0, price.length() - 1));
        tv_zhidao_price.setText("指导价：" + price);
    }

    /**
     * 设置是否是直接报价详情带过来的价格
     *
     * @param isDirectPrice
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public void setIsDirectPrice(boolean isDirectPrice) {
        this.isDirectPrice = isDirectPrice;
        tv_zhidao_price.setVisibility(isDirectPrice ? View.GONE : View.VISIBLE);
        // callOnClick runs the tab's listener whether or not the view is clickable. The tab switch
        // and input clearing therefore happen before the other tabs are locked.
        if (isDirectPrice) {
            //如果是直接报价过来的，直接切换到直接报价，且不允许切换
            tv_price_status_zhijie.callOnClick();
            // The direct tab itself stays clickable, and the locked tabs can still be switched
            // from code through callOnClick.
            tv_price_status_jine.setClickable(false);
            tv_price_status_dianshu.setClickable(false);
        } else {
            //如果不是直接报价过来的，切换到金额状态，且可以切换
            tv_price_status_jine.callOnClick();//切换到金额的状态
            tv_price_status_jine.setClickable(true);
            tv_price_status_dianshu.setClickable(true);
        }
    }

    private boolean isDirectPrice;//是否是直接报价

    private OnOptionPriceCallBack callback;//回调函数

    /**
     * Every path through PriceTextWatcher calls the callback without a null check, and tab
     * switches clear et_price. Set this before setIsDirectPrice, setOptionPriceValue or any user
     * input.
     */
    public void setOptionPriceCallBack(OnOptionPriceCallBack callBack) {
        callback = callBack;
    }

    /**
     * 设置options选中状态和价格
     *
     * @param optionSelected
     * @param price
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public void setOptionPriceValue(int optionSelected, String price) {
        // Codes match those judgeInputStatus sends to the callback: 2 direct, 3 points+raise, 4
        // points+discount, 5 amount+raise, 6 amount+discount. A stored code can restore its tabs.
        // Any other code changes no tab and only sets the text.
        if (optionSelected == 2) {
            tv_price_status_zhijie.callOnClick();
        } else if (optionSelected == 3) {
            tv_price_status_dianshu.callOnClick();
            tv_jiajia.callOnClick();
        } else if (optionSelected == 4) {
            tv_price_status_dianshu.callOnClick();
            tv_youhui.callOnClick();
        } else if (optionSelected == 5) {
            tv_price_status_jine.callOnClick();
            tv_jiajia.callOnClick();
        } else if (optionSelected == 6) {
            tv_price_status_jine.callOnClick();
            tv_youhui.callOnClick();
        }
        // Must come after the tab clicks, because each of them clears et_price. Setting the text
        // earlier would be wiped out, and setting it last runs the watcher once with the restored
        // value.
        et_price.setText(price);
    }


    private void initView(Context context) {
        // Inflated with no parent, so the view has no layout params until addView supplies
        // RelativeLayout defaults.
        View optionLinearLayout = View.inflate(context, R.layout.layout_option_price, null);
        tv_price_status_jine = (TextView) optionLinearLayout.findViewById(R.id.tv_price_status_jine);
        tv_price_status_dianshu = (TextView) optionLinearLayout.findViewById(R.id.tv_price_status_dianshu);
        tv_price_status_zhijie = (TextView) optionLinearLayout.findViewById(R.id.tv_price_status_zhijie);

        ll_status = (LinearLayout) optionLinearLayout.findViewById(R.id.ll_status);
        tv_youhui = (TextView) optionLinearLayout.findViewById(R.id.tv_youhui);
        tv_jiajia = (TextView) optionLinearLayout.findViewById(R.id.tv_jiajia);

        tv_unit = (TextView) optionLinearLayout.findViewById(R.id.tv_unit);
        et_price = (DecimalEditText) optionLinearLayout.findViewById(R.id.et_price);

        ll_qiwang_price = (LinearLayout) optionLinearLayout.findViewById(R.id.ll_qiwang_price);
        tv_qiwang_price = (TextView) optionLinearLayout.findViewById(R.id.tv_qiwang_price);
        tv_qiwang_price_label = (TextView) optionLinearLayout.findViewById(R.id.tv_qiwang_price_label);
        tv_zhidao_price = (TextView) optionLinearLayout.findViewById(R.id.tv_zhidao_price);

        et_price.addTextChangedListener(new PriceTextWatcher());
        addView(optionLinearLayout);

        //设置RelativeLayout的样式
        LayoutParams params = (LayoutParams) optionLinearLayout.getLayoutParams();
        params.width = DisplayUtil.getScreenWidth();
        optionLinearLayout.setLayoutParams(params);
        initListener();
    }

    /**
     * 初始化点击事件监听
     */
    private void initListener() {
        //报价选项卡金额选项卡
        tv_price_status_jine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentOptionStatus = OPTION_STATUS_1;
                changeMainTitleStyle();
            }
        });

        //报价选项卡点数选项卡
        tv_price_status_dianshu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentOptionStatus = OPTION_STATUS_2;
                changeMainTitleStyle();
            }
        });

        //报价选项卡直接报价选项卡
        tv_price_status_zhijie.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentOptionStatus = OPTION_STATUS_3;
                changeMainTitleStyle();
            }
        });

        //优惠金额/点数按钮的监听
        tv_youhui.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentStatus = OPTION_STATUS_4;
                changeSubTabStyle();
            }
        });

        //加价金额/点数按钮的监听
        tv_jiajia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentStatus = OPTION_STATUS_5;
                changeSubTabStyle();
            }
        });
    }

    /**
     * 改变选中选项卡的style样式
     */
    private void changeMainTitleStyle() {
        // Clears all three tab backgrounds and colors only the selected tab orange, so exactly one
        // tab looks active after each switch.
        tv_price_status_jine.setBackgroundResource(0);
        tv_price_status_dianshu.setBackgroundResource(0);
        tv_price_status_zhijie.setBackgroundResource(0);
        tv_price_status_jine.setTextColor(currentOptionStatus == OPTION_STATUS_1 ?
                getResources().getColor(R.color.color_ff7200) : getResources().getColor(R.color.color_333333));
        tv_price_status_dianshu.setTextColor(currentOptionStatus == OPTION_STATUS_2 ?
                getResources().getColor(R.color.color_ff7200) : getResources().getColor(R.color.color_333333));
        tv_price_status_zhijie.setTextColor(currentOptionStatus == OPTION_STATUS_3 ?
                getResources().getColor(R.color.color_ff7200) : getResources().getColor(R.color.color_333333));
        switch (currentOptionStatus) {
            case OPTION_STATUS_1:
                tv_price_status_jine.setBackgroundResource(R.mipmap.xuanxiangka_jine);
                ll_status.setVisibility(View.VISIBLE);
                tv_youhui.setBackgroundResource(R.drawable.tv_search_roundcorner_pink);
                tv_youhui.setTextColor(getResources().getColor(R.color.white));
                tv_youhui.setText("优惠金额");
                tv_jiajia.setBackgroundResource(R.drawable.tv_search_roundcorner_gray);
                tv_jiajia.setTextColor(getResources().getColor(R.color.color_323232));
                tv_jiajia.setText("加价金额");
                tv_unit.setText("万");
                // Clearing the text triggers PriceTextWatcher's empty branch, so each amount or
                // points tab switch also reports code 1 to the callback.
                et_price.setText("");
                et_price.setHint("请输入优惠金额");
                // Every main-tab switch starts on discount, matching the pink highlight set on
                // tv_youhui just above.
                currentStatus = OPTION_STATUS_4;
                break;
            case OPTION_STATUS_2:
                tv_price_status_dianshu.setBackgroundResource(R.mipmap.xuanxiangka_dianshu);
                ll_status.setVisibility(View.VISIBLE);
                tv_youhui.setBackgroundResource(R.drawable.tv_search_roundcorner_pink);
                tv_youhui.setTextColor(getResources().getColor(R.color.white));
                tv_youhui.setText("优惠点数");
                tv_jiajia.setBackgroundResource(R.drawable.tv_search_roundcorner_gray);
                tv_jiajia.setTextColor(getResources().getColor(R.color.color_323232));
                tv_jiajia.setText("上涨点数");
                tv_unit.setText("点");
                et_price.setText("");
                et_price.setHint("请输入优惠点数");
                currentStatus = OPTION_STATUS_4;
                break;
            case OPTION_STATUS_3:
                tv_price_status_zhijie.setBackgroundResource(R.mipmap.xuanxiangka_zhijiebaojia);
                // Hides the sub tabs but leaves currentStatus as it was. Direct-quote results in
                // judgeInputStatus do not depend on it.
                ll_status.setVisibility(View.GONE);
                tv_unit.setText("万");
                et_price.setText("");
                et_price.setHint("请输入报价金额");
                break;
        }
    }

    /**
     * 改变金额/点数转换标签的style文件
     */
    private void changeSubTabStyle() {
        switch (currentStatus) {
            case OPTION_STATUS_4:
                tv_youhui.setBackgroundResource(R.drawable.tv_search_roundcorner_pink);
                tv_jiajia.setBackgroundResource(R.drawable.tv_search_roundcorner_gray);
                tv_youhui.setTextColor(getResources().getColor(R.color.white));
                tv_jiajia.setTextColor(getResources().getColor(R.color.color_323232));
                // In direct-quote mode neither branch matches, so the hint set by
                // changeMainTitleStyle stays.
                if (currentOptionStatus == OPTION_STATUS_1) {
                    et_price.setHint("请输入优惠金额");
                } else if (currentOptionStatus == OPTION_STATUS_2) {
                    et_price.setHint("请输入优惠点数");
                }
                et_price.setText("");
                tv_qiwang_price.setText("电议(不填写则显示电议)");
                break;
            case OPTION_STATUS_5:
                tv_jiajia.setBackgroundResource(R.drawable.tv_search_roundcorner_pink);
                tv_youhui.setBackgroundResource(R.drawable.tv_search_roundcorner_gray);
                tv_youhui.setTextColor(getResources().getColor(R.color.color_323232));
                tv_jiajia.setTextColor(getResources().getColor(R.color.white));
                if (currentOptionStatus == OPTION_STATUS_1) {
                    et_price.setHint("请输入加价金额");
                } else if (currentOptionStatus == OPTION_STATUS_2) {
                    et_price.setHint("请输入上涨点数");
                }
                et_price.setText("");
                tv_qiwang_price.setText("电议(不填写则显示电议)");
                break;
        }
    }

    /**
     * 判断当前的输入状态
     *
     * @param inputPrice
     */
    private void judgeInputStatus(String inputPrice) {
        // DecimalEditText turns a leading "." into "0.", so the usual partial input "0." or "12."
        // still parses.
        double price = Double.valueOf(inputPrice);
        switch (currentOptionStatus) {
            case OPTION_STATUS_1:
                //如果是金额转换的状态
                ll_qiwang_price.setVisibility(View.VISIBLE);
                if (price > currentCarPrice) {
                    //如果输入的金额大于指导价的话，不让输入大了
                    et_price.setText(inputPrice.substring(0, inputPrice.length() - 1));
                    et_price.setSelection(et_price.getText().length());
                } else {
                    // The ratio goes through StringUtil.formatDoubleNumer before scaling to
                    // points. With price 20 and input 2, the raw ratio is 0.1, about 10 points.
                    double percent = StringUtil.formatDoubleNumer(price / currentCarPrice) * 100;
                    switch (currentStatus) {
                        case OPTION_STATUS_4:
                            //当前为优惠金额的状态
                            double youhui = StringUtil.formatDoubleNumer(currentCarPrice - price);
                            tv_qiwang_price.setText(youhui + "万/下" + percent + "点");
                            callback.onOptionPrice(6, price + "", null, youhui + "");
                            break;
                        case OPTION_STATUS_5:
                            //当前为加价金额的状态
                            double jiajia = StringUtil.formatDoubleNumer(currentCarPrice + price);
                            tv_qiwang_price.setText(jiajia + "万/上" + percent + "点");
                            callback.onOptionPrice(5, price + "", null, jiajia + "");
                            break;
                    }
                }
                break;
            case OPTION_STATUS_2:
                //如果是点数转换的状态
                ll_qiwang_price.setVisibility(View.VISIBLE);
                // Points are capped at 100 the same way, by dropping the last character and
                // re-entering the watcher.
                if (price > 100) {
                    //如果输入的点数大于一百的话，不让输入大了
                    et_price.setText(inputPrice.substring(0, inputPrice.length() - 1));
                    et_price.setSelection(et_price.getText().length());
                } else {
                    // Turns points into an amount. 5 points on a price of 20 gives 5 × 20 / 100 =
                    // 1, so a discount yields 19 (code 4) and a raise yields 21 (code 3).
                    double jine = StringUtil.formatDoubleNumer(price * currentCarPrice / 100);
                    switch (currentStatus) {
                        case OPTION_STATUS_4:
                            //当前为优惠点数的状态
                            double youhui = StringUtil.formatDoubleNumer(currentCarPrice - jine);
                            tv_qiwang_price.setText(youhui + "万/优惠" + jine + "万");
                            callback.onOptionPrice(4, price + "", null, youhui + "");
                            break;
                        case OPTION_STATUS_5:
                            //当前为加价点数的状态
                            double jiajia = StringUtil.formatDoubleNumer(currentCarPrice + jine);
                            tv_qiwang_price.setText(jiajia + "万/加价" + jine + "万");
                            callback.onOptionPrice(3, price + "", null, jiajia + "");
                            break;
                    }
                }
                break;
            case OPTION_STATUS_3:
                //如果是直接报价的状态
                ll_qiwang_price.setVisibility(View.GONE);
                // Direct quotes are capped at 3000. The trimmed text re-enters the watcher, and
                // the value read back is then reported again with code 2.
                if (price > 3000) {
                    et_price.setText(inputPrice.substring(0, inputPrice.length() - 1));
                    et_price.setSelection(et_price.getText().length());
                    double shown = Double.valueOf(et_price.getText().toString());
                    callback.onOptionPrice(2, shown + "", shown + "", shown + "");
                } else {
                    // For a direct quote, the entered value is passed as all three callback
                    // values.
                    callback.onOptionPrice(2, price + "", price + "", price + "");
                }
                break;
        }
    }

    /**
     * Inner class so it can read type, isDirectPrice and the callback of the enclosing panel. It
     * acts only in onTextChanged.
     */
    public class PriceTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = s.toString();
            // Empty text means no quote, so the row shows the placeholder text and the callback
            // gets code 1 with all values null.
            if (StringUtil.isEmpty(str)) {
                //输入的内容为空
                if (type == 1) {
                    ll_qiwang_price.setVisibility(View.GONE);
                } else {
                    ll_qiwang_price.setVisibility(View.VISIBLE);
                }
                tv_qiwang_price.setText("电议(不填写则显示电议)");
                callback.onOptionPrice(1, null, null, null);
            } else {
                //输入的内容不为空
                if (isDirectPrice) {
                    ll_qiwang_price.setVisibility(View.GONE);
                    judgeInputStatus(str);
                } else {
                    judgeInputStatus(str);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
