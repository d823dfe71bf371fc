package app.fraction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProblemGeneratorTest {

    @Test
    public void noDenominatorAndNoDivisorIsZero() {
        // With a range of 1 every value is 0 half the time, so the replacements are hit often.
        for (int i = 0; i < 200; i++) {
            String[] problem = ProblemGenerator.generateProblem(1);
            assertTrue(problem[0], problem[0].matches("[01]/1 [-+x:] [01]/1"));
            assertFalse(problem[0], problem[0].contains(": 0/"));
            assertTrue(problem[1], problem[1].startsWith(problem[0] + " = "));
            assertFalse(problem[1], problem[1].endsWith("/0"));
        }
    }
}
