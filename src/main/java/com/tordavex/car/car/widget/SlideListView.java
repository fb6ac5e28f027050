/*
 * Implements an index bar as a ListView that lists the strings in b and maps vertical touch
 * position to an entry. Touches are consumed by dispatchTouchEvent, which reports a newly touched
 * entry to OnTouchingLetterChangedListener and optionally mirrors it in an overlay TextView. On
 * ACTION_UP it hides the overlay and resets the selection. SlideListAdapter reads b directly, so
 * data changes must go through setSortData to refresh the rows.
 */
package com.tordavex.car.car.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavex.car.R;

public class SlideListView extends ListView {

    /**
     * Public, but assigning it directly skips notifyDataSetChanged. setSortData replaces it and
     * refreshes the rows.
     */
    public String[] b = new String[0];

    private SlideListAdapter adapter;

    /**
     * Index of the last reported entry, or -1 when no touch is active. It stops repeat callbacks
     * while the finger stays on one entry.
     */
    private int choose = -1;
    private int currentIndex = -1;
    /**
     * Optional overlay showing the touched entry. It may be left null.
     */
    private TextView mTextDialog;


    public SlideListView(Context context) {
        super(context);
        initView(context);
    }

    public SlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SlideListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setDividerHeight(0);
        adapter = new SlideListAdapter(context);
        setAdapter(adapter);
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
        adapter.notifyDataSetChanged();
    }

    public void setSortData(String[] data) {
        b = data;
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();    //点击y坐标
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Splits the view height evenly across the entries. For example, with height 500, 25
        // entries and y = 130, 130 / 500 × 25 = 6.5, which truncates to index 6.
        final int c = (int) (y / getHeight() * b.length);   //点击y坐标所占总高度的比例*b数组的长度就等于点击b中的个数.

        switch (action) {
            // Handles DOWN, MOVE and every other non-UP action. A callback fires only when the
            // index differs from the last one and is in range, so an empty b never fires.
            default:
                if (oldChoose != c) {
                    if (c >= 0 && c < b.length) {
                        if (listener != null)
                            listener.onTouchingLetterChanged(b[c]);
                        if (mTextDialog != null) {
                            mTextDialog.setText(b[c]);
                            mTextDialog.setVisibility(View.VISIBLE);
                        }
                        choose = c;
                        invalidate();
                    }
                }
                break;
            // choose is reset on UP, so a later touch on the same entry calls the listener again.
            case MotionEvent.ACTION_UP:
                choose = -1;
                invalidate();
                if (mTextDialog != null)
                    mTextDialog.setVisibility(View.GONE);
                break;
        }
        // Always consumes the event without calling super, so the rows receive no touches and the
        // list itself does not scroll by touch.
        return true;
    }

    public class SlideListAdapter extends BaseAdapter {
        private Context context;

        public SlideListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return b.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call rather than reusing convertView.
            View view = View.inflate(context, R.layout.slide_list_item_char, null);
            TextView tvChar = (TextView) view.findViewById(R.id.text);
            tvChar.setText(b[position]);
            return view;
        }
    }

    /**
     * A-Z sideBar 的监听
     */
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * Receives the string of the entry under the finger each time the touched entry changes.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

}
