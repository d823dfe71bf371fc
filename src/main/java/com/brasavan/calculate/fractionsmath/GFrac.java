/*
 * Static helpers that read fractions given as text, such as "3/4", or whole numbers, such as "5",
 * build Fraction objects from them and return the result as text. Each method repeats the same
 * parse: a "/" splits the text into numerator and denominator, and otherwise the denominator is 1.
 * The four arithmetic methods map an empty string to 0, but reduce, the conversions and compare do
 * not. reduce_decfrac also reads decimals, reduce_fracdec also reads mixed numbers, and getWeekday
 * counts the days between two dates instead.
 */
package com.brasavan.calculate.fractionsmath;

import app.fraction.Fraction;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class GFrac {
	public static String add(String n1, String n2) {
    	Fraction a_start = null, b_start = null;
    	if (n1.equals("")) n1 = "0";
    	if (n2.equals("")) n2 = "0";
    	// Only the first two pieces of the split on "/" are used. Integer.parseInt does not trim,
    	// so "1 / 2" throws NumberFormatException.
    	if (n1.contains("/")) a_start = new Fraction(Integer.parseInt(n1.split("/")[0]), Integer.parseInt(n1.split("/")[1])); else a_start = new Fraction(Integer.parseInt(n1), 1);
    	if (n2.contains("/")) b_start = new Fraction(Integer.parseInt(n2.split("/")[0]), Integer.parseInt(n2.split("/")[1])); else b_start = new Fraction(Integer.parseInt(n2), 1);
    	return a_start.add(b_start).toString();
    }
    
    public static String sub(String n1, String n2) {
    	Fraction a_start = null, b_start = null;
    	if (n1.equals("")) n1 = "0";
    	if (n2.equals("")) n2 = "0";
    	if (n1.contains("/")) a_start = new Fraction(Integer.parseInt(n1.split("/")[0]), Integer.parseInt(n1.split("/")[1])); else a_start = new Fraction(Integer.parseInt(n1), 1);
    	if (n2.contains("/")) b_start = new Fraction(Integer.parseInt(n2.split("/")[0]), Integer.parseInt(n2.split("/")[1])); else b_start = new Fraction(Integer.parseInt(n2), 1);
    	return a_start.subtract(b_start).toString();
    }
    
    public static String mult(String n1, String n2) {
    	Fraction a_start = null, b_start = null;
    	if (n1.equals("")) n1 = "0";
    	if (n2.equals("")) n2 = "0";
    	if (n1.contains("/")) a_start = new Fraction(Integer.parseInt(n1.split("/")[0]), Integer.parseInt(n1.split("/")[1])); else a_start = new Fraction(Integer.parseInt(n1), 1);
    	if (n2.contains("/")) b_start = new Fraction(Integer.parseInt(n2.split("/")[0]), Integer.parseInt(n2.split("/")[1])); else b_start = new Fraction(Integer.parseInt(n2), 1);
    	return a_start.multiply(b_start).toString();
    }
    
    public static String div(String n1, String n2) {
    	Fraction a_start = null, b_start = null;
    	if (n1.equals("")) n1 = "0";
    	if (n2.equals("")) n2 = "0";
    	if (n1.contains("/")) a_start = new Fraction(Integer.parseInt(n1.split("/")[0]), Integer.parseInt(n1.split("/")[1])); else a_start = new Fraction(Integer.parseInt(n1), 1);
    	if (n2.contains("/")) b_start = new Fraction(Integer.parseInt(n2.split("/")[0]), Integer.parseInt(n2.split("/")[1])); else b_start = new Fraction(Integer.parseInt(n2), 1);
    	return a_start.divide(b_start).toString();
    }
    
    /**
     * Each argument picks its own pattern: "dd.MM.yyyy" if it contains a dot, "MM/dd/yy"
     * otherwise.
     */
    public static String getWeekday(String n1, String n2) {
    	DateFormat formatter ; 
		
    	formatter = new SimpleDateFormat("MM/dd/yy");
		Date date1 = null;
		Date date2 = new Date();
		
		// SimpleDateFormat is lenient by default, so a month of 13 rolls over into the next year.
		if (n1.contains(".")) formatter = new SimpleDateFormat("dd.MM.yyyy");
		try {
			date1 = formatter.parse(n1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		formatter = new SimpleDateFormat(n2.contains(".") ? "dd.MM.yyyy" : "MM/dd/yy");
		try {
			date2 = formatter.parse(n2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
    	
		// Whole days between the dates, truncated, and negative when n2 is earlier. For example
		// 01/01/20 to 01/31/20 gives 30. The zone offsets are added, so a clock change in between
		// does not cost an hour.
		TimeZone zone = TimeZone.getDefault();
		long res_int = (date2.getTime() + zone.getOffset(date2.getTime()) - date1.getTime() - zone.getOffset(date1.getTime())) / (24 * 3600 * 1000);
		return String.valueOf(res_int);
    }
    
    public static String reduce(String n1) {
    	Fraction a_start = null;
    	// Unlike add, this method does not map an empty string to 0, so Integer.parseInt fails on
    	// it.
    	if (n1.contains("/")) a_start = new Fraction(Integer.parseInt(n1.split("/")[0]), Integer.parseInt(n1.split("/")[1])); else a_start = new Fraction(Integer.parseInt(n1), 1);
    	return a_start.toString();
    }
    
    public static String fracdec(String n1) {
    	Fraction a_start = null;
    	if (n1.contains("/")) a_start = new Fraction(Integer.parseInt(n1.split("/")[0]), Integer.parseInt(n1.split("/")[1])); else a_start = new Fraction(Integer.parseInt(n1), 1);
    	// String concatenation prints the double in Double.toString form.
    	return  (a_start.toDouble() + "");
    }
    
    public static String reduce_decfrac(String n1) {
    	Fraction a_start = null;
    	// The checks run in order, so text that contains both "/" and "." takes the fraction
    	// branch.
    	if (n1.contains("/")) a_start = new Fraction(Integer.parseInt(n1.split("/")[0]), Integer.parseInt(n1.split("/")[1]));
    	// A decimal is read as its digits over ten to the number of decimals, so "1.25" gives 125/100.
    	else if (n1.contains(".")) a_start = new Fraction(Long.parseLong(n1.replace(".", "")), (long) Math.pow(10, n1.length() - n1.indexOf(".") - 1));
    	else a_start = new Fraction(Integer.parseInt(n1), 1);
    	return a_start.toString();
    }
    
    public static String reduce_fracdec(String n1) {
    	Fraction a_start = null;
    	double result;
    	if (n1.contains("/")) {
    		// A space inside the trimmed text marks a mixed number. The part before "/" is split
    		// on that space into the whole part and the numerator.
    		if (n1.trim().contains(" ")) {
    			String erster_teil = n1.split("/")[0];
    			String ganzTeil = erster_teil.split(" ")[0];
    			String bruchTeil = erster_teil.split(" ")[1];
    			// A mixed number "1 2/3" becomes (1*3+2)/3 = 5/3, and "-1 2/3" becomes -5/3.
    			a_start = new Fraction((Integer.parseInt(ganzTeil) * Integer.parseInt(n1.split("/")[1]) + (ganzTeil.startsWith("-") ? -1 : 1) * Integer.parseInt(bruchTeil)), Integer.parseInt(n1.split("/")[1]));
     		} else {a_start = new Fraction(Integer.parseInt(n1.split("/")[0]), Integer.parseInt(n1.split("/")[1])); }
    	 } else a_start = new Fraction(Integer.parseInt(n1), 1);
    	result = a_start.toDouble();
    	// Rounds to seven decimals: 2/3 gives 6666666.67, which rounds to 6666667 and then becomes
    	// 0.6666667.
    	return String.valueOf(Math.round(10000000 * result) / 10000000d);
    }
    
    public static String compare(String n1, String n2) {
    	Fraction a_start = null, b_start = null;
    	if (n1.contains("/")) a_start = new Fraction(Integer.parseInt(n1.split("/")[0]), Integer.parseInt(n1.split("/")[1])); else a_start = new Fraction(Integer.parseInt(n1), 1);
    	if (n2.contains("/")) b_start = new Fraction(Integer.parseInt(n2.split("/")[0]), Integer.parseInt(n2.split("/")[1])); else b_start = new Fraction(Integer.parseInt(n2), 1);
    	// Compares by the sign of the difference and echoes the input strings, so "1/2" and "2/4"
    	// give "1/2 = 2/4".
    	return (a_start.subtract(b_start).toDouble() > 0 ? n1 + " > " + n2 : (a_start.subtract(b_start).toDouble() < 0 ? n1 + " < " + n2 : n1 + " = " + n2));
    }

}
