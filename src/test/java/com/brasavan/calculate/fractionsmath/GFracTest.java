/*
 * Checks GFrac's string helpers: fraction arithmetic, reduction, conversion between fractions,
 * decimals and mixed numbers, comparison that echoes the operands, and a day count between two
 * dates.
 */
package com.brasavan.calculate.fractionsmath;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;
import org.junit.Test;

public class GFracTest {

    @Test
    public void arithmeticOnFractions() {
        assertEquals("5/6", GFrac.add("1/2", "1/3"));
        assertEquals("1/6", GFrac.sub("1/2", "1/3"));
        assertEquals("1/6", GFrac.mult("1/2", "1/3"));
        assertEquals("3/2", GFrac.div("1/2", "1/3"));
        assertEquals("-1/3", GFrac.sub("", "1/3"));
    }

    @Test
    public void reduceAndConvert() {
        assertEquals("3/4", GFrac.reduce("6/8"));
        assertEquals("-2", GFrac.reduce_decfrac("4/-2"));
        // -1.25 is -125/100, reduced by 25 to -5/4.
        assertEquals("-5/4", GFrac.reduce_decfrac("-1.25"));
        assertEquals("0.25", GFrac.fracdec("1/4"));
        assertEquals("1.6666667", GFrac.reduce_fracdec("1 2/3"));
        // The minus covers the whole mixed number: -(1 + 2/3), not -1 + 2/3.
        assertEquals("-1.6666667", GFrac.reduce_fracdec("-1 2/3"));
        assertEquals("0.75", GFrac.reduce_fracdec("3/4"));
    }

    @Test
    public void compareEchoesTheOperands() {
        assertEquals("1/2 > 1/3", GFrac.compare("1/2", "1/3"));
        assertEquals("1/3 < 1/2", GFrac.compare("1/3", "1/2"));
        assertEquals("2/4 = 1/2", GFrac.compare("2/4", "1/2"));
    }

    @Test
    public void getWeekdayCountsWholeDaysInBothFormats() {
        // Both a month/day/two-digit-year form and a day.month.year form are read, and a reversed
        // span gives a negative count.
        assertEquals("30", GFrac.getWeekday("01/01/20", "01/31/20"));
        assertEquals("30", GFrac.getWeekday("01.01.2020", "31.01.2020"));
        assertEquals("-30", GFrac.getWeekday("01/31/20", "01/01/20"));
        TimeZone zone = TimeZone.getDefault();
        // March in this zone has a 23-hour day at the daylight-saving switch, so the count must
        // still be 30 though the span is an hour short of 30 days; the finally block restores the
        // old default so other tests are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals("30", GFrac.getWeekday("03/01/20", "03/31/20"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
