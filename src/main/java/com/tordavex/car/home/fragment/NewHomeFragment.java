/*
 * Builds the home screen as a tab strip over a ViewPager of four child fragments. When intent data
 * is initialised, it starts a one-shot, high-accuracy location request and saves the result to
 * shared preferences. View fields are filled through the @BindView annotations, and clicks on
 * tv_search reach onClick. Resume and pause are reported to a hosting MainActivity, and onDestroy
 * releases the location client.
 */
package com.tordavex.car.home.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.carsource.ui.CarSourceSearchActivity;
import com.tordavex.car.customView.tab.FragmentDefaultAdapter;
import com.tordavex.car.customView.tab.SlidingTabLayout;
import com.tordavex.car.home.fragment.homeChild.ApproveHomeMoneyFragment;
import com.tordavex.car.home.fragment.homeChild.CarSucessFragment;
import com.tordavex.car.home.fragment.homeChild.HomeLogisticsFragment;
import com.tordavex.car.home.fragment.homeChild.NewFragmentLocatingAll;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.unit.SharedPreferencesUitl;

import java.util.ArrayList;

/**
 * 新版首页
 */
public class NewHomeFragment extends BaseFragment implements AMapLocationListener {

    /**
     * Tab titles by index. Their order must match the order pages are added in initData, because
     * setTabFragment selects index 2.
     */
    private String[] mTitles = {"车源","寻车","资金","物流"};


    @BindView(R.id.tl_tab)
    SlidingTabLayout tl_tab;
    @BindView(R.id.vp_apger)
    ViewPager vp_apger;

    private FragmentDefaultAdapter mHomeInfoAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_new_home_layout;
    }

    @Override
    public void initIntentData() {
           initLocation();
    }

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * Destroys any earlier client before creating a new one, so repeated calls never leave two
     * clients running. The new client asks for a single fix in high-accuracy mode and reports back
     * to onLocationChanged on this fragment.
     */
    private void initLocation(){
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(getActivity());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度模式
        locationOption.setOnceLocation(true);//单次定位
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_search})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_search:
                //搜索
                CarSourceSearchActivity.startActivity(getActivity());
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        currIsResume(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        currIsResume(false);
    }

    @Override
    public void onDestroy() {
        // The client is destroyed before super.onDestroy and the field is nulled, so a later
        // initLocation will not destroy it a second time.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    private void currIsResume(boolean isRes){
        // When getActivity() is null or is not a MainActivity, the instanceof check is false and
        // no notice is sent.
        if (getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).homeOnPaResume(isRes);
        }
    }

    @Override
    public void initData() {
        // This guard means the adapter and pages are built only on the first call; later calls
        // leave the existing pager untouched. The child fragment manager is used because the pages
        // are nested inside this fragment.
        if (mHomeInfoAdapter == null) {
            ArrayList<Fragment> fragmentlist = new ArrayList<>();

            fragmentlist.add(new CarSucessFragment());
            fragmentlist.add(new NewFragmentLocatingAll());
            fragmentlist.add(new ApproveHomeMoneyFragment());
            fragmentlist.add(new HomeLogisticsFragment());

            mHomeInfoAdapter = new FragmentDefaultAdapter(getChildFragmentManager(), fragmentlist, mTitles);
            vp_apger.setAdapter(mHomeInfoAdapter);
            tl_tab.setViewPager(vp_apger, mTitles);

        }

    }

    public void setTabFragment(){
        // Index 2 is the third title and the ApproveHomeMoneyFragment page added in initData. This
        // relies on initData having attached the pager first.
        tl_tab.setCurrentTab(2);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Values are written only when the fix is non-null, its error code is 0 and its area code
        // is non-empty; otherwise earlier stored values stay. Coordinates are stored as text by
        // string concatenation, so a longitude of 116.5 becomes "116.5".
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                String adCode = aMapLocation.getAdCode();
                if (!TextUtils.isEmpty(adCode)) {
                    SharedPreferencesUitl.saveStringData("address_key", aMapLocation.getAddress());
                    SharedPreferencesUitl.saveStringData("cityIDKey", aMapLocation.getAdCode());
                    SharedPreferencesUitl.saveStringData("LongitudeKey", "" + aMapLocation.getLongitude());
                    SharedPreferencesUitl.saveStringData("LatitudeKey", "" + aMapLocation.getLatitude());

                }
            }
        }
    }
}
