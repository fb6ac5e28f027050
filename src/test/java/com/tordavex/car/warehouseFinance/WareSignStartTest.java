package com.tordavex.car.warehouseFinance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.orderFinance.ui.DElectronicsSignature;
import com.tordavex.car.warehouseFinance.fragment.FragmentMyOrderSignature;
import com.tordavex.car.warehouseFinance.ui.WareElectronicsSignature;
import com.tordavex.car.warehouseFinance.ui.WareMySignature;
import com.mylhyl.crlayout.SwipeRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import standin.Rec;
import standin.Store;

import static com.tordavex.car.tradingonline.TradeSupport.certifiedUser;
import static com.tordavex.car.tradingonline.TradeSupport.fromMine;
import static com.tordavex.car.tradingonline.TradeSupport.fromPage;
import static com.tordavex.car.tradingonline.TradeSupport.loginAs;
import static com.tordavex.car.tradingonline.TradeSupport.next;
import static com.tordavex.car.tradingonline.TradeSupport.rows;
import static com.tordavex.car.tradingonline.TradeSupport.server;
import static com.tordavex.car.tradingonline.TradeSupport.waitFor;
import static com.tordavex.car.tradingonline.TradeSupport.waitToast;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 电子签约的第一步（运营商报告检查）: the web page's gotoKSign / gotoDSign with type 1 and the 签章 of a row in
 * 我的合同签章 open the signing screen; a co-repayer is first notified to upload an operator report.
 */
@RunWith(RobolectricTestRunner.class)
public class WareSignStartTest {

    private static String krbOrder(String borrower) throws Exception {
        return post("kapi/Order/submitKrbOrder", "money", "100000", "storehouse_id", "1", "captial_id", "1", "borrow_uid", borrower,
                "car_info", "[{\"model_name\":\"奥迪 A6L\",\"total\":\"1\"}]").getJSONObject("data").getString("id");
    }

    /** An order-finance order; without a logistics end city it has no supervised warehouse */
    private static String ddbOrder(String company) throws Exception {
        return post("dapi/Order/submitDdbOrder", "company_name", company, "contract_money", "600000", "pay_money", "100000",
                "captial_id", "1", "car_info", "[{\"model_name\":\"宝马 530Li\",\"total\":\"1\",\"unit_car_price\":\"300000\"}]")
                .getJSONObject("data").getString("id");
    }

    /** The screen that from started, built, once the operator check has answered */
    private static <T extends Activity> T started(Activity from, Class<T> type, String order) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(order, shadowOf(from).peekNextStartedActivity().getStringExtra("order_id"));
        return next(from, type);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void webPagesSignBothFinanceOrdersElectronically() throws Exception {
        server();
        Rec me = certifiedUser("13933330031", "吴一");
        loginAs(me);
        String krb = krbOrder(me.str("uid"));
        Activity page = fromPage("bankfinancial/bankfinancialdetail?id=" + krb, "gotoKSign", "{\"orderId\":\"" + krb + "\",\"type\":\"1\"}");
        final Activity sign = started(page, WareElectronicsSignature.class, krb);
        waitFor(() -> CarFlow.shows(sign.getWindow().getDecorView(), "奥迪 A6L"));

        String ddb = ddbOrder("吴一车行");
        page = fromPage("ordertreasure/ordertreasuredetail?orderid=" + ddb, "gotoDSign", "{\"orderId\":\"" + ddb + "\",\"type\":\"1\"}");
        started(page, DElectronicsSignature.class, ddb);
    }

    /** Both signing screens' own starters with type 1 (a pick-up letter) load the letter by the id they are given */
    @Test
    public void startersOpenAPickUpLetterByItsId() throws Exception {
        server();
        loginAs(certifiedUser("13933330034", "冯四"));
        String letter = Store.add("entrust", new Rec().set("num", "1").set("crv_id", "WT1")
                .set("car_info", Collections.singletonList(new Rec().set("car_name", "奥迪 Q5L")))).str("id");
        Activity host = Robolectric.buildActivity(WareMySignature.class).setup().get();
        WareElectronicsSignature.startActivity(host, letter, 1, 1);
        final Activity sign = next(host, WareElectronicsSignature.class);
        waitFor(() -> CarFlow.shows(sign.getWindow().getDecorView(), "奥迪 Q5L"));
        DElectronicsSignature.startActivity(host, letter, 1, 1);
        final Activity dSign = next(host, DElectronicsSignature.class);
        waitFor(() -> CarFlow.shows(dSign.getWindow().getDecorView(), "奥迪 Q5L"));
    }

    @Test
    public void coRepayerIsNotifiedOfTheOperatorReportBeforeSigning() throws Exception {
        server();
        Rec partner = certifiedUser("13933330032", "郑二");
        Rec me = certifiedUser("13933330033", "王三");
        loginAs(me);
        ddbOrder("王三车行");
        String krb = krbOrder(partner.str("uid"));
        FragmentActivity signatures = next(fromMine("我的签章"), WareMySignature.class);
        final ListView[] list = new ListView[1];
        waitFor(() -> {
            for (Fragment f : signatures.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentMyOrderSignature && f.getView() != null) {
                    list[0] = ((SwipeRefreshListView) f.getView().findViewById(R.id.listview_signature)).getScrollView();
                }
            }
            return list[0] != null && rows(list[0]) == 2;
        });
        // the 融资订单 row of the order without a warehouse
        assertEquals("仓库：", text(list[0].getAdapter().getView(1, null, list[0]), R.id.order_sign_cangku));
        // the row shows the order as applied for
        View row = list[0].getAdapter().getView(0, null, list[0]);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()), text(row, R.id.order_sign_date));
        assertEquals("库融金额：100,000.00元", text(row, R.id.order_sign_money));
        assertEquals("车辆信息：奥迪 A6L", text(row, R.id.order_sign_info));
        assertEquals("仓库：北京顺义监管仓", text(row, R.id.order_sign_cangku));
        assertEquals("待签章", text(row, R.id.order_sign_zhuangtai));
        assertEquals("共1辆", text(row, R.id.order_sign_num));
        list[0].getAdapter().getView(0, null, list[0]).findViewById(R.id.order_sign).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(report).getMessage().toString().contains("郑二"));
        report.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("已通知郑二上传运营商报告");
        assertEquals(null, shadowOf(signatures).peekNextStartedActivity());

        // notified: the row's 签章 now opens the signing screen
        list[0].getAdapter().getView(0, null, list[0]).findViewById(R.id.order_sign).performClick();
        started(signatures, WareElectronicsSignature.class, krb);
    }
}
