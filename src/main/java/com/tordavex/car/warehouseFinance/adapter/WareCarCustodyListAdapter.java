/*
 * Adapts a list of custody entries into rows for an Android list view. Each row shows the entry's
 * number, time, car name, appearance, VIN, count and status text. The host supplies data with
 * setCarCustodyList and redraws with refresh, whose mode value can hide one section of each row.
 * Rows whose status is 1 offer a cancel button. After a confirmation dialog, it sends a GET
 * request with the entry's proc_id, and a parsed status of 1 in the reply calls the refresh
 * listener so the host can reload. Each row's view button opens the detail screen with the entry's
 * proc_id and status.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.callback.OnListRefreshListener;
import com.tordavex.car.warehouseFinance.model.ModelCustodyList.Custody;
import com.tordavex.car.warehouseFinance.ui.WareCustodyDetailActivity;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class WareCarCustodyListAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<Custody> list;
    private OnListRefreshListener callback;
    private int type;
	/**
	 * Display mode set through refresh. When it is 1, getView hides the isDisplay section of each
	 * row it binds; the starting value 0 leaves rows as inflated.
	 */
	private int content = 0;
	
	public WareCarCustodyListAdapter(Context context,int type) {
		this.context = context;
		this.type = type;
	}

	public void setOnCustodyListRefreshListener(OnListRefreshListener callback) {
		this.callback = callback;
	}
	
	/**
	 * Stores the mode and then notifies observers, so the list rebinds every visible row with the
	 * new mode.
	 */
	public void refresh(int content){
		this.content = content;
		notifyDataSetChanged();
	}

	/**
	 * Keeps the caller's list object itself and does not notify observers, so call refresh
	 * afterwards for the view to pick up the new rows. A null list gives a count of zero.
	 */
	public void setCarCustodyList(ArrayList<Custody> list){
		this.list = list;
	}

	@Override
	public int getCount() {
		return list==null?0:list.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled. A new row is inflated and its holder cached in the view's tag only
		// when no old view is passed in; otherwise the cached holder is reused.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.adapter_ware_custody_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Object object = getItem(position);
		if (object instanceof Custody) {
			final Custody item = (Custody) object;
			holder.tv_custody_number.setText("委托函编号："+item.getNumber());
			holder.tv_custody_time.setText(item.getCtime());
			holder.tv_model_name.setText(item.getCar_name());
			holder.tv_appearce.setText("外观内饰："+item.getColor_appearance());
			holder.tv_car_num.setText("车架号："+item.getVin_number());
			holder.tv_count.setText("共"+item.getNum()+"辆");
			holder.tv_model_status.setText(item.getIs_sign_name());
			// Only the last row gets the extra bottom padding. Other rows are set back to zero
			// because a recycled view may still carry that padding from when it was last in the
			// list.
			if(position==list.size()-1){
				convertView.setPadding(0, 0, 0, (int)context.getResources().getDimension(R.dimen.list_bottom_padding));
			}else{
				convertView.setPadding(0, 0, 0, DisplayUtil.dip2px(0));
			}
			// Status 1 is the only case with a cancel button. The else branch hides the button
			// again, since a recycled row may have shown it for an earlier entry.
			if(item.getStatus()==1){
				holder.tv_cancel.setVisibility(View.VISIBLE);
				holder.tv_cancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					    new AlertDialog.Builder(context).setMessage(
                                "您确认要取消么？")
                                .setPositiveButton("确认",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(
                                                    DialogInterface dialogInterface,
                                                    int i) {
                                                // Runs only after the user confirms; the negative
                                                // button just closes the dialog.
                                                delEntrustment(item.getProc_id());
                                            }
                                        })
                                .setNegativeButton("取消", null).show();
					}
				});
				holder.tv_view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context given to the constructor must be an Activity, or this cast
                        // fails when the button is tapped.
                        WareCustodyDetailActivity.startActivity((Activity) context,
                                item.getProc_id(),item.getStatus());
                    }
                });
			}else{
			    holder.tv_cancel.setVisibility(View.GONE);
                holder.tv_view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WareCustodyDetailActivity.startActivity((Activity) context,
                                item.getProc_id(),item.getStatus());
                    }
                });
			}
		}
		if(content==1){
			holder.isDisplay.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * Caches the row's child views, found once when the row is inflated, so getView does not
	 * search the layout on every bind.
	 */
	final class ViewHolder {
		TextView tv_custody_number;
		TextView tv_custody_time;
		TextView tv_model_name;
		TextView tv_appearce;
		TextView tv_car_num;
		TextView tv_count;
		LinearLayout ll_operation;
		TextView tv_view;
		TextView tv_cancel;
		TextView tv_model_status;
		RelativeLayout isDisplay;

		public ViewHolder(View itemView) {
			tv_custody_number = (TextView) itemView.findViewById(R.id.tv_custody_number);
			tv_custody_time = (TextView) itemView.findViewById(R.id.tv_custody_time);
			tv_model_name = (TextView) itemView.findViewById(R.id.tv_model_name);
			tv_appearce = (TextView) itemView.findViewById(R.id.tv_appearce);
			tv_car_num = (TextView) itemView.findViewById(R.id.tv_car_num);
			tv_count = (TextView) itemView.findViewById(R.id.tv_count);
			ll_operation = (LinearLayout) itemView.findViewById(R.id.ll_operation);
			tv_view = (TextView) itemView.findViewById(R.id.tv_view);
			tv_cancel = (TextView) itemView.findViewById(R.id.tv_cancel);
			tv_model_status = (TextView) itemView.findViewById(R.id.tv_model_status);
			isDisplay=(RelativeLayout)itemView.findViewById(R.id.isDisplay);
		}
	}
	
    /**
     * Sends the cancel request for one entry as a GET request with proc_id as its only parameter.
     * Errors and the onResponse step do nothing; the outcome is judged in parseNetworkResponses.
     */
    private void delEntrustment(String proc_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("proc_id", proc_id);
        OkHttpHelper.getInstance().get("https://app.example/index.php/kapi/ordercar/delEntrustment", params,
                new OkCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                    }

                    @Override
                    public Object parseNetworkResponses(String response, int id)
                            throws Exception {
                        // An empty body does nothing. Otherwise the body is parsed as ModelBasic,
                        // and only status 1 calls the refresh listener, so
                        // setOnCustodyListRefreshListener must be called before any cancel can
                        // succeed. The method returns null, so onResponse receives nothing.
                        if (StringUtil.isNotEmpty(response)) {
                            ModelBasic modleBasic=new Gson().fromJson(response, ModelBasic.class);
                            if(modleBasic.getStatus() == 1){
                                callback.onListRefresh();
                            } 
                        }
                        return null;
                    }
                });
    }
}
