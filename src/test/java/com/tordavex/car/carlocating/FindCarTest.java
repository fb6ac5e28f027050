package com.tordavex.car.carlocating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carlocating.fragment.FragmentLocatingOffersComplete;
import com.tordavex.car.carlocating.fragment.FragmentLocatingOffersGoing;
import com.tordavex.car.carlocating.ui.CarLocatingClueSetActivity;
import com.tordavex.car.carlocating.ui.PublishCarLocatingActivity;
import com.tordavex.car.base.WebViewFragment;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.home.fragment.CarLocatingFragment;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.home.ui.MyBuyOrderListActivity;
import com.tordavex.car.home.ui.MySellerOrderListActivity;
import com.tordavex.car.tradingonline.popup.DealSelectTypePopup;
import com.tordavex.car.widget.AutoCompleteEidtView;
import com.tordavex.car.tradingonline.TradeSupport;
import com.mylhyl.crlayout.SwipeRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.Accounts;
import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.tapRow;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wanted-car requests: publish one through the form and its pickers, then find it under "my
 * requests" (ongoing) from the success screen's 管理.
 */
@RunWith(RobolectricTestRunner.class)
public class FindCarTest {

    @Test
    public void publishedRequestShowsInMyOngoingRequests() throws Exception {
        Rec me = CarFlow.signIn("13922220001", 1, 1);
        final PublishCarLocatingActivity pub = Robolectric.buildActivity(PublishCarLocatingActivity.class).setup().get();
        click(pub, R.id.rl_locating_car_module);
        Activity rules = next(pub);
        tapRow(rules, R.id.listview, "中规车");
        Activity brand = next(rules);
        tapRow(brand, R.id.world_listview, "宝马");
        Activity series = next(brand);
        tapRow(series, R.id.listview, "宝马5系");
        // a typed-in model: the form sends it after its series, "宝马5系 530Li 豪华套装"
        Activity mode = next(series);
        tapRow(mode, R.id.listview, "自定义输入");
        Activity input = next(mode);
        ((AutoCompleteEidtView) input.findViewById(R.id.et_input)).getAutoCompleteTextView().setText("530Li 豪华套装");
        click(input, R.id.tv_sure);
        // the deposit range has come once the deposit row opens its screen, which holds no amount the user never entered
        waitFor(() -> {
            click(pub, R.id.rl_locating_car_dingjin);
            return shadowOf(pub).peekNextStartedActivity() != null;
        });
        Activity deposit = next(pub);
        assertFalse(pub.findViewById(R.id.tv_car_price).isShown()); // a typed-in model has no guide price
        assertEquals("", ((AutoCompleteEidtView) deposit.findViewById(R.id.dingjin_input)).getAutoCompleteTextView().getText().toString());

        click(pub, R.id.rl_locating_car_appear);
        Activity appear = next(pub);
        tapRow(appear, R.id.listview, "白色");
        tapRow(next(appear), R.id.listview, "米色");

        click(pub, R.id.rl_locating_car_address);
        Activity area = next(pub);
        tapRow(area, R.id.listview, "广东");
        tapRow(next(area), R.id.listview, "深圳市");

        CarFlow.validity(pub);

        click(pub, R.id.tv_publish_car);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pub.isFinishing();
            }
        });
        Rec posted = Store.where("findcar", "uid", me.str("uid")).get(0);
        assertEquals("302", posted.str("register_area_id"));
        assertEquals("白色", posted.str("color_appearance"));

        Activity success = next(pub);
        click(success, R.id.tv_guanli);
        Activity mine = next(success);
        final ListView rows = ((SwipeRefreshListView) mine.findViewById(R.id.listview)).getScrollView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "530Li") >= 0;
            }
        });
        assertTrue(CarFlow.rowWith(rows, "深圳市") >= 0);
        // published with no deposit entered: the row shows no deposit
        View row = rows.getAdapter().getView(CarFlow.rowWith(rows, "530Li"), null, rows);
        assertEquals(View.GONE, row.findViewById(R.id.ll_location_deposit).getVisibility());
        assertEquals(0, CarFlow.shown(row, ((TextView) row.findViewById(R.id.tv_locating_sub)).getText().toString()));
        assertEquals("宝马 宝马5系 530Li 豪华套装", ((TextView) row.findViewById(R.id.tv_locating_name)).getText().toString());
    }

    @Test
    public void clueBrandsChosenOnFirstOpenShowOnTheClueSettings() throws Exception {
        CarFlow.signIn("13922220003", 1, 1);
        final Activity settings = Robolectric.buildActivity(CarLocatingClueSetActivity.class).setup().get();
        click(settings, R.id.ll_car_setting);
        final Activity brands = next(settings);
        final ExpandableListView list = (ExpandableListView) brands.findViewById(R.id.world_listview);
        // the brand list shows on the first opening, before anything is cached
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return group(list, "宝马") >= 0;
            }
        });
        View chips = list.getExpandableListAdapter().getChildView(group(list, "宝马"), 0, false, null, list);
        CarFlow.clickText(chips, "平行进口车");
        click(brands, R.id.tv_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return brands.isFinishing();
            }
        });

        final GridView grid = (GridView) settingsAgain().findViewById(R.id.gridView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(grid, "宝马") >= 0;
            }
        });
        assertTrue(CarFlow.rowWith(grid, "平行进口车") >= 0);
    }

    private Activity settingsAgain() {
        return Robolectric.buildActivity(CarLocatingClueSetActivity.class).setup().get();
    }

    static int group(ExpandableListView list, String text) {
        ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int i = 0; a != null && i < a.getGroupCount(); i++) {
            if (CarFlow.shows(a.getGroupView(i, false, null, list), text)) return i;
        }
        return -1;
    }

    @Test
    public void requestNeedsModelBeforeColoursAndPlateArea() throws Exception {
        CarFlow.signIn("13922220002", 1, 1);
        PublishCarLocatingActivity pub = Robolectric.buildActivity(PublishCarLocatingActivity.class).setup().get();
        CarFlow.settle();
        click(pub, R.id.rl_locating_car_address);
        assertEquals("请先选择车型", ShadowToast.getTextOfLatestToast());
        click(pub, R.id.tv_publish_car);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
    }

    /** Another dealer's request, published through the stand-in's publish path as the form posts it */
    private static void published(String phone, String series, String model, String type, String area) throws Exception {
        standin.ApiServer.start();
        Rec u = Accounts.byPhone(phone) != null ? Accounts.byPhone(phone) : Accounts.create(phone, "123456");
        TradeSupport.call(u, "api/Find/findCar", "brand_id", series.substring(0, 1), "series_id", series, "model_id", model,
                "model_name", model, "is_custom", "0", "is_deposit", "0", "offer_price_type", "1", "color_appearance", "白色",
                "register_area_id", area, "register_province_id", area.substring(0, 1), "valid_time_type", "2", "model_type", type);
    }

    /** MainActivity as a web page's 进入求车列表 leaves it: the bridge's intent delivered to the running activity */
    private static ActivityController<MainActivity> findCarTab() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        BrowerEntity e = new BrowerEntity();
        e.setUrl("findcar/index");
        BrowerActivity page = Robolectric.buildActivity(BrowerActivity.class, new Intent().putExtra("data", e)).setup().get();
        WebView web = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebViewFragment) web = ((WebViewFragment) f).webview;
        }
        Object bridge = shadowOf(web).getJavascriptInterface("bridge");
        bridge.getClass().getMethod("gotoFindCarList").invoke(bridge);
        main.newIntent(shadowOf(page).getNextStartedActivity());
        return main;
    }

    /** The find-car tab's page at index, once the tab shows, after tapping its button */
    private static Fragment tab(final MainActivity main, final int index) throws Exception {
        final Fragment[] page = {null};
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof CarLocatingFragment && f.isVisible()) {
                        ((ViewGroup) f.getView().findViewById(R.id.rg_xunche)).getChildAt(index).performClick();
                        ViewPager vp = (ViewPager) f.getView().findViewById(R.id.vp_server);
                        Fragment p = ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(index);
                        if (vp.getCurrentItem() == index && p.getView() != null) page[0] = p;
                    }
                }
                return page[0] != null;
            }
        });
        return page[0];
    }

    private static ListView rows(Fragment page) {
        return ((SwipeRefreshListView) page.getView().findViewById(R.id.listview)).getScrollView();
    }

    @Test
    public void findCarTabFromAWebPageListsPublishedRequests() throws Exception {
        published("13922220011", "22", "221", "2", "302");
        published("13922220011", "11", "111", "1", "101");
        CarFlow.signIn("13922220012", 1, 1);
        final ListView rows = rows(tab(findCarTab().get(), 0));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "宝马X5") >= 0;
            }
        });
        assertTrue(CarFlow.rowWith(rows, "奥迪A4L") >= 0);
    }

    @Test
    public void clueTabListsRequestsThatMatchTheClueSetThroughItsScreens() throws Exception {
        published("13922220013", "22", "221", "2", "302");
        published("13922220013", "11", "111", "1", "101");
        CarFlow.signIn("13922220014", 1, 1);
        ActivityController<MainActivity> main = findCarTab();
        Fragment clue = tab(main.get(), 1);
        clue.getView().findViewById(R.id.rl_cule_setting).performClick();
        Activity settings = next(main.get());
        click(settings, R.id.ll_car_setting);
        final Activity brands = next(settings);
        final ExpandableListView list = (ExpandableListView) brands.findViewById(R.id.world_listview);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return group(list, "宝马") >= 0;
            }
        });
        CarFlow.clickText(list.getExpandableListAdapter().getChildView(group(list, "宝马"), 0, false, null, list), "平行进口车");
        click(brands, R.id.tv_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return brands.isFinishing();
            }
        });
        // back on the clue tab: it reloads when the main screen shows again
        main.pause().resume();
        final ListView rows = rows(clue);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "宝马X5") >= 0;
            }
        });
        assertEquals(-1, CarFlow.rowWith(rows, "奥迪A4L"));
    }

    /** A quote that I made on another dealer's request (on its web page, here the stand-in's form route) shows under my quotes */
    @Test
    public void myQuotesShowAQuoteMadeOnAnotherDealersRequest() throws Exception {
        published("13922220016", "22", "221", "2", "302");
        String find = Store.list("findcar").get(0).str("id");
        Rec me = CarFlow.signIn("13922220017", 1, 1);
        TradeSupport.call(me, "api/Find/offerPrice", "find_id", find, "price", "60");
        Fragment offers = tab(findCarTab().get(), 3);
        final Fragment[] going = {null};
        waitFor(() -> {
            for (Fragment f : offers.getChildFragmentManager().getFragments()) if (f instanceof FragmentLocatingOffersGoing && f.getView() != null) going[0] = f;
            return going[0] != null;
        });
        final ListView rows = rows(going[0]);
        waitFor(() -> CarFlow.rowWith(rows, "宝马X5") >= 0);
        assertEquals(1, TradeSupport.rows(rows));
    }

    /** The requester buys from a quote on the request's page (bridge gotoCarFindBuy): a guaranteed order with the quoting dealer */
    @Test
    public void buyingFromAQuoteThroughThePageCreatesTheOrder() throws Exception {
        published("13922220018", "22", "221", "2", "302");
        String find = Store.list("findcar").get(0).str("id");
        Rec dealer = Accounts.create("13922220019", "123456");
        String quote = TradeSupport.call(dealer, "api/Find/offerPrice", "find_id", find, "price", "58").str("price_id");
        Rec me = CarFlow.signIn("13922220018", 1, 1);
        BrowerActivity page = TradeSupport.fromPage("findcar/findcardetail?id=" + find, "gotoCarFindBuy",
                "{\"price_id\":\"" + quote + "\",\"is_trade\":1}");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DealSelectTypePopup);
        Dialog popup = ShadowDialog.getLatestDialog();
        ((RadioButton) popup.findViewById(R.id.rb_danbao)).setChecked(true);
        popup.findViewById(R.id.tv_sure).performClick();
        TradeSupport.waitToast("下单成功");
        MyBuyOrderListActivity orders = next(page);
        assertEquals(dealer.str("uid"), Store.where("carorder", "uid", me.str("uid")).get(0).str("seller_uid"));
        // 采购订单的一行：寻车的车和颜色、报价的价格
        View list = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) if (f instanceof com.tordavex.car.home.fragment.BuyOrderListFragment) list = f.getView();
        final ListView rows = ((SwipeRefreshListView) list.findViewById(R.id.listview)).getScrollView();
        waitFor(() -> CarFlow.rowWith(rows, "221") >= 0);
        View row = rows.getAdapter().getView(CarFlow.rowWith(rows, "221"), null, rows);
        assertTrue(CarFlow.shows(row, "白色 / ") && CarFlow.shows(row, "58万"));
    }

    /** My quotes are made on the web detail page, so the app's part is the tabs; 已完成 leads to the seller's orders, which a company account filters by creator */
    @Test
    public void quotesTabCompletedLeadsToSellerOrders() throws Exception {
        Rec me = CarFlow.signIn("13922220015", 1, 1);
        // 公司账号：我和同事李四各卖出一单，按创建人筛选
        me.set("company_id", me.str("uid")).set("is_corporation", 1);
        Rec colleague = Accounts.create("13922220020", "123456").set("company_id", me.str("uid")).set("uname", "李四");
        Store.add("carorder", new Rec().set("uid", "0").set("seller_uid", me.str("uid")).set("car_name", "奥迪A4L").set("count", 1).set("status", 1).set("order_type", "1"));
        Store.add("carorder", new Rec().set("uid", "0").set("seller_uid", colleague.str("uid")).set("car_name", "宝马X3").set("count", 1).set("status", 1).set("order_type", "1"));
        MainActivity main = findCarTab().get();
        Fragment offers = tab(main, 3);
        offers.getView().findViewById(R.id.rb_complete).performClick();
        CarFlow.settle();
        for (Fragment f : offers.getChildFragmentManager().getFragments()) {
            if (f instanceof FragmentLocatingOffersComplete) f.getView().findViewById(R.id.tv_fabu).performClick();
        }
        MySellerOrderListActivity orders = next(main);
        final ListView list = ((SwipeRefreshListView) orders.findViewById(R.id.listview)).getScrollView();
        waitFor(() -> CarFlow.rowWith(list, "奥迪A4L") >= 0);
        com.tordavex.car.home.HomeTest.pickCreator(orders, "李四");
        waitFor(() -> CarFlow.rowWith(list, "宝马X3") >= 0 && CarFlow.rowWith(list, "奥迪A4L") < 0);
    }
}
