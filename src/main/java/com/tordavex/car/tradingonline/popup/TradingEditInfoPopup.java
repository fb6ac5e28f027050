/*
 * Shows one centered dialog that edits a single field of a car sale order at a time, reusing one
 * title bar, one content area and one pair of cancel/confirm buttons. Each edit method sets the
 * title, records a type code in currentType, swaps a form layout into rl_content, fills it with
 * the current values and shows the dialog. When confirm is tapped, onClick switches on
 * currentType, reads the form back by view id, checks required fields and hands the values to the
 * callback registered for that group of fields, then dismisses. Two follow-up entry points,
 * setTradingLogisAreaInfo and setEditCarPhoto, push a chosen province/city or picked images into
 * the open form, and act only when currentType matches. The callback setters must be called before
 * the matching form is confirmed.
 */
package com.tordavex.car.tradingonline.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.function.OptionsPicker;
import com.tordavex.car.tradingonline.adapter.CarImageAdapter;
import com.tordavex.car.tradingonline.callback.TradingAreaCallBack;
import com.tordavex.car.tradingonline.callback.TradingEditCarInfoCallBack;
import com.tordavex.car.tradingonline.callback.TradingEditCarPhotoCallBack;
import com.tordavex.car.tradingonline.callback.TradingEditLogisticsCallBack;
import com.tordavex.car.tradingonline.callback.TradingEditOptionalInfoCallBack;
import com.tordavex.car.tradingonline.callback.TradingEditOtherInfoCallBack;
import com.tordavex.car.tradingonline.callback.TradingLogisSellInfoCallback;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.quareto.sociax.thinksnsbase.utils.TimeHelper;
import com.quareto.sociax.thinksnsbase.utils.UnitSociax;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import me.nereo.multi_image_selector.bean.Image;

/**
 * Implements View.OnClickListener so both footer buttons share one handler, told apart by view id.
 */
public class TradingEditInfoPopup extends Dialog implements View.OnClickListener{
    /**
     * Root of the inflated popup_trading_main layout. Every form added to rl_content sits inside
     * it, so onClick and the setters find form fields through it by id.
     */
    private View myMenuView;
    private TextView tv_title;
    /**
     * Holds one form at a time: each edit method calls removeAllViews before adding its layout.
     * This keeps shared ids such as et_address_detail, used by both the type 6 and type 8 forms,
     * pointing at the form that is open.
     */
    private LinearLayout rl_content;
    /**
     * Receivers for confirmed values, grouped by field: carInfoCallBack serves types 1–4,
     * logisticsCallBack 5–8, optionalCallBack 9–14 and 19, otherInfoCallBack 15 and 18,
     * logisInfoSellCallBack 16 and carPhotoCallBack 17.
     */
    private TradingEditCarInfoCallBack carInfoCallBack;
    private TradingEditLogisticsCallBack logisticsCallBack;
    private TradingEditOptionalInfoCallBack optionalCallBack;
    private TradingEditOtherInfoCallBack otherInfoCallBack;
    private TradingEditCarPhotoCallBack carPhotoCallBack;
    private TradingLogisSellInfoCallback logisInfoSellCallBack;
    /**
     * Image beans for the car-frame photo form. editCarPhoto rebuilds it, setEditCarPhoto appends
     * to it and the type 17 confirm branch scans it. CopyOnWriteArrayList iterates over a
     * snapshot, so that scan does not throw if the list is appended to at the same time.
     */
    private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList;
    /**
     * Type code of the open form (1–19). It chooses the onClick branch and gates the two follow-up
     * setters. It stays zero until the first edit method runs, and zero falls to the default
     * branch.
     */
    private int currentType; //弹窗类型

    /**
     * Builds the dialog shell once. The edit methods only replace the content area, so one
     * instance can be reused for every field.
     */
    public TradingEditInfoPopup(Context context) {
        super(context, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent; setPopup then installs it as the dialog content and sets the
        // window size.
        myMenuView = inflater.inflate(R.layout.popup_trading_main, null);
        tv_title = (TextView) myMenuView.findViewById(R.id.tv_title);
        rl_content = (LinearLayout) myMenuView.findViewById(R.id.rl_content);
        // Cancel and confirm both route to this class's onClick, where any id other than tv_sure
        // just dismisses.
        myMenuView.findViewById(R.id.tv_cancle).setOnClickListener(this);
        myMenuView.findViewById(R.id.tv_sure).setOnClickListener(this);
        setPopup();
    }

    /**
     * 卖车 -  编辑车辆数量
     * @param carNum  车辆数量
     */
    public void editCarCount(String carNum) {
        tv_title.setText("车辆数量");
        // Type 1: onClick reads tv_car_input_count and passes its text to
        // carInfoCallBack.editCarCount.
        currentType = 1;
        // Defaults to 1 when carNum is empty per StringUtil.isEmpty; otherwise the given text is
        // shown unchanged.
        String input_count = "1";
        if (!StringUtil.isEmpty(carNum)) {
            input_count = carNum;
        }
        // Inflated without a parent, then added to rl_content in place of the previous form.
        View carCountView = View.inflate(getContext(), R.layout.popup_trading_edit_car_count, null);
        rl_content.removeAllViews();
        rl_content.addView(carCountView);
        ImageView iv_car_jian = (ImageView) carCountView.findViewById(R.id.iv_car_jian);
        ImageView iv_car_jia = (ImageView) carCountView.findViewById(R.id.iv_car_jia);
        final TextView tv_car_input_count = (TextView) carCountView.findViewById(R.id.tv_car_input_count);
        tv_car_input_count.setText(input_count);
        // Decrements by one but never below 1. Starting from 3, taps give 2, then 1, and further
        // taps leave 1.
        iv_car_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = Integer.valueOf(tv_car_input_count.getText().toString().trim());
                if(n>1){
                    tv_car_input_count.setText(""+(n-1));
                }
            }
        });

        // Increments by one with no upper bound. The count exists only as the view's text, which
        // is why confirm reads it back from there.
        iv_car_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = Integer.valueOf(tv_car_input_count.getText().toString().trim());
                tv_car_input_count.setText(""+(n+1));
            }
        });
        show();
    }

    /**
     * 卖车 -  编辑车辆销售价格
     * @param xiaoShouPrice  车辆销售单价
     */
    public void editXiaoshouPrice(String xiaoShouPrice) {
        tv_title.setText("车辆单价");
        // Type 2: confirm rejects an empty trimmed price and otherwise sends it to
        // carInfoCallBack.editSXPrice.
        currentType = 2;
        View carPriceView = View.inflate(getContext(), R.layout.popup_trading_edit_xs_price, null);
        rl_content.removeAllViews();
        rl_content.addView(carPriceView);
        // Looked up through myMenuView, which works because carPriceView was just attached inside
        // rl_content.
        EditText et_xiaoshou_price = (EditText) myMenuView.findViewById(R.id.et_xiaoshou_price);
        et_xiaoshou_price.setText(xiaoShouPrice);
        show();
    }

    /**
     * 卖车 -  编辑开票方式
     * @param kpType  车辆开票方式
     */
    public void editKaipiaoType(String kpType) {
        tv_title.setText("开票要求");
        // Type 3: confirm rejects empty trimmed text and otherwise sends it to
        // carInfoCallBack.editKPType.
        currentType = 3;
        View drivingView = View.inflate(getContext(), R.layout.popup_trading_edit_kp_type, null);
        rl_content.removeAllViews();
        rl_content.addView(drivingView);
        EditText et_kaipiao_type = (EditText) myMenuView.findViewById(R.id.et_kaipiao_type);
        et_kaipiao_type.setText(kpType);
        show();
    }

    /**
     * 卖车 -  编辑交车日期
     * @param jcTime  交车日期
     */
    public void editJiaocheTime(final Context context,String jcTime) {
        tv_title.setText("交车日期");
        // Type 4: confirm rejects an empty date and sends the text to carInfoCallBack.editJCTime.
        currentType = 4;
        // Final because the time picker below is anchored to this view.
        final View timeView = View.inflate(getContext(), R.layout.popup_trading_edit_jc_time, null);
        rl_content.removeAllViews();
        rl_content.addView(timeView);
        final TextView tv_jc_time = (TextView) myMenuView.findViewById(R.id.tv_jc_time);
        ImageView iv_rili = (ImageView) myMenuView.findViewById(R.id.iv_rili);
        tv_jc_time.setText(jcTime);

        show();
        iv_rili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed while OptionsPicker shows its time picker over timeView.
                // It is shown again in onSelected, with the chosen date filled in.
                dismiss();
                OptionsPicker.setTimePickViewIndex(context, timeView, new OptionsPicker.TimePickerViewListener() {
                    public void onSelected(Date date) {
                        show();
                        // Date.getTime is in milliseconds, and dividing by 1000 gives the seconds
                        // value passed to TimeHelper. For example, 1,500,000,000,000 ms becomes
                        // 1,500,000,000 s.
                        long time = date.getTime()/1000;
                        tv_jc_time.setText(TimeHelper.getStandardTimeWithYeay(time));
                    }
                });
            }
        });
    }

    /**
     * 卖车 -  编辑物流需求
     * @param way  卖车 -  编辑物流需求
     */
    public void editLogisticsType(String way) {
        tv_title.setText("物流需求");
        // Type 5: confirm maps the checked radio button to a way code for
        // logisticsCallBack.editLogisticsWay.
        currentType = 5;
        View logisTypeView = View.inflate(getContext(), R.layout.popup_trading_edit_logis_type, null);
        rl_content.removeAllViews();
        rl_content.addView(logisTypeView);

        RadioButton rb_seller_type = (RadioButton) logisTypeView.findViewById(R.id.rb_seller_type);
        RadioButton rb_buy_type = (RadioButton) logisTypeView.findViewById(R.id.rb_buy_type);
        // Only the exact text 卖方包邮 preselects the seller option. Any other value, null included,
        // preselects the buyer option, so one of the two is checked when the form opens.
        if("卖方包邮".equals(way)){
            rb_seller_type.setChecked(true);
        }else{
            rb_buy_type.setChecked(true);
        }
        show();
    }

    /**
     * 卖车 - 编辑目的地信息
     * @param sheng 省名字
     * @param shi  市名字
     */
    public void editLogisticsAddress(String sheng,String shi,final TradingAreaCallBack areaCallBack) {
        tv_title.setText("目的地");
        // Type 7: confirm sends province and city ids and names to
        // logisticsCallBack.editLogisticsAddress.
        currentType = 7;
        View addressView = View.inflate(getContext(), R.layout.popup_trading_edit_logis_add, null);
        rl_content.removeAllViews();
        rl_content.addView(addressView);
        final TextView tv_sheng = (TextView) addressView.findViewById(R.id.tv_sheng);
        final TextView tv_shi = (TextView) addressView.findViewById(R.id.tv_shi);
        // Only the names are set here. The ids that onClick reads come from the view tags, which
        // setTradingLogisAreaInfo fills once the caller has handled areaCallBack.
        tv_sheng.setText(sheng);
        tv_shi.setText(shi);

        // Tapping either the province or the city asks the caller to pick an area. The result
        // comes back through setTradingLogisAreaInfo while this form is still open.
        tv_sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaCallBack.areaCallBack();
            }
        });

        tv_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaCallBack.areaCallBack();
            }
        });
        show();
    }

    /**
     * 卖车 - 编辑交车地信息
     * @param address  交车地详址
     * @param linkName 交车地联系人姓名
     * @param linkPhone 交车地联系人电话
     */
    public void editLogisticsJCInfo(String address,String linkName,String linkPhone) {
        tv_title.setText("收车地");
        // Type 8: its layout uses the same field ids as the type 6 form. Confirm passes all three
        // texts untrimmed, with no emptiness check, to logisticsCallBack.editLogisticsJCInfo.
        currentType = 8;
        View addressView = View.inflate(getContext(), R.layout.popup_trading_edit_logis_jc, null);
        rl_content.removeAllViews();
        rl_content.addView(addressView);
        EditText et_address_detail = (EditText) addressView.findViewById(R.id.et_address_detail);
        EditText et_address_linkname = (EditText) addressView.findViewById(R.id.et_address_linkname);
        EditText et_address_linkphone = (EditText) addressView.findViewById(R.id.et_address_linkphone);
        et_address_detail.setText(address);
        et_address_linkname.setText(linkName);
        et_address_linkphone.setText(linkPhone);
        show();
    }

    /**
     * 卖车 -  编辑手续地信息
     * @param detail  手续地详址
     * @param linkName 手续地联系人姓名
     * @param linkPhone 手续地联系人电话
     */
    public void editLogisticsSXInfo(String detail,String linkName,String linkPhone) {
        tv_title.setText("手续地");
        // Type 6: confirm sends detail, contact name and phone, untrimmed and with no required
        // fields, to logisticsCallBack.editLogisticsSXInfo.
        currentType = 6;
        View practicalView = View.inflate(getContext(), R.layout.popup_trading_edit_logis_sx, null);
        rl_content.removeAllViews();
        rl_content.addView(practicalView);
        EditText et_address_detail = (EditText) practicalView.findViewById(R.id.et_address_detail);
        EditText et_address_linkname = (EditText) practicalView.findViewById(R.id.et_address_linkname);
        EditText et_address_linkphone = (EditText) practicalView.findViewById(R.id.et_address_linkphone);
        et_address_detail.setText(detail);
        et_address_linkname.setText(linkName);
        et_address_linkphone.setText(linkPhone);
        show();
    }

    /**
     * 卖车 -  设置合同付款时间
     * @param htTime 合同付款时间
     */
    public void editHetongPayTime(String htTime) {
        tv_title.setText("合同付款时间");
        // Type 9 reuses the delivery-date layout and its tv_jc_time field. Here the value is only
        // prefilled, and confirm rejects an empty one.
        currentType = 9;
        View timeView = View.inflate(getContext(), R.layout.popup_trading_edit_jc_time, null);
        rl_content.removeAllViews();
        rl_content.addView(timeView);
        TextView tv_jc_time = (TextView) myMenuView.findViewById(R.id.tv_jc_time);
        tv_jc_time.setText(htTime);
        show();
    }

    /**
     * 卖车 -  设置手续寄送时间
     * @param sxTime 手续寄送时间
     */
    public void editSXJSTime(String sxTime) {
        tv_title.setText("手续寄送时间");
        // Type 10 uses the same layout and tv_jc_time field as types 4 and 9. Confirm rejects an
        // empty value and otherwise calls optionalCallBack.editSXJSTime.
        currentType = 10;
        View timeView = View.inflate(getContext(), R.layout.popup_trading_edit_jc_time, null);
        rl_content.removeAllViews();
        rl_content.addView(timeView);
        TextView tv_jc_time = (TextView) myMenuView.findViewById(R.id.tv_jc_time);
        tv_jc_time.setText(sxTime);
        show();
    }

    /**
     * 卖车 -  编辑车辆里程
     * @param carCount 车辆里程
     */
    public void editCarLicheng(String carCount) {
        tv_title.setText("车辆里程");
        // Type 19, handled by optionalCallBack.editCarLicheng; confirm rejects an empty trimmed
        // value.
        currentType = 19;
        View configView = View.inflate(getContext(), R.layout.popup_trading_edit_licheng, null);
        rl_content.removeAllViews();
        rl_content.addView(configView);
        EditText et_licheng = (EditText) myMenuView.findViewById(R.id.et_licheng);
        et_licheng.setText(carCount);
        show();
    }

    /**
     * 卖车 - 设置双方协商延迟寄送违约金
     * @param jsWeiyueMoney 延迟寄送违约金
     */
    public void editJSweiyueMoney(String jsWeiyueMoney) {
        tv_title.setText("延迟寄送违约金");
        // Type 11: confirm requires a non-empty trimmed amount for optionalCallBack.editJSWYMoney.
        currentType = 11;
        View weiyueMoneyView = View.inflate(getContext(), R.layout.popup_trading_edit_weiyue_money, null);
        rl_content.removeAllViews();
        rl_content.addView(weiyueMoneyView);
        EditText et_money = (EditText) myMenuView.findViewById(R.id.et_money);
        et_money.setText(jsWeiyueMoney);
        show();
    }

    /**
     * 卖车 - 设置延迟交车违约公式计算
     * @param jcWeiyueMoney 延迟交车违约金
     * @param jcWeiyueBili 违约金比例
     */
    public void editJCweiyueMoney(String jcWeiyueMoney,String jcWeiyueBili) {
        tv_title.setText("延迟交车违约金");
        // Type 12: the amount is required, but the ratio in et_money_bili may be empty and is
        // passed through as is.
        currentType = 12;
        View jcMoneyView = View.inflate(getContext(), R.layout.popup_trading_edit_wy_jc_money, null);
        rl_content.removeAllViews();
        rl_content.addView(jcMoneyView);
        EditText et_money = (EditText) myMenuView.findViewById(R.id.et_money);
        EditText et_money_bili = (EditText) myMenuView.findViewById(R.id.et_money_bili);
        et_money_bili.setText(jcWeiyueBili);
        et_money.setText(jcWeiyueMoney);
        show();
    }

    /**
     * 卖车 - 设置延迟交车超过15天的违约金
     * @param bili 占合同总金额的比例
     */
    public void editJCweiyue15Money(String bili) {
        tv_title.setText("延迟交车15日违约金");
        // Type 13: confirm requires the ratio and sends it to optionalCallBack.editJCWY15Bili.
        currentType = 13;
        View jcMoneyView = View.inflate(getContext(), R.layout.popup_trading_edit_wy_jc_15_money, null);
        rl_content.removeAllViews();
        rl_content.addView(jcMoneyView);
        EditText et_jc_15_bili = (EditText) myMenuView.findViewById(R.id.et_jc_15_bili);
        et_jc_15_bili.setText(bili);
        show();
    }

    /**
     * 卖车 -  编辑其他信息
     * @param otherInfo  其他信息
     */
    public void editOtherInfo(String otherInfo) {
        tv_title.setText("其他信息");
        // Type 15: the text may be empty and is passed trimmed to otherInfoCallBack.editOtherInfo.
        currentType = 15;
        View otherInfoView = View.inflate(getContext(), R.layout.popup_trading_edit_other_info, null);
        rl_content.removeAllViews();
        rl_content.addView(otherInfoView);
        EditText et_other_info = (EditText) myMenuView.findViewById(R.id.et_other_info);
        et_other_info.setText(otherInfo);
        show();
    }



    /**
     * 卖车 - 设置售后违约金
     * @param saleWeiyueMoney 售后违约金
     */
    public void editSHweiyueMoney(String saleWeiyueMoney) {
        tv_title.setText("售后违约金");
        // Type 14: confirm requires a non-empty trimmed amount for optionalCallBack.editSHWYMoney.
        currentType = 14;
        View shMoneyView = View.inflate(getContext(), R.layout.popup_trading_edit_wy_sh_money, null);
        rl_content.removeAllViews();
        rl_content.addView(shMoneyView);
        EditText et_sh_money = (EditText) myMenuView.findViewById(R.id.et_sh_money);
        et_sh_money.setText(saleWeiyueMoney);
        show();
    }

    /**
     * 卖车 - 手续地物流填写（卖方流程）
     */
    public void editLogisticsSellerInfo(String shengId,String shengName,String shiId,String shiName,String detail,String linkName,String linkPhone,final TradingAreaCallBack areaCallBack) {
        tv_title.setText("手续地");
        // Type 16 combines the area pickers of type 7 with the address and contact fields of type
        // 6. Confirm sends all seven values to logisInfoSellCallBack.editStartLogisInfo.
        currentType = 16;
        View practicalView = View.inflate(getContext(), R.layout.popup_trading_edit_logis_sellerinfo, null);
        rl_content.removeAllViews();
        rl_content.addView(practicalView);
        final TextView tv_sheng = (TextView) practicalView.findViewById(R.id.tv_sheng);
        final TextView tv_shi = (TextView) practicalView.findViewById(R.id.tv_shi);
        EditText et_address_detail = (EditText) practicalView.findViewById(R.id.et_address_detail);
        EditText et_address_linkname = (EditText) practicalView.findViewById(R.id.et_address_linkname);
        EditText et_address_linkphone = (EditText) practicalView.findViewById(R.id.et_address_linkphone);

        tv_sheng.setText(shengName);
        // The ids are kept on the view tags so confirm can send both id and name. A later
        // setTradingLogisAreaInfo call overwrites text and tag together.
        tv_sheng.setTag(shengId);
        tv_shi.setText(shiName);
        tv_shi.setTag(shiId);
        et_address_detail.setText(detail);
        et_address_linkname.setText(linkName);
        et_address_linkphone.setText(linkPhone);

        // The same area request as in the type 7 form. The chosen area returns through
        // setTradingLogisAreaInfo, which also accepts type 16.
        tv_sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaCallBack.areaCallBack();
            }
        });

        tv_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaCallBack.areaCallBack();
            }
        });
        show();
    }

    /**
     * 卖车 - 车架号照片
     * @param imagesList  车架号照片
     */
    public void editCarPhoto(Context context,ArrayList<ModelOnlineOrderDetail.ModelImage> imagesList) {
        tv_title.setText("车架号照片");
        // Type 17: confirm hands the bean list to carPhotoCallBack.photoAttachIds once every image
        // is uploaded.
        currentType = 17;
        View carPhotoView = View.inflate(getContext(), R.layout.popup_trading_edit_car_photo, null);
        rl_content.removeAllViews();
        rl_content.addView(carPhotoView);
        // A fresh list replaces the one from any earlier opening, so images from a previous edit
        // do not carry over. A null imagesList leaves it empty.
        uploadImageBeanList = new CopyOnWriteArrayList<ModelUploadImage>();
        if(imagesList!=null){
            for (ModelOnlineOrderDetail.ModelImage imageDetail : imagesList) {
                ModelUploadImage imageBean = new ModelUploadImage();
                imageBean.setAttachId(imageDetail.getAttach_id());
                imageBean.setImageUrl(imageDetail.getImgurl());
                // Each bean gets a random UUID, the same kind of key that setEditCarPhoto passes
                // to the adapter for new uploads.
                String imageUUID = UUID.randomUUID().toString();
                imageBean.setUUID(imageUUID);
                imageBean.setUploadStatus(UploadImageStatus.uploadstatus_success);//已上传的图片，标记为上传完成
                uploadImageBeanList.add(imageBean);
            }
        }
        NoScrollGridView gridView = (NoScrollGridView) carPhotoView.findViewById(R.id.gridview);
        // The adapter is built over this same list instance. setEditCarPhoto later gets it back
        // from the grid instead of from a field.
        CarImageAdapter imageAdapter = new CarImageAdapter(context, 3, uploadImageBeanList);
        imageAdapter.setUploadImageType(4);
        gridView.setAdapter(imageAdapter);
        show();
    }

    /**
     * 卖车 -  编辑卖方备注信息
     * @param otherInfo  其他信息
     */
    public void editSellerOtherInfo(String otherInfo) {
        tv_title.setText("其他信息");
        currentType = 18;
        View otherInfoView = View.inflate(getContext(), R.layout.popup_trading_edit_other_info, null);
        rl_content.removeAllViews();
        rl_content.addView(otherInfoView);
        EditText et_other_info = (EditText) myMenuView.findViewById(R.id.et_other_info);
        et_other_info.setText(otherInfo);
        show();
    }

    @Override
    public void onClick(View v) {
        // Only tv_sure runs a branch; every other click dismisses. A branch that fails validation
        // shows a bottom toast and returns without dismissing, so the input stays open for
        // correction.
        if(v.getId()==R.id.tv_sure){
            switch (currentType){
                case  1:  // 卖车 -  编辑车辆数量
                    // Fields are found through myMenuView by id. Each id resolves to the form now
                    // in rl_content, because only one form is attached at a time.
                    String carNum = ((TextView)myMenuView.findViewById(R.id.tv_car_input_count)).getText().toString().trim();
                    carInfoCallBack.editCarCount(carNum);
                    dismiss();
                    break;
                case  2:
                    EditText et_xiaoshou_price = (EditText) myMenuView.findViewById(R.id.et_xiaoshou_price);
                    String xiaoshouPrice = et_xiaoshou_price.getText().toString().trim();
                    if(StringUtil.isEmpty(xiaoshouPrice)){
                        ToastUtils.showToastBottom("请输入车辆的销售单价");
                        return;
                    }
                    carInfoCallBack.editSXPrice(xiaoshouPrice);
                    // In every text-entry branch, the keyboard is hidden after the callback and
                    // before dismiss.
                    UnitSociax.hideSoftKeyboard(getContext(),et_xiaoshou_price);
                    dismiss();
                    break;
                case  3:
                    EditText et_kaipiao_type = (EditText) myMenuView.findViewById(R.id.et_kaipiao_type);
                    String kaipiaoType = et_kaipiao_type.getText().toString().trim();
                    if(StringUtil.isEmpty(kaipiaoType)){
                        ToastUtils.showToastBottom("请输入开票要求");
                        return;
                    }

                    carInfoCallBack.editKPType(kaipiaoType);
                    UnitSociax.hideSoftKeyboard(getContext(),et_kaipiao_type);
                    dismiss();
                    break;
                case  4:
                    String jcTime = ((TextView)myMenuView.findViewById(R.id.tv_jc_time)).getText().toString().trim();
                    if(StringUtil.isEmpty(jcTime)){
                        ToastUtils.showToastBottom("请选择交车日期");
                        return;
                    }
                    carInfoCallBack.editJCTime(jcTime);
                    dismiss();
                    break;
                case 5:  //物流需求
                    RadioGroup radioGroup = (RadioGroup) myMenuView.findViewById(R.id.rg_edit_logistics_need);
                    int checkId = radioGroup.getCheckedRadioButtonId();
                    // The seller option maps to 1 and the buyer option to 2. If neither is
                    // checked, no callback is made, but the dialog still closes.
                    if(checkId==R.id.rb_seller_type){
                        logisticsCallBack.editLogisticsWay(1);
                    }else if(checkId==R.id.rb_buy_type){
                        logisticsCallBack.editLogisticsWay(2);
                    }
                    dismiss();
                    break;
                case 6: //手续地信息
                    EditText et_address_detail = (EditText) myMenuView.findViewById(R.id.et_address_detail);
                    EditText et_address_linkname = (EditText) myMenuView.findViewById(R.id.et_address_linkname);
                    EditText et_address_linkphone = (EditText) myMenuView.findViewById(R.id.et_address_linkphone);
                    String addressDetail = et_address_detail.getText().toString();
                    String linkAddName = et_address_linkname.getText().toString();
                    String linkAddPhone = et_address_linkphone.getText().toString();
                    logisticsCallBack.editLogisticsSXInfo(addressDetail,linkAddName,linkAddPhone);
                    UnitSociax.hideSoftKeyboard(getContext(),et_address_detail);
                    dismiss();
                    break;
                case 7: //目的地省 市
                    TextView tv_sheng = (TextView) myMenuView.findViewById(R.id.tv_sheng);
                    TextView tv_shi = (TextView) myMenuView.findViewById(R.id.tv_shi);
                    // The ids come from the tags set by setTradingLogisAreaInfo, and the names
                    // from the visible text.
                    String shengId = (String) tv_sheng.getTag();
                    String shengName = tv_sheng.getText().toString();
                    String shiId = (String) tv_shi.getTag();
                    String shiName = tv_shi.getText().toString();
                    logisticsCallBack.editLogisticsAddress(shengId,shengName,shiId,shiName);
                    dismiss();
                    break;
                case 8: //交车地点
                    EditText jc_detail = (EditText) myMenuView.findViewById(R.id.et_address_detail);
                    EditText jc_linkName = (EditText) myMenuView.findViewById(R.id.et_address_linkname);
                    EditText jc_linkPhone = (EditText) myMenuView.findViewById(R.id.et_address_linkphone);
                    String jc_address = jc_detail.getText().toString();
                    String jc_name = jc_linkName.getText().toString();
                    String jc_phone = jc_linkPhone.getText().toString();
                    logisticsCallBack.editLogisticsJCInfo(jc_address,jc_name,jc_phone);
                    UnitSociax.hideSoftKeyboard(getContext(),jc_detail);
                    dismiss();
                    break;
                case 9://合同付款时间
                    String ht_time = ((TextView)myMenuView.findViewById(R.id.tv_jc_time)).getText().toString().trim();
                    if(StringUtil.isEmpty(ht_time)){
                        ToastUtils.showToastBottom("请选择合同付款时间");
                        return;
                    }
                    optionalCallBack.editHtPayTime(ht_time);
                    dismiss();
                    break;
                case 10://手续寄送时间
                    String sj_time = ((TextView)myMenuView.findViewById(R.id.tv_jc_time)).getText().toString().trim();
                    if(StringUtil.isEmpty(sj_time)){
                        ToastUtils.showToastBottom("请选择手续寄送时间");
                        return;
                    }
                    optionalCallBack.editSXJSTime(sj_time);
                    dismiss();
                    break;
                case 11: //双方协商违约金
                    EditText et_money = (EditText) myMenuView.findViewById(R.id.et_money);
                    String money = et_money.getText().toString().trim();
                    if(StringUtil.isEmpty(money)){
                        ToastUtils.showToastBottom("请输入双方协商的违约金");
                        return;
                    }
                    optionalCallBack.editJSWYMoney(money);
                    UnitSociax.hideSoftKeyboard(getContext(),et_money);
                    dismiss();
                    break;
                case 12: //延迟交车违约金
                    EditText et_jc_money = (EditText) myMenuView.findViewById(R.id.et_money);
                    EditText et_jc_money_bili = (EditText) myMenuView.findViewById(R.id.et_money_bili);
                    String jcMoney = et_jc_money.getText().toString().trim();
                    String jcMoney_bili = et_jc_money_bili.getText().toString().trim();
                    if(StringUtil.isEmpty(jcMoney)){
                        ToastUtils.showToastBottom("请输入延迟交车违约金");
                        return;
                    }
                    optionalCallBack.editJCWYMoney(jcMoney,jcMoney_bili);
                    UnitSociax.hideSoftKeyboard(getContext(),et_jc_money);
                    dismiss();
                    break;
                case 13: //延迟交车超过15日的违约金
                    EditText et_jc_bili = (EditText) myMenuView.findViewById(R.id.et_jc_15_bili);
                    String jcbiliMoney = et_jc_bili.getText().toString().trim();
                    if(StringUtil.isEmpty(jcbiliMoney)){
                        ToastUtils.showToastBottom("请输入占合同总金额");
                        return;
                    }
                    optionalCallBack.editJCWY15Bili(jcbiliMoney);
                    UnitSociax.hideSoftKeyboard(getContext(),et_jc_bili);
                    dismiss();
                    break;
                case 14://售后违约金
                    EditText et_sh_money = (EditText) myMenuView.findViewById(R.id.et_sh_money);
                    String shMoney = et_sh_money.getText().toString().trim();
                    if(StringUtil.isEmpty(shMoney)){
                        ToastUtils.showToastBottom("请输入售后违约金");
                        return;
                    }
                    optionalCallBack.editSHWYMoney(shMoney);
                    UnitSociax.hideSoftKeyboard(getContext(),et_sh_money);
                    dismiss();
                    break;
                case 15://编辑其他信息
                    EditText et_other_info = (EditText) myMenuView.findViewById(R.id.et_other_info);
                    String otherInfo = et_other_info.getText().toString().trim();
                    otherInfoCallBack.editOtherInfo(otherInfo);
                    UnitSociax.hideSoftKeyboard(getContext(),et_other_info);
                    dismiss();
                    break;
                case 16://编辑手续地
                    TextView tv_send_sheng = (TextView) myMenuView.findViewById(R.id.tv_sheng);
                    TextView tv_send_shi = (TextView) myMenuView.findViewById(R.id.tv_shi);
                    String send_shengId = (String) tv_send_sheng.getTag();
                    String send_shengName = tv_send_sheng.getText().toString();
                    String send_shiId = (String) tv_send_shi.getTag();
                    String send_shiName = tv_send_shi.getText().toString();
                    EditText et_send_address_detail = (EditText) myMenuView.findViewById(R.id.et_address_detail);
                    EditText et_send_address_linkname = (EditText) myMenuView.findViewById(R.id.et_address_linkname);
                    EditText et_send_address_linkphone = (EditText) myMenuView.findViewById(R.id.et_address_linkphone);
                    String send_addressDetail = et_send_address_detail.getText().toString();
                    String send_linkAddName = et_send_address_linkname.getText().toString();
                    String send_linkAddPhone = et_send_address_linkphone.getText().toString();
                    logisInfoSellCallBack.editStartLogisInfo(send_shengId,send_shengName,send_shiId,send_shiName,send_addressDetail,send_linkAddName,send_linkAddPhone);
                    UnitSociax.hideSoftKeyboard(getContext(),et_send_address_detail);
                    dismiss();
                    break;
                case 17://编辑车架号的照片和ID集合
                    //判断是否还有图片在上传中
                    for (ModelUploadImage image : uploadImageBeanList) {
                        if (image.getUploadStatus() != UploadImageStatus.uploadstatus_success) {
                            ToastUtils.showToastBottom("请等待图片上传完成");
                            return;
                        }
                    }
                    // The whole bean list, with URLs, UUIDs and statuses, goes to the callback
                    // rather than a list of ids.
                    carPhotoCallBack.photoAttachIds(uploadImageBeanList);
                    dismiss();
                    break;
                case 18://编辑卖方备注信息
                    // Type 18 reads the same field and calls the same callback method as type 15;
                    // only the type code differs.
                    EditText et_other = (EditText) myMenuView.findViewById(R.id.et_other_info);
                    String zjhInfo = et_other.getText().toString().trim();
                    otherInfoCallBack.editOtherInfo(zjhInfo);
                    UnitSociax.hideSoftKeyboard(getContext(),et_other);
                    dismiss();
                    break;
                case 19://编辑车辆里程
                    EditText et_carCount = (EditText) myMenuView.findViewById(R.id.et_licheng);
                    String carCount = et_carCount.getText().toString().trim();
                    if(StringUtil.isEmpty(carCount)){
                        ToastUtils.showToastBottom("请输入车辆里程");
                        return;
                    }
                    optionalCallBack.editCarLicheng(carCount);
                    UnitSociax.hideSoftKeyboard(getContext(),et_carCount);
                    dismiss();
                    break;
                // An unknown or unset type does nothing and leaves the dialog open.
                default:
                    break;
            }
        }else{
            dismiss();
        }
    }

    /**
     * 卖车 -  编辑车辆信息回调接口
     * @param carInfoCallBack  接口
     */
    public void setTradingEditCarInfoCallBack(TradingEditCarInfoCallBack carInfoCallBack) {
        // Must be set before a type 1–4 form is confirmed.
        this.carInfoCallBack = carInfoCallBack;
    }

    /**
     * 卖车 -  编辑车辆物流信息回调接口
     * @param logisticsCallBack  接口
     */
    public void setTradingEditLogisticsCallBack(TradingEditLogisticsCallBack logisticsCallBack) {
        // Must be set before a type 5–8 form is confirmed.
        this.logisticsCallBack = logisticsCallBack;
    }

    /**
     * 卖车 -  编辑车辆可选信息回调接口
     * @param optionalCallBack  接口
     */
    public void setTradingEditOptionalInfoCallBack(TradingEditOptionalInfoCallBack optionalCallBack){
        // Must be set before types 9–14 or 19 are confirmed.
        this.optionalCallBack = optionalCallBack;
    }

    /**
     * 卖车 -  编辑车辆其他信息回调接口
     * @param otherInfoCallBack  接口
     */
    public void setTradingEditOtherInfoCallBack(TradingEditOtherInfoCallBack otherInfoCallBack){
        // Must be set before type 15 or 18 is confirmed.
        this.otherInfoCallBack = otherInfoCallBack;
    }

    /**
     * 卖车 -  卖方流程里面的手续地省市信息
     * @param sellOtherInfoCallBack  接口
     */
    public void setTradingLogisSellInfoCallback(TradingLogisSellInfoCallback sellOtherInfoCallBack){
        // Must be set before the type 16 form is confirmed.
        this.logisInfoSellCallBack = sellOtherInfoCallBack;
    }

    /**
     * 卖车 -  车架号的照片回调接口
     * @param carPhotoCallBack  接口
     */
    public void setTradingEditCarPhotoCallBack(TradingEditCarPhotoCallBack carPhotoCallBack) {
        // Must be set before the type 17 photo form is confirmed.
        this.carPhotoCallBack = carPhotoCallBack;
    }

    /**
     * 卖车 -  物流的省市信息
     * @param city  物流的省市回调
     */
    public void setTradingLogisAreaInfo(ModelPostCity city) {
        // Acts only while the type 7 or type 16 form is open, the two forms with province and city
        // fields; otherwise the city is ignored. The name goes to the text and the id to the tag,
        // so confirm can read both.
        if(currentType==7||currentType==16){//目的地省市
            TextView tv_sheng = (TextView) myMenuView.findViewById(R.id.tv_sheng);
            TextView tv_shi = (TextView) myMenuView.findViewById(R.id.tv_shi);
            tv_sheng.setText(city.getPrivenceName());
            tv_sheng.setTag(city.getPrivenceId());
            tv_shi.setText(city.getCityName());
            tv_shi.setTag(city.getCityId());
        }
    }

    /**
     * 卖车 -  编辑车架号的照片
     * @param photo  车架号的照片
     */
    public void setEditCarPhoto(List<Image> photo) {
        // Applies only while the photo form is open. uploadImageBeanList and the grid adapter must
        // already have been set up by editCarPhoto.
        if(currentType==17){
            NoScrollGridView gridView = (NoScrollGridView) myMenuView.findViewById(R.id.gridview);
            // Taken from the grid, where editCarPhoto installed it.
            CarImageAdapter imageAdapter = (CarImageAdapter) gridView.getAdapter();
            if(photo != null){
                int size = photo.size();
                for (int i = 0; i < size; i++) {
                    String imagePath = photo.get(i).getPath();
                    String imageUUID = UUID.randomUUID().toString();
                    // Each picked image gets a new UUID that goes both to the adapter's upload and
                    // to the new bean, so the two share one key.
                    imageAdapter.uploadImage(imagePath, imageUUID);
                    // New beans carry the local path and the same UUID and start as
                    // uploadstatus_nomarl. The type 17 confirm stays blocked until their status
                    // becomes uploadstatus_success.
                    uploadImageBeanList.add(new ModelUploadImage(0,UploadImageStatus.uploadstatus_nomarl,null,"",imagePath,imageUUID));
                }
                // One redraw after the loop covers all picked images; a null photo list changes
                // nothing.
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called once from the constructor. It installs the content view, lets a touch outside close
     * the dialog, and fixes the window at 280 dp wide, centered. DisplayUtil.dip2px turns dp into
     * pixels for the screen, for example 560 px at a density of 2.
     */
    private void setPopup() {
        //设置弹窗的布局界面
        setContentView(myMenuView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtil.dip2px(280);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * 显示
     * @param v
     */
    public void show(View v)
    {
        // The view argument is ignored; this shows the dialog with whatever form is current.
        this.show();
    }

}
