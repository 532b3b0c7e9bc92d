/*
 * Adds, doubles and negates points of the secp160r1 curve in Jacobian coordinates (X, Y, Z), where
 * affine x = X/Z² and y = Y/Z³. Each coordinate is held as a five-limb 32-bit array, and the
 * SecP160R1Field routines do the modular arithmetic. add brings both points to a common Z to get
 * the terms H and R, and falls back to twice when both are zero. twice uses the doubling formula
 * for a = −3. FieldOps wraps the Nat160/Nat limb helpers the formulas call for carries and
 * double-width products, and it holds P, P² and the complement of P².
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecP160R1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat160;

/**
 * Every method casts coordinates to P160FieldElement, so a point whose coordinates are another
 * element type fails with ClassCastException.
 */
public final class ProjectiveECPoint extends ECPoint.AbstractFp {
    @Override
    public final ECPoint add(ECPoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        // This tests reference equality only. An equal point held in a separate object reaches the
        // H = 0, R = 0 branch below and is doubled there.
        if (this == other) {
            return twice();
        }
        P160FieldElement thisX = (P160FieldElement) this.x;
        P160FieldElement thisY = (P160FieldElement) this.y;
        P160FieldElement otherX = (P160FieldElement) other.getRawXCoord();
        P160FieldElement otherY = (P160FieldElement) other.getRawYCoord();
        P160FieldElement thisZ = (P160FieldElement) this.zs[0];
        P160FieldElement otherZ = (P160FieldElement) other.getZCoord(0);
        // wide first holds the five-limb U1, then the 320-bit products S1·G and R·(V − X3), which
        // are reduced only once at the end.
        int[] wide = new int[10];
        int[] t2 = new int[5];
        int[] t3 = new int[5];
        int[] t4 = new int[5];
        int[] zArray = thisZ.limbs;
        boolean isZOne = FieldOps.isOne(zArray);
        int[] u2;
        int[] s2;
        // When Z1 is one, X2 and Y2 already equal U2 = X2·Z1² and S2 = Y2·Z1³, so four
        // multiplications are skipped.
        if (isZOne) {
            u2 = otherX.limbs;
            s2 = otherY.limbs;
        } else {
            SecP160R1Field.square(zArray, t3);
            SecP160R1Field.multiply(t3, otherX.limbs, t2);
            SecP160R1Field.multiply(t3, zArray, t3);
            SecP160R1Field.multiply(t3, otherY.limbs, t3);
            u2 = t2;
            s2 = t3;
        }
        int[] otherZArray = otherZ.limbs;
        boolean isOtherZOne = FieldOps.isOne(otherZArray);
        int[] u1;
        int[] s1;
        // In the mirror case, U1 = X1·Z2² and S1 = Y1·Z2³, and both are taken as they are when Z2
        // is one.
        if (isOtherZOne) {
            u1 = thisX.limbs;
            s1 = thisY.limbs;
        } else {
            SecP160R1Field.square(otherZArray, t4);
            SecP160R1Field.multiply(t4, thisX.limbs, wide);
            SecP160R1Field.multiply(t4, otherZArray, t4);
            SecP160R1Field.multiply(t4, thisY.limbs, t4);
            u1 = wide;
            s1 = t4;
        }
        int[] h = new int[5];
        // H = U1 − U2, and t2 becomes R = S1 − S2. These compare x and y once both points share a
        // Z.
        SecP160R1Field.subtract(u1, u2, h);
        SecP160R1Field.subtract(s1, s2, t2);
        boolean isH0 = FieldOps.isZero(h);
        ECCurve curve = this.curve;
        // If the x values are equal and R is also zero, the points are the same and are doubled.
        // If only the x values match, the points are negatives of each other and the sum is
        // infinity.
        if (isH0) {
            if (FieldOps.isZero(t2)) {
                return twice();
            }
            return curve.getInfinity();
        }
        // t3 = H², then g = H³, and t3 is then overwritten with V = U1·H².
        SecP160R1Field.square(h, t3);
        int[] g = new int[5];
        SecP160R1Field.multiply(t3, h, g);
        SecP160R1Field.multiply(t3, u1, t3);
        int[] prime = FieldOps.P;
        int m = 0;
        for (int i = 0; i < 5; i++) {
            m |= g[i];
        }
        // constant-time test whether g is zero
        int cHigh = (((m >>> 1) | (m & 1)) - 1) >> 31;
        // cHigh is −1 only when every limb is zero. For m = 0, (0|0) − 1 = −1 and shifting gives
        // −1; m = 0x80000000 gives 0x3FFFFFFF, which shifts to 0. A zero g becomes P − P = 0, and
        // any other g becomes P − g, so g = −H³ mod P.
        if (cHigh != 0) {
            FieldOps.conditionalCopy(prime, prime, g);
        } else {
            FieldOps.conditionalCopy(prime, g, g);
        }
        // wide = S1·(−H³) at full width, left unreduced until the Y3 sum is complete.
        FieldOps.multiply(s1, g, wide);
        // g += 2V, with the carry folded back by reduce32, giving g = 2V − H³.
        SecP160R1Field.reduce32(FieldOps.multiplyWithCarry(t3, t3, g), g);
        // t4 ends as R² − (2V − H³) = R² + H³ − 2V, the X3 formula for H taken as U1 − U2.
        P160FieldElement x3 = new P160FieldElement(t4);
        SecP160R1Field.square(t2, t4);
        SecP160R1Field.subtract(t4, g, t4);
        // Y3 is built on g. g first takes V − X3, then receives the reduced wide sum.
        P160FieldElement y3 = new P160FieldElement(g);
        SecP160R1Field.subtract(t3, t4, g);
        // wide += (V − X3)·R, so wide = R·(V − X3) − S1·H³. cmp is the carry out of the ten limbs.
        int cmp = FieldOps.subtractWithBorrow(g, t2, wide);
        // On a carry, or when the value is at least P², adding the complement of P² and carrying
        // from limb 7 upward subtracts P² modulo 2^320, which leaves wide below P² for reduce. The
        // top-limb test lets most values skip the full comparison.
        if ((cmp != 0 || (wide[9] == -1 && FieldOps.isGreaterEqual(10, wide, FieldOps.PEXT)))
                && FieldOps.addScaled(7, FieldOps.PEXT_INV, wide) != 0) {
            FieldOps.shiftRightBits(wide, 10, 7);
        }
        SecP160R1Field.reduce(wide, g);
        // Z3 = H·Z1·Z2, with each factor skipped when it is one.
        P160FieldElement z3 = new P160FieldElement(h);
        if (!isZOne) {
            SecP160R1Field.multiply(h, zArray, h);
        }
        if (!isOtherZOne) {
            SecP160R1Field.multiply(h, otherZArray, h);
        }
        ECFieldElement[] zs = new ECFieldElement[]{z3};
        return new ProjectiveECPoint(curve, x3, y3, zs);
    }

    @Override
    public final ECPoint negate() {
        // Infinity is its own negative. Otherwise only Y changes sign, since (X, −Y, Z) is the
        // negated point.
        if (isInfinity()) {
            return this;
        }
        ECFieldElement negY = this.y.negate();
        ECFieldElement[] zs = this.zs;
        return new ProjectiveECPoint(this.curve, this.x, negY, zs);
    }

    @Override
    public final ECPoint twice() {
        int[] prime = FieldOps.P;
        if (isInfinity()) {
            return this;
        }
        int[] yArray = ((P160FieldElement) this.y).limbs;
        boolean isYZero = FieldOps.isZero(yArray);
        ECCurve curve = this.curve;
        // A point with Y = 0 equals its own negative, so its double is infinity.
        if (isYZero) {
            return curve.getInfinity();
        }
        P160FieldElement px = (P160FieldElement) this.x;
        P160FieldElement z = (P160FieldElement) this.zs[0];
        int[] h = new int[5], s = new int[5], r = new int[5];
        // r = Y², and rr = Y⁴.
        SecP160R1Field.square(yArray, r);
        int[] rr = new int[5];
        SecP160R1Field.square(r, rr);
        int[] rz = z.limbs;
        boolean isZOne = FieldOps.isOne(rz);
        int[] m1;
        // m1 is Z², or Z itself when Z is one.
        if (!isZOne) {
            SecP160R1Field.square(rz, s);
            m1 = s;
        } else {
            m1 = rz;
        }
        int[] rx = px.limbs;
        // h = X − Z² modulo P. s gets the plain five-limb sum X + Z², with its carry in cmpResult.
        SecP160R1Field.subtract(rx, m1, h);
        int cmpResult = FieldOps.subtractInts(rx, m1, s);
        // Adding the word −2147483647, which is 2^31 + 1, modulo 2^160 equals subtracting P. This
        // brings a sum that carried or reached P back below P.
        if (cmpResult != 0 || (s[4] == -1 && FieldOps.isGreaterEqualMod(s, prime))) {
            FieldOps.addWord(s, 5, -2147483647);
        }
        // s = (X + Z²)(X − Z²), and s += s + s then triples it, giving M = 3(X² − Z⁴), the slope
        // term for a = −3.
        SecP160R1Field.multiply(s, h, s);
        SecP160R1Field.reduce32(FieldOps.multiplyWithCarry(s, s, s), s);
        // r = X·Y², shifted up two bits to give S = 4XY². h = 8Y⁴ comes from rr. Each reduce32
        // folds the shifted-out bits back modulo P.
        SecP160R1Field.multiply(r, rx, r);
        SecP160R1Field.reduce32(FieldOps.shiftLeftBits(5, r), r);
        SecP160R1Field.reduce32(FieldOps.multiplyWord(5, rr, h), h);
        // X3 = M² − 2S, written into rr.
        P160FieldElement x3 = new P160FieldElement(rr);
        SecP160R1Field.square(s, rr);
        SecP160R1Field.subtract(rr, r, rr);
        SecP160R1Field.subtract(rr, r, rr);
        // Y3 = M·(S − X3) − 8Y⁴, written into r.
        P160FieldElement y3 = new P160FieldElement(r);
        SecP160R1Field.subtract(r, rr, r);
        SecP160R1Field.multiply(r, s, r);
        SecP160R1Field.subtract(r, h, r);
        // Z3 = 2·Y·Z. Y is shifted up one bit with a zero carry-in, brought below P as above, and
        // multiplied by Z unless Z is one.
        P160FieldElement z3 = new P160FieldElement(s);
        cmpResult = FieldOps.multiplyWordAdd(5, 0, yArray, s);
        if (cmpResult != 0 || (s[4] == -1 && FieldOps.isGreaterEqualMod(s, prime))) {
            FieldOps.addWord(s, 5, -2147483647);
        }
        if (!isZOne) {
            SecP160R1Field.multiply(s, rz, s);
        }
        ECFieldElement[] qZs = new ECFieldElement[]{z3};
        return new ProjectiveECPoint(curve, x3, y3, qZs);
    }

    public ProjectiveECPoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public ProjectiveECPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * This builds a copy with a null curve from the affine coordinates rather than from the raw X,
     * Y and Z.
     */
    @Override
    protected final ECPoint detach() {
        return new ProjectiveECPoint(null, getAffineXCoord(), getAffineYCoord());
    }

    /**
     * The limb arithmetic that the point formulas spell out (BouncyCastle's Nat160 and Nat), and
     * the field's constants: P = 2^160 - 2^31 - 1, P squared and the complement of that.
     */
    static final class FieldOps {
        /**
         * Limbs run least significant first: 0x7FFFFFFF followed by four all-ones words is 2^160 −
         * 2^31 − 1.
         */
        static final int[] P = {0x7FFFFFFF, -1, -1, -1, -1};
        /**
         * P² over ten limbs. reduce needs the wide value to be below it.
         */
        static final int[] PEXT = {0x00000001, 0x40000001, 0, 0, 0, 0xFFFFFFFE, 0xFFFFFFFE, -1, -1, -1};
        /**
         * Adding these seven limbs of 2^320 − P², then carrying upward, subtracts P².
         */
        static final int[] PEXT_INV = {-1, 0xBFFFFFFE, -1, -1, -1, 0x00000001, 0x00000001};

        static boolean isOne(int[] x) {
            return Nat160.isOne(x);
        }

        static boolean isZero(int[] x) {
            return Nat160.isZero(x);
        }

        /** z = x - y over five limbs (the negation's P - y). */
        static int conditionalCopy(int[] x, int[] y, int[] z) {
            return Nat160.sub(x, y, z);
        }

        static void multiply(int[] x, int[] y, int[] zz) {
            Nat160.mul(x, y, zz);
        }

        /** z += x + y; the carry out. */
        static int multiplyWithCarry(int[] x, int[] y, int[] z) {
            return Nat160.addBothTo(x, y, z);
        }

        /** zz += x * y over ten limbs; the carry out. */
        static int subtractWithBorrow(int[] x, int[] y, int[] zz) {
            return Nat160.mulAddTo(x, y, zz);
        }

        /**
         * Compares x ≥ y as unsigned numbers over the first len limbs.
         */
        static boolean isGreaterEqual(int len, int[] x, int[] y) {
            return Nat.gte(len, x, y);
        }

        /**
         * z += x over the low len limbs, returning the carry out.
         */
        static int addScaled(int len, int[] x, int[] z) {
            return Nat.addTo(len, x, z);
        }

        /**
         * Adds one to z starting at limb zPos and carries up through limb len − 1, returning the
         * carry out.
         */
        static int shiftRightBits(int[] z, int len, int zPos) {
            return Nat.incAt(len, z, zPos);
        }

        /** z = x + y over five limbs; the carry out. */
        static int subtractInts(int[] x, int[] y, int[] z) {
            return Nat160.add(x, y, z);
        }

        static boolean isGreaterEqualMod(int[] x, int[] y) {
            return Nat160.gte(x, y);
        }

        /**
         * z += word over len limbs, returning the carry out.
         */
        static int addWord(int[] z, int len, int word) {
            return Nat.addWordTo(len, word, z);
        }

        /** z times 4 in place; the bits shifted out. */
        static int shiftLeftBits(int len, int[] z) {
            return Nat.shiftUpBits(len, z, 2, 0);
        }

        /** z = x times 8; the bits shifted out. */
        static int multiplyWord(int len, int[] x, int[] z) {
            return Nat.shiftUpBits(len, x, 3, 0, z);
        }

        /** z = x times 2 with c shifted in; the bit shifted out. */
        static int multiplyWordAdd(int len, int c, int[] x, int[] z) {
            return Nat.shiftUpBit(len, x, c, z);
        }
    }
}
