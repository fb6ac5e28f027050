// Stand-in for com.mylhyl:crlayout (not served): SwipeRefreshAdapterView over a ListView; the
// load-more state shows in a footer row.
package com.mylhyl.crlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SwipeRefreshListView extends SwipeRefreshAdapterView<ListView> {

    private LinearLayout mFooter;
    private ProgressBar mFooterProgress;
    private TextView mFooterText;

    public SwipeRefreshListView(Context context) {
        super(context);
    }

    public SwipeRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createScrollView(Context context) {
        ListView listView = new ListView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mFooter = new LinearLayout(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(pad, pad, pad, pad);
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterText = new TextView(context);
        mFooterText.setPadding(pad, 0, 0, 0);
        mFooter.addView(mFooterProgress);
        mFooter.addView(mFooterText);
        mFooter.setVisibility(View.GONE);
        LinearLayout holder = new LinearLayout(context);
        holder.addView(mFooter, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        listView.addFooterView(holder, null, false);
        return listView;
    }

    @Override
    protected void updateFooter(boolean loading, boolean completed, boolean animator) {
        if (mFooter == null) {
            return;
        }
        if (loading) {
            mFooterProgress.setVisibility(animator ? View.VISIBLE : View.GONE);
            mFooterText.setText("加载中...");
            mFooter.setVisibility(View.VISIBLE);
        } else if (completed) {
            mFooterProgress.setVisibility(View.GONE);
            mFooterText.setText("没有更多了");
            mFooter.setVisibility(View.VISIBLE);
        } else {
            mFooter.setVisibility(View.GONE);
        }
    }
}
