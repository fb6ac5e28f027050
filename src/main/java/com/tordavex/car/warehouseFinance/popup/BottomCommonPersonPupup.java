/*
 * Shows a full-screen popup listing people to choose from. For each CommonData it inflates one row
 * showing the identity and "name phone". Tapping a row hands that item to the onChooseListener and
 * closes the popup. The popup has a translucent dark backdrop and sits at the bottom of the
 * parent. Releasing a touch outside the ll_popup panel, or tapping cancel, closes it without a
 * choice.
 */
package com.tordavex.car.warehouseFinance.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelCommon;

import java.util.ArrayList;

/**
 * Describle: 姓名选择
 *
 * */
public class BottomCommonPersonPupup extends PopupWindow {
	private View myMenuView;
	private Activity myContext;
	private Button item_popupwindows_cancel;
	private LinearLayout popupLL;
	private LinearLayout ly_common;
	private RelativeLayout rl_fa;
	private TextView job,txt_faren;
	
	/**
	 * Plain PopupWindow constructor: it skips initWidget and setPopup, so myMenuView and popupLL
	 * stay null.
	 */
	public BottomCommonPersonPupup(View contentView, int width, int height) {
		super(contentView, width, height);
	}

	/**
	 * The list must not be null; an empty list shows only the cancel button. The listener is
	 * needed only once a row is tapped.
	 */
	public BottomCommonPersonPupup(Activity context,onChooseListener mOnChooseListener,ArrayList<ModelCommon.CommonData> list) {
		 LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(
				R.layout.layout_bottom_common_popupwindow, null);
		myContext = context;
		initWidget(mOnChooseListener,list);
		setPopup();
	}

	private void initWidget(final onChooseListener mOnChooseListener,final ArrayList<ModelCommon.CommonData> list) {
		popupLL = (LinearLayout) myMenuView.findViewById(R.id.ll_popup);
		ly_common = (LinearLayout)myMenuView.findViewById(R.id.ly_common);
		
		for(int i = 0; i < list.size(); i++)
		{
			View view = LayoutInflater.from(myContext).inflate(R.layout.common_person_item, null);
			// These fields are overwritten on every pass, so after the loop they hold the last
			// row; the click handlers do not depend on them.
			rl_fa = (RelativeLayout)view.findViewById(R.id.rl_fa);
			job = (TextView)view.findViewById(R.id.job);
			txt_faren= (TextView)view.findViewById(R.id.txt_faren);
			ly_common.addView(view);
			
			job.setText(list.get(i).getIdentity());
			// Built by string concatenation, so a null name or phone appears as the text "null".
			txt_faren.setText(list.get(i).getUname()+" "+list.get(i).getPhone());
			// Each row captures its own index. For example, the third row's handler reads
			// list.get(2) even after the loop has moved on.
			final int finalI = i;
			rl_fa.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Reads the list when the row is tapped, so a change to the list after
					// construction changes what is returned.
					mOnChooseListener.choose(list.get(finalI));
					dismiss();
				}
			});
		}

		item_popupwindows_cancel = (Button) myMenuView
				.findViewById(R.id.item_popupwindows_cancel);
		item_popupwindows_cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});	
	}

	private void setPopup() {
		this.setContentView(myMenuView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// ARGB 0x33000000 is black at alpha 0x33, 51 of 255 or about 20%, which dims the screen
		// behind the panel.
		ColorDrawable dw = new ColorDrawable(0x33000000);
		this.setBackgroundDrawable(dw);
		// Handles touches on the full-screen root. On ACTION_UP, a point outside popupLL's top,
		// bottom, left or right bounds closes the popup. For example, with the panel top at 1200,
		// a release at y=300 dismisses it. Returning true consumes every event that reaches the
		// root.
		myMenuView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int bottom = popupLL.getBottom();
				int left=popupLL.getLeft();
				int right=popupLL.getRight();
				System.out.println("--popupLL.getBottom()--:"+popupLL.getBottom());
				int y = (int) event.getY();
				int x=(int) event.getX();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					
					if ( (y < popupLL.getTop())||(y > bottom)||(x<left)||(x >right))
					{
						dismiss();
					}
				}
				return true;
							
			}
		});

		// Resizes the window when the soft keyboard opens instead of panning it.
		this.setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/**
	 * Anchored to the bottom with zero offset; because the size is MATCH_PARENT, the backdrop
	 * covers the whole window.
	 */
	public void show(View parent) {
		this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Callback that receives the chosen person's entry.
	 */
	public interface onChooseListener{
		public void choose(ModelCommon.CommonData data);
	}

}
