/*
 * Binds a list of vehicle orders into rows showing order number, date, amount, vehicle, warehouse,
 * status and car count, each with a sign button. Tapping the button first requests operator
 * information. Status 1 shows its text in a dialog whose positive button sends a notification
 * request. Any other result opens a signing screen chosen by order type. requestService posts a
 * cancel request and, on status 1, broadcasts "intent_filter_refresh" so listeners can reload. A
 * single SmallDialog created in the constructor is shown at the start of every request and
 * dismissed from that request's callbacks.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.orderFinance.ui.DElectronicsSignature;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelOrderSignature.CarInfo;
import com.tordavex.car.warehouseFinance.ui.WareElectronicsSignature;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签字列表adapter
 */
public class WareOrderSignatureListAdapter extends BaseAdapter {

	/**
	 * Cast to Activity when a signing screen is opened, so the adapter must be built with an
	 * Activity context.
	 */
	private Context context;
	/**
	 * Held by reference and may be null, in which case getCount reports 0 rows.
	 */
	private ArrayList<CarInfo> list;

	/**
	 * Shared progress dialog. Each request shows it, so overlapping requests all use this one
	 * instance.
	 */
	SmallDialog smallDialog;

	public WareOrderSignatureListAdapter(Context context, ArrayList<CarInfo> carList) {
		this.context = context;
		this.list = carList;
		smallDialog = new SmallDialog(context);
	}

	@Override
	public int getCount() {
		if (list != null) {
			return list.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Replaces the list reference and calls notifyDataSetChanged, so the ListView re-queries
	 * getCount and rebinds the visible rows.
	 */
	public void setData(ArrayList<CarInfo> carList) {
		this.list = carList;
		notifyDataSetChanged();
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Only a new row is inflated and given a ViewHolder tag. Recycled rows reuse the cached
		// views.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.activity_order_signature_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// The listener is set again on every bind, so a recycled row's button acts on its current
		// position rather than the one it was first built for.
		holder.order_sign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkMobileOperatorInfo(position);
			}
		});
		// Row texts are read directly from list by position, not through getItem.
		holder.order_sign_info_num.setText("订单号："+list.get(position).getOrder_number());
		holder.order_sign_date.setText(list.get(position).getCtime());
		// The money line is written only when money is non-null and order_type is 2 (库融) or 1
		// (垫资). Otherwise the money line is left empty.
		holder.order_sign_money.setText("");
		if (null != list.get(position).getMoney()) {
			if(list.get(position).getOrder_type() == 2) {
				holder.order_sign_money.setText("库融金额："+ FormatTool.changeMoneyFormat(list.get(position).getMoney()+"")+"元");
			}else if(list.get(position).getOrder_type() == 1) {
				holder.order_sign_money.setText("垫资金额："+ FormatTool.changeMoneyFormat(list.get(position).getMoney()+"")+"元");
			}
		}
		// Labels are concatenated with the raw getter values, so a null value appears as "null".
		holder.order_sign_info.setText("车辆信息："+list.get(position).getModel_name());
		holder.order_sign_cangku.setText("仓库："+list.get(position).getWarehouse_name());
		holder.order_sign_zhuangtai.setText(list.get(position).getStatus_name());
		holder.order_sign_num.setText("共" + list.get(position).getCar_num() + "辆");
		return convertView;
	}

	/**
	 * Sends the id as the string form field "id". A non-empty body is passed on as-is and an empty
	 * one becomes null, so onResponse does nothing.
	 */
	public void requestService(int id) {
		smallDialog.shows();
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("id", id + "");
		OkHttpHelper.getInstance().post("https://api.example/index.php/kapi/Bill/cancelBill",
				p, new OkCallback() {
					@Override
					public Object parseNetworkResponses(String response, int id) throws Exception {
						// The dialog is closed here during parsing, which is why onResponse does
						// not dismiss it.
						smallDialog.dismiss();
						if(StringUtil.isNotEmpty(response)) return response;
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
								JSONObject jsonObject = new JSONObject(response.toString());
								int resCode = jsonObject.optInt("status");
								String message = jsonObject.optString("msg");
								// Both branches toast the server's msg. Only status 1 also sends
								// the refresh broadcast.
								if (resCode == 1) {
									ToastUtils.showLongToast(message);
									context.sendBroadcast(new Intent().setAction("intent_filter_refresh"));
								} else {
									ToastUtils.showLongToast(message);
								}
							}catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

				});
	}

	/**
	 * position is captured so that, if the check does not return status 1, the matching order's
	 * signing screen opens.
	 */
	private void checkMobileOperatorInfo(final int position) {
		smallDialog.shows();
		OkHttpHelper.getInstance().get("https://api.example/index.php/api/Operator/checkMobileOperatorInfo", null, new OkCallback<String>() {
			@Override
			public String parseNetworkResponses(String response, int id) throws Exception {
				return response;
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				smallDialog.dismiss();
			}

			@Override
			public void onResponse(String response, int id) {
				smallDialog.dismiss();
				// An empty body ends the flow silently: no dialog and no navigation.
				if(StringUtil.isEmpty(response)) return;
				try {
					JSONObject obj = new JSONObject(response);
					// A missing status or any value other than 1 falls through to the signing
					// screen. Status 1 needs data.text, or a JSONException is logged and nothing
					// opens.
					if(obj.has("status") && obj.getInt("status") == 1){
						JSONObject data = obj.getJSONObject("data");
						String text = data.getString("text");
						showMobileOperatorDialog(text);
					}else{
						// Order type 2 opens WareElectronicsSignature and type 1 opens
						// DElectronicsSignature, each with the order id as a string and the
						// arguments 2 and 1. Any other type opens nothing.
						if(list.get(position).getOrder_type() == 2) {
							WareElectronicsSignature.startActivity((Activity) context, list.get(position).getOrder_id()+"",2,1);
						}else if(list.get(position).getOrder_type() == 1){
							DElectronicsSignature.startActivity((Activity) context, list.get(position).getOrder_id()+"", 2,1);
						}
					}
				}catch (JSONException e){
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Cancel only closes the dialog. The positive button triggers sendMessageApplyReport before
	 * dismissing.
	 */
	private void showMobileOperatorDialog(String text) {
		new AlertDialog.Builder(context).setTitle("运营商报告")
				.setMessage(text)
				.setPositiveButton("通知Ta上传", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						sendMessageApplyReport();
						dialog.dismiss();
					}
				})
				.setNegativeButton("取消", null).show();
	}

	private void sendMessageApplyReport() {
		smallDialog.shows();
		OkHttpHelper.getInstance().get("https://api.example/index.php/api/Operator/sendMessageApplyReport", null, new OkCallback<String>() {
			@Override
			public String parseNetworkResponses(String response, int id) throws Exception {
				// The body is parsed into ModelBasic and only its msg is passed on, so onResponse
				// receives that message text to toast.
				if(StringUtil.isEmpty(response)) return null;
				ModelBasic model = new Gson().fromJson(response, ModelBasic.class);
				return model.getMsg();
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				smallDialog.dismiss();
			}

			@Override
			public void onResponse(String response, int id) {
				smallDialog.dismiss();
				ToastUtils.showToastBottom(response);
			}
		});
	}
	/**
	 * Caches the row's eight TextViews so rebinding skips findViewById. order_sign is the
	 * clickable sign button.
	 */
	static class ViewHolder {
		TextView order_sign_info_num, order_sign_date, order_sign_money, order_sign_zhuangtai, order_sign_info, order_sign_cangku,
				order_sign_num, order_sign;
		public ViewHolder(View view) {
			order_sign_info_num = (TextView) view.findViewById(R.id.order_sign_info_num);
			order_sign_date = (TextView) view.findViewById(R.id.order_sign_date);
			order_sign_money = (TextView) view.findViewById(R.id.order_sign_money);
			order_sign_zhuangtai = (TextView) view.findViewById(R.id.order_sign_zhuangtai);
			order_sign_info = (TextView) view.findViewById(R.id.order_sign_info);
			order_sign_cangku = (TextView) view.findViewById(R.id.order_sign_cangku);
			order_sign_num = (TextView) view.findViewById(R.id.order_sign_num);
			order_sign = (TextView) view.findViewById(R.id.order_sign);
		}
	}
}
