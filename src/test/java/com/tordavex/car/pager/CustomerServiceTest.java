package com.tordavex.car.pager;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tordavex.car.R;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.pager.customer.activity.CustomerServerAcitity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

import static com.tordavex.car.carsource.CarFlow.signIn;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Customer-service centre: the FAQ list opens its page in the browser screen */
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
}
