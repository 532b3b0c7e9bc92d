package unnamed;

import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialRingGF2;

/** Polynomials over GF(2) packed in ints: BouncyCastle's PolynomialRingGF2 under the names its callers use. */
public final class BinaryPolynomials {
    private BinaryPolynomials() {
    }

    public static int bitLength(int p) {
        return PolynomialRingGF2.degree(p);
    }

    public static int mulMod(int a, int b, int r) {
        return PolynomialRingGF2.modMultiply(a, b, r);
    }

    public static int mod(int p, int q) {
        return PolynomialRingGF2.remainder(p, q);
    }
}
