/*
 * Models a complex number as two float parts and supplies arithmetic, modulus, polar angle and
 * both square roots. Each operation builds a new CZahl and leaves its operands unchanged.
 * Products, quotients, sums and roots are rounded to three decimals before they are returned, but
 * negativ, getBetrag and getPolarArg are not. The instance and static forms of multiplizieren,
 * dividieren, getBetrag and getPolarArg compute the same formulas.
 */
package com.brasavan.calculate.fractionsmath;

public class CZahl {
	float re, im;
	
	CZahl() {
		re = 0;
		im = 0;
	}
	
	CZahl (float nt_re, float nt_im) {
		re = nt_re;
		im = nt_im;
	}
	
	CZahl (float nt_re) {
		re = nt_re;
		im = 0;
	}
	
	public float getRe() {
		return re;
	}
	
	public float getIm() {
		return im;
	}
	
	public void setRe (float nt_re) {
		re = nt_re;
	}
	
	public void setIm (float nt_im) {
		im = nt_im;
	}
	
	public CZahl multiplizieren(CZahl faktor) {
		CZahl resultat = new CZahl();
		
		// (a+bi)(c+di) = (ac-bd) + (ad+bc)i, so (1+2i)(3+4i) gives -5+10i.
		resultat.setRe(re * faktor.getRe() - im * faktor.getIm());
		resultat.setIm(re * faktor.getIm() + im * faktor.getRe());
		// Rounds to three decimals. Math.round on a float gives an int, which is cast back to
		// float and divided by 1000, so 1.23456 becomes 1235 and then 1.235.
		resultat.setRe((float) Math.round(resultat.getRe() * 1000) / 1000);
		resultat.setIm((float) Math.round(resultat.getIm() * 1000) / 1000);
				
		return resultat;
	}
	
	public CZahl dividieren(CZahl faktor) {
		CZahl resultat = new CZahl();
		
		// Multiplies by the conjugate of the divisor and divides by its squared modulus, so
		// (1+2i)/(3+4i) = (11+2i)/25 = 0.44+0.08i. A zero divisor throws nothing, because float
		// division yields NaN or infinity before the rounding.
		resultat.setRe((re * faktor.getRe() + im * faktor.getIm()) / (float) (Math.pow(faktor.getIm(), 2) + Math.pow(faktor.getRe(), 2)));
		resultat.setIm((im * faktor.getRe() - re * faktor.getIm()) / (float) (Math.pow(faktor.getIm(), 2) + Math.pow(faktor.getRe(), 2)));
		resultat.setRe((float) Math.round(resultat.getRe() * 1000) / 1000);
		resultat.setIm((float) Math.round(resultat.getIm() * 1000) / 1000);
				
		return resultat;
	}
	
	/**
	 * Works like the instance dividieren, with faktor1 as the dividend.
	 */
	public static CZahl dividieren(CZahl faktor1, CZahl faktor2) {
		CZahl resultat = new CZahl();
		
		resultat.setRe((faktor1.getRe() * faktor2.getRe() + faktor1.getIm() * faktor2.getIm()) / (float) (Math.pow(faktor2.getIm(), 2) + Math.pow(faktor2.getRe(), 2)));
		resultat.setIm((faktor1.getIm() * faktor2.getRe() - faktor1.getRe() * faktor2.getIm()) / (float) (Math.pow(faktor2.getIm(), 2) + Math.pow(faktor2.getRe(), 2)));
		resultat.setRe((float) Math.round(resultat.getRe() * 1000) / 1000);
		resultat.setIm((float) Math.round(resultat.getIm() * 1000) / 1000);
				
		return resultat;
	}
	
	public static CZahl multiplizieren(CZahl faktor1, CZahl faktor2) {
		CZahl resultat = new CZahl();
		
		resultat.setRe(faktor1.getRe() * faktor2.getRe() - faktor1.getIm() * faktor2.getIm());
		resultat.setIm(faktor1.getRe() * faktor2.getIm() + faktor1.getIm() * faktor2.getRe());
		resultat.setRe((float) Math.round(resultat.getRe() * 1000) / 1000);
		resultat.setIm((float) Math.round(resultat.getIm() * 1000) / 1000);
				
		return resultat;
	}
	
	public static CZahl addieren(CZahl faktor1, CZahl faktor2) {
		CZahl resultat = new CZahl();
		
		resultat.setRe(faktor1.getRe() + faktor2.getRe());
		resultat.setIm(faktor1.getIm() + faktor2.getIm());
		resultat.setRe((float) Math.round(resultat.getRe() * 1000) / 1000);
		resultat.setIm((float) Math.round(resultat.getIm() * 1000) / 1000);
				
		return resultat;
	}
	
	/**
	 * The result is not rounded, unlike the other operations.
	 */
	public CZahl negativ() {
		CZahl resultat = new CZahl();
		resultat.setRe(re * (-1));
		resultat.setIm(im * (-1));
		return resultat;
	}
	
	public static float getBetrag(CZahl zahl) {
		return (float) Math.sqrt(Math.pow(zahl.getIm(), 2) + Math.pow(zahl.getRe(), 2));
	}
	
	public float getBetrag() {
		return (float) Math.sqrt(Math.pow(im, 2) + Math.pow(re, 2));
	}
	
	public static float getPolarArg(CZahl zahl) {
		float f = 0;
		// Gives the angle in (-π, π], as atan2 does. For re < 0 the atan result is shifted by π
		// toward the sign of im, so -1-1i gives π/4 - π = -3π/4. Zero returns 0.
		if (zahl.getRe() > 0) f = (float) Math.atan(zahl.getIm() / zahl.getRe()); else
			   if (zahl.getRe() < 0 && zahl.getIm() >= 0) f = (float) (Math.atan(zahl.getIm() / zahl.getRe()) + Math.PI); else
			   if (zahl.getRe() < 0 && zahl.getIm() < 0) f = (float) (Math.atan(zahl.getIm() / zahl.getRe()) - Math.PI); else
			   if (zahl.getRe() == 0 && zahl.getIm() > 0) f = (float) (Math.PI / 2); else
			   if (zahl.getRe() == 0 && zahl.getIm() < 0) f = (float) (Math.PI / 2 * (-1));
		return f;
	}
	
	public float getPolarArg() {
		float f = 0;
		if (re > 0) f = (float) Math.atan(im / re); else
			   if (re < 0 && im >= 0) f = (float) (Math.atan(im / re) + Math.PI); else
			   if (re < 0 && im < 0) f = (float) (Math.atan(im / re) - Math.PI); else
			   if (re == 0 && im > 0) f = (float) (Math.PI / 2); else
			   if (re == 0 && im < 0) f = (float) (Math.PI / 2 * (-1));
		return f;
	}
	
	public CZahl wurzel1() {
		CZahl ergebnis = new CZahl();
		// Principal square root: the root of the modulus at half the polar angle. For -4 the angle
		// π becomes π/2, which gives 0+2i after rounding.
		float phi1 = this.getPolarArg() / 2;
		ergebnis.setRe((float) (Math.sqrt(this.getBetrag()) * Math.cos(phi1)));
		ergebnis.setRe((float) Math.round(ergebnis.getRe() * 1000) / 1000);
		ergebnis.setIm((float) (Math.sqrt(this.getBetrag()) * Math.sin(phi1)));
		ergebnis.setIm((float) Math.round(ergebnis.getIm() * 1000) / 1000);
		return ergebnis;
	}
	
	public CZahl wurzel2() {
		CZahl ergebnis = new CZahl();
		// Adding 2π before halving turns the angle by π, which yields the other root, the negative
		// of wurzel1. For -4 this gives 0-2i.
		float phi1 = (float) (this.getPolarArg() + 2 * Math.PI) / 2;
		ergebnis.setRe((float) (Math.sqrt(this.getBetrag()) * Math.cos(phi1)));
		ergebnis.setRe((float) Math.round(ergebnis.getRe() * 1000) / 1000);
		ergebnis.setIm((float) (Math.sqrt(this.getBetrag()) * Math.sin(phi1)));
		ergebnis.setIm((float) Math.round(ergebnis.getIm() * 1000) / 1000);
		return ergebnis;
	}
	
	@Override
	public String toString() {
		// A negative imaginary part prints its own minus sign, e.g. "1.0-2.0i". Math.abs turns a
		// negative zero into "+0.0".
		if (im < 0) return ("" + re + im + "i"); else return ("" + re + "+" + Math.abs(im) + "i");
	}
}
