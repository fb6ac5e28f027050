package com.tordavex.car.pager;

import android.app.Activity;
import com.quareto.sociax.thinksnsbase.okhttp.UriHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.ApiServer;
import static com.tordavex.car.carsource.CarFlow.settle;
import static com.tordavex.car.carsource.CarFlow.signIn;

@RunWith(RobolectricTestRunner.class)
public class TmpSmokeAuth2 {
    @Test
    public void smoke() throws Exception {
        String[] names = {
            "com.tordavex.car.authentication.ui.HFAuthenticationOneActivity",
            "com.tordavex.car.authentication.ui.HFAuthenticationTwoActivity",
            "com.tordavex.car.authentication.ui.HDAuthenticationOneActivity",
            "com.tordavex.car.authentication.ui.HDAuthenticationTwoActivity",
            "com.tordavex.car.authentication.ui.HDAuthenticationThreeActivity",
            "com.tordavex.car.authentication.ui.SignatoryCertificationActivity",
            "com.tordavex.car.authentication.ui.SignatoryCertification1Activity",
            "com.tordavex.car.authentication.ui.SignatoryCertification2Activity",
            "com.tordavex.car.authentication.ui.SignFinishActivity",
            "com.tordavex.car.authentication.ui.ManageFinishActivity",
            "com.tordavex.car.authentication.ui.RecorderActivity",
            "com.tordavex.car.pager.brand.activity.BrandSelectActivity",
            "com.tordavex.car.pager.customer.activity.CustomerServerAcitity",
            "com.tordavex.car.pager.customer.activity.CustomerAddInfoActivity",
            "com.tordavex.car.pager.carIssueAll.activity.CarIssueAllActivity",
            "com.tordavex.car.pager.login.activity.NewLogingActivity",
        };
        for (String n : names) {
            ApiServer.start(); ApiServer.reset(); UriHelper.tokens = null;
            signIn("13900007777", 1, 1);
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(n);
                Robolectric.buildActivity(c).setup();
                settle();
                System.out.println("SMOKE OK " + n);
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                StackTraceElement at = null;
                for (StackTraceElement e : r.getStackTrace()) if (e.getClassName().startsWith("com.tordavex")) { at = e; break; }
                System.out.println("SMOKE FAIL " + n + " : " + r + " @ " + at);
            }
        }
    }
}
