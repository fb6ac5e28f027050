/*
 * Lists message categories in a RecyclerView, each item showing a title, time, body, an unread
 * badge and a round icon loaded with Glide. setMsgClassifyList replaces the model and redraws;
 * getItemCount and onBindViewHolder both read its data list. Clicks go through one listener, this
 * adapter: onCreateViewHolder attaches it to each item view, onBindViewHolder stores the bound
 * position as the view's tag, and onClick reads that tag back and passes it to the registered
 * OnItemClickListener.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.home.model.ModelMsgClassify;
import com.tordavex.car.unit.StringUtil;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.glideconfig.GlideCircleWithBorder;

public class MessageClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    private Context mContext;
    private ModelMsgClassify mModelMsgClassify;
    /**
     * Stays null until setOnItemClickListener is called; onClick does nothing while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public MessageClassifyAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_msg_classify_item, parent, false);
        // One shared listener serves every item; the item is told apart by the tag set at bind
        // time, not by the view.
        view.setOnClickListener(this);

        return new RecBaseViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecBaseViewHolder recBaseViewHolder = (RecBaseViewHolder) holder;
        // Bind runs only for positions below getItemCount, which is zero whenever the model or its
        // data list is missing.
        ModelMsgClassify.DataBean dataBean = mModelMsgClassify.getData().get(position);

        ImageView img_msg_icon = recBaseViewHolder.getView(R.id.img_msg_icon);
        TextView tv_msg_title = recBaseViewHolder.getView(R.id.tv_msg_title);
        TextView tv_msg_time = recBaseViewHolder.getView(R.id.tv_msg_time);
        TextView tv_msg_content = recBaseViewHolder.getView(R.id.tv_msg_content);
        TextView tv_msg_number = recBaseViewHolder.getView(R.id.tv_msg_number);

        tv_msg_title.setText(dataBean.getTitle());
        tv_msg_time.setText(dataBean.getTimefor());

        tv_msg_content.setText(dataBean.getBody());
        // Only the exact string "0" hides the badge; any other value, even null or an empty
        // string, shows it with that text.
        if ("0".equals(dataBean.getNoread_count())) {
            tv_msg_number.setVisibility(View.GONE);
        } else {
            tv_msg_number.setVisibility(View.VISIBLE);
            tv_msg_number.setText(dataBean.getNoread_count());
        }

        try {
            // With no URL the fallback image is loaded through the same circular-border transform,
            // so every icon keeps the same round framing.
            if (StringUtil.isNotEmpty(dataBean.getIcon_url())) {
                GlideUtils.createGlideImpl(dataBean.getIcon_url(), mContext).transform(new GlideCircleWithBorder(mContext))
                        .error(R.mipmap.money_get).placeholder(R.mipmap.money_get).into(img_msg_icon);
            } else {
                GlideUtils.createGlideImpl(R.mipmap.money_get, mContext).transform(new GlideCircleWithBorder(mContext))
                        .error(R.mipmap.money_get).placeholder(R.mipmap.money_get).into(img_msg_icon);
            }
        } catch (Exception e) {
            // A failed load only logs the stack trace, so the row still shows its text.
            e.printStackTrace();
        }

        // Set on every bind, because a reused view must report its new position; onClick unboxes
        // this Integer with the cast.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        if (mModelMsgClassify != null && mModelMsgClassify.getData() != null && mModelMsgClassify.getData().size() > 0) {
            return mModelMsgClassify.getData().size();
        }
        return 0;
    }

    public void setMsgClassifyList(ModelMsgClassify modelMsgClassify) {
        this.mModelMsgClassify = modelMsgClassify;
        this.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * Receives the clicked item view and its position in the data list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
