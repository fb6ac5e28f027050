/*
 * Binds a list of custody records (ModelCustodyList.Custody) to rows showing the letter number,
 * time, car name, appearance, VIN, car count and sign-status text. Rows whose status is 1 get a
 * cancel button. Confirming its dialog sends a GET with the record's proc_id, and a response whose
 * status is 1 tells the registered OnListRefreshListener to reload. Every row's view button opens
 * DCustodyDetailActivity. Callers hand over data with setCarCustodyList and then call refresh. The
 * setter does not notify, and refresh(1) additionally hides each row's is_display section.
 */
package com.tordavex.car.orderFinance.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.orderFinance.ui.DCustodyDetailActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.callback.OnListRefreshListener;
import com.tordavex.car.warehouseFinance.model.ModelCustodyList;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class DCarCustodyListAdapter extends BaseAdapter {

	private Context context;
	private int type;
	private ArrayList<ModelCustodyList.Custody> list;
	/**
	 * Called from the network parse step after a successful cancel, so it must be set before any
	 * cancel is confirmed.
	 */
	private OnListRefreshListener callback;

	public DCarCustodyListAdapter(Context context, int type) {
		this.context = context;
		this.type = type;
	}

	public void setOnCustodyListRefreshListener(OnListRefreshListener callback) {
		this.callback = callback;
	}
	/**
	 * Display flag read in getView: 1 hides the is_display section of every row bound afterwards,
	 * and any other value leaves that section's visibility untouched.
	 */
	private int content;

	/**
	 * Stores the flag and calls notifyDataSetChanged, which is the only way this adapter redraws
	 * rows after setCarCustodyList.
	 */
	public void refresh(int content) {
		this.content = content;
		this.notifyDataSetChanged();
	}
	public void setCarCustodyList(ArrayList<ModelCustodyList.Custody> list) {
		// Keeps the caller's list by reference without notifying the view, so refresh must follow
		// for the rows to change.
		this.list = list;
	}

	@Override
	public int getCount() {
		// A list that was never set counts as empty, so the view shows no rows instead of failing.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// The layout is inflated once per recycled view, and the holder is cached in the tag so
		// rebinding skips the findViewById lookups.
		if (view == null) {
			view = View.inflate(context, R.layout.adapter_d_custody_list, null);

			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		Object obj = getItem(position);
		// instanceof also rejects the null that getItem returns when no list is set.
		if (obj instanceof ModelCustodyList.Custody) {
			final ModelCustodyList.Custody item = (ModelCustodyList.Custody) obj;

			holder.tv_custody_number.setText("委托函编号：" + item.getNumber());
			holder.tv_custody_time.setText(item.getCtime());

			holder.tv_model_name.setText(item.getCar_name());
			holder.tv_appearce.setText("外观内饰：" + item.getColor_appearance());
			holder.tv_car_num.setText("车架号：" + item.getVin_number());
			holder.tv_count.setText("共" + item.getNum() + "辆");
			holder.tv_model_status.setText(item.getIs_sign_name());

			// Only the last row gets the bottom padding from list_bottom_padding; with 5 rows,
			// position 4 gets it. Every other row is reset to 0 because a recycled view may still
			// carry the last row's padding.
			if (position == list.size() - 1) {
				view.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.list_bottom_padding));
			} else {
				view.setPadding(0, 0, 0, DisplayUtil.dip2px(0));
			}

			// Only status 1 offers cancelling; the detail screen also receives the status so it
			// can act on it.
			if(item.getStatus() == 1){
				holder.tv_cancel.setVisibility(View.VISIBLE);
				holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(context).setMessage("您确认要取消么？")
								.setPositiveButton("确认", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// The server call runs only after the positive button, so
										// dismissing the dialog changes nothing.
										delEntrustment(item.getProc_id());
									}
								})
								.setNegativeButton("取消",null).show();
					}
				});
				holder.tv_view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The context is cast to Activity, so the adapter must be built with an
						// Activity rather than an application context.
						DCustodyDetailActivity.startActivity((Activity) context, item.getProc_id(), item.getStatus());
					}
				});
				
			}else{
				// The button is hidden explicitly because a recycled row may have shown it for a
				// status-1 item.
				holder.tv_cancel.setVisibility(View.GONE);
				holder.tv_view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DCustodyDetailActivity.startActivity((Activity) context, item.getProc_id(), item.getStatus());
					}
				});
			}

		}
		//是否显示取消
		if(content == 1){
			holder.is_display.setVisibility(View.GONE);
		}


		return view;
	}
	/**
	 * Sends proc_id as the only query parameter; the result is acted on inside
	 * parseNetworkResponses.
	 */
	private void delEntrustment(String proc_id){
		HashMap<String,String> map = new HashMap<>();
		map.put("proc_id",proc_id);
		OkHttpHelper.getInstance().get("https://api.carapp.example/index.php/kapi/ordercar/delEntrustment", map, new OkCallback() {
			@Override
			public Object parseNetworkResponses(String s, int i) throws Exception {
				// An empty body, or a status other than 1, leaves the list as it is; null is
				// returned, so onResponse receives nothing to use.
				if (StringUtil.isNotEmpty(s)) {
					ModelBasic repData = new Gson().fromJson(s, ModelBasic.class);
					if (repData.getStatus() == 1) {
						callback.onListRefresh();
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
	 * Caches the row's child views once per inflated layout; every field is filled in the
	 * constructor.
	 */
	static class ViewHolder {

		TextView tv_custody_number;	//委托号
		TextView tv_custody_time;	//申请时间
		TextView tv_model_name;	//车型名称
		TextView tv_appearce;	//外观内饰
		TextView tv_car_num;	//车架号
		TextView tv_count;	//共多少辆
		LinearLayout ll_operation;	//操作选项
		TextView tv_view;	//查看
		TextView tv_cancel;	//取消委托
		TextView tv_model_status;	//委托函状态
		RelativeLayout is_display;

		public ViewHolder (View view) {
			tv_custody_number = (TextView) view.findViewById(R.id.tv_custody_number);
			tv_custody_time = (TextView) view.findViewById(R.id.tv_custody_time);
			tv_model_name = (TextView) view.findViewById(R.id.tv_model_name);
			tv_appearce = (TextView) view.findViewById(R.id.tv_appearce);
			tv_car_num = (TextView) view.findViewById(R.id.tv_car_num);
			tv_count = (TextView) view.findViewById(R.id.tv_count);
			ll_operation = (LinearLayout) view.findViewById(R.id.ll_operation);
			tv_view = (TextView) view.findViewById(R.id.tv_view);
			tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
			tv_model_status = (TextView) view.findViewById(R.id.tv_model_status);
			is_display = (RelativeLayout) view.findViewById(R.id.is_display);
		}
	}

}
