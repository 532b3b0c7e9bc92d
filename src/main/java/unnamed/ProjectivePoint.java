package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

// ECCurve point held with x, y and a single z coordinate
public final class ProjectivePoint extends ECPoint.AbstractF2m {
    @Override
    public final ECPoint add(ECPoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        ECFieldElement x2 = other.getRawXCoord();
        ECFieldElement x1 = this.x;
        boolean x1IsZero = x1.isZero();
        ECCurve curve = this.curve;
        if (x1IsZero) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        ECFieldElement z1 = zs[0];
        ECFieldElement y2 = other.getRawYCoord();
        ECFieldElement z2 = other.getZCoord(0);
        boolean z1IsOne = z1.isOne();
        ECFieldElement u2;
        ECFieldElement s2;
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = y2.multiply(z1);
        } else {
            u2 = x2;
            s2 = y2;
        }
        boolean z2IsOne = z2.isOne();
        ECFieldElement y1 = this.y;
        ECFieldElement s1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = y1.multiply(z2);
        } else {
            s1 = y1;
        }
        ECFieldElement sumS = s1.add(s2);
        ECFieldElement sumU = x1.add(u2);
        if (sumU.isZero()) {
            if (sumS.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        ECFieldElement x3;
        ECFieldElement y3;
        ECFieldElement z3;
        if (x2.isZero()) {
            ECPoint normalized = normalize();
            ECFieldElement normalizedX = normalized.getXCoord();
            ECFieldElement normalizedY = normalized.getYCoord();
            ECFieldElement slope = normalizedY.add(y2).divide(normalizedX);
            x3 = Strings2.combine(slope, slope, normalizedX).add(curve.getA());
            if (x3.isZero()) {
                return new ProjectivePoint(curve, x3, curve.getB().sqrt());
            }
            y3 = slope.multiply(normalizedX.add(x3)).add(x3).add(normalizedY).divide(x3).add(x3);
            z3 = curve.fromBigInteger(org.bouncycastle.math.ec.ECConstants.ONE);
        } else {
            ECFieldElement sumUSquared = sumU.square();
            ECFieldElement product1 = sumS.multiply(x1);
            ECFieldElement product2 = sumS.multiply(u2);
            x3 = product1.multiply(product2);
            if (x3.isZero()) {
                return new ProjectivePoint(curve, x3, curve.getB().sqrt());
            }
            z3 = sumS.multiply(sumUSquared);
            if (!z2IsOne) {
                z3 = z3.multiply(z2);
            }
            y3 = product2.add(sumUSquared).squarePlusProduct(z3, y1.add(z1));
            if (!z1IsOne) {
                z3 = z3.multiply(z1);
            }
        }
        return new ProjectivePoint(curve, x3, y3, new ECFieldElement[]{z3});
    }

    @Override
    public final ECFieldElement getYCoord() {
        boolean infinity = isInfinity();
        ECFieldElement y = this.y;
        if (!infinity) {
            ECFieldElement x = this.x;
            if (!x.isZero()) {
                ECFieldElement result = y.add(x).multiply(x);
                ECFieldElement z = zs[0];
                if (!z.isOne()) {
                    return result.divide(z);
                }
                return result;
            }
        }
        return y;
    }

    @Override
    public final ECPoint negate() {
        if (!isInfinity()) {
            ECFieldElement x = this.x;
            if (!x.isZero()) {
                ECFieldElement z = zs[0];
                ECFieldElement[] zArray = {z};
                ECFieldElement negatedY = y.add(z);
                return new ProjectivePoint(curve, x, negatedY, zArray);
            }
        }
        return this;
    }

    @Override
    public final ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        ECFieldElement x1 = this.x;
        boolean xIsZero = x1.isZero();
        ECCurve curve = this.curve;
        if (xIsZero) {
            return curve.getInfinity();
        }
        ECFieldElement z1 = zs[0];
        boolean z1IsOne = z1.isOne();
        ECFieldElement y1 = this.y;
        ECFieldElement y1z1;
        if (z1IsOne) {
            y1z1 = y1;
        } else {
            y1z1 = y1.multiply(z1);
        }
        ECFieldElement z1Squared;
        if (z1IsOne) {
            z1Squared = z1;
        } else {
            z1Squared = z1.square();
        }
        ECFieldElement coefficientA = curve.getA();
        ECFieldElement t = Strings2.combine(y1, y1z1, !z1IsOne ? coefficientA.multiply(z1Squared) : coefficientA);
        if (t.isZero()) {
            return new ProjectivePoint(curve, t, curve.getB().sqrt());
        }
        ECFieldElement x3 = t.square();
        ECFieldElement z3;
        if (z1IsOne) {
            z3 = t;
        } else {
            z3 = t.multiply(z1Squared);
        }
        ECFieldElement y3 = (!z1IsOne ? x1.multiply(z1) : x1).squarePlusProduct(t, y1z1).add(x3).add(z3);
        return new ProjectivePoint(curve, x3, y3, new ECFieldElement[]{z3});
    }

    // y holds lambda = x + y/x here, so the tilde bit compares its low bit with x's.
    @Override
    protected final boolean getCompressionYTilde() {
        ECFieldElement x = this.x;
        return !x.isZero() && this.y.testBitZero() != x.testBitZero();
    }

    @Override
    protected final ECPoint detach() {
        return new ProjectivePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    public ProjectivePoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public ProjectivePoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }
}
