/*
 * Guide screen with a skip button. On creation it requests guide images from the open_window_v2
 * endpoint, passing the LOADING type. On a successful reply it builds one FragmentFuideItem per
 * returned entry and shows them in a ViewPager. The skip area opens MainActivity and closes this
 * screen at any time, whether or not the images arrived.
 */
package com.tordavex.car.pager.Lanuger.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.tordavex.car.OpenWindowV2Enum;
import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.customView.tab.FragmentDefaultAdapter;
import com.tordavex.car.entity.netModel.OpenWindowV2DataResponse;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.pager.Lanuger.fragment.FragmentFuideItem;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.xs.http.json.JsonResultHelper;
import com.xs.http.json.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 引导页
 */
public class GuideActivity extends MyBaseActivity {
    ViewPager vp_tj;
    RelativeLayout rl_skip;
    /**
     * Page titles passed to FragmentDefaultAdapter; there are four, all empty.
     */
    private String[] mTitles = new String[]{
            "", "", "", ""
    };
    @Override
    protected int getContentView() {
        return R.layout.activity_guide_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before initView, so the request starts before vp_tj is looked up.
        // setFragmentData depends on the reply arriving after initView has assigned vp_tj.
        initData();
        initView();
    }

    private void initView() {
        vp_tj = findViewById(R.id.vp_tj);
        rl_skip = findViewById(R.id.rl_skip);
        // 跳过随时可用，引导图没取到时也能进入首页
        rl_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the guide from the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        requestOpenWindowV2Data();
    }

    private void setFragmentData(OpenWindowV2DataResponse listResponses){
        List<Fragment> fragmentList = new ArrayList<>();
        // One page per list entry, in reply order. An empty list leaves the pager with no pages,
        // and only skip remains useful.
        for (int i = 0; i < listResponses.getList().size(); i++) {
            FragmentFuideItem fuideItem = new FragmentFuideItem();
            Bundle bundle = new Bundle();
            bundle.putString("urlStr", listResponses.getList().get(i).getImg());
            // Each page receives its image URL and its zero-based position; for example, the third
            // entry gets fragmentIndex 2.
            bundle.putInt("fragmentIndex", i);
            fuideItem.setArguments(bundle);
            fragmentList.add(fuideItem);
        }

        FragmentDefaultAdapter fa = new FragmentDefaultAdapter(getSupportFragmentManager(),
                fragmentList, mTitles);
        vp_tj.setAdapter(fa);

        vp_tj.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void requestOpenWindowV2Data() {
        Map<String, String> map = new HashMap<>();
        // The enum value is turned into a string by concatenating it with an empty string, because
        // the query map holds only strings.
        map.put("type", "" + OpenWindowV2Enum.LOADING.getValue());
        OkHttpHelper.getInstance().get("https://api.carapp.example/index.php/api/Common/open_window_v2",map, new OkCallback<String>() {
            @Override
            public String parseNetworkResponses(String response ,int id) throws Exception {
                // A null or empty body is passed on to onResponse as null.
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;
            }
            @Override
            public void onError(Call call, Exception e ,int id) {

            }

            @Override
            public void onResponse(String response,int id) {
                JsonResultHelper helper = new JsonResultHelper(response);
                // On success, the data part is parsed into OpenWindowV2DataResponse and the pages
                // are built. Otherwise the server's message is shown in a long toast and the pager
                // stays empty.
                if (helper.isSuccessful()) {
                    OpenWindowV2DataResponse openAppWindowResponse = JsonUtils.getObject(helper.getData(), OpenWindowV2DataResponse.class);
                    setFragmentData(openAppWindowResponse);
                } else {
                    ToastUtils.showLongToast( helper.getMessage());
                }
            }
        });
    }
}
