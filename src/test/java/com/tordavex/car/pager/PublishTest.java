package com.tordavex.car.pager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.pager.carIssueAll.activity.CarIssueAllActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.Rec;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.settle;
import static com.tordavex.car.carsource.CarFlow.signIn;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The publish menu of the bottom bar, the interested-brand choice of the car-source tab, and the batch car editor */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /** Lays the list out and taps the clickable view (id) of row i */
    static void tapRow(RecyclerView rv, int i, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog openMenu(MainActivity main) {
        click(main, R.id.ll_issue);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void publishMenuOpensTheChosenForm() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        signIn("13700001111", 1, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Dialog menu = openMenu(main);
        tapRow((RecyclerView) menu.findViewById(R.id.rv_menu), 0, R.id.ll_content);
        assertEquals("com.tordavex.car.carsource.ui.PublishCarSourceActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // 批量发布：打开批量页并关掉菜单
        tapRow((RecyclerView) menu.findViewById(R.id.rv_menu), 2, R.id.ll_content);
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("PublishMoreCarSourceActivity"));
        assertFalse(menu.isShowing());
    }

    @Test
    public void publishMenuNeedsLoginAndAuthentication() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        Quareto.setMy(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        tapRow((RecyclerView) openMenu(main).findViewById(R.id.rv_menu), 0, R.id.ll_content);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signIn("13700002222", 1, -1);
        tapRow((RecyclerView) openMenu(main).findViewById(R.id.rv_menu), 2, R.id.ll_content);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().contains("请您完成企业认证"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void interestedBrandsUpToFive() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        Rec u = signIn("13700003333", 1, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.ll_interested_car) != null);
        click(main, R.id.ll_interested_car);
        Intent asked = shadowOf(main).peekNextStartedActivityForResult().intent;
        Activity brands = next(main);
        View page = brands.getWindow().getDecorView();
        waitFor(() -> clickable(page, "路虎"));
        for (String b : new String[]{"奥迪", "宝马", "奔驰", "丰田", "大众", "路虎"}) tapText(page, b);
        // 最多 5 个：第 6 个点不上
        assertEquals("确定(5/5)", ((TextView) brands.findViewById(R.id.bt_sq)).getText().toString());
        for (String b : new String[]{"奔驰", "丰田", "大众", "路虎"}) tapText(page, b);
        assertEquals("确定(3/5)", ((TextView) brands.findViewById(R.id.bt_sq)).getText().toString());
        click(brands, R.id.bt_sq);
        assertTrue(brands.isFinishing());
        waitFor(() -> "1,2,6".equals(u.str("brand")));
        shadowOf(main).receiveResult(asked, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        settle();
        assertEquals("奥迪,宝马,路虎", ((TextView) main.findViewById(R.id.tv_iss)).getText().toString());
    }

    /** The text shows on the page */
    static boolean clickable(View v, String text) {
        return com.tordavex.car.carsource.CarFlow.shows(v, text);
    }

    /** Taps the first view up from the text that takes clicks (a tag is a frame around its text) */
    static boolean tapText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.hasOnClickListeners()) return p.performClick();
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (tapText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Nothing in the app starts the batch editor: it is opened as the host opens any listed activity */
    @Test
    public void batchEditorTakesTheFormalities() throws Exception {
        CarIssueAllActivity all = Robolectric.buildActivity(CarIssueAllActivity.class).setup().get();
        click(all, R.id.tv_issue);
        Activity preview = next(all);
        tapRow((RecyclerView) preview.findViewById(R.id.rv_issue_list), 1, R.id.ll_content);
        Activity compile = next(preview);
        click(compile, R.id.tv_sx_select);
        Intent asked = shadowOf(compile).peekNextStartedActivityForResult().intent;
        Activity forms = next(compile);
        click(forms, R.id.tv_right);
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        tapRow((RecyclerView) forms.findViewById(R.id.rc_list), 2, R.id.rl_content);
        click(forms, R.id.tv_right);
        assertTrue(forms.isFinishing());
        shadowOf(compile).receiveResult(asked, shadowOf(forms).getResultCode(), shadowOf(forms).getResultIntent());
        settle();
        assertEquals("手续全7天内发", ((TextView) compile.findViewById(R.id.tv_sx_select)).getText().toString());
    }
}
