/*
 * Base activity that hides the title bar, inflates the subclass layout, closes the soft keyboard
 * on taps in the content frame, prepares a fragment manager and transaction, and binds views with
 * ButterKnife. The lifecycle callbacks log, report page resume and pause to the analytics agent,
 * and keep the static context field pointing at the foreground screen. restartApp logs the user
 * out and opens the login screen. Permission results are passed on to EasyPermissions.
 */
package com.tordavex.car.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.login.ui.LoginActivity;
import com.nordato.pointslife.commonutils.Logger;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.sociax.thinksnsbase.okhttp.UriHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends FragmentActivity {
    private static final String TAG = "BaseActivity";
    protected FragmentManager fragmentManager;
    protected FragmentTransaction fragmentTransaction;
    /**
     * Set in onCreate and onResume, so it follows the screen most recently shown. onDestroy clears
     * it only if it still refers to the instance being destroyed, so destroying an older screen
     * keeps a newer screen's value.
     */
    public static BaseActivity context;
    static Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initCreate sets the content view, because the framework rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initCreate();
        context = this;
    }

    private void initCreate() {
        setContentView(setLayoutId());
        // Only taps that reach the content frame itself, and are not consumed by a child view,
        // close the keyboard.
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        fragmentManager=getSupportFragmentManager();
        // The transaction is begun once here, and subclasses that use it share this single
        // instance.
        fragmentTransaction=fragmentManager.beginTransaction();
        // Binding runs after setContentView so that the injected views already exist.
        ButterKnife.bind(this);
    }

    /**
     * Returns the layout resource id that initCreate inflates.
     */
    protected abstract int setLayoutId();


    public void onCreateNoTitle(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.v(this.getClass().getSimpleName(), " onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.v(this.getClass().getSimpleName(), "onRestart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.v(this.getClass().getSimpleName(), "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.v(this.getClass().getSimpleName(), "onDestroy");
        if (context == this) {
            context = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Log.i("ActivityManage:", getClass().getName());
        context = this;
    }

    /**
     * 页面统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 重启程序
     */
    public void restartApp() {
        PushAgent mPushAgent = PushAgent.getInstance(BaseActivity.this);
        Quareto application = (Quareto) getApplicationContext();
        // Removes the push alias registered under the current user's uid. The callback ignores the
        // outcome.
        mPushAgent.deleteAlias(Quareto.getMy().getUid()+"", "uid", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
            }
        });
        // Clears the stored user and current-user state, drops the tokens held by both HTTP
        // helpers and cancels this activity's pending requests, so nothing more is sent with the
        // old credentials.
        application.getUserSql().clear();
        Quareto.setMy(null);
        ApiHttpClient.TOKEN = null;
        ApiHttpClient.TOKEN_SECRET = null;
        ApiHttpClient.cancelAll(this);
        UriHelper.tokens = null;
        // Closes all tracked activities before the login screen opens.
        Quareto.clearAllActivity();
        // Drops the cached response stored under this request URL, so the next login fetches the
        // profile again.
        RequestDataCache.deleteRequestCache("https://app.carservice.example/index.php/api/User/userShow");
        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
        // Login is started for a result with request code 1.
        startActivityForResult(intent,1);
    }

    public void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Lets EasyPermissions route the result to this activity's permission callbacks and
        // annotated methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
