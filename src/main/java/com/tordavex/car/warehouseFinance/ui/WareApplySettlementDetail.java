/*
 * Shows one settlement bill: the id arrives in the intent, a detail request fills three list
 * headers and one expandable group per car, and the reply also sets the bottom bar, fee popups and
 * cancel button. onResume sends a capital-check request and a detail request every time the screen
 * comes back. The two replies share the isClickBtn flag and the model field, and together they
 * decide the pay button's text and whether it is enabled. Clicks go through onClick to cancel,
 * repayment, refund-list and fee popups, while the download footer opens an email popup whose
 * confirm button mails the bill. When the bank list returns a card id, a repayment address is
 * requested and shown in a copy popup.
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
import com.tordavex.car.popup.SelectRepaymentMethodPopup;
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

public class WareApplySettlementDetail extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.list_jiesuan_detail)
    ExpandableListView mListJiesuan;
    @BindView(R.id.no_network)
    View no_network;
    @BindView(R.id.rl_bottom)
    LinearLayout rl_bottom;
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.platform_money)
    TextView platform_money;
    /**
     * Anchor for whichever fee popup order_status opens. requestDetail shows or hides it from the
     * bill type, the bill status and the borrower check, and new_view always gets the same
     * visibility.
     */
    @BindView(R.id.platform_cost)
    LinearLayout platform_cost;
    @BindView(R.id.new_view)
    View new_view;
    /**
     * Overlay made visible 200 ms after a fee popup opens. Each popup's dismiss listener, attached
     * in requestDetail, hides it again.
     */
    @BindView(R.id.touming_view)
    View touming_view;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    /**
     * Only its position in the window is read, to place and size the email popup opened from the
     * download footer.
     */
    @BindView(R.id.pop_view)
    View address_view;

    /**
     * Context handed to popups, dialogs and adapter inflation, including from inner callbacks. It
     * is set in onCreate before initView runs, because initView needs it right away.
     */
    Activity aty;
    private String settId;
    /**
     * Ordered group labels for the expandable list. Index i is group position i, and the label is
     * also the key into dataset.
     */
    ArrayList<String> list = new ArrayList<>();
    ApplySettltmentDetailAdapter mAdapter;
    /**
     * Car entries keyed by group label. The map is never cleared, so a later reply overwrites the
     * entries under the same labels. Entries past the current car count stay but are never read,
     * because positions come from list.
     */
    private Map<String, ModelSettlementDetail.AppleSettlement.CarInfoDetail> dataset = new HashMap<>();
    RelativeLayout rl_download, rl_zifang, rl_pingtai, rl_shiji, rl_yingfu;
    TextView settlement_info, settlement_date, settlement_num,
            settlement_money, settlement_money_youhui, settlement_money_shiji, zifang_money, tv_integrate_discount,
            pingtai_money, discount_money, integral_deduction, integral_num, deduction_money, actual_money, settlement_money_other;
    ImageView ima_ques, ima_ques_jifen, ima_ques_other;
    /**
     * A new popup is built on every help-icon click. jifenPop is shared by the points help and the
     * other-fees help, so it holds whichever of the two opened last.
     */
    ApplySuccessPopup youhuiPop, jifenPop;
    View view_zifang, view_pingtai, view_shiji, view_yingfu, view1;
    TopEmailPupup mtopEmailPupup;
    SwitchView switch_button;
    SmallDialog smallDialog;
    ManagementPupup managementPupup;
    PlatformPupup platformPupup;
    DownLinePupup downLinePupup;
    private SelectRepaymentMethodPopup mSelectMethodPopup;
    /**
     * Last detail reply parsed by requestDetail. It is null until the first reply arrives and is
     * replaced on every later reply, so click handlers always read the newest bill.
     */
    ModelSettlementDetail model;
    //银行辅助信息展示
    LinearLayout ly_platform_repay_info, ly_capital_repay_info;
    TextView tv_platform_accout_name, tv_platform_bank_name, tv_platform_bank_num, tv_platform_copay_info;
    TextView tv_capital_accout_name, tv_capital_bank_name, tv_capital_bank_num, tv_capital_copay_info;

    /**
     * Puts the settlement id under the extra key "id", which initView reads back into settId
     * before the first detail request.
     */
    public static void startActivity(Activity activity, String settlementId) {
        Intent intent = new Intent(activity, WareApplySettlementDetail.class);
        intent.putExtra("id", settlementId);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_settlement_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must be set before initView, which passes aty to SmallDialog, TopEmailPupup and
        // NetworkUtils on its first lines.
        aty = this;
        initView();
    }

    private void initView() {
        // With no network the list and bottom bar are hidden and the placeholder is shown. Setup
        // and the detail request still run afterwards.
        if (!NetworkUtils.isNetwork(aty)) {
            no_network.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
            mListJiesuan.setVisibility(View.GONE);
        }
        tv_title.setText("结算单详情");
        tv_right.setText("取消结算");
        smallDialog = new SmallDialog(aty);
        mtopEmailPupup = new TopEmailPupup(aty);
        entitys = new ArrayList<>();
        // 方法一: 利用inflate 获取View
        View inputView = getLayoutInflater().inflate(
                R.layout.activity_settlement_detail_input, null);
        View capitalView = getLayoutInflater().inflate(
                R.layout.layout_capital_info, null);
        View platformView = getLayoutInflater().inflate(
                R.layout.layout_platform_info, null);
        View view = getLayoutInflater().inflate(
                R.layout.activity_settlement_detail_input_download, null);
        rl_download = (RelativeLayout) view.findViewById(R.id.rl_download);
        view1 = view.findViewById(R.id.view);
        // Added in this order, the bill summary, capital account block and platform account block
        // appear above the car groups, and the download row sits below them. They remain visible
        // when the adapter has no groups.
        mListJiesuan.addHeaderView(inputView);
        mListJiesuan.addHeaderView(capitalView);
        mListJiesuan.addHeaderView(platformView);
        mListJiesuan.addFooterView(view);
        // The email typed into the popup goes straight to requestService. The popup is dismissed
        // only when that request reports status 1.
        mtopEmailPupup.setOnConfirmclickListener(new TopEmailPupup.onConfirmclickListenerEmail() {
            @Override
            public void onConfirmOnclick(String email) {
                requestService(email);
            }
        });
        rl_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sizes the popup from the anchor's y position down to the bottom of the screen
                // and shows it at that y. For example, with the anchor at y=300 on a 1920-pixel
                // screen, the popup is 1620 pixels tall and starts at 300.
                int[] location = new int[2];
                address_view.getLocationInWindow(location);
                mtopEmailPupup.setHeight(DisplayUtil.getScreenHeight() - location[1]);
                mtopEmailPupup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, location[1]);
            }
        });
        settlement_info = (TextView) inputView.findViewById(R.id.settlement_info);
        settlement_date = (TextView) inputView.findViewById(R.id.settlement_date);
        settlement_num = (TextView) inputView.findViewById(R.id.settlement_num);
        settlement_money = (TextView) inputView.findViewById(R.id.settlement_money);
        settlement_money_youhui = (TextView) inputView.findViewById(R.id.settlement_money_youhui);
        settlement_money_shiji = (TextView) inputView.findViewById(R.id.settlement_money_shiji);
        tv_integrate_discount = (TextView) inputView.findViewById(R.id.tv_integrate_discount);
        zifang_money = (TextView) inputView.findViewById(R.id.zifang_money);
        pingtai_money = (TextView) inputView.findViewById(R.id.pingtai_money);
        discount_money = (TextView) inputView.findViewById(R.id.discount_money);
        integral_deduction = (TextView) inputView.findViewById(R.id.integral_deduction);
        integral_num = (TextView) inputView.findViewById(R.id.integral_num);
        deduction_money = (TextView) inputView.findViewById(R.id.deduction_money);
        actual_money = (TextView) inputView.findViewById(R.id.actual_money);
        settlement_money_other = (TextView) inputView.findViewById(R.id.settlement_money_other);

        switch_button = (SwitchView) inputView.findViewById(R.id.switch_button);
        ima_ques = (ImageView) inputView.findViewById(R.id.ima_ques);
        ima_ques_jifen = (ImageView) inputView.findViewById(R.id.ima_ques_jifen);
        ima_ques_other = (ImageView) inputView.findViewById(R.id.ima_ques_other);
        rl_zifang = (RelativeLayout) inputView.findViewById(R.id.rl_zifang);
        view_zifang = inputView.findViewById(R.id.zifang_view);
        rl_pingtai = (RelativeLayout) inputView.findViewById(R.id.rl_pingtai);
        view_pingtai = inputView.findViewById(R.id.view_ping);
        rl_shiji = (RelativeLayout) inputView.findViewById(R.id.rl_shiji);
        view_shiji = inputView.findViewById(R.id.view_shiji);
        rl_yingfu = (RelativeLayout) inputView.findViewById(R.id.rl_yingfu);
        view_yingfu = inputView.findViewById(R.id.yingfu_view);
        ly_platform_repay_info = (LinearLayout) platformView.findViewById(R.id.ly_platform_repay_info);
        tv_platform_accout_name = (TextView) platformView.findViewById(R.id.tv_platform_accout_name);
        tv_platform_bank_name = (TextView) platformView.findViewById(R.id.tv_platform_bank_name);
        tv_platform_bank_num = (TextView) platformView.findViewById(R.id.tv_platform_bank_num);
        tv_platform_copay_info = (TextView) platformView.findViewById(R.id.tv_platform_copay_info);

        ly_capital_repay_info = (LinearLayout) capitalView.findViewById(R.id.ly_capital_repay_info);
        tv_capital_accout_name = (TextView) capitalView.findViewById(R.id.tv_capital_accout_name);
        tv_capital_bank_name = (TextView) capitalView.findViewById(R.id.tv_capital_bank_name);
        tv_capital_bank_num = (TextView) capitalView.findViewById(R.id.tv_capital_bank_num);
        tv_capital_copay_info = (TextView) capitalView.findViewById(R.id.tv_capital_copay_info);

        tv_platform_copay_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies nothing unless the account name, bank and number are all non-empty.
                // Otherwise the three values are joined on separate lines, placed on the clipboard
                // and confirmed with a toast. The capital listener below does the same with the
                // capital account fields.
                if (!StringUtil.isNotEmpty(model.getData().getAccount_name()) || !StringUtil.isNotEmpty(model.getData().getAccount_bank()) || !StringUtil.isNotEmpty(model.getData().getAccount_num())) {
                    return;
                }
                String copay_info = "账户名称:" + model.getData().getAccount_name() + "\n开户行:" + model.getData().getAccount_bank() + "\n账号:" + model.getData().getAccount_num();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(copay_info);
                ToastUtils.showToastBottom("复制成功");
            }
        });
        tv_capital_copay_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isNotEmpty(model.getData().getCaptial_account_name()) || !StringUtil.isNotEmpty(model.getData().getCaptial_account()) || !StringUtil.isNotEmpty(model.getData().getCaptial_account_nun())) {
                    return;
                }
                String copay_info = "账户名称:" + model.getData().getCaptial_account_name() + "\n开户行:" + model.getData().getCaptial_account() + "\n账号:" + model.getData().getCaptial_account_nun();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(copay_info);
                ToastUtils.showToastBottom("复制成功");
            }
        });

        // Each help icon builds a fresh ApplySuccessPopup with a fixed title and text and shows it
        // at once. None of them reads the bill model.
        ima_ques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                youhuiPop = new ApplySuccessPopup(aty, "优惠金额", "优惠金额是平台对特别客户的优惠待遇，抵扣的金额仅为平台服务费项。如想了解详情联系您的业务员或客服经理", 0xff323232);
                youhuiPop.show();
            }
        });
        ima_ques_jifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jifenPop = new ApplySuccessPopup(aty, "积分抵扣", "积分抵扣您可以使用在平台获得的积分进行金额抵扣，抵扣的金额仅为平台服务费项。如想了解详情联系您的业务员或客服经理", 0xff323232);
                jifenPop.show();
            }
        });
        ima_ques_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The other-fees text ends with the customer service phone number only when
                // ModelLauncher.instance exists; otherwise the same text is shown without a
                // number.
                if (ModelLauncher.instance != null) {
                    jifenPop = new ApplySuccessPopup(aty, "其他费用", "其他费用为您在平台上关于此金融订单产生的其他额外的费用信息，如有疑问请联系您的业务员或直接拨打客服电话" + ModelLauncher.instance.getCustom_server_tel(), 0xff323232);
                    jifenPop.show();
                } else {
                    jifenPop = new ApplySuccessPopup(aty, "其他费用", "其他费用为您在平台上关于此金融订单产生的其他额外的费用信息，如有疑问请联系您的业务员或直接拨打客服电话", 0xff323232);
                    jifenPop.show();
                }
            }
        });
        // The id from startActivity is kept in settId because requestService, getCheckCaptialInfo,
        // onResume and onActivityResult all send it again later.
        settId = getIntent().getStringExtra("id");
        requestDetail(settId);
        // The only visible effect here is that onGone hides the bottom bar, and with it the pay
        // button; onSkip does nothing.
        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
            @Override
            public void onSkip() {

            }

            @Override
            public void onGone() {
                rl_bottom.setVisibility(View.GONE);
            }
        });
        //状态改变
        switch_button.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView v) {
                // The switch is set to the state it is moving to, so the tap takes effect. Its
                // state is read later by isOpened when a fee popup is shown, and PlatformPupup's
                // open callback can also set it.
                switch_button.toggleSwitch(true);
            }

            @Override
            public void toggleToOff(SwitchView v) {
                switch_button.toggleSwitch(false);

            }
        });
    }

    /**
     * One handler for every bound click, dispatched by view id. Apart from tv_back, each case
     * reads the model and so needs a detail reply first.
     */
    @OnClick({R.id.tv_back, R.id.rl_submit, R.id.cancle_extension, R.id.order_status, R.id.tv_right, R.id.pay_money})
    public void onClick(View view) {
        switch (view.getId()) {
            // Same confirm-then-cancel flow as tv_right. Only the positive button sends
            // cancleSettlement, with the bill id taken from the model at the moment it is pressed.
            case R.id.cancle_extension:
                if (model == null || model.getData() == null) {
                    break;
                }
                new AlertDialog.Builder(context)
                        .setMessage("您确认要取消么？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancleSettlement(model.getData().getId());//接口
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            // For js_type 1, or js_type 2 with capital status 1, this opens the refund list for
            // the bill id with argument 1. For js_type 2 with capital status 0, it asks for online
            // or offline repayment. When isClickBtn has disabled the button, this case is not
            // reached.
            case R.id.pay_money:
                // Every case that reads the model does nothing until a detail reply has set it.
                if (model != null && model.getData() != null) {
                    if (model.getData().getJs_type() == 1) {
                        WareRefundListActivity.startActivity(aty, model.getData().getId() + "", 1);
                    } else if (model.getData().getJs_type() == 2) {
                        if (model.getData().getCaptial_money_status() == 1) {
                            WareRefundListActivity.startActivity(aty, model.getData().getId() + "", 1);
                        } else if (model.getData().getCaptial_money_status() == 0) {
                            // Both options open the bank list with the capital id, argument 2, the
                            // bill id, and "1" for the online button or "2" for the offline
                            // button. The popup is dismissed after either choice, and any other
                            // click inside it leaves it open.
                            mSelectMethodPopup = new SelectRepaymentMethodPopup(this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        //线上还款
                                        case R.id.tv_on_line:
                                            RePaymentBankListActivity.startActivity(aty, model.getData().getCaptial_id(), 2, "1", "" + model.getData().getId());
                                            mSelectMethodPopup.dismiss();
                                            break;
                                        //线下还款
                                        case R.id.tv_down_line:
                                            RePaymentBankListActivity.startActivity(aty, model.getData().getCaptial_id(), 2, "2", "" + model.getData().getId());
                                            mSelectMethodPopup.dismiss();
                                            break;
                                    }
                                }
                            });
                            //显示窗口
                            mSelectMethodPopup.showAtLocation((View) findViewById(R.id.order_status), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置层级,显示方式,提示偏移位置
                        }
                    }
                }
                break;
            // Opens the same refund list as the js_type 1 path of pay_money, with the bill id and
            // argument 1, whatever the bill type.
            case R.id.rl_submit:
                if (model != null && model.getData() != null) {
                    WareRefundListActivity.startActivity(aty, model.getData().getId() + "", 1);
                }
                break;
            // The conditions here match the ones requestDetail uses when it creates the popups.
            // js_type 2 with capital status 0 uses managementPupup, status 1 uses platformPupup,
            // and js_type 1 uses downLinePupup. Each path turns the label orange with an up arrow
            // before showing the popup.
            case R.id.order_status:
                if (model != null && model.getData() != null) {
                    if (model.getData().getJs_type() == 2) {
                        if (model.getData().getCaptial_money_status() == 0) {
                            order_status.setTextColor(getResources().getColor(R.color.color_ffa200));
                            order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shangla, 0);
                            managementPupup.show(platform_cost, switch_button.isOpened());
                            // The overlay appears 200 ms after the popup is shown. The popup's
                            // dismiss listener undoes both this and the label change.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    touming_view.setVisibility(View.VISIBLE);
                                }
                            }, 200);
                        } else if (model.getData().getCaptial_money_status() == 1) {
                            order_status.setTextColor(getResources().getColor(R.color.color_ffa200));
                            order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shangla, 0);
                            platformPupup.show(platform_cost, switch_button.isOpened());
                            new Handler().postDelayed(new Runnable() {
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
                            public void run() {
                                touming_view.setVisibility(View.VISIBLE);
                            }
                        }, 200);
                    }
                }

                break;
            case R.id.tv_back:
                finish();
                break;
            // Asks for confirmation before cancelling. On success, cancleSettlement closes the
            // activity.
            case R.id.tv_right:
                if (model == null || model.getData() == null) {
                    break;
                }
                new AlertDialog.Builder(context)
                        .setMessage("您确认要取消么？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancleSettlement(model.getData().getId());//接口
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    /**
     * Reacts only to request code 2 returning RESULT_OK. The result must carry "card_id", which is
     * sent with settId as the statement id to fetch a repayment address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2) {
            String card_id = data.getStringExtra("card_id");
            getRepayMoneyUrl(settId, card_id);
        }
    }

    /**
     * Adapter over list and dataset. It is rebuilt on every detail reply, and each group has one
     * child that shows the full car breakdown.
     */
    class ApplySettltmentDetailAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // Group count and positions both come from list. dataset must hold every label in
            // list for positions to resolve.
            return list.size();
        }

        /**
         * Each car is one group with exactly one child, so a group expands into a single detail
         * view.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        /**
         * Group and child resolve to the same car entry. For example, position 1 reads list[1],
         * "车辆2-车辆信息", and returns dataset's entry for that label.
         */
        @Override
        public Object getGroup(int groupPosition) {
            return dataset.get(list.get(groupPosition));
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return dataset.get(list.get(groupPosition));
        }

        /**
         * Ids are positions and hasStableIds is false, so nothing outside this adapter can rely on
         * an id staying with a car after the list is rebuilt.
         */
        @Override
        public long getGroupId(int groupPosition) {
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

        /**
         * Recycled group rows reuse the ViewHolder kept in the tag, and only the label and arrow
         * are filled. The same holder class serves child rows, which fill a different set of
         * fields.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                //方法二:直接获取View
                convertView = View.inflate(aty, R.layout.activity_settlement_detail_parent_item, null);
                holder = new ViewHolder();
                holder.mCarInfoDetail = (TextView) convertView.findViewById(R.id.settlement_car_info);
                holder.mDown = (ImageView) convertView.findViewById(R.id.down);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mCarInfoDetail.setText(list.get(groupPosition));
            // The arrow is set in both branches so a recycled row never keeps the icon of the
            // group it showed before.
            if (isExpanded) {
                holder.mDown.setImageResource(R.mipmap.icon_zhankai);
            } else {
                holder.mDown.setImageResource(R.mipmap.icon_shouqi);
            }
            return convertView;
        }

        /**
         * A recycled child row keeps its old text and visibility, so every field and every
         * visibility below is set on each call.
         */
        @Override
        public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                //方法二:直接获取View
                convertView = View.inflate(aty, R.layout.activity_settlement_detail_item, null);
                holder = new ViewHolder();
                holder.mCarNameDetail = (TextView) convertView.findViewById(R.id.settlement_name);
                holder.mCarDecorateDetail = (TextView) convertView.findViewById(R.id.settlement_decorate);
                holder.mCarJiaDetail = (TextView) convertView.findViewById(R.id.settlement_car_jia);
                holder.mCarKurongDetail = (TextView) convertView.findViewById(R.id.settlement_kurong);
                holder.mCarDayDetail = (TextView) convertView.findViewById(R.id.settlement_day_num);
                holder.mCarFeilvDetail = (TextView) convertView.findViewById(R.id.settlement_feilv);
                holder.mCarFeiyongDetail = (TextView) convertView.findViewById(R.id.settlement_feiyong);
                holder.mCarChaoqiFeiyongDetail = (TextView) convertView.findViewById(R.id.settlement_chaoqi_feiyong);
                holder.mCarFeiyongSumDetail = (TextView) convertView.findViewById(R.id.settlement_feiyong_sum);
                holder.mCarTaishuDetail = (TextView) convertView.findViewById(R.id.settlement_taishu);
                holder.mCarCunchuDetail = (TextView) convertView.findViewById(R.id.settlement_cunchu);
                holder.mCarFuwuDetail = (TextView) convertView.findViewById(R.id.settlement_fuwu);
                holder.mCarSumfuwuDetail = (TextView) convertView.findViewById(R.id.settlement_sum_fuwu);
                holder.feiyong_info = (TextView) convertView.findViewById(R.id.feiyong_info);
                holder.cangchu_info = (TextView) convertView.findViewById(R.id.cangchu_info);
                holder.view_fenge = convertView.findViewById(R.id.view_fenge);
                holder.ll_overdue_day = (LinearLayout) convertView.findViewById(R.id.ll_chaoqi_day);
                holder.overdue_days = (TextView) convertView.findViewById(R.id.settlement_chaoqi_day);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each field reads dataset through list at the same position. Money values pass
            // through FormatTool.changeMoneyFormat and get 元 appended, counts get 天, and the rate
            // is shown as it arrives.
            holder.mCarNameDetail.setText(dataset.get(list.get(groupPosition)).getName());
            holder.mCarDecorateDetail.setText("外观内饰：" + dataset.get(list.get(groupPosition)).getColor_appearance() + "/" + dataset.get(list.get(groupPosition)).getColor_interior());
            holder.mCarJiaDetail.setText("车架号：" + dataset.get(list.get(groupPosition)).getFrame_number());
            holder.mCarKurongDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getSingal_money()) + "元");
            holder.mCarDayDetail.setText(dataset.get(list.get(groupPosition)).getDay() + "天");
            holder.mCarFeilvDetail.setText(dataset.get(list.get(groupPosition)).getBill_rate());
            holder.mCarFeiyongDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getMoney()) + "元");
            holder.mCarChaoqiFeiyongDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getOverdue()) + "元");
            holder.mCarFeiyongSumDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getTotal()) + "元");
            holder.mCarCunchuDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getStore_price()) + "元");
            holder.mCarFuwuDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getService_price()) + "元");
            holder.mCarSumfuwuDetail.setText(FormatTool.changeMoneyFormat(dataset.get(list.get(groupPosition)).getService_total()) + "元");
            // An overdue value of exactly "0" hides the overdue row. Any other value, such as "3",
            // shows it as 3天. The value is compared with equals, so it must not be null.
            if (dataset.get(list.get(groupPosition)).getOverdue_days().equals("0")) {
                holder.ll_overdue_day.setVisibility(View.GONE);
            } else {
                holder.ll_overdue_day.setVisibility(View.VISIBLE);
                holder.overdue_days.setText(dataset.get(list.get(groupPosition)).getOverdue_days() + "天");
            }
            // Headings number the cars from 1, so group position 0 shows 车辆1-费用信息 and 车辆1-仓储信息,
            // matching the group label built in requestDetail.
            holder.feiyong_info.setText("车辆" + (groupPosition + 1) + "-费用信息");
            holder.cangchu_info.setText("车辆" + (groupPosition + 1) + "-仓储信息");
            // The divider is hidden only under the last car. With two cars, position 1 hides it
            // and position 0 shows it.
            if (groupPosition == list.size() - 1) {
                holder.view_fenge.setVisibility(View.GONE);
            } else {
                holder.view_fenge.setVisibility(View.VISIBLE);
            }
            return convertView;

        }

        /**
         * Children do not respond to selection, so tapping the breakdown does nothing.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }

    /**
     * Shared by group rows, which use the first two fields, and child rows, which use the rest.
     * Each is stored in the tag of the row that created it.
     */
    public static class ViewHolder {
        TextView mCarInfoDetail;
        ImageView mDown;
        TextView mCarNameDetail, cangchu_info,
                feiyong_info,
                mCarDecorateDetail;
        TextView mCarJiaDetail;
        TextView mCarKurongDetail;
        TextView mCarDayDetail;
        TextView mCarFeilvDetail;
        TextView mCarFeiyongDetail;
        TextView mCarChaoqiFeiyongDetail;
        TextView mCarFeiyongSumDetail;
        TextView mCarTaishuDetail;
        TextView mCarCunchuDetail;
        TextView mCarFuwuDetail;
        TextView mCarSumfuwuDetail;
        View view_fenge;
        LinearLayout ll_overdue_day;
        TextView overdue_days;
    }

    ArrayList<ModelSettlementDetail.AppleSettlement.CarInfoDetail> entitys;

    /**
     * Sends the bill to the given email, showing the loading dialog until the body arrives or the
     * request fails. On status 1 the server message is toasted and the email popup closes. On any
     * other status the message is toasted and the popup stays open so the address can be changed.
     */
    public void requestService(String email) {
        smallDialog.shows();
        Map<String, String> params = new HashMap<String, String>();
        params.put("email", "" + email);
        // order_type and type are fixed strings sent with every download request. Only the email
        // and the bill id vary.
        params.put("order_type", "2");
        params.put("type", "0");
        params.put("id", settId);
        OkHttpHelper.getInstance().post("https://app.example/index.php/kapi/Bill/downloadBill", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String str, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(str)) {
                    return str;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject parseObj = new JSONObject(response.toString());
                        int status = 0;
                        status = parseObj.optInt("status");
                        if (status == 1) {
                            ToastUtils.showLongToast(parseObj.optString("msg"));
                            mtopEmailPupup.dismiss();
                        } else {
                            ToastUtils.showLongToast(parseObj.optString("msg"));
                        }


                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches the bill and rebuilds the whole screen from the reply. It runs from initView and
     * again from every onResume, so on first launch two replies arrive, and each replaces model,
     * the popups and the adapter.
     */
    public void requestDetail(String id) {
        smallDialog.shows();
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        OkHttpHelper.getInstance().get("https://app.example/index.php/kapi/Bill/billDetail", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String str, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(str)) {
                    return str;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    // model is replaced as soon as a non-empty body is parsed, even when status is
                    // not 1. Click handlers then see the new object, but the screen is not
                    // refilled.
                    model = new Gson().fromJson(response.toString(), ModelSettlementDetail.class);
                    // Only status 1 fills the views. Any other status leaves whatever the previous
                    // reply, or the layout, put on screen.
                    if (model.getStatus() == 1) {
                        settlement_info.setText(model.getData().getBill_number());
                        settlement_date.setText(model.getData().getRepayment_time());
                        settlement_num.setText(model.getData().getOrder_number());
                        settlement_money.setText(FormatTool.changeMoneyFormat(model.getData().getState_amount()) + "元");
                        settlement_money_youhui.setText("-" + FormatTool.changeMoneyFormat(model.getData().getState_dis_amount()) + "元");
                        settlement_money_shiji.setText(FormatTool.changeMoneyFormat(model.getData().getBill_money()) + "元");
                        tv_integrate_discount.setText("-" + FormatTool.changeMoneyFormat(model.getData().getPoints_money()) + "元");
                        zifang_money.setText(FormatTool.changeMoneyFormat(model.getData().getCaptial_money()) + "元");
                        pingtai_money.setText(FormatTool.changeMoneyFormat(model.getData().getCmt_bill_money()) + "元");
                        // The actual amount, the discount and the points deduction are tinted
                        // orange on every filled reply, whatever the bill type.
                        actual_money.setTextColor(0xffffa200);
                        settlement_money_youhui.setTextColor(0xffffa200);
                        tv_integrate_discount.setTextColor(0xffffa200);
                        tv_platform_accout_name.setText(model.getData().getAccount_name());
                        tv_platform_bank_name.setText(model.getData().getAccount_bank());
                        tv_platform_bank_num.setText(model.getData().getAccount_num());
                        tv_capital_accout_name.setText(model.getData().getCaptial_account_name());
                        tv_capital_bank_name.setText(model.getData().getCaptial_account());
                        tv_capital_bank_num.setText(model.getData().getCaptial_account_nun());
                        // js_type 1 builds downLinePupup, shows the bill money as both the bottom
                        // amount and the actual amount, and shows only the platform account block.
                        // order_status and pay_money read the same js_type to choose their path.
                        if (model.getData().getJs_type() == 1) {
                            downLinePupup = new DownLinePupup(aty, model);
                            pay_money.setText("确认还款");
                            platform_money.setText("金额：" + FormatTool.changeMoneyFormat(model.getData().getBill_money()) + "元");
                            actual_money.setText(FormatTool.changeMoneyFormat(model.getData().getBill_money()) + "元");
                            rl_yingfu.setVisibility(View.VISIBLE);
                            view_yingfu.setVisibility(View.VISIBLE);
                            rl_shiji.setVisibility(View.VISIBLE);
                            ly_platform_repay_info.setVisibility(View.VISIBLE);
                            ly_capital_repay_info.setVisibility(View.GONE);
                            // Restores the grey label, the down arrow and the hidden overlay that
                            // the order_status click changed. The two js_type 2 popups get the
                            // same listener.
                            downLinePupup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                //在dismiss中恢复透明度
                                public void onDismiss() {
                                    order_status.setTextColor(getResources().getColor(R.color.color_646464));
                                    order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);
                                    touming_view.setVisibility(View.GONE);
                                }
                            });
                        } else if (model.getData().getJs_type() == 2) {
                            // js_type 2 shows both the capital and the platform amount rows and
                            // both account blocks. Which popup exists, and what pay_money says,
                            // then depends on the capital money status.
                            rl_zifang.setVisibility(View.VISIBLE);
                            view_zifang.setVisibility(View.VISIBLE);
                            rl_pingtai.setVisibility(View.VISIBLE);
                            view_pingtai.setVisibility(View.VISIBLE);
                            rl_shiji.setVisibility(View.VISIBLE);
                            actual_money.setText(FormatTool.changeMoneyFormat(model.getData().getBill_money()) + "元");
                            ly_platform_repay_info.setVisibility(View.VISIBLE);
                            ly_capital_repay_info.setVisibility(View.VISIBLE);
                            // Capital fee still unpaid. The button follows isClickBtn; a capital
                            // check reply that comes later sets it again.
                            if (model.getData().getCaptial_money_status() == 0) {//资金方
                                if (isClickBtn) {
                                    pay_money.setText("待资方审批");
                                    pay_money.setEnabled(false);
                                    pay_money.setBackgroundResource(R.color.color_333333);
                                } else {
                                    pay_money.setText("支付资方费用");
                                    pay_money.setEnabled(true);
                                    pay_money.setBackgroundResource(R.color.color_ffa200);
                                }
                                managementPupup = new ManagementPupup(aty, model);
                                managementPupup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    //在dismiss中恢复透明度
                                    public void onDismiss() {
                                        order_status.setTextColor(getResources().getColor(R.color.color_646464));
                                        order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);
                                        touming_view.setVisibility(View.GONE);
                                    }
                                });
                                // With capital status 0 the bottom amount is the capital money. In
                                // the status 1 branch it is the platform fee instead.
                                platform_money.setText("金额：" + FormatTool.changeMoneyFormat(model.getData().getCaptial_money()) + "元");
                            } else if (model.getData().getCaptial_money_status() == 1) {//平台
                                // The popup's open callback writes into switch_button. The next
                                // order_status click then passes that state back to the popup
                                // through isOpened.
                                platformPupup = new PlatformPupup(aty, new PlatformPupup.onOpenListener() {
                                    @Override
                                    public void open(boolean opened) {
                                        switch_button.toggleSwitch(opened);
                                    }
                                }, model);
                                platformPupup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    //在dismiss中恢复透明度
                                    public void onDismiss() {
                                        order_status.setTextColor(getResources().getColor(R.color.color_646464));
                                        order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);
                                        touming_view.setVisibility(View.GONE);
                                    }
                                });
                                pay_money.setText("支付平台费用");
                                pay_money.setEnabled(true);
                                pay_money.setBackgroundResource(R.color.color_ffa200);
                                platform_money.setText("金额：" + FormatTool.changeMoneyFormat(model.getData().getCmt_money()) + "元");
                            }
                        }
                        // With no cars, an empty adapter is set, so the list shows only its
                        // headers and footer.
                        if (model.getData().getCarinfo() != null && model.getData().getCarinfo().size() > 0) {
                            // The labels are rebuilt from the car list. For two cars, list becomes
                            // 车辆1-车辆信息 and 车辆2-车辆信息, and dataset maps each label to carinfo at
                            // index 0 and 1.
                            list.clear();
                            for (int i = 0; i < model.getData().getCarinfo().size(); i++) {
                                list.add("车辆" + (i + 1) + "-车辆信息");
                                dataset.put("车辆" + (i + 1) + "-车辆信息", model.getData().getCarinfo().get(i));
                            }
                            mAdapter = new ApplySettltmentDetailAdapter();
                            mListJiesuan.setAdapter(mAdapter);
                            // Only the first car's breakdown starts open. Setting the group
                            // indicator to null leaves the adapter's own arrow icon as the only
                            // expand marker.
                            mListJiesuan.expandGroup(0);
                            mListJiesuan.setGroupIndicator(null);

                        } else {
                            list.clear();
                            mAdapter = new ApplySettltmentDetailAdapter();
                            mListJiesuan.setAdapter(mAdapter);
                            mListJiesuan.setGroupIndicator(null);
                        }
                        // Sets the fee bar and cancel button from the bill status. For js_type 1,
                        // status 1 shows the bar, status 2 hides it, and status 3 or 4 also hides
                        // the cancel button. Any other status leaves visibility as it was.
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
                            // For js_type 2, a bill with no borrower id hides the fee bar and the
                            // cancel button. A borrower id that differs from the signed-in user's
                            // uid does the same.
                            if (!StringUtil.isNotEmpty(model.getData().getBorrow_uid())) {
                                platform_cost.setVisibility(View.GONE);
                                new_view.setVisibility(View.GONE);
                                tv_right.setVisibility(View.GONE);
                            } else {
                                // For the borrower, statuses 1 and 2 show cancel only when the
                                // capital status is not 1, and only status 1 also shows the fee
                                // bar. For example, status 1 with capital status 0 shows both.
                                if (model.getData().getBorrow_uid().equals(Quareto.getMy().getUid())) {
                                    if (model.getData().getStatus() == 1) {
                                        if (model.getData().getCaptial_money_status() == 1) {//平台
                                            tv_right.setVisibility(View.GONE);
                                        } else {
                                            tv_right.setVisibility(View.VISIBLE);
                                        }
                                        platform_cost.setVisibility(View.VISIBLE);
                                        new_view.setVisibility(View.VISIBLE);
                                    } else if (model.getData().getStatus() == 2) {
                                        if (model.getData().getCaptial_money_status() == 1) {//平台
                                            tv_right.setVisibility(View.GONE);
                                        } else {
                                            tv_right.setVisibility(View.VISIBLE);
                                        }

                                        platform_cost.setVisibility(View.GONE);
                                        new_view.setVisibility(View.GONE);
                                    } else if (model.getData().getStatus() == 3 || model.getData().getStatus() == 4) {
                                        platform_cost.setVisibility(View.GONE);
                                        new_view.setVisibility(View.GONE);
                                        tv_right.setVisibility(View.GONE);
                                    }
                                } else {
                                    platform_cost.setVisibility(View.GONE);
                                    new_view.setVisibility(View.GONE);
                                    tv_right.setVisibility(View.GONE);
                                }
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Starts true, so before any capital check reply the capital-fee button shows as awaiting
     * approval and is disabled. getCheckCaptialInfo sets it from each reply's status, and
     * requestDetail reads it when it draws that button.
     */
    private boolean isClickBtn = true;//是否可点击

    /**
     * Asks whether the capital side has a pending offline repayment for this bill. No loading
     * dialog is shown and errors are ignored, so a failed request leaves isClickBtn and the button
     * unchanged.
     */
    private void getCheckCaptialInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("statements_id", settId);
        OkHttpHelper.getInstance().post("https://app.example/index.php/kapi/repay/checkCaptialUnderepay", map, new OkCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response.toString());
                        int status = object.optInt("status");
                        String msg = object.optString("msg");
                        // Status 1 keeps the button in its disabled awaiting-approval state. Any
                        // other status enables it for paying the capital fee.
                        if (status == 1) {
                            isClickBtn = true;
                        } else {
                            isClickBtn = false;
                        }
                        // Redraws the button only when the current model is a filled js_type 2
                        // bill with capital status 0, the same case in which requestDetail draws
                        // it. Otherwise the flag is just stored for the next detail reply.
                        if (model != null && model.getStatus() == 1 && model.getData() != null
                                && model.getData().getJs_type() == 2 && model.getData().getCaptial_money_status() == 0) {
                            pay_money.setText(isClickBtn ? "待资方审批" : "支付资方费用");
                            pay_money.setEnabled(!isClickBtn);
                            pay_money.setBackgroundResource(isClickBtn ? R.color.color_333333 : R.color.color_ffa200);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                // No dialog is involved here, unlike the other requests. An empty body becomes
                // null, and onResponse skips it.
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                } else {
                    return null;
                }
            }
        });
    }

    /**
     * Runs on first start and after returning from the refund list, the bank list or the repayment
     * popup, so the bill and the button reflect changes made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Sent before requestDetail, but both calls are asynchronous. The capital check reply
        // also updates the button when the detail has already been shown.
        getCheckCaptialInfo();
        requestDetail(settId);
    }

    /**
     * 取消结算列表
     */
    public void cancleSettlement(int id) {
        // Asks the server to cancel the bill with the given id. On status 1 the message is toasted
        // and the activity closes; any other status toasts the message and keeps the screen open.
        smallDialog.shows();
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", "" + id);
        OkHttpHelper.getInstance().post("https://app.example/index.php/kapi/Bill/cancelBill", params, new OkCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToastBottom("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response.toString());
                        int status = object.optInt("status");
                        String msg = object.optString("msg");
                        if (status == 1) {
                            ToastUtils.showLongToast(msg);
                            // Closing here ends the detail screen so a cancelled bill is not left
                            // on view.
                            aty.finish();
                        } else {
                            ToastUtils.showLongToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                } else {
                    return null;
                }
            }
        });
    }

    /**
     * Kept in fields so the latest repayment address and its popup stay reachable after the
     * callback returns.
     */
    CopyAddressPopup copyAddressPopup;
    String RepayMoneyUrl;

    /**
     * Fetches the repayment address for the bill and the chosen card. The loading dialog closes
     * when the body arrives or the request fails.
     */
    public void getRepayMoneyUrl(String statements_id, String card_id) {
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("statements_id", statements_id);
        map.put("card_id", card_id);
        OkHttpHelper.getInstance().get("https://app.example/index.php/kapi/Bill/getRepayMoneyUrl", map, new OkCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToastBottom("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        // The address is read from the reply's data object. A reply without that
                        // object returns without a message.
                        JSONObject json = new JSONObject(response.toString()).optJSONObject("data");
                        if (json == null) {
                            return;
                        }
                        RepayMoneyUrl = json.optString("url");
                        // An empty address shows nothing. A non-empty one opens CopyAddressPopup
                        // with it.
                        if (StringUtil.isNotEmpty(RepayMoneyUrl)) {

                            copyAddressPopup = new CopyAddressPopup(aty, RepayMoneyUrl);
                            copyAddressPopup.show();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public Object parseNetworkResponses(String str, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(str)) {
                    return str;
                } else {
                    return null;
                }
            }
        });
    }
}
