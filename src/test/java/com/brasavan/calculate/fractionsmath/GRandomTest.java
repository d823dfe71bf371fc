/*
 * Checks that GRandom exercises match the fraction pattern, that the stated answer agrees with
 * GFrac, and that division never has a zero divisor.
 */
package com.brasavan.calculate.fractionsmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GRandomTest {

    @Test
    public void answerFollowsTheExerciseAndIsRight() {
        String[] res = GRandom.getRandom(10);
        String[] parts = res[0].split(" ");
        assertTrue(res[0], res[0].matches("\\d+/\\d+ [-+x:] \\d+/\\d+"));
        String expected;
        switch (parts[1]) {
            case "+": expected = GFrac.add(parts[0], parts[2]); break;
            case "-": expected = GFrac.sub(parts[0], parts[2]); break;
            case "x": expected = GFrac.mult(parts[0], parts[2]); break;
            // The only other operator the pattern allows is the colon, for division.
            default: expected = GFrac.div(parts[0], parts[2]);
        }
        assertEquals(res[0] + " = " + expected, res[1]);
    }

    @Test
    public void divisionTasksNeverDivideByZero() {
        for (int i = 0; i < 200; i++) {
            // A range of 1 makes zero operands frequent, so a zero divisor would soon show as an
            // answer ending in /0.
            String[] res = GRandom.getRandom(1);
            assertFalse(res[1], res[1].endsWith("/0"));
        }
    }
}
