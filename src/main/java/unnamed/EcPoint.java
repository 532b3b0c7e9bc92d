/*
 * Point on the P-256 curve in Jacobian coordinates (x, y and one z), with addition and doubling
 * written out over 8-limb int arrays through SecP256R1Field and the Nat helpers in FieldOps. add
 * and twice take shortcuts for infinity, equal points, inverse points and y = 0, skip
 * multiplications when a z is one, and build each result coordinate from a scratch array.
 * Coordinates must be P256FieldElement instances, since both formulas cast to it to reach the
 * limbs. negate and detach build new points from this one's coordinates.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecP256R1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP256R1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

public final class EcPoint extends ECPoint.AbstractFp {
    public EcPoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public EcPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final ECPoint add(ECPoint other) {
        // Infinity is the identity; the same object goes straight to twice, which the H = 0 check
        // below would reach anyway.
        if (isInfinity()) return other;
        if (other.isInfinity()) return this;
        if (this == other) return twice();

        ECFieldElement x1 = this.x;
        ECFieldElement y1 = this.y;
        ECFieldElement x2 = other.getRawXCoord();
        ECFieldElement y2 = other.getRawYCoord();
        ECFieldElement z1 = this.zs[0];
        ECFieldElement z2 = other.getZCoord(0);
        int[] tt = new int[16];
        int[] t1 = new int[8];
        int[] t2 = new int[8];
        int[] t3 = new int[8];

        int[] z1Limbs = ((P256FieldElement) z1).limbs;
        boolean z1IsOne = FieldOps.isOne(z1Limbs);
        int[] u2;
        int[] s2;

        // U2 = X2·Z1² and S2 = Y2·Z1³, into t1 and t2; when Z1 is one, the other point's limbs are
        // used as they are.
        if (z1IsOne) {
            u2 = ((P256FieldElement) x2).limbs;
            s2 = ((P256FieldElement) y2).limbs;
        } else {
            SecP256R1Field.square(z1Limbs, t2);
            SecP256R1Field.multiply(t2, ((P256FieldElement) x2).limbs, t1);
            SecP256R1Field.multiply(t2, z1Limbs, t2);
            SecP256R1Field.multiply(t2, ((P256FieldElement) y2).limbs, t2);
            u2 = t1;
            s2 = t2;
        }

        int[] z2Limbs = ((P256FieldElement) z2).limbs;
        boolean z2IsOne = FieldOps.isOne(z2Limbs);
        int[] u1;
        int[] s1;

        // U1 = X1·Z2² and S1 = Y1·Z2³, into tt and t3, or this point's limbs when Z2 is one.
        if (z2IsOne) {
            u1 = ((P256FieldElement) x1).limbs;
            s1 = ((P256FieldElement) y1).limbs;
        } else {
            SecP256R1Field.square(z2Limbs, t3);
            SecP256R1Field.multiply(t3, ((P256FieldElement) x1).limbs, tt);
            SecP256R1Field.multiply(t3, z2Limbs, t3);
            SecP256R1Field.multiply(t3, ((P256FieldElement) y1).limbs, t3);
            u1 = tt;
            s1 = t3;
        }

        int[] h = new int[8];
        // H = U1 − U2 and R = S1 − S2; t1 can take R because U2 has just been read.
        SecP256R1Field.subtract(u1, u2, h);
        SecP256R1Field.subtract(s1, s2, t1);

        // H = 0 means equal x: equal y as well (R = 0) is the same point and is doubled, otherwise
        // the points are inverses and the sum is infinity.
        if (FieldOps.isZero(h)) {
            if (FieldOps.isZero(t1)) {
                return twice();
            }
            return this.curve.getInfinity();
        }

        // t2 = H², G = H³, then t2 = V = H²·U1; V has to be formed before tt is overwritten by the
        // S1 product below, since U1 may be tt.
        SecP256R1Field.square(h, t2);

        int[] g = new int[8];
        SecP256R1Field.multiply(t2, h, g);
        SecP256R1Field.multiply(t2, u1, t2);

        int[] prime = FieldOps.PRIME;
        // The OR of all limbs is zero only when G is zero. The test ((i >>> 1) | (i & 1)) − 1 >>
        // 31 is −1 for i = 0, since 0 − 1 = −1, and 0 for i = 6, since 3 − 1 = 2 shifts to 0;
        // halving first keeps the top bit of i out of the sign.
        int i = 0;
        for (int i2 = 0; i2 < 8; i2++) {
            i |= g[i2];
        }
        // negate g: P - P when g is zero, otherwise P - g
        if ((((i >>> 1) | (i & 1)) - 1 >> 31) != 0) {
            FieldOps.sub(prime, prime, g);
        } else {
            FieldOps.sub(prime, g, g);
        }
        // tt = S1·(−G) at full 512-bit width, added to later before a single reduction.
        FieldOps.mul(s1, g, tt);

        // g = V + V + (−G) = 2V − G, with reduce32 folding the carry past 256 bits back modulo P.
        int carry = FieldOps.addBothTo(t2, t2, g);
        SecP256R1Field.reduce32(carry, g);

        // X3 = R² − (2V − G) is computed into t3, the array x3 is built from; g is then reused for
        // V − X3, the array y3 is built from.
        ECFieldElement x3 = new P256FieldElement(t3);
        SecP256R1Field.square(t1, t3);
        SecP256R1Field.subtract(t3, g, t3);
        ECFieldElement y3 = new P256FieldElement(g);
        SecP256R1Field.subtract(t2, t3, g);

        // tt += (V − X3)·R gives R(V − X3) − S1·G. On a carry out, or a value at least P², P² is
        // taken off so reduce gets a value below P²; the top-limb precheck passes only for
        // 0xFFFFFFFE or 0xFFFFFFFF before the full 16-limb comparison.
        if (FieldOps.mulAddTo(g, t1, tt) != 0
                || tt[15] >>> 1 >= Integer.MAX_VALUE && FieldOps.gte(16, tt, FieldOps.PRIME_EXT)) {
            FieldOps.subFrom(16, FieldOps.PRIME_EXT, tt);
        }

        SecP256R1Field.reduce(tt, g);

        // Z3 = H·Z1·Z2, multiplied into h in place, skipping factors that are one.
        ECFieldElement z3 = new P256FieldElement(h);
        if (!z1IsOne) SecP256R1Field.multiply(h, z1Limbs, h);
        if (!z2IsOne) SecP256R1Field.multiply(h, z2Limbs, h);

        return new EcPoint(this.curve, x3, y3, new ECFieldElement[]{z3});
    }

    @Override
    public final ECPoint negate() {
        if (isInfinity()) {
            return this;
        }
        // Negation changes only y; x and the z array are passed to the new point as they are.
        ECFieldElement negatedY = this.y.negate();
        ECFieldElement[] zs = this.zs;
        return new EcPoint(this.curve, this.x, negatedY, zs);
    }

    @Override
    public final ECPoint twice() {
        if (isInfinity()) {
            return this;
        }

        ECFieldElement y1 = this.y;
        int[] y1Limbs = ((P256FieldElement) y1).limbs;

        // y = 0 gives a vertical tangent, so the double is infinity.
        if (FieldOps.isZero(y1Limbs)) {
            return this.curve.getInfinity();
        }

        ECFieldElement x1 = this.x;
        ECFieldElement z1 = this.zs[0];
        int[] t1 = new int[8];
        int[] t2 = new int[8];
        int[] t3 = new int[8];
        // t3 = Y1², t4 = Y1⁴; z1Squared is Z1² in t2, or Z1 itself when it is one.
        SecP256R1Field.square(y1Limbs, t3);
        int[] t4 = new int[8];
        SecP256R1Field.square(t3, t4);
        int[] z1Limbs = ((P256FieldElement) z1).limbs;
        boolean z1IsOne = FieldOps.isOne(z1Limbs);
        int[] z1Squared = z1Limbs;
        if (!z1IsOne) {
            SecP256R1Field.square(z1Limbs, t2);
            z1Squared = t2;
        }
        // M = 3(X1 − Z1²)(X1 + Z1²), the slope term for this curve's a = −3: the product goes into
        // t2 and addBothTo adds it to itself twice more.
        SecP256R1Field.subtract(((P256FieldElement) x1).limbs, z1Squared, t1);
        int[] x1Limbs = ((P256FieldElement) x1).limbs;
        SecP256R1Field.add(x1Limbs, z1Squared, t2);
        SecP256R1Field.multiply(t2, t1, t2);
        int carry1 = FieldOps.addBothTo(t2, t2, t2);
        SecP256R1Field.reduce32(carry1, t2);
        // S = 4·X1·Y1² in t3 by shifting two bits left, and 8·Y1⁴ in t1 by shifting t4 three bits
        // left; each carry past 256 bits is folded back by reduce32.
        SecP256R1Field.multiply(t3, x1Limbs, t3);
        int carry2 = FieldOps.shiftUp(8, t3);
        SecP256R1Field.reduce32(carry2, t3);

        int carry3 = FieldOps.shiftUpTo(8, t4, t1);
        SecP256R1Field.reduce32(carry3, t1);

        // X3 = M² − 2S into t4, then Y3 = M(S − X3) − 8Y1⁴ into t3; t4 is overwritten only after
        // t1 has been taken from it.
        ECFieldElement x3 = new P256FieldElement(t4);
        SecP256R1Field.square(t2, t4);
        SecP256R1Field.subtract(t4, t3, t4);
        SecP256R1Field.subtract(t4, t3, t4);
        ECFieldElement y3 = new P256FieldElement(t3);
        SecP256R1Field.subtract(t3, t4, t3);
        SecP256R1Field.multiply(t3, t2, t3);
        SecP256R1Field.subtract(t3, t1, t3);
        ECFieldElement z3 = new P256FieldElement(t2);

        // Z3 = 2·Y1·Z1 into t2, which is free once M has been used for Y3; doubling is a one-bit
        // shift, and on a carry or a value at least P (precheck: top limb 0xFFFFFFFE or above) P
        // is taken off.
        if (FieldOps.shiftUpBit(8, 0, y1Limbs, t2) != 0
                || t2[7] >>> 1 >= Integer.MAX_VALUE && FieldOps.gte256(t2, FieldOps.PRIME)) {
            FieldOps.reduceOverflow(t2);
        }

        if (!z1IsOne) {
            SecP256R1Field.multiply(t2, z1Limbs, t2);
        }

        return new EcPoint(this.curve, x3, y3, new ECFieldElement[]{z3});
    }

    @Override
    protected final ECPoint detach() {
        // A copy carrying only the affine x and y, with no curve.
        return new EcPoint(null, getAffineXCoord(), getAffineYCoord());
    }

    /**
     * The limb arithmetic that the point formulas spell out (BouncyCastle's Nat256 and Nat), with
     * the field's prime P and P squared as limbs.
     */
    static final class FieldOps {
        /**
         * P as 8 limbs and P² as 16 limbs, built once from the curve's q.
         */
        static final int[] PRIME = Nat256.fromBigInteger(SecP256R1Curve.q);
        static final int[] PRIME_EXT = Nat.fromBigInteger(512, SecP256R1Curve.q.multiply(SecP256R1Curve.q));

        static boolean isOne(int[] x) {
            return Nat256.isOne(x);
        }

        static boolean isZero(int[] x) {
            return Nat256.isZero(x);
        }

        static int sub(int[] x, int[] y, int[] z) {
            return Nat256.sub(x, y, z);
        }

        static void mul(int[] x, int[] y, int[] zz) {
            Nat256.mul(x, y, zz);
        }

        static int addBothTo(int[] x, int[] y, int[] z) {
            return Nat256.addBothTo(x, y, z);
        }

        static int mulAddTo(int[] x, int[] y, int[] zz) {
            return Nat256.mulAddTo(x, y, zz);
        }

        static boolean gte(int len, int[] x, int[] y) {
            return Nat.gte(len, x, y);
        }

        static boolean gte256(int[] x, int[] y) {
            return Nat256.gte(x, y);
        }

        static int subFrom(int len, int[] x, int[] z) {
            return Nat.subFrom(len, x, z);
        }

        /** z times 4 in place; the bits shifted out. */
        static int shiftUp(int len, int[] z) {
            return Nat.shiftUpBits(len, z, 2, 0);
        }

        /** z = x times 8; the bits shifted out. */
        static int shiftUpTo(int len, int[] x, int[] z) {
            return Nat.shiftUpBits(len, x, 3, 0, z);
        }

        /** z = x times 2 with c shifted in; the bit shifted out. */
        static int shiftUpBit(int len, int c, int[] x, int[] z) {
            return Nat.shiftUpBit(len, x, c, z);
        }

        /** z at or above P (or past 2^256): takes P off, modulo 2^256. */
        static void reduceOverflow(int[] z) {
            Nat256.subFrom(PRIME, z);
        }
    }
}
