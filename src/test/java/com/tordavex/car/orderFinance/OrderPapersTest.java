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
import static com.tordavex.car.carsource.CarFlow.tapRow;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static com.tordavex.car.orderFinance.OrderCareTest.bridge;
import static com.tordavex.car.orderFinance.OrderCareTest.order;
import static com.tordavex.car.orderFinance.OrderCareTest.pickPhoto;
import static com.tordavex.car.orderFinance.OrderCareTest.rows;
import static com.tordavex.car.orderFinance.OrderCareTest.sign;
import static com.tordavex.car.orderFinance.OrderCareTest.toast;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.back;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.post;
import static org.junit.Assert.assertEquals;
import static com.tordavex.car.carsource.CarFlow.offered;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 订单融 after settlement: repayment records for a bill, mailing the papers and its detail,
 * pick-up letters listed and cancelled. The order home (DHomeActivity) is where they start.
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
        Rec me = CarFlow.signIn("13966660001", 1, 1);
        String order = order(2);
        // signed: the detail hides its bar while an order waits for a signature
        sign(me, order);
        final Rec bill = Store.get("bill", bill(order, "1"));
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
        // settled: the detail offers neither 提交还款信息 nor 取消结算
        final View done = next(bridge(null, "gotoDSettlementDetail", "{\"statements_id\":\"" + bill.str("id") + "\"}")).getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !offered(done.findViewById(R.id.rl_submit)) && !offered(done.findViewById(R.id.cancle_extension));
            }
        });
    }

    @Test
    public void settledBillsPapersAreMailedAndShown() throws Exception {
        Rec me = CarFlow.signIn("13966660002", 1, 1);
        String order = order(2);
        sign(me, order);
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

    /** An order of one white/beige car shipped to Beijing, so its car is kept in the Beijing warehouse */
    static String housed() throws Exception {
        return post("dapi/Order/submitDdbOrder", "company_name", "星辉汽车贸易", "contract_money", "300000", "pay_money", "100000",
                "captial_id", "1", "place_sta", "401", "place_end", "101", "freight", "800", "link_man", "王五", "link_phone", "13966660009",
                "car_info", "[{\"model_name\":\"宝马 530Li\",\"total\":\"1\",\"unit_car_price\":\"300000\",\"color_appearance\":\"白色\",\"color_interior\":\"米色\"}]")
                .getJSONObject("data").getString("id");
    }

    /** The order home's "other" menu, item n */
    static Activity other(int item) throws Exception {
        DHomeActivity home = Robolectric.buildActivity(DHomeActivity.class).setup().get();
        click(home, R.id.tv_apply_other);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(item == 1 ? R.id.item_popupwindows_1 : R.id.item_popupwindows_2).performClick();
        return next(home);
    }

    static void waitShows(final View v, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.shows(v, text);
            }
        });
    }

    /** The order page's 上传还款凭证 lists the order's bills; a cancelled one turns 已取消 in place */
    @Test
    public void cancelledBillTurnsCancelledInTheOrdersBillList() throws Exception {
        Rec me = CarFlow.signIn("13966660020", 1, 1);
        String order = order(1);
        OrderCareTest.sign(me, order);
        bill(order, "1");
        com.tordavex.car.warehouseFinance.WareFinanceTest.cancelBill(next(bridge(null, "gotoDUploadVoucher", "{\"orderId\":\"" + order + "\"}")));
    }

    /** The bill shows its amounts and receiving account, copies the account and is sent by e-mail */
    @Test
    public void billShowsItsAccountAndIsMailed() throws Exception {
        CarFlow.signIn("13966660010", 1, 1);
        final Rec bill = Store.get("bill", bill(order(1), "1"));
        final Activity detail = next(bridge(null, "gotoDSettlementDetail", "{\"statements_id\":\"" + bill.str("id") + "\"}"));
        final ListView list = (ListView) detail.findViewById(R.id.list_jiesuan_detail);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && CarFlow.shows(list.getAdapter().getView(0, null, list), "华信资本有限公司");
            }
        });
        View page = list.getAdapter().getView(0, null, list), foot = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals(com.tordavex.car.unit.FormatTool.changeMoneyFormat(bill.str("bill_money")) + "元",
                ((TextView) page.findViewById(R.id.settlement_money)).getText().toString());
        page.findViewById(R.id.txt_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("账户名称:华信资本有限公司\n开户行:中国工商银行北京朝阳支行\n账号:6222020200112233",
                ((android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());

        foot.findViewById(R.id.rl_download).performClick();
        View mail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) mail.findViewById(R.id.address_youxiang)).setText("caiwu@example.com");
        mail.findViewById(R.id.confirm_youxiang).performClick();
        toast("结算单已发送至caiwu@example.com");
        assertEquals(bill.str("id"), Store.find("mail", "email", "caiwu@example.com").str("bill_id"));
    }

    /** From the order home's bill menu: the applicant filter lists the company's applicants and filters by one */
    @Test
    public void settlementBillsAreFilteredByApplicant() throws Exception {
        Rec outsider = CarFlow.signIn("13966660011", 1, 1).set("uname", "外公司").set("company_name", "别家车行");
        bill(order(1), "1");
        Rec mate = CarFlow.signIn("13966660012", 1, 1).set("uname", "同事甲").set("company_name", "星河汽车");
        final Rec theirs = Store.get("bill", bill(order(1), "1"));
        CarFlow.signIn("13966660013", 1, 1).set("uname", "本人乙").set("company_name", "星河汽车");
        final Rec mine = Store.get("bill", bill(order(1), "1"));
        DHomeActivity home = Robolectric.buildActivity(DHomeActivity.class).setup().get();
        click(home, R.id.tv_clearing);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_1).performClick();
        final FragmentActivity bills = next(home);
        final ListView rows = ((SwipeRefreshListView) bills.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.listview_settlement)).getScrollView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(bills, R.id.tv_right);
                return CarFlow.rowWith(rows, mine.str("bill_number")) >= 0 && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                        && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing();
            }
        });
        ListView people = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_lv);
        assertTrue(CarFlow.rowWith(people, "同事甲") >= 0);
        assertEquals(-1, CarFlow.rowWith(people, outsider.str("uname")));
        people.getAdapter().getView(CarFlow.rowWith(people, "同事甲"), null, people).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, theirs.str("bill_number")) >= 0 && CarFlow.rowWith(rows, mine.str("bill_number")) < 0;
            }
        });
        assertEquals(mate.str("uid"), theirs.str("uid"));
    }

    /** A pick-up letter made for a settled car in its warehouse, then signed by the user, the company's signer */
    @Test
    public void pickUpLetterIsCreatedAndSigned() throws Exception {
        final Rec me = CarFlow.signIn("13966660014", 1, 1).set("sign_status", 1);
        String order = housed();
        sign(me, order);
        settled(order, "1");
        Activity houses = other(1);
        tapRow(houses, R.id.listview, "北京顺义监管仓");
        final Activity cars = next(houses);
        final ListView rows = ((SwipeRefreshListView) cars.findViewById(R.id.listview)).getScrollView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "宝马 530Li") >= 0;
            }
        });
        rows.getAdapter().getView(CarFlow.rowWith(rows, "宝马 530Li"), null, rows).findViewById(R.id.checkbox).performClick();
        click(cars, R.id.tv_save);
        final Activity create = next(cars);
        ((EditText) create.findViewById(R.id.et_username)).setText("赵六");
        ((EditText) create.findViewById(R.id.et_usercardid)).setText("110101199001011234");
        ((EditText) create.findViewById(R.id.et_userphone)).setText("13966660015");
        click(create, R.id.tv_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(create).peekNextStartedActivity() != null;
            }
        });
        final Activity sign = next(create);
        waitShows(sign.getWindow().getDecorView(), "签章人：13966660014");
        click(sign, R.id.signature_send);
        toast("验证码已发送");
        ((EditText) sign.findViewById(R.id.yanzhengma)).setText(standin.Accounts.lastCode("13966660014"));
        click(sign, R.id.rl_submit);
        toast("签章成功");
        Rec letter = Store.find("entrust", "uid", me.str("uid"));
        assertEquals("1", letter.str("is_sign"));
        assertEquals("赵六", letter.str("name"));
    }

    /** The pick-up letters list (from the warehouses screen) once its rows and the signature check are in */
    static Activity letters() throws Exception {
        Activity houses = other(1);
        click(houses, R.id.tv_clearing);
        Activity letters = next(houses);
        final ListView rows = tab((FragmentActivity) letters, 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter() != null && rows.getAdapter().getCount() > 0;
            }
        });
        CarFlow.settle();
        return letters;
    }

    /** The letters list (from the warehouses screen), a letter's detail, its row on the car tab of 我的合同签章, and cancelling it */
    @Test
    public void pickUpLetterIsListedShownAndCancelled() throws Exception {
        com.tordavex.car.tradingonline.TradeSupport.server();
        Rec me = com.tordavex.car.tradingonline.TradeSupport.certifiedUser("13966660004", "钱提车");
        com.tordavex.car.tradingonline.TradeSupport.loginAs(me);
        final String order = housed();
        sign(me, order);
        settled(order, "1");
        final String letter = post("kapi/ordercar/createEntrustment", "car_id", "ddb-" + order + "-1", "uname", "赵六", "phone", "13966660005",
                "idcard", "110101199001011234", "order_type", "1")
                .getJSONObject("data").getString("crv_id");
        Rec car = (Rec) ((java.util.List<?>) Store.get("ddb", order).get("cars")).get(0);
        assertEquals(4, car.num("status"));

        // 我的合同签章, car tab: the row shows the car and opens the letter
        FragmentActivity signatures = com.tordavex.car.tradingonline.TradeSupport.next(
                com.tordavex.car.tradingonline.TradeSupport.fromMine("我的签章"), com.tordavex.car.warehouseFinance.ui.WareMySignature.class);
        ListView signed = null;
        for (Fragment f : signatures.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.tordavex.car.warehouseFinance.fragment.FragmentMyCarSignature) {
                signed = ((SwipeRefreshListView) f.getView().findViewById(R.id.listview_signature)).getScrollView();
            }
        }
        final ListView carTab = signed;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(carTab, "委托函编号：WT" + letter) >= 0;
            }
        });
        int at = CarFlow.rowWith(carTab, "委托函编号：WT" + letter);
        assertTrue(CarFlow.shows(carTab.getAdapter().getView(at, null, carTab), "外观内饰：白色/米色"));
        carTab.performItemClick(carTab.getAdapter().getView(at, null, carTab), at, at);
        Activity fromTab = next(signatures);
        waitShows(fromTab.getWindow().getDecorView(), "北京顺义监管仓库(提车1辆)");

        // the letters list: while the letter waits for this user's signature, its row offers no 取消
        final ListView waiting = tab((FragmentActivity) letters(), 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !offered(waiting.getAdapter().getView(CarFlow.rowWith(waiting, "委托函编号：WT" + letter), null, waiting).findViewById(R.id.tv_cancel));
            }
        });
        // once it waits on the company's other signer instead, nothing waits for this user and 取消 shows
        Store.find("signature", "order", "entrust" + letter).set("uid", standin.Accounts.create("13966660006", "123456").str("uid"));
        Activity letters = letters();
        ListView rows = tab((FragmentActivity) letters, 0);
        View row = rows.getAdapter().getView(CarFlow.rowWith(rows, "委托函编号：WT" + letter), null, rows);
        assertTrue(offered(row.findViewById(R.id.tv_cancel)));
        assertTrue(CarFlow.shows(row, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        assertTrue(CarFlow.shows(row, "外观内饰：白色/米色"));
        row.findViewById(R.id.tv_view).performClick();
        waitShows(next(letters).getWindow().getDecorView(), "北京顺义监管仓库(提车1辆)");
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

    /** The back key on a half-filled repayment record asks first and keeps the input */
    @Test
    public void backKeyOnRepaymentRecordAsksFirst() throws Exception {
        Rec me = CarFlow.signIn("13966660031", 1, 1);
        String order = order(1);
        sign(me, order);
        Rec bill = Store.get("bill", bill(order, "1"));
        Activity detail = next(bridge(null, "gotoDSettlementDetail", "{\"statements_id\":\"" + bill.str("id") + "\"}"));
        CarFlow.settle();
        click(detail, R.id.rl_submit);
        Activity list = next(detail);
        ListView rows = ((SwipeRefreshListView) list.findViewById(R.id.listview)).getScrollView();
        rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).performClick();
        Activity add = next(list);
        ((EditText) add.findViewById(R.id.et_refund_count)).setText("1");
        add.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        add.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(!add.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals("1", ((EditText) add.findViewById(R.id.et_refund_count)).getText().toString());
    }
}
