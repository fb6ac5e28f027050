/*
 * GridView that measures to the full height of all its rows instead of scrolling by itself.
 */
package com.tordavex.car.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
	

		  public NoScrollGridView(Context context)
		  {
		    super(context);
		   
		  }
		  public NoScrollGridView(Context context, AttributeSet attrs)
		  {
		    super(context, attrs);
		  }

		  /**
		   * 重写该方法，达到使GridView适应ScrollView的效果
		   */
		  @Override
		  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
		  {
		    // The top two bits of a MeasureSpec hold the mode, so MAX_VALUE >> 2 is the largest
		    // size a spec can carry. AT_MOST with that size lets every row fit.
		    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
		        MeasureSpec.AT_MOST);
		    super.onMeasure(widthMeasureSpec, expandSpec);
		  }
		

}
