/*
 * Shows the details of an extension settlement bill. initView wraps an expandable list in a header
 * and a footer. The header holds the summary amounts, the bank account and the help icons, and the
 * footer holds the emailed-bill download. initView then reads the bill id from the intent and
 * fetches the detail. When the detail arrives, requestDetail stores it in the shared model field,
 * fills the header, and picks the popup and pay label from js_type and captial_money_status. It
 * also rebuilds the per-car groups in list and dataset and sets which action views show. Click
 * handlers and onActivityResult all read that same model, so they act on the last loaded response.
 * Every request shows smallDialog while it is in flight.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.ModelLauncher;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.SwitchView;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelSettlementDetail;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.tordavex.car.warehouseFinance.popup.CopyAddressPopup;
import com.tordavex.car.warehouseFinance.popup.DownLinePupup;
import com.tordavex.car.warehouseFinance.popup.ManagementPupup;
import com.tordavex.car.warehouseFinance.popup.PlatformPupup;
import com.tordavex.car.warehouseFinance.popup.TopEmailPupup;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 展期结算单详情
 */

public class WareExtensionSettlementDetail extends BaseActivity {
    /**
     * Set first in onCreate. It is the context for popups, dialogs, adapter inflation, toasts'
     * owner screen and every launch or finish.
     */
    Activity aty;
    ArrayList<ModelSettlementDetail.AppleSettlement.CarInfoDetail> entitys;
    /**
     * The bank account views sit in the list header, not in the activity layout. So they are
     * looked up with header.findViewById rather than bound, and requestDetail fills them from the
     * response.
     */
    TextView bank_name;
    TextView bank_num;
    TextView accout_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * Header rows that start out as the layout defines them. requestDetail makes a subset of them
     * visible depending on js_type.
     */
    RelativeLayout rl_shiji;
    RelativeLayout rl_zifang;
    RelativeLayout rl_pingtai;
    @BindView(R.id.order_status)
    TextView order_status;
    RelativeLayout rl_yingfu;
    /**
     * Replaced with a fresh adapter on every successful detail load, after list and dataset have
     * been refilled.
     */
    ApplySettltmentDetailAdapter mAdapter;
    /**
     * Ordered group labels, where index equals group position. Each label is also the key into
     * dataset, so the two collections must be cleared and filled together.
     */
    ArrayList<String> list = new ArrayList<>();
    @BindView(R.id.list_jiesuan_detail)
    ExpandableListView mListJiesuan;
    /**
     * Maps each group label to its car. A HashMap keeps no order, so the adapter reads positions
     * through list and uses this map only for lookup.
     */
    private Map<String, ModelSettlementDetail.AppleSettlement.CarInfoDetail> dataset = new HashMap<>();
    /**
     * Created only when js_type is 2 and captial_money_status is 0. The order_status click shows
     * it in exactly that case.
     */
    ManagementPupup managementPupup;
    /**
     * Email entry popup opened from the footer. Its confirm callback hands the address to
     * requestService.
     */
    TopEmailPupup mtopEmailPupup;
    /**
     * Both help popups are rebuilt on every icon click. jifenPop is also reused for the other-fees
     * help.
     */
    ApplySuccessPopup youhuiPop;
    ApplySuccessPopup jifenPop;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    ImageView ima_ques;
    ImageView ima_ques_jifen;
    ImageView ima_ques_other;
    RelativeLayout rl_download;
    /**
     * Created only for js_type 1. It is used by the order_status click in that same case.
     */
    DownLinePupup downLinePupup;
    TextView pingtai_money;
    View view_zifang;
    View view_pingtai;
    View view_shiji;
    View view_yingfu;
    @BindView(R.id.rl_bottom)
    LinearLayout rl_bottom;
    /**
     * Shown by initView when there is no network at start, in place of the list and the bottom
     * bar.
     */
    @BindView(R.id.no_network)
    View no_network;
    //一些可以折叠的布局头部显示出来的ui
    TextView settlement_info;
    TextView settlement_date;
    TextView settlement_num;
    TextView settlement_money;
    TextView settlement_money_shiji;
    TextView settlement_money_youhui;
    TextView extension_rate;
    TextView extension_money;
    LinearLayout extension_ly;
    TextView zifang_money;
    TextView zifang_li;
    TextView discount_money;
    TextView deduction_money;
    TextView integral_num;
    TextView integral_deduction;
    TextView actual_money;
    TextView settlement_money_other;
    /**
     * Its open state is passed to every fee popup's show. PlatformPupup's open callback also
     * drives it.
     */
    SwitchView switch_button;
    /**
     * Progress dialog. Each request shows it first and dismisses it in either the parse step or
     * onError.
     */
    SmallDialog smallDialog;
    /**
     * Last parsed detail response, null until the first response arrives. It is replaced even when
     * the response status is not 1.
     */
    ModelSettlementDetail model;
    View view;
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.platform_money)
    TextView platform_money;
    /**
     * Created only when js_type is 2 and captial_money_status is 1.
     */
    PlatformPupup platformPupup;
    @BindView(R.id.platform_cost)
    LinearLayout platform_cost;
    /**
     * Overlay shown 200 ms after a fee popup opens. Each popup's dismiss listener, set in
     * requestDetail, hides it again.
     */
    @BindView(R.id.touming_view)
    View touming_view;
    @BindView(R.id.new_view)
    View new_view;
    /**
     * Anchor used to place the email popup. The popup starts at this view's vertical window
     * position.
     */
    @BindView(R.id.pop_view)
    View address_view;
    LinearLayout ly_repay_info;
    TextView txt_copy;
    CopyAddressPopup copyAddressPopup;
    /**
     * Last repayment URL from getRepayMoneyUrl. It is empty when the response has no data object.
     */
    String RepayMoneyUrl;
    /**
     * Settlement id from the intent. requestDetail, requestService and onActivityResult all reuse
     * it.
     */
    String id;
    @BindView(R.id.cancle_extension)
    RelativeLayout cancle_extension;

    /**
     * This launcher puts the settlement id in the intent under "id", which initView reads.
     */
    public static void startActivity(Activity context, String id) {
        context.startActivity(new Intent(context, WareExtensionSettlementDetail.class).putExtra("id", id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView reads bound views such as no_network and mListJiesuan straight away, so they
        // must be bound once super.onCreate has returned.
        super.onCreate(savedInstanceState);
        // Must be set before initView, which passes aty to NetworkUtils, the popups and the
        // dialog.
        aty = this;
        initView();
    }

    private void initView() {
        // Being offline only hides the list and the bottom bar. initView still goes on to build
        // the views and send the detail request below.
        if (!NetworkUtils.isNetwork(aty)) {
            no_network.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
            mListJiesuan.setVisibility(View.GONE);
        }
        tv_title.setText("展期结算单详情");
        tv_right.setText("取消展期");
        // smallDialog must exist before requestDetail runs further down, because every request
        // calls smallDialog.shows first.
        mtopEmailPupup = new TopEmailPupup(aty);
        smallDialog = new SmallDialog(aty);
        entitys = new ArrayList<>();
        // Header and footer are inflated without a parent and added before any adapter is set.
        // Older ListView versions accept addHeaderView only before setAdapter.
        View header = getLayoutInflater().inflate(R.layout.activity_settlement_detail_input, null);
        View footView = getLayoutInflater().inflate(R.layout.activity_settlement_detail_input_download, null);
        rl_download = (RelativeLayout) footView.findViewById(R.id.rl_download);
        view = footView.findViewById(R.id.view);
        mListJiesuan.addHeaderView(header);
        mListJiesuan.addFooterView(footView);
        rl_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sizes the popup to run from the anchor down to the screen bottom. For example,
                // on a 1920 px screen with the anchor at y 300, the height is 1620 and the popup
                // is shown at y 300.
                int[] location = new int[2];
                address_view.getLocationInWindow(location);
                mtopEmailPupup.setHeight(DisplayUtil.getScreenHeight() - location[1]);
                mtopEmailPupup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, location[1]);
            }
        });
        // The entered address goes straight to requestService. The popup closes only when that
        // request reports status 1.
        mtopEmailPupup.setOnConfirmclickListener(new TopEmailPupup.onConfirmclickListenerEmail() {
            @Override
            public void onConfirmOnclick(String email) {
                requestService(email);
            }
        });
        // These views belong to the header layout, so ButterKnife bindings on the activity cannot
        // reach them.
        settlement_info = (TextView) header.findViewById(R.id.settlement_info);
        settlement_date = (TextView) header.findViewById(R.id.settlement_date);
        settlement_num = (TextView) header.findViewById(R.id.settlement_num);
        settlement_money = (TextView) header.findViewById(R.id.settlement_money);
        settlement_money_youhui = (TextView) header.findViewById(R.id.settlement_money_youhui);
        settlement_money_shiji = (TextView) header.findViewById(R.id.settlement_money_shiji);
        extension_rate = (TextView) header.findViewById(R.id.extension_rate);
        extension_money = (TextView) header.findViewById(R.id.extension_money);
        extension_ly = (LinearLayout) header.findViewById(R.id.extension_ly);
        // The extension block is always visible on this screen. The default interest label set
        // below is replaced for js_type 2 in requestDetail.
        extension_ly.setVisibility(View.VISIBLE);
        zifang_money = (TextView) header.findViewById(R.id.zifang_money);
        zifang_li = (TextView) header.findViewById(R.id.zifang_li);
        zifang_li.setText("应付资方利息金额");
        pingtai_money = (TextView) header.findViewById(R.id.pingtai_money);
        discount_money = (TextView) header.findViewById(R.id.discount_money);
        integral_deduction = (TextView) header.findViewById(R.id.integral_deduction);
        integral_num = (TextView) header.findViewById(R.id.integral_num);
        deduction_money = (TextView) header.findViewById(R.id.deduction_money);
        actual_money = (TextView) header.findViewById(R.id.actual_money);
        settlement_money_other = (TextView) header.findViewById(R.id.settlement_money_other);
        switch_button = (SwitchView) header.findViewById(R.id.switch_button);
        ima_ques = (ImageView) header.findViewById(R.id.ima_ques);
        ima_ques_jifen = (ImageView) header.findViewById(R.id.ima_ques_jifen);
        ima_ques_other = (ImageView) header.findViewById(R.id.ima_ques_other);
        rl_zifang = (RelativeLayout) header.findViewById(R.id.rl_zifang);
        view_zifang = header.findViewById(R.id.zifang_view);
        rl_pingtai = (RelativeLayout) header.findViewById(R.id.rl_pingtai);
        view_pingtai = header.findViewById(R.id.view_ping);
        rl_shiji = (RelativeLayout) header.findViewById(R.id.rl_shiji);
        view_shiji = header.findViewById(R.id.view_shiji);
        rl_yingfu = (RelativeLayout) header.findViewById(R.id.rl_yingfu);
        view_yingfu = header.findViewById(R.id.yingfu_view);
        ly_repay_info = (LinearLayout) header.findViewById(R.id.ly_repay_info);
        accout_name = (TextView) header.findViewById(R.id.accout_name);
        bank_name = (TextView) header.findViewById(R.id.bank_name);
        bank_num = (TextView) header.findViewById(R.id.bank_num);
        txt_copy = (TextView) header.findViewById(R.id.txt_copy);
        txt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only when name, bank and number from the loaded model are all non-empty;
                // otherwise the click does nothing. The copied text has three lines: account name,
                // bank and account number.
                if (StringUtil.isNotEmpty(model.getData().getAccount_name()) &&
                        StringUtil.isNotEmpty(model.getData().getAccount_bank())
                        && StringUtil.isNotEmpty(model.getData().getAccount_num())) {
                    String address = "账户名称:" + model.getData().getAccount_name() + "\n开户行:" + model.getData().getAccount_bank()
                            + "\n账号:" + model.getData().getAccount_num();
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(address);
                    ToastUtils.showToastBottom("复制成功");
                }
            }
        });
        ima_ques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new popup with dark grey text, 0xFF323232 being opaque ARGB.
                youhuiPop = new ApplySuccessPopup(aty, "优惠金额", "优惠金额是平台对特别客户的优惠待遇，抵扣的金额仅为平台服务费项。如想了解详情联系您的业务员或客服经理", 0xFF323232);
                youhuiPop.show();
            }
        });
        ima_ques_jifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jifenPop = new ApplySuccessPopup(aty, "积分抵扣", "积分抵扣您可以使用在平台获得的积分进行金额抵扣，抵扣的金额仅为平台服务费项。如想了解详情联系您的业务员或客服经理", 0xFF323232);
                jifenPop.show();
            }
        });
        ima_ques_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends the customer service number only when ModelLauncher.instance is set.
                // Otherwise the text is the same without a number.
                if (ModelLauncher.instance != null) {
                    jifenPop = new ApplySuccessPopup(aty, "其他费用", "其他费用为您在平台上关于此金融订单产生的其他额外的费用信息，如有疑问请联系您的业务员或直接拨打客服电话"
                            + ModelLauncher.instance.getCustom_server_tel(), 0xFF323232);
                    jifenPop.show();
                } else {
                    jifenPop = new ApplySuccessPopup(aty, "其他费用", "其他费用为您在平台上关于此金融订单产生的其他额外的费用信息，如有疑问请联系您的业务员或直接拨打客服电话", 0xFF323232);
                    jifenPop.show();
                }
            }
        });
        // The id is read after all header listeners are attached, and it is the id for every later
        // request on this screen.
        id = getIntent().getStringExtra("id");
        requestDetail(id);
        // Only the onGone callback has an effect: it hides the bottom action bar. onSkip does
        // nothing.
        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
            @Override
            public void onSkip() {

            }

            @Override
            public void onGone() {
                rl_bottom.setVisibility(View.GONE);
            }
        });
        // Each state-change request is applied right away by calling toggleSwitch with the
        // requested state.
        switch_button.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                switch_button.toggleSwitch(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                switch_button.toggleSwitch(false);
            }
        });
    }

    /**
     * One handler for all bound clicks. Both cancle_extension and tv_right ask for confirmation
     * and then cancel, while pay_money, rl_submit and order_status depend on the loaded model.
     */
    @OnClick({R.id.cancle_extension, R.id.tv_back, R.id.rl_submit, R.id.tv_right, R.id.order_status, R.id.pay_money})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_extension:
                new AlertDialog.Builder(context).setMessage("您确认要取消么？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the order id from the model, not the settlement id held in the id
                        // field.
                        cancleExtension(model.getData().getOrder_id());
                    }
                }).setNegativeButton("取消", null).show();
                break;
            case R.id.pay_money:
                // js_type 1, or js_type 2 with captial_money_status 1, opens the refund list for
                // this bill. js_type 2 with status 0 opens the bank list with the capital id. Any
                // other value, or no model yet, does nothing.
                if (model != null && model.getData() != null) {
                    if (model.getData().getJs_type() == 1) {
                        // The numeric bill id is turned into a string by appending "".
                        WareRefundListActivity.startActivity(aty, model.getData().getId() + "", 1);
                    } else if (model.getData().getJs_type() == 2) {
                        //如果已还款，跳转到还款列表页，如果未还款跳转到还款银行列表
                        if (model.getData().getCaptial_money_status() == 1) {
                            WareRefundListActivity.startActivity(aty, model.getData().getId() + "", 1);
                        } else if (model.getData().getCaptial_money_status() == 0) {
                            RePaymentBankListActivity.startActivity(aty, model.getData().getCaptial_id(), 2, "1", model.getData().getId() + "");
                        }
                    }
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_submit:
                if (model != null && model.getData() != null) {
                    WareRefundListActivity.startActivity(aty, model.getData().getId() + "", 1);
                }
                break;
            case R.id.tv_right:
                new AlertDialog.Builder(context).setMessage("您确认要取消么？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancleExtension(model.getData().getOrder_id());
                    }
                }).setNegativeButton("取消", null).show();
                break;
            case R.id.order_status:
                // Highlights the label and flips its arrow upward, then shows the popup that
                // requestDetail created for the same js_type and capital status, anchored on
                // platform_cost.
                if (model != null && model.getData() != null) {
                    if (model.getData().getJs_type() == 2) {
                        if (model.getData().getCaptial_money_status() == 0) {
                            order_status.setTextColor(getResources().getColor(R.color.color_ffa200));
                            order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shangla, 0);
                            managementPupup.show(platform_cost, switch_button.isOpened());
                            // The overlay appears 200 ms later, not at once. It is hidden again by
                            // the popup's dismiss listener, which also restores the label.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    touming_view.setVisibility(View.VISIBLE);
                                }
                            }, 200);
                        } else if (model.getData().getCaptial_money_status() == 1) {
                            order_status.setTextColor(getResources().getColor(R.color.color_ffa200));
                            order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shangla, 0);
                            platformPupup.show(platform_cost, switch_button.isOpened());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    touming_view.setVisibility(View.VISIBLE);
                                }
                            }, 200);
                        }
                    } else if (model.getData().getJs_type() == 1) {
                        order_status.setTextColor(getResources().getColor(R.color.color_ffa200));
                        order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shangla, 0);
                        downLinePupup.show(platform_cost, switch_button.isOpened());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                touming_view.setVisibility(View.VISIBLE);
                            }
                        }, 200);
                    }
                }
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_settlement_detail;
    }

    /**
     * Each group is one car with exactly one child row. getGroup and getChild both return that
     * car's detail from dataset.
     */
    class ApplySettltmentDetailAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return dataset.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Always one child, the full fee and storage card for the group's car.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Goes through list to get the label, then looks it up in dataset, so group order
            // follows list and not map order.
            return dataset.get(list.get(groupPosition));
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return dataset.get(list.get(groupPosition));
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds is false, which fits a list rebuilt on
            // every load.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses the holder stored in the tag when a recycled row comes in, so views are
            // looked up only once per inflated row.
            ViewHolder hodler = null;
            if (convertView == null) {
                convertView = View.inflate(aty, R.layout.activity_settlement_detail_parent_item, null);
                hodler = new ViewHolder();
                hodler.mCarInfoDetail = (TextView) convertView.findViewById(R.id.settlement_car_info);
                hodler.mDown = (ImageView) convertView.findViewById(R.id.down);
                convertView.setTag(hodler);
            } else {
                hodler = (ViewHolder) convertView.getTag();
            }
            // The label is the group's key, for example "车辆2-车辆信息" for position 1.
            hodler.mCarInfoDetail.setText(list.get(groupPosition));
            // The arrow icon follows expansion state on every bind, because recycled rows may
            // carry the other state.
            if (isExpanded) {
                hodler.mDown.setImageResource(R.mipmap.icon_zhankai);
            } else {
                hodler.mDown.setImageResource(R.mipmap.icon_shouqi);
            }
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Child rows share the ViewHolder class with group rows but fill only the child fields
            // below.
            ViewHolder hodler = null;
            if (convertView == null) {
                convertView = View.inflate(aty, R.layout.activity_settlement_detail_item, null);
                hodler = new ViewHolder();
                hodler.mCarNameDetail = (TextView) convertView.findViewById(R.id.settlement_name);
                hodler.mCarDecorateDetail = (TextView) convertView.findViewById(R.id.settlement_decorate);
                hodler.mCarJiaDetail = (TextView) convertView.findViewById(R.id.settlement_car_jia);
                hodler.mCarKurongDetail = (TextView) convertView.findViewById(R.id.settlement_kurong);
                hodler.mCarDayDetail = (TextView) convertView.findViewById(R.id.settlement_day_num);
                hodler.mCarFeilvDetail = (TextView) convertView.findViewById(R.id.settlement_feilv);
                hodler.mCarFeiyongDetail = (TextView) convertView.findViewById(R.id.settlement_feiyong);
                hodler.mCarChaoqiFeiyongDetail = (TextView) convertView.findViewById(R.id.settlement_chaoqi_feiyong);
                hodler.mCarFeiyongSumDetail = (TextView) convertView.findViewById(R.id.settlement_feiyong_sum);
                hodler.mCarTaishuDetail = (TextView) convertView.findViewById(R.id.settlement_taishu);
                hodler.mCarCunchuDetail = (TextView) convertView.findViewById(R.id.settlement_cunchu);
                hodler.mCarFuwuDetail = (TextView) convertView.findViewById(R.id.settlement_fuwu);
                hodler.mCarSumfuwuDetail = (TextView) convertView.findViewById(R.id.settlement_sum_fuwu);
                hodler.view_fenge = convertView.findViewById(R.id.view_fenge);
                hodler.feiyong_info = (TextView) convertView.findViewById(R.id.feiyong_info);
                hodler.cangchu_info = (TextView) convertView.findViewById(R.id.cangchu_info);
                hodler.ll_overdue_day = (LinearLayout) convertView.findViewById(R.id.ll_chaoqi_day);
                hodler.overdue_days = (TextView) convertView.findViewById(R.id.settlement_chaoqi_day);
                convertView.setTag(hodler);
            } else {
                hodler = (ViewHolder) convertView.getTag();
            }
            // Every setter looks up the same car again through list and dataset for this group
            // position.
            hodler.mCarNameDetail.setText(dataset.get(list.get(groupPosition)).getName());
            hodler.mCarDecorateDetail.setText("外观内饰：" + dataset.get(list.get(groupPosition)).getColor_appearance() + "/" + dataset.get(list.get(groupPosition)).getColor_interior());
            hodler.mCarJiaDetail.setText("车架号：" + dataset.get(list.get(groupPosition)).getFrame_number());
            // Amounts pass through FormatTool.changeMoneyFormat and get a 元 suffix. Rate and day
            // values are shown as given.
            hodler.mCarKurongDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getSingal_money()) + "元");
            hodler.mCarDayDetail.setText(dataset.get(list.get(groupPosition)).getDay() + "天");
            hodler.mCarFeilvDetail.setText(dataset.get(list.get(groupPosition)).getBill_rate());
            hodler.mCarFeiyongDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getMoney()) + "元");
            hodler.mCarChaoqiFeiyongDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getOverdue()) + "元");
            hodler.mCarFeiyongSumDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getTotal()) + "元");
            hodler.mCarCunchuDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getStore_price()) + "元");
            hodler.mCarFuwuDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getService_price()) + "元");
            hodler.mCarSumfuwuDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getService_total()) + "元");
            // Exact string compare: only "0" hides the overdue-days row, and any other text shows
            // it with a 天 suffix.
            if (dataset.get(list.get(groupPosition)).getOverdue_days().equals("0")) {
                hodler.ll_overdue_day.setVisibility(View.GONE);
            } else {
                hodler.ll_overdue_day.setVisibility(View.VISIBLE);
                hodler.overdue_days.setText(dataset.get(list.get(groupPosition)).getOverdue_days() + "天");
            }
            // Section titles count from 1. Group position 0 gives "车辆1-费用信息" and "车辆1-仓储信息".
            hodler.feiyong_info.setText("车辆" + (groupPosition + 1) + "-费用信息");
            hodler.cangchu_info.setText("车辆" + (groupPosition + 1) + "-仓储信息");
            //设置分割线显示的条件
            if (groupPosition == list.size() - 1) {
                // Only the last car's card drops its divider. With 3 cars, position 2 hides it and
                // positions 0 and 1 show it.
                hodler.view_fenge.setVisibility(View.GONE);
            } else {
                hodler.view_fenge.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child cards are display-only, so taps on them do not select them.
            return false;
        }
    }

    /**
     * Holds both group and child row views. A group row sets only mCarInfoDetail and mDown, and a
     * child row sets the rest.
     */
    public static class ViewHolder {
        TextView mCarNameDetail;
        TextView mCarDecorateDetail;
        TextView mCarJiaDetail;
        TextView mCarKurongDetail;
        TextView mCarDayDetail;
        TextView mCarFeilvDetail;
        TextView mCarFeiyongDetail;
        TextView mCarChaoqiFeiyongDetail;//超期费用
        TextView mCarFeiyongSumDetail;
        TextView mCarInfoDetail;
        TextView mCarTaishuDetail;
        TextView mCarCunchuDetail;//仓储价
        TextView mCarFuwuDetail;
        TextView mCarSumfuwuDetail;
        TextView feiyong_info;
        TextView cangchu_info;
        ImageView mDown;
        View view_fenge;
        LinearLayout ll_overdue_day;
        TextView overdue_days;

    }

    /**
     * GET with the given id. Status 1 shows the server message and closes the screen, and any
     * other status only shows the message.
     */
    public void cancleExtension(String id) {
        smallDialog.shows();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", id);
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/kapi/Statements/cancelExtension", maps, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                // Dismissed in the parse step, so the dialog is gone before onResponse runs. An
                // empty body returns null, and onResponse then does nothing.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s))
                    return s;
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        // Bad JSON is caught and printed, and no toast is shown.
                        JSONObject json = new JSONObject(response.toString());
                        int status = json.optInt("status");
                        String msg = json.optString("msg");
                        if (status == 1) {
                            ToastUtils.showLongToast(msg);
                            aty.finish();
                        } else {
                            ToastUtils.showLongToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * POSTs the email with order_type "2", type "0" and the settlement id. Appending "" turns a
     * null email or id into the text "null".
     */
    public void requestService(String email) {
        smallDialog.shows();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("email", email + "");
        maps.put("order_type", "2");
        maps.put("type", "0");
        maps.put("id", id + "");
        OkHttpHelper.getInstance().post("https://app.autotrade.example/index.php/kapi/Bill/downloadBill", maps, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s))
                    return s;
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject json = new JSONObject(response.toString());
                        int status = json.optInt("status");
                        String msg = json.optString("msg");
                        if (status == 1) {
                            ToastUtils.showLongToast(msg);
                            // Only a success closes the email popup. On any other status it stays
                            // open with the message shown.
                            mtopEmailPupup.dismiss();
                        } else {
                            ToastUtils.showLongToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Main load. It fills the header and bottom bar, creates the fee popups, rebuilds the car
     * groups and decides action visibility. The parameter shadows the field, and callers pass the
     * field.
     */
    public void requestDetail(String id) {
        smallDialog.shows();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", id);
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/kapi/Bill/billDetail", maps, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s))
                    return s;
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    Gson gson = new Gson();
                    // Replaced on every non-empty response. Click handlers and the copy action
                    // then use this new model, even when its status is not 1.
                    model = gson.fromJson(response.toString(), ModelSettlementDetail.class);
                    // Views change only for status 1. Otherwise the previous view state stays,
                    // though model is already replaced.
                    if (model.getStatus() == 1) {
                        settlement_info.setText(model.getData().getBill_number());
                        settlement_date.setText(model.getData().getRepayment_time());
                        settlement_num.setText(model.getData().getOrder_number());
                        settlement_money.setText(FormatTool.changeMoneyFormat(model.getData().getState_amount()) + "元");
                        settlement_money_youhui.setText(FormatTool.changeMoneyFormat(model.getData().getState_dis_amount()) + "元");
                        settlement_money_shiji.setText(FormatTool.changeMoneyFormat(model.getData().getBill_money()) + "元");
                        extension_rate.setText(model.getData().getCaution_rate());
                        extension_money.setText(FormatTool.changeMoneyFormat(model.getData().getCaution_amount()) + "元");
                        zifang_money.setText(FormatTool.changeMoneyFormat(model.getData().getCaptial_interest_amount()) + "元");
                        pingtai_money.setText(FormatTool.changeMoneyFormat(model.getData().getCmt_bill_money()) + "元");
                        settlement_money_youhui.setTextColor(0xFFFFA200);
                        actual_money.setTextColor(0xFFFFA200);
                        accout_name.setText(model.getData().getAccount_name());
                        bank_name.setText(model.getData().getAccount_bank());
                        bank_num.setText(model.getData().getAccount_num());
                        // js_type 1 shows the payable and actual rows plus the repayment account,
                        // and pays the bill money. js_type 2 shows the capital and platform rows,
                        // and the capital status decides the popup and the amount.
                        if (model.getData().getJs_type() == 1) {
                            downLinePupup = new DownLinePupup(aty, model);
                            pay_money.setText("确认还款");
                            platform_money.setText("金额：" + FormatTool.changeMoneyFormat(model.getData().getBill_money()) + "元");
                            actual_money.setText(FormatTool.changeMoneyFormat(model.getData().getBill_money()) + "元");
                            rl_yingfu.setVisibility(View.VISIBLE);
                            view_yingfu.setVisibility(View.VISIBLE);
                            rl_shiji.setVisibility(View.VISIBLE);
                            ly_repay_info.setVisibility(View.VISIBLE);
                            // Restores the order_status colour and down arrow changed by the
                            // order_status click, and hides the overlay. The other two popups get
                            // the same listener.
                            downLinePupup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    order_status.setTextColor(getResources().getColor(R.color.color_646464));
                                    order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);
                                    touming_view.setVisibility(View.GONE);
                                }
                            });
                        } else if (model.getData().getJs_type() == 2) {
                            rl_zifang.setVisibility(View.VISIBLE);
                            view_zifang.setVisibility(View.VISIBLE);
                            rl_pingtai.setVisibility(View.VISIBLE);
                            view_pingtai.setVisibility(View.VISIBLE);
                            rl_shiji.setVisibility(View.VISIBLE);
                            actual_money.setText(FormatTool.changeMoneyFormat(model.getData().getBill_money()) + "元");
                            zifang_li.setText("应付资方利息金额(暂不支付)");
                            // Capital status 0 hides the repayment account and asks for the
                            // capital interest amount. Status 1 shows the account and asks for
                            // cmt_money.
                            if (model.getData().getCaptial_money_status() == 0) {
                                ly_repay_info.setVisibility(View.GONE);
                                managementPupup = new ManagementPupup(aty, model);
                                managementPupup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        order_status.setTextColor(getResources().getColor(R.color.color_646464));
                                        order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);
                                        touming_view.setVisibility(View.GONE);
                                    }
                                });
                                pay_money.setText("支付资方费用");
                                platform_money.setText("金额：" + FormatTool.changeMoneyFormat(model.getData().getCaptial_interest_amount()) + "元");
                            } else if (model.getData().getCaptial_money_status() == 1) {
                                ly_repay_info.setVisibility(View.VISIBLE);
                                // The popup's open callback drives switch_button, so the header
                                // switch follows choices made in the popup.
                                platformPupup = new PlatformPupup(aty, new PlatformPupup.onOpenListener() {
                                    @Override
                                    public void open(boolean isOpen) {
                                        switch_button.toggleSwitch(isOpen);
                                    }
                                }, model);
                                platformPupup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        order_status.setTextColor(getResources().getColor(R.color.color_646464));
                                        order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);
                                        touming_view.setVisibility(View.GONE);
                                    }
                                });
                                pay_money.setText("支付平台费用");
                                platform_money.setText("金额：" + FormatTool.changeMoneyFormat(model.getData().getCmt_money()) + "元");
                            }
                        }
                        // The group list is rebuilt from the response's cars. With an empty or
                        // missing car list, an empty adapter still shows the header and footer.
                        if (model.getData().getCarinfo() != null && model.getData().getCarinfo().size() > 0) {
                            list.clear();
                            dataset.clear();
                            // Labels double as keys. With 2 cars, list becomes
                            // ["车辆1-车辆信息","车辆2-车辆信息"] and dataset gets two entries, and the labels
                            // are unique, so no key is overwritten.
                            for (int i = 0; i < model.getData().getCarinfo().size(); i++) {
                                list.add("车辆" + (i + 1) + "-车辆信息");
                                dataset.put("车辆" + (i + 1) + "-车辆信息", model.getData().getCarinfo().get(i));
                            }
                            mAdapter = new ApplySettltmentDetailAdapter();
                            mListJiesuan.setAdapter(mAdapter);
                            // Only the first car starts expanded. setGroupIndicator(null) drops
                            // the default arrow, because each group row draws its own mDown icon.
                            mListJiesuan.expandGroup(0);
                            mListJiesuan.setGroupIndicator(null);
                        } else {
                            list.clear();
                            dataset.clear();
                            mAdapter = new ApplySettltmentDetailAdapter();
                            mListJiesuan.setAdapter(mAdapter);
                            mListJiesuan.setGroupIndicator(null);
                        }
                        // For js_type 1, status 1 shows the bottom cost bar, status 2 hides it,
                        // and statuses 3 and 4 also hide the cancel button. Any other status
                        // leaves these views as they were.
                        if (model.getData().getJs_type() == 1) {
                            if (model.getData().getStatus() == 1) {
                                platform_cost.setVisibility(View.VISIBLE);
                                new_view.setVisibility(View.VISIBLE);
                            } else if (model.getData().getStatus() == 2) {
                                platform_cost.setVisibility(View.GONE);
                                new_view.setVisibility(View.GONE);
                            } else if (model.getData().getStatus() == 3 || model.getData().getStatus() == 4) {
                                platform_cost.setVisibility(View.GONE);
                                new_view.setVisibility(View.GONE);
                                tv_right.setVisibility(View.GONE);
                            }
                        } else if (model.getData().getJs_type() == 2) {
                            // For js_type 2, only a borrower uid equal to the current user's uid
                            // gets the action views. Once captial_money_status is 1, the cancel
                            // button is hidden for statuses 1 and 2.
                            if (StringUtil.isNotEmpty(model.getData().getBorrow_uid())) {
                                if (model.getData().getBorrow_uid().equals(Quareto.getMy().getUid())) {
                                    if (model.getData().getStatus() == 1) {
                                        if (model.getData().getCaptial_money_status() == 1) {
                                            tv_right.setVisibility(View.GONE);
                                        } else tv_right.setVisibility(View.VISIBLE);
                                        platform_cost.setVisibility(View.VISIBLE);
                                        new_view.setVisibility(View.VISIBLE);
                                    } else if (model.getData().getStatus() == 2) {
                                        if (model.getData().getCaptial_money_status() == 1) {
                                            tv_right.setVisibility(View.GONE);
                                        } else tv_right.setVisibility(View.VISIBLE);
                                        platform_cost.setVisibility(View.GONE);
                                        new_view.setVisibility(View.GONE);
                                    } else if (model.getData().getStatus() == 3 || model.getData().getStatus() == 4) {
                                        platform_cost.setVisibility(View.GONE);
                                        new_view.setVisibility(View.GONE);
                                        tv_right.setVisibility(View.GONE);
                                    }
                                }else {
                                    // 借款人不是当前用户时隐藏操作区域
                                    platform_cost.setVisibility(View.GONE);
                                    new_view.setVisibility(View.GONE);
                                    tv_right.setVisibility(View.GONE);
                                }
                            }else {
                                // With no borrower uid, every action view is hidden, the same as
                                // for another user's bill.
                                platform_cost.setVisibility(View.GONE);
                                new_view.setVisibility(View.GONE);
                                tv_right.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results count. Request code 2 reads the chosen card_id and requests a
        // repayment URL for this settlement, and request code 1 reloads the detail.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                getRepayMoneyUrl(id, data.getStringExtra("card_id"));
            } else if (requestCode == 1) {
                requestDetail(id);
            }
        }
    }

    /**
     * Sends the settlement id as statements_id with the card id, then reads data.url. A missing
     * data object gives an empty URL, and then no popup is shown.
     */
    public void getRepayMoneyUrl(String id, String card_id) {
        smallDialog.shows();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("statements_id", id);
        maps.put("card_id", card_id);
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/kapi/Bill/getRepayMoneyUrl", maps, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s))
                    return s;
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject json = new JSONObject(response.toString());
                        JSONObject data = json.optJSONObject("data");
                        // A missing url key inside data also yields an empty string from
                        // optString, so the check below covers both cases.
                        RepayMoneyUrl = data != null ? data.optString("url") : "";
                        if (StringUtil.isNotEmpty(RepayMoneyUrl)) {
                            copyAddressPopup = new CopyAddressPopup(aty, RepayMoneyUrl);
                            copyAddressPopup.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
