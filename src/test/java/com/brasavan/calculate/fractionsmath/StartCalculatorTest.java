package com.brasavan.calculate.fractionsmath;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartCalculatorTest {

    @Test
    public void startShowsMenuWithItsSevenButtons() {
        StartCalculator activity = Robolectric.setupActivity(StartCalculator.class);
        assertEquals("Fraction Calculator", ((TextView) activity.findViewById(R.id.menutitle)).getText().toString());
        int[] buttons = {R.id.fraccal, R.id.fracred, R.id.fracdec, R.id.compare, R.id.fractrain, R.id.low, R.id.multfrac};
        for (int id : buttons) {
            assertEquals(true, ((Button) activity.findViewById(id)).isShown());
        }
        assertEquals(true, activity.inMenu);
    }
}
