package com.tordavex.car.authentication;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.ui.AddBankCardActivity;
import com.tordavex.car.authentication.ui.BankBrandActivity;
import com.tordavex.car.authentication.ui.CompanyBankCardActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.carsource.CarFlow;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.rowWith;
import static com.tordavex.car.carsource.CarFlow.signIn;
import static com.tordavex.car.carsource.CarFlow.tapRow;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company bank cards: add two through the add screen (bank and area pickers) and see them listed */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Test
    public void addCardsAndListThem() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        signIn("13900002222", 1, 1);
        Quareto.getMy().setCompany_name("甲公司");
        ActivityController<CompanyBankCardActivity> list = Robolectric.buildActivity(CompanyBankCardActivity.class).setup();
        addCard(list.get(), "", "工商");
        waitFor(() -> "请输入账户名".equals(ShadowToast.getTextOfLatestToast()));
        list.get().onBackPressed();
        addCard(list.get(), "甲公司", "中国工商银行");
        addCard(list.get(), "甲公司", "中国建设银行");
        assertEquals(2, Store.where("bankcard", "uid", Quareto.getMy().getUid()).size());
        // 列表重新取回两张卡
        final ListView lv = findList(list.get().findViewById(R.id.listview_settlement));
        waitFor(() -> lv.getAdapter() != null && rowWith(lv, "中国建设银行") >= 0 && rowWith(lv, "中国工商银行") >= 0);
    }

    /** The user leaves the add screen before the bind reply comes: the reply shows no popup on it */
    @Test
    public void backBeforeTheBindReply() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        signIn("13900002233", 1, 1);
        Quareto.getMy().setCompany_name("甲公司");
        CompanyBankCardActivity list = Robolectric.buildActivity(CompanyBankCardActivity.class).setup().get();
        AddBankCardActivity add = fill(list, "甲公司", "中国工商银行");
        add.findViewById(R.id.submit).performClick();
        add.onBackPressed();
        waitFor(() -> Store.list("bankcard").size() == 1);
        CarFlow.settle();
        assertTrue(add.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ApplySuccessPopup);
    }

    static ListView findList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Opens the add screen from the list, fills it and submits */
    static void addCard(CompanyBankCardActivity list, String name, String bank) throws Exception {
        AddBankCardActivity add = fill(list, name, bank);
        final int before = Store.list("bankcard").size();
        add.findViewById(R.id.submit).performClick();
        if (name.isEmpty()) return;
        waitFor(() -> Store.list("bankcard").size() > before);
        shadowOf(list).receiveResult(new android.content.Intent(list, AddBankCardActivity.class), Activity.RESULT_OK, null);
    }

    /** Opens the add screen from the list and fills it (no bank or area when the name is empty) */
    static AddBankCardActivity fill(CompanyBankCardActivity list, String name, String bank) throws Exception {
        list.findViewById(R.id.tv_right).performClick();
        AddBankCardActivity add = next(list);
        ((EditText) add.findViewById(R.id.acount_name)).setText(name);
        ((EditText) add.findViewById(R.id.bank_num)).setText("6222020200112233");
        if (name.isEmpty()) {
            return add;
        }
        add.findViewById(R.id.open_bank).performClick();
        BankBrandActivity banks = next(add);
        tapRow(banks, R.id.world_listview, bank);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        add.findViewById(R.id.bank_area).performClick();
        Activity area = next(add);
        tapRow(area, R.id.listview, "北京");
        Activity city = next(area);
        tapRow(city, R.id.listview, "北京市");
        ((EditText) add.findViewById(R.id.zhi_name)).setText("朝阳支行");
        return add;
    }
}
