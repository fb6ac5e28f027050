package com.tordavex.car.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.tordavex.car.R;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.pager.Lanuger.Activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

import static com.tordavex.car.carsource.CarFlow.settle;
import static com.tordavex.car.carsource.CarFlow.waitFor;

@RunWith(RobolectricTestRunner.class)
public class Home3ScratchTest {
    static void dump(String tag, View v) {
        if (v instanceof ImageView) {
            ImageView iv = (ImageView) v;
            System.out.println("SCRATCH " + tag + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-") + " size=" + v.getWidth() + "x" + v.getHeight()
                    + " lp=" + (v.getLayoutParams() == null ? null : v.getLayoutParams().width + "x" + v.getLayoutParams().height)
                    + " d=" + iv.getDrawable() + " attached=" + v.isAttachedToWindow());
        }
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(tag, ((android.view.ViewGroup) v).getChildAt(i));
    }

    @Test
    public void images() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        Quareto.setMy(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        for (int i = 0; i < 30; i++) settle();
        dump("rel_banner", main.findViewById(R.id.rel_banner));
        dump("pp", main.findViewById(R.id.rv_ppList));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().visible().get();
        final ViewPager vp = guide.findViewById(R.id.vp_tj);
        waitFor(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 3);
        for (int i = 0; i < 30; i++) settle();
        dump("guide", vp);
    }
}
