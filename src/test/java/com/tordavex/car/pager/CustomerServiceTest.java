package com.tordavex.car.pager;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.fragment.homeChild.HomeLogisticsFragment;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.pager.customer.activity.CustomerAddInfoActivity;
import com.tordavex.car.pager.customer.activity.CustomerServerAcitity;
import com.tordavex.car.pager.dialog.LogisticsServerPhoneDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiServer;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.settle;
import static com.tordavex.car.carsource.CarFlow.signIn;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static com.tordavex.car.home.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer-service centre: the FAQ list opens its page, a service request uploads its image; the logistics hotline */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Test
    public void faqOpensItsPage() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        signIn("13900006666", 1, 1);
        CustomerServerAcitity cs = Robolectric.buildActivity(CustomerServerAcitity.class).setup().get();
        final RecyclerView faq = cs.findViewById(R.id.rv_issue_wt);
        waitFor(() -> faq.getAdapter().getItemCount() == 3);
        faq.measure(0, 0);
        faq.layout(0, 0, 1080, 2000);
        faq.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_content).performClick();
        Intent page = shadowOf(cs).getNextStartedActivity();
        assertEquals("https://app.autotrade.example/mobile/help/detail?id=2", ((BrowerEntity) page.getSerializableExtra("data")).getUrl());
    }

    @Test
    public void serviceRequestUploadsItsImage() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        signIn("13900006767", 1, 1);
        CustomerServerAcitity cs = Robolectric.buildActivity(CustomerServerAcitity.class).setup().get();
        click(cs, R.id.bt_sq);
        CustomerAddInfoActivity add = next(cs);
        final GridView grid = add.findViewById(R.id.gridView);
        com.tordavex.car.orderFinance.OrderCareTest.pickPhoto(add, R.id.gridView);
        // 上传完：格子去掉进度、可删除，后面仍有添加格
        waitFor(() -> grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_delete_image).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.upload_service_item_tv_progress).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("7", Store.list("attach").get(0).str("type"));
    }

    @Test
    public void logisticsHotlineFromTheLogisticsList() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        signIn("13900006868", 1, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertTrue(tap(main.findViewById(R.id.tl_tab), "物流"));
        final RecyclerView lines = logistics(main.getSupportFragmentManager()).getView().findViewById(R.id.rv_ppList);
        waitFor(() -> lines.getAdapter().getItemCount() > 0);
        lines.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lines.layout(0, 0, 1080, 2000);
        // 天津→北京: the route's price, what its freight quote gives for one car on a 大板车
        assertEquals("800元", ((TextView) lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_price)).getText().toString());
        lines.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LogisticsServerPhoneDialog && d.isShowing());
        TextView call = d.findViewById(R.id.tv_call);
        assertTrue(call.getText().toString().contains("400-000-0000"));
        call.performClick();
        assertEquals("tel:400-000-0000", shadowOf(main).getNextStartedActivity().getData().toString());
        d.findViewById(R.id.iv_colse).performClick();
        assertFalse(d.isShowing());
    }

    /** The home page's 物流 child tab */
    static Fragment logistics(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = f instanceof HomeLogisticsFragment ? f : logistics(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
