/*
 * Shows the current user's credit breakdown as a five-value chart plus five text labels, all read
 * once in init from the crm_info of Quareto.getMy(). If crm_info is null, the chart and labels
 * keep whatever the layout defines. The one-argument constructor uses the default dialog theme
 * rather than a custom style.
 */
package com.tordavex.car.pager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.CreditScoreView;

/**
 * 信用分走势
 */
public class TrendDialog extends Dialog {

    private Context context;
    private CreditScoreView cv_credit_map;
    /**
     * Five chart values in the order identity, person connection, imfluence, keep appointment,
     * trade.
     */
    private int[] mCreditData;
    private TextView tv_imfluence;
    private TextView tv_person_connection;
    private TextView tv_trade;
    private TextView tv_keep_appointment;
    private TextView tv_identity;

    public TrendDialog(Context context) {
        super(context);

        init(context);
    }

    public TrendDialog(Context context, int themeResId) {
        super(context, themeResId);

        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_trend_layout);
        getWindow().setBackgroundDrawableResource(R.drawable.xinyo_dialog_bg);

        cv_credit_map = (CreditScoreView) findViewById(R.id.cv_credit_map);
        tv_imfluence = (TextView) findViewById(R.id.tv_imfluence);
        tv_person_connection = (TextView) findViewById(R.id.tv_person_connection);
        tv_trade = (TextView) findViewById(R.id.tv_trade);
        tv_keep_appointment = (TextView) findViewById(R.id.tv_keep_appointment);
        tv_identity = (TextView) findViewById(R.id.tv_identity);

        ModelUser.CrmInfoBean crm_info = Quareto.getMy().getCrm_info();
        if (crm_info != null) {
            //雷达地图数据
            mCreditData = new int[5];
            mCreditData[0] = StringUtil.formatIntegerNumber(crm_info.getIdentity());
            mCreditData[1] = StringUtil.formatIntegerNumber(crm_info.getPerson_connection());
            mCreditData[2] = StringUtil.formatIntegerNumber(crm_info.getImfluence());
            mCreditData[3] = StringUtil.formatIntegerNumber(crm_info.getKeep_appointment());
            mCreditData[4] = StringUtil.formatIntegerNumber(crm_info.getTrade());
            // The chart receives the array in the order listed above, which differs from the label
            // order below, so reordering the array moves scores to other chart positions.
            cv_credit_map.setCreditBranch(mCreditData);

            // Each label is set from its own matching score, so the labels do not depend on the
            // array order.
            tv_imfluence.setText(StringUtil.subCreditScore(crm_info.getImfluence()));
            tv_person_connection.setText(StringUtil.subCreditScore(crm_info.getPerson_connection()));
            tv_trade.setText(StringUtil.subCreditScore(crm_info.getTrade()));
            tv_keep_appointment.setText(StringUtil.subCreditScore(crm_info.getKeep_appointment()));
            tv_identity.setText(StringUtil.subCreditScore(crm_info.getIdentity()));
        }
    }
}
