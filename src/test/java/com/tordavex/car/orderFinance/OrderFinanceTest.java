package com.tordavex.car.orderFinance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.orderFinance.model.ModelLogistics;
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

/**
 * 订单融: apply with supplier, priced cars, deposit and papers; then apply for an extension and
 * cancel it from the extension bill list.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFinanceTest {

    @Test
    public void applyThenExtendThenCancelExtensionFromList() throws Exception {
        CarFlow.signIn("13944440001", 1, 1).set("vocation", 1);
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
        click(apply, R.id.tv_purchase_contract);
        answer(apply, new Intent().putExtra("contract_id", "[{\"attachId\":\"1\",\"uploadStatus\":2}]"));
        click(apply, R.id.tv_formaties_proof);
        answer(apply, new Intent().putExtra("formalities_id", "[{\"attachId\":\"2\",\"uploadStatus\":2}]"));
        click(apply, R.id.submit);
        assertEquals("请填写物流运单", ShadowToast.getTextOfLatestToast());
        ModelLogistics logistics = new ModelLogistics();
        logistics.setPlace_sta("201");
        logistics.setPlace_end("101");
        logistics.setLink_man("王五");
        logistics.setLink_phone("13944440002");
        click(apply, R.id.tv_logistics_info);
        answer(apply, new Intent().putExtra("logistics", logistics));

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
        CarFlow.signIn("13944440005", 1, 1);
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = com.tordavex.car.warehouseFinance.WareFinanceTest.post("dapi/Order/submitDdbOrder", "company_name", "星辉汽车贸易",
                    "contract_money", "300000", "pay_money", "100000", "captial_id", "1", "place_sta", "201", "place_end", "101",
                    "freight", "1500", "link_man", "王五", "link_phone", "13944440002",
                    "car_info", "[{\"model_name\":\"宝马 530Li\",\"total\":\"1\",\"unit_car_price\":\"300000\"}]")
                    .getJSONObject("data").getString("id");
        }
        Activity waybills = Robolectric.buildActivity(com.tordavex.car.orderFinance.ui.WareMyWaybill.class).setup().get();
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
        }
        assertEquals("已关闭", Store.get("ddb", ids[1]).str("status_name"));
        assertEquals(1, Store.get("ddb", ids[0]).num("status"));
    }
}
