/*
 * Shows score-history entries from a ModelIntegrGet.DataBean: each row gets a user name, a remark
 * prefixed by a time string, a score formatted with one of two string templates chosen by entry
 * type, and a round avatar. setIntegrGetList replaces the model and refreshes the whole list.
 * Until it is called, getItemCount returns 0, so onBindViewHolder is never reached with a null
 * model.
 */
package com.tordavex.car.pager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.home.model.ModelIntegrGet;
import com.tordavex.car.unit.StringUtil;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.glideconfig.GlideCircleWithBorder;

public class GetIntegralListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ModelIntegrGet.DataBean mModelIntegrGet;

    public GetIntegralListAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(mContext,LayoutInflater.from(mContext).inflate(R.layout.view_get_jf_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecBaseViewHolder mRecBaseViewHolder = (RecBaseViewHolder) holder;
        // Position indexes score_list directly; it stays in range because getItemCount reports
        // that list's size.
        ModelIntegrGet.DataBean.ScoreListBean scoreListBean = mModelIntegrGet.getScore_list().get(position);

        ImageView imgHead = (ImageView) mRecBaseViewHolder.getView(R.id.img_head);
        TextView tvUserName = (TextView) mRecBaseViewHolder.getView(R.id.tv_user_name);
        TextView tvRemark = (TextView) mRecBaseViewHolder.getView(R.id.tv_remark);
        TextView tvIntegrNumber = (TextView) mRecBaseViewHolder.getView(R.id.tv_integr_number);

        tvUserName.setText(scoreListBean.getUname());
        // The time string and remark are joined with no separator between them.
        tvRemark.setText(scoreListBean.getCtime_for() + scoreListBean.getRemark());
        // Type 1 formats with a_000013 and any other type with a_000014; the score is turned into
        // a String first, so the template receives text, not a number.
        if (scoreListBean.getType() == 1) {
            tvIntegrNumber.setText(String.format(mContext.getResources().getString(R.string.a_000013), scoreListBean.getScore() + ""));
        } else {
            tvIntegrNumber.setText(String.format(mContext.getResources().getString(R.string.a_000014), scoreListBean.getScore() + ""));
        }

        try {
            // An empty or missing head URL loads the default drawable through the same circle
            // transform, so every avatar gets the same crop.
            if (StringUtil.isNotEmpty(scoreListBean.getHead_url())) {
                GlideUtils.createGlideImpl(scoreListBean.getHead_url(), mContext)
                        .transform(new GlideCircleWithBorder(mContext))
                        .error(R.mipmap.icon_user_default)
                        .placeholder(R.mipmap.icon_user_default)
                        .into(imgHead);
            } else {
                GlideUtils.createGlideImpl(R.mipmap.icon_user_default, mContext)
                        .transform(new GlideCircleWithBorder(mContext))
                        .error(R.mipmap.icon_user_default)
                        .placeholder(R.mipmap.icon_user_default)
                        .into(imgHead);
            }
        }catch (Exception e){
            // Image errors are only logged; the text fields above are already set.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null model, a null list or an empty list all give 0 rows.
        if (mModelIntegrGet != null && mModelIntegrGet.getScore_list() != null && mModelIntegrGet.getScore_list().size() > 0) {
            return mModelIntegrGet.getScore_list().size();
        } else {
            return 0;
        }
    }

    public void setIntegrGetList(ModelIntegrGet.DataBean model) {
        mModelIntegrGet = model;
        // Refreshes every row, since the whole model may have changed.
        notifyDataSetChanged();
    }


}
