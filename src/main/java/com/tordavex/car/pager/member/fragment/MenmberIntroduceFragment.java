/*
 * Shows the signed-in user's company credit on a circular gauge with a grade label and a unit
 * line, and draws five component credit scores on a credit-score view, all read from the cached
 * user's CRM info when the view is set up. initData then posts one request for insider data and
 * hands the parsed model to a histogram. Parsing happens in parseNetworkResponses, which caches
 * the raw reply before checking its status and returns either a model or null; onResponse only
 * draws when it receives a model. The remaining base-class hooks are left empty.
 */
package com.tordavex.car.pager.member.fragment;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseTitleAndNotDataFragment;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.ModelCrmInsider;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.CircleProgress;
import com.tordavex.car.widget.CreditScoreView;
import com.tordavex.car.widget.HistogramView;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import okhttp3.Call;

import org.json.JSONObject;

public class MenmberIntroduceFragment extends BaseTitleAndNotDataFragment {

    @BindView(R.id.circle_progress)
    CircleProgress circle_progress;
    @BindView(R.id.cv_credit_map)
    CreditScoreView cv_credit_map;
    @BindView(R.id.hv_integral_vertical_map)
    HistogramView hv_integral_vertical_map;

    /**
     * Holds the five component scores in the order identity, connection, influence, appointment,
     * trade, which is the order setCreditBranch receives them in.
     */
    private int[] mCreditData;
    /**
     * Grade label picked in initView; the bands below cover every int, so it is always assigned
     * once crm_info is present.
     */
    private String creditTagStr;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menmber_introduce_layout;
    }

    @Override
    protected void initView() {
        setHeadText("会员等级介绍");
        // When crm_info is null, nothing is set on the gauge or the credit view, and only the
        // header text is applied.
        ModelUser.CrmInfoBean crm_info = Quareto.getMy().getCrm_info();
        if (crm_info != null) {
            // The gauge tops out at 900; scores from 650 upward, including 900 and above, take the highest grade band below.
            circle_progress.setMaxValue(900.0F);
            // The same credit string is parsed twice, as a float for the gauge and as an int for
            // grading; a value that is not numeric after subDecimalPoint makes the parse throw
            // NumberFormatException out of initView.
            circle_progress.setValue(Float.parseFloat(StringUtil.subDecimalPoint(crm_info.getCompany_credit())));
            int companyCredit = Integer.parseInt(StringUtil.subDecimalPoint(crm_info.getCompany_credit()));
            // map the company credit score to its grade label
            if (companyCredit < 400) {
                creditTagStr = getResources().getString(R.string.a_000006);
            } else if (companyCredit >= 400 && companyCredit < 450) {
                creditTagStr = getResources().getString(R.string.a_000007);
            } else if (companyCredit >= 450 && companyCredit < 500) {
                creditTagStr = getResources().getString(R.string.a_000008);
            } else if (companyCredit >= 500 && companyCredit < 550) {
                creditTagStr = getResources().getString(R.string.a_000009);
            } else if (companyCredit >= 550 && companyCredit < 650) {
                creditTagStr = getResources().getString(R.string.a_000010);
            } else if (companyCredit >= 650) {
                creditTagStr = getResources().getString(R.string.a_000011);
            }
            circle_progress.setCreditGrade(creditTagStr);
            // Appending an empty string turns whatever getMoney_position returns into text before
            // it is placed into the a_000005 format.
            circle_progress.setUnit(String.format(mContext.getResources().getString(R.string.a_000005), crm_info.getMoney_position() + ""));
            mCreditData = new int[]{
                    StringUtil.formatIntegerNumber(crm_info.getIdentity()),
                    StringUtil.formatIntegerNumber(crm_info.getPerson_connection()),
                    StringUtil.formatIntegerNumber(crm_info.getImfluence()),
                    StringUtil.formatIntegerNumber(crm_info.getKeep_appointment()),
                    StringUtil.formatIntegerNumber(crm_info.getTrade())};
            cv_credit_map.setCreditBranch(mCreditData);
        }
    }

    @Override
    protected void initData() {
        getCrmInsiderInfo();
    }

    private void getCrmInsiderInfo() {
        OkHttpHelper.getInstance().post("https://app.carclub.example/index.php/api/User/crmInsiderInfoData", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    JSONObject jsonObject = new JSONObject(result);
                    RequestDataCache.addRequestCacheNoTime("https://app.carclub.example/index.php/api/User/crmInsiderInfoData", result);
                    if (jsonObject.has("status") && jsonObject.getInt("status") == 1) {
                        return new Gson().fromJson(jsonObject.toString(), ModelCrmInsider.class);
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object datas, int id) {
                if (datas != null) {
                    ModelCrmInsider modelCrmInsider = (ModelCrmInsider) datas;
                    hv_integral_vertical_map.setListData(modelCrmInsider);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    protected void reauestNetworkData() {

    }

    @Override
    public boolean isLoadNotDat() {
        return false;
    }

    @Override
    protected void onReloadData() {

    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void onRequestResutlStates(int resultStates) {

    }
}
