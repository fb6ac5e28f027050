/*
 * Builds the member centre screen. initView fills the header from the current user (rank label,
 * round avatar, level text) and wires empty adapters for the privilege grid, the level-up task
 * strip and the recommendation pager. initData then posts up to three requests, and each parses
 * JSON into a model only when "status" is 1. On success, each callback swaps the result into an
 * adapter that initView created, so initView must run before any reply is handled. Clicks open the
 * membership introduction or points screens, or go back.
 */
package com.tordavex.car.pager.member.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseNotDataFragment;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.adapter.FragmentVPAdapter;
import com.tordavex.car.home.adapter.MemberLevelUpTaskAdapter;
import com.tordavex.car.home.model.ModelCompanyPowerList;
import com.tordavex.car.home.model.ModelHotPrivilege;
import com.tordavex.car.home.model.ModelLevelUpTask;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.pager.adapter.VipAdapter;
import com.tordavex.car.pager.member.activity.MenmberIntroduceActivity;
import com.tordavex.car.pager.member.activity.MineMemberPointsActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.DowLinearLayout;
import com.tordavex.car.widget.HorizontalListView;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.glideconfig.GlideCircleWithBorder;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MemberCenterFragment extends BaseNotDataFragment {
    /**
     * These views are filled in by MemberCenterFragment_ViewBinding and set to null by its unbind,
     * so any code touching them must run while the view exists.
     */
    @BindView(R.id.rv_vip)
    RecyclerView rv_vip;
    @BindView(R.id.vp_tj)
    ViewPager vp_tj;
    @BindView(R.id.dl_dian)
    DowLinearLayout dl_dian;
    @BindView(R.id.hlv_level_up_task)
    HorizontalListView hlv_level_up_task;
    @BindView(R.id.tv_level_up_task_tag)
    TextView tv_level_up_task_tag;
    @BindView(R.id.tv_member_position)
    TextView tv_member_position;
    @BindView(R.id.img_head_icon)
    ImageView img_head_icon;
    @BindView(R.id.tv_vip)
    TextView tv_vip;

    private String[] mTitles =new String[]{"","","",""};
    /**
     * Pages for vp_tj. getHotPrivilege empties and refills this same list object on each
     * successful reply and passes it to a new FragmentVPAdapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentVPAdapter mFragmentDefaultAdapter;

    private VipAdapter mVipAdapter;
    /**
     * Starts as an empty model so mVipAdapter has something to show before the reply;
     * getCompanyPowerList replaces it on success.
     */
    private ModelCompanyPowerList mModelCompanyPowerList;
    private MemberLevelUpTaskAdapter mMemberLevelUpTaskAdapter;
    /**
     * Read in initData; the two company requests are sent only when it is non-empty.
     */
    private String mCompanyId;

    private static final String GET_COMPANY_POWER_LIST = "https://app.carmember.example/index.php/api/User/companyPowerData";
    private static final String GET_MEMBER_LEVEL_UP_TASK_LIST = "https://app.carmember.example/index.php/api/User/crmUpMassions";

    private static final String GET_HOT_PRIVILEGE = "https://app.carmember.example/index.php/api/User/crmInsiderPower";

    // All responses below are cached under this key
    private static final String USER_SHOW = "https://app.carmember.example/index.php/api/User/userShow";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_center_layout;
    }

    /**
     * Header fields depend on getCrm_info(). With no current user or no CRM info, the rank label,
     * avatar and level text stay as the layout defines them.
     */
    @Override
    protected void initView() {
        ModelUser my = Quareto.getMy();
        if (my != null) {
            if(my.getCrm_info()!=null){
                // An empty identity value hides the rank label entirely instead of showing a blank
                // one.
                if (StringUtil.isEmpty(my.getCrm_info().getIdentity_val())){
                    tv_member_position.setVisibility(View.GONE);
                }else {
                    tv_member_position.setVisibility(View.VISIBLE);
                    tv_member_position.setText(Quareto.getMy().getCrm_info().getIdentity_val());
                }
                // Any exception from building the Glide request is printed and swallowed, so the
                // level text below is still set.
                try {
                    // With a head URL, the picture is loaded and cropped to a bordered circle.
                    // Without one, the default icon itself goes through the same transform. The
                    // default icon also serves as placeholder and error image in both cases.
                    if (StringUtil.isNotEmpty(my.getHead_url()))
                        GlideUtils.createGlideImpl(my.getHead_url(), getActivity())
                                .transform(new GlideCircleWithBorder(getActivity()))
                                .error(R.mipmap.icon_user_default)
                                .placeholder(R.mipmap.icon_user_default).
                                into(img_head_icon);
                    else
                        GlideUtils.createGlideImpl(R.mipmap.icon_user_default, getActivity())
                                .transform(new GlideCircleWithBorder(getActivity()))
                                .error(R.mipmap.icon_user_default)
                                .placeholder(R.mipmap.icon_user_default).
                                into(img_head_icon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // getLevel_name() is inserted as the argument of the format string a_000004.
                tv_vip.setText(String.format(getString(R.string.a_000004),my.getCrm_info().getLevel_name()));
            }
        }
        // Screen width in pixels is the only size information handed to MemberLevelUpTaskAdapter
        // here.
        int mScreenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        mModelCompanyPowerList = new ModelCompanyPowerList();
        mMemberLevelUpTaskAdapter = new MemberLevelUpTaskAdapter(mContext,mScreenWidth);
        hlv_level_up_task.setAdapter(mMemberLevelUpTaskAdapter);
        mVipAdapter=new VipAdapter(getContext(),mModelCompanyPowerList);
        // Five columns: for example, 12 privileges fill two full rows plus two items of a third.
        GridLayoutManager gm = new GridLayoutManager(getContext(), 5);
        rv_vip.setLayoutManager(gm);
        rv_vip.setAdapter(mVipAdapter);
        // Keeps the dot indicator in step with the pager, so selecting page 2 highlights dot index
        // 2. The dot count itself is set in getHotPrivilege.
        vp_tj.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                dl_dian.setViewIndoex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initViewListener() {
    }

    /**
     * The company-scoped requests need a company id, so with an empty id only the hot privilege
     * request, which sends no parameters, goes out.
     */
    @Override
    protected void initData() {
        mCompanyId = Quareto.getMy().getCompany_id();
        if(!StringUtil.isEmpty(mCompanyId)) {
            getCompanyPowerList();
            getMemberLevelUpTaskList();
        }
        getHotPrivilege();
    }

    /**
     * Handles tv_vip, tv_integral and img_back, whose listeners are attached in
     * MemberCenterFragment_ViewBinding. The two screens are started with plain Intents, the same
     * Intents their startActvitiy helpers build.
     */
    @OnClick({R.id.tv_vip,R.id.tv_integral,R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_vip:
                startActivity(new Intent(getContext(),MenmberIntroduceActivity.class));
                break;
            case R.id.tv_integral:
                startActivity(new Intent(getContext(),MineMemberPointsActivity.class));
                break;
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
            default:
        }
    }

    /**
     * Posts company_id and, when the reply has status 1, replaces the model behind the privilege
     * grid.
     */
    private void getCompanyPowerList(){
        HashMap<String, String> param = new HashMap<>();
        param.put("company_id", mCompanyId);
        OkHttpHelper.getInstance().post(GET_COMPANY_POWER_LIST, param,
                new OkCallback() {
                    @Override
                    public Object parseNetworkResponses(String result, int id) throws Exception {
                        // An empty body, a missing status or any status other than 1 yields null,
                        // which onResponse treats as nothing to show. The raw body is written to
                        // RequestDataCache before the status is checked.
                        if (StringUtil.isNotEmpty(result)) {
                            JSONObject json = new JSONObject(result);
                            RequestDataCache.addRequestCacheNoTime(USER_SHOW, result);
                            if (json.has("status") && json.getInt("status")==1) {
                                return new Gson().fromJson(json.toString(), ModelCompanyPowerList.class);
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // A null result leaves the grid on the model it already had, which is the
                        // empty one from initView if no reply has succeeded.
                        if (response != null) {
                            mModelCompanyPowerList = (ModelCompanyPowerList)response;
                            mVipAdapter.setCompanyPowerList(mModelCompanyPowerList);
                        }
                    }

                    // Errors are ignored, and the grid keeps what it showed before.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Sends no parameters, so it runs even without a company id. Each element of the reply's data
     * is itself a list, and each list becomes one FragmentItemRecommend page.
     */
    private void getHotPrivilege(){
        OkHttpHelper.getInstance().post(GET_HOT_PRIVILEGE, null,
                new OkCallback() {
                    @Override
                    public Object parseNetworkResponses(String result, int id) throws Exception {
                        if (StringUtil.isNotEmpty(result)) {
                            JSONObject json = new JSONObject(result);
                            RequestDataCache.addRequestCacheNoTime(USER_SHOW, result);
                            if (json.has("status") && json.getInt("status")==1) {
                                return new Gson().fromJson(json.toString(), ModelHotPrivilege.class);
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (response != null) {
                            final ModelHotPrivilege mModelHotPrivilege = (ModelHotPrivilege)response;
                            // Clearing first makes a repeated reply replace the pages instead of
                            // appending to them: two replies of three lists each leave three
                            // pages, not six.
                            if(fragmentList!=null&&fragmentList.size()>0){
                                fragmentList.clear();
                            }
                            // If data is null, the list has already been cleared but the pager
                            // keeps the adapter it had.
                            if(mModelHotPrivilege.getData() !=null){
                                for(int i=0;i<mModelHotPrivilege.getData().size();i++){
                                    fragmentList.add(FragmentItemRecommend.newInstances(mModelHotPrivilege.getData().get(i)));
                                }
                                // A new adapter on the child fragment manager is set each time, so
                                // the pages are owned by this fragment.
                                mFragmentDefaultAdapter = new FragmentVPAdapter(getChildFragmentManager(), fragmentList);
                                vp_tj.setAdapter(mFragmentDefaultAdapter);
                                // Dots are shown only for more than one page: 3 pages show three
                                // dots, while 1 or 0 hides the indicator.
                                if(fragmentList.size()>1){
                                    dl_dian.setVisibility(View.VISIBLE);
                                    dl_dian.setViewSize(fragmentList.size());
                                }else {
                                    dl_dian.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Posts company_id and, on status 1, shows what the next level needs in the label and the task
     * strip.
     */
    private void getMemberLevelUpTaskList() {
        HashMap<String, String> param = new HashMap<>();
        param.put("company_id", mCompanyId);
        OkHttpHelper.getInstance().post(GET_MEMBER_LEVEL_UP_TASK_LIST, param,
                new OkCallback() {
                    @Override
                    public Object parseNetworkResponses(String result, int id) throws Exception {
                        if (StringUtil.isNotEmpty(result)) {
                            JSONObject json = new JSONObject(result);
                            RequestDataCache.addRequestCacheNoTime(USER_SHOW, result);
                            if (json.has("status") && json.getInt("status")==1) {
                                return new Gson().fromJson(json.toString(), ModelLevelUpTask.class);
                            }
                        }
                        return null;
                    }

                    @SuppressLint("StringFormatMatches")
                    @Override
                    public void onResponse(Object response, int id) {
                        // The user may have left the page before the reply came.
                        if (!isAdded()) {
                            return;
                        }
                        // Past the isAdded check, getResources() can be called; on a detached
                        // fragment it would throw IllegalStateException.
                        if (response != null) {
                            ModelLevelUpTask levelUpTask = (ModelLevelUpTask)response;
                            // The label is rewritten only for a non-empty next level name, which
                            // is inserted into a_000001; otherwise the layout text stays. The
                            // adapter receives the whole data block either way.
                            if( !StringUtil.isEmpty(levelUpTask.getData().getNext_level())) {
                                tv_level_up_task_tag.setText(String.format(getResources().getString(R.string.a_000001), levelUpTask.getData().getNext_level()));
                            }
                            mMemberLevelUpTaskAdapter.setLevelUpTaskList(levelUpTask.getData());
                        }
                    }

                    // Errors are ignored, leaving the label and task strip unchanged.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    @Override
    public boolean isLoadNotDat() {
        return false;
    }

    /**
     * These hooks are left empty because all loading happens in initData.
     */
    @Override
    protected void reauestNetworkData() {

    }

    @Override
    protected void onReloadData() {

    }
    @Override
    protected void onRequestResutlStates(int NetWorkState) {

    }
}
