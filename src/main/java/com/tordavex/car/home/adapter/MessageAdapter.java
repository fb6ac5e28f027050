/*
 * Fills a list of messages, each row holding two alternative layouts: one for messages whose app
 * name is "shop" and one for all others. setMessageList stores the list and triggers a redraw, and
 * getCount and getItem read that same list. getView reuses row views through a ViewHolder kept in
 * the view's tag, then sets visibility, text, read-state markers and bottom padding. A reused row
 * may still carry the state of an earlier message, so every branch sets each value again, both
 * visible and gone.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.model.ModelMessage;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {

    private ArrayList<ModelMessage.Message> list;
    private Context context;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * 功能描述:设置消息列表
     **/
    public void setMessageList(ArrayList<ModelMessage.Message> list) {
        // Keeps the given list object itself, so later changes the caller makes to it show up at
        // the next redraw.
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list this returns null, and getView's instanceof check then leaves the row
        // unfilled.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow order, not message identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent, so the row uses the layout's own parameters rather than
            // ones from the list.
            convertView = View.inflate(context, R.layout.adapter_message_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object obj = getItem(position);
        if (obj instanceof ModelMessage.Message) {
            ModelMessage.Message message = (ModelMessage.Message) obj;
            // Both layouts get filled below whichever one is shown, so switching visibility alone
            // is enough to pick the layout.
            if (message.getAppname().equals("shop")) {
                holder.all.setVisibility(View.GONE);
                holder.follow.setVisibility(View.VISIBLE);
            } else {
                holder.all.setVisibility(View.VISIBLE);
                holder.follow.setVisibility(View.GONE);
            }
            holder.tv_message_title.setText(message.getTitle());
            holder.tv_message_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_xitongxiaoxi, 0, 0, 0);
            holder.tv_message_time.setText(message.getCtime());
            holder.tv_message_des.setText(message.getBody());
            // is_read 1 hides the details link and 0 shows the unread marker; any other value,
            // such as 2, shows the link and hides the marker.
            if (message.getIs_read() == 1) holder.look_detail.setVisibility(View.GONE);
            else holder.look_detail.setVisibility(View.VISIBLE);
            if (message.getIs_read() == 0) holder.tv_message_status.setVisibility(View.VISIBLE);
            else holder.tv_message_status.setVisibility(View.GONE);
            // Only the last row gets the extra bottom padding from the dimension resource; other
            // rows reset it to zero because a reused last-row view would keep it.
            if (position == list.size() - 1) {
                convertView.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.list_bottom_padding));
            } else {
                convertView.setPadding(0, 0, 0, 0);
            }
            // The same body and time also feed the fields of the other layout, so whichever layout
            // is visible shows them.
            holder.content.setText(message.getBody());
            holder.time.setText(message.getCtime());
            // Only the two shop types set an image; other types clear the image.
            if ("shop_digg".equals(message.getType())) {
                holder.pic.setImageResource(R.mipmap.icon_dianzan);
            } else if ("shop_follow".equals(message.getType())) {
                holder.pic.setImageResource(R.mipmap.icon_guanzhudianpu);
            } else {
                holder.pic.setImageDrawable(null);
            }

        }
        return convertView;
    }

    /**
     * Holds the views of both layouts, looked up once when a row is first inflated.
     */
    public class ViewHolder {
        public TextView tv_message_time, tv_message_title, tv_message_des, tv_message_status;
        public LinearLayout all;
        public RelativeLayout follow;
        public RelativeLayout look_detail;
        public ImageView pic;
        public TextView content;
        public TextView time;

        public ViewHolder(View view) {
            tv_message_time = (TextView) view.findViewById(R.id.tv_message_time);
            tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);
            tv_message_des = (TextView) view.findViewById(R.id.tv_message_des);
            tv_message_status = (TextView) view.findViewById(R.id.tv_message_status);
            all = (LinearLayout) view.findViewById(R.id.all);
            follow = (RelativeLayout) view.findViewById(R.id.follow);
            look_detail = (RelativeLayout) view.findViewById(R.id.look_detail);
            pic = (ImageView) view.findViewById(R.id.pic);
            content = (TextView) view.findViewById(R.id.content);
            time = (TextView) view.findViewById(R.id.time);
        }
    }

}
