/*
 * Shows one settlement bill. The id passed in the intent is fetched from the server, the bill
 * fields are written into a list header and footer, and each vehicle in the bill becomes one
 * expandable group with a single detail child. initView inflates and attaches the header and
 * footer before the first request so that the response handler can fill them. requestDetail runs
 * there and again on each onResume, and it rebuilds list and dataset from scratch each time. The
 * bottom bar offers cancelling the bill (a confirmed post that finishes the activity on success)
 * and a submit action that opens DRefundListActivity. The download row opens an email popup whose
 * confirm posts a download request for the same id.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.popup.TopEmailPupupOrder;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelSettlementDetail;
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

public class DOrderSettlementDetail extends BaseActivity {

	@BindView(R.id.pop_view)
	View address_view;
	@BindView(R.id.list_jiesuan_detail)
	ExpandableListView mListJiesuan;
	@BindView(R.id.tv_back)
	TextView tv_back;
	@BindView(R.id.tv_title)
	TextView tv_title;
	/**
	 * These fields are not bound by annotation: they live in the list header or footer view and
	 * are looked up by hand in initView after those views are inflated.
	 */
	TextView accout_name;
	TextView bank_name;
	TextView bank_num;
	TextView txt_copy;

	private String settId;
	Activity aty;
	View view;

	RelativeLayout rl_download;
	@BindView(R.id.sum_money)
	TextView sum_money;
	TextView arrive_date;
	TextView chengyun;
	TextView wuliu_money;
	TextView weituo_service;
	TextView shou_weituo_service;
	LinearLayout ly_repay_info;
	ApplySettltmentDetailAdapter mAdapter;
	@BindView(R.id.rl_bottom)
	LinearLayout rl_bottom;
	@BindView(R.id.rl1)
	RelativeLayout rl1;
	@BindView(R.id.rl_submit)
	RelativeLayout rl_submit;

	/**
	 * Holds the group titles in display order, and each entry is also a key of dataset. Both
	 * collections are cleared and filled together so that every position in list resolves to a car
	 * in dataset.
	 */
	ArrayList<String> list = new ArrayList<>();
	/**
	 * A HashMap keeps no order, so list holds the order and the adapter always reaches a car
	 * through list.get(i).
	 */
	private Map<String, ModelSettlementDetail.AppleSettlement.CarInfoDetail> dataset = new HashMap<>();
	ArrayList<ModelSettlementDetail.AppleSettlement.CarInfoDetail> entitys;
	/**
	 * Holds the last parsed detail response. It is null until the first response arrives and is
	 * replaced on every reload; the cancel and submit handlers check it before use.
	 */
	ModelSettlementDetail model;
	TextView settlement_num;
	TextView settlement_info;
	TextView settlement_money;
	TextView settlement_money_youhui;
	TextView settlement_money_shiji;
	TextView settlement_date;
	TopEmailPupupOrder mtopEmailPupup;
	SmallDialog smallDialog;
	@BindView(R.id.no_network)
	View no_network;
	LinearLayout ly;

	/**
	 * 详情
	 */
	public static void startActivity(Activity rootActivity, String id) {
		Intent intent = new Intent(rootActivity, DOrderSettlementDetail.class);
		intent.putExtra("id", id);
		rootActivity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		aty = this;
		initView();
	}

	private void initView() {

		// 未联网时
		if (!NetworkUtils.isNetwork(aty)) {
			no_network.setVisibility(View.VISIBLE);
			mListJiesuan.setVisibility(View.GONE);
			rl_bottom.setVisibility(View.GONE);
		}

		// 标题
		tv_title.setText("结算单详情");
		// 取消结算
		sum_money.setText("取消结算");

		// The dialog is created before requestDetail is called further down, because the request
		// shows it at once.
		smallDialog = new SmallDialog(aty);
		mtopEmailPupup = new TopEmailPupupOrder(aty);
		entitys = new ArrayList<>();

		// 布局
		View inflate = getLayoutInflater().inflate(
				R.layout.activity_order_settlement_detail_input, null);
		View foot = getLayoutInflater().inflate(
				R.layout.activity_order_settlement_detail_input_download, null);
		rl_download = (RelativeLayout) foot.findViewById(R.id.rl_download);
		view = foot.findViewById(R.id.view);

		// The header and footer are added before any adapter is set. Their child views are found
		// once here and refilled on every reload.
		mListJiesuan.addHeaderView(inflate);
		mListJiesuan.addFooterView(foot);


		// 通过邮箱发送
		mtopEmailPupup
				.setOnConfirmclickListener(new TopEmailPupupOrder.onConfirmclickListenerEmail() {
					@Override
					public void onConfirmOnclick(String email) {
						requestService(email);
					}
				});

		// 点击下载触发事件
		rl_download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int[] pos = new int[2];
				address_view.getLocationInWindow(pos);
				// Sizes the popup to fill from the top of address_view down to the screen bottom.
				// For example, a view at y=200 on a 1920-pixel screen gives a 1720-pixel popup
				// placed at y=200.
				mtopEmailPupup
						.setHeight(DisplayUtil.getScreenHeight() - pos[1]);
				mtopEmailPupup.showAtLocation(getWindow().getDecorView(),
						Gravity.TOP, 0, pos[1]);

			}
		});

		settlement_info = (TextView) inflate
				.findViewById(R.id.settlement_info);
		settlement_date = (TextView) inflate
				.findViewById(R.id.settlement_date);
		settlement_num = (TextView) inflate.findViewById(R.id.settlement_num);
		settlement_money = (TextView) inflate
				.findViewById(R.id.settlement_money);
		settlement_money_youhui = (TextView) inflate
				.findViewById(R.id.settlement_money_youhui);
		settlement_money_shiji = (TextView) inflate
				.findViewById(R.id.settlement_money_shiji);
		weituo_service = (TextView) inflate.findViewById(R.id.weituo_service);
		shou_weituo_service = (TextView) inflate
				.findViewById(R.id.shou_weituo_service);
		ly_repay_info = (LinearLayout) inflate
				.findViewById(R.id.ly_repay_info);
		accout_name = (TextView) inflate.findViewById(R.id.accout_name);
		bank_name = (TextView) inflate.findViewById(R.id.bank_name);
		bank_num = (TextView) inflate.findViewById(R.id.bank_num);
		txt_copy = (TextView) inflate.findViewById(R.id.txt_copy);
		txt_copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Copies only when all three account fields are non-empty. The clipboard text puts
				// name, bank and number on separate labelled lines.
				if (StringUtil.isNotEmpty(model.getData().getAccount_name()) && StringUtil.isNotEmpty(model.getData().getAccount_bank())
						&& StringUtil.isNotEmpty(model.getData().getAccount_num())) {
					String accountInfo = "账户名称:" + model.getData().getAccount_name() + "\n开户行:" + model.getData().getAccount_bank() + "\n账号:" + model.getData().getAccount_num();
					ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cm.setText(accountInfo);
					ToastUtils.showToastBottom("复制成功");
				}
			}
		});

		ly = (LinearLayout) foot.findViewById(R.id.ly);
		arrive_date = (TextView) foot.findViewById(R.id.arrive_date);
		chengyun = (TextView) foot.findViewById(R.id.chengyun);
		wuliu_money = (TextView) foot.findViewById(R.id.wuliu_money);

		// The same id is used for the detail request here, on each resume, and for the email
		// download request.
		settId = getIntent().getStringExtra("id");
		// 请求数据
		requestDetail(settId);

		// 签名
		IsSignatureTool.isSignature(false,
				new IsSignatureTool.OnSkipListener() {
					@Override
					public void onSkip() {

					}

					@Override
					public void onGone() {
						rl_bottom.setVisibility(View.GONE);
					}
				});

	}

	/**
	 * 按钮点击
	 */
	@OnClick({R.id.cancle_extension,R.id.rl_submit,R.id.tv_back})
	public void onClick(View view) {

		switch (view.getId()) {
            // Cancel asks for confirmation first. The model check inside the positive button stops
            // the cancel request from being sent before the detail has loaded.
            case R.id.cancle_extension:
                // 弹框
                new AlertDialog.Builder(context)
                        .setMessage("您确认要取消么？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 取消结算
                                if (model == null || model.getData() == null) {
                                    return;
                                }
                                cancleSettlement(model.getData().getId() + "");
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
				break;
            case R.id.rl_submit:
				// Submit opens DRefundListActivity with the bill id from the model and the value
				// 1, the same number onActivityResult checks as its request code.
				if (model == null || model.getData() == null) {
					break;
				}
				DRefundListActivity.startActivity(aty, model.getData().getId() + "", 1);
				break;
			case R.id.tv_back:
				finish();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result with request code 1 hides the bottom bar. Nothing in this class makes
		// rl_bottom visible again once hidden, so the reload in onResume does not bring it back.
		if (resultCode == RESULT_OK){
			if (requestCode == 1){
				rl_bottom.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Posts the email together with settId and fixed order_type and type values. On status 1 the
	 * popup is dismissed; otherwise it stays open. The server's msg is toasted in both cases, and
	 * JSON parse errors are only printed.
	 */
	public void requestService(String email) {
		smallDialog.shows();
		Map<String, String> params = new HashMap<>();
		params.put("email", "" + email);
		params.put("order_type", "1");
		params.put("type", "0");
		params.put("id", settId);
		OkHttpHelper.getInstance().post("https://app.example/index.php/dapi/Bill/downloadBill", params, new OkCallback() {
			@Override
			public Object parseNetworkResponses(String response, int id) throws Exception {
				// Runs for every non-error response before onResponse, so the dialog closes here.
				// An empty body becomes null, which onResponse treats as nothing to do.
				smallDialog.dismiss();
				if (StringUtil.isNotEmpty(response)) {
					return response;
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

				if (response == null) {
					return;
				}
				try {
					JSONObject json = new JSONObject(response.toString());
					if (json.optInt("status") == 1) {
						ToastUtils.showLongToast(json.optString("msg"));
						mtopEmailPupup.dismiss();
					} else {
						ToastUtils.showLongToast(json.optString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Parses the whole response into ModelSettlementDetail with Gson. Only when the top-level
	 * status is 1 does it fill the header, footer and groups; any other status leaves the previous
	 * content on screen.
	 */
	public void requestDetail(String settId) {
		smallDialog.shows();
		Map<String, String> params = new HashMap<>();
		params.put("id", settId);
		OkHttpHelper.getInstance().get("https://app.example/index.php/kapi/Bill/billDetail", params, new OkCallback() {
			@Override
			public Object parseNetworkResponses(String response, int id) throws Exception {
				smallDialog.dismiss();
				if (StringUtil.isNotEmpty(response)) {
					return response;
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
				if (response == null) {
					return;
				}
				model = new Gson().fromJson(response.toString(), ModelSettlementDetail.class);
				if (model.getStatus() == 1) {
					settlement_info
							.setText(model.getData().getBill_number());
					settlement_date.setText(model.getData().getRepayment_time());
					settlement_num
							.setText(model.getData().getOrder_number());
					settlement_money.setText(FormatTool.changeMoneyFormat(model
							.getData().getState_amount())
							+ "元");
					settlement_money_youhui.setText(FormatTool
							.changeMoneyFormat(model.getData()
									.getState_dis_amount())
							+ "元");
					settlement_money_shiji.setText(FormatTool
							.changeMoneyFormat(model.getData().getBill_money())
							+ "元");
					chengyun.setText(model.getData().getTransport_name());
					accout_name
							.setText(model.getData().getAccount_name());
					bank_name
							.setText(model.getData().getAccount_bank());
					bank_num.setText(model.getData()
							.getAccount_num());

					// 判断物流费
					if (model.getData().getTransport_price()
							.equals("0")) {
						ly.setVisibility(View.GONE);
					} else {
						ly.setVisibility(View.VISIBLE);
					}

					wuliu_money.setText(FormatTool.changeMoneyFormat(model
							.getData().getTransport_price())
							+ "元");
					arrive_date.setText(model.getData()
							.getFinish_time());
					weituo_service.setText(model
							.getData().getEntrustment_name());
					shou_weituo_service.setText(model
							.getData()
							.getSufferentrustment_name());
					// 车辆信息
					if (model.getData().getCarinfo() != null && model.getData().getCarinfo().size() > 0) {
						// 重新请求时清空旧数据
						list.clear();
						dataset.clear();
						// Builds keys from the position, so three cars give "车辆1-车辆信息" through
						// "车辆3-车辆信息". The keys stay unique even if two cars carry identical data.
						for (int i = 0; i < model.getData().getCarinfo()
								.size(); i++) {
							list.add("车辆" + (i + 1) + "-车辆信息");
							dataset.put(
									"车辆" + (i + 1) + "-车辆信息",
									model.getData().getCarinfo()
											.get(i));
						}
						// A new adapter is set on each load and only the first group is expanded.
						// The default group indicator is removed because getGroupView draws its
						// own arrow icon.
						mAdapter = new ApplySettltmentDetailAdapter();
						mListJiesuan.setAdapter(mAdapter);
						mListJiesuan.expandGroup(0);
						mListJiesuan.setGroupIndicator(null);
					} else {
						list.clear();
						dataset.clear();
						// With no cars the adapter is still replaced, so groups from an earlier
						// load disappear.
						mAdapter = new ApplySettltmentDetailAdapter();
						mListJiesuan.setAdapter(mAdapter);
						mListJiesuan.setGroupIndicator(null);
					}

					// 根据结算单状态显示按钮
					if (model.getData().getStatus() == 1) {
						// 显示提交按钮
						rl_submit.setVisibility(View.VISIBLE);
					} else if (model.getData().getStatus() == 2) {
						rl_submit.setVisibility(View.GONE);
					} else if (model.getData().getStatus() == 3 || model.getData().getStatus() == 4){
						rl_bottom.setVisibility(View.GONE);
					}
				}
			}
		});

	}

	/**
	 * Reads list and dataset directly at draw time, so those collections must already hold the new
	 * data when setAdapter is called. Every group has exactly one child showing that car's full
	 * details.
	 */
	class ApplySettltmentDetailAdapter extends BaseExpandableListAdapter {

		@Override
		public int getGroupCount() {
			return dataset.size();
		}

		@Override
		public int getChildrenCount(int i) {
			return 1;
		}

		@Override
		public Object getGroup(int i) {
			return dataset.get(list.get(i));
		}

		@Override
		public Object getChild(int i, int i1) {
			// Group and child both return the same car object, because the single child is a
			// detail view of its group.
			return dataset.get(list.get(i));
		}

		@Override
		public long getGroupId(int i) {
			return i;
		}

		@Override
		public long getChildId(int i, int i1) {
			return i1;
		}

		/**
		 * Ids are just positions, so they are not stable across reloads.
		 */
		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int i, boolean isExpanded, View convertView,
								 ViewGroup viewGroup) {
			// Inflates the row and creates its holder only for a new view; a recycled view reuses
			// the holder stored in its tag.
			if (convertView == null) {
				convertView = View.inflate(aty,
						R.layout.activity_order_settlement_detail_parent_item,
						null);
				ViewHolder holder = new ViewHolder();
				holder.mCarInfoDetail = (TextView) convertView
						.findViewById(R.id.settlement_car_info);
				holder.mDown = (ImageView) convertView.findViewById(R.id.down);
				convertView.setTag(holder);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.mCarInfoDetail.setText(list.get(i));
			// The expanded flag picks the expanded or collapsed icon.
			if (isExpanded) {
				holder.mDown.setImageResource(R.mipmap.icon_zhankai);
			} else {
				holder.mDown.setImageResource(R.mipmap.icon_shouqi);
			}
			return convertView;
		}

		@Override
		public View getChildView(int groupposition, int childposition,
								 boolean b, View convertView, ViewGroup viewGroup) {
			if (convertView == null) {
				convertView = View.inflate(aty,
						R.layout.activity_order_settlement_detail_item, null);
				ViewHolder holder = new ViewHolder();
				holder.mCarNameDetail = (TextView) convertView
						.findViewById(R.id.settlement_name);
				holder.mCarDecorateDetail = (TextView) convertView
						.findViewById(R.id.settlement_decorate);
				holder.mCarJiaDetail = (TextView) convertView
						.findViewById(R.id.settlement_car_jia);
				holder.mCarKurongDetail = (TextView) convertView
						.findViewById(R.id.settlement_kurong);
				holder.mCarDayDetail = (TextView) convertView
						.findViewById(R.id.settlement_day_num);
				holder.mCarFeilvDetail = (TextView) convertView
						.findViewById(R.id.settlement_feilv);
				holder.mCarFeiyongDetail = (TextView) convertView
						.findViewById(R.id.settlement_feiyong);
				holder.mCarChaoqiFeiyongDetail = (TextView) convertView
						.findViewById(R.id.settlement_chaoqi_feiyong);
				holder.mCarFeiyongSumDetail = (TextView) convertView
						.findViewById(R.id.settlement_feiyong_sum);
				holder.mCarTaishuDetail = (TextView) convertView
						.findViewById(R.id.settlement_taishu);
				holder.mCarCunchuDetail = (TextView) convertView
						.findViewById(R.id.settlement_cunchu);
				holder.mCarFuwuDetail = (TextView) convertView
						.findViewById(R.id.settlement_fuwu);
				holder.mCarSumfuwuDetail = (TextView) convertView
						.findViewById(R.id.settlement_sum_fuwu);
				holder.feiyong_info = (TextView) convertView
						.findViewById(R.id.feiyong_info);
				holder.cangchu_info = (TextView) convertView
						.findViewById(R.id.cangchu_info);
				holder.view_fenge = convertView
						.findViewById(R.id.view_fenge);
				holder.ll_overdue_day = (LinearLayout) convertView.findViewById(R.id.ll_chaoqi_day);
				holder.overdue_days = (TextView) convertView.findViewById(R.id.settlement_chaoqi_day);
				convertView.setTag(holder);
			}
			// Every label is read from the car behind list.get(groupposition). Money values pass
			// through FormatTool.changeMoneyFormat and then get the 元 suffix appended.
			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.mCarNameDetail.setText(dataset.get(list.get(groupposition))
					.getName());
			holder.mCarDecorateDetail.setText("外观内饰："
					+ dataset.get(list.get(groupposition))
					.getColor_appearance()
					+ "/"
					+ dataset.get(list.get(groupposition)).getColor_interior());
			holder.mCarJiaDetail.setText("车架号："
					+ dataset.get(list.get(groupposition)).getFrame_number());
			holder.mCarKurongDetail.setText(FormatTool.changeMoneyFormat(dataset
					.get(list.get(groupposition)).getSingal_money())
					+ "元");
			holder.mCarDayDetail.setText(dataset.get(list.get(groupposition))
					.getDay() + "天");
			holder.mCarFeilvDetail.setText(dataset.get(list.get(groupposition)).getBill_rate());
			holder.mCarFeiyongDetail.setText(FormatTool.changeMoneyFormat(dataset
					.get(list.get(groupposition)).getMoney())
					+ "元");
			holder.mCarChaoqiFeiyongDetail.setText(FormatTool.changeMoneyFormat(dataset
					.get(list.get(groupposition)).getOverdue())
					+ "元");
			holder.mCarFeiyongSumDetail.setText(FormatTool.changeMoneyFormat(dataset
					.get(list.get(groupposition)).getTotal())
					+ "元");
			holder.mCarCunchuDetail.setText(FormatTool.changeMoneyFormat(dataset
					.get(list.get(groupposition)).getStore_price())
					+ "元");
			holder.mCarFuwuDetail.setText(FormatTool.changeMoneyFormat(dataset
					.get(list.get(groupposition)).getService_price())
					+ "元");
			holder.mCarSumfuwuDetail.setText(FormatTool.changeMoneyFormat(dataset
					.get(list.get(groupposition)).getService_total())
					+ "元");
			// The overdue row is hidden only for the exact string "0"; otherwise the day count is
			// shown followed by 天.
			if (dataset.get(list.get(groupposition)).getOverdue_days().equals("0")) {
				holder.ll_overdue_day.setVisibility(View.GONE);
			} else {
				holder.ll_overdue_day.setVisibility(View.VISIBLE);
				holder.overdue_days.setText(dataset.get(list.get(groupposition)).getOverdue_days() + "天");
			}
			holder.feiyong_info.setText("车辆" + (groupposition + 1)
					+ "-费用信息");
			holder.cangchu_info.setText("车辆" + (groupposition + 1) + "-仓储信息");

			// The divider is hidden under the last car. For example, with three cars, group index
			// 2 has no divider.
			if (groupposition == list.size() - 1) {
				holder.view_fenge.setVisibility(View.GONE);
			} else {
				holder.view_fenge.setVisibility(View.VISIBLE);
			}
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int i, int i1) {
			return false;
		}

	}

	/**
	 * One holder type serves both row kinds: group rows fill mCarInfoDetail and mDown, and child
	 * rows fill the detail fields.
	 */
	public static class ViewHolder {

		TextView mCarDecorateDetail;
		TextView mCarInfoDetail;
		TextView mCarNameDetail;
		TextView mCarJiaDetail;
		TextView mCarKurongDetail;
		TextView mCarDayDetail;
		TextView mCarFuwuDetail;
		TextView mCarSumfuwuDetail;
		TextView mCarTaishuDetail;
		TextView mCarCunchuDetail;
		TextView mCarFeilvDetail;
		TextView mCarFeiyongDetail;
		TextView mCarChaoqiFeiyongDetail;
		TextView mCarFeiyongSumDetail;
		TextView feiyong_info;
		TextView cangchu_info;
		TextView overdue_days;
		ImageView mDown;
		View view_fenge;
		LinearLayout ll_overdue_day;

	}

	/**
	 * Reloads the detail on every resume, including the first one right after onCreate. The
	 * handler clears list and dataset before refilling them, so repeated loads do not add
	 * duplicate groups.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		requestDetail(settId);
	}

	/**
	 * Supplies the activity layout to the base class; the header, footer and row layouts are
	 * separate and inflated in this class.
	 */
	@Override
	protected int setLayoutId() {
		return R.layout.activity_order_settlement_detail;
	}


	/**
	 * 取消结算
	 */

	public void cancleSettlement(String id) {
		smallDialog.shows();
		Map<String, String> params = new HashMap<>();
		params.put("id", id + "");
		OkHttpHelper.getInstance().post("https://app.example/index.php/dapi/Bill/cancelBill", params, new OkCallback() {
			@Override
			public Object parseNetworkResponses(String response, int id) throws Exception {
				smallDialog.dismiss();
				if (StringUtil.isNotEmpty(response)) {
					return response;
				} else {
					return null;
				}
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				smallDialog.dismiss();
				ToastUtils.showLongToast("网络异常，请稍后重试");
			}

			@Override
			public void onResponse(Object response, int id) {
				if (response == null) {
					return;
				}
				try {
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
		});
	}
}
