/*
 * Shows a paged, pull-to-refresh list of messages for one message category passed in the launching
 * Intent, and opens the screen each tapped message's type names. onCreate runs initData before
 * initView, so the first page request is sent before the adapter, empty view and listeners are set
 * up. pageIndex is shared state: load-more raises it, pull-to-refresh and refresh() reset it to 1,
 * and the response handler of getMessageList uses it to decide whether to replace or append the
 * list. Tapping a message and the mark-all-read button both send a request, and on a status of 1
 * each reloads from page 1.
 */
package com.tordavex.car.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.ui.InfoAuthenticationActivity;
import com.tordavex.car.authentication.ui.SignFinishActivity;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.adapter.MessageAdapter;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelMessage;
import com.tordavex.car.home.model.ModelMsgClassify;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.orderFinance.ui.DApplyCompleteInfoActivity;
import com.tordavex.car.orderFinance.ui.DOrderExtensionDetail;
import com.tordavex.car.orderFinance.ui.DOrderSettlementDetail;
import com.tordavex.car.orderFinance.ui.DWaybillDetail;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.ui.WareApplySettlementDetail;
import com.tordavex.car.warehouseFinance.ui.WareExtensionSettlementDetail;
import com.tordavex.car.warehouseFinance.ui.WareMySignature;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class NewMessageActivity extends BaseActivity {

	@BindView(R.id.listview)
	SwipeRefreshListView listview;
	@BindView(R.id.no_network)
	View no_network;
	@BindView(R.id.tv_title)
	TextView tv_title;
	/**
	 * One-based page number sent as "page"; load-more raises it, refresh sets it back to 1, and a
	 * failed request lowers it again if it is above 1.
	 */
	private int pageIndex = 1;
	private MessageAdapter adapter;
	private View emptyView;
	/**
	 * Accumulated messages: a page 1 response replaces it, later pages are appended, and the
	 * adapter is handed this list after every change.
	 */
	private ArrayList<ModelMessage.Message> list;
	/**
	 * Category read from the "MSG_CLASSIFY_DATA" extra; its classify value goes to the list and
	 * mark-all-read requests, and its title goes into the header.
	 */
	private ModelMsgClassify.DataBean mMsgClassifyModel;

	@Override
	protected int setLayoutId() {
		return R.layout.activity_new_msg_list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		initView();
	}

	public void initData() {
		// When the extra is absent the field stays null and no list request is made.
		if (getIntent() != null)
			mMsgClassifyModel = (ModelMsgClassify.DataBean) getIntent().getSerializableExtra("MSG_CLASSIFY_DATA");

		if (mMsgClassifyModel != null)
			getMessageList();
	}

	public void initView() {
		// Only shows the offline banner; nothing here hides it again, and list setup continues
		// either way.
		if (!NetworkUtils.isNetwork(context)) {
			no_network.setVisibility(View.VISIBLE);
		}
		tv_title.setText(mMsgClassifyModel.getTitle());
		list = new ArrayList<>();
		listview.setLoadAnimator(true);
		adapter = new MessageAdapter(context);
		listview.setAdapter(adapter);
		// A divider height of dip2px(0) leaves no gap between items.
		listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0));
		initEmptyView();
		initListener();
	}

	/**
	 * Built here but attached to the list only when page 1 comes back as null.
	 */
	private void initEmptyView() {
		emptyView = View.inflate(context, R.layout.emptyview, null);
		emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
		((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无消息");
	}

	@OnClick({R.id.tv_back, R.id.tv_clearing})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_back:
				finish();
				break;
			case R.id.tv_clearing:
				allReadMessage();
				break;
		}
	}

	private void allReadMessage() {
		if (mMsgClassifyModel == null)
			return;

		HashMap<String, String> params = new HashMap<>();
		// The category's classify value is sent under the key "type" for this request, and under
		// "classify" for the list request.
		params.put("type", mMsgClassifyModel.getClassify() + "");

		OkHttpHelper.getInstance().get("https://api.example/index.php/api/message/allRead", params, new OkCallback() {

			@Override
			public Object parseNetworkResponses(String s, int i) throws Exception {
				if (StringUtil.isNotEmpty(s)) {
					ModelBasic result = new Gson().fromJson(s, ModelBasic.class);
					if (result.getStatus() == 1) {
						ToastUtils.showLongToast("全部已读");
						if (mMsgClassifyModel != null)
							refresh();
					}
				}
				return null;
			}

			@Override
			public void onError(Call call, Exception e, int i) {

			}

			@Override
			public void onResponse(Object o, int i) {

			}
		});
	}

	public void initListener() {
		listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {

			@Override
			public void onListLoad() {
				// The page is raised before the request, so onError can step it back: on page 2,
				// load-more sends page 3, and a failure returns pageIndex to 2.
				pageIndex += 1;
				getMessageList();
			}
		});

		listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				pageIndex = 1;
				getMessageList();
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only ModelMessage.Message items are handled; any other item is ignored.
				Object o = parent.getItemAtPosition(position);
				if (o instanceof ModelMessage.Message) {
					ModelMessage.Message message = (ModelMessage.Message) o;
					// Types are compared ignoring case; a type with no branch opens nothing, but
					// the message is still marked read below.
					String type = message.getType();
					if ("WebView".equalsIgnoreCase(type)) {
						Intent intent = new Intent(context, BrowerActivity.class);
						// The URL is passed through replaceHttpToHttps and handed to
						// BrowerActivity inside a BrowerEntity under the "data" extra.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						BrowerEntity browerEntity = new BrowerEntity();
						browerEntity.setUrl(StringUtil.replaceHttpToHttps(message.getUrl()));
						intent.putExtra("data", browerEntity);
						startActivity(intent);
					} else if ("seller_order".equalsIgnoreCase(type)) {
						MySellerOrderListActivity.startActivity(context);
					} else if ("buyer_order".equalsIgnoreCase(type)) {
						MyBuyOrderListActivity.startActivity(context);
					} else if ("cimpanyMsg".equalsIgnoreCase(type)) {
						startActivity(new Intent(context, EnterpriseCertification.class));
					} else if ("employeeManagement".equalsIgnoreCase(type)) {
						startActivity(new Intent(context, EnterpriseCertification.class));
					} else if ("gotoKHSign".equalsIgnoreCase(type)) {//仓单客户资料提交签名
						startActivity(new Intent(context, WareMySignature.class));
					} else if ("gotoDHSign".equalsIgnoreCase(type)) {//仓单到货资料提交签名
						startActivity(new Intent(context, WareMySignature.class));
					} else if ("gotoKTSign".equalsIgnoreCase(type)) {//仓单客提资料提交签名
						startActivity(new Intent(context, WareMySignature.class));
					} else if ("gotoDTSign".equalsIgnoreCase(type)) {//仓单到提资料提交签名
						startActivity(new Intent(context, WareMySignature.class));
					} else if ("DDRperfectInfo".equalsIgnoreCase(type)) {//提交在线贷结算资料
						// Branches that open a detail screen pass the message's url_id as the
						// record id; this one also passes 1.
						DApplyCompleteInfoActivity.startActivity(context, message.getUrl_id(), 1);
					} else if ("TransPortIS".equalsIgnoreCase(type)) {//提交运单
						DWaybillDetail.startActivity(context, message.getUrl_id());
					} else if ("DdrState".equalsIgnoreCase(type)) {//在线贷申请结算
						DOrderSettlementDetail.startActivity(context, message.getUrl_id());
					} else if ("DdrExtendState".equalsIgnoreCase(type)) {//在线贷申请延期
						DOrderExtensionDetail.startActivity(context, message.getUrl_id());
					} else if ("KcrState".equalsIgnoreCase(type)) {//仓单申请结算
						WareApplySettlementDetail.startActivity(context, message.getUrl_id());
					} else if ("KcrExtendState".equalsIgnoreCase(type)) {//仓单申请延期
						// These branches build the Intent here and pass url_id under the "id"
						// extra, rather than calling a static starter.
						startActivity(new Intent(context, WareExtensionSettlementDetail.class).putExtra("id", message.getUrl_id()));
					} else if ("gotoManage".equalsIgnoreCase(type)) {//去分配人员
						startActivity(new Intent(context, EnterpriseCertification.class));
					} else if ("AuthRefund".equalsIgnoreCase(type)) {//审核未通过
						InfoAuthenticationActivity.startActivity(context);
					} else if ("AuthPass".equalsIgnoreCase(type)) {//审核通过
						SignFinishActivity.startActivity(context);
					} else if ("KcrPayState".equalsIgnoreCase(type)) {//仓单结算打款
						WareApplySettlementDetail.startActivity(context, message.getUrl_id());
					} else if ("KcrPayExtendState".equalsIgnoreCase(type)) {//仓单延期打款
						startActivity(new Intent(context, WareExtensionSettlementDetail.class).putExtra("id", message.getUrl_id()));
					}
					// Runs after whichever screen was opened, for every tapped message regardless
					// of type.
					checkMessage(message.getId());
				}
			}
		});
	}

	private void getMessageList() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", pageIndex + "");
		params.put("classify", mMsgClassifyModel.getClassify() + "");
		OkHttpHelper.getInstance().post("https://api.example/index.php/api/message/messageList", params, new OkCallback<ArrayList<ModelMessage.Message>>() {

			@Override
			public ArrayList<ModelMessage.Message> parseNetworkResponses(String response, int id) throws Exception {
				if (StringUtil.isNotEmpty(response)) {
					ModelMessage result = new Gson().fromJson(response, ModelMessage.class);
					if (result.getStatus() == 1) {
						return result.getData().getMsg_list();
					}
				}
				return null;
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				// Clears both spinners so a failed request does not leave the list stuck
				// refreshing or loading, and steps back a failed later page so it is asked again.
				if (pageIndex > 1) {
					pageIndex--;
				}
				listview.setRefreshing(false);
				listview.setLoading(false);
			}

			@Override
			public void onResponse(ArrayList<ModelMessage.Message> response, int id) {
				// Both the refresh and load-more indicators are cleared on any response, before
				// the page is handled.
				listview.setRefreshing(false);
				listview.setLoading(false);
				if (pageIndex == 1) {
					if (response != null) {
						// Page 1 replaces the list with the response itself; an empty but non-null
						// list empties the adapter without attaching the empty view.
						list = response;
						adapter.setMessageList(list);
					} else {
						if (list != null) {
							// Clearing keeps the same list object the adapter already holds, and
							// the empty view is attached.
							list.clear();
							adapter.setMessageList(list);
						}
						listview.setEmptyView(emptyView);
					}
				} else {
					if (response != null) {
						// Later pages append, so a first page of 10 and a second page of 10 leave
						// 20 messages in the adapter.
						list.addAll(response);
						adapter.setMessageList(list);
					} else {
						// A null result on a later page marks loading as completed, and pageIndex
						// stays at the page that returned nothing.
						listview.setLoadCompleted(true);
					}
				}

			}
		});
	}

	/**
	 * Marks one message read by its id; on status 1 it reloads from page 1 so the list reflects
	 * the change, and failures are ignored.
	 */
	private void checkMessage(String id) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);

		OkHttpHelper.getInstance().get("https://api.example/index.php/api/message/checkMessage", params, new OkCallback() {
			@Override
			public Object parseNetworkResponses(String s, int i) throws Exception {

				if (StringUtil.isNotEmpty(s)) {
					ModelBasic result = new Gson().fromJson(s, ModelBasic.class);
					if (result.getStatus() == 1) {
						refresh();
					}
				}

				return null;
			}

			@Override
			public void onError(Call call, Exception e, int i) {

			}

			@Override
			public void onResponse(Object o, int i) {

			}
		});
	}

	/**
	 * Resets to the first page and reloads; used after a message is marked read or all messages
	 * are marked read.
	 */
	public void refresh() {
		pageIndex = 1;
		getMessageList();
	}

}
