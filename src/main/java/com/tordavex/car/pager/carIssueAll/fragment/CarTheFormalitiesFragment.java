/*
 * Shows a fixed list of paperwork-delivery options in a RecyclerView and returns the chosen one to
 * the calling activity. initView fills mLists with six TheFormalitiesInfo entries, sets up the
 * title bar, and hands the list to CarTheFormAdapter. The adapter keeps the selected position and
 * reports row clicks back through OnClickLinster. Pressing the title's right button reads the
 * selected index and shows a toast when it is -1. Otherwise it puts the matching entry under the
 * "info" extra with RESULT_OK and finishes the activity.
 */
package com.tordavex.car.pager.carIssueAll.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseTitleAndNotDataFragment;
import com.tordavex.car.entity.TheFormalitiesInfo;
import com.tordavex.car.interfacep.OnTitleLinstener;
import com.tordavex.car.interfacep.RecItemClickLinster;
import com.tordavex.car.pager.adapter.CarTheFormAdapter;
import com.tordavex.car.pager.carIssueAll.activity.CustomTimeActivity;
import com.tordavex.car.unit.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CarTheFormalitiesFragment extends BaseTitleAndNotDataFragment implements RecItemClickLinster
{
    /**
     * Assigned from R.id.rc_list and set back to null by CarTheFormalitiesFragment_ViewBinding.
     */
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    private CarTheFormAdapter mCarTheFormAdapter;
    /**
     * Shared by the adapter and both click handlers. Positions here are the indexes the adapter
     * reports, so the custom-time entry must stay last.
     */
    List<TheFormalitiesInfo> mLists = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_the_from_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Order matters: index 5, the last of these six, is the entry OnClickLinster treats as the
        // custom time choice.
        mLists.add(new TheFormalitiesInfo("手续随车"));
        mLists.add(new TheFormalitiesInfo("手续全3天内发"));
        mLists.add(new TheFormalitiesInfo("手续全7天内发"));
        mLists.add(new TheFormalitiesInfo("手续全15天内发"));
        mLists.add(new TheFormalitiesInfo("手续全30天内发"));
        mLists.add(new TheFormalitiesInfo("自定义手续时间"));
        setTitleRigth("手续寄送", "确定", new OnTitleLinstener() {
            @Override
            public void OnLeftClickLinsener() {
            }

            @Override
            public void OnRightClickLinsener() {
               //带回选择的结果
                if(mCarTheFormAdapter!=null){
                    int index=mCarTheFormAdapter.getCurrSelectIndex();
                    // -1 means no row is selected. Returning here keeps the screen open after the
                    // toast.
                    if(index==-1){
                        ToastUtils.showLongToast("请选择");
                        return;
                    }
                    Intent mIntent=new Intent();
                    // For example, selected index 2 sends the third entry of mLists. putExtra only
                    // accepts this if TheFormalitiesInfo is Serializable or Parcelable.
                    mIntent.putExtra("info",mLists.get(index));
                    getActivity().setResult(Activity.RESULT_OK,mIntent);
                    getActivity().finish();
                }else {
                    getActivity().finish();
                }
            }
        });
        mCarTheFormAdapter = new CarTheFormAdapter(getContext(), mLists, this);
        rc_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_list.setAdapter(mCarTheFormAdapter);
    }

    @Override
    protected void initViewListener() {
    }

    @Override
    public boolean isLoadNotDat() {
        return false;
    }

    @Override
    protected void onRequestResutlStates(int index) {
    }

    @Override
    protected void onReloadData() {
    }

    @Override
    protected void reauestNetworkData() {

    }

    @Override
    public void OnClickLinster(int index, Object object, View view) {
        // With six entries size()-1 is 5, so only the last row starts CustomTimeActivity and other
        // rows do nothing here. It is started without a request code, so no result from it comes
        // back to this fragment.
        if(index==mLists.size()-1){
            //自定义时间
            startActivity(new Intent(getContext(), CustomTimeActivity.class));
        }

    }

}
