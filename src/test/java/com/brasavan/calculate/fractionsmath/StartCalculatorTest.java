/*
 * Drives the StartCalculator activity under Robolectric: it launches on the menu, each screen is
 * opened from its menu button, and tests type into fields, click and read the result from the
 * status view. Every click is followed by idling the main looper so posted work and dialogs settle
 * before anything is read. Further tests cover the keypad, back handling, the rate dialog and its
 * stored counters, the error dialog on bad input, and the least common multiple helper.
 */
package com.brasavan.calculate.fractionsmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartCalculatorTest {

    private StartCalculator activity;

    private void start() {
        // setupActivity runs create, start and resume, so the menu is laid out when it returns.
        activity = Robolectric.setupActivity(StartCalculator.class);
    }

    private void open(int menuButton) {
        start();
        click(menuButton);
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    private void type(int id, String text) {
        field(id).setText(text);
    }

    private String click(int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main thread before the status text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.status)).getText().toString();
    }

    private SharedPreferences prefs() {
        // getPreferences uses the file named after the activity, StartCalculator, which the preset
        // test writes directly.
        return activity.getPreferences(Context.MODE_PRIVATE);
    }

    private void pressBackOnMenuAndAnswer(int button) {
        activity.onBackPressed();
        // On a first run, back on the menu raises the rating dialog; the helper clicks the given
        // button on it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate this App!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks that the error dialog is showing, then closes it with its OK button. */
    private void assertErrorDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.wert_fehler), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.wert_fehler_beschreibung), shadowOf(dialog).getMessage().toString());
        assertEquals(R.drawable.ic_launcher_fracall_icon, shadowOf(dialog).getIconId());
        // Idling after OK lets the dismissal finish before isShowing is checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startShowsMenuWithItsSevenButtons() {
        start();
        assertEquals("Fraction Calculator", ((TextView) activity.findViewById(R.id.menutitle)).getText().toString());
        int[] buttons = {R.id.fraccal, R.id.fracred, R.id.fracdec, R.id.compare, R.id.fractrain, R.id.low, R.id.multfrac};
        for (int id : buttons) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(activity.inMenu);
    }

    @Test
    public void fractionScreenAddsSubtractsMultipliesAndDivides() {
        open(R.id.fraccal);
        type(R.id.num, "1/2");
        type(R.id.num2, "1/3");
        // The four buttons are add, subtract, multiply and divide in that order: 1/2 and 1/3 give
        // 5/6, 1/6, 1/6 and 3/2.
        assertEquals("5/6", click(R.id.buttoncalc));
        assertEquals("1/6", click(R.id.buttoncalc2));
        assertEquals("1/6", click(R.id.buttoncalc3));
        assertEquals("3/2", click(R.id.buttoncalc4));
    }

    @Test
    public void reduceScreenReducesAndCountsEmptyAsZero() {
        open(R.id.fracred);
        type(R.id.num, "6/8");
        assertEquals("3/4", click(R.id.buttoncalc));
        type(R.id.num, "");
        // An empty field is read as zero.
        assertEquals("0", click(R.id.buttoncalc));
    }

    @Test
    public void decimalScreenConvertsBothWays() {
        open(R.id.fracdec);
        // 0.25 = 25/100 reduces to 1/4; a backslash works as a fraction bar; mixed numbers go to
        // decimals with the sign on the whole; 3.14159265 = 314159265/100000000 reduces by 5; a
        // ten-digit integer passes through.
        String[][] cases = {{"0.25", "1/4"}, {"0.57", "57/100"}, {"3/4", "0.75"}, {"3\\4", "0.75"}, {"1 1/2", "1.5"},
                {"-1 1/2", "-1.5"}, {"3.14159265", "62831853/20000000"}, {"1234567890", "1234567890"}};
        for (String[] c : cases) {
            type(R.id.num, c[0]);
            assertEquals(c[0], c[1], click(R.id.buttoncalc));
        }
    }

    @Test
    public void compareScreenShowsTheOrder() {
        open(R.id.compare);
        type(R.id.num, "1/2");
        type(R.id.num2, "1/3");
        assertEquals("1/2 > 1/3", click(R.id.buttoncalc));
    }

    @Test
    public void trainingScreenShowsAnExerciseAndItsRightSolution() {
        open(R.id.fractrain);
        type(R.id.num, "10");
        String exercise = click(R.id.buttoncalc);
        // Groups 1 and 2 are the first fraction, 3 the operator, 4 and 5 the second.
        Matcher m = Pattern.compile("(\\d+)/(\\d+) ([-+x:]) (\\d+)/(\\d+)").matcher(exercise);
        assertTrue(exercise, m.matches());
        String solution = click(R.id.buttoncalc2);
        assertTrue(solution, solution.startsWith(exercise + " = "));

        long a = Long.parseLong(m.group(1)), b = Long.parseLong(m.group(2));
        long c = Long.parseLong(m.group(4)), d = Long.parseLong(m.group(5));
        // No part may exceed the range typed into the field.
        for (long v : new long[] {a, b, c, d}) assertTrue(exercise, v <= 10);
        long num, den;
        switch (m.group(3)) {
            // Builds the unreduced answer by cross-multiplying; the colon falls to default as
            // division.
            case "+": num = a * d + c * b; den = b * d; break;
            case "-": num = a * d - c * b; den = b * d; break;
            case "x": num = a * c; den = b * d; break;
            default: num = a * d; den = b * c;
        }
        // Skips the exercise and the three characters of " = "; an answer without a slash is a
        // whole number, so its denominator is 1.
        String[] result = solution.substring(exercise.length() + 3).split("/");
        long p = Long.parseLong(result[0]), q = result.length > 1 ? Long.parseLong(result[1]) : 1;
        // Cross products accept any reduced form: 1/2 + 1/3 gives num 5 and den 6, and a shown 5/6
        // checks as 5*6 = 5*6.
        assertEquals(solution, num * q, p * den);
    }

    @Test
    public void commonDenominatorScreenRewritesBothFractions() {
        open(R.id.low);
        type(R.id.num, "1/4");
        type(R.id.num2, "5/6");
        // lcm(4, 6) = 12, so 1/4 becomes 3/12 and 5/6 becomes 10/12.
        assertEquals("3/12 , 10/12", click(R.id.buttoncalc));
        type(R.id.num, "1/46349");
        type(R.id.num2, "1/46351");
        // The denominators are coprime and 46349 * 46351 = 46350^2 - 1 = 2148322499, above the int
        // maximum, so the common denominator must be formed without int overflow.
        assertEquals("46351/2148322499 , 46349/2148322499", click(R.id.buttoncalc));
    }

    @Test
    public void expressionScreenEvaluatesSumsOfProductsWithSigns() {
        open(R.id.multfrac);
        // Products bind before sums and a minus may follow an operator: 1/2 + 1/3*3 = 3/2, 3 -
        // (1/2)(-2) = 4, and empty gives 0.
        String[][] cases = {{"1/2+1/3*3", "=3/2"}, {"3-1/2*-2", "=4"}, {"1/-2", "=-1/2"}, {"1+1/-2", "=1/2"}, {"", "=0"}};
        for (String[] c : cases) {
            type(R.id.editt, c[0]);
            assertEquals(c[0], c[1], click(R.id.buttoncalc));
        }
    }

    @Test
    public void keypadEditsTheFocusedFieldAtItsCursor() {
        open(R.id.fraccal);
        EditText num = field(R.id.num), num2 = field(R.id.num2);
        num2.requestFocus();
        for (int key : new int[] {R.id.bdrei3, R.id.bdiv, R.id.bvier3, R.id.bdel, R.id.bfuenf3}) click(key);
        // The five presses must leave 3/5 in num2, the focused field, and nothing in num.
        assertEquals("3/5", num2.getText().toString());
        assertEquals("", num.getText().toString());

        num.requestFocus();
        num.setText("12");
        num.setSelection(1);
        // The key inserts at the cursor, between the 1 and the 2.
        click(R.id.bmin);
        assertEquals("1-2", num.getText().toString());
        num.setSelection(0);
        // With the cursor at the start, bdel changes nothing.
        click(R.id.bdel);
        assertEquals("1-2", num.getText().toString());
    }

    @Test
    public void everyScreensKeypadWritesIntoItsField() {
        int[] screens = {R.id.fracred, R.id.fracdec, R.id.compare, R.id.fractrain, R.id.low};
        for (int screen : screens) {
            open(screen);
            // The same four keys must leave 18 in num on each of these screens.
            for (int key : new int[] {R.id.beins3, R.id.bnull3, R.id.bdel, R.id.bacht3}) click(key);
            assertEquals("18", field(R.id.num).getText().toString());
        }
        open(R.id.multfrac);
        int[] keys = {R.id.bneun3, R.id.bplus, R.id.bzwei3, R.id.bmal, R.id.bminus3, R.id.bsechs3, R.id.bdiv,
                R.id.bsieben3, R.id.bpunkt3, R.id.bvier3, R.id.bdel};
        for (int key : keys) click(key);
        assertEquals("9+2*-6/7.", field(R.id.editt).getText().toString());
        click(R.id.bres);
        assertEquals("", field(R.id.editt).getText().toString());
    }

    @Test
    public void backOnAScreenReturnsToTheMenu() {
        open(R.id.compare);
        assertFalse(activity.inMenu);
        // Back on a screen returns to the menu rather than finishing.
        activity.onBackPressed();
        assertTrue(activity.findViewById(R.id.menutitle).isShown());
        assertTrue(activity.inMenu);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rateDialogNoCountsAStartAndFinishes() {
        start();
        // On a first run, answering no stores one start, leaves rated at 0 and finishes.
        pressBackOnMenuAndAnswer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, prefs().getInt("starts", 0));
        assertEquals(0, prefs().getInt("rated", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialogYesStoresRatedAndOpensTheStorePage() {
        start();
        // Answering yes stores rated = 1, leaves starts untouched and opens the app's store page
        // with ACTION_VIEW, while the activity stays open.
        pressBackOnMenuAndAnswer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, prefs().getInt("rated", 0));
        assertEquals(0, prefs().getInt("starts", 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.brasavan.calculate.fractionsmath", intent.getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnMenuAfterEarlierStartsFinishesWithoutDialog() {
        // commit() writes synchronously, so the earlier start is on record before the activity
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("StartCalculator", Context.MODE_PRIVATE)
                .edit().putInt("starts", 1).commit();
        start();
        activity.onBackPressed();
        // With one start recorded, back skips the dialog, raises the count to 2 and finishes.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, prefs().getInt("starts", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void badInputShowsTheErrorDialogAndTheScreenStaysUsable() {
        open(R.id.fracred);
        // A decimal is rejected on the reduce screen, and after OK the same screen still reduces
        // 6/8.
        type(R.id.num, "1.5");
        click(R.id.buttoncalc);
        assertErrorDialog();
        type(R.id.num, "6/8");
        assertEquals("3/4", click(R.id.buttoncalc));

        open(R.id.fracdec);
        type(R.id.num, "1..5");
        click(R.id.buttoncalc);
        assertErrorDialog();

        open(R.id.low);
        // A zero denominator is refused on the common-denominator screen.
        type(R.id.num, "1/0");
        click(R.id.buttoncalc);
        assertErrorDialog();
    }

    @Test
    public void trainingSolutionBeforeAnExerciseOrAnEmptyRangeShowsTheErrorDialog() {
        open(R.id.fractrain);
        // Asking for a solution before any exercise, then for an exercise with the range field
        // empty, each raise the error dialog.
        click(R.id.buttoncalc2);
        assertErrorDialog();
        click(R.id.buttoncalc);
        assertErrorDialog();
    }

    @Test
    public void leastCommonMultipleNeedsPositiveNumbers() {
        assertEquals(12, StartCalculator.leastCommonMultiple(4, 6));
        assertEquals(12, StartCalculator.leastCommonMultiple(6, 4));
        assertEquals(5, StartCalculator.leastCommonMultiple(5, 5));
        // Zero and negative arguments must throw IllegalArgumentException; fail() sits inside the
        // try, but its AssertionError is not caught, so a missing exception still fails the test.
        for (int[] bad : new int[][] {{0, 3}, {3, -2}}) {
            try {
                StartCalculator.leastCommonMultiple(bad[0], bad[1]);
                fail("no exception for " + bad[0] + ", " + bad[1]);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
