package com.tordavex.car.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.wallet.ui.AddBankTypeActivity;
import com.tordavex.car.wallet.ui.AddCompanyBankActivity;
import com.tordavex.car.wallet.ui.AddPersonBankActivity;
import com.tordavex.car.wallet.ui.BankCardManagerActivity;
import com.tordavex.car.wallet.ui.MyForwardActivity;
import com.tordavex.car.wallet.ui.MyWalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.Rec;
import standin.Store;

import static com.tordavex.car.tradingonline.TradeSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet: bank cards (bind, default, unbind), balance and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() throws Exception {
        server();
    }

    /** From the card manager, add a personal card (bank and city picked on their screens). */
    private AddBankTypeActivity type;

    private AddPersonBankActivity fillCard(BankCardManagerActivity manager, String number) {
        click(manager, R.id.iv_add_bank);
        type = next(manager, AddBankTypeActivity.class);
        click(type, R.id.rl_per_bank);
        final AddPersonBankActivity add = next(type, AddPersonBankActivity.class);
        waitFor(() -> "张三".equals(((TextView) add.findViewById(R.id.tv_user_name)).getText().toString()));
        ((EditText) add.findViewById(R.id.et_bank_number)).setText(number);
        click(add, R.id.rl_bank_open_name);
        pickBank(add);
        click(add, R.id.rl_bank_open_area);
        pickCity(add);
        waitFor(() -> ((TextView) add.findViewById(R.id.tv_bank_open_area)).getText().length() > 0);
        ((EditText) add.findViewById(R.id.et_bank_zhihang)).setText("中关村支行");
        ((EditText) add.findViewById(R.id.et_bank_phone)).setText("13800000001");
        click(add, R.id.tv_submit);
        return add;
    }

    private void bindCard(BankCardManagerActivity manager, String number) {
        final AddPersonBankActivity add = fillCard(manager, number);
        waitFor(add::isFinishing);
        returnTo(type, add);
        returnTo(manager, type);
    }

    @Test
    public void bindTwoCardsMoveTheDefaultAndUnbindOne() {
        loginAs(certifiedUser("13800000001", "张三"));
        BankCardManagerActivity manager = next(fromMine("银行卡管理"), BankCardManagerActivity.class);
        bindCard(manager, "6222000011112222");
        bindCard(manager, "6222000033334444");
        final ListView list = manager.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 2);

        // the first card bound is the default; the newer one offers "设为默认"
        View newer = list.getAdapter().getView(0, null, list);
        assertEquals("6222000033334444", ((TextView) newer.findViewById(R.id.tv_bank_number)).getText().toString());
        assertEquals(View.VISIBLE, newer.findViewById(R.id.tv_default).getVisibility());
        newer.findViewById(R.id.tv_default).performClick();
        waitToast("设置成功");
        waitFor(() -> list.getAdapter().getView(0, null, list).findViewById(R.id.tv_default).getVisibility() == View.GONE);

        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("解绑成功");
        waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void aCardNumberThatIsNotOneFailsToBindAndStays() {
        loginAs(certifiedUser("13800000001", "张三"));
        BankCardManagerActivity manager = next(fromMine("银行卡管理"), BankCardManagerActivity.class);
        final AddPersonBankActivity add = fillCard(manager, "12345");
        waitFor(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                TextView title = d.isShowing() ? (TextView) d.findViewById(R.id.title) : null;
                if (title != null && "绑定失败".equals(title.getText().toString())) return true;
            }
            return false;
        });
        assertFalse(add.isFinishing());
        assertTrue(Store.where("payaccount", "uid", "1").isEmpty());
    }

    /** A company account with its ID type picked from the server's list. */
    @Test
    public void addACompanyAccount() {
        loginAs(certifiedUser("13800000001", "张三"));
        BankCardManagerActivity manager = next(fromMine("银行卡管理"), BankCardManagerActivity.class);
        click(manager, R.id.iv_add_bank);
        type = next(manager, AddBankTypeActivity.class);
        click(type, R.id.rl_com_bank);
        final AddCompanyBankActivity add = next(type, AddCompanyBankActivity.class);
        ((EditText) add.findViewById(R.id.tv_company_name)).setText("张三车行有限公司");
        click(add, R.id.rl_bank_open_name);
        pickBank(add);
        ((EditText) add.findViewById(R.id.et_bank_number)).setText("110900001234567");
        click(add, R.id.rl_bank_open_area);
        pickCity(add);
        ((EditText) add.findViewById(R.id.et_bank_zhihang)).setText("国贸支行");
        click(add, R.id.tv_submit);
        assertEquals("请选择证件类型", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(add, R.id.rl_zhengjian);
        Activity types = next(add, com.tordavex.car.wallet.ui.IDTypeCheckedActivity.class);
        final ListView typeList = types.findViewById(R.id.listview);
        waitFor(() -> typeList.getAdapter().getCount() == 3);
        typeList.performItemClick(null, 2, 2);
        assertEquals("统一社会信用代码证", ((TextView) add.findViewById(R.id.tv_zhengjian)).getText().toString());
        ((EditText) add.findViewById(R.id.et_zhengjian_hao)).setText("91110105MA01ABCD1X");
        click(add, R.id.tv_submit);
        waitFor(add::isFinishing);
        returnTo(type, add);
        returnTo(manager, type);
        final ListView list = manager.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("企业账户", ((TextView) row.findViewById(R.id.tv_bank_label)).getText().toString());
        assertEquals("110900001234567", ((TextView) row.findViewById(R.id.tv_bank_number)).getText().toString());
    }

    /** The seller's wallet holds a completed order's deposit; withdraw part of it to another card than the default, then see the record. */
    @Test
    public void withdrawFromTheBalanceToAChosenCard() {
        Rec seller = certifiedUser("13800000001", "张三");
        call(seller, "api/Userwallet/addpayaccount", "pay_type", "1", "account_number", "6222000011112222", "account_name", "张三",
                "bank", "中国银行", "opening_city", "北京-北京", "opening_bank", "中关村支行");
        call(seller, "api/Userwallet/addpayaccount", "pay_type", "1", "account_number", "6222000033334444", "account_name", "张三",
                "bank", "工商银行", "opening_city", "北京-北京", "opening_bank", "国贸支行");
        completedOrder(seller, "20000");
        loginAs(seller);

        MyWalletActivity wallet = next(fromMine("我的钱包"), MyWalletActivity.class);
        final TextView canTake = wallet.findViewById(R.id.ti);
        waitFor(() -> canTake.getText().toString().startsWith("20,000") || canTake.getText().toString().startsWith("20000"));
        click(wallet, R.id.rl_tx);
        final MyForwardActivity forward = next(wallet, MyForwardActivity.class);
        waitFor(() -> ((TextView) forward.findViewById(R.id.bank)).getText().toString().equals("中国银行(2222)"));

        // pick the other card
        click(forward, R.id.rl_bank);
        final Activity choose = next(forward, com.tordavex.car.wallet.ui.ChooseBankCardActivity.class);
        final android.view.ViewGroup cards = choose.findViewById(R.id.person);
        waitFor(() -> cards.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            if ("工商银行".equals(((TextView) cards.getChildAt(i).findViewById(R.id.bank_name)).getText().toString())) cards.getChildAt(i).performClick();
        }
        returnTo(forward, choose);
        assertEquals("工商银行(4444)", ((TextView) forward.findViewById(R.id.bank)).getText().toString());

        EditText amount = forward.findViewById(R.id.edit_take_money);
        amount.setText("50000");
        assertEquals("", amount.getText().toString());
        waitFor(() -> "0.00".equals(((TextView) forward.findViewById(R.id.shouxu)).getText().toString()));
        amount.setText("5000");
        waitFor(() -> "5.00".equals(((TextView) forward.findViewById(R.id.shouxu)).getText().toString()));
        click(forward, R.id.submit);
        waitToast("提现申请已提交");
        assertTrue(forward.isFinishing());
        assertEquals("14995.00", call(seller, "api/Userwallet/mywallet").str("total_show"));
        assertEquals("6222000033334444", Store.get("payaccount", Store.list("withdraw").get(0).str("account_id")).str("account_number"));

        // the withdrawal waits on the records' first tab
        returnTo(wallet, forward);
        click(wallet, R.id.rl_tx);
        Activity again = next(wallet, MyForwardActivity.class);
        click(again, R.id.tv_right);
        android.support.v4.app.FragmentActivity records = next(again,
                com.tordavex.car.wallet.ui.PresentRecordActivity.class);
        final ListView[] pending = new ListView[1];
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : records.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getArguments().getInt("type") == 0) pending[0] = ((com.mylhyl.crlayout.SwipeRefreshListView) f.getView().findViewById(R.id.listview_signature)).getScrollView();
            }
            return pending[0] != null && rows(pending[0]) == 1;
        });
        View row = pending[0].getAdapter().getView(0, null, pending[0]);
        assertEquals("提现中", ((TextView) row.findViewById(R.id.wallet_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.wallet_content)).getText().toString().startsWith("5,000") || ((TextView) row.findViewById(R.id.wallet_content)).getText().toString().startsWith("5000"));
    }

    /** A buyer's online order taken through every step to completion: its deposit goes to the seller. */
    static void completedOrder(Rec seller, String deposit) {
        Rec buyer = certifiedUser("13900000002", "李四");
        Rec src = Store.add("carsource", new Rec().set("uid", seller.str("uid")).set("company_id", seller.str("uid"))
                .set("car_name", "宝马 3系 2018款").set("model_type", "1"));
        String id = call(buyer, "api/Olorder/submitOlorder", "row_id", src.str("id"), "order_type", "1", "sale_money", "300000",
                "total", "1", "buyer_amount", deposit).str("id");
        // the platform's own steps (deposit review, loan, transport) are no app calls
        Store.get("olorder", id).set("status", 10);
        call(buyer, "api/Olorder/confirm_getcar", "order_id", id);
    }
}
