/*
 * Turns operand strings of the form "n/d" or a whole number into Fractions, applies one operation
 * and returns the result as text. add, subtract, multiply and divide treat an empty operand as
 * zero. compare, simplify, format and toDecimal do not, so parseInt throws NumberFormatException
 * on it. Only toDecimal reads mixed numbers such as "1 1/2".
 */
package app.fraction;

public class FractionCalculator {
    public static String add(String op1, String op2){
        // A blank operand stands for zero, so add("3/4", "") gives "3/4".
        if (op1.equals("")) op1="0";
        if (op2.equals("")) op2="0";

        Fraction f1;
        // Only the parts before and after the first slash are read, so "6/8" becomes 3/4 and
        // "1/2/3" becomes 1/2. parseInt does not trim, so " 1/2" throws.
        if (op1.contains("/")) f1 = new Fraction(Integer.parseInt(op1.split("/")[0]), Integer.parseInt(op1.split("/")[1]));
        else f1 = new Fraction(Integer.parseInt(op1),1);
        Fraction f2;
        if (op2.contains("/")) f2 = new Fraction(Integer.parseInt(op2.split("/")[0]), Integer.parseInt(op2.split("/")[1]));
        else f2 = new Fraction(Integer.parseInt(op2),1);
        // 1/2 plus 1/3 returns "5/6", and 1/2 plus 1/2 returns "1".
        return f1.add(f2).toString();
    }

    public static String compare(String op1, String op2){
        Fraction f1;
        if (op1.contains("/")) f1 = new Fraction(Integer.parseInt(op1.split("/")[0]), Integer.parseInt(op1.split("/")[1]));
        else f1 = new Fraction(Integer.parseInt(op1),1);
        Fraction f2;
        if (op2.contains("/")) f2 = new Fraction(Integer.parseInt(op2.split("/")[0]), Integer.parseInt(op2.split("/")[1]));
        else f2 = new Fraction(Integer.parseInt(op2),1);
        // The sign of the difference picks the symbol, and the reply echoes the inputs unreduced:
        // compare("2/4", "1/2") gives "2/4 = 1/2".
        return f1.subtract(f2).toDouble() > 0 ? op1 + " > " + op2 :
                (f1.subtract(f2).toDouble() < 0 ? op1 + " < " + op2 :
                        op1 + " = " +op2);
    }

    public static String divide(String op1, String op2){
        if (op1.equals("")) op1="0";
        if (op2.equals("")) op2="0";

        Fraction f1;
        if (op1.contains("/")) f1 = new Fraction(Integer.parseInt(op1.split("/")[0]), Integer.parseInt(op1.split("/")[1]));
        else f1 = new Fraction(Integer.parseInt(op1),1);
        Fraction f2;
        if (op2.contains("/")) f2 = new Fraction(Integer.parseInt(op2.split("/")[0]), Integer.parseInt(op2.split("/")[1]));
        else f2 = new Fraction(Integer.parseInt(op2),1);
        // A zero divisor gives text rather than an exception: "1/2" divided by "0" builds
        // Fraction(1, 0), whose gcd is 1, and returns "1/0".
        return f1.divide(f2).toString();
    }

    public static String multiply(String op1, String op2){
        if (op1.equals("")) op1="0";
        if (op2.equals("")) op2="0";

        Fraction f1;
        if (op1.contains("/")) f1 = new Fraction(Integer.parseInt(op1.split("/")[0]), Integer.parseInt(op1.split("/")[1]));
        else f1 = new Fraction(Integer.parseInt(op1),1);
        Fraction f2;
        if (op2.contains("/")) f2 = new Fraction(Integer.parseInt(op2.split("/")[0]), Integer.parseInt(op2.split("/")[1]));
        else f2 = new Fraction(Integer.parseInt(op2),1);
        return f1.multiply(f2).toString();
    }

    /**
     * Reduces and moves the sign to the numerator: "-4/-6" gives "2/3", "4/-6" gives "-2/3" and
     * "6/3" gives "2".
     */
    public static String simplify(String op1){

        Fraction f1;
        if (op1.contains("/")) f1 = new Fraction(Integer.parseInt(op1.split("/")[0]), Integer.parseInt(op1.split("/")[1]));
        else f1 = new Fraction(Integer.parseInt(op1),1);
        return f1.toString();
    }

    /**
     * Same parsing and output as simplify.
     */
    public static String format(String op1){
        Fraction f1;
        if (op1.contains("/")) f1 = new Fraction(Integer.parseInt(op1.split("/")[0]), Integer.parseInt(op1.split("/")[1]));
        else f1 = new Fraction(Integer.parseInt(op1),1);
        return f1.toString();
    }

    public static String toDecimal(String op1){
        Fraction f1;
        if (op1.contains("/")) {
            // Mixed numbers such as "1 1/2" are accepted only here: 1*2 + 1 over 2 gives 3/2. The
            // fraction takes the whole part's sign, so "-1 1/2" gives -3/2.
            if (op1.trim().contains(" ")) {
                // For "1 1/2" the split on "/" yields "1 1" and "2", and splitting "1 1" on a
                // space gives the whole part and the fraction's numerator.
                String numerator = op1.split("/")[0];
                String whole = numerator.split(" ")[0];
                String intermediateNumerator = numerator.split(" ")[1];
                f1 = new Fraction(
                        Integer.parseInt(whole)*Integer.parseInt(op1.split("/")[1]) +
                                (whole.startsWith("-") ? -1 : 1) * Integer.parseInt(intermediateNumerator),
                        Integer.parseInt(op1.split("/")[1]));
            } else {
                f1 = new Fraction(Integer.parseInt(op1.split("/")[0]), Integer.parseInt(op1.split("/")[1]));
            }
        } else f1 = new Fraction(Integer.parseInt(op1),1);
        // Rounds to seven decimal places: 2/3 times 10^7 is 6666666.67, which rounds to 6666667
        // and divides back to 0.6666667.
        double rounded = (double) Math.round(f1.toDouble() * 10000000) / 10000000;
        // Double's string form applies, so "2" gives "2.0" and 1/2000 gives "5.0E-4".
        return "" + rounded ;
    }

    public static String subtract(String op1, String op2){
        if (op1.equals("")) op1="0";
        if (op2.equals("")) op2="0";

        Fraction f1;
        if (op1.contains("/")) f1 = new Fraction(Integer.parseInt(op1.split("/")[0]), Integer.parseInt(op1.split("/")[1]));
        else f1 = new Fraction(Integer.parseInt(op1),1);
        Fraction f2;
        if (op2.contains("/")) f2 = new Fraction(Integer.parseInt(op2.split("/")[0]), Integer.parseInt(op2.split("/")[1]));
        else f2 = new Fraction(Integer.parseInt(op2),1);
        // Order matters: subtract("1/4", "1/2") gives "-1/4".
        return f1.subtract(f2).toString();
    }

}
