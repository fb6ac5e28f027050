/*
 * Draws a row of selectable dots. Styled attributes set the dot size and two colours, setViewSize
 * creates the dots, and setViewIndoex recolours them when the selection moves. Every dot shares
 * the same two oval drawables. viewList keeps the created ImageViews so the selection can be
 * repainted without walking the child views.
 */
package com.tordavex.car.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tordavex.car.R;

import java.util.ArrayList;
import java.util.List;

public class DowLinearLayout extends LinearLayout {
    private Context context;
    private GradientDrawable defalut_bg;
    private GradientDrawable select_bg;
    private List<View> viewList = new ArrayList<>();
    private int selectIndex = 0;
    /**
     * Width and height of each dot in pixels; it stays 0 when the view is built without
     * attributes.
     */
    private int widthHeig;

    public DowLinearLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public DowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        this.context = context;
        // Without attributes both drawables stay null, so dots made through the one-argument
        // constructor show no image.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.dot_att);
            // Styleable indices 0, 1 and 2 give the unselected colour, the dot size (10 px by
            // default) and the selected colour.
            widthHeig = (int) typedArray.getDimension(1, 10);
            int colorDefalut = typedArray.getColor(0, Color.parseColor("#FFEBEBEB"));
            int colorSelect = typedArray.getColor(2, Color.parseColor("#FFD8D8D8"));
            typedArray.recycle();
            GradientDrawable defaultDrawable = new GradientDrawable();
            defaultDrawable.setColor(colorDefalut);
            defaultDrawable.setSize(15, 15);
            defaultDrawable.setShape(GradientDrawable.OVAL);
            defalut_bg = defaultDrawable;

            GradientDrawable selectDrawable = new GradientDrawable();
            selectDrawable.setColor(colorSelect);
            selectDrawable.setSize(15, 15);
            selectDrawable.setShape(GradientDrawable.OVAL);
            select_bg = selectDrawable;
        }
    }


    public void setViewSize(int size){
        // Appends size dots, so calling it again adds more rather than replacing them. The dot at
        // selectIndex is drawn selected, so setViewIndoex may run first.
        for (int i = 0; i < size; i++) {
            ImageView view = new ImageView(context);
            if (i == selectIndex){
                view.setImageDrawable(select_bg);
            }else {
                view.setImageDrawable(defalut_bg);
            }
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthHeig, widthHeig);
            // Insets each dot's image by 10 px on both sides inside its widthHeig box.
            view.setPadding(10, 0, 10, 0);
            view.setLayoutParams(params);
            viewList.add(view);
            addView(view);
        }
    }

    /**
     * An index outside 0..size-1 leaves every dot unselected.
     */
    public void setViewIndoex(int index){
        this.selectIndex = index;
        for (int i = 0; i < viewList.size(); i++) {
            ImageView view = (ImageView) viewList.get(i);
            if (selectIndex == i) {
                view.setImageDrawable(select_bg);
            }else {
                view.setImageDrawable(defalut_bg);
            }
        }
    }
}
