package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

public final class ProjectiveECPoint extends ECPoint.AbstractFp {
    @Override
    public final ECPoint add(ECPoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        if (this == other) {
            return twice();
        }
        P160FieldElement thisX = (P160FieldElement) this.x;
        P160FieldElement thisY = (P160FieldElement) this.y;
        P160FieldElement otherX = (P160FieldElement) other.x;
        P160FieldElement otherY = (P160FieldElement) other.getY();
        P160FieldElement thisZ = (P160FieldElement) this.zs[0];
        P160FieldElement otherZ = (P160FieldElement) other.getZ2();
        int[] wide = new int[10];
        int[] t2 = new int[5];
        int[] t3 = new int[5];
        int[] t4 = new int[5];
        int[] zArray = thisZ.limbs;
        boolean isZOne = FieldOps.isOne(zArray);
        int[] u2;
        int[] s2;
        if (isZOne) {
            u2 = otherX.limbs;
            s2 = otherY.limbs;
        } else {
            GeneralUtils.squareField(zArray, t3);
            GeneralUtils.multiplyMod(t3, otherX.limbs, t2);
            GeneralUtils.multiplyMod(t3, zArray, t3);
            GeneralUtils.multiplyMod(t3, otherY.limbs, t3);
            u2 = t2;
            s2 = t3;
        }
        int[] otherZArray = otherZ.limbs;
        boolean isOtherZOne = FieldOps.isOne(otherZArray);
        int[] u1;
        int[] s1;
        if (isOtherZOne) {
            u1 = thisX.limbs;
            s1 = thisY.limbs;
        } else {
            GeneralUtils.squareField(otherZArray, t4);
            GeneralUtils.multiplyMod(t4, thisX.limbs, wide);
            GeneralUtils.multiplyMod(t4, otherZArray, t4);
            GeneralUtils.multiplyMod(t4, thisY.limbs, t4);
            u1 = wide;
            s1 = t4;
        }
        int[] h = new int[5];
        GeneralUtils.subtract(u1, u2, h);
        GeneralUtils.subtract(s1, s2, t2);
        boolean isH0 = FieldOps.isZero(h);
        ECCurve curve = this.curve;
        if (isH0) {
            if (FieldOps.isZero(t2)) {
                return twice();
            }
            return curve.infinity();
        }
        GeneralUtils.squareField(h, t3);
        int[] g = new int[5];
        GeneralUtils.multiplyMod(t3, h, g);
        GeneralUtils.multiplyMod(t3, u1, t3);
        int[] prime = GeneralUtils.offsetTable;
        int m = 0;
        for (int i = 0; i < 5; i++) {
            m |= g[i];
        }
        // constant-time test whether g is zero
        int cHigh = (((m >>> 1) | (m & 1)) - 1) >> 31;
        if (cHigh != 0) {
            FieldOps.conditionalCopy(prime, prime, g);
        } else {
            FieldOps.conditionalCopy(prime, g, g);
        }
        FieldOps.multiply(s1, g, wide);
        GeneralUtils.finalReduce(FieldOps.multiplyWithCarry(t3, t3, g), g);
        P160FieldElement x3 = new P160FieldElement(t4);
        GeneralUtils.squareField(t2, t4);
        GeneralUtils.subtract(t4, g, t4);
        P160FieldElement y3 = new P160FieldElement(g);
        GeneralUtils.subtract(t3, t4, g);
        int cmp = FieldOps.subtractWithBorrow(g, t2, wide);
        if ((cmp != 0 || (wide[9] == -1 && FieldOps.isGreaterEqual(10, wide, GeneralUtils.lengthTable)))
                && FieldOps.addScaled(7, GeneralUtils.codeTable, wide) != 0) {
            FieldOps.shiftRightBits(wide, 10, 7);
        }
        GeneralUtils.reduce(wide, g);
        P160FieldElement z3 = new P160FieldElement(h);
        if (!isZOne) {
            GeneralUtils.multiplyMod(h, zArray, h);
        }
        if (!isOtherZOne) {
            GeneralUtils.multiplyMod(h, otherZArray, h);
        }
        ECFieldElement[] zs = new ECFieldElement[]{z3};
        return new ProjectiveECPoint(curve, x3, y3, zs);
    }

    @Override
    public final ECPoint negate() {
        if (isInfinity()) {
            return this;
        }
        ECFieldElement negY = this.y.negate();
        ECFieldElement[] zs = this.zs;
        return new ProjectiveECPoint(this.curve, this.x, negY, zs);
    }

    @Override
    public final ECPoint twice() {
        int[] prime = GeneralUtils.offsetTable;
        if (isInfinity()) {
            return this;
        }
        int[] yArray = ((P160FieldElement) this.y).limbs;
        boolean isYZero = FieldOps.isZero(yArray);
        ECCurve curve = this.curve;
        if (isYZero) {
            return curve.infinity();
        }
        P160FieldElement px = (P160FieldElement) this.x;
        P160FieldElement z = (P160FieldElement) this.zs[0];
        int[] h = new int[5], s = new int[5], r = new int[5];
        GeneralUtils.squareField(yArray, r);
        int[] rr = new int[5];
        GeneralUtils.squareField(r, rr);
        int[] rz = z.limbs;
        boolean isZOne = FieldOps.isOne(rz);
        int[] m1;
        if (!isZOne) {
            GeneralUtils.squareField(rz, s);
            m1 = s;
        } else {
            m1 = rz;
        }
        int[] rx = px.limbs;
        GeneralUtils.subtract(rx, m1, h);
        int cmpResult = FieldOps.subtractInts(rx, m1, s);
        if (cmpResult != 0 || (s[4] == -1 && FieldOps.isGreaterEqualMod(s, prime))) {
            FieldOps.addWord(s, 5, -2147483647);
        }
        GeneralUtils.multiplyMod(s, h, s);
        GeneralUtils.finalReduce(FieldOps.multiplyWithCarry(s, s, s), s);
        GeneralUtils.multiplyMod(r, rx, r);
        GeneralUtils.finalReduce(FieldOps.shiftLeftBits(5, r), r);
        GeneralUtils.finalReduce(FieldOps.multiplyWord(5, rr, h), h);
        P160FieldElement x3 = new P160FieldElement(rr);
        GeneralUtils.squareField(s, rr);
        GeneralUtils.subtract(rr, r, rr);
        GeneralUtils.subtract(rr, r, rr);
        P160FieldElement y3 = new P160FieldElement(r);
        GeneralUtils.subtract(r, rr, r);
        GeneralUtils.multiplyMod(r, s, r);
        GeneralUtils.subtract(r, h, r);
        P160FieldElement z3 = new P160FieldElement(s);
        cmpResult = FieldOps.multiplyWordAdd(5, 0, yArray, s);
        if (cmpResult != 0 || (s[4] == -1 && FieldOps.isGreaterEqualMod(s, prime))) {
            FieldOps.addWord(s, 5, -2147483647);
        }
        if (!isZOne) {
            GeneralUtils.multiplyMod(s, rz, s);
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
}
