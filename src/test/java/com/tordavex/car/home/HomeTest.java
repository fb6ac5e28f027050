package com.tordavex.car.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.tordavex.car.R;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.home.ui.MessageClassifyActivity;
import com.tordavex.car.home.ui.MySellerOrderListActivity;
import com.tordavex.car.login.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;
import standin.HomeApi;
import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.settle;
import static com.tordavex.car.carsource.CarFlow.shows;
import static com.tordavex.car.carsource.CarFlow.signIn;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre from the bottom bar, the login gate of the bottom bar, and the seller's order list */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        Quareto.setMy(null);
    }

    private static boolean rvShows(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return shows(rv, text);
    }

    @Test
    public void messageCentreCountsUnreadByClass() throws Exception {
        Rec me = signIn("13800002222", 1, 1);
        Rec other = signIn("13800003333", 1, 1);
        HomeApi.sendMessage(me.str("uid"), 1, "订单消息", "卖家已确认订单", "A4L", "buyer_order", "1");
        HomeApi.sendMessage(me.str("uid"), 1, "订单消息", "卖家已发车", "A4L", "buyer_order", "1");
        HomeApi.sendMessage(other.str("uid"), 1, "订单消息", "别人的消息", "", "buyer_order", "2");
        signIn("13800002222", 1, 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.fl_bottom_cheyuan).performClick();
        final MessageClassifyActivity msg = next(main);
        final RecyclerView rv = (RecyclerView) msg.findViewById(R.id.rv_msg_classify);
        waitFor(() -> rvShows(rv, "订单消息"));
        assertTrue(rvShows(rv, "2"));
        assertTrue(rvShows(rv, "卖家已发车"));
    }

    @Test
    public void bottomTabsNeedLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.fl_bottom_mine).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, main.getSelected());
    }

    @Test
    public void sellerOrdersOpenInTheSellerScreen() throws Exception {
        Rec buyer = signIn("13800004444", 1, 1);
        Rec seller = signIn("13800005555", 1, 1);
        Store.add("carorder", new Rec().set("uid", buyer.str("uid")).set("seller_uid", seller.str("uid"))
                .set("car_name", "奥迪A4L").set("count", 2).set("status", 1).set("order_type", "1"));
        Store.add("carorder", new Rec().set("uid", seller.str("uid")).set("seller_uid", buyer.str("uid"))
                .set("car_name", "宝马X3").set("count", 1).set("status", 1).set("order_type", "1"));

        MySellerOrderListActivity a = Robolectric.buildActivity(MySellerOrderListActivity.class).setup().get();
        final ListView list = ((com.mylhyl.crlayout.SwipeRefreshListView) a.findViewById(R.id.listview)).getScrollView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertTrue(shows(list.getAdapter().getView(0, null, list), "奥迪A4L"));
        assertEquals(1, list.getAdapter().getCount());
    }
}
