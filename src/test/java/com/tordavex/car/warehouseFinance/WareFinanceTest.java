package com.tordavex.car.warehouseFinance;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.tradingonline.TradeSupport;
import com.tordavex.car.warehouseFinance.fragment.FragmentWareSettlement;
import com.tordavex.car.warehouseFinance.ui.WareApplyActivity;
import com.tordavex.car.warehouseFinance.ui.WareApplySettlement;
import com.tordavex.car.warehouseFinance.ui.WareApplySettlementDetail;
import com.tordavex.car.warehouseFinance.ui.WareCarAddActivity;
import com.tordavex.car.warehouseFinance.ui.WareCarListActivity;
import com.tordavex.car.warehouseFinance.ui.WareFormalitiesDetailActivity;
import com.tordavex.car.warehouseFinance.ui.WareSettlementList;
import com.mylhyl.crlayout.SwipeRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.offered;
import static com.tordavex.car.carsource.CarFlow.tapRow;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 库存融: apply (opened as the web page's gotoApplyKCR does, without extras), sign, then settle two cars.
 * Until the applicant has signed the order, the screens hide their action bars.
 */
@RunWith(RobolectricTestRunner.class)
public class WareFinanceTest {

    /** Hands the picker's result back to the screen that opened it */
    public static void back(Activity host, Activity picker) {
        shadowOf(host).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void answer(Activity host, Intent data) {
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivity(), Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts to the stand-in as the signed-in user (orders made here, not through the screens) */
    public static org.json.JSONObject post(String path, String... kv) throws Exception {
        StringBuilder q = new StringBuilder("oauth_token=" + com.tordavex.car.base.Quareto.getMy().getOauth_token());
        for (int i = 0; i + 1 < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(java.net.URLEncoder.encode(kv[i + 1], "UTF-8"));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(standin.ApiServer.baseUrl() + "/index.php/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(q.toString().getBytes("UTF-8"));
        java.io.InputStream in = c.getInputStream();
        java.util.Scanner sc = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A");
        return new org.json.JSONObject(sc.next());
    }

    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** WareCarListActivity -> WareCarAddActivity with the car part's model and colour pickers */
    static void addCars(WareCarListActivity list, String count) throws Exception {
        click(list, R.id.tv_add_car);
        WareCarAddActivity add = next(list);
        click(add, R.id.rl_car_model);
        Activity rules = next(add);
        tapRow(rules, R.id.listview, "中规车");
        Activity brand = next(rules);
        tapRow(brand, R.id.world_listview, "宝马");
        Activity series = next(brand);
        tapRow(series, R.id.listview, "宝马5系");
        tapRow(next(series), R.id.listview, "530Li");
        click(add, R.id.rl_car_appear);
        Activity appear = next(add);
        tapRow(appear, R.id.listview, "白色");
        tapRow(next(appear), R.id.listview, "米色");
        ((EditText) add.findViewById(R.id.et_car_input)).setText(count);
        click(add, R.id.tv_submit);
        back(list, add);
    }

    /** The order signed by the signed-in applicant with the SMS code, so no signature of theirs is pending */
    static String signed(String order) throws Exception {
        post("kapi/Orderesign/sendCodeSms");
        assertEquals(1, post("kapi/Order/finishSignature", "order_id", order, "code", standin.Accounts.lastCode(Quareto.getMy().getPhone())).getInt("status"));
        return order;
    }

    static String tomorrow() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
    }

    /** A bill for the car of the order, due tomorrow */
    static String bill(String order, String car) throws Exception {
        return post("kapi/Bill/applyBill", "order_id", order, "repayment_time", tomorrow(), "car_info", car).getJSONObject("data").getString("id");
    }

    /** 申请结算 for the order, once its cars are listed */
    static WareApplySettlement settling(String order) throws Exception {
        final WareApplySettlement settle = Robolectric.buildActivity(WareApplySettlement.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WareApplySettlement.class).putExtra("order_id", order)).setup().get();
        final android.widget.ListView cars = (android.widget.ListView) settle.findViewById(R.id.list_jiesuan);
        waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getCount() > 0);
        return settle;
    }

    /** A bill for the car of the order, fully repaid and so settled (as the server's staff review it) */
    static String settled(String order, String car) throws Exception {
        String bill = bill(order, car);
        post("kapi/repay/addRepay", "statements_id", bill, "amount", Store.get("bill", bill).str("bill_money"), "ctime", tomorrow(),
                "bank_number", "6222000011113333", "bank_name", "星辉汽车贸易");
        assertEquals(1, post("kapi/repay/referRepay", "payment_id", Store.where("repay", "bill_id", bill).get(0).str("payment_id")).getInt("status"));
        return bill;
    }

    /** 还款结算单 (the order page's 上传还款凭证): 取消 → 确认 on its bill, and the list reloads by itself to 已取消 */
    public static void cancelBill(Activity bills) throws Exception {
        final SwipeRefreshListView list = (SwipeRefreshListView) bills.findViewById(R.id.list_repayment);
        final android.widget.ListView rows = list.getScrollView();
        waitFor(() -> CarFlow.rowWith(rows, "待还款") >= 0 && !list.isRefreshing());
        View cancel = rows.getAdapter().getView(0, null, rows).findViewById(R.id.cancle_repayment);
        assertTrue(offered(cancel));
        cancel.performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && CarFlow.rowWith(rows, "已取消") >= 0 && !list.isRefreshing());
    }

    @Test
    public void cancelledBillTurnsCancelledInTheOrdersBillList() throws Exception {
        Rec me = CarFlow.signIn("13933330010", 1, 1);
        String order = post("kapi/Order/submitKrbOrder", "money", "100000", "storehouse_id", "1", "captial_id", "1",
                "car_info", "[{\"model_name\":\"奥迪 A6L\",\"total\":\"1\"}]").getJSONObject("data").getString("id");
        post("kapi/Orderesign/sendCodeSms");
        post("kapi/Order/finishSignature", "order_id", order, "code", standin.Accounts.lastCode(me.str("phone")));
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        post("kapi/Bill/applyBill", "order_id", order, "repayment_time", day, "car_info", "1");
        cancelBill(next(com.tordavex.car.tradingonline.TradeSupport.fromPage("bankfinancial/bankfinancialdetail?id=" + order,
                "gotoKUploadVoucher", "{\"orderId\":\"" + order + "\"}")));
    }

    @Test
    public void applyFromWebPageThenSettleBothCars() throws Exception {
        Rec me = CarFlow.signIn("13933330001", 1, 1);
        final WareApplyActivity apply = Robolectric.buildActivity(WareApplyActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WareApplyActivity.class)).setup().get();
        final TextView hint = (TextView) apply.findViewById(R.id.tv_apply_hint);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hint.getText().toString().contains("授信额度");
            }
        });
        ((EditText) apply.findViewById(R.id.et_money_input)).setText("200000");
        click(apply, R.id.tv_submit);
        assertEquals("请先完成资方选择", ShadowToast.getTextOfLatestToast());

        click(apply, R.id.rl_capital);
        Activity capital = next(apply);
        tapRow(capital, R.id.listview, "华信资本");
        back(apply, capital);
        click(apply, R.id.rl_acount);
        answer(apply, new Intent().putExtra("name", "6222000011112222").putExtra("id", "7"));
        click(apply, R.id.rl_car);
        WareCarListActivity cars = next(apply);
        addCars(cars, "2");
        click(cars, R.id.tv_sure);
        back(apply, cars);
        assertEquals("2辆", ((TextView) apply.findViewById(R.id.tv_car)).getText().toString());

        click(apply, R.id.rl_warehouse);
        final Activity houses = next(apply);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(((SwipeRefreshListView) houses.findViewById(R.id.listview)).getScrollView(), "北京顺义监管仓") >= 0;
            }
        });
        android.widget.ListView rows = ((SwipeRefreshListView) houses.findViewById(R.id.listview)).getScrollView();
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.radiobutton).performClick();
        click(houses, R.id.tv_save);
        back(apply, houses);

        click(apply, R.id.rl_common_person);
        PopupWindow people = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        people.getContentView().findViewById(R.id.rl_fa).performClick();
        click(apply, R.id.rl_wuquan);
        answer(apply, new Intent().putExtra("interest", "[{\"attachId\":\"1\",\"uploadStatus\":2}]"));

        click(apply, R.id.tv_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "库存融已申请".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        Rec order = Store.list("krb").get(0);
        assertEquals(me.str("uid"), order.str("uid"));
        assertEquals("200000", order.str("money"));
        assertEquals(2, order.num("car_num"));

        // 申请结算 of the signed order: both cars, the first offered repayment day
        WareApplySettlement settle = settling(signed(order.str("id")));
        click(settle, R.id.is_all);
        assertEquals("共[2]辆", ((TextView) settle.findViewById(R.id.select_car_num)).getText().toString());
        ((View) field(settle, "rl_repay")).performClick();
        CarFlow.confirmPicker();
        final WareApplySettlement settling = settle;
        click(settle, R.id.bnt_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(settling).peekNextStartedActivity() != null;
            }
        });
        Rec bill = Store.list("bill").get(0);
        // 200000 financed + 200000 × 0.0005 × 1 day of interest
        assertEquals("200100.00", bill.str("bill_money"));
        Activity detail = next(settle);
        assertTrue(detail instanceof WareApplySettlementDetail);
    }

    @Test
    public void settlementNeedsCarsDateAndWholeHundredsOfPoints() throws Exception {
        CarFlow.signIn("13933330002", 1, 1);
        String id = post("kapi/Order/submitKrbOrder", "money", "100000", "storehouse_id", "2", "captial_id", "2",
                "car_info", "[{\"model_name\":\"奥迪 A6L\",\"total\":\"1\"}]").getJSONObject("data").getString("id");
        // while the order waits for the applicant's signature, neither 全选 nor 申请结算 is offered
        final WareApplySettlement unsigned = settling(id);
        waitFor(() -> !offered(unsigned.findViewById(R.id.bnt_submit)));
        assertFalse(offered(unsigned.findViewById(R.id.is_all)));
        WareApplySettlement settle = settling(signed(id));
        int bills = Store.list("bill").size();
        click(settle, R.id.bnt_submit);
        assertEquals("请先选择车辆", ShadowToast.getTextOfLatestToast());
        click(settle, R.id.is_all);
        click(settle, R.id.bnt_submit);
        assertEquals("请先选择还款时间", ShadowToast.getTextOfLatestToast());
        ((View) field(settle, "rl_repay")).performClick();
        CarFlow.confirmPicker();
        ((android.widget.Switch) field(settle, "switch_integrate")).setChecked(true);
        EditText points = (EditText) field(settle, "et_integrate");
        points.setText("900");
        click(settle, R.id.bnt_submit);
        assertEquals("积分不能小于1000", ShadowToast.getTextOfLatestToast());
        points.setText("1050");
        click(settle, R.id.bnt_submit);
        assertEquals("积分必须是100的整数倍", ShadowToast.getTextOfLatestToast());
        assertEquals(bills, Store.list("bill").size());
    }

    @Test
    public void typedAmountStopsAtTheCredit() throws Exception {
        CarFlow.signIn("13933330003", 1, 1);
        WareApplyActivity apply = Robolectric.buildActivity(WareApplyActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WareApplyActivity.class)
                        .putExtra("apply_hint", "可用额度").putExtra("credit", "5000")).setup().get();
        EditText money = (EditText) apply.findViewById(R.id.et_money_input);
        money.setText("50001");
        assertEquals("5000", money.getText().toString());
    }

    @Test
    public void pickUpLetterForRepaidCarIsSigned() throws Exception {
        Rec me = CarFlow.signIn("13933330004", 1, 1).set("sign_status", 1);
        String order = signed(post("kapi/Order/submitKrbOrder", "money", "100000", "storehouse_id", "1", "captial_id", "1",
                "car_info", "[{\"model_name\":\"奥迪 Q5L\",\"total\":\"1\"}]").getJSONObject("data").getString("id"));
        settled(order, "1");

        com.tordavex.car.warehouseFinance.ui.WareCarHouseActivity houses = Robolectric.buildActivity(com.tordavex.car.warehouseFinance.ui.WareCarHouseActivity.class).setup().get();
        tapRow(houses, R.id.listview, "北京顺义监管仓");
        final Activity cars = next(houses);
        final android.widget.ListView rows = ((SwipeRefreshListView) cars.findViewById(R.id.listview)).getScrollView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "奥迪 Q5L") >= 0;
            }
        });
        ((android.widget.CheckBox) rows.getAdapter().getView(CarFlow.rowWith(rows, "奥迪 Q5L"), null, rows).findViewById(R.id.checkbox)).setChecked(true);
        click(cars, R.id.tv_save);
        final Activity create = next(cars);
        click(create, R.id.tv_submit);
        assertEquals("请输入提车人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_username)).setText("赵六");
        ((EditText) create.findViewById(R.id.et_usercardid)).setText("110101199001011234");
        ((EditText) create.findViewById(R.id.et_userphone)).setText("13933330005");
        click(create, R.id.tv_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(create).peekNextStartedActivity() != null;
            }
        });
        final Activity sign = next(create);
        final Rec letter = Store.list("entrust").get(0);
        assertEquals("赵六", letter.str("name"));
        click(sign, R.id.agree);
        click(sign, R.id.rl_submit);
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        click(sign, R.id.agree);
        click(sign, R.id.signature_send);
        // the app has the send reply once the button counts down
        final TextView send = (TextView) sign.findViewById(R.id.signature_send);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return send.getText().toString().contains("重新发送");
            }
        });
        ((EditText) sign.findViewById(R.id.yanzhengma)).setText(standin.Accounts.lastCode(me.str("phone")));
        click(sign, R.id.rl_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return letter.num("status") == 2;
            }
        });
    }

    @Test
    public void repaymentVoucherSettlesTheBill() throws Exception {
        // the form offers the user's own last repayment account, not the first one of another company
        standin.ApiServer.reset();
        CarFlow.signIn("13933330009", 1, 1);
        String other = post("kapi/Order/submitKrbOrder", "money", "100000", "storehouse_id", "1", "captial_id", "1",
                "car_info", "[{\"model_name\":\"奥迪 A4L\",\"total\":\"1\"}]").getJSONObject("data").getString("id");
        post("kapi/repay/addRepay", "statements_id", bill(other, "1"), "amount", "1", "ctime", tomorrow(), "bank_number", "6222000099990000", "bank_name", "别家车行");
        CarFlow.signIn("13933330006", 1, 1);
        String order = signed(post("kapi/Order/submitKrbOrder", "money", "100000", "storehouse_id", "1", "captial_id", "1",
                "car_info", "[{\"model_name\":\"奥迪 A4L\",\"total\":\"2\"}]").getJSONObject("data").getString("id"));
        settled(order, "2");
        final Rec bill = Store.get("bill", bill(order, "1"));
        // 还款结算单 of the order (its page's gotoKUploadVoucher): the open bill's 确认还款 opens the bill
        Activity bills = next(TradeSupport.fromPage("bankfinancial/bankfinancialdetail?id=" + order, "gotoKUploadVoucher", "{\"orderId\":\"" + order + "\"}"));
        final ListView billRows = ((SwipeRefreshListView) bills.findViewById(R.id.list_repayment)).getScrollView();
        waitFor(() -> CarFlow.rowWith(billRows, bill.str("bill_number")) >= 0);
        TextView confirm = (TextView) billRows.getAdapter().getView(CarFlow.rowWith(billRows, bill.str("bill_number")), null, billRows).findViewById(R.id.confirm_repayment);
        assertEquals("确认还款", confirm.getText().toString());
        confirm.performClick();
        final WareApplySettlementDetail detail = next(bills);
        waitFor(() -> field(detail, "model") != null);
        // repaid to the platform only: no capital provider's account to copy
        assertFalse(offered((View) field(detail, "tv_capital_copay_info")));
        click(detail, R.id.rl_submit);
        final Activity list = next(detail);
        final android.widget.ListView rows = ((SwipeRefreshListView) list.findViewById(R.id.listview)).getScrollView();
        click(list, R.id.tv_submit);
        assertEquals("请添加还款信息", ShadowToast.getTextOfLatestToast());
        View footer = rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows);
        assertTrue(CarFlow.shows(footer, "添加还款信息"));
        footer.performClick();
        final Activity add = next(list);
        final TextView near = (TextView) add.findViewById(R.id.tv_common_account);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "6222000011113333".equals(near.getText().toString());
            }
        });
        click(add, R.id.tv_submit);
        assertEquals("请输入还款账户名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_refund_count)).setText("1");
        click(add, R.id.tv_refund_time);
        CarFlow.confirmPicker();
        ((EditText) add.findViewById(R.id.et_refund_money)).setText(bill.str("bill_money"));
        ((EditText) add.findViewById(R.id.tv_refund_bank)).setText("6222000011114444");
        ((EditText) add.findViewById(R.id.tv_refund_bankname)).setText("星辉汽车贸易");
        click(add, R.id.tv_submit);
        // the form is checked after the company-name reply
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "请上传还款凭证照片".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        com.tordavex.car.orderFinance.OrderCareTest.pickPhoto(add, R.id.gv_refund);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(add, R.id.tv_submit);
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (d instanceof android.app.AlertDialog && d.isShowing()) ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                return add.isFinishing();
            }
        });
        back(list, add);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "6222000011114444") >= 0;
            }
        });
        click(list, R.id.tv_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bill.num("status") == 3 && list.isFinishing();
            }
        });
    }

    @Test
    public void settledBillsAreMailedTogether() throws Exception {
        CarFlow.signIn("13933330007", 1, 1);
        String order = signed(post("kapi/Order/submitKrbOrder", "money", "200000", "storehouse_id", "1", "captial_id", "1",
                "car_info", "[{\"model_name\":\"奥迪 Q7\",\"total\":\"2\"}]").getJSONObject("data").getString("id"));
        final Rec cancelled = Store.get("bill", bill(order, "1"));
        post("kapi/Bill/cancelBill", "id", cancelled.str("id"));
        final Rec one = Store.get("bill", settled(order, "1")), two = Store.get("bill", settled(order, "2"));
        // 库融结算单, tab 全部: a cancelled bill offers nothing; a settled one offers 申请手续 (no 取消), which opens 手续钥匙
        FragmentActivity settlements = Robolectric.buildActivity(WareSettlementList.class).setup().get();
        ((RadioGroup) settlements.findViewById(R.id.rg_custody)).getChildAt(1).performClick();
        ListView all = null;
        for (Fragment f : settlements.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentWareSettlement && f.getArguments().getInt("type") == 1) all = ((SwipeRefreshListView) f.getView().findViewById(R.id.listview_settlement)).getScrollView();
        }
        final ListView allBills = all;
        waitFor(() -> CarFlow.rowWith(allBills, one.str("bill_number")) >= 0);
        View row = allBills.getAdapter().getView(CarFlow.rowWith(allBills, cancelled.str("bill_number")), null, allBills);
        assertFalse(offered(row.findViewById(R.id.cancle_repayment)) || offered(row.findViewById(R.id.confirm_repayment)));
        row = allBills.getAdapter().getView(CarFlow.rowWith(allBills, one.str("bill_number")), null, allBills);
        assertFalse(offered(row.findViewById(R.id.cancle_repayment)));
        assertEquals("申请手续", ((TextView) row.findViewById(R.id.confirm_repayment)).getText().toString());
        row.findViewById(R.id.confirm_repayment).performClick();
        Activity papers = next(settlements);
        click(papers, R.id.tv_clearing);
        Activity batch = next(papers);
        final android.widget.ListView rows = ((SwipeRefreshListView) batch.findViewById(R.id.batch_listview_settlement)).getScrollView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, two.str("bill_number")) >= 0;
            }
        });
        for (int i = 0; i < 2; i++) rows.getAdapter().getView(i, null, rows).findViewById(R.id.batch_is_select).performClick();
        click(batch, R.id.batch_bnt_submit);
        final Activity create = next(batch);
        click(create, R.id.tv_submit);
        assertEquals("请输入收件人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_username)).setText("钱七");
        ((EditText) create.findViewById(R.id.et_address)).setText("北京市朝阳区建国路1号");
        ((EditText) create.findViewById(R.id.et_userphone)).setText("13933330008");
        click(create, R.id.tv_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return create.isFinishing();
            }
        });
        assertEquals(1, one.num("is_post"));
        assertEquals("北京市朝阳区建国路1号", two.str("mail_address"));
        Activity mailed = Robolectric.buildActivity(WareFormalitiesDetailActivity.class,
                new Intent(papers, WareFormalitiesDetailActivity.class).putExtra("id", one.str("id"))).setup().get();
        final TextView name = (TextView) field(mailed, "tv_user_name");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "钱七".equals(name.getText().toString());
            }
        });
    }

    @Test
    public void backKeyOnRepaymentFormAsksBeforeDroppingTheInput() throws Exception {
        CarFlow.signIn("13933330011", 1, 1);
        String order = signed(post("kapi/Order/submitKrbOrder", "money", "100000", "storehouse_id", "1", "captial_id", "1",
                "car_info", "[{\"model_name\":\"奥迪 A4L\",\"total\":\"1\"}]").getJSONObject("data").getString("id"));
        final Rec bill = Store.get("bill", bill(order, "1"));
        // 还款结算单 → 确认还款 → 提交还款信息 → 添加还款信息
        Activity bills = next(TradeSupport.fromPage("bankfinancial/bankfinancialdetail?id=" + order, "gotoKUploadVoucher", "{\"orderId\":\"" + order + "\"}"));
        final ListView billRows = ((SwipeRefreshListView) bills.findViewById(R.id.list_repayment)).getScrollView();
        waitFor(() -> CarFlow.rowWith(billRows, bill.str("bill_number")) >= 0);
        billRows.getAdapter().getView(CarFlow.rowWith(billRows, bill.str("bill_number")), null, billRows).findViewById(R.id.confirm_repayment).performClick();
        final WareApplySettlementDetail detail = next(bills);
        waitFor(() -> field(detail, "model") != null);
        click(detail, R.id.rl_submit);
        Activity list = next(detail);
        android.widget.ListView rows = ((SwipeRefreshListView) list.findViewById(R.id.listview)).getScrollView();
        rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).performClick();
        Activity add = next(list);
        ((EditText) add.findViewById(R.id.et_refund_money)).setText(bill.str("bill_money"));
        // the hardware back key: the exit prompt comes up and the form stays open with what was typed
        add.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        add.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(add.isFinishing());
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(prompt != null && prompt.isShowing());
        assertEquals(bill.str("bill_money"), ((EditText) add.findViewById(R.id.et_refund_money)).getText().toString());
    }

    @Test
    public void hardwareBackKeepsTheDraftAmountForTheWebEntry() throws Exception {
        CarFlow.signIn("13933330011", 1, 1);
        // 库存融资 page → 申请 (the page's gotoApplyKCR)
        final WareApplyActivity apply = next(com.tordavex.car.tradingonline.TradeSupport.fromPage("bankfinancial/index", "gotoApplyKCR", "{}"));
        final TextView hint = (TextView) apply.findViewById(R.id.tv_apply_hint);
        waitFor(() -> hint.getText().toString().contains("授信额度"));
        ((EditText) apply.findViewById(R.id.et_money_input)).setText("150000");
        // the back key asks whether to keep the draft and leaves the screen open until answered
        apply.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        apply.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertFalse(apply.isFinishing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertTrue(apply.isFinishing());

        // opened again from the web page: the saved amount is back once the credit has come
        WareApplyActivity again = next(com.tordavex.car.tradingonline.TradeSupport.fromPage("bankfinancial/index", "gotoApplyKCR", "{}"));
        final TextView hint2 = (TextView) again.findViewById(R.id.tv_apply_hint);
        waitFor(() -> hint2.getText().toString().contains("授信额度"));
        assertEquals("150000", ((EditText) again.findViewById(R.id.et_money_input)).getText().toString());
    }

    /** 展期结算单详情 opened by its own starter: it loads the extension bill by the id it is given */
    @Test
    public void extensionBillDetailOpenedByItsStarterShowsTheBill() throws Exception {
        CarFlow.signIn("13933330013", 1, 1);
        String order = signed(post("kapi/Order/submitKrbOrder", "money", "100000", "storehouse_id", "1", "captial_id", "1",
                "car_info", "[{\"model_name\":\"奥迪 A6L\",\"total\":\"1\"}]").getJSONObject("data").getString("id"));
        String bill = post("kapi/Statements/applyExtension", "id", order).getJSONObject("data").getString("id");
        Activity bills = Robolectric.buildActivity(com.tordavex.car.warehouseFinance.ui.WareExtensionSettlementList.class).setup().get();
        com.tordavex.car.warehouseFinance.ui.WareExtensionSettlementDetail.startActivity(bills, bill);
        final TextView number = (TextView) field(next(bills), "settlement_info");
        waitFor(() -> number.getText().toString().equals(Store.get("bill", bill).str("bill_number")));
    }

    /** 结算单详情 opened from the order page while the server can't be reached: its buttons leave the screen as it is */
    @Test
    public void settlementDetailWithoutItsReplyStaysOpen() throws Exception {
        CarFlow.signIn("13933330011", 1, 1);
        String order = signed(post("kapi/Order/submitKrbOrder", "money", "100000", "storehouse_id", "1", "captial_id", "1",
                "car_info", "[{\"model_name\":\"奥迪 A6L\",\"total\":\"1\"}]").getJSONObject("data").getString("id"));
        String bill = bill(order, "1");
        Activity page = TradeSupport.fromPage("bankfinancial/bankfinancialdetail?id=" + order, "gotoKSettlementDetail",
                "{\"statements_id\":\"" + bill + "\"}");
        String server = System.getProperty(standin.ApiServer.PROPERTY);
        // the network goes down: nothing answers
        System.setProperty(standin.ApiServer.PROPERTY, "http://127.0.0.1:1");
        try {
            WareApplySettlementDetail detail = next(page);
            CarFlow.settle();
            assertTrue(offered(detail.findViewById(R.id.rl_submit)));
            click(detail, R.id.rl_submit);
            click(detail, R.id.order_status);
            click(detail, R.id.tv_right);
            assertEquals(null, shadowOf(detail).getNextStartedActivity());
            assertFalse(detail.isFinishing());
        } finally {
            System.setProperty(standin.ApiServer.PROPERTY, server);
        }
    }

    /** 手续钥匙 → 批量申请 while the server can't be reached: 提交 leaves the screen as it is */
    @Test
    public void batchApplyWithoutItsListStaysOpen() throws Exception {
        CarFlow.signIn("13933330012", 1, 1);
        Activity papers = Robolectric.buildActivity(com.tordavex.car.warehouseFinance.ui.WareFormalitiesListActivity.class).setup().get();
        String server = System.getProperty(standin.ApiServer.PROPERTY);
        // the network goes down: nothing answers
        System.setProperty(standin.ApiServer.PROPERTY, "http://127.0.0.1:1");
        try {
            click(papers, R.id.tv_clearing);
            Activity batch = next(papers);
            CarFlow.settle();
            assertTrue(offered(batch.findViewById(R.id.batch_bnt_submit)));
            click(batch, R.id.batch_bnt_submit);
            assertEquals(null, shadowOf(batch).getNextStartedActivity());
            assertFalse(batch.isFinishing());
        } finally {
            System.setProperty(standin.ApiServer.PROPERTY, server);
        }
    }
}
