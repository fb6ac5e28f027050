package com.tordavex.car.base;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.quareto.sociax.thinksnsbase.okhttp.UriHelper;
import com.tordavex.car.db.AuthenCompanySqlHelper;
import com.tordavex.car.db.AuthenHightSqlHelper;
import com.tordavex.car.db.AuthenPersonSqlHelper;
import com.tordavex.car.db.UserSqlHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's Quareto as every Robolectric test runs it (src/test/resources/robolectric.properties names it); it adds
 * nothing to the app while a test runs. Robolectric keeps the JVM and the app's static fields from one test to the
 * next and destroys no screen, so at the end of each test (afterTest, after the test's own @After) this closes what
 * the test left open, as the device does when the app's screens close:
 * each screen still alive is paused, stopped and destroyed, newest first (their onDestroy unregisters EventBus),
 * the main looper runs what is due, and the static state starts over as in a new process: the default EventBus
 * (screens that never unregister), ButterKnife's click debounce (left off by a test that ends mid-click), HomeFragment's front flag, the
 * signed-in user and the tokens the request layer copied, and the app's database helpers, which keep the first test's
 * database (and its signed-in user, read again at the next start) open for the whole JVM.
 */
public class TestQuareto extends Quareto implements TestLifecycleApplication {

    /** Screens created and not yet destroyed, oldest first, with the last lifecycle step each took. */
    private final Map<Activity, String> open = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle state) {
                open.put(a, "created");
            }

            @Override
            public void onActivityStarted(Activity a) {
                open.put(a, "started");
            }

            @Override
            public void onActivityResumed(Activity a) {
                open.put(a, "resumed");
            }

            @Override
            public void onActivityPaused(Activity a) {
                open.put(a, "paused");
            }

            @Override
            public void onActivityStopped(Activity a) {
                open.put(a, "stopped");
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                open.remove(a);
            }
        });
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Instrumentation in = ShadowInstrumentation.getInstrumentation();
        List<Activity> screens = new ArrayList<>(open.keySet());
        Collections.reverse(screens);
        for (Activity a : screens) {
            String step = open.get(a);
            // a failure here must not hide the test's own: say it and go on
            try {
                if ("resumed".equals(step)) in.callActivityOnPause(a);
                if (!"created".equals(step) && !"stopped".equals(step)) {
                    ReflectionHelpers.callInstanceMethod(Activity.class, a, "performStop",
                            ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "afterTest"));
                }
                in.callActivityOnDestroy(a);
                View decor = a.getWindow().peekDecorView();
                if (decor != null && decor.isAttachedToWindow()) a.getWindowManager().removeViewImmediate(decor);
            } catch (Throwable t) {
                System.err.println("afterTest: destroying " + a.getClass().getName() + " (" + step + ") threw " + t);
                t.printStackTrace();
            }
        }
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable t) {
            System.err.println("afterTest: the main looper threw " + t);
            t.printStackTrace();
        }
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // a destroyed HomeFragment leaves its "in front" flag off, which holds back MainActivity's purchase notices
        com.tordavex.car.home.fragment.HomeFragment.isFristFront = true;
        // signed out, with the app's databases opened afresh in the next test's own data folder
        UriHelper.tokens = null;
        setMy(null);
        setUserInfo(null);
        ReflectionHelpers.<List<?>>getStaticField(Quareto.class, "activities").clear();
        for (Class<?> db : new Class<?>[]{UserSqlHelper.class, AuthenPersonSqlHelper.class, AuthenCompanySqlHelper.class, AuthenHightSqlHelper.class}) {
            ReflectionHelpers.setStaticField(db, "instance", null);
        }
    }
}
