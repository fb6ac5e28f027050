package com.tordavex.car.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.tordavex.car.cache.DirManager;
import com.tordavex.car.config.OkHttpConfig;
import com.tordavex.car.db.UserSqlHelper;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.wallet.model.ModelUserInfo;
import com.nordato.pointslife.commonutils.Logger;
import com.quareto.sociax.thinksnsbase.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：登录用户、钱包用户信息、打开的Activity和全局Toast
 */
public class Quareto extends BaseApplication {

    private static final String TAG = "Quareto";

    private static Quareto application;
    private static ModelUser my;
    private static ModelUserInfo.UserInfo userInfo;
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * 首页是否在前台
     */
    public static boolean isFront;

    /**
     * 下载文件的缓存目录
     */
    public static String cache_path;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        url = new String[]{"app.carservice.example", "index.php", "api", "https"};
        DirManager.getInstance().init(this);
        cache_path = DirManager.getInstance().getDirByTarget(DirManager.DirType.DATA_CACHE_DIR, false).getAbsolutePath();
        OkHttpConfig.getInstance().initDefault(this);
        // 读取上次登录的用户
        try {
            ModelUser user = getUserSql().getLoginedUser();
            if (!TextUtils.isEmpty(user.getUid())) {
                setMy(user);
            }
        } catch (Exception e) {
            Logger.e(TAG, "读取登录用户失败", e);
        }
    }

    public static Quareto getApplication() {
        return application;
    }

    public UserSqlHelper getUserSql() {
        return UserSqlHelper.getInstance(this);
    }

    public boolean HasLoginUser() {
        return my != null && !TextUtils.isEmpty(my.getUid());
    }

    /**
     * 当前用户，未登录时为空用户
     */
    public static ModelUser getMy() {
        return my != null ? my : new ModelUser();
    }

    public static void setMy(ModelUser user) {
        my = user;
        // 同一个数组就地更新：UriHelper 持有它的引用
        tokens[0] = user == null ? null : user.getOauth_token();
        tokens[1] = user == null ? null : user.getOauth_token_secret();
    }

    public static ModelUserInfo.UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(ModelUserInfo.UserInfo info) {
        userInfo = info;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有记录的Activity
     */
    public static void clearAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 全局Toast：同一时间只显示一条
     */
    public static class ToastMgr {
        public static final ToastMgr builder = new ToastMgr();
        private Toast toast;

        public void display(CharSequence msg, int length) {
            show(msg, length, Gravity.CENTER);
        }

        public void displayBottom(CharSequence msg, int length) {
            show(msg, length, Gravity.BOTTOM);
        }

        private void show(final CharSequence msg, final int length, final int gravity) {
            // 回复多在网络线程里提示，Toast 只能在主线程显示
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        show(msg, length, gravity);
                    }
                });
                return;
            }
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(getContext(), msg, length);
            toast.setGravity(gravity, 0, gravity == Gravity.BOTTOM ? 100 : 0);
            toast.show();
        }
    }
}
