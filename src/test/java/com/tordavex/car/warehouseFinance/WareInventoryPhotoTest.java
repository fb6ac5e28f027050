package com.tordavex.car.warehouseFinance;

import android.content.Intent;
import android.widget.ListView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.tradingonline.TradeSupport;
import com.tordavex.car.warehouseFinance.ui.WareInventoryPhoto;
import com.mylhyl.crlayout.SwipeRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;
import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.waitFor;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.post;
import static org.junit.Assert.assertTrue;

/**
 * 盘点照片: nothing in the app opens the screen, so it is started directly with the "car_id" it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class WareInventoryPhotoTest {

    @Test
    public void inventoryPhotosOfAFinancedCar() throws Exception {
        CarFlow.signIn("13933330021", 1, 1);
        String order = post("kapi/Order/submitKrbOrder", "money", "100000", "storehouse_id", "1", "captial_id", "1",
                "car_info", "[{\"model_name\":\"奥迪 Q5L\",\"total\":\"2\"}]").getJSONObject("data").getString("id");
        java.util.List<?> cars = (java.util.List<?>) Store.get("krb", order).get("cars");
        String first = ((Rec) cars.get(0)).str("id"), second = ((Rec) cars.get(1)).str("id");
        // the warehouse uploads two photos of the first car and one of the second
        String[][] photos = {{first, "车身外观"}, {first, "车架号"}, {second, "车身全景"}};
        for (String[] p : photos) {
            Store.add("carphoto", new Rec().set("car_id", p[0]).set("order_type", "1").set("attach_text", p[1])
                    .set("attach_url", ApiServer.baseUrl() + "/static/B0B0B0.png"));
        }
        final WareInventoryPhoto screen = Robolectric.buildActivity(WareInventoryPhoto.class,
                new Intent(RuntimeEnvironment.getApplication(), WareInventoryPhoto.class).putExtra("car_id", first)).setup().get();
        final ListView list = ((SwipeRefreshListView) screen.findViewById(R.id.listview_signature)).getScrollView();
        waitFor(() -> TradeSupport.rows(list) == 2);
        assertTrue(CarFlow.rowWith(list, "车身外观") >= 0);
        assertTrue(CarFlow.rowWith(list, "车架号") >= 0);
    }
}
