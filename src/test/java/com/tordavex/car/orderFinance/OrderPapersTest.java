package com.tordavex.car.orderFinance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.orderFinance.ui.DHomeActivity;
import com.mylhyl.crlayout.SwipeRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static com.tordavex.car.orderFinance.OrderCareTest.bridge;
import static com.tordavex.car.orderFinance.OrderCareTest.order;
import static com.tordavex.car.orderFinance.OrderCareTest.pickPhoto;
import static com.tordavex.car.orderFinance.OrderCareTest.rows;
import static com.tordavex.car.orderFinance.OrderCareTest.toast;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.back;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 订单融 after settlement: repayment records for a bill (job 19), mailing the papers and its detail (20, 21),
 * pick-up letters listed and cancelled (24). The order home (DHomeActivity) is where they start.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPapersTest {

    static String day() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
    }

    static String bill(String order, String car) throws Exception {
        return post("dapi/Bill/applyBill", "order_id", order, "repayment_time", day(), "car_info", car).getJSONObject("data").getString("id");
    }

    /** The bill repaid in full and so settled */
    static String settled(String order, String car) throws Exception {
        String bill = bill(order, car);
        post("kapi/repay/addRepay", "statements_id", bill, "amount", Store.get("bill", bill).str("bill_money"), "ctime", day(),
                "bank_number", "6222000011113333", "bank_name", "星辉汽车贸易");
        assertEquals(1, post("kapi/repay/referRepay", "payment_id", Store.where("repay", "bill_id", bill).get(0).str("payment_id")).getInt("status"));
        return bill;
    }

    static ListView tab(FragmentActivity a, int index) throws Exception {
        Fragment f = a.getSupportFragmentManager().getFragments().get(index);
        return ((SwipeRefreshListView) f.getView().findViewById(R.id.listview)).getScrollView();
    }

    @Test
    public void repaymentRecordsSettleTheBill() throws Exception {
        CarFlow.signIn("13966660001", 1, 1);
        final Rec bill = Store.get("bill", bill(order(2), "1"));
        final Activity detail = next(bridge(null, "gotoDSettlementDetail", "{\"statements_id\":\"" + bill.str("id") + "\"}"));
        CarFlow.settle();
        click(detail, R.id.rl_submit);
        final Activity list = next(detail);
        final ListView rows = ((SwipeRefreshListView) list.findViewById(R.id.listview)).getScrollView();
        click(list, R.id.tv_submit);
        assertEquals("请添加还款信息", ShadowToast.getTextOfLatestToast());
        rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).performClick();
        final Activity add = next(list);
        ((EditText) add.findViewById(R.id.et_refund_count)).setText("1");
        click(add, R.id.tv_refund_time);
        CarFlow.confirmPicker();
        ((EditText) add.findViewById(R.id.et_refund_money)).setText(bill.str("bill_money"));
        ((EditText) add.findViewById(R.id.tv_refund_bank)).setText("6222000011116666");
        ((EditText) add.findViewById(R.id.tv_refund_bankname)).setText("星辉汽车贸易");
        pickPhoto(add, R.id.gv_refund);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(add, R.id.tv_submit);
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (d instanceof AlertDialog && d.isShowing()) ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                return add.isFinishing();
            }
        });
        back(list, add);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "6222000011116666") >= 0;
            }
        });
        click(list, R.id.tv_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bill.num("status") == 3;
            }
        });
    }

    @Test
    public void settledBillsPapersAreMailedAndShown() throws Exception {
        CarFlow.signIn("13966660002", 1, 1);
        String order = order(2);
        final Rec one = Store.get("bill", settled(order, "1")), two = Store.get("bill", settled(order, "2"));
        DHomeActivity home = Robolectric.buildActivity(DHomeActivity.class).setup().get();
        click(home, R.id.tv_apply_other);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.item_popupwindows_2).performClick();
        final FragmentActivity papers = next(home);
        click(papers, R.id.tv_clearing);
        final Activity batch = next(papers);
        final ListView picks = rows(batch, R.id.batch_listview_settlement);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(picks, two.str("bill_number")) >= 0 && CarFlow.rowWith(picks, one.str("bill_number")) >= 0;
            }
        });
        for (int i = 0; i < 2; i++) picks.getAdapter().getView(i, null, picks).findViewById(R.id.batch_is_select).performClick();
        click(batch, R.id.batch_bnt_submit);
        final Activity create = next(batch);
        click(create, R.id.tv_submit);
        assertEquals("请输入收件人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_username)).setText("钱七");
        ((EditText) create.findViewById(R.id.et_address)).setText("上海市嘉定区安亭路2号");
        ((EditText) create.findViewById(R.id.et_userphone)).setText("13966660003");
        click(create, R.id.tv_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return create.isFinishing();
            }
        });
        assertEquals(1, two.num("is_post"));

        // 已邮寄 tab: the row opens the mailing detail
        back(batch, create);
        back(papers, batch);
        final ListView mailed = tab(papers, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(mailed, one.str("bill_number")) >= 0;
            }
        });
        mailed.getAdapter().getView(CarFlow.rowWith(mailed, one.str("bill_number")), null, mailed).findViewById(R.id.tv_view).performClick();
        final Activity shown = next(papers);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.shows(shown.getWindow().getDecorView(), "钱七");
            }
        });
    }

    @Test
    public void pickUpLetterIsListedAndCancelled() throws Exception {
        CarFlow.signIn("13966660004", 1, 1);
        final String order = order(1);
        settled(order, "1");
        final String letter = post("kapi/ordercar/createEntrustment", "car_id", "ddb-" + order + "-1", "uname", "赵六", "phone", "13966660005",
                "idcard", "110101199001011234", "order_type", "1")
                .getJSONObject("data").getString("crv_id");
        Rec car = (Rec) ((java.util.List<?>) Store.get("ddb", order).get("cars")).get(0);
        assertEquals(4, car.num("status"));
        DHomeActivity home = Robolectric.buildActivity(DHomeActivity.class).setup().get();
        click(home, R.id.tv_apply_other);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_1).performClick();
        Activity houses = next(home);
        click(houses, R.id.tv_clearing);
        FragmentActivity letters = next(houses);
        CarFlow.settle();
        final ListView rows = tab(letters, 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "委托函编号：WT") >= 0;
            }
        });
        View row = rows.getAdapter().getView(CarFlow.rowWith(rows, "委托函编号：WT"), null, rows);
        row.findViewById(R.id.tv_cancel).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Store.get("entrust", letter) == null;
            }
        });
        // the car can be picked up again
        assertEquals(3, car.num("status"));
    }
}
