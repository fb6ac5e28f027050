/*
 * Shows a full-screen tinted popup that lists job names from a ModelUpdatePosition.Job list as
 * tappable rows above a cancel button, anchored at the bottom of the screen. initWidget builds one
 * inflated row per job and sets the title. setPopup sizes the window and dismisses it on a release
 * outside the popupLL panel. Tapping a row reports that job's name and position through the
 * listener set by setOnConfirmclickListener and then dismisses the popup.
 */
package com.tordavex.car.warehouseFinance.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.model.ModelUpdatePosition;

import java.util.List;

/**
 * 选择职位的BottomOptionPupup
 * 
 * 
 */
public class PeopleFenpeiBottomOptionPupup extends PopupWindow {
	private View myMenuView;

	private Activity myContext;
	private TextView item_popupwindows_cancel;
	private TextView item_popupwindows_2;
	private LinearLayout popupLL;
	private TextView mTitle;

	public onConfirmclickListener mOnConfirmclickListener;

	LayoutInflater inflater;
	private LinearLayout lyadd;
	List<ModelUpdatePosition.Job> list;
	private View view;
	String title;

	/**
	 * The listener must be set before a row is tapped, because the row click calls it without a
	 * null check.
	 */
	public void setOnConfirmclickListener(
			onConfirmclickListener onConfirmclickListener) {
		this.mOnConfirmclickListener = onConfirmclickListener;
	}

	public PeopleFenpeiBottomOptionPupup(View contentView, int width, int height) {
		super(contentView, width, height);

	}

	/**
	 * Leaves title null, so initWidget's setText(null) shows an empty title. joblist must be
	 * non-null; an empty list produces no rows.
	 */
	public PeopleFenpeiBottomOptionPupup(Activity context, List<ModelUpdatePosition.Job> joblist) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(R.layout.people_layout_bottom_select_popupwindow,
				null);
		this.myContext = context;
		this.list = joblist;
		initWidget();
		setPopup();

	}

	public PeopleFenpeiBottomOptionPupup(Activity context, List<ModelUpdatePosition.Job> joblist,
			String title) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(R.layout.people_layout_bottom_select_popupwindow,
				null);
		this.myContext = context;
		this.list = joblist;
		this.title = title;
		initWidget();
		setPopup();

	}

	private void initWidget() {
		lyadd = (LinearLayout) myMenuView.findViewById(R.id.add_job);
		item_popupwindows_cancel = (TextView) myMenuView
				.findViewById(R.id.item_popupwindows_cancel);
		popupLL = (LinearLayout) myMenuView.findViewById(R.id.ll_popup);
		mTitle = (TextView) myMenuView.findViewById(R.id.title);
		mTitle.setText(title);
		// Clears the container first so that only rows built from the current list remain.
		lyadd.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			view = inflater.inflate(R.layout.activity_add_job_item, null);
			item_popupwindows_2 = (TextView) view
					.findViewById(R.id.item_popupwindows_2);
			View development_view = view.findViewById(R.id.view1);

			item_popupwindows_2.setText(list.get(i).getName());

			// Copies the loop index into a final local so each row's click handler keeps its own
			// index rather than the loop variable.
			final int position = i;
			item_popupwindows_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 当前选中职员
					mOnConfirmclickListener.onSaleOnclick(list.get(position)
							.getName(), list.get(position).getPosition());
					dismiss();
				}
			});
			// Hides the separator under the last row only. With three jobs, rows 0 and 1 keep
			// their separators and row 2 hides its own.
			if (i == list.size() - 1) {
				development_view.setVisibility(View.GONE);// 最后一个view不显示
			}
			lyadd.addView(view);
		}

		item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});
	}

	private void setPopup() {
		this.setContentView(myMenuView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		// MATCH_PARENT height makes the window cover the screen, and the touch listener below
		// treats everything outside popupLL as the dismiss area.
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(new ColorDrawable(0x33000000));
		myMenuView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int height = popupLL.getBottom();
				int left = popupLL.getLeft();
				int right = popupLL.getRight();
				System.out.println("--popupLL.getBottom()--:"
						+ popupLL.getBottom());

				int y = (int) event.getY();
				int x = (int) event.getX();

				if (event.getAction() == MotionEvent.ACTION_UP) {

					// x and y are relative to the content view and are compared with popupLL's own
					// bounds. If popupLL spans y 1200 to 1900, a release at y = 500 dismisses the
					// popup, while one at y = 1500 within its left and right edges leaves it open.
					if (y < popupLL.getTop() || y > height || x < left || x > right) {
						dismiss();
					}

				}
				// Returning true consumes every touch, including releases inside the panel. The
				// row and cancel clicks are handled by their own views.
				return true;
			}
		});

	}

	public void show(View parent) {
		// 在底部显示
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);

	}

	public interface onConfirmclickListener {
		public void onSaleOnclick(String name, int position);
	}

}
