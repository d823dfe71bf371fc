/*
 * Checks GPolynom arithmetic, division with quotient and remainder, evaluation and printing, plus
 * the invalid flag set when the divisor is zero or a product's degree is too high.
 */
package com.brasavan.calculate.fractionsmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GPolynomTest {

    /**
     * Coefficients go in ascending power order, so poly(-1, 0, 1) is x^2 - 1; zero() clears the
     * polynomial first.
     */
    private static GPolynom poly(double... coefficients) {
        GPolynom p = new GPolynom();
        p.zero();
        for (int i = 0; i < coefficients.length; i++) p.setterm(i, coefficients[i]);
        return p;
    }

    @Test
    public void divisionGivesQuotientAndRemainder() {
        GPolynom square = poly(-1, 0, 1), linear = poly(-1, 1);
        assertTrue(square.divide(linear).equal(poly(1, 1)));
        assertEquals("0", square.modulus(linear).toString());
        // x^2 + 1 = (x - 1)(x + 1) + 2, so the remainder is 2.
        assertEquals("2.0", poly(1, 0, 1).modulus(linear).toString());
        assertEquals(1 / 49.0, poly(0, 1).divide(poly(0, 49)).evaluate(1), 1e-15);
    }

    @Test
    public void arithmeticAndPrinting() {
        GPolynom linear = poly(-1, 1);
        assertEquals("1.0*x^2-1.0", linear.multiply(poly(1, 1)).toString());
        assertEquals("2.0*x", linear.add(poly(1, 1)).toString());
        assertEquals("-2.0", linear.subtract(poly(1, 1)).toString());
    }

    @Test
    public void evaluateGivesTheValueAtAnyX() {
        GPolynom square = poly(-1, 0, 1);
        assertEquals(8.0, square.evaluate(3), 0);
        assertEquals(99.0, square.evaluate(-10), 0);
        assertEquals(0.0, square.evaluate(1), 0);
    }

    @Test
    public void divisionByZeroOrTooHighADegreeLeavesTheResultInvalid() {
        // poly() has every coefficient zero; the failed quotient still evaluates, to 0.
        GPolynom quotient = poly(-1, 0, 1).divide(poly());
        assertFalse(quotient.isvalid());
        assertEquals(0.0, quotient.evaluate(2), 0);

        GPolynom high = poly();
        high.setterm(600, 1);
        // Squaring a degree-600 term gives degree 1200.
        assertFalse(high.multiply(high).isvalid());
    }
}
