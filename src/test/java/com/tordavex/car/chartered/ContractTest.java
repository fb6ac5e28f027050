package com.tordavex.car.chartered;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.chartered.ui.ApplyContractActivity;
import com.tordavex.car.chartered.ui.MyContractActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.tapRow;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Area contracts (承包): apply from "my contracts" and pay; the billing stand-in answers unpaid, so
 * the application stays unpaid and out of the lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {

    @Test
    public void appliedContractGoesToPaymentAndStaysUnpaidWhenPaymentFails() throws Exception {
        final Rec me = CarFlow.signIn("13933330001", 1, 1);
        MyContractActivity mine = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        click(mine, R.id.tv_right);
        final ApplyContractActivity[] apply = new ApplyContractActivity[1];
        final MyContractActivity from = mine;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        apply[0] = next(mine);
        final ApplyContractActivity a = apply[0];
        CarFlow.settle();

        click(a, R.id.car_type);
        Activity rules = next(a);
        tapRow(rules, R.id.listview, "中规车");
        Activity brand = next(rules);
        tapRow(brand, R.id.world_listview, "丰田");
        Activity series = next(brand);
        tapRow(series, R.id.listview, "凯美瑞");
        tapRow(next(series), R.id.listview, "2.0G");

        click(a, R.id.rl_sale_area);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "华东");
        ((EditText) a.findViewById(R.id.contact_price)).setText("209800");

        click(a, R.id.car_time);
        Intent chooseIntent = shadowOf(a).getNextStartedActivity();
        Activity choose = Robolectric.buildActivity(com.tordavex.car.chartered.ui.ChooseDateActivity.class, chooseIntent).setup().get();
        CarFlow.settle();
        List<TextView> tens = days(choose.getWindow().getDecorView(), "10", new ArrayList<TextView>());
        List<TextView> twelves = days(choose.getWindow().getDecorView(), "12", new ArrayList<TextView>());
        tens.get(tens.size() - 1).performClick();
        twelves.get(twelves.size() - 1).performClick();
        click(choose, R.id.tv_finish);
        shadowOf(a).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) a.findViewById(R.id.sale_price)).getText().toString().endsWith("元");
            }
        });

        click(a, R.id.txt_pay);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !Store.where("contract", "uid", me.str("uid")).isEmpty();
            }
        });
        CarFlow.settle();
        Rec c = Store.where("contract", "uid", me.str("uid")).get(0);
        assertEquals("3", c.str("days"));
        assertEquals("华东", c.str("area"));
        assertEquals(0, c.num("pay_status"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void applyingNeedsCompanyCertification() throws Exception {
        CarFlow.signIn("13933330002", 1, 0);
        final MyContractActivity mine = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        click(mine, R.id.tv_right);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "请先完成企业认证".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(shadowOf(mine).getNextStartedActivity());
    }

    static List<TextView> days(View v, String text, List<TextView> out) {
        if (v instanceof TextView && v.hasOnClickListeners() && ((TextView) v).getText().toString().equals(text)) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) days(((ViewGroup) v).getChildAt(i), text, out);
        }
        return out;
    }

    static void clickText(View v, String text) {
        List<TextView> l = new ArrayList<>();
        collect(v, text, l);
        l.get(0).performClick();
    }

    static void collect(View v, String text, List<TextView> out) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
        }
    }
}
