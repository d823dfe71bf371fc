/*
 * Parses a comma-separated list of numbers into doubles and returns their mean or their maximum as
 * a string. Items go through Double.parseDouble, so an empty item, such as one from an empty
 * string, throws NumberFormatException.
 */
package com.brasavan.calculate.fractionsmath;

public class GDesc {
	public static String getAverage (String values) {
		String[] values_arr = values.split(",");
		double[] values_doub = new double[values_arr.length];
		for (int k=0; k<values_doub.length; k++) values_doub[k] = Double.parseDouble(values_arr[k]);
		double avg_sum = 0;
		for (int k=0; k<values_doub.length; k++) avg_sum += values_doub[k];
		return String.valueOf(avg_sum / values_doub.length);
	}

	public static String getMax (String values) {
		String[] values_arr = values.split(",");
		double[] values_doub = new double[values_arr.length];
		for (int k=0; k<values_doub.length; k++) values_doub[k] = Double.parseDouble(values_arr[k]);
		double max = values_doub[0];
		for (int k=0; k<values_doub.length; k++) if (values_doub[k] > max) max = values_doub[k];
		return String.valueOf(max);
	}
}
