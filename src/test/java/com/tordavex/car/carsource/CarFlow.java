package com.tordavex.car.carsource;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tordavex.car.base.Quareto;
import com.tordavex.car.home.model.ModelUser;
import com.quareto.sociax.thinksnsbase.okhttp.UriHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import standin.Accounts;
import standin.ApiServer;
import standin.Rec;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the car parts do by hand: sign a dealer in against the stand-in server, wait for
 * its replies, tap list rows and pickers, and open the screen an activity started.
 */
public class CarFlow {

    /** A new stand-in account with the given certification, signed in in the app */
    public static Rec signIn(String phone, int personStatus, int companyStatus) throws Exception {
        ApiServer.start();
        Rec u = Accounts.byPhone(phone);
        if (u == null) u = Accounts.create(phone, "123456");
        u.set("person_status", personStatus).set("company_status", companyStatus);
        Rec session = Accounts.login(u);
        ModelUser my = new ModelUser();
        my.setUid(u.str("uid"));
        my.setUname(u.str("uname"));
        my.setPhone(phone);
        my.setOauth_token(session.str("oauth_token"));
        my.setOauth_token_secret(session.str("oauth_token_secret"));
        my.setPerson_status(personStatus);
        my.setCompany_status(companyStatus);
        Quareto.setMy(my);
        // the request layer keeps the tokens it first read; the app clears them when the user changes (BaseActivity)
        UriHelper.tokens = null;
        return u;
    }

    /** Runs the main looper until the condition holds (replies come on OkHttp threads) */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    public static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /** Builds the activity that from started last */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the row of the list (id) whose view shows text, after waiting for it to appear */
    public static void tapRow(final Activity a, int listId, final String text) throws Exception {
        final AdapterView<?> list = (AdapterView<?>) a.findViewById(listId);
        final int[] at = {-1};
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                at[0] = rowWith(list, text);
                return at[0] >= 0;
            }
        });
        View row = list.getAdapter().getView(at[0], null, list);
        list.performItemClick(row, at[0], at[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static int rowWith(AdapterView<?> list, String text) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (shows(adapter.getView(i, null, list), text)) return i;
        }
        return -1;
    }

    /** The view or one of its children shows text */
    public static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The view and every group that holds it are visible, so the user sees it */
    public static boolean offered(View v) {
        if (v == null) return false;
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    /** How many text views under v show exactly text, leaving out those in a hidden group */
    public static int shown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return 0;
        int n = v instanceof TextView && ((TextView) v).getText().toString().equals(text) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += shown(((ViewGroup) v).getChildAt(i), text);
        }
        return n;
    }

    /** A publish form's validity, its first row (the picker opens once the form's tags have come) */
    public static void validity(final Activity pub) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(pub, com.tordavex.car.R.id.rl_locating_car_youxiao);
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        CarFlow.confirmPicker();
    }

    /** Confirms the option picker that is showing, on its first row */
    public static void confirmPicker() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        clickText(d.getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean clickText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
