/*
 * AbnormalListAdapter shows a list of abnormal cars and lets the user confirm or refuse each car's
 * abnormality, or view its abnormal photos. getView fills a recycled row from the CarData at that
 * position and rebinds all three action listeners to that position on every bind. Confirm goes
 * through the shared ApplySuccessPopup and refuse goes through an AlertDialog, and both end in
 * requestService with deal_type 1 or 2. requestService shows the shared SmallDialog, posts the
 * request, dismisses the dialog in the parse or error callback, and on status 1 broadcasts
 * "intent_filter_refresh" so that a receiver can reload. The photo action passes the row's BadCar
 * list to the registered onConfirmclick listener.
 */
package com.tordavex.car.orderFinance.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.model.ModelAbnormalList;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.tordavex.car.widget.SmallDialog;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异常车辆列表的适配器
 */
public class AbnormalListAdapter extends BaseAdapter {
//   type 为 1 时隐藏 isDisplay 区域
	private Context context;
	/**
	 * Rows are read from this list by position. When it is null, getCount reports 0, so getView is
	 * never asked for a row.
	 */
	private  ArrayList<ModelAbnormalList.AbnormalData.CarData> list;
	/**
	 * A single loading dialog is created in the constructor and reused by every request.
	 */
	SmallDialog smallDialog;
	 int type;
	ApplySuccessPopup applySuccessPopup;
	/**
	 * Used by the photo action, which receives the tapped row's BadCar list only when that list is
	 * non-null and non-empty.
	 */
	public interface onConfirmclick{
		void onConfirmOnclick(ArrayList<ModelAbnormalList.AbnormalData.CarData.BadCar> badcar);
	}
	onConfirmclick onConfirmclick;

	/**
	 * Must be set before a row with abnormal photos is tapped, because the photo handler calls it
	 * without a null check.
	 */
	public void setOnConfirmclick(AbnormalListAdapter.onConfirmclick onConfirmclick) {
		this.onConfirmclick = onConfirmclick;
	}

	/**
	 * The context must be an Activity, because it is cast to Activity for the popup. An
	 * application context throws ClassCastException here.
	 */
	public AbnormalListAdapter(Context context, ArrayList<ModelAbnormalList.AbnormalData.CarData> list) {
		super();
		this.context = context;
		this.list =list;
		smallDialog=new SmallDialog(context);
		applySuccessPopup = new ApplySuccessPopup((Activity) context, "", 1);
	}

	@Override
	public int getCount() {
		if (list!=null) {
			return list.size();
		}else{
			return 0;
		}
	}
	/**
	 * Keeps the caller's list instance rather than a copy, then redraws the rows.
	 */
	public void setData(ArrayList<ModelAbnormalList.AbnormalData.CarData> list) {
		this.list=list;
		notifyDataSetChanged();
	}
	/**
	 * Stores the display mode and redraws, so that getView applies it to every visible row.
	 */
	public void refresh(int type){
	    this.type=type;
	    notifyDataSetChanged();
    }
	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, final ViewGroup group) {
        final ViewHolder holder;
		// Inflates and looks up the child views only when there is no recycled view. Otherwise it
		// reuses the ViewHolder stored in the tag.
		if (view == null) {
            view = View.inflate(context,
                    R.layout.activity_order_abnormal_car_item, null);
            holder = new ViewHolder();
            holder.car_name = (TextView) view.findViewById(R.id.car_name);
            holder.car_vin = (TextView) view.findViewById(R.id.car_vin);
            holder.car_waiguan = (TextView) view.findViewById(R.id.car_waiguan);
            holder.car_fadongji = (TextView) view.findViewById(R.id.car_fadongji);
            holder.car_date = (TextView) view.findViewById(R.id.car_date);
            holder.car_zhuangtai = (TextView) view.findViewById(R.id.car_zhuangtai);
            holder.car_photo = (TextView) view.findViewById(R.id.car_photo);
            holder.confirm_abnormal = (TextView) view.findViewById(R.id.confirm_abnormal);
            holder.refuse_abnormal = (TextView) view.findViewById(R.id.refuse_abnormal);
            holder.isDisplay=view.findViewById(R.id.isDisplay);
            holder.view1=view.findViewById(R.id.view1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Every field is set on every bind, so a recycled row never shows the previous item's
        // values.
        holder.car_name.setText(list.get(position).getModel_name());
        holder.car_vin.setText("\u8f66\u67b6\u53f7\uff1a"+list.get(position).getFrame_number());
        holder.car_waiguan.setText("\u5916\u89c2\u5185\u9970\uff1a"+list.get(position).getColor_appearance()+"/"+list.get(position).getColor_interior());
        holder.car_fadongji.setText("\u53d1\u52a8\u673a\u6392\u91cf\uff1a"+list.get(position).getEd());
        holder.car_date.setText("\u751f\u4ea7\u65e5\u671f\uff1a"+list.get(position).getPd());
        holder.car_zhuangtai.setText(list.get(position).getStatus());
		// The listeners are reassigned on each bind, so a recycled row acts on its current
		// position, not on the one it was created for.
		holder.confirm_abnormal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 弹窗为共用实例，点击时绑定当前行
				applySuccessPopup.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
					@Override
					public void onConfirmOnclick() {
						// deal_type 1 confirms the abnormality for this row's id.
						requestService(list.get(position).getId(),1);
					}
				});
				applySuccessPopup.show(view);
			}
		});
		holder.refuse_abnormal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new AlertDialog.Builder(context)
						.setMessage("\u60a8\u662f\u5426\u786e\u8ba4\u62d2\u7edd\u672c\u53f0\u8f66\u7684\u5f02\u5e38\uff1f\u62d2\u7edd\u5f02\u5e38\u540e \u9700\u8981\u91cd\u65b0\u5b8c\u5584\u8d44\u6599")
						.setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// deal_type 2 refuses the abnormality, sending the same id as the
								// confirm path.
								requestService(list.get(position).getId(),2);
							}
						})
						.setNegativeButton("\u53d6\u6d88",null)
						.show();
			}
		});
		holder.car_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A null BadCar list and an empty one both lead to the toast instead of the
				// listener.
				if (list.get(position).getBadcar()!=null&&list.get(position).getBadcar().size()>0) {
					onConfirmclick.onConfirmOnclick(list.get(position).getBadcar());
				}else {
					ToastUtils.showLongToast("\u6682\u65e0\u5f02\u5e38\u7167\u7247");
				}
			}
		});
        if (type==1){
        	holder.isDisplay.setVisibility(View.GONE);
		}
		return view;
	}
	static class ViewHolder {
		TextView car_name;
		TextView car_vin;
		TextView car_waiguan;
		TextView car_fadongji;
		TextView car_date;
		TextView car_zhuangtai;
		TextView car_photo;
		TextView confirm_abnormal;
		TextView refuse_abnormal;
		RelativeLayout isDisplay;
		View view1;
	}
 /*
	1 代表 确认异常 2 代表拒绝该异常
	 */
	public void requestService(int id,int deal_type) {
		// The loading dialog opened here is closed in parseNetworkResponses or onError.
		smallDialog.shows();
		String uri = "https://api.service.example/index.php/dapi/Order/dealBadCar";
		// Both values are sent as decimal strings. For example, id 42 with deal_type 2 posts
		// order_car_id "42" and deal_type "2".
		HashMap<String, String> params = new HashMap<>();
        params.put("order_car_id",id+"");
		params.put("deal_type",deal_type+"");
		OkHttpHelper.getInstance().post(uri, params, new OkCallback<Object>() {
			@Override
			public Object parseNetworkResponses(String json,int id) throws Exception {
		     	smallDialog.dismiss();
				if (StringUtil.isNotEmpty(json)) {
					return json;
				}
				return null;
			}
			@Override
			public void onError(Call call, Exception e, int id) {
				smallDialog.dismiss();
				ToastUtils.showLongToast("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
			}
			@Override
			public void onResponse(Object jsonObject, int id) {
              // Null here means the body was empty, so nothing is shown.
              if (jsonObject==null){
				return ;
			   }
			   try {
				   JSONObject json=new JSONObject(jsonObject.toString());
				   // optInt gives 0 when status is missing or not numeric, so that case falls into
				   // the non-success branch.
				   int status=json.optInt("status");
				   String msg=json.optString("msg");
				   // Only status 1 counts as success and triggers the refresh broadcast. Any other
				   // status just shows the server's msg, which is empty when absent.
				   if (status==1){
					   ToastUtils.showLongToast(msg);
					 //  通知刷新
					   context.sendBroadcast(new Intent().setAction("intent_filter_refresh"));
				   }else {
					   ToastUtils.showLongToast(msg);
				   }
			   } catch (JSONException e) {
				   e.printStackTrace();
			   }
			}
		});
	}
}
