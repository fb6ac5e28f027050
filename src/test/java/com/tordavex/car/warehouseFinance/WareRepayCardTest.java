package com.tordavex.car.warehouseFinance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.tradingonline.TradeSupport;
import com.tordavex.car.wallet.model.ModelBankList;
import com.sun.net.httpserver.HttpServer;
import com.tordavex.car.warehouseFinance.popup.CopyAddressPopup;
import com.tordavex.car.warehouseFinance.ui.AddBankCardSmsActivity;
import com.tordavex.car.warehouseFinance.ui.WareApplySettlementDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.Scanner;

import standin.Accounts;
import standin.ApiServer;
import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.tapRow;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.back;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.field;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.post;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.signed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 库存融: a bill with a co-repayer owes the capital provider; paying online binds a wallet card, or adds a
 * new card, to the capital provider by SMS (a wrong code is refused) and then gives the payment link.
 */
@RunWith(RobolectricTestRunner.class)
public class WareRepayCardTest {

    private WareApplySettlementDetail detail;

    /** A co-repaid bill owing the capital provider: its detail screen, paid online, opens the repayment cards */
    private Activity cardsOfABill(Rec me) throws Exception {
        String order = signed(post("kapi/Order/submitKrbOrder", "money", "100000", "storehouse_id", "1", "captial_id", "1", "borrow_uid", me.str("uid"),
                "car_info", "[{\"model_name\":\"奥迪 A6L\",\"total\":\"1\"}]").getJSONObject("data").getString("id"));
        Rec bill = Store.get("bill", WareFinanceTest.bill(order, "1"));
        assertEquals(2, bill.num("js_type"));
        detail = Robolectric.buildActivity(WareApplySettlementDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), WareApplySettlementDetail.class).putExtra("id", bill.str("id"))).setup().get();
        waitFor(() -> field(detail, "model") != null);
        click(detail, R.id.pay_money);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_on_line).performClick();
        return next(detail);
    }

    /** Asks for the SMS code and waits until the app has it (the button counts down), then submits code */
    private static void sendCodeAndSubmit(Activity form, String phone, String code) throws Exception {
        final TextView send = (TextView) form.findViewById(R.id.signature_send);
        click(form, R.id.signature_send);
        waitFor(() -> send.getText().toString().contains("重新发送"));
        ((EditText) form.findViewById(R.id.yanzhengma)).setText(code == null ? Accounts.lastCode(phone) + "9" : code);
        click(form, R.id.tv_submit);
    }

    @Test
    public void capitalPartIsPaidThroughALinkForABoundCard() throws Exception {
        Rec me = CarFlow.signIn("13933330021", 1, 1);
        post("api/Userwallet/addpayaccount", "pay_type", "1", "account_number", "6222000011115555", "account_name", "孙八",
                "bank", "工商银行", "opening_city", "北京市-北京市", "opening_bank", "朝阳支行");
        final Activity cards = cardsOfABill(me);
        tapRow(cards, R.id.listview, "6222000011115555");

        // 绑定现有银行卡：短信验证码错了不绑定
        final Activity bind = next(cards);
        ((EditText) bind.findViewById(R.id.et_bank_phone)).setText("13933330021");
        sendCodeAndSubmit(bind, "13933330021", null);
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.yanzhengma)).setText(Accounts.lastCode("13933330021"));
        click(bind, R.id.tv_submit);
        waitFor(bind::isFinishing);
        back(cards, bind);

        final ListView rows = (ListView) cards.findViewById(R.id.listview);
        waitFor(() -> ((ModelBankList.BankType.BankInfo) rows.getAdapter().getItem(0)).getIs_bind() == 1);
        tapRow(cards, R.id.listview, "6222000011115555");
        back(detail, cards);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CopyAddressPopup);
        Dialog link = ShadowDialog.getLatestDialog();
        String card = Store.where("payaccount", "uid", me.str("uid")).get(0).str("id");
        String bill = detail.getIntent().getStringExtra("id");
        assertEquals(true, CarFlow.shows(link.getWindow().getDecorView(),
                "repaymoney?statements_id=" + bill + "&card_id=" + card));
    }

    @Test
    public void newRepaymentCardIsBoundByItsSmsCode() throws Exception {
        Rec me = CarFlow.signIn("13933330022", 1, 1);
        me.set("realname", "周九").set("idcard", "110101199001011234");
        final Activity cards = cardsOfABill(me);
        click(cards, R.id.iv_add_bank);
        final Activity add = next(cards);
        ((EditText) add.findViewById(R.id.et_bank_number)).setText("6222000011116666");
        click(add, R.id.rl_bank_open_name);
        TradeSupport.pickBank(add);
        click(add, R.id.rl_bank_open_area);
        TradeSupport.pickCity(add);
        ((EditText) add.findViewById(R.id.et_bank_zhihang)).setText("海淀支行");
        ((EditText) add.findViewById(R.id.et_bank_phone)).setText("13933330022");
        sendCodeAndSubmit(add, "13933330022", null);
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(add.isFinishing());
        assertTrue(Store.where("payaccount", "uid", me.str("uid")).isEmpty());
        ((EditText) add.findViewById(R.id.yanzhengma)).setText(Accounts.lastCode("13933330022"));
        click(add, R.id.tv_submit);
        // the reply toasts through the main looper and finishes at once: wait for both
        waitFor(() -> add.isFinishing() && ShadowToast.showedToast("绑定成功"));
        back(cards, add);
        // the new card is listed as bound to the capital provider: its row hides the status label
        final ListView rows = (ListView) cards.findViewById(R.id.listview);
        waitFor(() -> CarFlow.rowWith(rows, "6222000011116666") >= 0);
        View row = rows.getAdapter().getView(CarFlow.rowWith(rows, "6222000011116666"), null, rows);
        assertEquals(View.GONE, row.findViewById(R.id.tv_status).getVisibility());
    }

    /** 绑定银行卡 (AddBankCardSmsActivity; nothing starts it, so it is started directly): the typed SMS code goes with the card */
    @Test
    public void bankCardFormSendsTheTypedSmsCode() throws Exception {
        CarFlow.signIn("13933330023", 1, 1);
        Activity add = Robolectric.buildActivity(AddBankCardSmsActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.acount_name)).setText("周九");
        ((EditText) add.findViewById(R.id.bank_num)).setText("6222000011116666");
        click(add, R.id.open_bank);
        Activity banks = next(add);
        tapRow(banks, R.id.world_listview, "中国工商银行");
        back(add, banks);
        click(add, R.id.bank_area);
        Activity area = next(add);
        tapRow(area, R.id.listview, "北京");
        tapRow(next(area), R.id.listview, "北京市");
        ((EditText) add.findViewById(R.id.zhi_name)).setText("海淀支行");
        ((EditText) add.findViewById(R.id.yanzhengma)).setText("123456");
        // the bind request as the server receives it
        final String[] sent = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            sent[0] = ex.getRequestURI().getRawQuery() + "&" + new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            byte[] reply = "{\"status\":1}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        server.start();
        String standIn = System.getProperty(ApiServer.PROPERTY);
        System.setProperty(ApiServer.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            click(add, R.id.submit);
            waitFor(add::isFinishing);
        } finally {
            System.setProperty(ApiServer.PROPERTY, standIn);
            server.stop(0);
        }
        assertTrue(sent[0], sent[0].contains("code=123456"));
    }
}
