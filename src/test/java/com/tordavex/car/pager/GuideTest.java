package com.tordavex.car.pager;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tordavex.car.R;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.pager.Lanuger.Activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

import static com.tordavex.car.carsource.CarFlow.settle;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-start guide: its pages come from open_window_v2; the last one and skip lead to MainActivity */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void guidePagesEndInMain() throws Exception {
        ApiServer.start();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        final ViewPager vp = guide.findViewById(R.id.vp_tj);
        waitFor(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 3);
        vp.setCurrentItem(2);
        settle();
        View go = null;
        for (int i = 0; i < vp.getChildCount(); i++) {
            View v = vp.getChildAt(i).findViewById(R.id.tv_go);
            if (v != null && v.getVisibility() == View.VISIBLE) go = v;
        }
        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void skipWorksWhenTheGuideCannotLoad() throws Exception {
        ApiServer.start();
        String server = System.getProperty(ApiServer.PROPERTY);
        System.setProperty(ApiServer.PROPERTY, "http://127.0.0.1:9");
        try {
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
            settle();
            guide.findViewById(R.id.rl_skip).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.setProperty(ApiServer.PROPERTY, server);
        }
    }
}
