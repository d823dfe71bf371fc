/*
 * Checks GDesc statistics on comma-separated numbers, with results as decimal text and an empty
 * list rejected.
 */
package com.brasavan.calculate.fractionsmath;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GDescTest {

    @Test
    public void averageAndMaximumOfACommaList() {
        assertEquals("3.0", GDesc.getAverage("1,2,6"));
        assertEquals("6.0", GDesc.getMax("1,2,6"));
        // An all-negative list must give -1.0, not 0.
        assertEquals("-1.0", GDesc.getMax("-3,-1,-2"));
    }

    @Test(expected = NumberFormatException.class)
    public void emptyListIsRejected() {
        GDesc.getAverage("");
    }
}
