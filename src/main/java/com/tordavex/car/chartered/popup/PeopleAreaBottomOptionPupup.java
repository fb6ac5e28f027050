/*
 * Bottom-sheet popup that lists Domain entries by name under a title. Tapping a row reports that
 * entry's name and id to the listener and then dismisses the popup. The cancel button, or a tap
 * released outside the panel, also dismisses it. The Activity constructor inflates the layout,
 * stores the list and title, builds the rows in initWidget, and configures a full-screen window
 * with a semi-transparent backdrop in setPopup. Callers then set the listener and call show.
 */
package com.tordavex.car.chartered.popup;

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
import com.tordavex.car.chartered.model.ModelGetContractInfo;

import java.util.List;

public class PeopleAreaBottomOptionPupup extends PopupWindow {
    private View view;
    LayoutInflater inflater;
    private LinearLayout lyadd;
    private LinearLayout popupLL;
    private TextView item_popupwindows_cancel;
    private TextView item_popupwindows_2;
    List<ModelGetContractInfo.ContractInfo.Domain> list;
    String title;

    /**
     * Called from each row's click with no null check, so it must be set before the user can tap a
     * row.
     */
    public onConfirmclickListener mOnConfirmclickListener;

    public static interface onConfirmclickListener {
        void onSaleOnclick(String name, int id);
    }

    public void setOnConfirmclickListener(
            onConfirmclickListener l) {
        mOnConfirmclickListener = l;
    }

    private View myMenuView;
    private TextView mTitle;
    private Activity myContext;

    /**
     * Hands the view straight to PopupWindow; none of the rows, title or touch handling below is
     * set up on this path.
     */
    public PeopleAreaBottomOptionPupup(View mMenuView, int width,
                                       int height) {
        super(mMenuView, width, height);
    }


    /**
     * The inflater, myMenuView, list and title are assigned before initWidget, which reads all of
     * them.
     */
    public PeopleAreaBottomOptionPupup(Activity context, List<ModelGetContractInfo.ContractInfo.Domain> list, String name) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(
                R.layout.people_layout_bottom_select_popupwindow, null);
        this.myContext = context;
        this.list = list;
        this.title = name;

        initWidget();
        setPopup();

    }

    private void initWidget() {
        lyadd = (LinearLayout) myMenuView.findViewById(R.id.add_job);
        item_popupwindows_cancel = (TextView) myMenuView.findViewById(R.id.item_popupwindows_cancel);
        popupLL = (LinearLayout) myMenuView.findViewById(R.id.ll_popup);
        mTitle = (TextView) myMenuView.findViewById(R.id.title);
        mTitle.setText(title);
        // Clears any children from the layout so the rows come only from list.
        lyadd.removeAllViews();
        // Adds one row per Domain; an empty list leaves only the title and cancel.
        for (int index = 0; index < list.size(); index++) {
            view = inflater.inflate(R.layout.activity_add_job_item, null);
            item_popupwindows_2 = (TextView) view.findViewById(R.id.item_popupwindows_2);
            View view1 = view.findViewById(R.id.view1);

            item_popupwindows_2.setText(list.get(index).getDomain_name());
            // Each listener captures its own copy of the index: for example, the third row reports
            // list.get(2).
            final int position =index;
            item_popupwindows_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reports first, then dismisses, so the callback runs while the popup is still
                    // showing.
                    mOnConfirmclickListener.onSaleOnclick(list.get(position).getDomain_name(),list.get(position).getDomain_id());
                    PeopleAreaBottomOptionPupup.this.dismiss();
                }
            });

            // the last item has no divider
            if (index == list.size() -1) {
                // With three items, only the row at index 2 loses its divider.
                view1.setVisibility(View.GONE);
            }
            lyadd.addView(view);
        }
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PeopleAreaBottomOptionPupup.this.dismiss();
            }
        });
    }

    public void show(View view) {
        // Uses the anchor only for its window; the popup sits at the screen bottom with zero
        // offsets.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void setPopup() {
        this.setContentView(myMenuView);
        // Fills the screen, so the translucent backdrop covers everything and outside taps land on
        // myMenuView.
        this.setWidth(LayoutParams.FILL_PARENT);
        this.setHeight(LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x33000000));
        myMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Touch coordinates are relative to myMenuView, while popupLL's bounds are
                // relative to its parent, so the test matches only when popupLL sits directly in
                // myMenuView. For example, with the panel's top at 1200, a release at y=300
                // dismisses the popup.
                int bottom = popupLL.getBottom();
                int left = popupLL.getLeft();
                int right = popupLL.getRight();
                System.out.println("--popupLL.getBottom()--:"
                        + popupLL.getBottom());
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < popupLL.getTop() || y > bottom || x < left || x > right) {
                        PeopleAreaBottomOptionPupup.this.dismiss();
                    }
                }
                // Returning true on ACTION_DOWN is what makes the later ACTION_UP arrive here;
                // taps that a child row or button consumes never reach this listener.
                return true;
            }
        });

    }
}
