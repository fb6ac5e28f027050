/*
 * Shows a screen whose header bar fades in as the user scrolls. The bar starts fully transparent.
 * Each scroll event recomputes the bar's alpha from the current scroll offset, measured against
 * the screen width, and repaints it white with that alpha.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.unit.TranslucentScrollView;

/**
 * 有滚动效果的标题栏透明。
 */

public class Title_touming extends BaseActivity implements TranslucentScrollView.OnScrollChangedListener {

    Activity aty;
    @BindView(R.id.sc)
    TranslucentScrollView sc;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
	private float headerHeight;
	private float minHeaderHeight;

    public static void startActivity(Activity activity, String orderID) {
        Intent intent = new Intent(activity, Title_touming.class);
        intent.putExtra("order_id", orderID);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        sc.setOnScrollChangedListener(this);
        // Alpha 0 keeps the header invisible until the first scroll event, and that event replaces
        // this colour with white.
        rl1.setBackgroundColor(Color.argb(0, 18, 176, 242));
    }


    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
           
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            
            default:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.title_touming;
    }

	@Override
	public void onScrollChanged(ScrollView scrollView, int i, int i1, int i2, int i3) {
		  float  scrollY=    scrollView.getScrollY();
         // Negative offsets, such as overscroll, return early and keep whatever colour the bar
         // already has.
         if(scrollY<0){
             return;
         }
		 // 在一个屏幕宽度的滚动距离内，标题栏由透明渐变为白色
		 if (scrollY > getResources().getDisplayMetrics().widthPixels) {
			 scrollY = getResources().getDisplayMetrics().widthPixels;
		 }
		 // After the clamp above, this check always holds, so every non-negative offset reaches
		 // the repaint.
		 if (scrollY <= getResources().getDisplayMetrics().widthPixels) {
			 int y = getResources().getDisplayMetrics().widthPixels ;
			 // Alpha = scrollY / screen width * 255. For example, a 1080 px width and scrollY 540
			 // give 0.5 * 255 = 127. Past one width the offset is held at one width, so the header
			 // stays fully white.
			 float ap = scrollY / (float)getResources().getDisplayMetrics().widthPixels;
			 float aluph = ap * 255;
			 // Because scrollY is already capped at one width, ap is at most 1; this cap keeps the
			 // value in the 0–255 alpha range regardless.
			 if (aluph > 255) {
				 aluph = 255;
			 }
			 // Only the alpha varies with the offset; red, green and blue stay at 255, so the bar
			 // moves between transparent and solid white.
			 rl1.setBackgroundColor(Color.argb((int) aluph, 255, 255, 255));
		 }
	}
}
