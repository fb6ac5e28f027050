/*
 * Lists staff members with name, phone, job, a circular avatar, and an action button whose label
 * and click behaviour depend on person_position. "3" shows the first popup and "4" the second.
 * "5", "6" and "0" open PeopleDistribution for result with request code 1, passing id, name,
 * phone, job and person_position. setData appends rather than replaces, so repeated calls
 * accumulate rows. The context is cast to Activity when the edit action fires.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.ui.PeopleDistribution;
import com.tordavex.car.warehouseFinance.model.ModelPeopleManage;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.glideconfig.GlideCircleWithBorder;

import java.util.ArrayList;

/**
 * 人员管理
 */
public class PeopleManageAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The constructor's list is kept by reference, so rows appended by setData also appear in the
	 * caller's list object.
	 */
	private ArrayList<ModelPeopleManage.PeopleData.PeopleInfo> AllData ;
	ApplySuccessPopup popup;
	ApplySuccessPopup popup1;
	/**
	 * Both popups are created by the caller. The adapter only calls show on them, anchored to the
	 * tapped button.
	 */
	public PeopleManageAdapter(Context context,
                               ArrayList<ModelPeopleManage.PeopleData.PeopleInfo> list,
                               ApplySuccessPopup applySuccessPopup,ApplySuccessPopup applySuccessPopup1) {
		super();
		this.context = context;
		this.AllData = list;
		this.popup = applySuccessPopup;
		this.popup1 = applySuccessPopup1;
	}
	public void setData(ArrayList<ModelPeopleManage.PeopleData.PeopleInfo> list){
 		// Appends. For example, loading two pages of 10 people yields 20 rows, and earlier rows
 		// stay in place.
 		this.AllData.addAll(list);
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		if (AllData != null && AllData.size() > 0) {
			return AllData.size();
		}
		return 0;
	}
	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the PeopleInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		if (convertView == null) {
			convertView = View.inflate(context,R.layout.activity_people_manage, null);
			holder  = new ViewHolder();
			holder.people_name = (TextView) convertView.findViewById(R.id.people_name);
			holder.people_phone = (TextView) convertView.findViewById(R.id.people_phone);
			holder.people_job= (TextView) convertView.findViewById(R.id.people_job);
			holder.people_edit= (TextView) convertView.findViewById(R.id.people_edit);
			holder.user_head = (ImageView) convertView.findViewById(R.id.user_head);


			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder) convertView.getTag();
		}

		holder.people_name.setText(AllData.get(position).getUname());
		holder.people_phone.setText("电话:"+ AllData.get(position).getPhone());
		holder.people_job.setText("职位:"+AllData.get(position).getPosition());

		//头像
		try{
			// The avatar is drawn as a bordered circle, with the default icon while loading and on
			// error. Any exception from building the request is caught and printed, so the rest of
			// the row still binds.
			GlideUtils.createGlideImpl(AllData.get(position).getHead_url(),
					context)
					.transform(new GlideCircleWithBorder(context))
					.error(R.mipmap.icon_user_default)
					.placeholder(R.mipmap.icon_user_default)
					.into(holder.user_head);

		}catch (Exception e){
			e.printStackTrace();
		}

		//按签章字段设置按钮文字
		if(AllData.get(position).getPerson_position().equals("3")){
			//卸任管理员
			holder.people_edit.setText("卸任管理员");
		}else if(AllData.get(position).getPerson_position().equals("4")){
			// Uses the same person_position codes that the click handler checks below, so the
			// label and the action match.
			holder.people_edit.setText("变更签章人");
		}else if(AllData.get(position).getPerson_position().equals("5")||AllData.get(position).getPerson_position().equals("6")||AllData.get(position).getPerson_position().equals("0")){
			//编辑
			holder.people_edit.setText("编辑");
		}

		// person_position is read again at click time from AllData. Values outside "3", "4", "5",
		// "6" and "0" make the tap do nothing.
		holder.people_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if(AllData.get(position).getPerson_position().equals("3")){
					//卸任管理员
					popup.show(view);
				}else if(AllData.get(position).getPerson_position().equals("4")){
					// The second popup serves code "4", the row labelled for changing the signer.
					popup1.show(view);
				}else if(AllData.get(position).getPerson_position().equals("5")||AllData.get(position).getPerson_position().equals("6")||
				AllData.get(position).getPerson_position().equals("0")){

					//编辑
					//需要跳转到人员分配进行操作
					((Activity)context).startActivityForResult(new Intent(context, PeopleDistribution.class)
									.putExtra("id", AllData.get(position).getId())
									.putExtra("name", AllData.get(position).getUname())
									.putExtra("phone",AllData.get(position).getPhone())
									.putExtra("Job",AllData.get(position).getPosition())
									.putExtra("person_position",AllData.get(position).getPerson_position()),
							1);

				}

			}
		});


		return convertView;

	}
	/**
	 * The fields are filled once per inflation in getView and then reused through the view's tag.
	 */
	public static class ViewHolder{
		//姓名
		TextView people_name;
		//人员电话
		TextView people_phone;
		//职位
		TextView people_job;
		//编辑
		TextView people_edit;
		//头像
		ImageView user_head;
	}
}
