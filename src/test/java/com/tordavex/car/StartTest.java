package com.tordavex.car;

import android.content.Intent;
import android.os.Looper;

import com.tordavex.car.home.fragment.NewHomeFragment;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.home.ui.WelcomeActivity;
import com.tordavex.car.jurisdiction.JurisdictionManager;
import com.tordavex.car.pager.Lanuger.Activity.GuideActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher opens the guide on the first start and MainActivity, with its tabs, on a
 * later one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    private Intent afterCountdown() {
        // the user allows what the launcher asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(JurisdictionManager.getJurisdictionManagerInst().getLoginPars());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsGuideLaterStartsShowMainWithTabs() {
        assertEquals(GuideActivity.class.getName(), afterCountdown().getComponent().getClassName());

        Intent later = afterCountdown();
        assertEquals(MainActivity.class.getName(), later.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, later).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.getSelected());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof NewHomeFragment);
    }

    @Test
    public void skipTappedTwiceOpensTheGuideOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(JurisdictionManager.getJurisdictionManagerInst().getLoginPars());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.tv_skip_ad).performClick();
        welcome.findViewById(R.id.tv_skip_ad).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(GuideActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
