package com.tordavex.car.chartered;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.chartered.ui.ApplyContractActivity;
import com.tordavex.car.chartered.fragment.ContractFragment;
import com.tordavex.car.chartered.ui.MyContractActivity;
import com.tordavex.car.chartered.ui.UpdatePriceActivity;
import com.mylhyl.crlayout.SwipeRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Area contracts (承包): apply from "my contracts" and pay; the billing stand-in answers unpaid, so
 * the application stays unpaid and out of the lists. The list, cancel and quote tests mark the contract
 * paid in the stand-in's state, as the payment provider's notice to the server would.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {

    @Test
    public void appliedContractGoesToPaymentAndStaysUnpaidWhenPaymentFails() throws Exception {
        Rec me = CarFlow.signIn("13933330001", 1, 1);
        ApplyContractActivity a = apply("10", "12");
        Rec c = Store.where("contract", "uid", me.str("uid")).get(0);
        assertEquals("3", c.str("days"));
        assertEquals("华东", c.str("area"));
        assertEquals(0, c.num("pay_status"));
        assertFalse(a.isFinishing());
    }

    /** A paid contract is listed, cancelled into the ended tab, and applied for again from there */
    @Test
    public void paidContractIsListedCancelledAndAppliedAgain() throws Exception {
        Rec me = CarFlow.signIn("13933330003", 1, 1);
        apply("10", "12");
        final Rec c = Store.where("contract", "uid", me.str("uid")).get(0);
        c.set("pay_status", 1); // the payment provider's notice to the server (test only)

        final MyContractActivity mine = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        final ListAdapter going = rows(mine.contracting, 1);
        View row = going.getView(0, null, null);
        assertTrue(CarFlow.shows(row, "凯美瑞"));
        assertTrue(CarFlow.shows(row, "销售区域：华东"));
        assertTrue(CarFlow.shows(row, "共3天"));
        row.findViewById(R.id.tv_cancle).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final ListAdapter ended = rows(mine.contractEd, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return going.getCount() == 0;
            }
        });
        assertEquals(2, c.num("status"));
        assertEquals("已取消承包", ShadowToast.getTextOfLatestToast());

        View endedRow = ended.getView(0, null, null);
        assertEquals(View.GONE, endedRow.findViewById(R.id.tv_cancle).getVisibility());
        endedRow.findViewById(R.id.tv_edit).performClick();
        final ApplyContractActivity again = next(mine);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) again.findViewById(R.id.contact_price)).getText().toString().equals("209800");
            }
        });
        assertTrue(((TextView) again.findViewById(R.id.sale_car)).getText().toString().contains("凯美瑞"));
        assertEquals("华东", ((TextView) again.findViewById(R.id.sale_area)).getText().toString());
    }

    /** Change the quote and area of a running contract; an empty price is refused */
    @Test
    public void quoteOfRunningContractIsChanged() throws Exception {
        Rec me = CarFlow.signIn("13933330004", 1, 1);
        apply("20", "22");
        Store.where("contract", "uid", me.str("uid")).get(0).set("pay_status", 1); // paid, as the provider's notice says

        MyContractActivity mine = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        final ListAdapter going = rows(mine.contracting, 1);
        going.getView(0, null, null).findViewById(R.id.tv_edit).performClick();
        Intent editIntent = shadowOf(mine).peekNextStartedActivity();
        final UpdatePriceActivity edit = next(mine);
        EditText price = (EditText) edit.findViewById(R.id.contact_price);
        assertEquals("209800元", price.getText().toString());
        price.setText("");
        click(edit, R.id.txt_update);
        assertEquals("请输入报价", ShadowToast.getTextOfLatestToast());

        price.setText("199800");
        CarFlow.settle(); // the area popup comes with the contract info
        click(edit, R.id.rl_sale_area);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "华南");
        click(edit, R.id.txt_update);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        shadowOf(mine).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.shows(going.getView(0, null, null), "销售价格：19.98万");
            }
        });
        assertTrue(CarFlow.shows(going.getView(0, null, null), "销售区域：华南"));
    }

    /** Applies from "my contracts" through the pickers for 凯美瑞 2.0G in 华东 at 209800, on the last month's days from..to */
    static ApplyContractActivity apply(String from, String to) throws Exception {
        final MyContractActivity mine = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        click(mine, R.id.tv_right);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(mine).peekNextStartedActivity() != null;
            }
        });
        final ApplyContractActivity a = next(mine);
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
        List<TextView> firsts = days(choose.getWindow().getDecorView(), from, new ArrayList<TextView>());
        List<TextView> lasts = days(choose.getWindow().getDecorView(), to, new ArrayList<TextView>());
        firsts.get(firsts.size() - 1).performClick();
        lasts.get(lasts.size() - 1).performClick();
        click(choose, R.id.tv_finish);
        shadowOf(a).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) a.findViewById(R.id.sale_price)).getText().toString().endsWith("元");
            }
        });

        final int before = Store.list("contract").size();
        click(a, R.id.txt_pay);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Store.list("contract").size() > before;
            }
        });
        CarFlow.settle();
        return a;
    }

    /** The contract rows of the tab (without the list's loading footer), once there are count of them */
    static ListAdapter rows(ContractFragment tab, final int count) throws Exception {
        ListView list = ((SwipeRefreshListView) tab.getView().findViewById(R.id.listview)).getScrollView();
        final ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getCount() == count;
            }
        });
        return rows;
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
