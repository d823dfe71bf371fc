/*
 * Builds one random fraction exercise from two fractions with parts from 0 to bigrange and one of
 * four operations, with the answer worked out by FractionCalculator. It returns a two-element
 * array: the question, then the question with its answer.
 */
package app.fraction;

public class ProblemGenerator {

    public static String[] generateProblem(int bigrange){
        int a,b,c,d, operation;
        // Rounding random times bigrange gives 0 to bigrange inclusive.
        a= (int) Math.round(Math.random() * bigrange);
        b= (int) Math.round(Math.random() * bigrange);
        // A zero denominator is replaced by 1.
        if (b == 0) b = 1;
        c= (int) Math.round(Math.random() * bigrange);
        d= (int) Math.round(Math.random() * bigrange);
        if (d == 0) d = 1;
        // Values 0 to 3 select +, -, x and : below.
        operation = (int)(Math.random() * 4);
        // a divisor of zero would make the division undefined
        if (operation == 3 && c == 0) c = 1;
        String op1 = "" + a + "/" + b;
        String op2 = "" + c + "/" + d;
        String[] problem = new String[2];
        if (operation == 0){
            problem[0] = op1 + " + " + op2;
            problem[1] = op1 + " + " + op2 + " = " + FractionCalculator.add(op1,op2);
        } else if (operation == 1){
            problem[0] = op1 + " - " + op2;
            problem[1] = op1 + " - " + op2 + " = " + FractionCalculator.subtract(op1,op2);
        } else if (operation == 2){
            problem[0] = op1 + " x " + op2;
            problem[1] = op1 + " x " + op2 + " = " + FractionCalculator.multiply(op1,op2);
        } else if (operation == 3){
            problem[0] = op1 + " : " + op2;
            problem[1] = op1 + " : " + op2 + " = " + FractionCalculator.divide(op1,op2);
        }
        return problem;
    }
}
