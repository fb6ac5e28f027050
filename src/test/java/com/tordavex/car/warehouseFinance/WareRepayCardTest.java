package com.tordavex.car.warehouseFinance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.wallet.model.ModelBankList;
import com.tordavex.car.warehouseFinance.popup.CopyAddressPopup;
import com.tordavex.car.warehouseFinance.ui.WareApplySettlementDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;
import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.tapRow;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.back;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.field;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * 库存融 job 18: a bill with a co-repayer owes the capital provider; paying online binds a wallet card to the
 * capital provider by SMS (a wrong code is refused) and then gives the payment link.
 */
@RunWith(RobolectricTestRunner.class)
public class WareRepayCardTest {

    @Test
    public void capitalPartIsPaidThroughALinkForABoundCard() throws Exception {
        Rec me = CarFlow.signIn("13933330021", 1, 1);
        post("api/Userwallet/addpayaccount", "pay_type", "1", "account_number", "6222000011115555", "account_name", "孙八",
                "bank", "工商银行", "opening_city", "北京市-北京市", "opening_bank", "朝阳支行");
        String order = post("kapi/Order/submitKrbOrder", "money", "100000", "storehouse_id", "1", "captial_id", "1", "borrow_uid", me.str("uid"),
                "car_info", "[{\"model_name\":\"奥迪 A6L\",\"total\":\"1\"}]").getJSONObject("data").getString("id");
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        final Rec bill = Store.get("bill", post("kapi/Bill/applyBill", "order_id", order, "repayment_time", day, "car_info", "1")
                .getJSONObject("data").getString("id"));
        assertEquals(2, bill.num("js_type"));

        final WareApplySettlementDetail detail = Robolectric.buildActivity(WareApplySettlementDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), WareApplySettlementDetail.class).putExtra("id", bill.str("id"))).setup().get();
        waitFor(() -> field(detail, "model") != null);
        click(detail, R.id.pay_money);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_on_line).performClick();
        final Activity cards = next(detail);
        tapRow(cards, R.id.listview, "6222000011115555");

        // 绑定现有银行卡：短信验证码错了不绑定
        final Activity bind = next(cards);
        ((EditText) bind.findViewById(R.id.et_bank_phone)).setText("13933330021");
        click(bind, R.id.signature_send);
        waitFor(() -> Accounts.lastCode("13933330021") != null);
        String code = Accounts.lastCode("13933330021");
        ((EditText) bind.findViewById(R.id.yanzhengma)).setText(code + "9");
        click(bind, R.id.tv_submit);
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.yanzhengma)).setText(code);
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
        assertEquals(true, CarFlow.shows(link.getWindow().getDecorView(),
                "repaymoney?statements_id=" + bill.str("id") + "&card_id=" + card));
    }
}
