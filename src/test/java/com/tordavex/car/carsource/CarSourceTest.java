package com.tordavex.car.carsource;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.ui.CarSourceListActivity;
import com.tordavex.car.carsource.ui.CarSourceSearchActivity;
import com.tordavex.car.carsource.ui.CarSourceContainerActivity;
import com.tordavex.car.carsource.ui.CarSourceGuaranteeActivity;
import com.tordavex.car.carsource.ui.PublishCarSourceActivity;
import com.tordavex.car.carsource.ui.PublishMoreCarSourceActivity;
import com.tordavex.car.carsource.ui.PublishSourceSuccessActivity;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.MainActivity;
import com.mylhyl.crlayout.SwipeRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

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
 * Car sources: publish through the form and its pickers, then browse the brand's series and the
 * filtered list.
 */
@RunWith(RobolectricTestRunner.class)
public class CarSourceTest {

    /** Fills the publish form: 奥迪 A4L model, white/black, validity, source place; carTypeRow picks 现车/期车 */
    private PublishCarSourceActivity fill(String model, int carTypeRow) throws Exception {
        final PublishCarSourceActivity pub = Robolectric.buildActivity(PublishCarSourceActivity.class).setup().get();
        click(pub, R.id.rl_source_car_module);
        Activity rules = next(pub);
        tapRow(rules, R.id.listview, "中规车");
        Activity brand = next(rules);
        tapRow(brand, R.id.world_listview, "奥迪");
        Activity series = next(brand);
        tapRow(series, R.id.listview, "奥迪A4L");
        Activity mode = next(series);
        tapRow(mode, R.id.listview, model);
        assertTrue(mode.isFinishing() && rules.isFinishing());

        click(pub, R.id.rl_source_car_appear);
        Activity appear = next(pub);
        tapRow(appear, R.id.listview, "白色");
        tapRow(next(appear), R.id.listview, "黑色");

        CarFlow.validity(pub);
        click(pub, R.id.rl_source_car_qiche);
        NumberPicker wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(carTypeRow);
        CarFlow.confirmPicker();

        click(pub, R.id.rl_locating_car_place);
        tapRow(next(pub), R.id.listview, "天津");
        return pub;
    }

    @Test
    public void publishedSourcesShowInTheirSeriesListAndFilterByCarType() throws Exception {
        CarFlow.signIn("13911110001", 1, 1);
        final int before = Store.list("carsource").size();
        for (int row = 0; row < 2; row++) {
            final PublishCarSourceActivity pub = fill(row == 0 ? "40 TFSI" : "45 TFSI", row);
            click(pub, R.id.tv_publish_car);
            // the reply thread finishes the form and then starts the success screen: wait for the start
            waitFor(() -> shadowOf(pub).peekNextStartedActivity() != null);
            assertTrue(pub.isFinishing());
            assertEquals(PublishSourceSuccessActivity.class.getName(), shadowOf(pub).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(before + 2, Store.list("carsource").size());

        final CarSourceListActivity list = seriesList("奥迪", "奥迪A4L");
        final ListView rows = ((SwipeRefreshListView) list.findViewById(R.id.listview)).getScrollView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "45 TFSI") >= 0 && CarFlow.rowWith(rows, "40 TFSI") >= 0;
            }
        });

        // 更多 → 期车: only the second one stays
        // the menus answer a tap only once getSourceSearch has answered
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(list, R.id.ll_search_list_menu_four);
                android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return menu != null && menu.isShowing() && find(menu.getContentView(), GridView.class) != null;
            }
        });
        // the tag by its label: sources that other tests published in this series bring tags of their own
        GridView tags = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), GridView.class);
        tags.getAdapter().getView(CarFlow.rowWith(tags, "期车"), null, tags).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "40 TFSI") < 0;
            }
        });
        assertTrue(CarFlow.rowWith(rows, "45 TFSI") >= 0);
    }

    /** 首页“查看全部”：品牌 → 车系 → 该车系的车源 */
    private static CarSourceListActivity seriesList(String brand, String series) throws Exception {
        Activity all = Robolectric.buildActivity(CarSourceContainerActivity.class).setup().get();
        final ListView brands = ((SwipeRefreshListView) all.findViewById(R.id.car_listview)).getScrollView();
        waitFor(() -> CarFlow.rowWith(brands, brand) >= 0);
        int at = CarFlow.rowWith(brands, brand);
        brands.performItemClick(brands.getAdapter().getView(at, null, brands), at, at);
        Activity seriesList = next(all);
        tapRow(seriesList, R.id.listview, series);
        return next(seriesList);
    }

    @Test
    public void batchPublishedSourceFromThePublishMenuShowsInItsSeriesFilters() throws Exception {
        CarFlow.signIn("13911110007", 1, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CarFlow.settle();
        click(main, R.id.ll_issue);
        RecyclerView menu = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 4000);
        menu.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_content).performClick();
        final PublishMoreCarSourceActivity more = next(main);
        ((EditText) more.findViewById(R.id.et_publish_car)).setText("20款 奥迪Q5 39.28 象牙白/黑色 下20000");
        click(more, R.id.tv_submit);
        waitFor(() -> more.isFinishing());
        shadowOf(more).getNextStartedActivity(); // 我的店铺, opened after publishing
        // edited from 我的车源 (its page's 修改): given the validity and place that batch lines lack, not a price
        String detail = new java.util.Scanner(new java.net.URL(standin.ApiServer.baseUrl() + "/index.php/api/CarSource/sourceDetail?id="
                + Store.find("carsource", "car_name", "20款 奥迪Q5").str("id")).openStream(), "UTF-8").useDelimiter("\\A").next();
        Activity page = com.tordavex.car.tradingonline.TradeSupport.fromPage("carsource/mycarsourcelist.html", "gotoCarUpdate", detail);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        final PublishCarSourceActivity edit = next(page);
        CarFlow.validity(edit);
        click(edit, R.id.rl_locating_car_place);
        tapRow(next(edit), R.id.listview, "天津");
        click(edit, R.id.tv_publish_car);
        waitFor(() -> edit.isFinishing());

        // 外观 menu of the series list: it opens once the filter data has come, with the batch source's colour
        final CarSourceListActivity list = seriesList("奥迪", "奥迪Q5");
        waitFor(() -> {
            click(list, R.id.ll_search_list_menu_two);
            android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && CarFlow.rowWith(find(p.getContentView(), ListView.class), "象牙白") >= 0;
        });
        // its row: the colours it was given, and no car type after the bar
        ListView rows = ((SwipeRefreshListView) list.findViewById(R.id.listview)).getScrollView();
        waitFor(() -> CarFlow.rowWith(rows, "20款 奥迪Q5") >= 0);
        View row = rows.getAdapter().getView(CarFlow.rowWith(rows, "20款 奥迪Q5"), null, rows);
        assertEquals("象牙白/黑色|", ((TextView) row.findViewById(R.id.tv_appearce)).getText().toString());
        assertEquals("37.28万", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void batchPublishTurnsEachLineIntoASourceAndRejectsUnreadableText() throws Exception {
        Rec me = CarFlow.signIn("13911110003", 1, 1);
        final PublishMoreCarSourceActivity more = Robolectric.buildActivity(PublishMoreCarSourceActivity.class).setup().get();
        EditText text = (EditText) more.findViewById(R.id.et_publish_car);
        text.setText("帕萨特");
        click(more, R.id.tv_submit);
        assertEquals("请参照说明输入正确的文本格式", ShadowToast.getTextOfLatestToast());

        text.setText("19款 宝马5系 52.99 白色/黑色 下20000\n凯美瑞 20.98 银色");
        click(more, R.id.tv_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return more.isFinishing();
            }
        });
        List<Rec> mine = Store.where("carsource", "uid", me.str("uid"));
        assertEquals(2, mine.size());
        assertEquals("50.99万", mine.get(1).str("sale_money_formate"));
        assertEquals("银色", mine.get(0).str("color_appearance"));
    }

    @Test
    public void keywordSearchFindsPublishedSourcesAndBecomesAHotKey() throws Exception {
        CarFlow.signIn("13911110004", 1, 1);
        final PublishMoreCarSourceActivity more = Robolectric.buildActivity(PublishMoreCarSourceActivity.class).setup().get();
        ((EditText) more.findViewById(R.id.et_publish_car)).setText("揽胜 168 黑色/棕色");
        click(more, R.id.tv_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return more.isFinishing();
            }
        });

        CarSourceSearchActivity search = Robolectric.buildActivity(CarSourceSearchActivity.class).setup().get();
        assertFalse(search.findViewById(R.id.clear_history).isShown()); // no history yet
        EditText key = (EditText) search.findViewById(R.id.et_view);
        key.setText("揽胜");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView rows = ((SwipeRefreshListView) search.findViewById(R.id.listview)).getScrollView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "揽胜") >= 0;
            }
        });
        assertTrue(Store.find("searchkey", "key", "揽胜") != null);
    }

    @Test
    public void guaranteedTradeOrderNeedsPlateCityAndOpensTheOrder() throws Exception {
        CarFlow.signIn("13911110005", 1, 1);
        final PublishMoreCarSourceActivity more = Robolectric.buildActivity(PublishMoreCarSourceActivity.class).setup().get();
        ((EditText) more.findViewById(R.id.et_publish_car)).setText("霸道 56 白色/棕色");
        click(more, R.id.tv_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return more.isFinishing();
            }
        });
        String id = Store.list("carsource").get(0).str("id");

        // the detail page hands its source detail to 担保交易
        Rec buyer = CarFlow.signIn("13911110006", 1, 1);
        String detail = new java.util.Scanner(new java.net.URL(standin.ApiServer.baseUrl()
                + "/index.php/api/CarSource/sourceDetail?id=" + id).openStream(), "UTF-8").useDelimiter("\\A").next();
        final CarSourceGuaranteeActivity order = Robolectric.buildActivity(CarSourceGuaranteeActivity.class,
                new android.content.Intent().putExtra("params", detail)).setup().get();
        click(order, R.id.tv_sure);
        assertEquals("请选择上牌城市", ShadowToast.getTextOfLatestToast());

        click(order, R.id.rl_source_car_shangpai);
        Activity area = next(order);
        tapRow(area, R.id.listview, "北京");
        tapRow(next(area), R.id.listview, "北京市");
        for (final int row : new int[]{R.id.rl_source_car_pick_time, R.id.rl_source_car_piaoz, R.id.rl_source_car_piaot}) {
            ShadowDialog.reset();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    click(order, row);
                    return ShadowDialog.getLatestDialog() != null;
                }
            });
            CarFlow.confirmPicker();
        }
        click(order, R.id.tv_sure);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return order.isFinishing();
            }
        });
        Rec placed = Store.where("carorder", "uid", buyer.str("uid")).get(0);
        assertEquals("101", placed.str("card_city"));
        BrowerEntity page = (BrowerEntity) shadowOf(order).getNextStartedActivity().getSerializableExtra("data");
        assertEquals("orderList/orderdetail?orderid=" + placed.str("id"), page.getUrl());
        // 我的采购 的一行：车源的颜色和价格
        Activity orders = next(com.tordavex.car.tradingonline.TradeSupport.fromMine("我的采购"));
        final ListView rows = ((SwipeRefreshListView) orders.findViewById(R.id.listview)).getScrollView();
        waitFor(() -> CarFlow.rowWith(rows, "霸道") >= 0);
        View row = rows.getAdapter().getView(CarFlow.rowWith(rows, "霸道"), null, rows);
        assertTrue(CarFlow.shows(row, "白色 / 棕色") && CarFlow.shows(row, "56.0万"));
    }

    @Test
    public void publishNeedsModelColoursAndValidity() throws Exception {
        CarFlow.signIn("13911110002", 1, 1);
        PublishCarSourceActivity pub = Robolectric.buildActivity(PublishCarSourceActivity.class).setup().get();
        CarFlow.settle();
        click(pub, R.id.tv_publish_car);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        click(pub, R.id.rl_source_car_appear);
        assertEquals("请先选择车型", ShadowToast.getTextOfLatestToast());
        assertFalse(pub.isFinishing());
        // 优惠/加价 show under 金额 and hide with ll_status under 直接报价
        TextView youhui = (TextView) pub.findViewById(R.id.tv_youhui);
        assertTrue(youhui.isShown() && "优惠金额".equals(youhui.getText().toString()));
        click(pub, R.id.tv_price_status_zhijie);
        assertFalse(youhui.isShown());
        // the source form has no 期望价格 line, under 直接报价 either
        assertFalse(pub.findViewById(R.id.tv_qiwang_price).isShown());
    }

    @Test
    public void priceFarAboveTheGuidePriceIsCutBelowIt() throws Exception {
        CarFlow.signIn("13911110008", 1, 1);
        PublishCarSourceActivity pub = fill("40 TFSI", 0);
        // guide price 30.18: 999 loses a digit twice
        EditText price = (EditText) pub.findViewById(R.id.et_price);
        price.setText("999");
        assertEquals("9", price.getText().toString());
    }

    @Test
    public void backKeyOffersTheDraftWhichKeepsItsDeposit() throws Exception {
        CarFlow.signIn("13911110009", 1, 1);
        PublishCarSourceActivity pub = fill("40 TFSI", 0);
        // a price brings the deposit that goes with it
        ((EditText) pub.findViewById(R.id.et_price)).setText("2");
        final TextView shown = (TextView) pub.findViewById(R.id.tv_car_dingjin);
        waitFor(() -> shown.getText().length() > 0);
        String deposit = shown.getText().toString();
        pub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(pub.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CarFlow.settle();
        assertTrue(pub.isFinishing());

        PublishCarSourceActivity again = Robolectric.buildActivity(PublishCarSourceActivity.class).setup().get();
        CarFlow.settle();
        assertEquals(deposit, ((TextView) again.findViewById(R.id.tv_car_dingjin)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void carCountTooLongForAnIntKeepsTheLastCount() throws Exception {
        CarFlow.signIn("13911110010", 1, 1);
        PublishCarSourceActivity pub = Robolectric.buildActivity(PublishCarSourceActivity.class).setup().get();
        CarFlow.settle();
        EditText count = find(pub.findViewById(R.id.amount_view), EditText.class);
        count.setText("3");
        count.setText("99999999999");
        assertEquals("3", count.getText().toString());
    }
}
