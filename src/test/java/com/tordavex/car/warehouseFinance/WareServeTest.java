package com.tordavex.car.warehouseFinance;

import android.app.Activity;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.warehouseFinance.ui.WareFinancialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.tordavex.car.carsource.CarFlow.waitFor;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.post;
import static org.junit.Assert.assertEquals;

/**
 * 金融服务 (job 22). Nothing in the app starts WareFinancialService, so it is started directly, as the host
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
}
