package com.tordavex.car.carsource;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.tordavex.car.R;
import com.tordavex.car.carsource.ui.CarSourceListActivity;
import com.tordavex.car.carsource.ui.CarSourceSeriesActivity;
import com.tordavex.car.carsource.ui.PublishCarSourceActivity;
import com.tordavex.car.carsource.ui.PublishSourceSuccessActivity;
import com.mylhyl.crlayout.SwipeRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.tapRow;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Car sources: publish through the form and its pickers, then browse the brand's series and the
 * filtered list.
 */
@RunWith(RobolectricTestRunner.class)
public class CarSourceTest {

    /** Fills the publish form: 奥迪 A4L model, white/black, validity, source place; carTypeRow picks 现车/期车 */
    private PublishCarSourceActivity fill(String model, int carTypeRow) throws Exception {
        final PublishCarSourceActivity pub = Robolectric.buildActivity(PublishCarSourceActivity.class).setup().get();
        click(pub, R.id.rl_source_car_module);
        Activity rules = next(pub);
        tapRow(rules, R.id.listview, "中规车");
        Activity brand = next(rules);
        tapRow(brand, R.id.world_listview, "奥迪");
        Activity series = next(brand);
        tapRow(series, R.id.listview, "奥迪A4L");
        Activity mode = next(series);
        tapRow(mode, R.id.listview, model);
        assertTrue(mode.isFinishing() && rules.isFinishing());

        click(pub, R.id.rl_source_car_appear);
        Activity appear = next(pub);
        tapRow(appear, R.id.listview, "白色");
        tapRow(next(appear), R.id.listview, "黑色");

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(pub, R.id.rl_locating_car_youxiao);
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        CarFlow.confirmPicker();
        click(pub, R.id.rl_source_car_qiche);
        NumberPicker wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(carTypeRow);
        CarFlow.confirmPicker();

        click(pub, R.id.rl_locating_car_place);
        tapRow(next(pub), R.id.listview, "天津");
        return pub;
    }

    @Test
    public void publishedSourcesShowInTheirSeriesListAndFilterByCarType() throws Exception {
        CarFlow.signIn("13911110001", 1, 1);
        final int before = Store.list("carsource").size();
        for (int row = 0; row < 2; row++) {
            final PublishCarSourceActivity pub = fill(row == 0 ? "40 TFSI" : "45 TFSI", row);
            click(pub, R.id.tv_publish_car);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return pub.isFinishing();
                }
            });
            assertEquals(PublishSourceSuccessActivity.class.getName(), shadowOf(pub).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(before + 2, Store.list("carsource").size());

        // 品牌 → 车系 → 该车系的车源
        Activity seriesList = Robolectric.buildActivity(CarSourceSeriesActivity.class,
                new android.content.Intent().putExtra("module_id", "1").putExtra("module_name", "奥迪")).setup().get();
        tapRow(seriesList, R.id.listview, "奥迪A4L");
        final CarSourceListActivity list = next(seriesList);
        final ListView rows = ((SwipeRefreshListView) list.findViewById(R.id.listview)).getScrollView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "45 TFSI") >= 0 && CarFlow.rowWith(rows, "40 TFSI") >= 0;
            }
        });

        // 更多 → 期车: only the second one stays
        click(list, R.id.ll_search_list_menu_four);
        GridView tags = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), GridView.class);
        tags.getAdapter().getView(1, null, tags).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CarFlow.rowWith(rows, "40 TFSI") < 0;
            }
        });
        assertTrue(CarFlow.rowWith(rows, "45 TFSI") >= 0);
    }

    @Test
    public void publishNeedsModelColoursAndValidity() throws Exception {
        CarFlow.signIn("13911110002", 1, 1);
        PublishCarSourceActivity pub = Robolectric.buildActivity(PublishCarSourceActivity.class).setup().get();
        CarFlow.settle();
        click(pub, R.id.tv_publish_car);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        click(pub, R.id.rl_source_car_appear);
        assertEquals("请先选择车型", ShadowToast.getTextOfLatestToast());
        assertFalse(pub.isFinishing());
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
