package com.tordavex.car.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mylhyl.crlayout.SwipeRefreshListView;
import com.tordavex.car.R;
import com.tordavex.car.shop.ui.ContactsActivity;
import com.tordavex.car.shop.ui.MyShopActivity;
import com.tordavex.car.shop.ui.ReportActivity;
import com.tordavex.car.shop.ui.ScanningFinishActivity;
import com.tordavex.car.shop.ui.SourceListActivity;
import com.tordavex.car.zxing.android.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quareto.sociax.thinksnsbase.utils.DES;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Rec;
import standin.Store;

import static com.tordavex.car.tradingonline.TradeSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shops: the shop page with its cars, liking and following; the shop's contacts. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private Rec owner;

    @Before
    public void setUp() throws Exception {
        server();
        owner = certifiedUser("13800000001", "张三");
    }

    private static String name(ListView list, int i) {
        View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    private static Dialog contactPopup(String name, String phone) {
        Dialog popup = dialogWith(R.id.et_linkname);
        ((EditText) popup.findViewById(R.id.et_linkname)).setText(name);
        ((EditText) popup.findViewById(R.id.et_linkphone)).setText(phone);
        popup.findViewById(R.id.tv_sure).performClick();
        return popup;
    }

    /** Another dealer opens the shop (its name, its cars), likes and follows it, then reports it. */
    @Test
    public void aVisitorSeesTheShopAndFollowsIt() {
        String car = null;
        for (String name : new String[]{"奥迪A4L 2019款", "奥迪Q5 2018款"}) {
            car = call(owner, "api/Carsource/publishCarSource", "brand_id", "1", "series_id", "11", "car_name", name, "color_appearance", "白色",
                    "valid_time_type", "1", "source_area_id", "1").str("id");
        }
        // two online orders for its cars: one signed by both parties (2 cars), one still waiting for the seller
        Store.add("olorder", new Rec().set("seller_uid", owner.str("uid")).set("status", 6).set("total", "2"));
        Store.add("olorder", new Rec().set("seller_uid", owner.str("uid")).set("status", 1).set("total", "3"));
        loginAs(certifiedUser("13900000002", "李四"));
        // a car's page links to its dealer's shop through the JS bridge
        final MyShopActivity shop = next(fromPage("carsource/carsourcedetail?id=" + car, "gotoShop",
                "{\"shopID\":\"" + owner.str("uid") + "\",\"source_type\":\"2\"}"), MyShopActivity.class);
        waitFor(() -> "张三车行".equals(((TextView) shop.findViewById(R.id.tv_company_name)).getText().toString()));
        assertEquals("线上交易：2笔", ((TextView) shop.findViewById(R.id.tv_deal_count)).getText().toString());
        assertEquals("成交车辆：2台", ((TextView) shop.findViewById(R.id.tv_car_count)).getText().toString());
        final ListView cars = ((SwipeRefreshListView) shop.findViewById(R.id.listview)).getScrollView();
        waitFor(() -> rows(cars) == 2);
        cars.performItemClick(null, cars.getHeaderViewsCount(), 0); // a car opens its page
        assertTrue(((com.tordavex.car.home.model.BrowerEntity) next(shop, com.tordavex.car.home.ui.BrowerActivity.class).getIntent()
                .getSerializableExtra("data")).getUrl().startsWith("carsource/carsourcedetail?id="));

        click(shop, R.id.iv_collect);
        waitToast("关注成功");
        click(shop, R.id.iv_praise);
        waitToast("点赞成功");
        assertEquals(2, Store.where("shoplike", "company_id", owner.str("uid")).size());

        // report the shop from its "more" menu
        click(shop, R.id.iv_more);
        dialogWith(R.id.rl_jubao).findViewById(R.id.rl_jubao).performClick();
        final ReportActivity report = next(shop, ReportActivity.class);
        final GridView reasons = report.findViewById(R.id.report_user_grid);
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 3);
        click(report, R.id.submit);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        // the box for a reason of one's own shows under 其他 only
        View box = report.findViewById(R.id.report_question);
        assertFalse(box.isShown());
        reasons.performItemClick(null, 2, 2);
        assertTrue(box.isShown());
        reasons.performItemClick(null, 1, 1);
        assertFalse(box.isShown());
        click(report, R.id.submit);
        waitToast("举报成功");
        assertTrue(report.isFinishing());
        assertEquals("欺诈行为", Store.find("report", "link_id", owner.str("uid")).str("report_text"));
    }

    /** The owner's shop, from the Mine menu. */
    private static MyShopActivity myShop() {
        final MyShopActivity shop = next(fromMine("我的店铺"), MyShopActivity.class);
        waitFor(() -> "张三车行".equals(((TextView) shop.findViewById(R.id.tv_company_name)).getText().toString()));
        return shop;
    }

    /** The owner edits the shop from its "more" menu; the address may not be left empty. */
    @Test
    public void ownerEditsTheShop() {
        loginAs(owner);
        MyShopActivity shop = myShop();
        click(shop, R.id.iv_more);
        dialogWith(R.id.rl_edit).findViewById(R.id.rl_edit).performClick();
        final com.tordavex.car.shop.ui.EditShopActivity edit = next(shop, com.tordavex.car.shop.ui.EditShopActivity.class);
        waitFor(() -> "张三车行".equals(((TextView) edit.findViewById(R.id.company_name)).getText().toString()));
        click(edit, R.id.txt_save);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("shop_address"));
        ((EditText) edit.findViewById(R.id.company_address)).setText("丰台区汽车城8号");
        ((EditText) edit.findViewById(R.id.shop_des)).setText("平行进口车专营");
        click(edit, R.id.txt_save);
        waitFor(edit::isFinishing);
        returnTo(shop, edit);
        waitFor(() -> "丰台区汽车城8号".equals(((TextView) shop.findViewById(R.id.tv_company_address)).getText().toString()));
        assertEquals("平行进口车专营", owner.str("shop_brief"));
    }

    /** The owner adds two contacts, a wrong phone is refused, one is renamed and the other deleted. */
    @Test
    public void ownerManagesContacts() {
        loginAs(owner);
        MyShopActivity shop = myShop();
        click(shop, R.id.tv_people);
        ContactsActivity contacts = next(shop, ContactsActivity.class);
        final ListView list = ((SwipeRefreshListView) contacts.findViewById(R.id.listview)).getScrollView();

        click(contacts, R.id.tv_add);
        contactPopup("", "13700000001");
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        contactPopup("王五", "13700000001");
        waitFor(() -> rows(list) == 1);
        click(contacts, R.id.tv_add);
        contactPopup("赵六", "13700000002");
        waitFor(() -> rows(list) == 2);
        assertEquals("赵六", name(list, 0));

        list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).findViewById(R.id.iv_edit).performClick();
        assertEquals("王五", ((EditText) dialogWith(R.id.et_linkname).findViewById(R.id.et_linkname)).getText().toString());
        contactPopup("王小五", "13700000001");
        waitFor(() -> "王小五".equals(name(list, 1)));

        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.iv_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("王小五", name(list, 0));
        assertTrue(Store.find("linkman", "link_uname", "赵六") == null);
    }

    /** From the owner's car-source list, scan the PC's login QR code and confirm the login. */
    @Test
    public void ownerScansThePcLoginCode() throws Exception {
        call(owner, "api/Carsource/publishCarSource", "brand_id", "1", "series_id", "11", "car_name", "奥迪A4L 2019款",
                "color_appearance", "白色", "valid_time_type", "1", "source_area_id", "1");
        loginAs(owner);
        MyShopActivity shop = myShop();
        click(shop, R.id.tv_source_list);
        SourceListActivity sources = next(shop, SourceListActivity.class);
        final ListView list = ((SwipeRefreshListView) sources.findViewById(R.id.listview)).getScrollView();
        waitFor(() -> rows(list) == 1);

        click(sources, R.id.scaning);
        CaptureActivity capture = next(sources, CaptureActivity.class);
        // the camera hands over a picture of the code the PC shows
        String code = "pc-login-20261217";
        BitMatrix m = new QRCodeWriter().encode(DES.encrypt(code), BarcodeFormat.QR_CODE, 240, 240);
        Bitmap photo = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) photo.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", photo));
        ScanningFinishActivity confirm = next(capture, ScanningFinishActivity.class);
        click(confirm, R.id.submit);
        waitToast("登录成功");
        assertEquals(code, Store.list("scanlogin").get(0).str("code_sign"));
    }

    /** A reason typed under 其他 stays out of the report once a listed reason is picked instead. */
    @Test
    public void aListedReasonPickedAfterTypingUnderOtherIsTheOneReported() {
        loginAs(certifiedUser("13900000002", "李四"));
        final MyShopActivity shop = next(fromPage("carsource/carsourcelist", "gotoShop",
                "{\"shopID\":\"" + owner.str("uid") + "\",\"source_type\":\"2\"}"), MyShopActivity.class);
        waitFor(() -> "张三车行".equals(((TextView) shop.findViewById(R.id.tv_company_name)).getText().toString()));
        click(shop, R.id.iv_more);
        dialogWith(R.id.rl_jubao).findViewById(R.id.rl_jubao).performClick();
        final ReportActivity report = next(shop, ReportActivity.class);
        final GridView reasons = report.findViewById(R.id.report_user_grid);
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 3);
        reasons.performItemClick(null, 2, 2);
        ((EditText) report.findViewById(R.id.report_question)).setText("店铺地址不存在");
        reasons.performItemClick(null, 0, 0);
        click(report, R.id.submit);
        waitToast("举报成功");
        assertEquals("虚假信息", Store.find("report", "link_id", owner.str("uid")).str("report_text"));
    }
}
