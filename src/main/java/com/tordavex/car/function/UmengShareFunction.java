/*
 * Wraps the Umeng share SDK. The constructor keeps the activity and share model. initShareAction
 * opens a centred share board listing WeChat, WeChat Moments, Sina Weibo and QQ. A click on the
 * board calls share, which builds a web link card and sends it to the chosen platform.
 * CustomShareListener then shows a toast and, for those four platforms, reports the share to the
 * server through shareEffect with a platform code. The model and the final URL are static, so
 * shareEffect reads whatever the most recent constructor call and share call stored.
 */
package com.tordavex.car.function;

import android.app.Activity;
import android.widget.Toast;

import com.tordavex.car.R;
import com.tordavex.car.shop.popup.ModelShare;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：友盟分享的封装### 所有跟分享相关的此类是之;
 */

public class UmengShareFunction {

    /**
     * Used here only to check whether the chosen platform's client app is installed before
     * sharing.
     */
    private final UMShareAPI mShareAPI;
    private  Activity activity;
    /**
     * Static, so every constructor call replaces it for all instances; the static shareEffect
     * reads it after a share completes.
     */
    private static ModelShare modelShare;
    /**
     * Set by share just before sending, so a later shareEffect can report which link was shared.
     */
    private static String shareUrl;

    public UmengShareFunction(Activity mActivity, ModelShare mModelShare) {
        activity = mActivity;
        modelShare = mModelShare;
        mShareAPI = UMShareAPI.get(mActivity);
    }
    public static final String SHARE_SHOP_URL="h5/company/companydetail.html";
    public static final String SHARE_INTEGRATE_URL="mobile/share/invitefriends?";
    private ShareAction mShareAction;
    private CustomShareListener mShareListener;
    /**
     * Builds and opens the share board; the board's click callback is the only path into share, so
     * this must run before any share happens.
     */
    public void initShareAction() {
        //实例化ShareAction,初始化组件

        mShareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ
                )
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        share(snsPlatform, share_media);
                    }
                });

        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);


        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);

        mShareAction.open(config);
         // Created after the board opens; share reads it only when the user later taps a board
         // item.
         mShareListener = new CustomShareListener(activity);
    }

    /**
     * Returns silently when the model is missing, and shows an install prompt when the platform's
     * app is absent; neither case reaches the listener.
     */
    private void share(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        if (!mShareAPI.isInstall(activity, share_media)) {
            ToastUtils.showToast("请先安装客户端");
            return;
        }
        if (modelShare == null) {
            return;
        }

        String shareurl = modelShare.getUrl();
        // A relative URL gets the API base path prepended; an absolute one starting with "http" is
        // kept as is.
        if(!shareurl.startsWith("http")){
            shareurl= "https://api.example/index.php/"+shareurl;
        }
        // Stored statically because shareEffect runs later from the listener callback and has no
        // other access to the URL.
        shareUrl = shareurl;
        UMWeb web = new UMWeb(shareurl);
        web.setTitle(modelShare.getTitle());//标题
        web.setDescription(modelShare.getContent());//描述
        // The thumbnail is always the launcher icon, whatever the model contains.
        web.setThumb(new UMImage(activity, R.mipmap.icon_launcher_zhi));  //缩略图
        new ShareAction(activity).withMedia(web)
                .setPlatform(share_media)
                .setCallback(mShareListener)
                .share();

    }

    /**
     * Posts the share result to the server; from is the platform code chosen in onResult (1
     * WeChat, 2 Moments, 3 QQ, 4 Sina). It returns before any request when the model's share ID is
     * 1.
     */
    public static void shareEffect( int from){
        // Relies on modelShare being non-null; onResult is reached only after share has already
        // checked it.
        if(modelShare.getShareID()==1){
            return;
        }
        HashMap<String,String> param = new HashMap<>();
        param.put("from", ""+from);
        // share_source is sent only when share has recorded a URL.
        if(StringUtil.isNotEmpty(shareUrl)){
            param.put("share_source", shareUrl);
        }
            OkHttpHelper.getInstance().post("https://api.example/index.php/api/User/shareEffect", param, new OkCallback() {

                @Override
                public Object parseNetworkResponses(String s, int i) throws Exception {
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
                public void onResponse(Object o, int i) {
                    if(o!=null){
                        try {
                            JSONObject object = new JSONObject(o.toString());
                            int status = object.optInt("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                }
            });

    }

    /**
     * Holds the activity weakly, so a pending share result does not keep a finished activity
     * alive; toasts are skipped once it is gone.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<Activity> mActivity;

        private CustomShareListener(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Activity act = mActivity.get();

            // WeChat favourites get their own message and never trigger a server report.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                if (act != null) {
                    Toast.makeText(act, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Results from the listed platforms produce neither a toast nor a report.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    if (act != null) {
                        Toast.makeText(act, "分享成功", Toast.LENGTH_SHORT).show();
                    }
                    // Only the four platforms on the share board map to a report code; any other
                    // platform that passes the filter gets the toast only.
                    switch (platform) {
                        case WEIXIN:
                            shareEffect(1);
                            break;
                        case WEIXIN_CIRCLE:
                            shareEffect(2);
                            break;
                        case SINA:
                            shareEffect(4);
                            break;
                        case QQ:
                            shareEffect(3);
                            break;
                    }
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Activity act = mActivity.get();
            // Failures show a toast only when the activity still exists and the platform is
            // outside the same exclusion list that onResult uses.
            if (act != null && platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(act, " 分享失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation shows a toast for every platform, with no exclusion list.
            Activity act = mActivity.get();
            if (act != null) {
                Toast.makeText(act, "分享取消", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
