/*
 * Shows level-up missions as tiles, each a third of the screen width, whose backgrounds and status
 * label depend on the mission's task status. setLevelUpTaskList swaps in a whole DataBean and asks
 * the list to redraw. getCount reads the bean's missions list, so a null bean, a null list or an
 * empty list gives zero rows and getView is never called. Each row view keeps its child views in a
 * ViewHolder stored as the view's tag, so a reused row skips the findViewById lookups.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.model.ModelLevelUpTask;

public class MemberLevelUpTaskAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Width in pixels given by the caller, used only to size each tile to a third of it.
     */
    private int mScreenWidth;
    /**
     * Starts as an empty bean so getCount can run before any data is set; getCount still guards
     * against a null bean passed in later.
     */
    private ModelLevelUpTask.DataBean mListBean = new ModelLevelUpTask.DataBean();

    public MemberLevelUpTaskAdapter(Context mContext, int mScreenWidth) {
        this.mContext = mContext;
        this.mScreenWidth = mScreenWidth;
    }

    public int getCount() {
        if (mListBean != null && mListBean.getMissions() != null && mListBean.getMissions().size() > 0) {
            return mListBean.getMissions().size();
        }
        return 0;
    }

    public ModelLevelUpTask.DataBean.MissionsBean getItem(int i) {
        return mListBean.getMissions().get(i);
    }

    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final ModelLevelUpTask.DataBean.MissionsBean item = getItem(i);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Lookups and tagging happen only here, for a fresh row; a reused row gets its holder
            // back from the tag in the else branch.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_level_up_task_item, null);

            viewHolder.rl_task_bg = convertView.findViewById(R.id.rl_task_bg);
            viewHolder.ll_task_status_bg = convertView.findViewById(R.id.ll_task_status_bg);
            viewHolder.tv_task_name = convertView.findViewById(R.id.tv_task_name);
            viewHolder.tv_task_progress = convertView.findViewById(R.id.tv_task_progress);
            viewHolder.tv_task_status = convertView.findViewById(R.id.tv_task_status);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Width is applied on every bind, not only at inflation, so a reused row always ends up a
        // third of the screen wide.
        ViewGroup.LayoutParams layoutParams = viewHolder.rl_task_bg.getLayoutParams();

        // Integer division drops the remainder: a width of 1080 gives 360-pixel tiles, and so does
        // 1081.
        layoutParams.width = mScreenWidth / 3;
        viewHolder.rl_task_bg.setLayoutParams(layoutParams);

        viewHolder.tv_task_name.setText(item.getName());

        viewHolder.tv_task_progress.setText(item.getFinish_mission());
        // Status 0 selects the first pair of drawables and string; any other value selects the
        // second.
        if (item.getTaskStatus() == 0) {
            viewHolder.rl_task_bg.setBackgroundResource(R.drawable.bt_vip_states_not_bg);
            viewHolder.ll_task_status_bg.setBackgroundResource(R.drawable.bt_vip_bome_bg);
            viewHolder.tv_task_status.setText(R.string.a_000002);
        } else {
            viewHolder.rl_task_bg.setBackgroundResource(R.drawable.bt_vip_states_bg);
            viewHolder.ll_task_status_bg.setBackgroundResource(R.drawable.bt_vip_bome_not_bg);
            viewHolder.tv_task_status.setText(R.string.a_000003);
        }

        return convertView;
    }

    /**
     * The given bean replaces the old one as a whole, and the notify makes the list call getCount
     * and getView again.
     */
    public void setLevelUpTaskList(ModelLevelUpTask.DataBean listBean) {
        this.mListBean = listBean;
        notifyDataSetChanged();
    }

    class ViewHolder {
        private RelativeLayout rl_task_bg;
        private LinearLayout ll_task_status_bg;
        private TextView tv_task_name;
        private TextView tv_task_progress;
        private TextView tv_task_status;
    }
}
