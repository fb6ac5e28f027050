/*
 * Shows one online-trading order for whichever party is signed in and routes that party's actions.
 * On create it reads the order id and an optional view-type override from the intent, then fetches
 * the order detail. When the detail arrives, loadViewByType maps the order status (or the
 * override) to a header type and the user's role, and initialises every panel and the bottom menu
 * with both; after that the header prompt text is fetched. Bottom-menu taps come back through
 * bottomOptionCallBack, which mostly hands the work to TradingMenuOptionFunction and then restarts
 * this screen so it reloads. Destination picks arrive as ModelPostCity EventBus events between
 * onCreate's register and onDestroy's unregister.
 */
package com.tordavex.car.tradingonline.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.interfacep.OnGetValusLinster;
import com.tordavex.car.orderFinance.ui.DApplyActivity;
import com.tordavex.car.tradingonline.callback.TradingAreaCallBack;
import com.tordavex.car.tradingonline.callback.TradingBottomOptionCallBack;
import com.tordavex.car.tradingonline.callback.TradingMenuOptionCallBack;
import com.tordavex.car.tradingonline.callback.TradingMenuOptionFunction;
import com.tordavex.car.tradingonline.model.ModelBankList;
import com.tordavex.car.tradingonline.model.ModelOnLineHint;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.tradingonline.view.TradingAccountInfo;
import com.tordavex.car.tradingonline.view.TradingAccountRecipt;
import com.tordavex.car.tradingonline.view.TradingBottomMenu;
import com.tordavex.car.tradingonline.view.TradingCarInfo;
import com.tordavex.car.tradingonline.view.TradingCarPhotoInfo;
import com.tordavex.car.tradingonline.view.TradingDepositInfo;
import com.tordavex.car.tradingonline.view.TradingDepositSellerInfo;
import com.tordavex.car.tradingonline.view.TradingHeaderView;
import com.tordavex.car.tradingonline.view.TradingLogisticsInfo;
import com.tordavex.car.tradingonline.view.TradingLogisticsSellerInfo;
import com.tordavex.car.tradingonline.view.TradingOptionalInfo;
import com.tordavex.car.tradingonline.view.TradingOtherInfo;
import com.tordavex.car.tradingonline.view.TradingOtherSellerInfo;
import com.tordavex.car.tradingonline.view.TradingViewConfig;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.UrlUtils;
import com.tordavex.car.widget.DragView;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线交易订单详情
 */
public class TransactionDetailActivity extends BaseActivity implements TradingBottomOptionCallBack, TradingAreaCallBack, OnGetValusLinster {
	/**
	 * Seller-side section label, hidden by loadViewByType for statuses 1 and 2 together with the
	 * seller panels.
	 */
	@BindView(R.id.ll_seller_label)
	LinearLayout ll_seller_label;
	@BindView(R.id.tradingHeaderView)
	TradingHeaderView tradingHeaderView;
	@BindView(R.id.tradingCarInfo)
	TradingCarInfo tradingCarInfo;
	@BindView(R.id.tradingDepositInfo)
	TradingDepositInfo tradingDepositInfo;
	@BindView(R.id.tradingLogisticsInfo)
	TradingLogisticsInfo tradingLogisticsInfo;
	@BindView(R.id.tradingOptionalInfo)
	TradingOptionalInfo tradingOptionalInfo;
	@BindView(R.id.tradingOtherInfo)
	TradingOtherInfo tradingOtherInfo;
	@BindView(R.id.tradingDepositInfo_seller)
	TradingDepositSellerInfo tradingDepositInfo_seller;
	@BindView(R.id.tradingAccountInfo)
	TradingAccountInfo tradingAccountInfo;
	@BindView(R.id.tradingAccountRecipt)
	TradingAccountRecipt tradingAccountRecipt;
	@BindView(R.id.tradingLogisticsSellerInfo)
	TradingLogisticsSellerInfo tradingLogisticsSellerInfo;
	@BindView(R.id.tradingCarPhotoInfo)
	TradingCarPhotoInfo tradingCarPhotoInfo;
	@BindView(R.id.tradingOtherInfo_seller)
	TradingOtherSellerInfo tradingOtherInfo_seller;
	@BindView(R.id.tradingBottomMenu)
	TradingBottomMenu tradingBottomMenu;

	/**
	 * Fixed contract-preview entry; loadViewByType hides it whenever the floating dragView is
	 * shown instead, so only one preview trigger is visible.
	 */
	@BindView(R.id.ll_preview)
	LinearLayout ll_preview;

	/**
	 * Read from the intent in initView, sent with the detail request and every action, and
	 * forwarded to any restarted instance of this screen.
	 */
	private String order_id;
	private SmallDialog smallDialog;
	/**
	 * Values 1, 2 and 3 replace the server order status with 200, 201 and 202 in loadViewByType;
	 * the default 0 keeps the server status.
	 */
	private int activity_type = 0; //页面跳转类型

	private TradingMenuOptionFunction menuOption;
	/**
	 * Floating preview button, hidden until loadViewByType shows it (status 3 for the buyer,
	 * status 4 for the seller); a click runs previewContract.
	 */
	private DragView dragView;
	/**
	 * Null until the first detail response reaches loadViewByType; previewContract and bottom
	 * option 15 read it. The dragView only becomes visible after it is set.
	 */
	private ModelOnlineOrderDetail.Data olDetail;
	/**
	 * Buyer or seller role from TradingViewConfig, passed to most panels, the bottom menu and
	 * remindSigners.
	 */
	private int currentUserType = 0; //当前登录用户类型


	/**
	 * 跳转在线交易订单详情页
	 */
	public static void startActivity(Activity activity, String order_id, int requestCode) {
		// No activity_type extra is added here, so the opened screen reads 0 and shows the real
		// server status.
		Intent intent = new Intent(activity, TransactionDetailActivity.class);
		intent.putExtra("order_id", order_id);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转在线交易订单详情页(指定跳转界面状态)
	 */
	public static void startActivity(Activity activity, String order_id, int activity_type, int requestCode) {
		Intent intent = new Intent(activity, TransactionDetailActivity.class);
		intent.putExtra("order_id", order_id);
		intent.putExtra("activity_type", activity_type);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.transaction_detail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration is paired with the unregister in onDestroy; onMessage only receives city
		// events while this instance is registered.
		EventBus.getDefault().register(this);
		// initView must run before getOnlineDetail because it is what reads order_id from the
		// intent.
		initView();
		getOnlineDetail();
	}

	public void initView() {
		smallDialog = new SmallDialog(this);
		order_id = getIntent().getStringExtra("order_id");
		activity_type = getIntent().getIntExtra("activity_type", 0);
		// The bottom menu reports taps to bottomOptionCallBack and asks getValus for request
		// parameters.
		tradingBottomMenu.setTradingBottomOptionCallBack(this);
		menuOption = new TradingMenuOptionFunction(this);
		tradingBottomMenu.setOnGetValusLinster(this);

		dragView = new DragView(this);
		// Starts hidden so previewContract cannot run before olDetail has been loaded.
		dragView.hide();
		dragView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				previewContract();
			}
		});
	}

	@OnClick({R.id.tv_back, R.id.ll_preview})
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.tv_back:
				finish();
				break;
			case R.id.ll_preview:
				intent = new Intent(this, BrowerActivity.class);
				BrowerEntity entity = new BrowerEntity();
				// This preview sends only order_id, unlike previewContract, which may add the
				// seller's filled-in fields.
				entity.setUrl("https://app.tradehost.example/index.php/api/Olorder/previewXsCon?order_id=" + order_id);
				intent.putExtra("data", entity);
				startActivity(intent);
				break;
		}
	}

	/**
	 * 网络请求:获取详情数据
	 */
	private void getOnlineDetail() {
		// The loading dialog is dismissed in both onError and onResponse, so it closes whether or
		// not the request succeeds.
		smallDialog.shows();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("order_id", order_id);
		final String reqUrl = "https://app.tradehost.example/index.php/api/Olorder/getonlineOrder";
		OkHttpHelper.getInstance().get(reqUrl, params, new OkCallback<ModelOnlineOrderDetail.Data>() {
			@Override
			public ModelOnlineOrderDetail.Data parseNetworkResponses(String response, int id) throws Exception {
				// An empty body or a status other than 1 yields null, which onResponse treats as
				// nothing to show and leaves the screen unpopulated.
				if (!StringUtil.isNotEmpty(response)) return null;
				ModelOnlineOrderDetail orderDetail = new Gson().fromJson(response, ModelOnlineOrderDetail.class);
				if (orderDetail.getStatus() != 1) return null;
				return orderDetail.getData();
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				smallDialog.dismiss();
			}

			@Override
			public void onResponse(ModelOnlineOrderDetail.Data orderDetail, int id) {
				smallDialog.dismiss();
				if (orderDetail == null) {
					return;
				}
				// The panels are set up first; the prompt request is only made once a detail
				// exists, because the header needs that detail's order_info.
				loadViewByType(orderDetail);
				olpromptHint(orderDetail);
			}
		});
	}

	/**
	 * 在线交易提示
	 * 获取顶部弹框提示语,顶部页面数据
	 */
	private void olpromptHint(final ModelOnlineOrderDetail.Data orderDetail) {
		final String reqUrl = "https://app.tradehost.example/index.php/api/Olorder/olprompt";
		// No parameters are sent. Failures are ignored, so the header keeps the style from
		// initHeaderView and just lacks prompt text.
		OkHttpHelper.getInstance().get(reqUrl, null, new OkCallback<ModelOnLineHint.OnLineHint>() {

			@Override
			public ModelOnLineHint.OnLineHint parseNetworkResponses(String response, int id) throws Exception {
				if (!StringUtil.isNotEmpty(response)) return null;
				ModelOnLineHint model = new Gson().fromJson(response, ModelOnLineHint.class);
				if (model.getStatus() != 1) return null;
				return model.getData();
			}

			@Override
			public void onError(Call call, Exception e, int id) {
			}

			@Override
			public void onResponse(ModelOnLineHint.OnLineHint onLineHint, int id) {
				if (onLineHint == null) {
					return;
				}
				// The prompt text is combined with the order info captured from the earlier detail
				// response.
				tradingHeaderView.setHeaderView(onLineHint, orderDetail.getOrder_info());
			}
		});
	}

	/**
	 * 初始化数据
	 */
	private void loadViewByType(ModelOnlineOrderDetail.Data orderDetail) {
		this.olDetail = orderDetail;
		// 设置订单状态,角色类型
		String my_uid = Quareto.getMy().getUid();
		String buyer_uid = orderDetail.getOrder_info().getBuyer_uid();
		String saler_uid = orderDetail.getOrder_info().getSeller_uid();
		int orde_type = orderDetail.getOrder_info().getStatus();

		// At most one override applies. For example, activity_type 2 turns any server status into
		// 201, which becomes headerType 17.
		if (activity_type == 1) {
			orde_type = 200;
		}
		if (activity_type == 2) {
			orde_type = 201;
		}
		if (activity_type == 3) {
			orde_type = 202;
		}

		// Buyer is the default, so a user whose uid matches neither party is shown the buyer
		// layout.
		currentUserType = TradingViewConfig.USER_STATUS_BUYER;
		if (my_uid.equals(buyer_uid)) {
			currentUserType = TradingViewConfig.USER_STATUS_BUYER;
		} else if (my_uid.equals(saler_uid)) {
			currentUserType = TradingViewConfig.USER_STATUS_SELLER;
		}
		// Stays 0 when the status hits the default branch, and every panel is then initialised
		// with 0.
		int headerType = 0;

		// Example: status 4 seen by the seller gives headerType 6, hides the deposit panel, swaps
		// the preview entry for dragView and fetches the receipt accounts.
		switch (orde_type) {
			case 1: //等待买买方缴费
				//缴纳定金
				tradingDepositInfo.setVisibility(View.GONE);
				tradingDepositInfo_seller.setVisibility(View.GONE);
				//账户信息
				tradingAccountRecipt.setVisibility(View.GONE);
				//物流信息(待发运)
				tradingLogisticsSellerInfo.setVisibility(View.GONE);
				//卖车方补充材料信息
				tradingCarPhotoInfo.setVisibility(View.GONE);
				tradingOtherInfo_seller.setVisibility(View.GONE);
				ll_seller_label.setVisibility(View.GONE);
				headerType = 3;
				break;
			case 2: //等待卖车方确认交款
				//缴纳定金
				tradingDepositInfo.setVisibility(View.GONE);
				tradingDepositInfo_seller.setVisibility(View.GONE);
				//账户信息
				tradingAccountRecipt.setVisibility(View.GONE);
				//物流信息(待发运)
				tradingLogisticsSellerInfo.setVisibility(View.GONE);
				//卖车方补充材料信息
				tradingCarPhotoInfo.setVisibility(View.GONE);
				tradingOtherInfo_seller.setVisibility(View.GONE);
				ll_seller_label.setVisibility(View.GONE);
				headerType = 4;
				break;
			case 3: //等待签署购车协议
				//缴纳定金
				tradingDepositInfo.setVisibility(View.GONE);
				// Only the buyer signs at this stage, so only the buyer gets the floating preview
				// button.
				if (currentUserType == TradingViewConfig.USER_STATUS_BUYER) {
					ll_preview.setVisibility(View.GONE);
					dragView.show();
				}
				headerType = 5;
				break;
			case 4: //等待交接单证
				headerType = 6;
				//缴纳定金
				tradingDepositInfo.setVisibility(View.GONE);
				if (currentUserType == TradingViewConfig.USER_STATUS_SELLER) {
					ll_preview.setVisibility(View.GONE);
					dragView.show();
				}
				// The receipt-account list is only requested at status 4; it fills
				// tradingAccountRecipt when the response arrives.
				getAccountList();
				break;
			case 5: //等待放款
				headerType = 7;
				//缴纳定金
				tradingDepositInfo.setVisibility(View.GONE);
				break;
			case 6: //等待物流发运
				//缴纳定金
				tradingDepositInfo.setVisibility(View.GONE);
				headerType = 8;
				break;
			case 7: //车辆运输中
				headerType = 9;
				//缴纳定金
				tradingDepositInfo.setVisibility(View.VISIBLE);
				break;
			case 8: //货物到达
				headerType = 10;
				//缴纳定金
				tradingDepositInfo.setVisibility(View.GONE);
				break;
			case 9: //等待卖车方交款
				headerType = 11;
				break;
			case 10: //等待买车方收车
				headerType = 12;
				break;
			case 11: //等待确认收到货款
				headerType = 13;
				break;
			case 91: //订单失效
				headerType = 15;
				break;
			// Statuses -1 and -2 share headerType 14.
			case -1:
				headerType = 14;
				break;
			case -2:
				headerType = 14;
				break;
			case 200: //原订单取消，等待创建换车订单
				headerType = 16;
				break;
			case 201: //原买车方订单取消，等待发起解约申请
				headerType = 17;
				break;
			case 202: //原卖车方订单取消，等待发起解约申请
				// This header type equals bottom option 180 in bottomOptionCallBack, the signing
				// action that returns RESULT_OK to the caller.
				headerType = 180;
				break;
			default:
				break;
		}
		// 初始化头部样式
		tradingHeaderView.initHeaderView(headerType);
		tradingCarInfo.initTradingCarView(headerType, currentUserType);
		tradingDepositInfo.initDepositInfo(headerType);
		tradingLogisticsInfo.initLogisticsInfo(headerType, currentUserType);
		tradingOptionalInfo.initOptionalInfo(headerType, currentUserType);
		tradingOtherInfo.initOtherInfo(headerType, currentUserType);
		tradingDepositInfo_seller.initDepositInfo(headerType, currentUserType);
		tradingAccountRecipt.initAccountInfo(headerType, currentUserType);
		tradingLogisticsSellerInfo.initLogisticsSellerInfo(headerType, currentUserType);
		tradingCarPhotoInfo.initCarPhotoInfo(headerType, currentUserType);
		tradingOtherInfo_seller.initOtherInfo(headerType, currentUserType);
		// The deposit statuses are given to the bottom menu before initBottomMenu builds its
		// buttons.
		tradingBottomMenu.setDepositStatus(orderDetail.getDis_count().getBuyer_status(), orderDetail.getDis_count().getSeller_status());
		tradingBottomMenu.initBottomMenu(headerType, currentUserType, orderDetail.getOrder_info().getLoan_type(), orderDetail);
		tradingAccountInfo.initAccountInfoData(orderDetail.getOrder_info());
		tradingCarInfo.initCarInfoData(orderDetail);
		tradingDepositInfo.initDepositData(orderDetail.getDis_count());
		tradingLogisticsInfo.setLogisticsInfo(orderDetail);
		// Both logistics panels call areaCallBack to pick a destination, and onMessage later
		// passes the choice to both.
		tradingLogisticsInfo.setTradingAreaCallBack(this);
		tradingOptionalInfo.setOptionalInfo(orderDetail);
		tradingOtherInfo.setOtherInfo(orderDetail);
		tradingDepositInfo_seller.setDepositData(orderDetail.getDis_count());
		tradingAccountRecipt.setAccountRecipt(orderDetail);
		tradingLogisticsSellerInfo.setLogisticsSellerInfo(orderDetail);
		tradingLogisticsSellerInfo.setTradingAreaCallBack(this);
		// Only the VIN attachment list goes to the photo panel; photos edited there come back
		// through request code 156 in onActivityResult.
		tradingCarPhotoInfo.setCarPhotoInfo(orderDetail.getCar_info().getVinattachsarr());
		tradingOtherInfo_seller.setOtherInfo(orderDetail);
	}

	/**
	 * 网络请求:获取账户信息
	 */
	public void getAccountList() {
		HashMap<String, String> params = new HashMap<String, String>();
		final String reqUrl = "https://app.tradehost.example/index.php/api/Olorder/receiptAccountList";
		OkHttpHelper.getInstance().get(reqUrl, params, new OkCallback() {
			@Override
			public Object parseNetworkResponses(String response, int id) throws Exception {
				// The dialog is dismissed here, while the body is still being parsed, rather than
				// in onResponse.
				smallDialog.dismiss();
				if (!StringUtil.isNotEmpty(response)) return null;
				// The raw string is passed on unchanged and parsed into ModelBankList in
				// onResponse; only status 1 updates the account list.
				return response;
			}

			@Override
			public void onResponse(Object response, int id) {
				if (response == null) return;
				ModelBankList modelBankList = new Gson().fromJson(response.toString(), ModelBankList.class);
				if (modelBankList.getStatus() == 1) tradingAccountRecipt.setAccountList(modelBankList.getData());
			}

			@Override
			public void onError(Call call, Exception e, int id) {
			}
		});
	}


	/**
	 * 在线交易订单详情页底部按钮功能
	 *
	 * @param type 功能类型
	 */
	@Override
	public void bottomOptionCallBack(int type) {
		// The type codes come from TradingBottomMenu. Most actions restart this screen through
		// refreshActivity when TradingMenuOptionFunction reports success.
		switch (type) {
			case 180:
				// Signs with value 1, then returns RESULT_OK to the caller and closes without
				// restarting.
				menuOption.signCon(order_id, 1, new TradingMenuOptionCallBack() {
					@Override
					public void menuOptionCallBack() {
						setResult(RESULT_OK);
						finish();
					}
				});
				break;
			case 7:
				// Gathers the buyer-side editable fields from four panels into one map keyed by
				// order_id before submitting buyUpdate.
				HashMap<String, String> updataParams = new HashMap<String, String>();
				updataParams.put("order_id", order_id);
				tradingCarInfo.updataVerifyParam(updataParams);
				tradingLogisticsInfo.updateVerifyParam(updataParams);
				tradingOptionalInfo.updateVerifyParam(updataParams);
				tradingOtherInfo.updateVerifyParam(updataParams);
				menuOption.buyUpdate(updataParams, new TradingMenuOptionCallBack() {
					@Override
					public void menuOptionCallBack() {
						refreshActivity();
					}
				});
				break;
			case 3:
				menuOption.buyerCancelOrder(order_id, 1, new TradingMenuOptionCallBack() {
					@Override
					public void menuOptionCallBack() {
						refreshActivity();
					}
				});
				break;
			case 21:
				menuOption.cancelOrder(order_id, 2, new TradingMenuOptionCallBack() {
					@Override
					public void menuOptionCallBack() {
						refreshActivity();
					}
				});
				break;
			case 9:
				// The seller-side counterpart of option 7: four seller panels add their fields
				// before sellerUpdate is called.
				HashMap<String, String> updataSellerParams = new HashMap<String, String>();
				updataSellerParams.put("order_id", order_id);
				tradingAccountRecipt.updateVerifyParam(updataSellerParams);
				tradingLogisticsSellerInfo.updateVerifyParam(updataSellerParams);
				tradingCarPhotoInfo.updataVerifyParam(updataSellerParams);
				tradingOtherInfo_seller.updateVerifyParam(updataSellerParams);
				menuOption.sellerUpdate(updataSellerParams, new TradingMenuOptionCallBack() {
					@Override
					public void menuOptionCallBack() {
						refreshActivity();
					}
				});
				break;
			case 4:
				menuOption.buyerCancelOrder(order_id, 2, new TradingMenuOptionCallBack() {
					@Override
					public void menuOptionCallBack() {
						refreshActivity();
					}
				});
				break;
			case 10:
				// Options 10 and 8 both call submitsignature and differ only in the value passed
				// (1 or 3).
				menuOption.submitsignature(order_id, 1, new TradingMenuOptionCallBack() {
					@Override
					public void menuOptionCallBack() {
						refreshActivity();
					}
				});
				break;
			case 8:
				menuOption.submitsignature(order_id, 3, new TradingMenuOptionCallBack() {
					@Override
					public void menuOptionCallBack() {
						refreshActivity();
					}
				});
				break;
			case 5:
				menuOption.sellerReceipt(order_id, new TradingMenuOptionCallBack() {
					@Override
					public void menuOptionCallBack() {
						refreshActivity();
					}
				});
				break;
			case 6:
				// Opens the order-completion screen; a RESULT_OK result with request code 1, 2 or
				// 3 refreshes this screen.
				OrderPerfectActivity.startActivity(this, order_id, 2);
				break;
			case 17:
				menuOption.confirm_Receivables(order_id, new TradingMenuOptionCallBack() {
					@Override
					public void menuOptionCallBack() {
						refreshActivity();
					}
				});
				break;
			case 18:
				menuOption.confirm_getcar(order_id, new TradingMenuOptionCallBack() {
					@Override
					public void menuOptionCallBack() {
						refreshActivity();
					}
				});
				break;
			case 20:
				// A reminder only; the screen is not reloaded afterwards.
				menuOption.remindSigners(order_id, currentUserType);
				break;
			case 11:
				PayDesopitActivity.startActivity(this, order_id, 3, "buy");
				break;
			case 12:
				PayDesopitActivity.startActivity(this, order_id, 3, "sale");
				break;
			case 14:
				// Reopens with activity_type 1, so the new instance shows status 200 and
				// headerType 16. Option 13 does the same with 2, which gives 201 and headerType
				// 17.
				startActivity(this, order_id, 1, 1);
				finish();
				break;
			case 13:
				startActivity(this, order_id, 2, 1);
				finish();
				break;
			case 15:
				// Passes the loaded olDetail, which is set by the time the bottom menu exists.
				DApplyActivity.startActivity(this, olDetail, 1);
				break;
		}
	}

	private void refreshActivity() {
		// Reloads by starting a new instance with request code 1 and closing this one. No
		// activity_type is passed, so any earlier override is dropped.
		startActivity(this, order_id, 1);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 1 to 3 mean a child screen changed the order, so it is reloaded. Code 156
		// carries the photo list selected for the photo panel.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1:
				case 2:
				case 3:
					refreshActivity();
					break;
				case 156:
					// The extra is cast to a raw List and handed to the photo panel as it is.
					List photos = (List) data.getSerializableExtra("select_service_result");
					tradingCarPhotoInfo.setPopupEditPhotos(photos);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void areaCallBack() {
		// Opens the area picker; its selection arrives later through onMessage.
		AreaActivity.startActivity(this, "目的地");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Delivered on the main thread, so both logistics panels can update their views directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessage(ModelPostCity city) {
		tradingLogisticsInfo.setAreaData(city);
		tradingLogisticsSellerInfo.setAreaData(city);
	}

	public void previewContract() {
		HashMap<String, String> updataSellerParams = new HashMap<String, String>();
		updataSellerParams.put("order_id", order_id);
		// 等待交接单证时带上卖车方填写的信息
		if (olDetail.getOrder_info().getStatus() == 4) {
			tradingAccountRecipt.updateVerifyParam(updataSellerParams);
			tradingLogisticsSellerInfo.updateVerifyParam(updataSellerParams);
			tradingOtherInfo_seller.updateVerifyParam(updataSellerParams);
		}
		Intent intent = new Intent(this, BrowerActivity.class);
		BrowerEntity entity = new BrowerEntity();
		// The parameter map is turned into a query string by UrlUtils.strToRrl and appended to the
		// preview endpoint.
		entity.setUrl("https://app.tradehost.example/index.php/api/Olorder/previewXsCon?" + UrlUtils.strToRrl(updataSellerParams));
		intent.putExtra("data", entity);
		startActivity(intent);
	}

	@Override
	public HashMap<String, String> getValus() {
		HashMap<String, String> updataSellerParams = new HashMap<String, String>();
		updataSellerParams.put("order_id", order_id);
		return updataSellerParams;
	}
}
