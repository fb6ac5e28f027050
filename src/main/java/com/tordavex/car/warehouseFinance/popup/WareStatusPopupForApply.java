/*
 * Shows a dimmed drop-down with a grid of status choices and, when isDisplay is 1, a second grid
 * of applicants with its own click listener. It inflates the same layout as WareStatusPopup and
 * stores every argument before initWidget runs, so that method can decide visibility and build
 * both adapters. setPopup then installs the content with a touch listener that dismisses on taps
 * outside the scroll view. Both lists are fixed at construction because the adapters are local
 * variables.
 */
package com.tordavex.car.warehouseFinance.popup;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.adapter.WareApplyAdapter;
import com.tordavex.car.warehouseFinance.adapter.WareStatusAdapterForApply;
import com.tordavex.car.warehouseFinance.model.ModelApplyPeople;
import com.tordavex.car.widget.NoScrollGridView;
import com.nordato.pointslife.commonutils.DisplayUtil;

import java.util.ArrayList;

public class WareStatusPopupForApply extends PopupWindow {

	private View myMenuView;
	private Activity myContext;

	private NoScrollGridView myGv;
	private NoScrollGridView myApplyDv;
	private ArrayList<ModelApplyPeople.Status> statusList;
	private ArrayList<ModelApplyPeople.ApplyPeople> applyList;
	private AdapterView.OnItemClickListener myOnItemClickListener;
	private AdapterView.OnItemClickListener myOnItemClickListenerApply;
	private TextView apply_people;
	private LinearLayout popupLL;
	ScrollView scroll;

	/**
	 * A value of 1 turns on the applicant grid and its label and caps the scroll height. Any other
	 * value hides them.
	 */
	int isDisplay;

	/**
	 * Only passes the view and size to PopupWindow; neither grid is set up.
	 */
	public WareStatusPopupForApply(final View getView, int width, int height) {
		super(getView, width, height);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public WareStatusPopupForApply(Activity context,
			AdapterView.OnItemClickListener myOnItemClickListener,
			ArrayList<ModelApplyPeople.Status> statusList, int isDisplay,
			AdapterView.OnItemClickListener myOnItemClickListenerApply,
			ArrayList<ModelApplyPeople.ApplyPeople> applyList) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = mInflater.inflate(
				R.layout.layout_status_popupwindow, null);
		this.myContext = context;
		this.myOnItemClickListener = myOnItemClickListener;
		this.myOnItemClickListenerApply = myOnItemClickListenerApply;
		this.statusList = statusList;
		this.applyList = applyList;
		this.isDisplay = isDisplay;
		initWidget();
		setPopup();
		
	}

	private void initWidget() {
		myGv = (NoScrollGridView) myMenuView.findViewById(R.id.popup_gv);
		myApplyDv = (NoScrollGridView) myMenuView.findViewById(R.id.gv_apply_people);
		apply_people = (TextView) myMenuView.findViewById(R.id.apply_people);
		scroll = (ScrollView) myMenuView.findViewById(R.id.scroll);
		// The scroll view is limited to two fifths of the screen height in integer pixels, so 1920
		// gives 2*1920/5 = 768. The cast requires the scroll view's parent to be a LinearLayout.
		// The applicant adapter and listener are created only in this branch, so when isDisplay is
		// not 1, applyList and myOnItemClickListenerApply are not used.
		if(isDisplay==1){
			myApplyDv.setVisibility(View.VISIBLE);
			apply_people.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) scroll.getLayoutParams();
			l.height = 2*DisplayUtil.getScreenHeight()/5;
			scroll.setLayoutParams(l);
			myApplyDv.setOnItemClickListener(myOnItemClickListenerApply);
			WareApplyAdapter adapterApply = new WareApplyAdapter(myContext);
			adapterApply.setStatusList(applyList);
			myApplyDv.setAdapter(adapterApply);
		}else{
			// In this branch the scroll view's height is left as inflated.
			myApplyDv.setVisibility(View.GONE);
			apply_people.setVisibility(View.GONE);
		}
		
		popupLL = (LinearLayout) myMenuView.findViewById(R.id.popup_layout);

		myGv.setOnItemClickListener(myOnItemClickListener);
		WareStatusAdapterForApply adapter = new WareStatusAdapterForApply(myContext);
		adapter.setStatusList(statusList);
		myGv.setAdapter(adapter);
		
		
	}

	private void setPopup() {
		this.setContentView(myMenuView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x33000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);

		myMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// The bounds here come from the scroll view, not from popupLL. A tap released
				// below its bottom or beside it closes the popup, while one above its top does
				// not. Returning true keeps the gesture, and so its ACTION_UP, coming to this
				// listener.
				int height = scroll.getBottom();
				int heightLeft = scroll.getLeft();
				int heightRight = scroll.getRight();
				System.out.println("--popupLL.getBottom()--:"
						+ scroll.getBottom());
				int y = (int) event.getY();
				int x = (int) event.getX();
				// Y>height表示点击到scroll下方
				// X < heightLeft,X > heightRight表示点击到scroll左右两侧
				if (event.getAction() == MotionEvent.ACTION_UP
						&& (y > height || x < heightLeft || x > heightRight)) {// 点击位置如果是窗口之外则取消
					System.out.println("---点击位置在列表下方--");
					dismiss();
				}
				return true;
			}
		});
	}

	public void show(View v) {
		this.showAsDropDown(v);
	}
	@TargetApi(Build.VERSION_CODES.N)
	@Override
	public void showAsDropDown(View v) {
	    // 7.0以上
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
	        Rect visibleRect = new Rect();
	        v.getGlobalVisibleRect(visibleRect);
	        DisplayMetrics dm = v.getResources().getDisplayMetrics();
	        int heightDp = dm.heightPixels - visibleRect.bottom;
	        this.setHeight(heightDp);
	    }
	    super.showAsDropDown(v);
	}
}
