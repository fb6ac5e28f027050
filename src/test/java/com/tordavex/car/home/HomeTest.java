package com.tordavex.car.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.home.fragment.MineFragment;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.fragment.homeChild.ApproveHomeMoneyFragment;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.orderFinance.ui.DApplyActivity;
import com.tordavex.car.orderFinance.ui.DHomeActivity;
import com.tordavex.car.warehouseFinance.ui.WareApplyActivity;
import com.tordavex.car.warehouseFinance.ui.WareHomeActivity;
import com.tordavex.car.home.ui.MessageClassifyActivity;
import com.tordavex.car.home.ui.MySellerOrderListActivity;
import com.tordavex.car.login.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;

import standin.Accounts;
import standin.ApiServer;
import standin.HomeApi;
import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.rowWith;
import static com.tordavex.car.carsource.CarFlow.settle;
import static com.tordavex.car.carsource.CarFlow.shown;
import static com.tordavex.car.carsource.CarFlow.shows;
import static com.tordavex.car.carsource.CarFlow.signIn;
import static com.tordavex.car.carsource.CarFlow.tapRow;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre from the bottom bar, the login gate of the bottom bar, and the seller's order list */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        ApiServer.reset();
    }

    private static boolean rvShows(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return shows(rv, text);
    }

    @Test
    public void messageCentreListsTheOrderMessagesAndMarksThemRead() throws Exception {
        Rec seller = signIn("13800003333", 1, 1);
        Rec me = signIn("13800002222", 1, 1);
        Rec o = Store.add("carorder", new Rec().set("uid", me.str("uid")).set("seller_uid", seller.str("uid"))
                .set("car_name", "奥迪A4L").set("count", 1).set("status", 1).set("order_type", "1"));
        // 卖家确认订单，再取消：买家收到两条订单消息
        com.tordavex.car.tradingonline.TradeSupport.call(seller, "api/Carorder/confirmOrder", "order_id", o.str("id"));
        com.tordavex.car.tradingonline.TradeSupport.call(seller, "api/Carorder/cancelOrder", "order_id", o.str("id"), "type", "seller");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.fl_bottom_cheyuan).performClick();
        final MessageClassifyActivity msg = next(main);
        final RecyclerView rv = (RecyclerView) msg.findViewById(R.id.rv_msg_classify);
        waitFor(() -> rvShows(rv, "订单消息"));
        assertTrue(rvShows(rv, "2"));
        assertTrue(rvShows(rv, "卖家已取消订单"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.app.Activity list = next(msg);
        final ListView rows = ((com.mylhyl.crlayout.SwipeRefreshListView) list.findViewById(R.id.listview)).getScrollView();
        waitFor(() -> rowWith(rows, "卖家已确认订单") >= 0 && rowWith(rows, "卖家已取消订单") >= 0);
        View row = rows.getAdapter().getView(rowWith(rows, "卖家已确认订单"), null, rows);
        // a system message shows its title, body and time once (the shop message block stays hidden)
        assertEquals(1, shown(row, "奥迪A4L 请支付定金"));
        View unread = row.findViewById(R.id.tv_message_status);
        assertTrue(unread.getVisibility() == View.VISIBLE && "未读".equals(((TextView) unread).getText().toString()));
        click(list, R.id.tv_clearing);
        waitFor(() -> "全部已读".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Store.list("message").get(0).num("is_read"));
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
    public void aClosedMainScreenIsLetGo() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        WeakReference<MainActivity> main = new WeakReference<>(c.get());
        c.get().finish();
        c.pause().stop().destroy();
        c = null;
        // Robolectric keeps the last dialog shown (a tab's wait dialog) for tests to look at
        ShadowDialog.reset();
        settle();
        for (int i = 0; i < 20 && main.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(main.get());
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
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getFooterViewsCount());
        assertTrue(shows(list.getAdapter().getView(0, null, list), "奥迪A4L"));
        // 只有卖家自己的一单；列表另有一个加载更多的 footer
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    /** The first view up from the one showing text that takes clicks */
    public static boolean tap(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.hasOnClickListeners()) return p.performClick();
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Opens the order list's 创建人 menu (a company account's) and taps the colleague's name in it */
    public static void pickCreator(final android.app.Activity orders, final String name) throws Exception {
        final ListView[] users = {null};
        waitFor(() -> {
            orders.findViewById(R.id.ll_apply_menu).performClick();
            users[0] = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_lv);
            return rowWith(users[0], name) >= 0;
        });
        assertTrue(tap(users[0].getAdapter().getView(rowWith(users[0], name), null, users[0]), name));
    }

    /** Opens the Mine tab of main and lays its menu out until it shows text */
    private static View mineMenuShowing(MainActivity main, String text) throws Exception {
        main.findViewById(R.id.fl_bottom_mine).performClick();
        settle();
        View mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = f.getView();
        final View menu = mine;
        waitFor(() -> {
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 1080, 4000);
            return shows(menu, text);
        });
        return menu;
    }

    /** An ordinary account's Mine menu: no 人员管理, and each other entry once */
    @Test
    public void ordinaryAccountSeesEachMineMenuEntryOnce() throws Exception {
        signIn("13800008888", 1, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View menu = mineMenuShowing(main, "设置中心");
        assertEquals(0, shown(menu, "人员管理"));
        assertEquals(1, shown(menu, "我的邀请"));
    }

    @Test
    public void managerGivesStaffAPositionFromTheMineMenu() throws Exception {
        Rec staff = signIn("13800007777", 1, 1);
        Rec boss = signIn("13800006666", 1, 1);
        // 法人认证已通过的公司账号（菜单"人员管理"只给它看）
        boss.set("company_id", boss.str("uid")).set("is_corporation", 1);
        staff.set("company_id", boss.str("uid")).set("uname", "张三");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View menu = mineMenuShowing(main, "人员管理");
        assertTrue(shows(menu, "13800006666"));
        assertTrue(tap(menu, "人员管理"));
        android.app.Activity manage = next(main);
        final ListView staffList = ((com.mylhyl.crlayout.SwipeRefreshListView) manage.findViewById(R.id.list_manage)).getScrollView();
        waitFor(() -> rowWith(staffList, "张三") >= 0);
        assertTrue(rowWith(staffList, "卸任管理员") >= 0);

        // 给张三分配职位：编辑 -> 选择职位 -> 完成
        View row = staffList.getAdapter().getView(rowWith(staffList, "张三"), null, staffList);
        assertTrue(tap(row, "编辑"));
        final android.app.Activity assign = next(manage);
        settle();
        waitFor(() -> {
            assign.findViewById(R.id.rl_job).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        assertTrue(tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "销售"));
        assertEquals("销售", ((TextView) assign.findViewById(R.id.mine_job)).getText().toString());
        settle();
        assign.findViewById(R.id.finish).performClick();
        waitFor(assign::isFinishing);
        assertEquals("5", Accounts.byPhone("13800007777").str("person_position"));
    }

    /** A broadcast of the refresh action from outside the app leaves the company's signer as it is */
    @Test
    public void anOutsideBroadcastDoesNotChangeTheSigner() throws Exception {
        Rec signer = signIn("13800004343", 1, 1);
        Rec boss = signIn("13800004242", 1, 1);
        boss.set("company_id", boss.str("uid")).set("is_corporation", 1);
        signer.set("company_id", boss.str("uid")).set("uname", "王签章").set("person_position", "4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertTrue(tap(mineMenuShowing(main, "人员管理"), "人员管理"));
        android.app.Activity manage = next(main);
        final ListView staffList = ((com.mylhyl.crlayout.SwipeRefreshListView) manage.findViewById(R.id.list_manage)).getScrollView();
        waitFor(() -> rowWith(staffList, "王签章") >= 0);
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(com.tordavex.car.home.ui.PeopleManage.INTENT_FILTER_REFRESH_MANAGE));
        settle();
        Thread.sleep(300);
        settle();
        assertEquals("4", Accounts.byPhone("13800004343").str("person_position"));
    }

    /** The user leaves before the Mine tab's user info arrives: the late reply draws nothing */
    @Test
    public void mineTabLeftBeforeTheUserInfoArrives() throws Exception {
        signIn("13800004444", 1, 1);
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        mineMenuShowing(c.get(), "设置中心");
        // 切到别的应用再回来：我的页重新取用户信息；回复到达前用户就离开了
        c.pause().stop().restart().start().resume();
        c.pause().stop().destroy();
        settle();
        Thread.sleep(300);
        settle();
    }

    /** An avatar on another host gets no login token in its address */
    @Test
    public void anOutsideAvatarIsLoadedWithoutTheLoginToken() throws Exception {
        final java.util.List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.sun.net.httpserver.HttpServer other = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", ex -> {
            asked.add(String.valueOf(ex.getRequestURI().getRawQuery()));
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        other.start();
        try {
            signIn("13800004545", 1, 1).set("head_url", "http://127.0.0.1:" + other.getAddress().getPort() + "/head.png");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            main.findViewById(R.id.fl_bottom_mine).performClick();
            waitFor(() -> !asked.isEmpty());
            assertTrue(asked.get(0), !asked.get(0).contains("oauth_token"));
        } finally {
            other.stop(0);
        }
    }

    @Test
    public void editProfileFromTheMineHeaderNeedsAName() throws Exception {
        signIn("13800008888", -1, -1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.fl_bottom_mine).performClick();
        settle();
        main.findViewById(R.id.ll_user_info).performClick();
        android.app.Activity edit = next(main);
        android.widget.EditText name = (android.widget.EditText) edit.findViewById(R.id.et_username);
        assertEquals("13800008888", name.getText().toString());

        // 姓名留空：服务器拒绝，页面不关
        name.setText("");
        edit.findViewById(R.id.tv_complete).performClick();
        settle();
        Thread.sleep(300);
        settle();
        assertTrue(!edit.isFinishing());

        name.setText("李四");
        ((android.widget.EditText) edit.findViewById(R.id.et_companyname)).setText("四海车行");
        edit.findViewById(R.id.tv_complete).performClick();
        waitFor(() -> edit.isFinishing() && "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李四", Accounts.byPhone("13800008888").str("uname"));
        assertEquals("四海车行", Accounts.byPhone("13800008888").str("company_name"));
    }

    @Test
    public void companyInfoShowsAndTheUserLeavesTheCompany() throws Exception {
        Rec u = signIn("13800009999", 1, 1);
        u.set("company_name", "四海车行").set("company_id", u.str("uid"));
        Store.add("company", new Rec().set("uid", u.str("uid")).set("company_name", "四海车行").set("position", "总经理"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.fl_bottom_mine).performClick();
        settle();
        main.findViewById(R.id.ll_company_authen).performClick();
        final android.app.Activity company = next(main);
        waitFor(() -> ((TextView) company.findViewById(R.id.enterprise_name)).getText().toString().equals("四海车行"));
        assertEquals("总经理", ((TextView) company.findViewById(R.id.mine_job)).getText().toString());

        company.findViewById(R.id.rl_bottom).performClick();
        android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(company::isFinishing);
        assertEquals(-1, Accounts.byPhone("13800009999").num("company_status"));
        assertEquals(null, Store.find("company", "uid", u.str("uid")));
    }

    @Test
    public void financePageCountsOrdersAndBillsDueForExtension() throws Exception {
        Rec u = signIn("13800001111", 1, 1);
        u.set("vocation", 1).set("sign_status", 1);
        Quareto.getMy().setVocation(1);
        Quareto.getMy().setSign_status(1);
        // 未结清的车（status 1）：订单融 30 万、库存融 10 万的金融存量
        Store.add("ddb", new Rec().set("uid", u.str("uid")).set("status", 1).set("order_number", "DDB1").set("money", "300000").set("cars", java.util.Arrays.asList(new Rec().set("status", 1))));
        Store.add("krb", new Rec().set("uid", u.str("uid")).set("status", 2).set("order_number", "KRB1").set("money", "100000").set("cars", java.util.Arrays.asList(new Rec().set("status", 1))));
        Store.add("bill", new Rec().set("kind", "krb").set("type", 1).set("status", 1).set("uid", u.str("uid")).set("order_id", 1)
                .set("order_number", "KRB1").set("repayment_time", "2026-12-31").set("bill_money", "1000.00"));
        Store.add("bill", new Rec().set("kind", "ddb").set("type", 2).set("status", 1).set("uid", u.str("uid")).set("order_id", 1)
                .set("order_number", "DDB1").set("bill_money", "20.00"));

        MainActivity.isTanPerson = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> Quareto.getMy().getCrm_info() != null);
        assertTrue(tap(main.findViewById(R.id.tl_tab), "资金"));
        settle();
        assertTrue(((TextView) main.findViewById(R.id.tv_order_total_limit)).getText().toString().contains("400000"));
        final View page = main.findViewById(R.id.sv_ahten_money);
        waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.tv_stock_djs_number)).getText().toString()));
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_order_sqz_number)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_stock_sqz_number)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_order_zq_number)).getText().toString());
        final RecyclerView due = (RecyclerView) main.findViewById(R.id.rv_zq_list);
        waitFor(() -> rvShows(due, "KRB1"));
    }

    @Test
    public void seniorBadgeShowsTheLegalPerson() throws Exception {
        Rec u = signIn("13800001212", 1, 1);
        u.set("vocation", 1);
        Store.add("corporation", new Rec().set("uid", u.str("uid")).set("faceinfo_name", "王五").set("faceinfo_idcard", "110101199001011234"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.fl_bottom_mine).performClick();
        settle();
        waitFor(() -> Quareto.getMy().getVocation() == 1);
        main.findViewById(R.id.ll_senior_authen).performClick();
        final android.app.Activity info = next(main);
        waitFor(() -> shows(info.getWindow().getDecorView(), "王五"));
        assertTrue(shows(info.getWindow().getDecorView(), "110101199001011234"));
        assertTrue(shows(info.getWindow().getDecorView(), "法人认证"));
    }
    @Test
    public void settlementBillsListOwnBillsAndThoseRepaidForOthers() throws Exception {
        Rec other = signIn("13800001313", 1, 1);
        Rec u = signIn("13800001414", 1, 1);
        Store.add("ddb", new Rec().set("id", 7).set("uid", u.str("uid")).set("order_number", "DDB7"));
        Store.add("krb", new Rec().set("id", 8).set("uid", u.str("uid")).set("order_number", "KRB8"));
        // 别人申请、本人为共同还款人的库存融订单
        Store.add("krb", new Rec().set("id", 9).set("uid", other.str("uid")).set("borrow_uid", u.str("uid")).set("order_number", "KRB9"));
        bill("ddb", 7, u, 1, 1, "JSDDB7");
        bill("krb", 8, u, 2, 1, "ZQKRB8");
        bill("krb", 9, other, 1, 1, "JSKRB9");
        bill("krb", 9, other, 1, 3, "JSKRB9-done");

        MainActivity main = (MainActivity) com.tordavex.car.tradingonline.TradeSupport.fromMine("结算单");
        final android.support.v4.app.FragmentActivity bills = next(main);
        settle();
        ((android.view.ViewGroup) bills.findViewById(R.id.rg_tab_title)).getChildAt(1).performClick();
        final ListView order = list(bills, 0), stock = list(bills, 1);
        waitFor(() -> rowWith(order, "JSDDB7") >= 0 && rowWith(stock, "JSKRB9") >= 0);
        assertTrue(rowWith(stock, "ZQKRB8") >= 0);
        // 待还款的才列出；订单融的不在库存融页
        assertEquals(-1, rowWith(stock, "JSKRB9-done"));
        assertEquals(-1, rowWith(stock, "JSDDB7"));
    }

    private static void bill(String kind, int order, Rec u, int type, int status, String number) {
        Store.add("bill", new Rec().set("kind", kind).set("type", type).set("status", status).set("uid", u.str("uid")).set("order_id", order)
                .set("bill_number", number).set("status_name", status == 1 ? "待还款" : "已结算").set("car_name", "奥迪A4L").set("bill_money", "100.00"));
    }

    private static ListView list(android.support.v4.app.FragmentActivity a, int page) {
        Fragment f = a.getSupportFragmentManager().getFragments().get(page);
        return ((com.mylhyl.crlayout.SwipeRefreshListView) f.getView().findViewById(R.id.listview_settlement)).getScrollView();
    }

    @Test
    public void applyForAdministratorNeedsTheAuthorisationLetter() throws Exception {
        Rec u = signIn("13800001515", 1, 1);
        u.set("company_name", "四海车行").set("company_id", u.str("uid"));
        Store.add("company", new Rec().set("uid", u.str("uid")).set("company_name", "四海车行").set("position", "销售").set("company_area", 101));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.fl_bottom_mine).performClick();
        waitFor(() -> Quareto.getMy().getManager_status() == -1);
        main.findViewById(R.id.ll_company_authen).performClick();
        final android.app.Activity company = next(main);
        waitFor(() -> company.findViewById(R.id.apply_manager).getVisibility() == View.VISIBLE
                && "四海车行".equals(((TextView) company.findViewById(R.id.enterprise_name)).getText().toString()));
        click(company, R.id.apply_manager);
        android.content.Intent applyIntent = shadowOf(company).peekNextStartedActivityForResult().intent;
        final android.app.Activity apply = next(company);
        settle();
        assertEquals("四海车行", ((TextView) apply.findViewById(R.id.enterprise_name)).getText().toString());
        click(apply, R.id.rl_bottom);
        assertEquals("请上传授权书", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // 拍授权书：相机把照片写进 App 给的文件
        android.content.Intent camera = new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        android.content.pm.ResolveInfo ri = new android.content.pm.ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.packageName = "camera";
        ri.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(camera, ri);
        click(apply, R.id.ima_shouquan);
        org.robolectric.shadows.ShadowActivity.IntentForResult shot = shadowOf(apply).getNextStartedActivityForResult();
        java.io.File dir = apply.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        for (java.io.File f : dir.listFiles()) {
            if (f.getName().startsWith("multi_image_")) javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
        }
        shadowOf(apply).receiveResult(shot.intent, android.app.Activity.RESULT_OK, null);
        waitFor(() -> Store.list("attach").size() == 1 && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        click(apply, R.id.rl_bottom);
        waitFor(apply::isFinishing);
        assertEquals(0, Accounts.byPhone("13800001515").num("manager_status"));
        shadowOf(company).receiveResult(applyIntent, android.app.Activity.RESULT_OK, null);
        assertEquals(View.GONE, company.findViewById(R.id.apply_manager).getVisibility());
    }

    /** The showing dialog that holds the view id */
    private static android.app.Dialog shownWith(int id) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    @Test
    public void mainOffersANewerVersionAndAForcedOneCannotBeCancelled() throws Exception {
        com.tordavex.car.pay.config.ThirdAccountConfig.A_LI_PAY_PARTNER = null;
        Store.add("release", new Rec().set("version", "1.1").set("update_url", "https://down.example/car-1.1.apk").set("update_detail", "修复若干问题"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownWith(R.id.version_down) != null);
        android.app.Dialog update = shownWith(R.id.version_down);
        assertTrue(shows(update.getWindow().getDecorView(), "修复若干问题"));
        update.findViewById(R.id.version_down).performClick();
        assertEquals("https://down.example/car-1.1.apk", shadowOf(main).getNextStartedActivity().getDataString());
        // 同一回复里的支付配置已解密（数据文件里的测试账号）
        assertEquals("2088000000000001", com.tordavex.car.pay.config.ThirdAccountConfig.A_LI_PAY_PARTNER);
        assertEquals(ApiServer.baseUrl() + "/index.php/api/Pay/notify", com.tordavex.car.pay.config.ThirdAccountConfig.A_LI_PAY_NOTIFY_URL);
        assertTrue(!update.isShowing());

        Store.add("release", new Rec().set("version", "2.0").set("must", 1).set("update_url", "https://down.example/car-2.0.apk"));
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> shownWith(R.id.version_dism) != null);
        android.app.Dialog forced = shownWith(R.id.version_dism);
        forced.findViewById(R.id.version_dism).performClick();
        assertTrue(forced.isShowing());
    }

    @Test
    public void mainRemindsOfOrdersWaitingForASignature() throws Exception {
        Rec u = signIn("13800001616", 1, 1);
        Store.add("signature", new Rec().set("uid", u.str("uid")).set("type", 2).set("status", 0));
        MainActivity.isTan = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownWith(R.id.sign) != null);
        shownWith(R.id.sign).findViewById(R.id.sign).performClick();
        android.content.Intent sign = shadowOf(main).getNextStartedActivity();
        assertEquals(com.tordavex.car.warehouseFinance.ui.WareMySignature.class.getName(), sign.getComponent().getClassName());
        assertEquals(2, sign.getIntExtra("type", 0));
    }

    @Test
    public void mainAsksAnUncertifiedUserForRealName() throws Exception {
        signIn("13800001717", -1, -1);
        MainActivity.isTanPerson = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownWith(R.id.item_popupwindows_confirm) != null);
        shownWith(R.id.item_popupwindows_confirm).findViewById(R.id.item_popupwindows_confirm).performClick();
        assertEquals(com.tordavex.car.authentication.ui.InfoAuthenticationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeAdShowsOnTheFirstStartOnly() throws Exception {
        Store.add("open_window_v2", new Rec().set("type", 1).set("img", "static/D9534F.png"));
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> shownWith(R.id.img_home_dialog_bg) != null);
        shownWith(R.id.img_home_dialog_bg).findViewById(R.id.iv_colse).performClick();
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        Thread.sleep(300);
        settle();
        assertEquals(null, shownWith(R.id.img_home_dialog_bg));
    }

    @Test
    public void anExpiredSessionSignsTheUserOutToLogin() throws Exception {
        signIn("13800001818", 1, 1);
        Accounts.logout(Quareto.getMy().getOauth_token());
        MainActivity.isTanPerson = 0;
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !Quareto.getApplication().HasLoginUser());
        boolean login = false;
        for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            login |= LoginActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName());
        }
        assertTrue(login);
    }

    @Test
    public void purchaseOrdersFromTheMineMenuAreCancelledOrReceived() throws Exception {
        Rec seller = signIn("13800001919", 1, 1);
        Rec buyer = signIn("13800002020", 1, 1);
        Rec a4 = Store.add("carorder", new Rec().set("uid", buyer.str("uid")).set("seller_uid", seller.str("uid")).set("car_name", "奥迪A4L").set("count", 1).set("status", 1).set("order_type", "1"));
        Rec x3 = Store.add("carorder", new Rec().set("uid", buyer.str("uid")).set("seller_uid", seller.str("uid")).set("car_name", "宝马X3").set("count", 2).set("status", 4).set("order_type", "1"));
        // 同公司的同事李四也有一单；公司账号可按创建人筛选
        buyer.set("company_id", buyer.str("uid")).set("is_corporation", 1);
        Rec colleague = Accounts.create("13800002121", "123456").set("company_id", buyer.str("uid")).set("uname", "李四");
        Store.add("carorder", new Rec().set("uid", buyer.str("uid")).set("seller_uid", seller.str("uid")).set("car_name", "奔驰E300").set("count", 1).set("status", 1).set("order_type", "1"));
        Store.add("carorder", new Rec().set("uid", colleague.str("uid")).set("seller_uid", seller.str("uid")).set("car_name", "大众帕萨特").set("count", 1).set("status", 1).set("order_type", "1"));

        MainActivity main = (MainActivity) com.tordavex.car.tradingonline.TradeSupport.fromMine("我的采购");
        android.support.v4.app.FragmentActivity orders = next(main);
        // the first tab lists purchases in progress, the second all sales orders
        ViewGroup tabs = (ViewGroup) orders.findViewById(R.id.rg_message);
        assertEquals("进行中的采购", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("全部销售订单", ((TextView) tabs.getChildAt(1)).getText().toString());
        View page = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) if (f instanceof com.tordavex.car.home.fragment.BuyOrderListFragment) page = f.getView();
        final ListView list = ((com.mylhyl.crlayout.SwipeRefreshListView) page.findViewById(R.id.listview)).getScrollView();
        waitFor(() -> rowWith(list, "奥迪A4L") >= 0 && rowWith(list, "宝马X3") >= 0);

        assertTrue(tap(list.getAdapter().getView(rowWith(list, "奥迪A4L"), null, list), "取消订单"));
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // 取消后只列进行中的
        waitFor(() -> a4.num("status") == 6 && rowWith(list, "奥迪A4L") < 0);
        assertTrue(tap(list.getAdapter().getView(rowWith(list, "宝马X3"), null, list), "确认收车"));
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> x3.num("status") == 5);
        pickCreator(orders, "李四");
        waitFor(() -> rowWith(list, "大众帕萨特") >= 0 && rowWith(list, "奔驰E300") < 0);
    }

    @Test
    public void freightQuoteFromTheLogisticsPage() throws Exception {
        signIn("13800002626", 1, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertTrue(tap(main.findViewById(R.id.tl_tab), "物流"));
        settle();
        main.findViewById(R.id.btn_go_verify).performClick();
        final android.app.Activity query = next(main);
        waitFor(() -> "大板车".equals(((TextView) query.findViewById(R.id.daban)).getText().toString()));
        click(query, R.id.txt_query);
        assertEquals("请选择始发城市", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(query, R.id.rl_start);
        android.app.Activity area = next(query);
        tapRow(area, R.id.listview, "天津");
        tapRow(next(area), R.id.listview, "天津市");
        click(query, R.id.rl_end);
        area = next(query);
        tapRow(area, R.id.listview, "北京");
        tapRow(next(area), R.id.listview, "北京市");
        click(query, R.id.rl_daban);
        click(query, R.id.txt_query);
        assertEquals("请添加车辆", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // 加一辆：车型、车辆标注 SUV、2 台
        click(query, R.id.rl_add);
        android.content.Intent addIntent = shadowOf(query).peekNextStartedActivityForResult().intent;
        android.app.Activity add = next(query);
        click(add, R.id.choose_car);
        android.app.Activity rules = next(add);
        tapRow(rules, R.id.listview, "中规车");
        android.app.Activity brand = next(rules);
        tapRow(brand, R.id.world_listview, "奥迪");
        android.app.Activity series = next(brand);
        tapRow(series, R.id.listview, "奥迪A4L");
        tapRow(next(series), R.id.listview, "2019款 40 TFSI 时尚型");
        assertEquals("30.18", ((TextView) add.findViewById(R.id.car_price)).getText().toString());
        click(add, R.id.car_xing);
        android.content.Intent typeIntent = shadowOf(add).peekNextStartedActivityForResult().intent;
        final android.app.Activity type = next(add);
        waitFor(() -> tap(type.findViewById(R.id.ly_car), "SUV"));
        shadowOf(add).receiveResult(typeIntent, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
        ((android.widget.EditText) add.findViewById(R.id.car_num)).setText("2");
        click(add, R.id.submit);
        shadowOf(query).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        click(query, R.id.txt_query);
        final android.app.Activity quote = next(query);
        // 天津→北京 800 元 × 大板车 1.0 × SUV 1.2 × 2 台
        waitFor(() -> "总价：1920元".equals(((TextView) quote.findViewById(R.id.bottom_price)).getText().toString()));
        assertTrue(shows(quote.getWindow().getDecorView(), "天津天津市"));
    }

    @Test
    public void homeFindCarPageFiltersByPlateAreaAndOpensTheDetail() throws Exception {
        Rec other = signIn("13800002727", 1, 1);
        com.tordavex.car.tradingonline.TradeSupport.call(other, "api/Find/findCar", "brand_id", "2", "series_id", "22", "model_id", "221", "model_name", "宝马X5 xDrive30i",
                "is_custom", "0", "is_deposit", "0", "offer_price_type", "1", "color_appearance", "白色", "register_area_id", "302", "register_province_id", "3", "valid_time_type", "2", "model_type", "2");
        com.tordavex.car.tradingonline.TradeSupport.call(other, "api/Find/findCar", "brand_id", "1", "series_id", "11", "model_id", "111", "model_name", "奥迪A4L 40 TFSI",
                "is_custom", "0", "is_deposit", "0", "offer_price_type", "1", "color_appearance", "白色", "register_area_id", "101", "register_province_id", "1", "valid_time_type", "2", "model_type", "1");
        signIn("13800002828", 1, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertTrue(tap(main.findViewById(R.id.tl_tab), "寻车"));
        settle();
        Fragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof com.tordavex.car.home.fragment.homeChild.NewFragmentLocatingAll) page = c;
        }
        final View v = page.getView();
        final ListView list = ((com.mylhyl.crlayout.SwipeRefreshListView) v.findViewById(R.id.listview)).getScrollView();
        waitFor(() -> rowWith(list, "宝马X5") >= 0 && rowWith(list, "奥迪A4L") >= 0);

        // 上牌地区：深圳市
        waitFor(() -> {
            v.findViewById(R.id.ll_search_list_menu_two).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_lv);
        assertTrue(tap(options.getAdapter().getView(rowWith(options, "深圳市"), null, options), "深圳市"));
        waitFor(() -> rowWith(list, "宝马X5") >= 0 && rowWith(list, "奥迪A4L") < 0);
        int row = rowWith(list, "宝马X5");
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        android.content.Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(com.tordavex.car.home.ui.BrowerActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(((com.tordavex.car.home.model.BrowerEntity) detail.getSerializableExtra("data")).getUrl().startsWith("findcar/findcardetail?id="));
    }

    @Test
    public void pointsRecordListsTheUsersOwnPoints() throws Exception {
        Rec other = signIn("13800002929", 1, 1);
        Rec u = signIn("13800003030", 1, 1);
        Store.add("score", new Rec().set("uid", u.str("uid")).set("score", 60).set("type", 1).set("remark", "完善实名认证资料"));
        Store.add("score", new Rec().set("uid", u.str("uid")).set("score", 20).set("type", 2).set("remark", "兑换置顶"));
        for (int i = 1; i <= 10; i++) Store.add("score", new Rec().set("uid", u.str("uid")).set("score", i).set("type", 1).set("remark", "每日登录" + i));
        Store.add("score", new Rec().set("uid", other.str("uid")).set("score", 70).set("type", 1).set("remark", "别人的积分"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.fl_bottom_mine).performClick();
        settle();
        main.findViewById(R.id.rl_click_vip).performClick();
        android.app.Activity centre = next(main);
        click(centre, R.id.tv_integral);
        android.support.v4.app.FragmentActivity points = next(centre);
        settle();
        points.findViewById(R.id.tv_more).performClick();
        android.app.Activity records = next(points);
        final RecyclerView rv = (RecyclerView) records.findViewById(R.id.rv_integr_record);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // 不分页：12 条全列出
        assertEquals(12, rv.getAdapter().getItemCount());
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        assertTrue(shows(rv, "完善实名认证资料") && shows(rv, "兑换置顶"));
        assertTrue(!shows(rv, "别人的积分"));
    }

    @Test
    public void purchaseNoticesShowInTurnAndOpenTheBuyersShop() throws Exception {
        Rec shop = signIn("13800003131", 1, 1).set("company_name", "四海车行");
        Rec dealer = Accounts.create("13800003132", "123456");
        // 四海车行从寻车报价买下两辆车：寻车和报价在网页上（这里走其表单的路径），购买在寻车详情页
        for (String model : new String[]{"2019款 40 TFSI 时尚型", "2019款 45 TFSI 运动型"}) {
            String find = com.tordavex.car.tradingonline.TradeSupport.call(shop, "api/Find/findCar", "brand_id", "1", "series_id", "11",
                    "model_name", model, "color_appearance", "白色", "register_area_id", "101", "valid_time_type", "2").str("id");
            String quote = com.tordavex.car.tradingonline.TradeSupport.call(dealer, "api/Find/offerPrice", "find_id", find, "price", "30").str("price_id");
            BrowerActivity page = com.tordavex.car.tradingonline.TradeSupport.fromPage("findcar/findcardetail?id=" + find, "gotoCarFindBuy", "{\"price_id\":\"" + quote + "\",\"is_trade\":1}");
            waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((android.widget.RadioButton) popup.findViewById(R.id.rb_danbao)).setChecked(true);
            popup.findViewById(R.id.tv_sure).performClick();
            // 下单成功后打开我的采购
            waitFor(() -> shadowOf(page).getNextStartedActivity() != null);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final java.util.List<android.widget.Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // 每条停留 show_time 秒（按最长一条算），两条都会轮到
        final java.util.function.Function<String, android.widget.Toast> with = text -> {
            for (android.widget.Toast t : new java.util.ArrayList<>(shown)) if (shows(t.getView(), text)) return t;
            return null;
        };
        waitFor(() -> with.apply("四海车行 采购了 2019款 40 TFSI 时尚型") != null && with.apply("四海车行 采购了 2019款 45 TFSI 运动型") != null);
        with.apply("四海车行 采购了 2019款 40 TFSI 时尚型").getView().performClick();
        android.content.Intent shopPage = shadowOf(main).getNextStartedActivity();
        assertEquals(com.tordavex.car.shop.ui.MyShopActivity.class.getName(), shopPage.getComponent().getClassName());
        assertEquals(shop.str("uid"), shopPage.getStringExtra("company_id"));
    }

    private static ListView carSources(MainActivity main) {
        return ((com.mylhyl.crlayout.SwipeRefreshListView) main.findViewById(R.id.lv_car_sucess)).getScrollView();
    }

    @Test
    public void homeCarSourcesOpenTheirDetailAndFollowTheInterestingBrands() throws Exception {
        signIn("13800003232", 1, 1);
        Store.add("carsource", new Rec().set("brand_id", 1).set("car_name", "奥迪A4L 40 TFSI").set("sale_money_formate", "28.50万").set("company_type_icon", ApiServer.baseUrl() + "/static/B0B0B0.png"));
        Rec x5 = Store.add("carsource", new Rec().set("brand_id", 2).set("car_name", "宝马X5 xDrive30i").set("sale_money_formate", "62.00万").set("company_type_icon", ApiServer.baseUrl() + "/static/B0B0B0.png"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView cars = carSources(main);
        waitFor(() -> rowWith(cars, "奥迪A4L") >= 0 && rowWith(cars, "宝马X5") >= 0);
        assertTrue(tap(cars.getAdapter().getView(rowWith(cars, "宝马X5"), null, cars), "宝马X5 xDrive30i"));
        android.content.Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("carsource/carsourcedetail?id=" + x5.str("id"), ((com.tordavex.car.home.model.BrowerEntity) detail.getSerializableExtra("data")).getUrl());

        // 选了感兴趣的品牌（品牌页存下的 id）后只列这些品牌的车源
        com.tordavex.car.unit.SharedPreferencesUitl.saveStringData("SP_INTERSTING_ALL_BRAND_ID", "2");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView mine = carSources(again);
        waitFor(() -> rowWith(mine, "宝马X5") >= 0);
        assertEquals(-1, rowWith(mine, "奥迪A4L"));
    }

    /** The server once answered the hot models with an error page, which stays cached: later starts still show the home */
    @Test
    public void homeStartsOverAnUnreadableCachedHotModelsAnswer() throws Exception {
        RequestDataCache.addRequestCacheNoTime("https://app.carmarket.example/index.php/api/Home/banner2", "<html>502 Bad Gateway</html>");
        Store.add("carsource", new Rec().set("brand_id", 1).set("car_name", "奥迪A4L 40 TFSI").set("sale_money_formate", "28.50万"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView cars = carSources(main);
        waitFor(() -> rowWith(cars, "奥迪A4L") >= 0);
    }

    @Test
    public void homeTakesOneLocationFixAndSearches() throws Exception {
        System.setProperty("stub.location", "39.9042,116.4074,110101,北京市东城区");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            assertEquals("110101", com.tordavex.car.unit.SharedPreferencesUitl.getStringData("cityIDKey"));
            assertEquals("116.4074", com.tordavex.car.unit.SharedPreferencesUitl.getStringData("LongitudeKey"));
            click(main, R.id.tv_search);
            assertEquals(com.tordavex.car.carsource.ui.CarSourceSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty("stub.location");
        }
    }

    /** 首页"资金"页，高级认证、签章已通过的账号 */
    private static MainActivity financePage(String phone, int financial) throws Exception {
        Rec u = signIn(phone, 1, 1);
        u.set("vocation", 1).set("sign_status", 1).set("is_financial", financial);
        Quareto.getMy().setVocation(1);
        Quareto.getMy().setSign_status(1);
        Quareto.getMy().setIs_financial(financial);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertTrue(tap(main.findViewById(R.id.tl_tab), "资金"));
        settle();
        return main;
    }

    private static Object moneyPage(MainActivity main, String field) throws Exception {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof ApproveHomeMoneyFragment) {
                    java.lang.reflect.Field v = ApproveHomeMoneyFragment.class.getDeclaredField(field);
                    v.setAccessible(true);
                    return v.get(c);
                }
            }
        }
        return null;
    }

    private static String started(MainActivity main) throws Exception {
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void financePageOpensTheApplyFormsOnlyWithTheFinancePermission() throws Exception {
        MainActivity main = financePage("13800003434", 0);
        click(main, R.id.tv_go_apply_order);
        assertEquals("您没有相应的金融权限", ShadowToast.getTextOfLatestToast());
        Accounts.byPhone("13800003434").set("is_financial", 1);
        Quareto.getMy().setIs_financial(1);
        // 额度说明到了再点
        waitFor(() -> moneyPage(main, "desopt_text") != null && moneyPage(main, "creditMoney") != null);
        click(main, R.id.tv_go_apply_order);
        assertEquals(DApplyActivity.class.getName(), started(main));
        click(main, R.id.tv_go_apply_stock);
        assertEquals(WareApplyActivity.class.getName(), started(main));
    }

    @Test
    public void financePageOpensTheWorkbenchesOnceTheSignerIsKnown() throws Exception {
        MainActivity main = financePage("13800003535", 1);
        waitFor(() -> com.tordavex.car.unit.StringUtil.isNotEmpty(RequestDataCache.getRequestCacheNoTime("sign_id")));
        click(main, R.id.tv_order_melt);
        assertEquals(DHomeActivity.class.getName(), started(main));
        click(main, R.id.tv_stock_melt);
        assertEquals(WareHomeActivity.class.getName(), started(main));
    }

    @Test
    public void mySalesPageRefreshesAllMyCarSourcesAndADetailCanBeReported() throws Exception {
        Rec other = signIn("13800003737", 1, 1);
        Rec x5 = Store.add("carsource", new Rec().set("uid", other.str("uid")).set("brand_id", 2).set("car_name", "宝马X5 xDrive30i")
                .set("publish_time", "2020-01-01 08:00").set("company_type_icon", ApiServer.baseUrl() + "/static/B0B0B0.png"));
        Rec u = signIn("13800003636", 1, 1);
        Rec a4 = Store.add("carsource", new Rec().set("uid", u.str("uid")).set("car_name", "奥迪A4L").set("publish_time", "2020-01-01 08:00"));
        MainActivity main = (MainActivity) com.tordavex.car.tradingonline.TradeSupport.fromMine("我的销售");
        BrowerActivity sales = next(main);
        assertEquals("批量刷新", ((TextView) sales.findViewById(R.id.txt_report)).getText().toString());
        click(sales, R.id.txt_report);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "已刷新1条车源".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a4.str("publish_time").equals("2020-01-01 08:00"));
        assertEquals("2020-01-01 08:00", x5.str("publish_time"));

        // 首页车源详情页的"举报"
        final ListView cars = carSources(main);
        waitFor(() -> rowWith(cars, "宝马X5") >= 0);
        assertTrue(tap(cars.getAdapter().getView(rowWith(cars, "宝马X5"), null, cars), "宝马X5 xDrive30i"));
        BrowerActivity detail = next(main);
        click(detail, R.id.txt_report);
        android.content.Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.tordavex.car.shop.ui.ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(x5.str("id"), report.getStringExtra("link_id"));
    }

    /** 没有入口的"我的"页（MyFragment）：资料还没回来用户就离开了，迟到的回复不再画 */
    @Test
    public void myPageLeftBeforeTheProfileArrives() throws Exception {
        signIn("13800004646", 1, 1);
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> c = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.tordavex.car.home.fragment.MyFragment()).commitNow();
        c.pause().stop().destroy();
        settle();
        Thread.sleep(300);
        settle();
    }

    /** 没有入口的两屏，直接打开：卖车页的轮播，旧首页的"报告申请办卡"提示 */
    @Test
    public void sellCarBannersAndTheOldHomesOperatorReportPrompt() throws Exception {
        Rec asker = signIn("13800003939", 1, 1);
        asker.set("uname", "王五");
        Rec u = signIn("13800004040", 1, 1);
        com.tordavex.car.home.ui.SellCarActivity sell = Robolectric.buildActivity(com.tordavex.car.home.ui.SellCarActivity.class).setup().get();
        final android.view.ViewGroup banner = (android.view.ViewGroup) sell.findViewById(R.id.banner);
        waitFor(() -> {
            for (int i = 0; i < banner.getChildCount(); i++) {
                View c = banner.getChildAt(i);
                if (c instanceof android.support.v4.view.ViewPager && ((android.support.v4.view.ViewPager) c).getAdapter() != null) {
                    return ((android.support.v4.view.ViewPager) c).getAdapter().getCount() == 1;
                }
            }
            return false;
        });

        Store.add("reportapply", new Rec().set("uid", asker.str("uid")).set("to_uid", u.str("uid")));
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.tordavex.car.home.fragment.HomeFragment()).commitNow();
        waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && shows(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "王五请您上传运营商报告"));
    }
}
