package com.tordavex.car.orderFinance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.orderFinance.ui.DApplyActivity;
import com.tordavex.car.orderFinance.ui.DApplyExtension;
import com.tordavex.car.orderFinance.ui.DCarAddActivity;
import com.tordavex.car.orderFinance.ui.DCarListActivity;
import com.tordavex.car.orderFinance.ui.DExtensionSettlementList;
import com.mylhyl.crlayout.SwipeRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.tapRow;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.answer;
import static com.tordavex.car.warehouseFinance.WareFinanceTest.back;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 订单融: apply with supplier, priced cars, deposit and papers; then apply for an extension and
 * cancel it from the extension bill list.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFinanceTest {

    @Test
    public void applyThenExtendThenCancelExtensionFromList() throws Exception {
        Rec me = CarFlow.signIn("13944440001", 1, 1).set("vocation", 1).set("company_name", "星耀汽车");
        final Rec mate = standin.Accounts.create("13944440009", "123456").set("uname", "赵共还").set("company_name", "星耀汽车");
        final DApplyActivity apply = Robolectric.buildActivity(DApplyActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DApplyActivity.class)).setup().get();
        CarFlow.settle();
        click(apply, R.id.submit);
        assertEquals("请选择供应商", ShadowToast.getTextOfLatestToast());

        click(apply, R.id.tv_provider);
        Activity provider = next(apply);
        click(provider, R.id.tv_submit);
        assertEquals("请输入供应商名称", ShadowToast.getTextOfLatestToast());
        ((EditText) provider.findViewById(R.id.et_provider)).setText("星辉汽车贸易");
        click(provider, R.id.tv_submit);
        back(apply, provider);

        click(apply, R.id.tv_car_info);
        DCarListActivity cars = next(apply);
        click(cars, R.id.tv_add_car);
        DCarAddActivity add = next(cars);
        click(add, R.id.rl_car_model);
        Activity rules = next(add);
        tapRow(rules, R.id.listview, "中规车");
        Activity brand = next(rules);
        tapRow(brand, R.id.world_listview, "宝马");
        Activity series = next(brand);
        tapRow(series, R.id.listview, "宝马5系");
        tapRow(next(series), R.id.listview, "530Li");
        click(add, R.id.rl_car_appear);
        Activity appear = next(add);
        tapRow(appear, R.id.listview, "白色");
        tapRow(next(appear), R.id.listview, "米色");
        ((EditText) add.findViewById(R.id.et_car_input)).setText("2");
        ((EditText) add.findViewById(R.id.et_car_price)).setText("300000");
        click(add, R.id.tv_submit);
        back(cars, add);
        // with a car listed, 添加车辆 goes with the empty state
        View carsShown = cars.getWindow().getDecorView();
        assertTrue(!CarFlow.offered(carsShown.findViewById(R.id.tv_add_car)) && CarFlow.offered(carsShown.findViewById(R.id.tv_add_continue)));
        // the row's 合同单价 is the unit price, not price times count
        ListView carRows = (ListView) cars.findViewById(R.id.listview);
        assertTrue(CarFlow.shows(carRows.getAdapter().getView(0, null, carRows), "合同单价：300,000.00元"));
        click(cars, R.id.tv_sure);
        back(apply, cars);

        // 保证金占未付款的比例与待付款
        EditText deposit = (EditText) apply.findViewById(R.id.et_deposit_money);
        deposit.requestFocus();
        deposit.setText("60000");
        assertEquals("10", ((TextView) apply.findViewById(R.id.et_deposit_point)).getText().toString());
        assertTrue(((TextView) apply.findViewById(R.id.tv_to_money)).getText().toString().replace(",", "").startsWith("540000"));

        click(apply, R.id.rl_capital);
        Activity capital = next(apply);
        tapRow(capital, R.id.listview, "东方融资租赁");
        back(apply, capital);
        // 采购合同、手续承诺函：上传照片的页面
        click(apply, R.id.tv_purchase_contract);
        upload(apply);
        click(apply, R.id.tv_formaties_proof);
        upload(apply);
        click(apply, R.id.submit);
        assertEquals("请填写物流运单", ShadowToast.getTextOfLatestToast());

        // 物流：起止城市得出运费（天津→北京 800 元一台，两台）
        click(apply, R.id.tv_logistics_info);
        final Activity logistics = next(apply);
        click(logistics, R.id.start_place);
        city(logistics, "天津", "天津市");
        click(logistics, R.id.end_place);
        city(logistics, "北京", "北京市");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1600元".equals(((TextView) logistics.findViewById(R.id.car_price)).getText().toString());
            }
        });
        click(logistics, R.id.start_date);
        CarFlow.confirmPicker();
        ((EditText) logistics.findViewById(R.id.start_contact)).setText("王五");
        ((EditText) logistics.findViewById(R.id.start_phone)).setText("13944440002");
        ((EditText) logistics.findViewById(R.id.start_detail_address)).setText("天津市滨海新区港口路1号");
        click(logistics, R.id.txt_submit);
        back(apply, logistics);

        // 共同还款人：同公司的用户
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(apply, R.id.rl_common_person);
                return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
            }
        });
        android.view.View people = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(tap(people, "赵共还 13944440009"));
        assertEquals("赵共还", ((TextView) apply.findViewById(R.id.tv_choose)).getText().toString());

        click(apply, R.id.submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "订单融已申请".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        Rec order = Store.list("ddb").get(0);
        assertEquals("540000", order.str("money"));
        assertEquals("星辉汽车贸易", order.str("company_name"));
        assertEquals(mate.str("uid"), order.str("borrow_uid"));
        assertEquals("北京顺义监管仓", order.str("warehouse_name"));
        assertEquals(1, ((java.util.List<?>) ((Rec) order.get("procurement_info")).get("info")).size());
        assertEquals("1600", Store.find("transport", "order_id", order.num("id")).str("transport_price"));

        // 申请展期, then cancel it from the extension bills
        DApplyExtension extension = Robolectric.buildActivity(DApplyExtension.class,
                new Intent(apply, DApplyExtension.class).putExtra("order_id", order.str("id"))).setup().get();
        final TextView num = (TextView) extension.findViewById(R.id.extension_info_num);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return num.getText().toString().contains("DDB");
            }
        });
        click(extension, R.id.rl_bottom);
        final Rec[] made = new Rec[1];
        final String orderId = order.str("id");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Rec b : Store.where("bill", "order_id", orderId)) if (b.is("kind", "ddb")) made[0] = b;
                return made[0] != null;
            }
        });
        final Rec bill = made[0];
        assertEquals(2, bill.num("type"));

        // signed, so the bill list offers its actions
        OrderCareTest.sign(me, orderId);
        DExtensionSettlementList list = Robolectric.buildActivity(DExtensionSettlementList.class).setup().get();
        final ListView rows = ((SwipeRefreshListView) list.findViewById(R.id.listview_settlement)).getScrollView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, bill.str("bill_number")) >= 0;
            }
        });
        int at = CarFlow.rowWith(rows, bill.str("bill_number"));
        rows.getAdapter().getView(at, null, rows).findViewById(R.id.cancle_repayment).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bill.num("status") == 4;
            }
        });
        // the 全部 tab reloads: the cancelled bill offers neither 取消展期 nor 确认还款
        final ListView all = ((SwipeRefreshListView) list.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.listview_settlement)).getScrollView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int at = CarFlow.rowWith(all, bill.str("bill_number"));
                return at >= 0 && CarFlow.shows(all.getAdapter().getView(at, null, all), "已取消");
            }
        });
        View cancelled = all.getAdapter().getView(CarFlow.rowWith(all, bill.str("bill_number")), null, all);
        assertTrue(!CarFlow.offered(cancelled.findViewById(R.id.cancle_repayment)) && !CarFlow.offered(cancelled.findViewById(R.id.confirm_repayment)));
    }

    /** The photo screen that host opened: one photo picked, uploaded and handed back */
    static void upload(Activity host) throws Exception {
        final Activity photos = next(host);
        OrderCareTest.pickPhoto(photos, R.id.gridView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(photos, R.id.tv_submit);
                return photos.isFinishing();
            }
        });
        back(host, photos);
    }

    /** Taps text as a finger does: the nearest view around it that takes clicks gets the click */
    static boolean tap(android.view.View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            for (android.view.View p = v; p != null; p = p.getParent() instanceof android.view.View ? (android.view.View) p.getParent() : null) {
                if (p.hasOnClickListeners()) return p.performClick();
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (tap(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Picks province and city on AreaActivity (from opened it); the city comes back over EventBus */
    static void city(Activity from, String province, String city) throws Exception {
        Activity area = next(from);
        tapRow(area, R.id.listview, province);
        tapRow(next(area), R.id.listview, city);
    }

    /** The page a tab's WebView was sent to, as the stand-in serves it */
    static String page(String url) throws Exception {
        String path = url.substring(url.indexOf("/index.php/"));
        java.net.URLConnection c = new java.net.URL(standin.ApiServer.baseUrl() + path).openConnection();
        return new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** The order home's search, on its supplier tab, with a Chinese word */
    @Test
    public void searchBySupplierNameFindsTheOrder() throws Exception {
        CarFlow.signIn("13944440006", 1, 1);
        String id = com.tordavex.car.warehouseFinance.WareFinanceTest.post("dapi/Order/submitDdbOrder", "company_name", "奔驰之星汽车贸易",
                "contract_money", "300000", "pay_money", "100000", "captial_id", "1",
                "car_info", "[{\"model_name\":\"奔驰 E300L\",\"total\":\"1\",\"unit_car_price\":\"300000\"}]")
                .getJSONObject("data").getString("id");
        com.tordavex.car.orderFinance.ui.DHomeActivity home = Robolectric.buildActivity(com.tordavex.car.orderFinance.ui.DHomeActivity.class).setup().get();
        click(home, R.id.tv_search);
        android.support.v4.app.FragmentActivity search = next(home);
        android.widget.RadioGroup tabs = (android.widget.RadioGroup) search.findViewById(R.id.rg_search);
        assertEquals("供应商", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(2).performClick();
        EditText keyword = (EditText) search.findViewById(R.id.et_keyward_input);
        keyword.setText("奔驰");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        String url = null;
        for (android.support.v4.app.Fragment f : search.getSupportFragmentManager().getFragments()) {
            String loaded = shadowOf(((com.tordavex.car.base.WebViewFragment) f).webview).getLastLoadedUrl();
            if (loaded != null && loaded.contains("supplier=")) url = loaded;
        }
        String shown = page(url);
        assertTrue(shown, shown.contains(Store.get("ddb", id).str("order_number")));
    }

    /** An online trade order waiting for its balance, bought on order finance: the signed contract's image is the purchase contract */
    @Test
    public void onlineOrderTurnsIntoOrderFinanceWithItsContract() throws Exception {
        standin.ApiServer.start();
        Rec seller = com.tordavex.car.tradingonline.TradeSupport.certifiedUser("13944440007", "孙卖");
        Rec buyer = com.tordavex.car.tradingonline.TradeSupport.certifiedUser("13944440008", "周买");
        String source = com.tordavex.car.tradingonline.TradeSupport.call(seller, "api/Carsource/publishCarSource", "brand_id", "1", "series_id", "11",
                "model_id", "111", "car_name", "奥迪A4L 2019款", "color_appearance", "白色", "color_interior", "黑色", "valid_time_type", "1",
                "source_area_id", "1", "model_price", "30.18", "count_num", "5").str("id");
        String id = com.tordavex.car.tradingonline.TradeSupport.call(buyer, "api/Olorder/submitOlorder", "row_id", source, "order_type", "1",
                "sale_money", "290000", "total", "1", "buyer_amount", "10000", "model_name", "奥迪A4L 2019款", "dest_city_id", "101",
                "loan_type", "1").str("id");
        com.tordavex.car.tradingonline.TradeSupport.call(seller, "api/Olorder/seller_receipt", "order_id", id);
        com.tordavex.car.tradingonline.TradeSupport.call(seller, "api/Olorder/sellercompleteorder", "order_id", id, "seller_amount", "10000",
                "seller_account_id", "0", "dept_province_id", "1", "dept_city_id", "101", "dept_addr", "丰台区", "dept_contact", "孙卖", "dept_contact_phone", "13944440007");
        for (String step : new String[]{"submitsignature", "signCon"}) {
            com.tordavex.car.tradingonline.TradeSupport.call(buyer, "api/Olorder/" + step, "order_id", id);
            com.tordavex.car.tradingonline.TradeSupport.call(seller, "api/Olorder/" + step, "order_id", id);
        }
        // 定金付清、车辆发运后平台把订单推进到待付尾款（9）
        Store.get("olorder", id).set("status", 9);
        com.tordavex.car.tradingonline.TradeSupport.loginAs(buyer);
        final Activity detail = Robolectric.buildActivity(com.tordavex.car.tradingonline.ui.TransactionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.tordavex.car.tradingonline.ui.TransactionDetailActivity.class).putExtra("order_id", id)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "申请订单融".equals(((TextView) detail.findViewById(R.id.tv_menu_right)).getText().toString());
            }
        });
        click(detail, R.id.tv_menu_right);
        final DApplyActivity apply = next(detail);
        final String[] shown = new String[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(apply, R.id.tv_purchase_contract);
                shown[0] = shadowOf(apply).getNextStartedActivity().getStringExtra("params");
                return shown[0] != null;
            }
        });
        String contract = shown[0];
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(standin.ApiServer.baseUrl()
                + contract.substring(contract.indexOf("/index.php/"))).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("image/png", c.getContentType());
    }

    @Test
    public void depositAtOrAboveUnpaidIsTrimmed() throws Exception {
        CarFlow.signIn("13944440003", 1, 1);
        DApplyActivity apply = Robolectric.buildActivity(DApplyActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DApplyActivity.class)).setup().get();
        click(apply, R.id.tv_car_info);
        answer(apply, new Intent().putExtra("json", "[{\"count\":\"2\",\"price\":\"40000\"}]"));
        EditText deposit = (EditText) apply.findViewById(R.id.et_deposit_money);
        deposit.requestFocus();
        deposit.setText("90000");
        assertEquals("9000", deposit.getText().toString());
        assertEquals("11", ((TextView) apply.findViewById(R.id.et_deposit_point)).getText().toString());
    }

    @Test
    public void backKeyWithCarsStaysForTheSavePrompt() throws Exception {
        CarFlow.signIn("13944440006", 1, 1);
        DApplyActivity apply = Robolectric.buildActivity(DApplyActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DApplyActivity.class)).setup().get();
        click(apply, R.id.tv_car_info);
        answer(apply, new Intent().putExtra("json", "[{\"count\":\"2\",\"price\":\"40000\"}]"));
        apply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        apply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(!apply.isFinishing());
    }

    @Test
    public void payProofPhotosShowWithoutFormalitiesPhotos() throws Exception {
        CarFlow.signIn("13944440004", 1, 1);
        String id = com.tordavex.car.warehouseFinance.WareFinanceTest.post("dapi/Order/submitDdbOrder", "company_name", "星辉汽车贸易",
                "contract_money", "300000", "pay_money", "100000", "captial_id", "1", "pay_attach", "5,6",
                "car_info", "[{\"model_name\":\"宝马 530Li\",\"total\":\"1\",\"unit_car_price\":\"300000\"}]")
                .getJSONObject("data").getString("id");
        Activity photos = Robolectric.buildActivity(com.tordavex.car.orderFinance.ui.DPayPhoto.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordavex.car.orderFinance.ui.DPayPhoto.class).putExtra("order_id", id)).setup().get();
        final android.widget.GridView grid = (android.widget.GridView) photos.findViewById(R.id.gridView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 2;
            }
        });
    }

    @Test
    public void waybillsAreAcceptedOrRefusedFromTheirDetail() throws Exception {
        Rec me = CarFlow.signIn("13944440005", 1, 1);
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = com.tordavex.car.warehouseFinance.WareFinanceTest.post("dapi/Order/submitDdbOrder", "company_name", "星辉汽车贸易",
                    "contract_money", "300000", "pay_money", "100000", "captial_id", "1", "place_sta", "201", "place_end", "101",
                    "freight", "1500", "link_man", "王五", "link_phone", "13944440002",
                    "car_info", "[{\"model_name\":\"宝马 530Li\",\"total\":\"1\",\"unit_car_price\":\"300000\"}]")
                    .getJSONObject("data").getString("id");
            // signed: a waybill is dealt with only when no order waits for a signature
            OrderCareTest.sign(me, ids[i]);
        }
        android.support.v4.app.FragmentActivity waybills = Robolectric.buildActivity(com.tordavex.car.orderFinance.ui.WareMyWaybill.class).setup().get();
        final ListView rows = ((SwipeRefreshListView) waybills.findViewById(R.id.listview_signature)).getScrollView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter() != null && CarFlow.rowWith(rows, "上海市") >= 0 && rows.getAdapter().getCount() >= 2;
            }
        });
        for (int i = 0; i < 2; i++) {
            final Rec order = Store.get("ddb", ids[i]);
            int at = CarFlow.rowWith(rows, "YD" + order.str("order_number"));
            rows.performItemClick(rows.getAdapter().getView(at, null, rows), at, at);
            final Activity detail = next(waybills);
            final TextView freight = (TextView) detail.findViewById(R.id.yun_price);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return freight.getText().toString().startsWith("1,500");
                }
            });
            click(detail, i == 0 ? R.id.waybill_confirm : R.id.waybill_cancle);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            final String said = i == 0 ? "已接受运单报价" : "已拒绝运单";
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return said.equals(ShadowToast.getTextOfLatestToast());
                }
            });
            assertEquals(i == 0 ? 2 : -1, Store.find("transport", "order_id", order.str("id")).num("status"));
            // the detail reloads: the waybill no longer offers 拒绝运单/接受报价
            final View shown = detail.getWindow().getDecorView();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !CarFlow.offered(shown.findViewById(R.id.waybill_cancle)) && !CarFlow.offered(shown.findViewById(R.id.waybill_confirm));
                }
            });
        }
        assertEquals("已关闭", Store.get("ddb", ids[1]).str("status_name"));
        assertEquals("已签章", Store.get("ddb", ids[0]).str("status_name"));
        // 已结束 tab: the refused waybill's row offers nothing
        final ListView ended = ((SwipeRefreshListView) waybills.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.listview_signature)).getScrollView();
        final String refused = "YD" + Store.get("ddb", ids[1]).str("order_number");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(ended, refused) >= 0;
            }
        });
        View row = ended.getAdapter().getView(CarFlow.rowWith(ended, refused), null, ended);
        assertTrue(!CarFlow.offered(row.findViewById(R.id.waybill_cancle)) && !CarFlow.offered(row.findViewById(R.id.waybill_confirm)));
    }
}
