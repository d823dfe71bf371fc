/*
 * Checks the Fraction value type. The constructor reduces by the gcd and moves the sign to the
 * numerator, a zero denominator is kept except for 0/0, and equality, hashing and ordering follow
 * the value, not the written form.
 */
package app.fraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FractionTest {

    @Test
    public void constructorReducesAndPutsTheSignOnTheNumerator() {
        // 4/-6 divides by gcd 2 to 2/-3, then the sign moves up to give -2/3.
        assertEquals("-2/3", new Fraction(4, -6).toString());
        assertEquals("2/3", new Fraction(-4, -6).toString());
        assertEquals("-2/3", new Fraction(-4, 6).toString());
        assertEquals("0", new Fraction(0, -5).toString());
        assertEquals("2", new Fraction(4, 2).toString());
        // -3/0 reduces by gcd(3, 0) = 3 to -1/0.
        assertEquals("-1/0", new Fraction(-3, 0).toString());
    }

    @Test(expected = ArithmeticException.class)
    public void zeroOverZeroThrows() {
        new Fraction(0, 0);
    }

    @Test
    public void gcdWorksOnMagnitudes() {
        assertEquals(6, Fraction.gcd(12, 18));
        assertEquals(6, Fraction.gcd(-18, 12));
        assertEquals(5, Fraction.gcd(5, 0));
        assertEquals(0, Fraction.gcd(0, 0));
    }

    @Test
    public void divisionFlipsTheDivisorAndByZeroGivesZeroDenominator() {
        // 1/2 times the flipped 3/-1 is 3/-2, shown as -3/2.
        assertEquals("-3/2", new Fraction(1, 2).divide(new Fraction(-1, 3)).toString());
        assertEquals("1/0", new Fraction(1, 2).divide(new Fraction(0, 1)).toString());
    }

    @Test
    public void equalValuesCompareEqualAndShareAHash() {
        Fraction half = new Fraction(1, 2);
        assertEquals(half, new Fraction(2, 4));
        // -3/-6 reduces to 1/2, so its hash must match that of half.
        assertEquals(half.hashCode(), new Fraction(-3, -6).hashCode());
        assertNotEquals(half, new Fraction(1, 3));
        assertTrue(new Fraction(-1, 2).compareTo(new Fraction(1, 3)) < 0);
        assertTrue(new Fraction(1, 2).compareTo(new Fraction(1, 3)) > 0);
    }
}
