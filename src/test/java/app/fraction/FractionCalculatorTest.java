/*
 * Pins down how FractionCalculator reads and writes fraction strings. Arithmetic treats an empty
 * operand as zero, while compare rejects one, and decimal operands are refused; results come back
 * reduced with the sign on the numerator.
 */
package app.fraction;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FractionCalculatorTest {

    @Test
    public void arithmeticCountsEmptyOperandsAsZero() {
        assertEquals("1/2", FractionCalculator.add("", "1/2"));
        assertEquals("-1/2", FractionCalculator.subtract("", "1/2"));
        assertEquals("0", FractionCalculator.multiply("3", ""));
        // 1/2 divided by an empty operand, read as 0, gives 1/0 rather than an exception.
        assertEquals("1/0", FractionCalculator.divide("1/2", ""));
    }

    @Test
    public void compareEchoesTheOperandsAsTyped() {
        assertEquals("2/4 = 1/2", FractionCalculator.compare("2/4", "1/2"));
        assertEquals("-1 < 1/3", FractionCalculator.compare("-1", "1/3"));
    }

    @Test
    public void simplifyAndFormatReduce() {
        assertEquals("2", FractionCalculator.simplify("4/2"));
        // 25/-100 reduces by 25 to 1/-4, printed as -1/4.
        assertEquals("-1/4", FractionCalculator.format("25/-100"));
    }

    @Test
    public void toDecimalRoundsToSevenPlacesAndReadsMixedNumbers() {
        // 2/3 is 0.6666666 and more, so the seventh place rounds up.
        assertEquals("0.6666667", FractionCalculator.toDecimal("2/3"));
        assertEquals("2.75", FractionCalculator.toDecimal("2 3/4"));
        assertEquals("3.0", FractionCalculator.toDecimal("3"));
    }

    @Test(expected = NumberFormatException.class)
    public void decimalOperandsAreRejected() {
        FractionCalculator.add("1.5", "1/2");
    }

    @Test(expected = NumberFormatException.class)
    public void compareHasNoDefaultForEmptyOperands() {
        FractionCalculator.compare("", "1/2");
    }
}
