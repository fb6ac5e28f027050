/*
 * Shows a launch advertisement with a five-second countdown, then opens MainActivity. onCreate
 * builds the views, shows cached ad images and requests the current ad, and adCountDown then posts
 * the first countdown message. SplashHandler ticks once per second and sends INIT_OK at zero; a
 * tap on skip also sends INIT_OK, which starts MainActivity once thanks to the isCanclick guard.
 * Tapping the image instead opens the cached link in BrowerActivity. The image URL from the
 * response is saved under SP_AD_PIC, so the next launch can show it before its own request
 * returns.
 */
package com.tordavex.car.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.OpenWindowV2Enum;
import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.entity.netModel.OpenWindowV2DataResponse;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.unit.SharedPreferencesUitl;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.xs.http.json.JsonResultHelper;
import com.xs.http.json.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AdvertisementActivity extends BaseActivity {

    /**
     * The two message codes of SplashHandler.
     */
    private static final int INIT_OK       = 0;
    /**
     * For COUNT messages, arg1 carries the seconds still to show.
     */
    private static final int COUNT = 1;
    private ImageView img_advertisement;
    /**
     * Created in initView, so onCreate must call initView before adCountDown and onDestroy depends
     * on it existing.
     */
    protected SplashHandler handlerActivity;

    private TextView time_skip;
    private RelativeLayout rl_skip;
    /**
     * Cleared once the screen starts leaving, so a second INIT_OK (countdown end after a skip, or
     * after an ad tap) starts nothing.
     */
    private boolean isCanclick = true;
    /**
     * Replaced by the list from the network response.
     */
    List<OpenWindowV2DataResponse.ListBean> listNetResponse = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The order matters: initView creates the handler that adCountDown posts to.
        adCountDown();
    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed ticks so they do not fire on views of a destroyed activity.
        handlerActivity.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_advertisement;
    }

    private void initView() {
        time_skip = (TextView) findViewById(R.id.time_skip);
        img_advertisement = (ImageView) findViewById(R.id.img_advertisement);
        rl_skip = (RelativeLayout) findViewById(R.id.rl_skip);
        handlerActivity = new SplashHandler();

        rl_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip goes through the handler so that it shares the INIT_OK guard with the
                // countdown.
                handlerActivity.sendEmptyMessage(INIT_OK);
            }
        });

        //本地本次存储的广告数据
        String advertisement = RequestDataCache.getRequestCacheNoTime("advertisement_local");
        if(StringUtil.isNotEmpty(advertisement)){
            try {
                GlideUtils.createGlideImpl(advertisement, context).diskCacheStrategy(DiskCacheStrategy.NONE).into(img_advertisement);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        img_advertisement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is read at tap time from the cache; when it is empty the tap does
                // nothing and the countdown continues.
                String launchUrl = RequestDataCache.getRequestCacheNoTime("advertisement_skip");
                if(StringUtil.isNotEmpty(launchUrl)){
                    // Blocks the pending INIT_OK path so that MainActivity is not started after
                    // the browser.
                    isCanclick=false;
                    Intent intentBrower = new Intent(context, BrowerActivity.class);
                    intentBrower.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BrowerEntity browerEntity = new BrowerEntity();
                    browerEntity.setUrl(launchUrl);
                    intentBrower.putExtra("data", browerEntity);
                    intentBrower.putExtra("is_open", "yes");
                    startActivity(intentBrower);
                    handlerActivity.removeMessages(COUNT);
                    AdvertisementActivity.this.finish();
                }
            }
        });
        //默认的图片
        try {

            // Shows the image URL saved by the previous launch's response, with the main image as
            // placeholder until it loads.
            GlideUtils.createGlideImpl(SharedPreferencesUitl.getStringData("SP_AD_PIC"),context).placeholder(R.mipmap.main).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_advertisement);
        }catch (Exception e){
            e.printStackTrace();
        }

        //请求数据
        requestOpenWindowV2Data();
    }

    private void requestOpenWindowV2Data() {
        Map<String,String> params = new HashMap<>();
        // Asks the server for the loading-screen ad type.
        params.put("type", "" + OpenWindowV2Enum.LOADING.getValue());

        OkHttpHelper.getInstance().get("https://api.example/index.php/api/Common/open_window_v2", params, new OkCallback<String>() {
            @Override
            public String parseNetworkResponses(String s, int i) throws Exception {
                if(StringUtil.isNotEmpty(s)){
                    return s;
                }else{
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String o, int i) {
                JsonResultHelper helper = new JsonResultHelper(o);
                if(helper.isSuccessful()){
                    OpenWindowV2DataResponse entity = JsonUtils.getObject(helper.getData(),OpenWindowV2DataResponse.class);
                    if(entity!=null){
                        listNetResponse = entity.getList();
                        if(listNetResponse!=null && listNetResponse.size()>0){
                            // Only the first list entry is used for the image.
                            OpenWindowV2DataResponse.ListBean listBean = listNetResponse.get(0);
                            String imgUrl = listBean.getImg();

                            // Saved so that the next launch can show this image immediately as its
                            // default.
                            SharedPreferencesUitl.saveStringData("SP_AD_PIC", imgUrl);
                            try {
                                GlideUtils.createGlideImpl(imgUrl,context).placeholder(R.mipmap.main).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_advertisement);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }else{
                    // A response that is not successful shows the server message; network errors
                    // (empty onError) leave the current image in place.
                    ToastUtils.showLongToast(helper.getMessage());
                }

            }
        });
    }


    private void adCountDown() {
        Message message = handlerActivity.obtainMessage(COUNT);
        // Starting at 5, the handler shows 5, 4, 3, 2, 1, 0 one second apart and then sends
        // INIT_OK, about five seconds after launch.
        message.arg1 = 5;
        handlerActivity.sendMessage(message);
    }

    private class SplashHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case COUNT: {
                    int index = msg.arg1;
                    time_skip.setText("" + index);
                    // Each tick schedules the next one with arg1 reduced by one; at 0 no further
                    // tick is queued.
                    if (index > 0) {
                        Message message = obtainMessage(COUNT);
                        index--;
                        message.arg1 = index;
                        sendMessageDelayed(message, 1000);
                    }else{
                        sendEmptyMessage(INIT_OK);
                    }
                    break;
                }
                case INIT_OK:{
                    // Ignores repeated or late INIT_OK messages once the screen has already left.
                    if(!isCanclick){
                        return;
                    }
                    //移除所有倒数
                    handlerActivity.removeMessages(COUNT);
                    isCanclick = false;

                    Intent intent = new Intent();

                    intent.setClass(AdvertisementActivity.this, MainActivity.class);
                    startActivity(intent);
                    AdvertisementActivity.this.finish();
                    break;
                }
                default:
                    break;
            }
        }

    }
}
