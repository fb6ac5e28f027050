/*
 * Shows a list of points records from one ModelIntegrRecord whose getData list drives both the row
 * count and each row's binding. setIntegrRecordList swaps in the whole model and refreshes; until
 * then getItemCount returns 0, so onBindViewHolder is not reached with a null model. Each row
 * shows the user's name, the time text joined with the remark, a score formatted by one of two
 * string resources chosen by type, and a circular avatar.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.home.model.ModelIntegrRecord;
import com.tordavex.car.unit.StringUtil;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.glideconfig.GlideCircleWithBorder;

/**
 * 我的积分记录
 */
public class IntegrRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;


    /**
     * A null model, null data or empty data all count as zero rows.
     */
    private ModelIntegrRecord mModelIntegrRecord;

    public IntegrRecordListAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so the item's XML layout params
        // apply inside the RecyclerView.
        return new RecBaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.view_get_jf_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        RecBaseViewHolder holder = (RecBaseViewHolder) viewHolder;

        ModelIntegrRecord.DataBean listBean = mModelIntegrRecord.getData().get(i);
        ImageView img_head = holder.getView(R.id.img_head);
        TextView tv_user_name = holder.getView(R.id.tv_user_name);
        TextView tv_remark = holder.getView(R.id.tv_remark);
        TextView tv_integr_number = holder.getView(R.id.tv_integr_number);

        tv_user_name.setText(listBean.getUname());
        // Time text and remark are joined directly, with no separator between them.
        tv_remark.setText(listBean.getCtime_for() + listBean.getRemark());
        // Type 1 picks the a_000013 format and any other value picks a_000014; the score is passed
        // to the format as a String.
        if (listBean.getType() == 1) {
            tv_integr_number.setText(String.format(mContext.getResources().getString(R.string.a_000013), "" + listBean.getScore()));
        } else {
            tv_integr_number.setText(String.format(mContext.getResources().getString(R.string.a_000014), "" + listBean.getScore()));
        }

        try {
            // Without a head URL the default avatar resource is loaded through the same circular
            // transform, so both cases render the same shape; the default also serves as
            // placeholder and error image.
            if (StringUtil.isNotEmpty(listBean.getHead_url())) {
                GlideUtils.createGlideImpl(listBean.getHead_url(), mContext).transform(new GlideCircleWithBorder(mContext)).error(R.mipmap.icon_user_default)
                        .placeholder(R.mipmap.icon_user_default).into(img_head);
            } else {
                GlideUtils.createGlideImpl(R.mipmap.icon_user_default, mContext).transform(new GlideCircleWithBorder(mContext)).error(R.mipmap.icon_user_default)
                        .placeholder(R.mipmap.icon_user_default).into(img_head);
            }

        } catch (Exception e) {
            // Exceptions from either Glide request are printed and swallowed so binding of the
            // text views is kept.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        if (mModelIntegrRecord == null || mModelIntegrRecord.getData() == null || mModelIntegrRecord.getData().size() <= 0)
            return 0;
        return mModelIntegrRecord.getData().size();
    }

    /**
     * Replaces the whole model and redraws every row.
     */
    public void setIntegrRecordList(ModelIntegrRecord mModelIntegrRecord) {
        this.mModelIntegrRecord = mModelIntegrRecord;
        notifyDataSetChanged();
    }


}
