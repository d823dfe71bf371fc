/*
 * Holds a rational number as a signed numerator over a non-negative denominator, reduced by the
 * gcd when built from two longs. Each arithmetic method returns a new instance instead of changing
 * this one. Comparison, equality and hashing all rely on that reduced, sign-normalized form, so
 * any new constructor must keep it.
 */
package app.fraction;

import java.io.Serializable;

public class Fraction implements Cloneable, Comparable, Serializable {

    /**
     * After construction the sign sits on the numerator and the denominator is never negative.
     */
    protected final long numerator, denominator;

    /**
     * Example: (4, -6) becomes 4 and 6, is divided by their gcd 2 and, since the signs differed,
     * is stored as -2/3. A zero numerator gives 0/1, while zero for both makes the gcd 0 and the
     * division throws ArithmeticException.
     */
    public Fraction(long numerator, long denominator) {
        boolean isNumeratorPositive = (numerator >= 0);
        boolean isDenominatorPositive = (denominator >= 0);
        if (!isNumeratorPositive) numerator = -numerator;
        if (!isDenominatorPositive) denominator = -denominator;

        // reduce fraction
        long gcd = gcd(numerator, denominator);

        // to test if "this" is negative we XOR the signs. If only one is negative,
        // the result will be negative and the numerator should be negative
        this.numerator = (isNumeratorPositive == isDenominatorPositive) ?
                (numerator / gcd) : (-numerator / gcd);
        this.denominator = denominator / gcd;
    }

    public Fraction(Fraction f) {
        this.numerator = f.getNumerator();
        this.denominator = f.getDenominator();
    }

    /**
     * Euclid's algorithm on absolute values: (a, b) goes (12, 18) → (6, 12) → (0, 6) and returns
     * 6, and gcd(n, 0) returns n.
     */
    public static long gcd(long a, long b) {
        // Use positives
        if (a < 0) a = -a;
        if (b < 0) b = -b;

        // Ensure a < b
        // Note: if a == b, it will become b, a in the first iteration, which is ok.
        if (a >= b) { // then swap to b, a
            long temp = a;
            a = b;
            b = temp;
        }

        // a, b  ->  b % a, a
        while (a != 0) {
            long temp = b % a;
            b = a;
            a = temp;
        }
        return b;
    }

    public double toDouble() {
        // Both longs widen to double first so the division is not integer division, e.g. 1/3 gives
        // about 0.333.
        double n = getNumerator(), d = getDenominator();
        return (n / d);
    }

    public final long getDenominator() {
        return this.denominator;
    }

    /**
     * Multiplies by the reciprocal of f, so a negative divisor puts its sign into the new
     * denominator and the constructor moves it back: (1/2) divided by (-3/4) builds (4, -6),
     * stored as -2/3.
     */
    public Fraction divide(Fraction f) {
        final long numerator1 = this.getNumerator(), denominator1 =
                this.getDenominator();
        final long numerator2 = f.getNumerator(), denominator2 =
                f.getDenominator();
        return new Fraction(denominator2 * numerator1, numerator2 * denominator1);
    }

    @Override
    public Object clone() {
        return new Fraction(this);
    }

    @Override
    public int compareTo(Object that) {
        final Fraction thatFrac = (Fraction) that;
        final long numerator1 = getNumerator(), denominator1 = getDenominator();
        final long numerator2 = thatFrac.getNumerator(), denominator2 = thatFrac.getDenominator();

        final long leftProduct = numerator1 * denominator2;
        final long rightProduct = numerator2 * denominator1;

        return (leftProduct < rightProduct ? -1 : (leftProduct == rightProduct ? 0 : 1));
    }

    public Fraction subtract(Fraction f) {
        final long thisNumerator = this.getNumerator();
        final long thisDenominator = this.getDenominator();
        final long thatNumerator = f.getNumerator();
        final long thatDenominator = f.getDenominator();
        return new Fraction(thisNumerator * thatDenominator - thatNumerator * thisDenominator, thisDenominator * thatDenominator);
    }

    @Override
    public boolean equals(Object obj) {
        // Since both sides are reduced, equal values such as 2/4 and 1/2 compare as 0.
        return 0 == this.compareTo((Fraction) obj);
    }

    public final long getNumerator() {
        return numerator;
    }

    public Fraction add(Fraction f) {
        final long thisNumerator = this.getNumerator();
        final long thisDenominator = this.getDenominator();
        final long thatNumerator = f.getNumerator();
        final long thatDenominator = f.getDenominator();
        return new Fraction(thatDenominator * thisNumerator + thisDenominator * thatNumerator, thatDenominator * thisDenominator);
    }

    public Fraction multiply(Fraction f) {
        final long thisNumerator = this.getNumerator();
        final long thisDenominator = this.getDenominator();
        final long thatNumerator = f.getNumerator();
        final long thatDenominator = f.getDenominator();
        return new Fraction(thisNumerator * thatNumerator, thisDenominator * thatDenominator);
    }

    @Override
    public int hashCode() {
        // Equal values have identical reduced fields, so they hash alike.
        return (int) (numerator ^ denominator);
    }

    @Override
    public String toString() {
        // A denominator of 1 prints only the integer, so 4/2 gives "2".
        return (getDenominator() == 1 ? "" + getNumerator() : getNumerator() + "/" + getDenominator());
    }

}
