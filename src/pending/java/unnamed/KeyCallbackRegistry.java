/*
 * Shared mutable state for a set of key callbacks. The class holds 188 public int fields and
 * builds twelve KeyCallback objects, each given a reference to this instance. The callbacks and
 * any holder of the registry therefore read and write the same values.
 */
package unnamed;

/**
 * Creating an instance is the only setup, because the array initializer runs as part of the
 * constructor.
 */
public final class KeyCallbackRegistry {
    /**
     * Uppercase names A to F and every lowercase name carry no suffix plus the suffixes 0, 1 and
     * 2; G to Z stop at 1. None has an initializer, so each is 0 until a callback or caller sets
     * it.
     */
    public int valueA;
    public int valueA0;
    public int valueA1;
    public int valueA2;
    public int valueB;
    public int valueB0;
    public int valueB1;
    public int valueB2;
    public int valueC;
    public int valueC0;
    public int valueC1;
    public int valueC2;
    public int valueD;
    public int valueD0;
    public int valueD1;
    public int valueD2;
    public int valueE;
    public int valueE0;
    public int valueE1;
    public int valueE2;
    public int valueF;
    public int valueF0;
    public int valueF1;
    public int valueF2;
    public int valueG;
    public int valueG0;
    public int valueG1;
    public int valueH;
    public int valueH0;
    public int valueH1;
    public int valueI;
    public int valueI0;
    public int valueI1;
    public int valueJ;
    public int valueJ0;
    public int valueJ1;
    public int valueK;
    public int valueK0;
    public int valueK1;
    public int valueL;
    public int valueL0;
    public int valueL1;
    public int valueM;
    public int valueM0;
    public int valueM1;
    public int valueN;
    public int valueN0;
    public int valueN1;
    public int valueO;
    public int valueO0;
    public int valueO1;
    public int valueP;
    public int valueP0;
    public int valueP1;
    public int valueQ;
    public int valueQ0;
    public int valueQ1;
    public int valueR;
    public int valueR0;
    public int valueR1;
    public int valueS;
    public int valueS0;
    public int valueS1;
    public int valueT;
    public int valueT0;
    public int valueT1;
    public int valueU;
    public int valueU0;
    public int valueU1;
    public int valueV;
    public int valueV0;
    public int valueV1;
    public int valueW;
    public int valueW0;
    public int valueW1;
    public int valueX;
    public int valueX0;
    public int valueX1;
    public int valueY;
    public int valueY0;
    public int valueY1;
    public int valueZ;
    public int valueZ0;
    public int valueZ1;
    /**
     * The lowercase group starts here and follows the same four-name pattern as A to F.
     */
    public int valuea;
    public int valuea0;
    public int valuea1;
    public int valuea2;
    public int valueb;
    public int valueb0;
    public int valueb1;
    public int valueb2;
    public int valuec;
    public int valuec0;
    public int valuec1;
    public int valuec2;
    public int valued;
    public int valued0;
    public int valued1;
    public int valued2;
    public int valuee;
    public int valuee0;
    public int valuee1;
    public int valuee2;
    public int valuef;
    public int valuef0;
    public int valuef1;
    public int valuef2;
    public int valueg;
    public int valueg0;
    public int valueg1;
    public int valueg2;
    public int valueh;
    public int valueh0;
    public int valueh1;
    public int valueh2;
    public int valuei;
    public int valuei0;
    public int valuei1;
    public int valuei2;
    public int valuej;
    public int valuej0;
    public int valuej1;
    public int valuej2;
    public int valuek;
    public int valuek0;
    public int valuek1;
    public int valuek2;
    public int valuel;
    public int valuel0;
    public int valuel1;
    public int valuel2;
    public int valuem;
    public int valuem0;
    public int valuem1;
    public int valuem2;
    public int valuen;
    public int valuen0;
    public int valuen1;
    public int valuen2;
    public int valueo;
    public int valueo0;
    public int valueo1;
    public int valueo2;
    public int valuep;
    public int valuep0;
    public int valuep1;
    public int valuep2;
    public int valueq;
    public int valueq0;
    public int valueq1;
    public int valueq2;
    public int valuer;
    public int valuer0;
    public int valuer1;
    public int valuer2;
    public int values;
    public int values0;
    public int values1;
    public int values2;
    public int valuet;
    public int valuet0;
    public int valuet1;
    public int valuet2;
    public int valueu;
    public int valueu0;
    public int valueu1;
    public int valueu2;
    public int valuev;
    public int valuev0;
    public int valuev1;
    public int valuev2;
    public int valuew;
    public int valuew0;
    public int valuew1;
    public int valuew2;
    public int valuex;
    public int valuex0;
    public int valuex1;
    public int valuex2;
    public int valuey;
    public int valuey0;
    public int valuey1;
    public int valuey2;
    public int valuez;
    public int valuez0;
    public int valuez1;
    public int valuez2;
    /**
     * This runs after the int fields already hold their default 0 but before the constructor
     * returns. Each callback's constructor therefore sees a partly built registry whose
     * keyCallbacks is still null, so a callback must not read the array while it is being
     * constructed. Some entries take an extra int ahead of the registry argument, and the array
     * order is fixed by this list.
     */
    public final KeyCallback keyCallbacks[]= {
            new bm5(this),
            new la(this),
            new jz8(2, this),
            new ao7(5, this),
            new w0(6, this),
            new fk1(this),
            new ui8(7, this),
            new hs5(1, this),
            new cd9(4, this),
            new vb2(4, this),
            new q96(8, this),
            new x29(3, this)
    };
}
