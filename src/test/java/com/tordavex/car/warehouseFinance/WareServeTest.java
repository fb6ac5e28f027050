package com.tordavex.car.warehouseFinance;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.tradingonline.TradeSupport;
import com.tordavex.car.warehouseFinance.model.ModelAccount;
import com.tordavex.car.warehouseFinance.ui.WareAccountListActivity;
import com.tordavex.car.warehouseFinance.ui.WareFinancialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.tordavex.car.carsource.CarFlow.waitFor;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 金融服务. Nothing in the app starts WareFinancialService, so it is started directly, as the host
 * starts any Activity in the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class WareServeTest {

    @Test
    public void financeServiceShowsTheCreditLeftAndTheProducts() throws Exception {
        CarFlow.signIn("13977770001", 1, 1);
        post("kapi/Order/submitKrbOrder", "money", "100000", "storehouse_id", "1", "captial_id", "1",
                "car_info", "[{\"model_name\":\"奥迪 A6L\",\"total\":\"1\"}]");
        final Activity serve = Robolectric.buildActivity(WareFinancialService.class).setup().get();
        final TextView credit = (TextView) serve.findViewById(R.id.tv_mine_edu);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return credit.getText().toString().startsWith("4,900,000");
            }
        });
        assertEquals("库存融", ((TextView) serve.findViewById(R.id.txt_ku)).getText().toString());
        assertEquals("提车委托函", ((TextView) serve.findViewById(R.id.tiche)).getText().toString());
    }

    /** 选择账户, also started directly: the user's own wallet accounts, one picked and handed back */
    @Test
    public void payoutAccountIsPickedFromTheUsersOwnAccounts() throws Exception {
        CarFlow.signIn("13977770003", 1, 1);
        post("api/Userwallet/addpayaccount", "pay_type", "1", "account_number", "6222000011117777", "account_name", "冯四",
                "bank", "工商银行", "opening_city", "北京市-北京市", "opening_bank", "朝阳支行");
        CarFlow.signIn("13977770002", 1, 1);
        post("api/Userwallet/addpayaccount", "pay_type", "2", "account_number", "6222000011118888", "account_name", "陈五车行",
                "bank", "建设银行", "opening_city", "北京市-北京市", "opening_bank", "海淀支行");
        final Activity pick = Robolectric.buildActivity(WareAccountListActivity.class).setup().get();
        final ListView list = (ListView) pick.findViewById(R.id.listview);
        waitFor(() -> TradeSupport.rows(list) == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(CarFlow.shows(row, "6222000011118888") && CarFlow.shows(row, "对公账户"));
        row.findViewById(R.id.radiobutton).performClick();
        CarFlow.click(pick, R.id.tv_save);
        assertEquals("6222000011118888", ((ModelAccount.Account) shadowOf(pick).getResultIntent().getSerializableExtra("data")).getAccount_number());
    }
}
