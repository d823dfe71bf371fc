package com.brasavan.calculate.fractionsmath;

/**
 * Polynomial stored as MAXCO+1 coefficients, where index i holds the factor of x^i. A false state
 * marks a result that could not be computed.
 */
public class GPolynom {

    private double coeff[];
    private boolean state;
    public final int MAXCO = 1000;

    //Konstruktor, initialisiert das konstante Polynom 1
    public GPolynom() {
        coeff = new double[MAXCO + 1];
        coeff[0] = 1;
        for (int i = 1; i <= MAXCO; i++) coeff[i] = 0;
        state = true;
    }


    //Konstruktor, mit einem vorhandenen Array
    public GPolynom(double[] a) {
        // The array is kept, not copied. It must have at least MAXCO+1 entries because all loops
        // run up to MAXCO.
        coeff = a;
        state = true;
    }


    //Hilfsmethode, liefert den Index des höchsten nicht-null-Koeffizienten
    private int FirstCo() {
        for (int i = MAXCO; i >= 0; i--) {
            if (this.coeff[i] != 0) {
                return i;
            }
        }
        // -1 means the zero polynomial. divide relies on this being below any divisor degree so
        // that its loop stops.
        return -1;
    }

    //Hilfsmethode, liefert einen genauen Kopie
    private GPolynom copy() {
        GPolynom t = new GPolynom();
        for (int i = 0; i <= MAXCO; i++) t.coeff[i] = this.coeff[i];
        return t;
    }

    //koeff im vorhandenen Polynom setzen
    public boolean setterm(int n, double c) {
        boolean good;
        if (n <= MAXCO && n >= 0) {
            coeff[n] = c;
            good = true;
        } else good = false;
        return good;
    }

    //Polynom zurücksetzen
    public void zero() {
        for (int i = 0; i <= MAXCO; i++) coeff[i] = 0;
        state = true;
    }

    //koeff des vorhandenen Polynom liefern
    public double getterm(int n) {
        double ret;
        if (n <= MAXCO && n >= 0) ret = coeff[n];
        else ret = 0;
        return ret;
    }

    //Liefert true, wenn das vorhandene Polynom gültig ist
    public boolean isvalid() {return state;}

    //Polynom evaluieren
    public double evaluate(double x) {
        // An invalid polynomial evaluates to 0.
        if (state) {
            double val = coeff[0];
            // Zero terms are skipped: 0 * Infinity, from a high power of x, would be NaN.
            for (int i = 1; i <= MAXCO; i++) if (coeff[i] != 0) val += coeff[i] * Math.pow(x, i);
            return val;
        } else return 0;
    }

    //Summe von 2 Polynom
    public GPolynom add(GPolynom a) {
        GPolynom result = new GPolynom();
        // The state of the operands is not carried over, so the sum is always valid.
        for (int i = 0; i <= MAXCO; i++) result.coeff[i] = this.coeff[i] + a.coeff[i];
        return result;
    }

    //Differenz von 2 Polynom
    public GPolynom subtract(GPolynom a) {
        GPolynom result = new GPolynom();
        for (int i = 0; i <= MAXCO; i++) result.coeff[i] = this.coeff[i] - a.coeff[i];
        return result;
    }

    //Multiplikation von 2 Polynom
    public GPolynom multiply(GPolynom a) {
        GPolynom b = new GPolynom();
        b.zero();

        //Wenn der Polynom nur aus 0 besteht
        if (FirstCo() ==  - 1 || a.FirstCo() ==  - 1) {
            //ganz Gut, einfach nichts machen
        } else if (FirstCo() + a.FirstCo() > MAXCO) {
            //Gefahr, dass wir auf eine Fehler gelaufen werden koennen
            //Diese Fall soll man vermeiden
            b.state = false;
        } else {
            for (int i = FirstCo(); i >= 0; i--)
                for (int z = a.FirstCo(); z >= 0; z--) b.coeff[z + i] = b.coeff[z + i] + this.coeff[i] * a.coeff[z];
        }
        return b;
    }

    //Prüft 2 Polynom auf technische Gleichheit
    public boolean equal(GPolynom a) {
        boolean isequal;
        isequal = true;
        // Exact double comparison, so values that differ only by rounding count as unequal.
        for (int i = 0; i <= MAXCO && isequal; i++) if (a.coeff[i] != this.coeff[i]) isequal = false;
        return isequal;
    }

    //Division von 2 Polynom, liefert den quotient
    public GPolynom divide(GPolynom divisor) {
        GPolynom result = new GPolynom();
        result.zero();
        GPolynom reducer;
        GPolynom remainder = this.copy();
        GPolynom zero = new GPolynom();
        zero.zero();
        if (divisor.equal(zero)) result.state = false;
        // Long division. For (x^2-1)/(x-1) the first step gives x and leaves x-1, the next gives 1
        // and leaves 0, so the quotient is x+1.
        while (result.state && remainder.FirstCo() >= divisor.FirstCo()) {
            //Division by Zero muss vermitten werden
            double a = remainder.getterm(remainder.FirstCo());
            double b = divisor.getterm(divisor.FirstCo());
            result.coeff[remainder.FirstCo() - divisor.FirstCo()] = a / b;
            reducer = new GPolynom();
            reducer.zero();
            reducer.coeff[remainder.FirstCo() - divisor.FirstCo()] = a / b;
            reducer = reducer.multiply(divisor);
            remainder = remainder.subtract(reducer);
            // The leading term cancels by construction; clearing it drops a rounding residue such
            // as 1 - (1/49)*49, which would otherwise overwrite the quotient term and never vanish.
            remainder.coeff[reducer.FirstCo()] = 0;
        }
        return result;
    }

    //Liefert Restpolynom nach Division
    public GPolynom modulus(GPolynom a) {
        return this.subtract(this.divide(a).multiply(a));
    }

    //Liefert den Polynom in ASCII
    @Override
    public String toString() {
        String result = "";
        int count = 1;

        for (int i = MAXCO; i >= 2; i--) {
            // A line break goes in once the text passes 15 characters per line so far. This is
            // checked only before each term, so a line may run longer.
            if (result.length() > count * 15) {
                count++;
                result = result + "\n";
            }
            if (getterm(i) > 0) {
                if (result.length() > 0) result = result + "+" + getterm(i) + "*x^" + i;
                else result = result + getterm(i) + "*x^" + i;
            } else if (getterm(i) < 0) {
                result = result + getterm(i) + "*x^" + i;
            }
        }

        if (result.length() > count * 15) {
            ++count;
            result = result + "\n";
        }

        if (getterm(1) > 0) {
            if (result.length() > 0) result = result + "+" + getterm(1) + "*x";
            else result = result + getterm(1) + "*x";
        } else if (getterm(1) < 0) {
            result = result + getterm(1) + "*x";
        }

        if (result.length() > count * 15) {
            ++count;
            result = result + "\n";
        }

        if (getterm(0) > 0) {
            if (result.length() > 0) result = result + "+" + getterm(0);
            else result = result + getterm(0);
        } else if (getterm(0) < 0) {
            result = result + getterm(0);
        }

        // For example x^2-1 prints "1.0*x^2-1.0", and the zero polynomial prints "0".
        if (result.length() == 0) result = "0";
        return result;
    }

}
