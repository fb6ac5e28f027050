package com.tordavex.car.car;

import android.content.Intent;
import android.widget.AutoCompleteTextView;

import com.tordavex.car.R;
import com.tordavex.car.car.model.ModelDeposit;
import com.tordavex.car.car.ui.DepositInputActivity;
import com.tordavex.car.widget.AutoCompleteEidtView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordavex.car.carsource.CarFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The deposit screen keeps the amount within the range the price lookup gave.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositInputTest {
    private ModelDeposit.Deposit posted;

    @Subscribe
    public void onDeposit(ModelDeposit.Deposit deposit) {
        posted = deposit;
    }

    @Test
    public void amountMustLieBetweenMinimumAndMaximum() {
        ModelDeposit.Deposit range = new ModelDeposit.Deposit();
        range.setMinimum(500);
        range.setMaximum(3000);
        range.setPrice("1000");
        DepositInputActivity screen = Robolectric.buildActivity(DepositInputActivity.class,
                new Intent().putExtra("deposit", range)).setup().get();
        AutoCompleteTextView input = ((AutoCompleteEidtView) screen.findViewById(R.id.dingjin_input)).getAutoCompleteTextView();
        EventBus.getDefault().register(this);
        try {
            input.setText("100");
            click(screen, R.id.tv_sure);
            assertEquals("定金最低500元", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());

            input.setText("25000");
            assertEquals("2500", input.getText().toString());
            // Too long for an int: cut like any other amount past the maximum
            input.setText("12345678901");
            assertEquals("1234", input.getText().toString());
            input.setText("25000");

            click(screen, R.id.tv_sure);
            assertEquals("2500", posted == null ? null : posted.getPrice());
            assertTrue(screen.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
