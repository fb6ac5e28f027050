package com.tordavex.car.carlocating;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.tordavex.car.R;
import com.tordavex.car.carlocating.ui.CarLocatingClueSetActivity;
import com.tordavex.car.carlocating.ui.PublishCarLocatingActivity;
import com.tordavex.car.carsource.CarFlow;
import com.mylhyl.crlayout.SwipeRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.tapRow;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Wanted-car requests: publish one through the form and its pickers, then find it under "my
 * requests" (ongoing) from the success screen's 管理.
 */
@RunWith(RobolectricTestRunner.class)
public class FindCarTest {

    @Test
    public void publishedRequestShowsInMyOngoingRequests() throws Exception {
        Rec me = CarFlow.signIn("13922220001", 1, 1);
        final PublishCarLocatingActivity pub = Robolectric.buildActivity(PublishCarLocatingActivity.class).setup().get();
        click(pub, R.id.rl_locating_car_module);
        Activity rules = next(pub);
        tapRow(rules, R.id.listview, "中规车");
        Activity brand = next(rules);
        tapRow(brand, R.id.world_listview, "宝马");
        Activity series = next(brand);
        tapRow(series, R.id.listview, "宝马5系");
        tapRow(next(series), R.id.listview, "530Li");

        click(pub, R.id.rl_locating_car_appear);
        Activity appear = next(pub);
        tapRow(appear, R.id.listview, "白色");
        tapRow(next(appear), R.id.listview, "米色");

        click(pub, R.id.rl_locating_car_address);
        Activity area = next(pub);
        tapRow(area, R.id.listview, "广东");
        tapRow(next(area), R.id.listview, "深圳市");

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(pub, R.id.rl_locating_car_youxiao);
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        CarFlow.confirmPicker();

        click(pub, R.id.tv_publish_car);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pub.isFinishing();
            }
        });
        Rec posted = Store.where("findcar", "uid", me.str("uid")).get(0);
        assertEquals("302", posted.str("register_area_id"));
        assertEquals("白色", posted.str("color_appearance"));

        Activity success = next(pub);
        click(success, R.id.tv_guanli);
        Activity mine = next(success);
        final ListView rows = ((SwipeRefreshListView) mine.findViewById(R.id.listview)).getScrollView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "530Li") >= 0;
            }
        });
        assertTrue(CarFlow.rowWith(rows, "深圳市") >= 0);
    }

    @Test
    public void clueBrandsChosenOnFirstOpenShowOnTheClueSettings() throws Exception {
        CarFlow.signIn("13922220003", 1, 1);
        final Activity settings = Robolectric.buildActivity(CarLocatingClueSetActivity.class).setup().get();
        click(settings, R.id.ll_car_setting);
        final Activity brands = next(settings);
        final ExpandableListView list = (ExpandableListView) brands.findViewById(R.id.world_listview);
        // the brand list shows on the first opening, before anything is cached
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return group(list, "宝马") >= 0;
            }
        });
        View chips = list.getExpandableListAdapter().getChildView(group(list, "宝马"), 0, false, null, list);
        CarFlow.clickText(chips, "平行进口车");
        click(brands, R.id.tv_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return brands.isFinishing();
            }
        });

        final GridView grid = (GridView) settingsAgain().findViewById(R.id.gridView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(grid, "宝马") >= 0;
            }
        });
        assertTrue(CarFlow.rowWith(grid, "平行进口车") >= 0);
    }

    private Activity settingsAgain() {
        return Robolectric.buildActivity(CarLocatingClueSetActivity.class).setup().get();
    }

    static int group(ExpandableListView list, String text) {
        ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int i = 0; a != null && i < a.getGroupCount(); i++) {
            if (CarFlow.shows(a.getGroupView(i, false, null, list), text)) return i;
        }
        return -1;
    }

    @Test
    public void requestNeedsModelBeforeColoursAndPlateArea() throws Exception {
        CarFlow.signIn("13922220002", 1, 1);
        PublishCarLocatingActivity pub = Robolectric.buildActivity(PublishCarLocatingActivity.class).setup().get();
        CarFlow.settle();
        click(pub, R.id.rl_locating_car_address);
        assertEquals("请先选择车型", ShadowToast.getTextOfLatestToast());
        click(pub, R.id.tv_publish_car);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
    }
}
