/*
 * Binds bank account entries to rows that show either a personal card layout or a company account
 * layout, and turns taps on a row's set-default and delete buttons into calls on the hosting
 * Activity, which must also implement BankCardOpotionCallback. setBankCardListData replaces the
 * whole list and refreshes. getView then reads each BankInfo, along with the current user's
 * is_corporation and is_sign flags, to decide which controls appear.
 */
package com.tordavex.car.wallet.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.wallet.callback.BankCardOpotionCallback;
import com.tordavex.car.wallet.model.ModelBankList.BankType.BankInfo;

import java.util.ArrayList;

public class BankCardManagerAdapter extends BaseAdapter {

	private Activity context;
	private ArrayList<BankInfo> list;
	private BankCardOpotionCallback callback;

	public BankCardManagerAdapter(Activity context) {
		// The Activity doubles as the callback receiving setDefaultBank and unbindBank, so this
		// cast throws ClassCastException if it does not implement BankCardOpotionCallback.
		callback = (BankCardOpotionCallback) context;
		this.context = context;
		notifyDataSetChanged();
	}

	/**
	 * Keeps the caller's list reference rather than a copy; null is allowed and yields zero rows.
	 */
	public void setBankCardListData(ArrayList<BankInfo> list) {
		this.list = list;
		notifyDataSetChanged();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.adapter_bank_car_manager, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Object object = getItem(position);
		if (object instanceof BankInfo) {
			final BankInfo bankInfo = (BankInfo) object;

			// A non-empty title makes this row open a labelled group; otherwise the header is
			// hidden, since a recycled row may still show an earlier header.
			if (StringUtil.isNotEmpty(bankInfo.getTitle())) {
				holder.tv_bank_label.setText(bankInfo.getTitle());
				holder.ll_title.setVisibility(View.VISIBLE);
			} else {
				holder.ll_title.setVisibility(View.GONE);
			}

			// Category 3 uses the company layout with a pink background and always shows the
			// status row instead of the set-default button; its delete label is set only for
			// status 1 or 2.
			if (bankInfo.getCategory() == 3) {
				holder.ll_normal.setVisibility(View.GONE);
				holder.ll_company.setVisibility(View.VISIBLE);
				holder.ll_company.setBackgroundResource(R.drawable.gradient_pink);
				holder.tv_bank_name_company.setText(bankInfo.getBank());
				holder.tv_bank_zhi.setText(bankInfo.getAccount_bank_name());
				holder.tv_bank_number_company.setText(bankInfo.getAccount_number());
				holder.tv_bank_company_name.setText(bankInfo.getCompany_name());

				holder.tv_default.setVisibility(View.GONE);
				holder.ll_status.setVisibility(View.VISIBLE);
				holder.tv_bank_status.setText(bankInfo.getStatus_name());

				if (bankInfo.getStatus() == 1) {
					holder.tv_delete.setText("取消");
				} else if (bankInfo.getStatus() == 2) {
					holder.tv_delete.setText("解绑");
				}
				// For company accounts the delete button appears only when the user's
				// is_corporation or is_sign flag equals 1.
				if (Quareto.getMy().getIs_corporation() == 1 || Quareto.getMy().getIs_sign() == 1) {
					holder.tv_delete.setVisibility(View.VISIBLE);
				} else {
					holder.tv_delete.setVisibility(View.GONE);
				}
			} else {

				// Category 1 cards are red and always show delete; every other non-company
				// category is blue and shows delete only under the same user flags, so a category
				// 2 card with both flags 0 has no delete button.
				if (bankInfo.getCategory() == 1) {
					holder.ll_normal.setBackgroundResource(R.drawable.gradient_red);
					holder.tv_delete.setVisibility(View.VISIBLE);
				} else {
					if (Quareto.getMy().getIs_corporation() != 1 && Quareto.getMy().getIs_sign() != 1) {
						holder.tv_delete.setVisibility(View.GONE);
					} else {
						holder.tv_delete.setVisibility(View.VISIBLE);
					}
					holder.ll_normal.setBackgroundResource(R.drawable.gradient_blue);
				}
				holder.tv_delete.setText("解绑");

				holder.ll_normal.setVisibility(View.VISIBLE);
				holder.ll_company.setVisibility(View.GONE);
				holder.tv_bank_name.setText(bankInfo.getBank());
				holder.tv_bank_type.setText(bankInfo.getAccount_type_name());
				holder.tv_bank_number.setText(bankInfo.getAccount_number());

				// A default card hides the set-default button and shows a fixed status line; a
				// non-default card shows the button and hides the status row.
				if (bankInfo.getIs_default() == 1) {
					holder.tv_default.setVisibility(View.GONE);
					holder.ll_status.setVisibility(View.VISIBLE);
					holder.tv_bank_status.setText("已设为默认交易卡");
				} else {
					holder.tv_default.setVisibility(View.VISIBLE);
					holder.ll_status.setVisibility(View.GONE);
				}
			}

			// Listeners are rebound on every call because the row may be recycled from another
			// position; the captured bankInfo ties each click to this row's account.
			holder.tv_default.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					callback.setDefaultBank(bankInfo.getAccount_id());
				}
			});
			holder.tv_delete.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					String message = "";
					// Categories 1 and 2 always get the unbind prompt; other categories pick the
					// cancel prompt for status 1 and the unbind prompt for status 2.
					if (bankInfo.getCategory() == 1 || bankInfo.getCategory() == 2) {
						message = "是否确认解绑该卡片？";
					} else {
						if (bankInfo.getStatus() == 1) {
							message = "是否确认取消该卡片？";
						} else if (bankInfo.getStatus() == 2) {
							message = "是否确认解绑该卡片？";
						}
					}
					new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Sends both the account id and the category; the dialog closes only
							// after the callback returns.
							callback.unbindBank(bankInfo.getAccount_id(), bankInfo.getCategory());
							dialog.dismiss();
						}
					}).setNegativeButton("取消", null).show();
				}
			});

			// Only the last row shows the bottom divider; other rows hide it explicitly so
			// recycled views lose a stale one.
			if (position == list.size() - 1) {
				holder.view_line.setVisibility(View.VISIBLE);
			} else {
				holder.view_line.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	public class ViewHolder {

		public LinearLayout ll_title;
		public LinearLayout ll_status;
		public LinearLayout ll_normal;
		public LinearLayout ll_company;
		public TextView tv_bank_label;
		public TextView tv_bank_name;
		public TextView tv_bank_type;
		public TextView tv_bank_number;
		public TextView tv_default;
		public TextView tv_delete;
		public View view_line;

		public TextView tv_bank_name_company;
		public TextView tv_bank_zhi;
		public TextView tv_bank_number_company;
		public TextView tv_bank_company_name;
		public TextView tv_bank_status;

		public ViewHolder(View convertView) {
			ll_title = (LinearLayout) convertView.findViewById(R.id.ll_title);
			tv_bank_label = (TextView) convertView.findViewById(R.id.tv_bank_label);
			tv_bank_name = (TextView) convertView.findViewById(R.id.tv_bank_name);
			tv_bank_type = (TextView) convertView.findViewById(R.id.tv_bank_type);
			tv_bank_number = (TextView) convertView.findViewById(R.id.tv_bank_number);
			tv_default = (TextView) convertView.findViewById(R.id.tv_default);
			tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
			

			tv_bank_name_company = (TextView) convertView.findViewById(R.id.tv_bank_name_company);
			tv_bank_zhi = (TextView) convertView.findViewById(R.id.tv_bank_zhi);
			tv_bank_number_company = (TextView) convertView.findViewById(R.id.tv_bank_number_company);
			tv_bank_company_name = (TextView) convertView.findViewById(R.id.tv_bank_company_name);
			tv_bank_status = (TextView) convertView.findViewById(R.id.tv_bank_status);

			ll_status = (LinearLayout) convertView.findViewById(R.id.ll_status);
			ll_normal = (LinearLayout) convertView.findViewById(R.id.ll_normal);
			ll_company = (LinearLayout) convertView.findViewById(R.id.ll_company);
			view_line = convertView.findViewById(R.id.view_line);
		}
	}
}
