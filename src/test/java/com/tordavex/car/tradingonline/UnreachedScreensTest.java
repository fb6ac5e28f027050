package com.tordavex.car.tradingonline;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mylhyl.crlayout.SwipeRefreshListView;
import com.tordavex.car.R;
import com.tordavex.car.home.ui.MessageActivity;
import com.tordavex.car.shop.fragment.FragmentFollow;
import com.tordavex.car.tradingonline.fragment.FragmentSign;
import com.tordavex.car.tradingonline.ui.SignatureActivity;
import com.tordavex.car.tradingonline.ui.TransactionDetailActivity;
import com.tordavex.car.tradingonline.ui.TransactionDetailNoAlyActivity;
import com.tordavex.car.tradingonline.ui.UploadPayVoucherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import standin.Rec;
import standin.Store;

import static com.tordavex.car.tradingonline.TradeSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens that nothing in the code starts, started directly as the host starts a manifest Activity. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {
    private Rec seller, buyer;

    @Before
    public void setUp() throws Exception {
        server();
        seller = certifiedUser("13800000001", "张三");
        buyer = certifiedUser("13900000002", "李四");
    }

    private static ListView list(FragmentActivity a, Class<?> tab, int id) {
        final ListView[] found = new ListView[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) found[0] = ((SwipeRefreshListView) f.getView().findViewById(id)).getScrollView();
            }
            return found[0] != null && rows(found[0]) > 0;
        });
        return found[0];
    }

    /** A picked voucher image uploads into the grid; submit has no case in the handler, so the screen stays. */
    @Test
    public void voucherImageUploadsSubmitDoesNothing() throws Exception {
        loginAs(buyer);
        final UploadPayVoucherActivity a = Robolectric.buildActivity(UploadPayVoucherActivity.class).setup().get();
        final GridView grid = a.findViewById(R.id.gridView);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_grida_image).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        java.io.File voucher = java.io.File.createTempFile("voucher", ".png");
        java.nio.file.Files.write(voucher.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        me.nereo.multi_image_selector.bean.Image image = new me.nereo.multi_image_selector.bean.Image();
        image.setPath(voucher.getPath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select_service_result", new ArrayList<>(Collections.singletonList(image))));
        waitFor(() -> grid.getAdapter().getCount() == 2
                && grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_delete_image).getVisibility() == View.VISIBLE);
        assertEquals(1, Store.list("attach").size());
        click(a, R.id.tv_submit);
        assertFalse(a.isFinishing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** The alternative detail loads the order; the buyer's 确认提交 submits the signature and hands over to the detail. */
    @Test
    public void alternativeDetailSubmitsSignature() {
        String id = orderAt(seller, buyer, 3);
        loginAs(buyer);
        final TransactionDetailNoAlyActivity a = Robolectric.buildActivity(TransactionDetailNoAlyActivity.class,
                new Intent().putExtra("order_id", id)).setup().get();
        waitFor(() -> "奥迪A4L 2019款".equals(((TextView) a.findViewById(R.id.tv_model_name)).getText().toString()));
        assertEquals("确认提交", ((TextView) a.findViewById(R.id.tv_menu_right)).getText().toString());
        click(a, R.id.tv_menu_right);
        waitFor(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.sure) != null && d.findViewById(R.id.sure).performClick();
        });
        assertEquals(4, Store.get("olorder", id).num("status"));
        assertTrue(a.isFinishing());
        assertEquals(id, next(a, TransactionDetailActivity.class).getIntent().getStringExtra("order_id"));
    }

    /** SignatureActivity: the order awaiting signature is listed; its row opens the detail. */
    @Test
    public void signatureListOpensDetail() {
        String id = orderAt(seller, buyer, 5);
        loginAs(seller);
        SignatureActivity a = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        ListView rows = list(a, FragmentSign.class, R.id.listview_signature);
        assertEquals(1, rows(rows));
        rows.performItemClick(null, 0, 0);
        assertEquals(id, shadowOf(a).getNextStartedActivity().getStringExtra("order_id"));
    }

    /** The follow tab lists the shop's follow message and marks all read. */
    @Test
    public void followTabListsShopMessagesAndMarksRead() {
        call(buyer, "api/Shop/shopFollow", "company_id", seller.str("uid"), "type", "1");
        loginAs(seller);
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView rows = list(a, FragmentFollow.class, R.id.listview_follow);
        assertEquals(1, rows(rows));
        assertEquals("李四车行关注了您的店铺", ((TextView) rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.content)).getText().toString());
        waitFor(() -> Store.list("message").get(0).num("is_read") == 1);
    }
}
