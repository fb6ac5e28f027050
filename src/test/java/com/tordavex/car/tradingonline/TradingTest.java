package com.tordavex.car.tradingonline;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.tradingonline.popup.DealSelectTypePopup;
import com.tordavex.car.tradingonline.ui.ApplyTradingActivity;
import com.tordavex.car.tradingonline.ui.OrderListActivity;
import com.tordavex.car.tradingonline.ui.OrderPerfectActivity;
import com.tordavex.car.tradingonline.ui.TransactionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Rec;
import standin.Store;

import static com.tordavex.car.tradingonline.TradeSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online trade orders: apply, list with search, the buyer's and seller's row actions, completing order info. */
@RunWith(RobolectricTestRunner.class)
public class TradingTest {
    private Rec seller, buyer;

    @Before
    public void setUp() throws Exception {
        server();
        seller = certifiedUser("13800000001", "张三");
        buyer = certifiedUser("13900000002", "李四");
    }

    /** The order detail that from opened, once it shows the order. */
    private static TransactionDetailActivity detail(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        final TransactionDetailActivity d = next(from, TransactionDetailActivity.class);
        waitFor(() -> "奥迪A4L 2019款".equals(((TextView) d.findViewById(R.id.tv_model_name)).getText().toString()));
        return d;
    }

    /** Confirms the hint popup with this title once it shows. */
    private static void confirm(final String title) {
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView t = d.isShowing() ? (TextView) d.findViewById(R.id.title) : null;
                if (t != null && title.equals(t.getText().toString())) return d.findViewById(R.id.sure).performClick();
            }
            return false;
        });
        waitFor(() -> true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The list of the order tab (FragmentOrder: purchase, FragmentSaleCarOrder: sale). */
    private static ListView list(OrderListActivity orders, Class<?> tab) {
        final ListView[] found = new ListView[1];
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    found[0] = ((com.mylhyl.crlayout.SwipeRefreshListView) f.getView().findViewById(R.id.listview_sale)).getScrollView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    /** The car's page (opened from a shop or a list), whose buy button hands the detail it shows to gotoCarSouceBuy; the trade-type popup shows. */
    private static com.tordavex.car.home.ui.BrowerActivity buyOnPage(String source) {
        String detail;
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(standin.ApiServer.baseUrl()
                + "/index.php/api/CarSource/sourceDetail?id=" + source).openStream(), "UTF-8")) {
            detail = in.useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        ShadowDialog.reset();
        com.tordavex.car.home.ui.BrowerActivity page = fromPage("carsource/carsourcedetail?id=" + source, "gotoCarSouceBuy", detail);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DealSelectTypePopup);
        return page;
    }

    /** A seller who can't sign online gets an invite to share; the guaranteed trade opens its order form, whose refusal toasts;
     *  online trade hints at the certification the buyer lacks. */
    @Test
    public void tradeTypePopupInvitesGuaranteesOrHints() {
        Rec newcomer = standin.Accounts.create("13700000003", "123456"); // not certified
        String notTradable = call(newcomer, "api/Carsource/publishCarSource", "brand_id", "1", "series_id", "11", "car_name", "奥迪Q5 2018款",
                "color_appearance", "白色", "valid_time_type", "1", "source_area_id", "1", "is_custom", "0", "is_deposit", "0").str("id");
        buyer.set("sign_status", 0);
        loginAs(buyer);
        com.tordavex.car.home.ui.BrowerActivity page = buyOnPage(notTradable);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        dialogWith(R.id.tv_submit).findViewById(R.id.tv_submit).performClick(); // 无法交易: invite a friend
        assertEquals("微信", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());

        String source = publish(seller, "奥迪A4L 2019款");
        buyOnPage(source);
        Dialog popup = ShadowDialog.getLatestDialog();
        ((RadioButton) popup.findViewById(R.id.rb_online)).setChecked(true);
        ((RadioButton) popup.findViewById(R.id.rb_danbao_n)).setChecked(true);
        popup.findViewById(R.id.tv_sure).performClick();
        assertEquals("申请订单垫资发车业务，需做签章人认证！\n请务必完成相应认证", text(dialogWith(R.id.content), R.id.content));
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        page = buyOnPage(source);
        popup = ShadowDialog.getLatestDialog();
        ((RadioButton) popup.findViewById(R.id.rb_danbao)).setChecked(true);
        popup.findViewById(R.id.tv_sure).performClick();
        org.robolectric.android.controller.ActivityController<com.tordavex.car.carsource.ui.CarSourceGuaranteeActivity> form =
                org.robolectric.Robolectric.buildActivity(com.tordavex.car.carsource.ui.CarSourceGuaranteeActivity.class,
                        shadowOf(page).getNextStartedActivity()).setup();
        final Activity order = form.get();
        assertEquals("奥迪A4L 2019款", text(order, R.id.tv_car_name));
        click(order, R.id.rl_source_car_shangpai);
        pickCity(order);
        for (int row : new int[]{R.id.rl_source_car_pick_time, R.id.rl_source_car_piaoz, R.id.rl_source_car_piaot}) {
            ShadowDialog.reset();
            waitFor(() -> {
                click(order, row);
                return ShadowDialog.getLatestDialog() != null;
            });
            com.tordavex.car.carsource.CarFlow.confirmPicker();
        }
        for (int i = 0; i < 5; i++) click(order, R.id.tv_car_jia); // 6 of the 5 the seller has
        click(order, R.id.tv_sure);
        waitToast("购买数量不正确");
        assertFalse(order.isFinishing());
        form.destroy();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Choose online trade for a car source and apply; the order opens in its detail. */
    @Test
    public void applyForAnOnlineTrade() {
        String source = publish(seller, "奥迪A4L 2019款");
        loginAs(buyer);
        // on the car's page (opened from a shop or a list) the page's buy button calls gotoCarSouceBuy with the detail it shows
        final com.tordavex.car.home.ui.BrowerActivity page = buyOnPage(source);
        Dialog popup = ShadowDialog.getLatestDialog();
        ((RadioButton) popup.findViewById(R.id.rb_online)).setChecked(true);
        ((RadioButton) popup.findViewById(R.id.rb_danbao_n)).setChecked(true);
        popup.findViewById(R.id.tv_sure).performClick();
        final ApplyTradingActivity apply = next(page, ApplyTradingActivity.class);
        waitFor(() -> "奥迪A4L 2019款".equals(((TextView) apply.findViewById(R.id.tv_model_name)).getText().toString()));
        assertEquals("张三车行", ((TextView) apply.findViewById(R.id.tv_seller_account_name)).getText().toString());

        type(apply, R.id.et_xiaoshou_price, "290000");
        type(apply, R.id.tv_chuchang_time, "6个月内");
        type(apply, R.id.tv_shouxu_type, "钥匙,车辆合格证");
        type(apply, R.id.et_kaipiao_type, "增值税专用发票");
        type(apply, R.id.tv_jiaoche_time, "2027-01-20");
        type(apply, R.id.et_total_deposit_money, "300");
        click(apply, R.id.tv_menu_right);
        assertEquals("定金必须大于等于500", ShadowToast.getTextOfLatestToast());

        type(apply, R.id.et_total_deposit_money, "10000");
        ((RadioButton) apply.findViewById(R.id.rb_seller_type)).setChecked(true);
        click(apply, R.id.tv_sheng);
        pickCity(apply);
        type(apply, R.id.et_jieche_address, "朝阳区建国路1号");
        type(apply, R.id.et_linkname, "李四");
        type(apply, R.id.et_linkphone, "13900000002");
        type(apply, R.id.et_shouxu_address, "朝阳区建国路1号");
        type(apply, R.id.et_shouxu_linkname, "李四");
        type(apply, R.id.et_shouxu_linkphone, "13900000002");
        ((android.widget.CheckBox) apply.findViewById(R.id.checkBox)).setChecked(true);
        click(apply, R.id.tv_menu_right);
        waitToast("申请成功");
        TransactionDetailActivity detail = next(apply, TransactionDetailActivity.class);
        assertTrue(apply.isFinishing());
        Rec o = Store.list("olorder").get(0);
        assertEquals("1", o.str("status"));
        assertEquals("10000", o.str("buyer_amount"));
        assertEquals("101", o.str("dest_city_id"));
        waitFor(() -> "奥迪A4L 2019款".equals(((TextView) detail.findViewById(R.id.tv_model_name)).getText().toString()));
        assertEquals("卖方包邮", text(detail, R.id.tv_logistics_need));
    }

    /** The buyer's purchase tab lists both orders, search narrows them, a cancel needs a reason. */
    @Test
    public void buyerSearchesAndCancelsAnOrder() {
        order(seller, buyer, "奥迪A4L 2019款");
        order(seller, buyer, "宝马5系 2018款");
        loginAs(buyer);
        OrderListActivity orders = next(fromMine("我的竞买"), OrderListActivity.class);
        final ListView list = list(orders, com.tordavex.car.tradingonline.fragment.FragmentOrder.class);
        waitFor(() -> rows(list) == 2);

        EditText search = orders.findViewById(R.id.tv_search);
        search.setText("宝马");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        assertEquals("待接单", ((TextView) row.findViewById(R.id.order_status)).getText().toString());

        row.findViewById(R.id.cancle_order).performClick();
        Dialog reasons = dialogWith(R.id.rg_cancle);
        ((RadioButton) reasons.findViewById(R.id.ra_other)).setChecked(true);
        reasons.findViewById(R.id.item_popupwindows_confirm).performClick();
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        ((RadioButton) reasons.findViewById(R.id.ra_change_car)).setChecked(true);
        reasons.findViewById(R.id.item_popupwindows_confirm).performClick();
        waitToast("订单已取消");
        waitFor(() -> "买方已取消".equals(((TextView) row(list, 0).findViewById(R.id.order_status)).getText().toString()));
        assertEquals("更换车型", Store.where("olorder", "status", -1).get(0).str("cancel_reason"));
    }

    /** The seller refuses an order on the sale tab with a reason; refusing one that the buyer has cancelled meanwhile is refused. */
    @Test
    public void sellerRefusesAnOrder() {
        String first = order(seller, buyer, "奥迪A4L 2019款");
        String second = order(seller, buyer, "宝马5系 2018款");
        loginAs(seller);
        OrderListActivity orders = next(fromMine("我的竞买"), OrderListActivity.class);
        ((android.widget.RadioGroup) orders.findViewById(R.id.rg_custody)).getChildAt(1).performClick();
        final ListView list = list(orders, com.tordavex.car.tradingonline.fragment.FragmentSaleCarOrder.class);
        waitFor(() -> rows(list) == 2);
        call(buyer, "api/Olorder/cancel_order", "order_id", second, "order_type", "1", "cancel_reason", "更换车型");

        rowOf(list, "宝马5系 2018款").findViewById(R.id.info).performClick(); // 拒单, on the row as the list still shows it
        Dialog refuse = dialogWith(R.id.report_question);
        ((EditText) refuse.findViewById(R.id.report_question)).setText("车已售出");
        refuse.findViewById(R.id.item_popupwindows_confirm).performClick();
        waitToast("当前状态不能取消订单");

        rowOf(list, "奥迪A4L 2019款").findViewById(R.id.info).performClick();
        refuse = dialogWith(R.id.report_question);
        refuse.findViewById(R.id.item_popupwindows_confirm).performClick();
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.report_question)).setText("车已售出");
        refuse.findViewById(R.id.item_popupwindows_confirm).performClick();
        waitToast("订单已取消");
        waitFor(() -> "卖方已取消".equals(((TextView) rowOf(list, "奥迪A4L 2019款").findViewById(R.id.order_status)).getText().toString()));
        assertEquals("车已售出", Store.get("olorder", first).str("cancel_reason"));
    }

    /** The status filter of the purchase tab lists only the orders in the chosen status. */
    @Test
    public void statusFilterNarrowsTheOrders() {
        order(seller, buyer, "奥迪A4L 2019款");
        String cancelled = order(seller, buyer, "宝马5系 2018款");
        call(buyer, "api/Olorder/cancel_order", "order_id", cancelled, "order_type", "1", "cancel_reason", "更换车型");
        loginAs(buyer);
        OrderListActivity orders = next(fromMine("我的竞买"), OrderListActivity.class);
        final ListView list = list(orders, com.tordavex.car.tradingonline.fragment.FragmentOrder.class);
        waitFor(() -> rows(list) == 2);
        click(orders, R.id.tv_order_status);
        android.widget.PopupWindow filter = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final android.widget.GridView statuses = filter.getContentView().findViewById(R.id.popup_gv);
        int at = -1;
        for (int i = 0; i < statuses.getAdapter().getCount(); i++) {
            if (shows(statuses.getAdapter().getView(i, null, statuses), "买方已取消")) at = i;
        }
        statuses.performItemClick(null, at, at);
        waitFor(() -> rows(list) == 1);
        assertEquals("买方已取消", ((TextView) row(list, 0).findViewById(R.id.order_status)).getText().toString());
        assertFalse(filter.isShowing());
    }

    private static View rowOf(ListView list, String car) {
        for (int i = 0; i < rows(list); i++) if (shows(row(list, i), car)) return row(list, i);
        throw new AssertionError("no row " + car);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The seller accepts on the sale tab, completes the order with a wallet account as receipt account, views the car info. */
    @Test
    public void sellerAcceptsAndCompletesTheOrder() {
        String id = order(seller, buyer, "奥迪A4L 2019款");
        call(seller, "api/Userwallet/addpayaccount", "pay_type", "1", "account_number", "6222000011112222", "account_name", "张三",
                "bank", "中国银行", "opening_city", "北京-北京", "opening_bank", "中关村支行");
        loginAs(seller);
        OrderListActivity orders = next(fromMine("我的竞买"), OrderListActivity.class);
        ((android.widget.RadioGroup) orders.findViewById(R.id.rg_custody)).getChildAt(1).performClick();
        final ListView list = list(orders, com.tordavex.car.tradingonline.fragment.FragmentSaleCarOrder.class);
        waitFor(() -> rows(list) == 1);

        row(list, 0).findViewById(R.id.consult).performClick();
        dialogWith(R.id.sure).findViewById(R.id.sure).performClick();
        waitToast("已接单");
        dialogWith(R.id.sure).findViewById(R.id.sure).performClick();
        waitFor(() -> "信息完善中".equals(((TextView) row(list, 0).findViewById(R.id.order_status)).getText().toString()));

        row(list, 0).findViewById(R.id.info).performClick();
        final OrderPerfectActivity perfect = next(orders, OrderPerfectActivity.class);
        click(perfect, R.id.submit);
        assertEquals("请输入定金总额", ShadowToast.getTextOfLatestToast());
        type(perfect, R.id.ensure_money, "10000");
        click(perfect, R.id.add_bank);
        Dialog accounts = dialogWith(R.id.listview);
        ((ListView) accounts.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        accounts.findViewById(R.id.submit).performClick();
        click(perfect, R.id.txt_sheng);
        pickCity(perfect);
        type(perfect, R.id.address, "丰台区汽车城");
        type(perfect, R.id.people, "张三");
        type(perfect, R.id.phone, "13800000001");
        click(perfect, R.id.submit);
        waitToast("提交成功");
        assertTrue(perfect.isFinishing());
        Rec o = Store.get("olorder", id);
        assertEquals(3, o.num("status"));
        assertEquals(Store.list("payaccount").get(0).str("id"), o.str("seller_account_id"));

        // back on the list the order waits for the buyer; its car info shows what the seller entered
        returnTo(orders, perfect);
        waitFor(() -> "待买方确认".equals(((TextView) row(list, 0).findViewById(R.id.order_status)).getText().toString()));
        row(list, 0).findViewById(R.id.info).performClick();
        final Activity car = next(orders, com.tordavex.car.tradingonline.ui.ConsultCarInfoActivity.class);
        waitFor(() -> "丰台区汽车城".equals(((TextView) car.findViewById(R.id.tv_address_detail)).getText().toString()));
        assertEquals("张三", ((TextView) car.findViewById(R.id.tv_linkname)).getText().toString());
    }

    /** Offline the seller's order detail stays unfilled; it then offers no departure edit icon to tap. */
    @Test
    public void sellerDetailOfflineShowsNoEditIcon() {
        order(seller, buyer, "奥迪A4L 2019款");
        loginAs(seller);
        OrderListActivity sales = next(fromMine("我的竞买"), OrderListActivity.class);
        ((android.widget.RadioGroup) sales.findViewById(R.id.rg_custody)).getChildAt(1).performClick();
        final ListView saleList = list(sales, com.tordavex.car.tradingonline.fragment.FragmentSaleCarOrder.class);
        waitFor(() -> rows(saleList) == 1);
        standin.ApiServer.stop(); // the network is gone
        saleList.performItemClick(null, 0, 0);
        final TransactionDetailActivity detail = next(sales, TransactionDetailActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the loading dialog closes on the error
        assertEquals(View.GONE, detail.findViewById(R.id.iv_edit_car_photo).getVisibility());
        assertFalse(detail.isFinishing());
    }

    /** The buyer opens the order, changes the unit price (not to empty) and submits it, then submits the contract; the seller approves it. */
    @Test
    public void detailActsByStatus() {
        String id = orderAt(seller, buyer, 3);
        loginAs(buyer);
        OrderListActivity orders = next(fromMine("我的竞买"), OrderListActivity.class);
        final ListView list = list(orders, com.tordavex.car.tradingonline.fragment.FragmentOrder.class);
        waitFor(() -> rows(list) == 1);
        list.performItemClick(null, 0, 0);
        TransactionDetailActivity detail = detail(orders);
        assertEquals("提交签章", text(detail, R.id.tv_menu_right));
        // the detail shows count and prices read-only: no ＋/－ and no price boxes
        assertTrue(detail.findViewById(R.id.tv_car_num).isShown());
        for (int edit : new int[]{R.id.iv_car_jia, R.id.iv_car_jian, R.id.tv_car_input_count, R.id.et_xiaoshou_price, R.id.et_total_deposit_money}) {
            assertFalse(detail.findViewById(edit).isShown());
        }
        // collapsing 其他约定 hides what it holds
        assertTrue(detail.findViewById(R.id.tv_other_info).isShown());
        click(detail, R.id.tv_shrink_other_info);
        assertFalse(detail.findViewById(R.id.tv_other_info).isShown());
        // the logistics need's edit popup preselects the need the order was placed with
        click(detail, R.id.iv_edit_logistics_need);
        Dialog need = dialogWith(R.id.rg_edit_logistics_need);
        assertTrue(((RadioButton) need.findViewById(R.id.rb_seller_type)).isChecked());
        need.findViewById(R.id.tv_sure).performClick();
        click(detail, R.id.iv_edit_xiaoshou_price);
        Dialog price = dialogWith(R.id.et_xiaoshou_price);
        ((EditText) price.findViewById(R.id.et_xiaoshou_price)).setText("");
        price.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入车辆的销售单价", ShadowToast.getTextOfLatestToast());
        ((EditText) price.findViewById(R.id.et_xiaoshou_price)).setText("280000");
        price.findViewById(R.id.tv_sure).performClick();
        assertEquals("280000元", text(detail, R.id.tv_xiaoshou_price));
        click(detail, R.id.iv_edit_licheng_count); // the mileage limit opens its editor too
        Dialog mileage = dialogWith(R.id.et_licheng);
        ((EditText) mileage.findViewById(R.id.et_licheng)).setText("3000");
        mileage.findViewById(R.id.tv_sure).performClick();
        click(detail, R.id.tv_menu_left); // 提交卖方确认
        confirm("修改确认");
        detail = detail(detail); // the page reopens itself
        assertEquals("280000", Store.get("olorder", id).str("sale_money"));
        assertEquals("3000", Store.get("olorder", id).str("car_mileage_limit"));
        click(detail, R.id.tv_menu_right); // 提交签章
        confirm("提交成功");
        detail = detail(detail);
        assertEquals(View.GONE, detail.findViewById(R.id.tradingBottomMenu).getVisibility());

        loginAs(seller);
        OrderListActivity sales = next(fromMine("我的竞买"), OrderListActivity.class);
        ((android.widget.RadioGroup) sales.findViewById(R.id.rg_custody)).getChildAt(1).performClick();
        final ListView saleList = list(sales, com.tordavex.car.tradingonline.fragment.FragmentSaleCarOrder.class);
        waitFor(() -> rows(saleList) == 1);
        saleList.performItemClick(null, 0, 0);
        detail = detail(sales);
        assertEquals("审核通过", text(detail, R.id.tv_menu_right));
        click(detail, R.id.tv_menu_right);
        confirm("提交成功");
        detail(detail);
        assertEquals(5, Store.get("olorder", id).num("status"));
    }

    /** The list of "我的签章" once it shows the given number of rows. */
    private static ListView signatureRows(android.support.v4.app.FragmentActivity signatures, int count) {
        final ListView[] list = new ListView[1];
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : signatures.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.tordavex.car.tradingonline.fragment.FragmentSign && f.getView() != null) {
                    list[0] = ((com.mylhyl.crlayout.SwipeRefreshListView) f.getView().findViewById(R.id.listview_signature)).getScrollView();
                }
            }
            return list[0] != null && rows(list[0]) == count;
        });
        return list[0];
    }

    /** At contract signing the buyer signs from "我的签章"; the list row opens the detail's sign step. */
    @Test
    public void buyerSignsTheContractFromMySignatures() {
        String id = orderAt(seller, buyer, 5);
        loginAs(buyer);
        android.support.v4.app.FragmentActivity signatures = next(fromMine("我的签章"),
                com.tordavex.car.warehouseFinance.ui.WareMySignature.class);
        ListView list = signatureRows(signatures, 1);
        list.performItemClick(null, 0, 0);
        TransactionDetailActivity detail = detail(signatures);
        assertEquals("签章", text(detail, R.id.tv_menu_right));
        click(detail, R.id.tv_menu_right);
        confirm("提醒成功");
        assertTrue(detail.isFinishing());
        assertEquals(1, Store.get("olorder", id).num("buyer_sign"));
        assertEquals(5, Store.get("olorder", id).num("status")); // the seller has still to sign
    }

    /** In "我的签章" a row reused for an order the user can't sign yet loses the 签章 look of the row it showed before. */
    @Test
    public void reusedSignatureRowDropsTheActiveButtons() {
        orderAt(seller, buyer, 5);
        orderAt(buyer, seller, 5); // buyer sells this one: role 2, whose 签章 waits for status 7
        loginAs(buyer);
        android.support.v4.app.FragmentActivity signatures = next(fromMine("我的签章"),
                com.tordavex.car.warehouseFinance.ui.WareMySignature.class);
        ListView list = signatureRows(signatures, 2);
        int at = shows(row(list, 0), "签章") ? 0 : 1;
        View signable = row(list, at);
        assertEquals("签章", ((TextView) signable.findViewById(R.id.cancle_order)).getText().toString());
        View reused = list.getAdapter().getView(1 - at + list.getHeaderViewsCount(), signable, list); // scrolled: the row is recycled
        assertEquals("", ((TextView) reused.findViewById(R.id.cancle_order)).getText().toString());
        assertEquals(null, reused.findViewById(R.id.cancle_order).getBackground());
    }

    /** WeChat pays (the provider's notice reaches the server), the success page leads to the detail. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "com.tordavex.car.pay", shadows = PaidCarPay.class)
    public void depositPaidByWeChat() {
        String id = orderAt(seller, buyer, 6);
        loginAs(buyer);
        OrderListActivity orders = next(fromMine("我的竞买"), OrderListActivity.class);
        final ListView list = list(orders, com.tordavex.car.tradingonline.fragment.FragmentOrder.class);
        waitFor(() -> rows(list) == 1);
        row(list, 0).findViewById(R.id.cancle_order).performClick();
        final com.tordavex.car.tradingonline.ui.PayDesopitActivity pay = next(orders, com.tordavex.car.tradingonline.ui.PayDesopitActivity.class);
        waitFor(() -> "10000元".equals(text(pay, R.id.tv_pay_money)));
        click(pay, R.id.rl_wei);
        click(pay, R.id.tv_submit);
        assertTrue(pay.isFinishing());
        Activity success = next(pay, com.tordavex.car.tradingonline.ui.PaySuccessActivity.class);
        assertEquals("10000元", text(success, R.id.money));
        assertEquals("张三车行", text(success, R.id.account));
        click(success, R.id.tv_submit);
        TransactionDetailActivity detail = detail(success);
        assertEquals(View.GONE, detail.findViewById(R.id.tradingBottomMenu).getVisibility()); // no "支付定金" any more
        returnTo(orders, pay);
        waitFor(() -> "已支付".equals(((TextView) row(list, 0).findViewById(R.id.ensure_money)).getText().toString()));
        assertEquals(2, Store.get("olorder", id).num("buyer_pay_mode"));
    }

    /** The payment provider of a test: it takes the money and its notice marks the order's deposit paid on the server. */
    @org.robolectric.annotation.Implements(com.tordavex.car.pay.CarPay.class)
    public static class PaidCarPay {
        @org.robolectric.annotation.Implementation
        protected void createCharge(int orderType, int payMode, String orderId, int type, int flatType, com.tordavex.car.pay.CarPay.PayCallBack callBack) {
            Store.get("olorder", orderId).set("buyer_status", 2).set("buyer_pay_mode", payMode);
            callBack.callback(1, null);
        }
    }

    /** Online payment stays unpaid; the deposit paid offline with a voucher waits for review. */
    @Test
    public void depositOnlineStaysUnpaidOfflineVoucherWaitsForReview() throws Exception {
        String id = orderAt(seller, buyer, 6);
        loginAs(buyer);
        OrderListActivity orders = next(fromMine("我的竞买"), OrderListActivity.class);
        final ListView list = list(orders, com.tordavex.car.tradingonline.fragment.FragmentOrder.class);
        waitFor(() -> rows(list) == 1);
        assertEquals("确认支付", ((TextView) row(list, 0).findViewById(R.id.cancle_order)).getText().toString());

        row(list, 0).findViewById(R.id.cancle_order).performClick();
        final com.tordavex.car.tradingonline.ui.PayDesopitActivity pay = next(orders, com.tordavex.car.tradingonline.ui.PayDesopitActivity.class);
        waitFor(() -> "10000元".equals(((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString()));
        click(pay, R.id.rl_alipay);
        click(pay, R.id.tv_submit);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        click(pay, R.id.rl_xianxia);
        click(pay, R.id.tv_submit);
        final com.tordavex.car.tradingonline.ui.PayDesopitUnderLineActivity offline =
                next(pay, com.tordavex.car.tradingonline.ui.PayDesopitUnderLineActivity.class);
        type(offline, R.id.yipay, "10000");
        click(offline, R.id.tv_submit);
        assertEquals("请上传支付凭证", ShadowToast.getTextOfLatestToast());
        com.tordavex.car.orderFinance.OrderCareTest.pickPhoto(offline, R.id.gridView);
        waitFor(() -> {
            ShadowToast.reset();
            click(offline, R.id.tv_submit);
            return ShadowToast.shownToastCount() == 0; // no "请等待图片上传完成": the voucher is uploaded and sent
        });
        waitFor(offline::isFinishing);
        Rec o = Store.get("olorder", id);
        assertEquals(1, o.num("buyer_status"));
        returnTo(pay, offline);
        assertTrue(pay.isFinishing());
        returnTo(orders, pay);
        waitFor(() -> "待审核定金".equals(((TextView) row(list, 0).findViewById(R.id.order_status)).getText().toString()));
    }
}
