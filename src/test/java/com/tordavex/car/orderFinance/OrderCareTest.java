package com.tordavex.car.orderFinance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.WebViewFragment;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.orderFinance.ui.DHomeActivity;
import com.mylhyl.crlayout.SwipeRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import standin.Accounts;
import standin.ApiServer;
import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.post;
import static org.junit.Assert.assertEquals;
import static com.tordavex.car.carsource.CarFlow.offered;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 订单融 screens that the order list page opens through its JS bridge (DHomeActivity is where they
 * start): abnormal cars, reminding the signer, adding a deposit, completing an order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCareTest {

    /** Opens the order-finance home and calls a bridge method as its page does */
    static DHomeActivity bridge(DHomeActivity home, String method, String json) throws Exception {
        if (home == null) home = Robolectric.buildActivity(DHomeActivity.class).setup().get();
        WebView web = null;
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebViewFragment) web = ((WebViewFragment) f).webview;
        }
        Object bridge = shadowOf(web).getJavascriptInterface("bridge");
        bridge.getClass().getMethod(method, String.class).invoke(bridge, json);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** An order with count cars, made as DApplyActivity posts it */
    static String order(int count) throws Exception {
        return post("dapi/Order/submitDdbOrder", "company_name", "星辉汽车贸易", "contract_money", "600000", "pay_money", "100000",
                "captial_id", "1", "car_info", "[{\"model_name\":\"宝马 530Li\",\"total\":\"" + count + "\",\"unit_car_price\":\"300000\"}]")
                .getJSONObject("data").getString("id");
    }

    static void sign(Rec me, String order) throws Exception {
        post("kapi/Orderesign/sendCodeSms");
        assertEquals(1, post("dapi/Order/finishSignature", "order_id", order, "code", Accounts.lastCode(me.str("phone"))).getInt("status"));
    }

    static void toast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    static ListView rows(Activity a, int id) throws Exception {
        final ListView rows = ((SwipeRefreshListView) a.findViewById(id)).getScrollView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter() != null && rows.getAdapter().getCount() > 0;
            }
        });
        return rows;
    }

    static Rec badCar(String order, int car, String remark) {
        return Store.add("badcar", new Rec().set("order_id", order).set("car_id", car).set("ed", "2.0T").set("pd", "2024-05").set("status", 0)
                .set("badcar", Arrays.asList(new Rec().set("attach_url", ApiServer.baseUrl() + "/static/B0B0B0.png").set("remark", remark))));
    }

    @Test
    public void abnormalCarsAreConfirmedOrRefused() throws Exception {
        Rec me = CarFlow.signIn("13955550001", 1, 1);
        String order = order(2);
        sign(me, order);
        final Rec scratch = badCar(order, 1, "左前门划痕"), dent = badCar(order, 2, "后保险杠凹陷");
        DHomeActivity home = bridge(null, "gotoDSeeError", "{\"orderId\":\"" + order + "\"}");
        Activity cars = next(home);
        final ListView rows = rows(cars, R.id.list_abnormal);
        String vin = Store.get("ddb", order).str("order_number");
        int at = CarFlow.rowWith(rows, vin + "0001");
        View row = rows.getAdapter().getView(at, null, rows);
        row.findViewById(R.id.car_photo).performClick();
        PopupWindow photos = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("左前门划痕", ((TextView) photos.getContentView().findViewById(R.id.abnormal_info)).getText().toString());

        row.findViewById(R.id.confirm_abnormal).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        toast("已确认异常");
        rows.getAdapter().getView(CarFlow.rowWith(rows, vin + "0002"), null, rows).findViewById(R.id.refuse_abnormal).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("已拒绝异常，请重新完善资料");
        // the list reloads on the refresh broadcast
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "已确认异常") >= 0 && CarFlow.rowWith(rows, "已拒绝异常") >= 0;
            }
        });
        assertEquals(1, scratch.num("status"));
        assertEquals(2, dent.num("status"));
    }

    @Test
    public void abnormalCarRules() throws Exception {
        Rec me = CarFlow.signIn("13955550002", 1, 1);
        String unsigned = order(1);
        Rec bad = badCar(unsigned, 1, "划痕");
        // an order still waiting for its signature: the confirm/refuse bar is hidden
        Activity cars = next(bridge(null, "gotoDSeeError", "{\"orderId\":\"" + unsigned + "\"}"));
        final ListView rows = rows(cars, R.id.list_abnormal);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View bar = rows.getAdapter().getView(0, null, rows).findViewById(R.id.isDisplay);
                return bar != null && bar.getVisibility() == View.GONE;
            }
        });
        assertTrue(!offered(rows.getAdapter().getView(0, null, rows).findViewById(R.id.confirm_abnormal))
                && !offered(rows.getAdapter().getView(0, null, rows).findViewById(R.id.refuse_abnormal)));
        // signed, the screen opened again offers the bar; a car already dealt with can't be dealt with again
        sign(me, unsigned);
        post("dapi/Order/dealBadCar", "order_car_id", bad.str("id"), "deal_type", "1");
        final ListView again = rows(next(bridge(null, "gotoDSeeError", "{\"orderId\":\"" + unsigned + "\"}")), R.id.list_abnormal);
        waitFor(() -> offered(again.getAdapter().getView(0, null, again).findViewById(R.id.confirm_abnormal)));
        again.getAdapter().getView(0, null, again).findViewById(R.id.confirm_abnormal).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        toast("该车辆异常已处理");
    }

    /** Picks a new PNG in the photo grid's image picker and lets it upload */
    public static void pickPhoto(Activity a, int gridId) throws Exception {
        android.widget.GridView grid = (android.widget.GridView) a.findViewById(gridId);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_grida_image).performClick();
        android.content.Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        java.io.File png = java.io.File.createTempFile("proof", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        me.nereo.multi_image_selector.bean.Image img = new me.nereo.multi_image_selector.bean.Image();
        img.setPath(png.getAbsolutePath());
        java.util.ArrayList<me.nereo.multi_image_selector.bean.Image> picked = new java.util.ArrayList<>();
        picked.add(img);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().putExtra("select_service_result", picked));
    }

    @Test
    public void depositIsAddedThenTheOrderCompleted() throws Exception {
        CarFlow.signIn("13955550003", 1, 1);
        final String order = order(1);
        DHomeActivity home = bridge(null, "gotoDAdditionalMargin", "{\"orderId\":\"" + order + "\"}");
        final Activity deposit = next(home);
        CarFlow.settle();
        click(deposit, R.id.tv_submit);
        assertEquals("请输入保证金流水号", ShadowToast.getTextOfLatestToast());
        ((EditText) deposit.findViewById(R.id.et_deposit_count)).setText("LS20240001");
        click(deposit, R.id.tv_deposit_time);
        CarFlow.confirmPicker();
        ((EditText) deposit.findViewById(R.id.et_deposit_money)).setText("50000");
        ((EditText) deposit.findViewById(R.id.et_deposit_bank)).setText("6222000011115555");
        ((EditText) deposit.findViewById(R.id.et_deposit_bankname)).setText("星辉汽车贸易");
        click(deposit, R.id.tv_submit);
        assertEquals("请上传保证金凭证照片", ShadowToast.getTextOfLatestToast());
        pickPhoto(deposit, R.id.gridView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // as a user, tap only while submit is enabled (it is off while the post runs)
                if (!deposit.isFinishing() && deposit.findViewById(R.id.tv_submit).isEnabled()) click(deposit, R.id.tv_submit);
                return deposit.isFinishing();
            }
        });
        toast("保证金已提交，等待审核");
        assertEquals("50000", Store.find("deposit", "order_id", order).str("pay_amount"));

        // a second visit shows what was paid
        final Activity again = next(bridge(home, "gotoDAdditionalMargin", "{\"orderId\":\"" + order + "\"}"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "LS20240001".equals(((TextView) again.findViewById(R.id.et_deposit_count)).getText().toString());
            }
        });

        // 完善信息: the deposit now comes with the order, so the papers can be sent again
        final Activity complete = next(bridge(home, "gotoDPerfectinformation", "{\"orderId\":\"" + order + "\"}"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已上传".equals(((TextView) complete.findViewById(R.id.tv_deposit_proof)).getText().toString());
            }
        });
        // the order's title and amounts are shown, not sent: they take no cursor to be typed in
        assertEquals("100000", ((TextView) complete.findViewById(R.id.et_has_pay_money)).getText().toString());
        for (int id : new int[]{R.id.tv_order_simple, R.id.et_has_pay_money, R.id.et_deposit_money, R.id.et_deposit_point}) {
            assertTrue(!complete.findViewById(id).requestFocus());
        }
        click(complete, R.id.submit);
        toast("资料已提交");
        assertTrue(complete.isFinishing());
        assertEquals(1, Store.where("deposit", "order_id", order).size());
    }

    @Test
    public void signerIsShownAndReminded() throws Exception {
        Rec me = CarFlow.signIn("13955550004", 1, 1).set("company_name", "星辉汽车贸易");
        Accounts.create("13955550005", "123456").set("company_name", "星辉汽车贸易").set("sign_status", 1).set("uname", "张签章");
        String order = order(1);
        final Activity contact = next(bridge(null, "gotoDSign", "{\"orderId\":\"" + order + "\",\"type\":\"2\"}"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) contact.findViewById(R.id.user_info)).getText().toString().contains("张签章（139****0005)");
            }
        });
        click(contact, R.id.remind_person);
        toast("已提醒签章人");
        assertEquals("13955550005", Store.find("remind", "uid", me.str("uid")).str("phone"));
    }

    @Test
    public void completingAndRemindingRules() throws Exception {
        Rec me = CarFlow.signIn("13955550006", 1, 1).set("sign_status", 1);
        String order = order(1);
        // no deposit on the order yet
        Activity complete = next(bridge(null, "gotoDPerfectinformation", "{\"orderId\":\"" + order + "\"}"));
        CarFlow.settle();
        click(complete, R.id.submit);
        assertEquals("请先完善资料", ShadowToast.getTextOfLatestToast());
        // a signed order needs no reminder
        sign(me, order);
        Activity contact = next(bridge(null, "gotoDSign", "{\"orderId\":\"" + order + "\",\"type\":\"2\"}"));
        CarFlow.settle();
        click(contact, R.id.remind_person);
        toast("已签章，无需提醒");
    }

    @Test
    public void inspectionPhotosOfACar() throws Exception {
        CarFlow.signIn("13955550007", 1, 1);
        // the warehouse's inspectors upload them; one is of an inventory-finance car with the same id
        for (String type : new String[]{"1", "1", "2"}) {
            Store.add("carphoto", new Rec().set("car_id", "DDB-7").set("order_type", type).set("attach_url", ApiServer.baseUrl() + "/static/B0B0B0.png"));
        }
        final Activity photos = next(bridge(null, "gotoDVehicleCarPhoto", "{\"car_id\":\"DDB-7\"}"));
        final android.widget.GridView grid = (android.widget.GridView) photos.findViewById(R.id.photo_gv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 2;
            }
        });
    }
}
