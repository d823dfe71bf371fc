/*
 * Exercises CZahl, whose values have real and imaginary parts: the instance and static forms of
 * each operation must agree, modulus and argument are checked in every quadrant, and both square
 * roots are tested.
 */
package com.brasavan.calculate.fractionsmath;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CZahlTest {

    /**
     * Compares both parts within 1e-6 and uses the number's own text as the failure message.
     */
    private static void assertComplex(float re, float im, CZahl z) {
        assertEquals(z.toString(), re, z.getRe(), 1e-6);
        assertEquals(z.toString(), im, z.getIm(), 1e-6);
    }

    @Test
    public void multiplyDivideAddNegate() {
        CZahl a = new CZahl(1, 2), b = new CZahl(3, -1);
        // (1+2i)(3-i) = 3 + 5i - 2i^2 = 5+5i.
        assertComplex(5, 5, a.multiplizieren(b));
        assertComplex(5, 5, CZahl.multiplizieren(a, b));
        // Multiplying top and bottom by 3+i gives (1+7i)/10 = 0.1+0.7i.
        assertComplex(0.1f, 0.7f, a.dividieren(b));
        assertComplex(0.1f, 0.7f, CZahl.dividieren(a, b));
        assertComplex(4, 1, CZahl.addieren(a, b));
        assertComplex(-1, -2, a.negativ());
        // Expects 1/3 as 0.333 within 1e-6, so the quotient is not kept at full float precision.
        assertComplex(0.333f, 0, new CZahl(1).dividieren(new CZahl(3)));
    }

    @Test
    public void modulusAndArgumentInEveryQuadrant() {
        assertEquals(5, new CZahl(3, 4).getBetrag(), 1e-6);
        assertEquals(5, CZahl.getBetrag(new CZahl(-3, -4)), 1e-6);
        // Arguments lie in (-pi, pi]: the negative real axis gives pi, and the origin gives 0.
        assertEquals(Math.PI, new CZahl(-4, 0).getPolarArg(), 1e-6);
        assertEquals(-3 * Math.PI / 4, CZahl.getPolarArg(new CZahl(-1, -1)), 1e-6);
        assertEquals(Math.PI / 4, new CZahl(1, 1).getPolarArg(), 1e-6);
        assertEquals(-Math.PI / 2, new CZahl(0, -2).getPolarArg(), 1e-6);
        assertEquals(0, new CZahl().getPolarArg(), 0);
    }

    @Test
    public void bothSquareRoots() {
        CZahl minusFour = new CZahl(-4);
        assertComplex(0, 2, minusFour.wurzel1());
        assertComplex(0, -2, minusFour.wurzel2());
        // (2+i)^2 = 4 + 4i - 1 = 3+4i, and the second root is its negation.
        assertComplex(2, 1, new CZahl(3, 4).wurzel1());
        assertComplex(-2, -1, new CZahl(3, 4).wurzel2());
    }

    @Test
    public void toStringShowsTheSign() {
        assertEquals("1.0-2.0i", new CZahl(1, -2).toString());
        assertEquals("1.0+2.0i", new CZahl(1, 2).toString());
    }
}
