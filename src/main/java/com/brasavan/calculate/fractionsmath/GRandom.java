/*
 * Builds a random exercise on two fractions whose numerators and denominators lie between 0 and n,
 * with one of four operations chosen with equal chance. Zero denominators become 1. res[0] holds
 * the question, and res[1] holds the same text with the answer from GFrac appended.
 */
package com.brasavan.calculate.fractionsmath;

public class GRandom {
	public static String[] getRandom (int n) {
		// Because of Math.round, 0 and n come up half as often as the values between them.
		int random_a1 = (int)Math.round(Math.random() * n);
		int random_a2 = (int)Math.round(Math.random() * n);
		if (random_a2 == 0) random_a2 = 1;
		int random_b1 = (int)Math.round(Math.random() * n);
		int random_b2 = (int)Math.round(Math.random() * n);
		if (random_b2 == 0) random_b2 = 1;
		int modus = (int)(Math.random() * 4);
		// A division needs a nonzero second fraction.
		if (modus == 3 && random_b1 == 0) random_b1 = 1;
		String bruch1 = random_a1 + "/" + random_a2;
		String bruch2 = random_b1 + "/" + random_b2;
		String res[] = new String[2];
		if (modus == 0) {
			res[0] = bruch1 + " + " + bruch2;
			res[1] = bruch1 + " + " + bruch2 + " = " + GFrac.add(bruch1, bruch2);
		} else if (modus == 1) {
			res[0] = bruch1 + " - " + bruch2;
			res[1] = bruch1 + " - " + bruch2 + " = " + GFrac.sub(bruch1, bruch2);
		} else if (modus == 2) {
			res[0] = bruch1 + " x " + bruch2;
			res[1] = bruch1 + " x " + bruch2 + " = " + GFrac.mult(bruch1, bruch2);
		} else if (modus == 3) {
			res[0] = bruch1 + " : " + bruch2;
			res[1] = bruch1 + " : " + bruch2 + " = " + GFrac.div(bruch1, bruch2);
		}
		return res;
	}
}
