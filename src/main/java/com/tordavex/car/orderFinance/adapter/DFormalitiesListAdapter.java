/*
 * Binds formalities records to rows, with the actions chosen by the constructor's type. In type 1
 * the apply button shows only for items whose is_post is 0. Apply sends the item, as a one-element
 * JSON array, to DCreateFormalitiesActivity, and view opens DToFormalitiesActivity with the
 * statement id and is_post. Any other type hides apply, and view opens DFormalitiesDetailActivity.
 * Data goes in through setWareFormalitiesList, which does not notify, so refresh must follow.
 */
package com.tordavex.car.orderFinance.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.orderFinance.ui.DCreateFormalitiesActivity;
import com.tordavex.car.orderFinance.ui.DFormalitiesDetailActivity;
import com.tordavex.car.orderFinance.ui.DToFormalitiesActivity;
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesList;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DFormalitiesListAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * Fixed for the adapter's lifetime: 1 selects the apply-and-view actions, and any other value
	 * gives the view-only detail action.
	 */
	private int type;

	public DFormalitiesListAdapter(Context context, int type) {
		this.context = context;
		this.type = type;
	}

	private ArrayList<ModelFormalitiesList.Formality> list;

	public void setWareFormalitiesList(ArrayList<ModelFormalitiesList.Formality> list) {
		// Stores the reference only; the rows do not change until refresh calls
		// notifyDataSetChanged.
		this.list = list;
	}
	/**
	 * Value 1 hides the rl_bottom bar of each row bound afterwards; other values leave its
	 * visibility as it is.
	 */
	private int content;

	public void refresh(int content) {
		// Sets the bottom-bar flag and triggers the rebind that also picks up a list set earlier.
		this.content = content;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
		if (view == null) {
			view = View.inflate(context, R.layout.adapter_d_formalities_list, null);

			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		Object obj = getItem(position);
		if (obj instanceof ModelFormalitiesList.Formality) {
			final ModelFormalitiesList.Formality item = (ModelFormalitiesList.Formality) obj;
			holder.tv_formaly_number.setText("结算单号：" + item.getStatements_number());
			holder.tv_model_name.setText(item.getCar_name());
			holder.tv_appearce.setText("外观内饰：" + item.getColor_appearance());
			holder.tv_car_num.setText("车架号：" + item.getVin_number());
			holder.tv_count.setText("共" + item.getNum() + "辆");

			// The last row gets list_bottom_padding and the others get 0, which resets recycled
			// views that were last rows before.
			if (position == list.size() - 1) {
				view.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.list_bottom_padding));
			} else {
				view.setPadding(0, 0, 0, 0);
			}

			holder.tv_formaly_status.setText(item.getIs_post_name());
			// The listeners are reassigned on every bind, so a recycled row never keeps the
			// previous item's click target.
			if (type == 1) {
				// Apply is offered only when is_post is 0; any other value hides it, and the
				// explicit GONE also resets recycled rows.
				if (item.getIs_post() == 0) {
					holder.tv_apply.setVisibility(View.VISIBLE);
				}else {
					holder.tv_apply.setVisibility(View.GONE);
				}
				holder.tv_apply.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Wraps the single item in a list so the target screen gets a JSON array;
						// with one item, Gson yields an array of one object.
						ArrayList<ModelFormalitiesList.Formality> list = new ArrayList<>();
						list.add(item);
						DCreateFormalitiesActivity.startActivity((Activity) context, new Gson().toJson(list));
					}
				});
				holder.tv_view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The context is cast to Activity; the detail screen gets the statement id
						// and is_post so it can match the row's state.
						DToFormalitiesActivity.startActivity((Activity) context, item.getStatements_id(), item.getIs_post());
					}
				});
			}else {
				// Outside type 1 the apply action is never shown, whatever the item's is_post.
				holder.tv_apply.setVisibility(View.GONE);
				holder.tv_view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DFormalitiesDetailActivity.startActivity((Activity) context, item.getStatements_id());
					}
				});
			}
		}
		//是否显示底部操作栏
		if(content == 1){
			// The bar is hidden even for rows where the item check above failed.
			holder.rl_bottom.setVisibility(View.GONE);
		}

		return view;
	}

	/**
	 * Caches the row's child views; the constructor fills all ten fields from one inflated layout.
	 */
	static class ViewHolder {
		TextView tv_formaly_number;	//结算单号

		TextView tv_model_name;	//车型名称
		TextView tv_appearce;	//外观内饰
		TextView tv_car_num;	//车架号
		TextView tv_count;	//共多少辆
		LinearLayout ll_operation;	//操作选项
		TextView tv_view;	//查看
		TextView tv_apply;	//申请
		TextView tv_formaly_status;	//状态
		RelativeLayout rl_bottom;

		public ViewHolder(View view) {
			tv_formaly_number = (TextView) view.findViewById(R.id.tv_formaly_number);
			tv_model_name = (TextView) view.findViewById(R.id.tv_model_name);
			tv_appearce = (TextView) view.findViewById(R.id.tv_appearce);
			tv_car_num = (TextView) view.findViewById(R.id.tv_car_num);
			tv_count = (TextView) view.findViewById(R.id.tv_count);
			ll_operation = (LinearLayout) view.findViewById(R.id.ll_operation);
			tv_view = (TextView) view.findViewById(R.id.tv_view);
			tv_apply = (TextView) view.findViewById(R.id.tv_apply);
			tv_formaly_status = (TextView) view.findViewById(R.id.tv_formaly_status);
			rl_bottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
		}
	}

}
